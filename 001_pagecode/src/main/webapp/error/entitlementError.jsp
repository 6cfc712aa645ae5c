<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>You are not allowed to see this page</title></head>
<body>
<h1>You are not allowed to see this page</h1>
<h:messages/>
<p><h:outputLink value="#{facesContext.externalContext.requestContextPath}#{sessionScope.origin}" rendered="#{sessionScope.origin != null}"><h:outputText value="Back"/></h:outputLink></p>
<h:outputLink value="#{facesContext.externalContext.requestContextPath}/home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
