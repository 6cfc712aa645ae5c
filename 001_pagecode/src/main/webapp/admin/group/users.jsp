<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Community users</title></head>
<body>
<h1>Users of <h:outputText value="#{pc_Users.selectedGroup.name}"/></h1>
<h:messages/>
<h:form id="usersForm">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<h:outputLabel for="textFilter" value="Filter"/><h:inputText id="textFilter" value="#{pc_Users.txtFilter}"/>
	<h:selectOneMenu id="roleFilterList" value="#{pc_Users.selectedRole}">
		<f:selectItems value="#{pc_Users.roles}"/>
	</h:selectOneMenu>
	<h:commandButton value="Filter"/>
	<h:dataTable value="#{pc_Users.tableEntries}" var="u">
		<h:column><h:graphicImage value="#{u.image}" title="#{u.imageHoverText}"/></h:column>
		<h:column><h:outputText value="#{u.userName}"/></h:column>
		<h:column><h:dataTable value="#{u.roles}" var="r"><h:column><h:outputText value="#{r.role.name}"/></h:column></h:dataTable></h:column>
		<h:column><h:dataTable value="#{u.groups}" var="ug"><h:column><h:outputText value="#{ug.name}"/></h:column></h:dataTable></h:column>
		<h:column>
			<h:commandLink action="#{pc_Users.removeUser}" rendered="#{u.canSelect}"><h:outputText value="Remove"/><f:param name="userId" value="#{u.uid}"/><f:param name="gid" value="#{param.gid}"/></h:commandLink>
		</h:column>
	</h:dataTable>
</h:form>
<h:form id="userSearchForm">
	<h2>Give roles</h2>
	<input type="hidden" name="gid" value="${param.gid}"/>
	<h:inputHidden value="#{pc_Users.clearWizard}"/>
	<h:panelGroup rendered="#{pc_Users.showFindUsersPanel}">
		<h:inputText value="#{pc_Users.searchText}"/>
		<h:selectBooleanCheckbox value="#{pc_Users.searchLDAP}" rendered="#{pc_Users.showSearchScopeOption}"/>
		<h:commandButton value="Search"><f:param name="gid" value="#{param.gid}"/></h:commandButton>
	</h:panelGroup>
	<h:dataTable value="#{pc_Users.searchResults}" var="r">
		<h:column><h:selectBooleanCheckbox value="#{r.selected}"/></h:column>
		<h:column><h:outputText value="#{r.name}"/></h:column>
	</h:dataTable>
	<h:outputText value="#{pc_Users.selectedUsersString}"/>
	<h:outputText value="#{pc_Users.anonymousMsg}"/>
	<h:dataTable value="#{pc_Users.allRoles}" var="r">
		<h:column><h:selectBooleanCheckbox value="#{r.selected}" disabled="#{r.inherited or r.userGroup}"/></h:column>
		<h:column><h:outputText value="#{r.role.name}"/></h:column>
	</h:dataTable>
	<h:commandButton value="Save roles" action="#{pc_Users.updateRoles}"/>
</h:form>
<h:outputLink value="../communities.faces"><h:outputText value="Communities"/></h:outputLink>
</body>
</html>
</f:view>
