<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://ram/components" prefix="ram" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_CreateTopic.assetTitle}"/></title></head>
<body>
<h1><h:outputText value="#{param.tid == null ? pc_CreateTopic.createHeadline : pc_CreateTopic.editHeadline}"/></h1>
<h:messages/>
<h:form id="topicForm" enctype="multipart/form-data">
	<input type="hidden" name="guid" value="${param.guid}"/><input type="hidden" name="v" value="${param.v}"/>
	<input type="hidden" name="fid" value="${param.fid}"/><input type="hidden" name="tid" value="${param.tid}"/>
	<p><h:outputLabel for="title" value="Title"/> <h:inputText id="title" value="#{pc_CreateTopic.title}" maxlength="#{pc_CreateTopic.MAX_TITLE_LENGTH}"/></p>
	<p><h:inputTextarea id="message" value="#{pc_CreateTopic.message}" rows="8" cols="80"/></p>
	<p>Attachment: <ram:fileupload id="upload" binding="#{pc_CreateTopic.feedbackUpload}"/>
		<h:outputText value="#{pc_CreateTopic.topic.attachment.name}" rendered="#{param.tid != null}"/>
		Remove attachment (1 = yes): <h:inputText id="deleteAttachment" value="#{pc_CreateTopic.deleteAttachment}" size="1" rendered="#{param.tid != null}"/></p>
	<h:commandButton id="create" value="Create" action="#{pc_CreateTopic.doCreateTopic}" rendered="#{param.tid == null}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{pc_CreateTopic.doCancel}" rendered="#{param.tid == null}" immediate="true"/>
	<h:commandButton id="save" value="Save" action="#{pc_CreateTopic.doEditTopic}" rendered="#{param.tid != null}"/>
	<h:commandButton id="refresh" value="Refresh state" action="#{pc_CreateTopic.doRefreshState}" rendered="#{param.tid != null}"/>
	<h:commandButton id="cancelEdit" value="Cancel" action="#{pc_CreateTopic.doCancelEdit}" rendered="#{param.tid != null}" immediate="true"/>
</h:form>
</body>
</html>
</f:view>
