<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Authorized users</title></head>
<body>
<h1>Users and groups who may use <h:outputText value="#{pc_EditAuthorizedUsers.selectedProblemsConfigId}"/></h1>
<h:messages/>
<h:form id="authorized">
	<%@ include file="/includes/editAuthorizedUsers.jspf" %>
</h:form>
</body>
</html>
</f:view>
