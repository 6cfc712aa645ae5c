<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Communities</title></head>
<body>
<h1>Communities</h1>
<h:messages/>
<h:form id="listForm">
	<h:dataTable value="#{pc_Communities.repositoryGroups}" var="g" rows="#{pc_Communities.rowsPerPage}">
		<h:column>
			<f:facet name="header"><h:outputText value="Community (#{pc_Communities.repositoryGroupCount})"/></f:facet>
			<h:commandLink action="#{pc_Communities.goToCommunity}"><h:outputText value="#{g.name}"/><f:param name="gid" value="#{g.id}"/></h:commandLink>
		</h:column>
		<h:column><h:outputText value="#{g.id}"/></h:column>
	</h:dataTable>
</h:form>
<h:form id="createForm" rendered="#{pc_Communities.repositoryAdmin}">
	<h2>Create a community</h2>
	<h:inputHidden value="#{pc_Communities.clearWizard}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="newGroupName" value="Name"/><h:inputText id="newGroupName" value="#{pc_Communities.newGroupName}"/>
		<h:outputLabel for="newGroupDescription" value="Description"/><h:inputText id="newGroupDescription" value="#{pc_Communities.newGroupDescription}"/>
		<h:outputLabel for="searchText" value="Find administrators"/><h:inputText id="searchText" value="#{pc_Communities.searchText}"/>
		<h:outputText value="Search the custom user registry" rendered="#{pc_Communities.showSearchScopeOption}"/>
		<h:selectBooleanCheckbox value="#{pc_Communities.searchLDAP}" rendered="#{pc_Communities.showSearchScopeOption}"/>
	</h:panelGrid>
	<h:commandButton value="Search"/>
	<h:dataTable value="#{pc_Communities.searchResults}" var="r">
		<h:column><h:selectBooleanCheckbox value="#{r.selected}"/></h:column>
		<h:column><h:outputText value="#{r.name}"/></h:column>
		<h:column><h:outputText value="#{r.uid}"/></h:column>
		<h:column><h:outputText value="#{r.email}"/></h:column>
	</h:dataTable>
	<h:commandButton value="Create" action="#{pc_Communities.createNewGroup}"/>
</h:form>
<h:form id="deleteForm">
	<h2>Delete a community</h2>
	<h:panelGrid columns="2">
		<h:outputLabel for="groupToDelete" value="Community id"/><h:inputText id="groupToDelete" value="#{pc_Communities.groupToDelete}"/>
		<h:outputLabel for="deleteAssets" value="Its assets"/>
		<h:selectOneRadio id="deleteAssets" value="#{pc_Communities.deleteAssets}">
			<f:selectItem itemValue="donotdelete" itemLabel="Move them to"/>
			<f:selectItem itemValue="delete" itemLabel="Delete them"/>
		</h:selectOneRadio>
		<h:outputLabel for="target" value="Target community"/>
		<h:selectOneMenu id="target" value="#{pc_Communities.selectedTargetAssetGroup}">
			<f:selectItems value="#{pc_Communities.assetTargetGroups}"/>
		</h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton value="Delete" action="#{pc_Communities.deleteRepositoryGroups}"/>
</h:form>
<h:outputLink value="../home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
