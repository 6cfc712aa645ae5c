<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>User profile</title></head>
<body>
<h1><h:outputText value="#{pc_UserDetail.displayName}"/> (<h:outputText value="#{pc_UserDetail.userId}"/>)</h1>
<h:graphicImage value="#{pc_UserDetail.userImage}" rendered="#{pc_UserDetail.userImage != null}"/>
<p><h:outputText value="#{pc_UserDetail.title}"/> <h:outputText value="#{pc_UserDetail.location}"/></p>
<p><h:graphicImage value="/#{pc_UserDetail.onlineStatusImage}"/> <h:outputText value="#{pc_UserDetail.onlineStatus}"/></p>
<p>Local time: <h:outputText value="#{pc_UserDetail.localTime}"><f:convertDateTime type="time"/></h:outputText> (<h:outputText value="#{pc_UserDetail.localTimeZoneOffset}"/>)</p>
<h:dataTable id="contactInfo" value="#{pc_UserDetail.contactInfo}" var="c">
	<h:column><h:outputText value="#{c.name}"/></h:column>
	<h:column><h:outputText value="#{c.value}"/></h:column>
</h:dataTable>
<h:outputLink value="myAssets/userPreferences.faces" rendered="#{pc_UserDetail.allowEdit}"><h:outputText value="Edit my profile"/></h:outputLink>
<h2>Recently updated assets</h2>
<h:dataTable id="userAssets" value="#{pc_UserDetail.userAssets}" var="a">
	<h:column><h:outputText value="#{a.name}"/></h:column>
	<h:column><h:outputText value="#{a.version}"/></h:column>
	<h:column><h:outputText value="#{a.stateDisplayName}"/></h:column>
</h:dataTable>
</body>
</html>
</f:view>
