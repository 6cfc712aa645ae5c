<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>WSRR connection</title></head>
<body>
<h1>WSRR connection of <h:outputText value="#{pc_WsrrConfiguration.selectedGroup.name}"/></h1>
<h:form id="createForm">
	<input type="hidden" name="gid" value="${param.gid}"/>
	<input type="hidden" name="dtid" value="${param.dtid}"/>
	<h:panelGrid columns="3">
		<h:outputLabel for="nameInput" value="Name"/>
		<h:inputText id="nameInput" value="#{pc_WsrrConfiguration.adminTeamConfigWorkingCopy.name}"/>
		<h:message for="nameInput"/>
		<h:outputLabel for="hostInput" value="Server URL"/>
		<h:inputText id="hostInput" value="#{pc_WsrrConfiguration.adminTeamConfigWorkingCopy.URL}"/>
		<h:message for="hostInput"/>
		<h:outputLabel for="userNameInput" value="User"/>
		<h:inputText id="userNameInput" value="#{pc_WsrrConfiguration.adminTeamConfigWorkingCopy.login}"/>
		<h:outputText value=""/>
		<h:outputLabel for="passwordInput" value="Password"/>
		<h:inputSecret id="passwordInput" value="#{pc_WsrrConfiguration.adminTeamConfigWorkingCopy.password}" redisplay="true"/>
		<h:outputText value=""/>
		<h:outputText value="Default owner"/>
		<h:outputText value="#{pc_WsrrConfiguration.defaultOwnerName}"/>
		<h:outputText value=""/>
	</h:panelGrid>
	<h2>Synchronization: <h:outputText value="#{pc_WsrrConfiguration.intervalText}"/></h2>
	<h:selectOneRadio id="intervalChoice" value="#{pc_WsrrConfiguration.intervalChoice}">
		<f:selectItem itemValue="0" itemLabel="Repeat every"/>
		<f:selectItem itemValue="1" itemLabel="At a time of day"/>
	</h:selectOneRadio>
	<h:inputText id="interval" value="#{pc_WsrrConfiguration.interval}" size="4"/>
	<h:selectOneMenu id="intervalMenu" value="#{pc_WsrrConfiguration.intervalMenu}"><f:selectItems value="#{pc_WsrrConfiguration.timeValues}"/></h:selectOneMenu>
	<h:selectOneMenu id="intDay" value="#{pc_WsrrConfiguration.intDay}"><f:selectItems value="#{pc_WsrrConfiguration.daysOfWeekValues}"/></h:selectOneMenu>
	<h:selectOneMenu id="intTime" value="#{pc_WsrrConfiguration.intTime}"><f:selectItems value="#{pc_WsrrConfiguration.hourValues}"/></h:selectOneMenu>
	<p><h:message id="validateConnection" for="validateConnection"/></p>
	<h:commandButton id="testConnection" value="Test connection" action="#{pc_WsrrConfiguration.doTestConnection}"/>
	<h:commandButton id="save" value="Save" action="#{pc_WsrrConfiguration.doUpdateRepo}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{pc_WsrrConfiguration.doCancel}" immediate="true"/>
</h:form>
</body>
</html>
</f:view>
