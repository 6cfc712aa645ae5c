<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>WSRR connection</title></head>
<body>
<h1>WSRR connection of <h:outputText value="#{pc_EditWSRRRepo.selectedGroup.name}"/></h1>
<h:form id="createForm">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<input type="hidden" name="dtid" value="${param.dtid}"/>
	<h:panelGrid columns="3">
		<h:outputLabel for="nameInput" value="Name"/>
		<h:inputText id="nameInput" value="#{pc_EditWSRRRepo.adminTeamConfigWorkingCopy.name}"/>
		<h:message for="nameInput"/>
		<h:outputLabel for="hostInput" value="Server URL"/>
		<h:inputText id="hostInput" value="#{pc_EditWSRRRepo.adminTeamConfigWorkingCopy.URL}"/>
		<h:message for="hostInput"/>
		<h:outputLabel for="userNameInput" value="User"/>
		<h:inputText id="userNameInput" value="#{pc_EditWSRRRepo.adminTeamConfigWorkingCopy.login}"/>
		<h:outputText value=""/>
		<h:outputLabel for="passwordInput" value="Password"/>
		<h:inputSecret id="passwordInput" value="#{pc_EditWSRRRepo.adminTeamConfigWorkingCopy.password}" redisplay="true"/>
		<h:outputText value=""/>
		<h:outputText value="Default owner"/>
		<h:outputText value="#{pc_EditWSRRRepo.defaultOwnerName}"/>
		<h:outputText value=""/>
	</h:panelGrid>
	<h2>Synchronization: <h:outputText value="#{pc_EditWSRRRepo.intervalText}"/></h2>
	<h:selectOneRadio id="intervalChoice" value="#{pc_EditWSRRRepo.intervalChoice}">
		<f:selectItem itemValue="0" itemLabel="Repeat every"/>
		<f:selectItem itemValue="1" itemLabel="At a time of day"/>
	</h:selectOneRadio>
	<h:inputText id="interval" value="#{pc_EditWSRRRepo.interval}" size="4"/>
	<h:selectOneMenu id="intervalMenu" value="#{pc_EditWSRRRepo.intervalMenu}"><f:selectItems value="#{pc_EditWSRRRepo.timeValues}"/></h:selectOneMenu>
	<h:selectOneMenu id="intDay" value="#{pc_EditWSRRRepo.intDay}"><f:selectItems value="#{pc_EditWSRRRepo.daysOfWeekValues}"/></h:selectOneMenu>
	<h:selectOneMenu id="intTime" value="#{pc_EditWSRRRepo.intTime}"><f:selectItems value="#{pc_EditWSRRRepo.hourValues}"/></h:selectOneMenu>
	<p><h:message id="validateConnection" for="validateConnection"/></p>
	<h:commandButton id="testConnection" value="Test connection" action="#{pc_EditWSRRRepo.doTestConnection}"/>
	<h:commandButton id="save" value="Save" action="#{pc_EditWSRRRepo.doUpdateRepo}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{pc_EditWSRRRepo.doCancel}" immediate="true"/>
</h:form>
</body>
</html>
</f:view>
