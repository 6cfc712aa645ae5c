<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Sign in</title></head>
<body>
<h1>Sign in</h1>
<h:outputText value="The user ID or password is not valid." rendered="#{param.failed == 'true'}"/>
<form method="post" action="j_security_check">
	<label>User ID <input type="text" name="j_username"/></label>
	<label>Password <input type="password" name="j_password"/></label>
	<input type="submit" value="Sign in"/>
</form>
</body>
</html>
</f:view>
