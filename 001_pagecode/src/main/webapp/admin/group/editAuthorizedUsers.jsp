<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Authorized users</title></head>
<body>
<h1>Users and groups who may use <h:outputText value="#{pc_EditAuthorizedUsers.selectedProblemsConfigId}"/></h1>
<h:messages/>
<h:form id="authorized">
	<h:dataTable id="groups" value="#{pc_EditAuthorizedUsers.groups}" var="g">
		<h:column><h:outputText value="#{g.name}"/></h:column>
		<h:column><h:outputText value="#{g.actualUsersCount}"/></h:column>
		<h:column><h:commandLink id="removeGroup" value="Remove" action="#{pc_EditAuthorizedUsers.doRemoveGroup}" rendered="#{g.roleGroup}"><f:param name="groupID" value="#{g.displayID}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:selectOneMenu id="userGroup" value="#{pc_EditAuthorizedUsers.userGroup}" converter="userGroupConverter">
		<f:selectItems value="#{pc_EditAuthorizedUsers.groupList}"/>
	</h:selectOneMenu>
	<h:commandButton id="addGroup" value="Add group" action="#{pc_EditAuthorizedUsers.doAddGroup}"/>
	<h2><h:outputText value="#{pc_EditAuthorizedUsers.individualUserCount}"/> individual users</h2>
	<h:dataTable id="selectedUsers" value="#{pc_EditAuthorizedUsers.selectedUsers}" var="u">
		<h:column><h:graphicImage value="/#{u.icon}"/></h:column>
		<h:column><h:outputText value="#{u.user.name}"/></h:column>
		<h:column><h:commandLink id="removeUser" value="Remove" action="#{pc_EditAuthorizedUsers.doRemoveUser}"><f:param name="uid" value="#{u.user.id}"/></h:commandLink></h:column>
	</h:dataTable>
	<p><h:outputText value="#{pc_EditAuthorizedUsers.remainingUserCount}"/> other members of the community:</p>
	<h:dataTable value="#{pc_EditAuthorizedUsers.allUserItems}" var="item"><h:column><h:outputText value="#{item.label}"/></h:column></h:dataTable>
</h:form>
</body>
</html>
</f:view>
