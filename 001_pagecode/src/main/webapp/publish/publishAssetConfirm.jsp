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
	<p><h:outputText value="#{publishAssetHandler.publishAssetConfirm.helpText}"/></p>
	<h:dataTable id="artifacts" value="#{publishAssetHandler.publishAssetConfirm.artifacts}" var="a"><h:column><h:outputText value="#{a.path}/#{a.name}"/></h:column></h:dataTable>
	<p>Server: <h:outputText value="#{publishAssetHandler.publishAssetConfirm.serverName}"/>, user <h:outputText value="#{publishAssetHandler.publishAssetConfirm.userName}"/></p>
	<h:dataTable id="classifications" value="#{publishAssetHandler.publishAssetConfirm.classifications}" var="c"><h:column><h:outputText value="#{c}"/></h:column></h:dataTable>
	<h:commandButton id="back" value="Back" action="#{publishAssetHandler.publishAssetConfirm.doBackAction}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{publishAssetHandler.doCancelAction}" immediate="true"/>
	<h:commandButton id="finish" value="Finish" action="#{publishAssetHandler.doFinishAction}" disabled="#{publishAssetHandler.finishDisabled}"/>
</h:form>
</f:subview>
</body>
</html>
</f:view>
