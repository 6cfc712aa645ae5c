<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_GeneralDetails.assetTitle}"/></title></head>
<body>
<h1><h:outputText value="#{pc_GeneralDetails.assetTitle}"/></h1>
<h:messages globalOnly="true"/>
<p><h:outputText value="#{pc_GeneralDetails.assetStateDisplayName}" styleClass="#{pc_GeneralDetails.assetStateStyleClass}"/>
	<h:outputText value=" #{pc_GeneralDetails.type}"/></p>
<p><h:outputLink value="content.faces"><f:param name="guid" value="#{pc_GeneralDetails.asset.id}"/><f:param name="v" value="#{pc_GeneralDetails.asset.version}"/><h:outputText value="Content"/></h:outputLink>
	<h:outputLink value="ratings.faces" rendered="#{pc_GeneralDetails.rateAssetAllowed}"><f:param name="guid" value="#{pc_GeneralDetails.asset.id}"/><f:param name="v" value="#{pc_GeneralDetails.asset.version}"/><h:outputText value="Ratings"/></h:outputLink>
	<h:outputLink value="#{pc_GeneralDetails.feedUrl}"><h:outputText value="RSS"/></h:outputLink></p>
<h:outputText value="#{pc_GeneralDetails.classification}" escape="false"/>
<h2><h:outputText value="#{pc_GeneralDetails.averageRatingText}"/></h2>
<h:outputText value="#{pc_GeneralDetails.assetRatings.averageRating}"/>
<h2>Related assets</h2>
<h:dataTable value="#{pc_GeneralDetails.relatedAssets}" var="r">
	<h:column><h:outputText value="#{r.relationshipName}"/></h:column>
	<h:column><h:dataTable value="#{r.relatedAssetEntries}" var="e"><h:column>
		<h:outputLink value="generalDetails.faces"><f:param name="guid" value="#{e.id}"/><f:param name="v" value="#{e.version}"/><h:outputText value="#{e.displayName}"/></h:outputLink>
	</h:column></h:dataTable></h:column>
</h:dataTable>
<h:dataTable value="#{pc_GeneralDetails.customAttributesWithValues}" var="c">
	<h:column><h:outputText value="#{c.name}"/></h:column>
	<h:column><h:outputText value="#{c.attributeValue}"/></h:column>
</h:dataTable>
<h2><h:outputText value="#{pc_GeneralDetails.discussionTopicsText}"/></h2>
<h:dataTable value="#{pc_GeneralDetails.discussionTopics}" var="t"><h:column>
	<h:outputLink value="discussionTopic.faces"><f:param name="guid" value="#{pc_GeneralDetails.asset.id}"/><f:param name="v" value="#{pc_GeneralDetails.asset.version}"/><f:param name="tid" value="#{t.ID}"/><h:outputText value="#{t.title}"/></h:outputLink>
</h:column></h:dataTable>
<h:dataTable value="#{pc_GeneralDetails.forums}" var="fo" rendered="#{pc_GeneralDetails.discussionAllowed}"><h:column>
	<h:outputLink value="createTopic.faces"><f:param name="guid" value="#{pc_GeneralDetails.asset.id}"/><f:param name="v" value="#{pc_GeneralDetails.asset.version}"/><f:param name="fid" value="#{fo.ID}"/><h:outputText value="Start a topic in #{fo.title}"/></h:outputLink>
</h:column></h:dataTable>
<h2>Events (<h:outputText value="#{pc_GeneralDetails.numberOfEvents}"/>)</h2>
<h:dataTable value="#{pc_GeneralDetails.events}" var="ev">
	<h:column><h:outputText value="#{ev.createdTime}" styleClass="#{ev.eventStyle}"/></h:column>
	<h:column><h:outputText value="#{ev.author.name}: #{ev.description}"/></h:column>
</h:dataTable>

<h2>Tags</h2>
<h:form id="tagForm">
	<h:dataTable value="#{pc_GeneralDetails.tags}" var="tag">
		<h:column><h:outputLink value="../myAssets/tagged.faces"><f:param name="t" value="#{tag.tag}"/><h:outputText value="#{tag.tag}"/></h:outputLink></h:column>
		<h:column><h:commandLink action="#{pc_GeneralDetails.deleteTag}" value="Delete"><f:param name="tag" value="#{tag.tag}"/><f:param name="guid" value="#{pc_GeneralDetails.asset.id}"/><f:param name="v" value="#{pc_GeneralDetails.asset.version}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:inputText id="newTag" value="#{pc_GeneralDetails.newTag}" required="true" validator="#{pc_GeneralDetails.validateNewTag}"/><h:message for="newTag"/>
	<h:commandButton action="#{pc_GeneralDetails.addTag}" value="Add tag"/>
	<input type="hidden" name="guid" value="<h:outputText value="#{pc_GeneralDetails.asset.id}"/>"/><input type="hidden" name="v" value="<h:outputText value="#{pc_GeneralDetails.asset.version}"/>"/>
</h:form>

