<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://ram/components" prefix="ram" %>
<f:view>
<html>
<head><title>Asset files</title></head>
<body>
<h1>Files of <h:outputText value="#{submitAssetHandler.submitAssetInfo.name}"/></h1>
<h:messages/>
<h:form id="files" enctype="multipart/form-data">
	<h:inputHidden id="hiddenURL" value="#{submitAssetHandler.hiddenURL}"/>
	<p>Upload a file or an archive (zip, ras, war, ear, jar archives are expanded):
	<ram:fileupload id="assetZipUpload" binding="#{submitAssetHandler.submitAssetFile.assetZipUpload}"/>
	<h:commandButton id="upload" value="Upload" action="#{submitAssetHandler.submitAssetFile.doUpload}"/></p>
	<p><h:outputText value="#{submitAssetHandler.submitAssetFile.uploadedFilesSizeString}"/></p>
	<h:dataTable id="constraints" value="#{submitAssetHandler.submitAssetFile.artifactConstraintsErrors}" var="m">
		<h:column><h:outputText value="#{m.summary}"/></h:column>
	</h:dataTable>
	<h:dataTable id="artifacts" value="#{submitAssetHandler.submitAssetFile.artifacts}" var="a">
		<h:column><h:outputLink value="#{facesContext.externalContext.requestContextPath}/artifact/#{submitAssetHandler.submitAssetFile.artifactParam1}/#{submitAssetHandler.submitAssetFile.artifactParam2}#{a.path == '/' ? '' : a.path}/#{a.name}"><h:outputText value="#{a.path}/#{a.name}"/></h:outputLink></h:column>
		<h:column><h:outputText value="#{a.size}"/></h:column>
	</h:dataTable>
	<h2>Folder <h:outputText value="#{pc_ModifyArtifacts.currentPath}"/></h2>
	<p>Filter: <h:inputText id="nameFilter" value="#{pc_ModifyArtifacts.nameFilter}"/></p>
	<h:dataTable id="nodes" value="#{pc_ModifyArtifacts.filteredNodes}" var="n">
		<h:column><h:outputText value="#{n.name}"/><h:outputText value="/" rendered="#{n.folder}"/></h:column>
		<h:column><h:commandLink id="remove" value="Remove" action="#{pc_ModifyArtifacts.doRemoveAction}"><f:param name="artifactName" value="#{n.name}"/><f:param name="currentPath" value="#{n.parentPath}"/></h:commandLink></h:column>
	</h:dataTable>
	<p>New folder: <h:inputText id="newFolder" value="#{pc_ModifyArtifacts.newFolderArtifact}"/> <h:commandButton id="addFolder" value="Add folder" action="#{pc_ModifyArtifacts.doAddArtifactFolder}"/></p>
	<p>New URL: <h:inputText id="newUrl" value="#{pc_ModifyArtifacts.newUrlArtifact}"/> named <h:inputText id="newUrlName" value="#{pc_ModifyArtifacts.newUrlName}"/> <h:commandButton id="addUrl" value="Add URL" action="#{pc_ModifyArtifacts.doAddArtifactUrl}"/></p>
	<p>New file: <ram:fileupload id="newFile" binding="#{pc_ModifyArtifacts.newFileArtifact}"/> <h:commandButton id="addFile" value="Add file" action="#{pc_ModifyArtifacts.doAddArtifactFile}"/></p>
	<h:commandButton id="back" value="Back" action="#{submitAssetHandler.submitAssetFile.doBackAction}"/>
	<h:commandButton id="next" value="Next" action="#{submitAssetHandler.submitAssetFile.doNextAction}"/>
	<h:commandButton id="finish" value="Finish" action="#{submitAssetHandler.submitAssetFile.doFinishAction}"/>
</h:form>
</body>
</html>
</f:view>
