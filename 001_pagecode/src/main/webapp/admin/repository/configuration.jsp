<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Repository configuration</title></head>
<body>
<h1>Repository configuration</h1>
<h:messages/>
<h:form id="configurationForm">
	<h:panelGrid columns="2">
		<h:outputText value="Software version"/><h:outputText value="#{pc_Configuration.softwareVersion}"/>
		<h:outputText value="Database version"/><h:outputText value="#{pc_Configuration.dbVersion}"/>
		<h:outputLabel for="serverPath" value="Server path"/><h:panelGroup><h:inputText id="serverPath" size="60" value="#{pc_Configuration.currentServerPath}"/><h:outputText value=" #{pc_Configuration.suggestedServerPathString}"/></h:panelGroup>
		<h:outputLabel for="wsPath" value="Web services path"/><h:panelGroup><h:inputText id="wsPath" size="60" value="#{pc_Configuration.webServicesPath}"/><h:outputText value=" #{pc_Configuration.suggestedWebServicesPathString}"/></h:panelGroup>
		<h:outputLabel for="docPath" value="Help path"/><h:panelGroup><h:inputText id="docPath" size="60" value="#{pc_Configuration.docPath}"/><h:outputText value=" #{pc_Configuration.suggestedDocPathString}"/></h:panelGroup>
		<h:outputLabel for="abdPath" value="Process path"/><h:panelGroup><h:inputText id="abdPath" size="60" value="#{pc_Configuration.abdPath}"/><h:outputText value=" #{pc_Configuration.suggestedAbdPath}"/></h:panelGroup>
		<h:outputLabel for="mailServer" value="Mail server"/><h:inputText id="mailServer" value="#{pc_Configuration.mailServer}"/>
		<h:outputLabel for="adminEmail" value="Administrator e-mail"/><h:inputText id="adminEmail" value="#{pc_Configuration.administratorEmailAddress}"/>
		<h:outputLabel for="returnEmail" value="Return e-mail"/><h:inputText id="returnEmail" value="#{pc_Configuration.emailReturnAddress}"/>
		<h:outputLabel for="returnName" value="Return name"/><h:inputText id="returnName" value="#{pc_Configuration.emailReturnName}"/>
		<h:outputLabel for="localFolder" value="Local folder"/><h:inputText id="localFolder" size="60" value="#{pc_Configuration.ramLocalFolder}"/>
		<h:outputLabel for="persistFolder" value="Persistence folder"/><h:inputText id="persistFolder" size="60" value="#{pc_Configuration.ramPersistFolder}"/>
		<h:outputLabel for="persistType" value="Storage"/><h:selectOneMenu id="persistType" value="#{pc_Configuration.selectedPersistType}"><f:selectItems value="#{pc_Configuration.persistTypes}"/></h:selectOneMenu>
		<h:outputLabel for="customOn" value="Custom user registry"/><h:selectBooleanCheckbox id="customOn" value="#{pc_Configuration.ramCustomUserSet}"/>
		<h:outputLabel for="customClass" value="Custom user registry class"/><h:inputText id="customClass" size="60" value="#{pc_Configuration.ramCustomUserInfoClass}"/>
		<h:outputLabel for="customAdmin" value="Custom registry administrator"/><h:inputText id="customAdmin" value="#{pc_Configuration.ramCustomAdminUserID}"/>
		<h:outputText value="Metrics index: #{pc_Configuration.metricsIntervalText}"/>
		<h:panelGroup>
			<h:selectOneRadio value="#{pc_Configuration.metricIntervalChoice}"><f:selectItem itemValue="0" itemLabel="Every"/><f:selectItem itemValue="1" itemLabel="At"/></h:selectOneRadio>
			<h:inputText size="4" value="#{pc_Configuration.metricIndexInterval}"/>
			<h:selectOneMenu value="#{pc_Configuration.metricIndexMenu}"><f:selectItems value="#{pc_Configuration.timeValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.metricIntDay}"><f:selectItems value="#{pc_Configuration.daysOfWeekValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.metricIntTime}"><f:selectItems value="#{pc_Configuration.hourValues}"/></h:selectOneMenu>
		</h:panelGroup>
		<h:outputText value="Subscriptions: #{pc_Configuration.subscriptionIntervalText}"/>
		<h:panelGroup>
			<h:selectOneRadio value="#{pc_Configuration.subscriptionIntervalChoice}"><f:selectItem itemValue="0" itemLabel="Every"/><f:selectItem itemValue="1" itemLabel="At"/></h:selectOneRadio>
			<h:inputText size="4" value="#{pc_Configuration.subscriptionInterval}"/>
			<h:selectOneMenu value="#{pc_Configuration.subscriptionMenu}"><f:selectItems value="#{pc_Configuration.timeValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.subscriptionIntDay}"><f:selectItems value="#{pc_Configuration.daysOfWeekValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.subscriptionIntTime}"><f:selectItems value="#{pc_Configuration.hourValues}"/></h:selectOneMenu>
		</h:panelGroup>
		<h:outputText value="User information: #{pc_Configuration.configTimerIntervalText}"/>
		<h:panelGroup>
			<h:selectOneRadio value="#{pc_Configuration.userInfoIntervalChoice}"><f:selectItem itemValue="0" itemLabel="Every"/><f:selectItem itemValue="1" itemLabel="At"/></h:selectOneRadio>
			<h:inputText size="4" value="#{pc_Configuration.userInfoInterval}"/>
			<h:selectOneMenu value="#{pc_Configuration.userInfoMenu}"><f:selectItems value="#{pc_Configuration.timeValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.userInfoIntDay}"><f:selectItems value="#{pc_Configuration.daysOfWeekValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.userInfoIntTime}"><f:selectItems value="#{pc_Configuration.hourValues}"/></h:selectOneMenu>
		</h:panelGroup>
		<h:outputText value="Review notification: #{pc_Configuration.reviewNotificationIntervalText}"/>
		<h:panelGroup>
			<h:selectOneRadio value="#{pc_Configuration.reviewNotificationIntervalChoice}"><f:selectItem itemValue="0" itemLabel="Every"/><f:selectItem itemValue="1" itemLabel="At"/></h:selectOneRadio>
			<h:inputText size="4" value="#{pc_Configuration.reviewNotificationInterval}"/>
			<h:selectOneMenu value="#{pc_Configuration.reviewNotificationMenu}"><f:selectItems value="#{pc_Configuration.timeValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.reviewNotificationIntDay}"><f:selectItems value="#{pc_Configuration.daysOfWeekValues}"/></h:selectOneMenu>
			<h:selectOneMenu value="#{pc_Configuration.reviewNotificationIntTime}"><f:selectItems value="#{pc_Configuration.hourValues}"/></h:selectOneMenu>
		</h:panelGroup>
		<h:outputLabel for="initPort" value="Remote process ports"/><h:panelGroup><h:inputText id="initPort" size="6" value="#{pc_Configuration.remoteProcessInitPort}"><f:validateLongRange minimum="1" maximum="65525"/></h:inputText><h:outputText value=" to #{pc_Configuration.remoteProcessEndingPort}"/></h:panelGroup>
		<h:outputLabel for="dbUser" value="Database user"/><h:inputText id="dbUser" value="#{pc_Configuration.dbUser}"/>
		<h:outputLabel for="dbPassword" value="Database password"/><h:inputSecret id="dbPassword" value="#{pc_Configuration.dbPassword}"/>
		<h:outputLabel for="jreStyle" value="Problem-tracking JRE"/><h:selectOneRadio id="jreStyle" value="#{pc_Configuration.CQJREStyle}"><f:selectItem itemValue="0" itemLabel="None"/><f:selectItem itemValue="1" itemLabel="Path"/><f:selectItem itemValue="2" itemLabel="JNDI variable"/></h:selectOneRadio>
		<h:outputLabel for="jreLocation" value="JRE path"/><h:inputText id="jreLocation" value="#{pc_Configuration.CQJRELocation}"/>
		<h:outputLabel for="jndiVar" value="JNDI variable"/><h:panelGroup><h:inputText id="jndiVar" value="#{pc_Configuration.CQJNDIVarName}"/><h:dataTable value="#{pc_Configuration.JNDIVariableMessage}" var="m"><h:column><h:outputText value="#{m.summary}"/></h:column></h:dataTable></h:panelGroup>
		<h:outputLabel for="license" value="Licence"/><h:inputText id="license" size="60" value="#{pc_Configuration.ramLicenseInfo}"/>
		<h:outputText value="Search indexes"/><h:dataTable value="#{pc_Configuration.indexStatementMessage}" var="m" rendered="#{!pc_Configuration.indexPresent}"><h:column><h:outputText value="#{m.summary}"/></h:column></h:dataTable>
	</h:panelGrid>
	<h:commandButton id="save" value="Save" action="#{pc_Configuration.doSaveConfiguration}"/>
