<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://ram/components" prefix="ram" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_AssetReview.assetTitle}"/></title></head>
<body>
<h1><h:outputText value="#{pc_AssetReview.assetTitle}"/></h1>
<h:messages/>
<p><h:outputText value="#{pc_AssetReview.assetStateDisplayName}"/>: <h:outputText value="#{pc_AssetReview.headerMessage}"/></p>
<h:form id="reviewForm" enctype="multipart/form-data">
	<input type="hidden" name="guid" value="${param.guid}"/><input type="hidden" name="v" value="${param.v}"/><input type="hidden" name="reviewInstance" value="${param.reviewInstance}"/>
	<h2><h:outputText value="#{pc_AssetReview.reviewInstanceTitle} (#{pc_AssetReview.reviewInstanceTimestamp})"/></h2>
	<h:dataTable value="#{pc_AssetReview.reviewInstances}" var="ri">
		<h:column><h:outputLink value="assetReview.faces"><f:param name="guid" value="#{pc_AssetReview.asset.id}"/><f:param name="v" value="#{pc_AssetReview.asset.version}"/><f:param name="reviewInstance" value="#{ri.reviewInstance.metricID}"/><h:outputText value="#{ri.name}"/></h:outputLink></h:column>
		<h:column><h:outputText value="#{ri.timestamp}"/></h:column>
		<h:column><h:outputText value="#{ri.outcome}"/></h:column>
	</h:dataTable>

	<h2>Policy compliance</h2>
	<p><h:graphicImage value="#{pc_AssetReview.policyComplianceResultsOverallIcon}" title="#{pc_AssetReview.policyComplianceOverallIconTitle}"/> <h:outputText value="#{pc_AssetReview.policyComplianceOverallStatusMessage}"/></p>
	<h:dataTable value="#{pc_AssetReview.policyComplianceResults}" var="pr">
		<h:column><h:graphicImage value="#{pr.statusIconPath}" title="#{pr.statusName}"/> <h:outputText value="#{pr.policy.name}: #{pr.message} (#{pr.timestampMessage})"/></h:column>
		<h:column><h:dataTable value="#{pr.details}" var="d"><h:column><h:graphicImage value="#{d.iconPath}" title="#{d.statusName}"/>
			<h:outputLink value="#{d.artifactURL}" rendered="#{d.artifactDetail}"><h:outputText value="#{d.artifactLabel}"/></h:outputLink> <h:outputText value="#{d.message}"/></h:column></h:dataTable></h:column>
	</h:dataTable>

	<h2>Reviews</h2>
	<h:dataTable value="#{pc_AssetReview.reviews}" var="g">
		<h:column><h:outputText value="#{g.nameAndUserCount}"/></h:column>
		<h:column><h:dataTable value="#{g.reviews}" var="r">
			<h:column><h:outputText value="#{r.reviewerName}"/></h:column>
			<h:column><h:outputText value="#{r.status}"/></h:column>
			<h:column><h:outputText value="#{r.comment}" escape="false" rendered="#{!pc_AssetReview.reviewPrivate}"/></h:column>
			<h:column><h:commandLink action="#{pc_AssetReview.doDownloadMaterial}" rendered="#{r.uri != null}"><f:param name="uri" value="#{r.uri}"/><h:outputText value="Material"/></h:commandLink></h:column>
		</h:dataTable></h:column>
	</h:dataTable>
	<h:dataTable value="#{pc_AssetReview.boardMembersReviews}" var="b">
		<h:column><h:outputText value="Review board: #{b.reviewerName}"/></h:column><h:column><h:outputText value="#{b.status}"/></h:column><h:column><h:outputText value="#{b.comment}"/></h:column>
	</h:dataTable>

	<h:panelGroup rendered="#{pc_AssetReview.reviewerActionsAllowed}">
		<h2>Your review</h2>
		<h:selectOneMenu id="group" value="#{pc_AssetReview.selectedReviewerGroup}" onchange="submit()"><f:selectItems value="#{pc_AssetReview.reviewerGroups}"/></h:selectOneMenu>
		<h:commandButton id="claim" value="Claim" action="#{pc_AssetReview.doClaimReview}" rendered="#{pc_AssetReview.claimReviewAllowed || pc_AssetReview.claimReviewWithGroupAllowed}"/>
		<h:commandButton id="release" value="Release claim" action="#{pc_AssetReview.doReleaseReviewClaim}" rendered="#{pc_AssetReview.releaseClaimAllowed}"/>
		<p><h:inputTextarea id="comment" value="#{pc_AssetReview.reviewForSelectedGroup.comment}" rows="6" cols="80"/></p>
		<p>Review material: <ram:fileupload id="upload" binding="#{pc_AssetReview.feedbackUpload}"/></p>
		<h:commandButton id="draft" value="Save draft" action="#{pc_AssetReview.doSaveDraft}"/>
		<h:commandButton id="accept" value="Accept" action="#{pc_AssetReview.doAccept}"/>
		<h:commandButton id="reject" value="Reject" action="#{pc_AssetReview.doReject}"/>
	</h:panelGroup>

	<h:panelGroup rendered="#{pc_AssetReview.planReviewAllowed || pc_AssetReview.evaluateReviewsAllowed}">
		<h2>Review board</h2>
		<h:commandButton id="start" value="Start review" action="#{pc_AssetReview.doStartReview}" rendered="#{pc_AssetReview.planReviewAllowed}"/>
		<h:inputTextarea id="boardComment" value="#{pc_AssetReview.reviewBoardMemberComment}" rows="4" cols="80" rendered="#{pc_AssetReview.evaluateReviewsAllowed}"/>
		<h:commandButton id="boardAccept" value="Accept asset" action="#{pc_AssetReview.doAcceptReview}" rendered="#{pc_AssetReview.evaluateReviewsAllowed}"/>
		<h:commandButton id="boardReject" value="Reject asset" action="#{pc_AssetReview.doRejectReview}" rendered="#{pc_AssetReview.evaluateReviewsAllowed}"/>
	</h:panelGroup>

	<h:panelGroup rendered="#{pc_AssetReview.currentReview && (pc_AssetReview.owner || pc_AssetReview.moderator)}">
		<h2>Reviewers of this review</h2>
		<h:dataTable value="#{pc_AssetReview.reviewInstanceInfo.reviewers}" var="u">
			<h:column><h:outputText value="#{u.name}"/></h:column>
			<h:column><h:commandLink action="#{pc_AssetReview.doRemoveReviewer}"><f:param name="reviewerID" value="#{u.uid}"/><h:outputText value="Remove"/></h:commandLink></h:column>
		</h:dataTable>
		<h:dataTable value="#{pc_AssetReview.reviewInstanceInfo.reviewerGroups}" var="rg">
			<h:column><h:outputText value="#{rg.name} (#{rg.selectedThreshold})"/></h:column>
			<h:column><h:commandLink action="#{pc_AssetReview.doRemoveReviewerGroup}"><f:param name="groupID" value="#{rg.displayID}"/><h:outputText value="Remove"/></h:commandLink></h:column>
		</h:dataTable>
		<p>Threshold (group id=number): <h:inputText id="thresholds" value="#{pc_AssetReview.groupThresholds}"/></p>
		<h:selectOneMenu id="newGroup" value="#{pc_AssetReview.reviewInstanceInfo.selectedReviewUserGroup}" converter="userGroupConverter"><f:selectItems value="#{pc_AssetReview.newReviewUserGroupsList}"/></h:selectOneMenu>
		<h:commandButton id="addGroup" value="Add user group" action="#{pc_AssetReview.doAddUserGroup}"/>
		<input type="hidden" name="handler" value="pc_AssetReview.userSearchDialogHandler"/>
		<%@ include file="/includes/userSearchDialog.jspf" %>
		<h:panelGroup rendered="#{pc_AssetReview.clearQuestReview}">
			<h:dataTable value="#{pc_AssetReview.stateAccessTableEntries}" var="s"><h:column><h:selectBooleanCheckbox value="#{s.checked}"/><h:outputText value="#{s.stateName}"/></h:column></h:dataTable>
			<h:commandButton id="stateAccess" value="Set state access" action="#{pc_AssetReview.doSetStateAccess}"/>
			<h:commandButton id="retry" value="Try again" action="#{pc_AssetReview.doCQTryAgain}"/>
		</h:panelGroup>
	</h:panelGroup>

	<h:panelGroup rendered="#{pc_AssetReview.clearQuestReview}">
		<h2>ClearQuest record</h2>
		<h:outputText value="#{pc_AssetReview.CQCurrentState}" rendered="#{pc_AssetReview.CQCurrentStateLoaded != null}"/> <h:outputText value="#{pc_AssetReview.CQReviewConfig.message}"/>
		<h:commandLink id="refresh" action="#{pc_AssetReview.doRefreshState}"><f:param name="loadCurrentState" value="true"/><h:outputText value="Show the record's state"/></h:commandLink>
	</h:panelGroup>
</h:form>
</body>
</html>
</f:view>
