<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://ram/components" prefix="ram" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_DiscussionTopic.topic.title}"/></title></head>
<body>
<h1><h:outputText value="#{pc_DiscussionTopic.topicLabel}: #{pc_DiscussionTopic.topic.title}"/></h1>
<h:messages/>
<p><h:graphicImage value="#{pc_DiscussionTopic.userImage}"/> <h:outputText value="#{pc_DiscussionTopic.topic.description}" escape="false"/>
	<h:graphicImage value="#{pc_DiscussionTopic.materialIcon}" rendered="#{pc_DiscussionTopic.topic.attachment != null}"/>
	<h:outputLink value="#{facesContext.externalContext.requestContextPath}/attachment/#{pc_DiscussionTopic.topic.attachment.id}" rendered="#{pc_DiscussionTopic.topic.attachment != null}"><h:outputText value="#{pc_DiscussionTopic.topic.attachment.name}"/></h:outputLink></p>
<p><h:outputText value="#{pc_DiscussionTopic.pendingMessage}" rendered="#{pc_DiscussionTopic.topic.backendType != null}"/>
	<h:outputText value="#{pc_DiscussionTopic.topic.message}" rendered="#{pc_DiscussionTopic.topic.messageType == pc_DiscussionTopic.MESSAGE_TYPE_ERROR}"/></p>
<h:form id="topicForm" enctype="multipart/form-data">
	<input type="hidden" name="guid" value="${param.guid}"/><input type="hidden" name="v" value="${param.v}"/><input type="hidden" name="tid" value="${pc_DiscussionTopic.topic.ID}"/>
	<h:selectOneMenu id="sort" value="#{pc_DiscussionTopic.selectedSort}" onchange="submit()"><f:selectItems value="#{pc_DiscussionTopic.sortSelections}"/></h:selectOneMenu>
	<h:outputText value=" #{pc_DiscussionTopic.numPosts}"/>
	<h:dataTable value="#{pc_DiscussionTopic.discussionPosts}" var="p">
		<h:column><h:outputText value="<a name='post#{p.discussionPost.ID}'></a>" escape="false"/><h:graphicImage value="#{p.userImage}"/>
			<h:outputText value="Comment #{p.index} (#{p.replyToComment})"/></h:column>
		<h:column><h:outputText value="#{p.discussionPost.description}" escape="false"/>
			<h:graphicImage value="#{p.attachmentIcon}" rendered="#{p.discussionPost.attachment != null}"/>
			<h:outputLink value="#{facesContext.externalContext.requestContextPath}/attachment/#{p.discussionPost.attachment.id}" rendered="#{p.discussionPost.attachment != null}"><h:outputText value="#{p.discussionPost.attachment.name}"/></h:outputLink></h:column>
		<h:column><h:outputText value="#{p.discussionPost.submissionDate}"/></h:column>
	</h:dataTable>
	<p><h:inputTextarea id="message" value="#{pc_DiscussionTopic.message}" rows="6" cols="80"/></p>
	<p>Reply to: <h:inputText id="replyTo" value="#{pc_DiscussionTopic.replyPostID}"/>
		Edit: <h:inputText id="editPost" value="#{pc_DiscussionTopic.editPostID}"/><h:inputHidden id="occ" value="#{pc_DiscussionTopic.editOCC}"/>
		Remove attachment (1 = yes): <h:inputText id="deleteAttachment" value="#{pc_DiscussionTopic.deleteAttachment}" size="1"/></p>
	<p>Attachment: <ram:fileupload id="upload" binding="#{pc_DiscussionTopic.feedbackUpload}"/></p>
	<h:panelGroup style="#{pc_DiscussionTopic.createButtonGroupPanelStyle}"><h:commandButton id="post" value="Post" action="#{pc_DiscussionTopic.doMakePost}"/></h:panelGroup>
	<h:panelGroup style="#{pc_DiscussionTopic.editButtonGroupPanelStyle}"><h:commandButton id="save" value="Save" action="#{pc_DiscussionTopic.doEditPost}"/></h:panelGroup>
	<p>Delete comment: <input type="text" name="post"/> <h:commandButton id="deletePost" value="Delete comment" action="#{pc_DiscussionTopic.doDeletePost}"/>
		<h:commandButton id="retryResponse" value="Report comment again" action="#{pc_DiscussionTopic.doRetryProblemResponseNotify}"/></p>
	<h:commandButton id="deleteTopic" value="#{pc_DiscussionTopic.deleteDialogTitle}" action="#{pc_DiscussionTopic.doDeleteTopic}"/>
	<h:commandButton id="refresh" value="Refresh state" action="#{pc_DiscussionTopic.doRefreshState}"/>
	<h:commandButton id="retry" value="Report again" action="#{pc_DiscussionTopic.doRetryProblemNotify}"/>
	<h:commandButton id="ignore" value="Ignore error" action="#{pc_DiscussionTopic.doIgnoreProblemError}"/>
</h:form>
</body>
</html>
</f:view>
