<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{publishAssetHandler.publishTitleName}"/></title></head>
<body>
<h1><h:outputText value="#{publishAssetHandler.publishTitleName}"/></h1>
<f:subview id="publishAsset">
<h:messages/>
<h:form id="assetPublishForm">
	<h:inputHidden id="hiddenURL" value="#{publishAssetHandler.hiddenURL}"/>
	<p><h:outputText value="#{publishAssetHandler.publishAssetFile.helpText}"/></p>
	<h:dataTable id="artifacts" value="#{publishAssetHandler.publishAssetFile.artifacts}" var="a">
		<h:column><h:selectBooleanCheckbox value="#{a.selected}"/></h:column>
		<h:column><h:outputText value="#{a.artifact.path}/#{a.artifact.name}"/></h:column>
	</h:dataTable>
	<h:commandButton id="next" value="Next" action="#{publishAssetHandler.publishAssetFile.doNextAction}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{publishAssetHandler.doCancelAction}" immediate="true"/>
	<h:commandButton id="finish" value="Finish" action="#{publishAssetHandler.doFinishAction}" disabled="#{publishAssetHandler.finishDisabled}"/>
</h:form>
</f:subview>
</body>
</html>
</f:view>
