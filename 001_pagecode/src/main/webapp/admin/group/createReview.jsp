<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Review process</title></head>
<body>
<h1>Review process of <h:outputText value="#{pc_CreateReview.group.name}"/></h1>
<h:messages/>
<h:dataTable value="#{pc_CreateReview.noConditionsSelectedMessages}" var="m"><h:column><h:outputText value="#{m.summary}"/></h:column></h:dataTable>
<h:form id="createForm">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<input type="hidden" name="rpid" value="${empty param.rpid ? -1 : param.rpid}"/>
	<h:panelGrid columns="2">
		<h:outputLabel for="processName" value="Name"/><h:inputText id="processName" value="#{pc_CreateReview.reviewDefinitionInfo.reviewConfig.name}"/>
		<h:outputLabel value="Remind reviewers every"/>
		<h:panelGroup>
			<h:selectOneMenu value="#{pc_CreateReview.reviewDefinitionInfo.selectedReminderValue}"><f:selectItems value="#{pc_CreateReview.reviewDefinitionInfo.reminderValueOptions}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_CreateReview.reviewDefinitionInfo.selectedReminderUnit}"><f:selectItems value="#{pc_CreateReview.reviewDefinitionInfo.reminderUnitOptions}"/></h:selectOneMenu>
		</h:panelGroup>
	</h:panelGrid>
	<h2>Conditions</h2>
	<h:dataTable value="#{pc_CreateReview.reviewDefinitionInfo.reviewConfig.conditions}" var="c">
		<h:column><h:outputText value="#{c.id}"/></h:column>
		<h:column><h:commandLink action="#{pc_CreateReview.doRemoveCondition}"><h:outputText value="Remove"/><f:param name="conditionID" value="#{c.id}"/><f:param name="gid" value="#{param.gid}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:panelGroup rendered="#{pc_CreateReview.addAssetTypeAllowed}">
		<h:selectOneMenu value="#{pc_CreateReview.selectedAssetType}"><f:selectItems value="#{pc_CreateReview.assetTypes}"/></h:selectOneMenu>
		<h:commandButton value="Add asset type" action="#{pc_CreateReview.doAddAssetTypeCondition}"/>
	</h:panelGroup>
	<h:selectOneMenu value="#{pc_CreateReview.selectedCategory}"><f:selectItems value="#{pc_CreateReview.allCategories}"/></h:selectOneMenu>
	<h:commandButton value="Add category" action="#{pc_CreateReview.doAddCategoryCondition}"/>
	<h2>Reviewers</h2>
	<h:dataTable value="#{pc_CreateReview.reviewDefinitionInfo.reviewers}" var="u">
		<h:column><h:outputText value="#{u.name}"/></h:column>
		<h:column><h:commandLink action="#{pc_CreateReview.doRemoveReviewer}"><h:outputText value="Remove"/><f:param name="reviewerID" value="#{u.uid}"/><f:param name="gid" value="#{param.gid}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:dataTable value="#{pc_CreateReview.reviewDefinitionInfo.userGroupReviewGroups}" var="g">
		<h:column><h:outputText value="#{g.name}"/></h:column>
		<h:column><h:inputText value="#{g.selectedThreshold}"/></h:column>
		<h:column><h:commandLink action="#{pc_CreateReview.doRemoveReviewerGroup}"><h:outputText value="Remove"/><f:param name="groupID" value="#{g.displayID}"/><f:param name="gid" value="#{param.gid}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:selectOneMenu value="#{pc_CreateReview.reviewDefinitionInfo.selectedReviewUserGroup}"><f:selectItems value="#{pc_CreateReview.newReviewUserGroupsList}"/></h:selectOneMenu>
	<h2>Review board</h2>
	<h:dataTable value="#{pc_CreateReview.reviewDefinitionInfo.reviewConfig.reviewBoardUsers}" var="u">
		<h:column><h:outputText value="#{u.name}"/></h:column>
		<h:column><h:commandLink action="#{pc_CreateReview.doRemoveReviewBoardMember}"><h:outputText value="Remove"/><f:param name="rbUserID" value="#{u.uid}"/><f:param name="gid" value="#{param.gid}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:selectOneMenu value="#{pc_CreateReview.reviewDefinitionInfo.selectedNewReviewBoarder}"><f:selectItems value="#{pc_CreateReview.reviewDefinitionInfo.newReviewBoardUserList}"/></h:selectOneMenu>
	<h:commandButton value="Add to the board" action="#{pc_CreateReview.reviewDefinitionInfo.doAddReviewBoardMember}"/>
	<h:panelGroup rendered="#{pc_CreateReview.reviewDefinitionInfo.clearQuestReview}">
		<h2>ClearQuest</h2>
		<h:selectOneMenu value="#{pc_CreateReview.selectedRepoId}"><f:selectItems value="#{pc_CreateReview.repoSelectItems}"/></h:selectOneMenu>
		<h:commandButton value="Use connection" action="#{pc_CreateReview.doSelectProblemsConfigAction}"/>
		<h:selectOneMenu id="entityCombo" value="#{pc_CreateReview.reviewDefinitionInfo.selectedEntityName}"><f:selectItems value="#{pc_CreateReview.allEnityDefNames}"/></h:selectOneMenu>
		<h:commandButton value="Change record type" action="#{pc_CreateReview.changeEntityAction}"/>
		<h:inputText id="approvedStateCombo" value="#{pc_CreateReview.reviewDefinitionInfo.CQReviewConfig.approvedStateName}"/>
		<h:inputText id="rejectedStateCombo" value="#{pc_CreateReview.reviewDefinitionInfo.CQReviewConfig.rejectedStateName}"/>
		<h:outputText value="Mapping complete" rendered="#{pc_CreateReview.mappingComplete}"/>
		<h:inputText value="#{pc_CreateReview.selectedUserGroupForStateAccessId}"/>
		<h:dataTable value="#{pc_CreateReview.stateAccessTableEntries}" var="s">
			<h:column><h:selectBooleanCheckbox value="#{s.checked}"/></h:column>
			<h:column><h:outputText value="#{s.stateName}"/></h:column>
		</h:dataTable>
		<h:commandButton value="Set state access" action="#{pc_CreateReview.doSetStateAccess}"/>
		<h3>Field mapping</h3>
		<h:outputText value="Review comments go to the field "/>
		<h:selectOneMenu value="#{pc_CreateReview.fieldMap['Comments']}"><f:selectItems value="#{pc_CreateReview.allPossibleFieldMapNames}"/></h:selectOneMenu>
		<h3>Additional fields</h3>
		<h:dataTable value="#{pc_AdditionalFields.allFieldDefs}" var="d">
			<h:column><h:outputText value="#{d.headerName}"/></h:column>
			<h:column><h:inputText value="#{pc_AdditionalFields.additionalFieldsMap[d.headerName]}" rendered="#{!d.readonly}"/></h:column>
		</h:dataTable>
	</h:panelGroup>
	<h:commandButton value="Save" action="#{pc_CreateReview.doCreateReview}"/>
	<h:commandButton value="Cancel" action="#{pc_CreateReview.doCancel}" immediate="true"/>
