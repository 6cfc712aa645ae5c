<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>My preferences</title></head>
<body>
<h1>My preferences</h1>
<h:messages/>
<h:form id="preferences">
	<%@ include file="/includes/preferences.jspf" %>
	<h:commandButton id="save" value="Save" action="#{pc_UserPreferences.doModify}"/>
</h:form>
<h2>My communities</h2>
<p><h:outputText value="#{pc_UserPreferences.teamSpaceInstructions}"/></p>
<h:dataTable id="groupAndRoles" value="#{pc_UserPreferences.groupAndRoles}" var="entry">
	<h:column><h:outputText value="#{entry.group.name}"/></h:column>
	<h:column><h:dataTable value="#{entry.roles}" var="role"><h:column><h:outputText value="#{role.role.name}"/></h:column></h:dataTable></h:column>
	<h:column><h:dataTable value="#{entry.groups}" var="ug"><h:column><h:outputText value="#{ug.name}"/></h:column></h:dataTable></h:column>
</h:dataTable>
</body>
</html>
</f:view>