</h:form>
<h:form id="userClassForm">
	<h2>Custom user registry settings</h2>
	<h:dataTable value="#{pc_Configuration.classConfiguration}" var="c">
		<h:column><h:outputText value="#{c.configInfo.key}"/></h:column>
		<h:column><h:inputText value="#{c.value}"/></h:column>
	</h:dataTable>
	<h:commandButton value="Save registry settings" action="#{pc_Configuration.doUpdateCustomUserClassConfiguration}"/>
</h:form>
<h:form id="wsrrForm">
	<h2>WSRR connections (<h:outputText value="#{pc_Configuration.WSRRReposCount}"/>)</h2>
	<h:dataTable value="#{pc_Configuration.WSRRRepoTableEntries}" var="w">
		<h:column><h:selectBooleanCheckbox value="#{w.selected}"/></h:column>
		<h:column><h:outputText value="#{w.config.name}"/></h:column>
		<h:column><h:outputLink value="#{w.editURL}"><h:outputText value="Edit"/><f:param name="gid" value="#{w.config.teamId}"/><f:param name="dtid" value="#{w.config.id}"/></h:outputLink></h:column>
		<h:column><h:commandLink action="#{pc_Configuration.doDeleteWSRRConnection}" value="Delete"><f:param name="dtid" value="#{w.config.id}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:dataTable value="#{pc_Configuration.repositoryGroups}" var="g">
		<h:column><h:commandLink action="#{pc_Configuration.doAddConnectionAction}" value="Add a connection of #{g.name}"><f:param name="gid" value="#{g.id}"/></h:commandLink></h:column>
	</h:dataTable>
	<h:commandButton value="Delete selected" action="#{pc_Configuration.doDeleteWSRRConnections}"/>
</h:form>
<h:outputLink value="advancedConfiguration.faces"><h:outputText value="Advanced configuration"/></h:outputLink>
<h:outputLink value="../../home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
