<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Related assets</title></head>
<body>
<h1>Related assets of <h:outputText value="#{submitAssetHandler.submitAssetInfo.name}"/></h1>
<h:messages/>
<h:form id="relationships">
	<h:inputHidden id="hiddenURL" value="#{submitAssetHandler.hiddenURL}"/>
	<h:inputHidden id="sortText" value="#{submitAssetHandler.submitAssetRelationship.sortText}"/>
	<p>Find assets: <h:inputText id="searchText" value="#{submitAssetHandler.submitAssetRelationship.searchText}"/>
	<h:commandButton id="search" value="Search" action="#{submitAssetHandler.submitAssetRelationship.search}"/></p>
	<h:dataTable id="results" value="#{submitAssetHandler.submitAssetRelationship.searchResults}" var="r">
		<h:column><h:selectBooleanCheckbox value="#{r.selected}"/></h:column>
		<h:column><h:outputText value="#{r.name} [#{r.version}] #{r.typeStr}"/></h:column>
	</h:dataTable>
	<h:commandButton id="relate" value="Relate selected" action="#{submitAssetHandler.submitAssetRelationship.createRelationships}"/>
	<h:dataTable id="related" value="#{submitAssetHandler.submitAssetRelationship.relatedAssetTableEntries}" var="e">
		<h:column><h:selectBooleanCheckbox value="#{e.selected}"/></h:column>
		<h:column><h:outputText value="#{e.name} [#{e.assetVersion}] #{e.assetType}"/></h:column>
		<h:column><h:selectOneMenu value="#{e.relationshipDisplayName}"><f:selectItems value="#{e.relationshipTypes}"/></h:selectOneMenu></h:column>
	</h:dataTable>
	<h:commandButton id="remove" value="Remove selected" action="#{submitAssetHandler.submitAssetRelationship.removeRelatedAssets}"/>
	<h:dataTable id="constraints" value="#{submitAssetHandler.submitAssetRelationship.constraintsTableEntries}" var="c">
		<h:column><h:outputText value="#{c.count}#{c.countTypeName} #{c.relationshipDisplayName} #{c.requiredAssetTypeName}"/></h:column>
	</h:dataTable>
	<h:commandButton id="back" value="Back" action="#{submitAssetHandler.submitAssetRelationship.doBackAction}"/>
	<h:commandButton id="next" value="Next" action="#{submitAssetHandler.submitAssetRelationship.doNextAction}"/>
	<h:commandButton id="finish" value="Finish" action="#{submitAssetHandler.submitAssetRelationship.doFinishAction}"/>
</h:form>
</body>
</html>
</f:view>
