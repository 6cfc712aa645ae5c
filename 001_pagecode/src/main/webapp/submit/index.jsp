<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Submit an asset</title></head>
<body>
<h1><h:outputText value="Update #{submitAssetHandler.submitAssetInfo.name}" rendered="#{submitAssetHandler.updateMode}"/><h:outputText value="Submit an asset" rendered="#{!submitAssetHandler.updateMode}"/></h1>
<h:messages/>
<h:form id="general">
	<h:panelGrid columns="2">
		<h:outputLabel for="name" value="Name"/><h:inputText id="name" value="#{submitAssetHandler.submitAssetInfo.name}"/>
		<h:outputLabel for="version" value="Version"/><h:inputText id="version" value="#{submitAssetHandler.submitAssetInfo.version}"/>
		<h:outputLabel for="short" value="Short description"/><h:inputText id="short" value="#{submitAssetHandler.submitAssetInfo.shortDescription}"/>
		<h:outputLabel for="description" value="Description"/><h:inputTextarea id="description" value="#{submitAssetHandler.submitAssetInfo.description}"/>
		<h:outputLabel for="community" value="Community"/>
		<h:selectOneMenu id="community" value="#{submitAssetHandler.submitAssetInfo.communityId}" disabled="#{submitAssetHandler.updateMode}"><f:selectItems value="#{submitAssetHandler.submitAssetInfo.communities}"/></h:selectOneMenu>
		<h:outputLabel for="type" value="Asset type"/>
		<h:selectOneMenu id="type" value="#{submitAssetHandler.submitAssetInfo.assetTypeName}"><f:selectItems value="#{submitAssetHandler.submitAssetInfo.assetTypes}"/></h:selectOneMenu>
	</h:panelGrid>
	<h:commandButton id="next" value="Next" action="#{submitAssetHandler.submitAssetInfo.doNextAction}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{submitAssetHandler.doCancelAction}" immediate="true"/>
</h:form>
</body>
</html>
</f:view>
