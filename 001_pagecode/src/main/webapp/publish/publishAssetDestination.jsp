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
	<p><h:outputText value="#{publishAssetHandler.publishAssetDestination.helpText}"/></p>
	<h:panelGrid columns="2">
		<h:outputLabel for="server" value="WSRR server"/>
		<h:selectOneMenu id="server" value="#{publishAssetHandler.publishAssetDestination.selectedServer}" valueChangeListener="#{publishAssetHandler.publishAssetDestination.handleWsrrServerListValueChange}">
			<f:selectItems value="#{publishAssetHandler.publishAssetDestination.wsrrServers}"/>
		</h:selectOneMenu>
		<h:outputLabel for="userName" value="User"/>
		<h:inputText id="userName" value="#{publishAssetHandler.publishAssetDestination.userName}"/>
		<h:outputLabel for="password" value="Password"/>
		<h:inputSecret id="password" value="#{publishAssetHandler.publishAssetDestination.password}" redisplay="true"/>
		<h:outputLabel for="save" value="Remember the credentials"/>
		<h:selectBooleanCheckbox id="save" value="#{publishAssetHandler.publishAssetDestination.saveCredentials}"/>
	</h:panelGrid>
	<h:message id="validateConnection" for="validateConnection"/>
	<h:commandButton id="testConnection" value="Test connection" action="#{publishAssetHandler.publishAssetDestination.doTestConnection}"/>
	<h:commandButton id="back" value="Back" action="#{publishAssetHandler.publishAssetDestination.doBackAction}"/>
	<h:commandButton id="next" value="Next" action="#{publishAssetHandler.publishAssetDestination.doNextAction}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{publishAssetHandler.doCancelAction}" immediate="true"/>
	<h:commandButton id="finish" value="Finish" action="#{publishAssetHandler.doFinishAction}" disabled="#{publishAssetHandler.finishDisabled}"/>
</h:form>
</f:subview>
</body>
</html>
</f:view>
