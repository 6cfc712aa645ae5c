<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Advanced configuration</title></head>
<body>
<h1>Advanced configuration</h1>
<h:messages/>
<h:form id="configurationForm">
	<h:panelGrid columns="2">
		<h:outputLabel for="stellent" value="Index artifact content"/><h:selectBooleanCheckbox id="stellent" value="#{pc_AdvancedConfiguration.stellentOn}"/>
		<h:outputLabel for="stellentTimeout" value="Content timeout (minutes)"/><h:inputText id="stellentTimeout" value="#{pc_AdvancedConfiguration.stellentTimeoutMinutes}"/>
		<h:outputLabel for="jobServer" value="Job server"/><h:selectBooleanCheckbox id="jobServer" value="#{pc_AdvancedConfiguration.jobServerOn}"/>
		<h:outputLabel for="keys" value="External server production keys"/><h:selectBooleanCheckbox id="keys" value="#{pc_AdvancedConfiguration.externalServerProductionKeysEnabled}"/>
		<h:outputLabel for="cq" value="Problem-tracking server"/><h:selectBooleanCheckbox id="cq" value="#{pc_AdvancedConfiguration.CQServerEnabled}"/>
		<h:outputLabel for="cacheSize" value="Search cache size"/><h:inputText id="cacheSize" value="#{pc_AdvancedConfiguration.searchCacheSize}"/>
		<h:outputText value="Asset index every"/><h:panelGroup><h:inputText size="4" value="#{pc_AdvancedConfiguration.assetIndexSchedule}"/><h:selectOneMenu value="#{pc_AdvancedConfiguration.assetBuilderMenu}"><f:selectItems value="#{pc_AdvancedConfiguration.timeValues}"/></h:selectOneMenu></h:panelGroup>
		<h:outputText value="Artifact index every"/><h:panelGroup><h:inputText size="4" value="#{pc_AdvancedConfiguration.artifactIndexSchedule}"/><h:selectOneMenu value="#{pc_AdvancedConfiguration.artifactBuilderMenu}"><f:selectItems value="#{pc_AdvancedConfiguration.timeValues}"/></h:selectOneMenu></h:panelGroup>
		<h:outputText value="Subscriptions every"/><h:panelGroup><h:inputText size="4" value="#{pc_AdvancedConfiguration.subscriptionIndexSchedule}"/><h:selectOneMenu value="#{pc_AdvancedConfiguration.subscriptionBuilderMenu}"><f:selectItems value="#{pc_AdvancedConfiguration.timeValues}"/></h:selectOneMenu></h:panelGroup>
		<h:outputText value="#{pc_AdvancedConfiguration.ramPackageName}"/><h:selectOneMenu value="#{pc_AdvancedConfiguration.ramLoggingLevel}"><f:selectItems value="#{pc_AdvancedConfiguration.debugLevels}"/></h:selectOneMenu>
		<h:outputText value="#{pc_AdvancedConfiguration.fsearchPackageName}"/><h:selectOneMenu value="#{pc_AdvancedConfiguration.fsearchLoggingLevel}"><f:selectItems value="#{pc_AdvancedConfiguration.debugLevels}"/></h:selectOneMenu>
		<h:outputText value="#{pc_AdvancedConfiguration.pagecodePackageName}"/><h:selectOneMenu value="#{pc_AdvancedConfiguration.pagecodeLoggingLevel}"><f:selectItems value="#{pc_AdvancedConfiguration.debugLevels}"/></h:selectOneMenu>
		<h:outputText value="Server log"/><h:outputText value="#{pc_AdvancedConfiguration.externalServerLogLocation}"/>
	</h:panelGrid>
	<h2>Custom policy governors</h2>
	<h:dataTable value="#{pc_AdvancedConfiguration.customValidators}" var="v">
		<h:column><h:outputText value="#{v}"/></h:column>
		<h:column><h:commandLink action="#{pc_AdvancedConfiguration.doDeleteCustomValidator}" value="Remove"><f:param name="removeClass" value="#{v}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:inputText id="addValidatorClass" size="60" value="#{pc_AdvancedConfiguration.newCustomValidatorClass}"/>
	<h:commandButton value="Add" action="#{pc_AdvancedConfiguration.doAddCustomValidator}"/>
	<h:commandButton value="Remove all" action="#{pc_AdvancedConfiguration.doDeleteCustomValidators}"/>
	<h:message for="addValidatorClass"/>
	<br/>
	<h:commandButton id="save" value="Save" action="#{pc_AdvancedConfiguration.doSaveConfiguration}"/>
	<h:commandButton value="Reset caches" action="#{pc_AdvancedConfiguration.doResetCaches}"/>
	<h:commandButton value="Export model (rammodel.zip)" action="#{pc_AdvancedConfiguration.doExportModel}"/>
</h:form>
<h:outputLink value="configuration.faces"><h:outputText value="Configuration"/></h:outputLink>
</body>
</html>
</f:view>
