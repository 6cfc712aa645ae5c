<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Review processes</title></head>
<body>
<h1>Review processes of <h:outputText value="#{pc_Review.selectedGroup.name}"/></h1>
<h:messages/>
<h:form id="reviewForm">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<h:outputText value="#{pc_Review.reviewsCount} review processes, tried in this order:"/>
	<h:dataTable value="#{pc_Review.reviews}" var="r">
		<h:column><h:selectBooleanCheckbox value="#{r.selected}"/></h:column>
		<h:column>
			<h:outputLink value="createReview.faces"><h:outputText value="#{r.review.reviewConfig.name}"/><f:param name="gid" value="#{param.gid}"/><f:param name="rpid" value="#{r.review.reviewProcessID}"/></h:outputLink>
		</h:column>
		<h:column><h:outputText value="ClearQuest" rendered="#{r.review.clearQuestReview}"/></h:column>
	</h:dataTable>
	<h:commandButton value="Move up" action="#{pc_Review.doMoveUp}"/>
	<h:commandButton value="Move down" action="#{pc_Review.doMoveDown}"/>
	<h:commandButton value="Delete" action="#{pc_Review.doDeleteReviews}"/>
	<h2>New review process</h2>
	<h:selectOneRadio value="#{pc_Review.newReviewType}">
		<f:selectItem itemValue="0" itemLabel="Standard"/>
		<f:selectItem itemValue="1" itemLabel="ClearQuest"/>
	</h:selectOneRadio>
	<h:commandButton value="Create" action="#{pc_Review.doCreateReviewProcess}"/>
	<h2>AS-IS process</h2>
	<h:dataTable value="#{pc_Review.asIsProcessInfo.reviewers}" var="u"><h:column><h:outputText value="#{u.name}"/></h:column></h:dataTable>
	<h:selectOneMenu value="#{pc_Review.asIsProcessInfo.selectedNewReviewer}"><f:selectItems value="#{pc_Review.asIsProcessInfo.newReviewerUserList}"/></h:selectOneMenu>
	<h:commandButton value="Add reviewer" action="#{pc_Review.asIsProcessInfo.doAddReviewer}"/>
	<h:commandButton value="Save" action="#{pc_Review.doSaveAsIs}"/>
	<h:commandButton value="Cancel" action="#{pc_Review.doCancelAsIs}"/>
</h:form>
<h:outputLink value="users.faces"><h:outputText value="Users"/><f:param name="gid" value="#{param.gid}"/></h:outputLink>
</body>
</html>
</f:view>
