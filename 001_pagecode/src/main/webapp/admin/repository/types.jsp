<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Asset types</title></head>
<body>
<h1>Asset types (<h:outputText value="#{pc_Types.typeCount}"/>)</h1>
<h:messages/>
<h:form id="listForm">
	<h:dataTable value="#{pc_Types.typeList}" var="t" rows="#{pc_Types.rowsPerPage}">
		<h:column><h:outputText value="#{t.name}"/></h:column>
		<h:column><h:commandLink action="#{pc_Types.checkDeleteType}" value="Delete"><f:param name="atid" value="#{t.id}"/></h:commandLink></h:column>
	</h:dataTable>
</h:form>
<h:form id="deleteForm" rendered="#{pc_Types.deleteDialogVisible}">
	<h:outputText value="Review processes"/>
	<h:dataTable value="#{pc_Types.reviewDependencyNames}" var="r"><h:column><h:outputText value="#{r}"/></h:column></h:dataTable>
	<h:outputText value="Roles"/>
	<h:dataTable value="#{pc_Types.roleDependencies}" var="r"><h:column><h:outputText value="#{r.name}"/></h:column></h:dataTable>
	<h:commandLink value="Delete anyway" action="#{pc_Types.doRemoveType}"><f:param name="atid" value="#{pc_Types.assetType.id}"/></h:commandLink>
</h:form>
</body>
</html>
</f:view>