</h:form>
<h:form id="userSearchForm">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<input type="hidden" name="rpid" value="${empty param.rpid ? -1 : param.rpid}"/>
	<input type="hidden" name="handler" value="pc_CreateReview.userSearchDialogHandler"/>
	<input type="radio" name="searchMode" value="reviewers" checked="checked"/>Reviewers
	<input type="radio" name="searchMode" value="reviewBoard"/>Review board
	<%@ include file="/includes/userSearchDialog.jspf" %>
</h:form>
<h:form id="createConnectionForm" rendered="#{pc_CreateReview.reviewDefinitionInfo.clearQuestReview}">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<input type="hidden" name="rpid" value="${empty param.rpid ? -1 : param.rpid}"/>
	<h:inputText id="connectionNameInput" value="#{pc_CreateReview.cqConnection.selectedDatabase}"/>
	<h:inputText value="#{pc_CreateReview.cqConnection.selectedSchema}"/>
	<h:inputText id="urlInput" value="#{pc_CreateReview.cqConnection.selectedURL}"/>
	<h:commandButton id="validateConnection" value="Create connection" action="#{pc_CreateReview.doCreateConnectionAction}"/>
	<h:message for="validateConnection"/>
	<h:commandButton value="Cancel" action="#{pc_CreateReview.doCancelConnection}"/>
</h:form>
<h:form id="authorized" rendered="#{pc_CreateReview.reviewDefinitionInfo.clearQuestReview}">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<input type="hidden" name="rpid" value="${empty param.rpid ? -1 : param.rpid}"/>
	<h2>Users and groups who may use the review</h2>
	<%@ include file="/includes/editAuthorizedUsers.jspf" %>
	<input type="hidden" name="handler" value="pc_EditAuthorizedUsers.userSearchDialogHandler"/>
	<%@ include file="/includes/userSearchDialog.jspf" %>
</h:form>
</body>
</html>
</f:view>
