<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{pc_Success.publishTitleName}"/></title></head>
<body>
<h1><h:outputText value="#{pc_Success.publishTitleName}"/></h1>
<h:messages/>
<p><h:outputText value="#{pc_Success.displayMessage}"/></p>
<p><h:outputLink value="../assetDetail/generalDetails.faces"><f:param name="guid" value="#{pc_Success.guid}"/><f:param name="v" value="#{pc_Success.version}"/><h:outputText value="#{pc_Success.linkName}"/></h:outputLink></p>
<h2><h:outputText value="#{pc_Success.numberOfRelatedAssets}"/> related assets, sorted by <h:outputText value="#{pc_Success.headerSorted}"/></h2>
<h:form id="related">
	<input type="hidden" name="guid" value="${param.guid}"/>
	<input type="hidden" name="v" value="${param.v}"/>
	<input type="hidden" name="name" value="${param.name}"/>
	<h:dataTable id="relatedAssets" value="#{pc_Success.relatedAssetsEntries}" var="r">
		<h:column><h:outputText value="#{r.name}"/></h:column>
		<h:column><h:outputText value="#{r.assetVersion}"/></h:column>
		<h:column><h:outputText value="#{r.assetStateDisplayName}" styleClass="#{r.assetStateStyleClass}"/></h:column>
		<h:column><h:outputText value="#{r.groupStr}"/></h:column>
		<h:column><h:outputText value="#{r.typeStr}"/></h:column>
		<h:column><h:commandLink id="publish" value="#{r.publishStatus}" action="#{r.doPublishAsset}" rendered="#{r.publishAllowed}"/></h:column>
	</h:dataTable>
</h:form>
</body>
</html>
</f:view>
