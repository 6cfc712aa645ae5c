<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Asset Repository</title></head>
<body>
<h1>Asset Repository</h1>
<p>Welcome, <h:outputText value="#{loginUser.user.name}"/>.</p>
<ul>
	<li><h:outputLink value="secure/loginProxy.faces"><h:outputText value="Sign in"/></h:outputLink></li>
	<li><h:outputLink value="logout.faces"><h:outputText value="Sign out"/></h:outputLink></li>
	<li><h:outputLink value="about.faces"><h:outputText value="About"/></h:outputLink></li>
	<li><h:outputLink value="admin/repository/configuration.faces"><h:outputText value="Repository configuration"/></h:outputLink></li>
</ul>
</body>
</html>
</f:view>
