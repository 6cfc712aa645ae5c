<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Category schemas</title></head>
<body>
<h1>Category schemas (<h:outputText value="#{pc_Categories.categoryCount}"/>)</h1>
<h:messages/>
<h:form id="listForm">
	<h:dataTable value="#{pc_Categories.categoryEntries}" var="c" rows="#{pc_Categories.rowsPerPage}">
		<h:column><h:outputText value="#{c.schema.name}"/></h:column>
		<h:column><h:outputText value="#{c.schemaInstance.description.value}"/></h:column>
		<h:column><h:commandLink action="#{pc_Categories.checkDeleteAttribute}" value="Delete"><f:param name="suri" value="#{c.schema.URI}"/></h:commandLink></h:column>
	</h:dataTable>
</h:form>
<h:form id="deleteForm" rendered="#{pc_Categories.deleteDialogVisible}">
	<h:dataTable value="#{pc_Categories.typeDependencies}" var="t"><h:column><h:outputText value="#{t.name}"/></h:column></h:dataTable>
	<h:commandLink value="Remove it from these types and delete it" action="#{pc_Categories.doRemoveSchema}"><f:param name="suri" value="#{param.suri}"/></h:commandLink>
</h:form>
</body>
</html>
</f:view>
