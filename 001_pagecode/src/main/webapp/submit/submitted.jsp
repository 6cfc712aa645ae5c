<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Asset stored</title></head>
<body>
<h1>Stored <h:outputText value="#{submitAssetHandler.submittedAsset.name} [#{submitAssetHandler.submittedAsset.version}]"/></h1>
<h:outputLink value="../assetDetail/generalDetails.faces"><f:param name="guid" value="#{submitAssetHandler.submittedAsset.id}"/><f:param name="v" value="#{submitAssetHandler.submittedAsset.version}"/><h:outputText value="Asset details"/></h:outputLink>
</body>
</html>
</f:view>
