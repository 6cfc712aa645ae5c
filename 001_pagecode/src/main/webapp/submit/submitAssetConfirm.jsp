<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Confirm</title></head>
<body>
<h1><h:outputText value="#{submitAssetHandler.submitAssetInfo.name} [#{submitAssetHandler.submitAssetInfo.version}]"/></h1>
<h:messages/>
<p><h:outputText value="#{submitAssetHandler.submitAssetInfo.description}"/></p>
<h:dataTable value="#{submitAssetHandler.submitAssetFile.artifacts}" var="a">
	<h:column><h:outputText value="#{a.path}/#{a.name}"/></h:column>
</h:dataTable>
<h:dataTable value="#{submitAssetHandler.submitAssetRelationship.confirmedRelationships}" var="r">
	<h:column><h:outputText value="#{r.relationshipDisplayName}"/></h:column>
	<h:column><h:dataTable value="#{r.assets}" var="n"><h:column><h:outputText value="#{n}"/></h:column></h:dataTable></h:column>
</h:dataTable>
<h:form id="confirm">
	<h:commandButton id="back" value="Back" action="back"/>
	<h:commandButton id="finish" value="Finish" action="#{submitAssetHandler.doFinishAction}"/>
</h:form>
</body>
</html>
</f:view>
