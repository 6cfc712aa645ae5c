<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>An error occurred</title></head>
<body>
<h1>An error occurred</h1>
<h:messages/>
<p><h:outputText value="#{requestScope['javax.servlet.error.exception'].message}"/></p>
<h:outputLink value="#{facesContext.externalContext.requestContextPath}/home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
