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
	<p><h:outputText value="#{publishAssetHandler.publishAssetClassify.helpText}"/></p>
	<h:inputTextarea id="classifications" value="#{publishAssetHandler.publishAssetClassify.classifications}" rows="6" cols="80"/>
	<h:commandButton id="back" value="Back" action="#{publishAssetHandler.publishAssetClassify.doBackAction}"/>
	<h:commandButton id="next" value="Next" action="#{publishAssetHandler.publishAssetClassify.doNextAction}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{publishAssetHandler.doCancelAction}" immediate="true"/>
	<h:commandButton id="finish" value="Finish" action="#{publishAssetHandler.doFinishAction}" disabled="#{publishAssetHandler.finishDisabled}"/>
</h:form>
</f:subview>
</body>
</html>
</f:view>
