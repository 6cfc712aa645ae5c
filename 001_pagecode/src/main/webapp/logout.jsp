<%@ page session="false" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<% if (request.getSession(false) != null) { request.getSession(false).invalidate(); } request.getSession(true); /* a new session keeps the state of this page */ %>
<f:view>
<html>
<head><title>Signed out</title></head>
<body>
<h1>You are signed out</h1>
<h:outputLink value="home.faces"><h:outputText value="Home"/></h:outputLink>
</body>
</html>
</f:view>
