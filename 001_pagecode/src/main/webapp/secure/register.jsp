<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Register</title></head>
<body>
<h1>Register</h1>
<h:messages/>
<h:form id="register" prependId="false">
	<h:inputHidden id="origin" value="#{pc_Register.originPage}"/>
	<%@ include file="/includes/preferences.jspf" %>
	<h:commandButton id="doRegister" value="Register" action="#{pc_Register.doRegister}"/>
	<h:commandButton id="cancel" value="Cancel" action="#{pc_Register.doCancel}" immediate="true"/>
</h:form>
</body>
</html>
</f:view>
