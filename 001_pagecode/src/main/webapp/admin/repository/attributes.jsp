<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title>Attributes</title></head>
<body>
<h1>Attributes (<h:outputText value="#{pc_Attributes.attributeCount}"/>)</h1>
<h:messages/>
<h:form id="listForm">
	<h:dataTable value="#{pc_Attributes.attributeList}" var="a" rows="#{pc_Attributes.rowsPerPage}">
		<h:column><h:outputText value="#{a.attribute.name}"/></h:column>
		<h:column><h:outputText value="#{a.attribute.description}"/></h:column>
		<h:column><h:dataTable value="#{a.attribute.validSettings}" var="v"><h:column><h:outputText value="#{v.name}"/></h:column></h:dataTable></h:column>
		<h:column><h:commandLink action="#{pc_Attributes.checkDeleteAttribute}" value="Delete"><f:param name="aid" value="#{a.id}"/></h:commandLink></h:column>
		<h:column><h:outputText value="row #{a.id}"/></h:column>
	</h:dataTable>
</h:form>
<h:form id="deleteForm" rendered="#{pc_Attributes.deleteDialogVisible}">
	<h:dataTable value="#{pc_Attributes.typeDependencies}" var="t"><h:column><h:outputText value="#{t.name}"/></h:column></h:dataTable>
	<h:commandLink value="Remove it from these types and delete it" action="#{pc_Attributes.doRemoveAttribute}"><f:param name="aid" value="#{param.aid}"/></h:commandLink>
</h:form>
<h:form id="createAttributeForm" onsubmit="for (var i = 0, n = 0; i < 3; i++) { var v = this.elements['value' + i]; if (v.value == '') v.disabled = true; else v.name = 'value' + n++; }">
	<h:panelGrid columns="2">
		<h:outputLabel for="edit" value="Row to edit (empty: new attribute)"/><h:inputText id="edit" value="#{pc_Attributes.attributeIdToEdit}"/>
		<h:outputLabel for="newAttributeName" value="Name"/><h:inputText id="newAttributeName" value="#{pc_Attributes.newAttributeName}" required="true"/>
		<h:outputLabel for="newAttributeDescription" value="Description"/><h:inputText id="newAttributeDescription" value="#{pc_Attributes.newAttributeDescription}"/>
		<h:outputLabel for="usePresetValues" value="Preset values" style="#{pc_Attributes.checkboxStyle}"/><h:selectBooleanCheckbox id="usePresetValues" value="#{pc_Attributes.usePresetValues}" style="#{pc_Attributes.checkboxStyle}"/>
		<h:outputLabel for="clearAttributeValues" value="Preset values on edit"/><h:selectOneMenu id="clearAttributeValues" value="#{pc_Attributes.clearAttributeValues}"><f:selectItem itemValue="false" itemLabel="Keep"/><f:selectItem itemValue="true" itemLabel="Clear"/></h:selectOneMenu>
		<h:outputText value="Values (value0, value1, ...)"/>
		<h:panelGroup>
			<input type="text" name="value0"/> <input type="text" name="value1"/> <input type="text" name="value2"/>
		</h:panelGroup>
	</h:panelGrid>
	<h:commandButton id="save" value="Save" action="#{pc_Attributes.doCreateNewAttribute}"/>
</h:form>
</body>
</html>
</f:view>
