<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Download</title></head>
<body>
<h1><h:outputText value="#{pc_DownloadRelated.asset.name} [#{pc_DownloadRelated.asset.version}]"/></h1>
<h:messages/>
<h:form id="download">
	<input type="hidden" name="guid" value="<h:outputText value="#{param.guid}"/>"/><input type="hidden" name="v" value="<h:outputText value="#{param.v}"/>"/>
	<h:commandButton id="downloadAsset" value="Download" action="#{pc_DownloadRelated.doDownloadAction}"/>
	<h:dataTable value="#{pc_DownloadRelated.relatedAssets}" var="r">
		<h:column><h:outputText value="#{r.relationship}: #{r.asset.name} [#{r.asset.assetVersion}]"/></h:column>
		<h:column><h:commandLink value="Download" action="#{pc_DownloadRelated.doDownloadRelatedAction}"><f:param name="relatedGuid" value="#{r.asset.assetId}"/><f:param name="relatedV" value="#{r.asset.assetVersion}"/></h:commandLink></h:column>
	</h:dataTable>
</h:form>
</body>
</html>
</f:view>
