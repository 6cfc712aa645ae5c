<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>The repository data must be migrated to this version</title></head>
<body>
<h1>The repository data must be migrated to this version</h1>
<h:messages/>
<p><h:outputLink value="#{facesContext.externalContext.requestContextPath}/admin/repository/configuration.faces"><h:outputText value="Configure the repository"/></h:outputLink></p>
<h:outputLink value="#{facesContext.externalContext.requestContextPath}/home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