<f:subview id="viewFragment1">
<h:form id="feedbackDialogForm" rendered="#{pc_GeneralDetails.rateAssetAllowed}">
	<h:panelGroup id="feedbackDialog">
	<h:message for="feedbackDialog"/>
	<h:selectOneRadio value="#{pc_GeneralDetails.rating}"><f:selectItem itemValue="1"/><f:selectItem itemValue="2"/><f:selectItem itemValue="3"/><f:selectItem itemValue="4"/><f:selectItem itemValue="5"/></h:selectOneRadio>
	<h:inputTextarea value="#{pc_GeneralDetails.comment}"/>
	<h:selectBooleanCheckbox value="#{pc_GeneralDetails.anonymous}"/><h:outputText value="Anonymous"/>
	<h:inputHidden value="#{pc_GeneralDetails.metricID}"/>
	<h:commandButton action="#{pc_GeneralDetails.doRateAction}" value="Rate"/>
	<h:commandButton action="#{pc_GeneralDetails.doRemoveRating}" value="Remove my rating" rendered="#{pc_GeneralDetails.update}"/>
	<input type="hidden" name="guid" value="<h:outputText value="#{pc_GeneralDetails.asset.id}"/>"/><input type="hidden" name="v" value="<h:outputText value="#{pc_GeneralDetails.asset.version}"/>"/>
	</h:panelGroup>
</h:form>
<h:form id="emailDialogForm" rendered="#{pc_GeneralDetails.emailAssetAllowed}">
	<h:panelGroup id="emailDialog">
	<h:message for="emailDialog"/>
	<h:outputText value="#{pc_GeneralDetails.emailFrom}"/>
	<h:inputText value="#{pc_GeneralDetails.emailTo}"/>
	<h:inputText value="#{pc_GeneralDetails.emailSubject}"/>
	<h:inputTextarea value="#{pc_GeneralDetails.emailMessage}"/>
	<h:selectBooleanCheckbox value="#{pc_GeneralDetails.copySender}"/><h:outputText value="Send me a copy"/>
	<h:commandButton action="#{pc_GeneralDetails.doEmailAction}" value="Send"/>
	<input type="hidden" name="guid" value="<h:outputText value="#{pc_GeneralDetails.asset.id}"/>"/><input type="hidden" name="v" value="<h:outputText value="#{pc_GeneralDetails.asset.version}"/>"/>
	</h:panelGroup>
</h:form>
</f:subview>

<h:form id="actionsForm">
	<h:panelGroup rendered="#{pc_GeneralDetails.subscribeAllowed}">
		<h:inputText value="#{pc_GeneralDetails.subscriptionName}"/>
		<h:selectOneMenu value="#{pc_GeneralDetails.subscriptionFrequency}"><f:selectItems value="#{pc_GeneralDetails.subscriptionFrequencies}"/></h:selectOneMenu>
		<h:commandButton action="#{pc_GeneralDetails.doSubscribeAction}" value="Subscribe"/>
	</h:panelGroup>
	<h:commandButton action="#{pc_GeneralDetails.doSubmitForApproval}" value="Submit for approval" rendered="#{pc_GeneralDetails.submitForApprovalAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doProvideASIS}" value="Provide as is" rendered="#{pc_GeneralDetails.provideAsIsAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doRevertToDraft}" value="Revert to draft" rendered="#{pc_GeneralDetails.revertToDraftAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doRetireAsset}" value="Retire" rendered="#{pc_GeneralDetails.retireAssetAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doArchiveAsset}" value="Archive" rendered="#{pc_GeneralDetails.archiveAssetAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doDeleteAction}" value="Delete" rendered="#{pc_GeneralDetails.deleteAllowed}" onclick="return confirm('#{pc_GeneralDetails.deleteConfirmationMessage}')"/>
	<h:commandButton action="#{pc_GeneralDetails.doRequestDownloadPermission}" value="#{pc_GeneralDetails.downloadButtonText}" rendered="#{!pc_GeneralDetails.downloadAllowed}" disabled="#{pc_GeneralDetails.downloadRequestPending}"/>
	<h:commandButton action="#{pc_GeneralDetails.doUpdateAction}" value="Update" rendered="#{pc_GeneralDetails.updateAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doPublishAsset}" value="Publish" rendered="#{pc_GeneralDetails.publishAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doReviewAction}" value="Review" rendered="#{pc_GeneralDetails.submitReviewAllowed}"/>
	<h:commandButton action="#{pc_GeneralDetails.doDownloadRelated}" value="Download with related assets" rendered="#{pc_GeneralDetails.downloadAllowed}"/>
	<h:panelGroup rendered="#{pc_GeneralDetails.moderator}">
		<h:selectOneMenu value="#{pc_GeneralDetails.newState}"><f:selectItem itemValue="Draft"/><f:selectItem itemValue="Plan review"/><f:selectItem itemValue="Review"/><f:selectItem itemValue="Evaluate review"/><f:selectItem itemValue="Approved"/><f:selectItem itemValue="As-is"/><f:selectItem itemValue="Retired"/><f:selectItem itemValue="Archived"/></h:selectOneMenu>
		<h:commandButton action="#{pc_GeneralDetails.doForceStateChange}" value="Force state"/>
	</h:panelGroup>
	<input type="hidden" name="guid" value="<h:outputText value="#{pc_GeneralDetails.asset.id}"/>"/><input type="hidden" name="v" value="<h:outputText value="#{pc_GeneralDetails.asset.version}"/>"/>
</h:form>
<h:form id="changeOwnerForm" rendered="#{pc_GeneralDetails.canModifyOwner}">
	<h2>Change owner</h2>
	<input type="hidden" name="guid" value="<h:outputText value="#{pc_GeneralDetails.asset.id}"/>"/><input type="hidden" name="v" value="<h:outputText value="#{pc_GeneralDetails.asset.version}"/>"/>
	<input type="hidden" name="handler" value="pc_GeneralDetails.changeOwnerDialogHandler"/>
	<%@ include file="/includes/userSearchDialog.jspf" %>
</h:form>
</body>
</html>
</f:view>
