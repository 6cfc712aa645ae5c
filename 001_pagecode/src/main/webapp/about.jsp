<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>About the Asset Repository</title></head>
<body>
<h1>About the Asset Repository</h1>
<p>A repository of reusable assets: submit, find, review and govern them in communities.</p>
<h:outputLink value="home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
