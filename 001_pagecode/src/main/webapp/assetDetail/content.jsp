<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_Content.assetTitle}"/></title></head>
<body>
<h1><h:outputText value="#{pc_Content.assetTitle}"/></h1>
<p><h:outputText value="#{pc_Content.artifactCount}"/> artifacts, last updated <h:outputText value="#{pc_Content.lastUpdateDate}"/></p>
<h:dataTable value="#{view.attributes.artifacts}" var="a">
	<h:column><h:outputLink value="#{facesContext.externalContext.requestContextPath}/artifact/#{view.attributes.param1}/#{view.attributes.param2}#{a.path == '/' ? '' : a.path}/#{a.name}"><h:outputText value="#{a.path}/#{a.name}"/></h:outputLink></h:column>
</h:dataTable>
<h:dataTable value="#{view.attributes.containedAssets}" var="r">
	<h:column><h:outputLink value="generalDetails.faces"><f:param name="guid" value="#{r.assetId}"/><f:param name="v" value="#{r.assetVersion}"/><h:outputText value="#{r.name}"/></h:outputLink></h:column>
</h:dataTable>
</body>
</html>
</f:view>
