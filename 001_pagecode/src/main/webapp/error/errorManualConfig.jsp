<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>The repository database needs a manual configuration step</title></head>
<body>
<h1>The repository database needs a manual configuration step</h1>
<h:messages/>
<h:outputLink value="#{facesContext.externalContext.requestContextPath}/home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
