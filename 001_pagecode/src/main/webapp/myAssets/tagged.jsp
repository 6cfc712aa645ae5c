<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_Tagged.taggedHeaderText}"/></title></head>
<body>
<h1><h:outputText value="#{pc_Tagged.taggedHeaderText}"/></h1>
<p><h:outputText value="#{pc_Tagged.taggedDescription}"/></p>
<h:dataTable value="#{pc_Tagged.taggedAssets}" var="a">
	<h:column><h:outputLink value="../assetDetail/generalDetails.faces"><f:param name="guid" value="#{a.id}"/><f:param name="v" value="#{a.version}"/><h:outputText value="#{a.name} [#{a.version}]"/></h:outputLink></h:column>
	<h:column><h:outputText value="#{a.stateDisplayName}" styleClass="#{a.stateStyleClass}"/></h:column>
</h:dataTable>
<p><h:outputText value="#{pc_Tagged.allTaggedDescription}"/></p>
<h:dataTable value="#{pc_Tagged.allTaggedAssets.assets}" var="a">
	<h:column><h:outputLink value="../assetDetail/generalDetails.faces"><f:param name="guid" value="#{a.id}"/><f:param name="v" value="#{a.version}"/><h:outputText value="#{a.name} [#{a.version}]"/></h:outputLink></h:column>
	<h:column><h:outputText value="#{a.groupStr}"/></h:column>
</h:dataTable>
</body>
</html>
</f:view>
