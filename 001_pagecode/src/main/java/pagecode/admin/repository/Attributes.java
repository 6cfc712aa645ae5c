package pagecode.admin.repository;

import com.ibm.faces.component.UIDataIterator;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;

import pagecode.PageCodeBase;

/**
 * Contains the logic for editing attributes.
 *
 */
public class Attributes extends PageCodeBase {

	/**
	 * This class is used to wrap the RAM attribute with its row id.
	 *
	 */
	public class AttributeWrapper {
		private AssetTypeManager.Attribute attribute;
		/**
		 * Row index of the attribute in the name-sorted list. It changes whenever that list is
		 * rebuilt, so an id only resolves against the current order.
		 */
		private int id;

		public AttributeWrapper(AssetTypeManager.Attribute attribute, int id) {
			this.attribute = attribute;
			this.id = id;
		}

		/**
		 * @return Returns the id.
		 */
		public int getId() {
			return this.id;
		}

		/**
		 * @return Returns the attribute.
		 */
		public AssetTypeManager.Attribute getAttribute() {
			return this.attribute;
		}
	}

	/**
	 * Kept as a string holding "true" or "false" rather than a boolean.
	 */
	private String clearAttributeValues = Boolean.FALSE.toString();

	/**
	 * @return the clearAttributeValues
	 */
	public String getClearAttributeValues() {
		return this.clearAttributeValues;
	}

	/**
	 * @param clearAttributeValues the clearAttributeValues to set
	 */
	public void setClearAttributeValues(String clearAttributeValues) {
		this.clearAttributeValues = clearAttributeValues;
	}

	/**
	 * Value set panel is displayed only on the edit attribute page when the
	 * attribute is restricted.
	 */
	public String getValuePanelStyle(){
		if(isEditAttribute() && this.getAttribute().isRestricted()){
			return "display: block";
		}
		return "display: none";
	}

	/**
	 * Use pre-set values checkbox is only displayed if it is create a new attribute page.
	 */
	public String getCheckboxStyle(){
		if(isEditAttribute()){
			return "display: none";
		}
		return "display: block";
	}

	private boolean usePresetValues = false;


	/**
	 * On the edit page this follows the attribute's restricted flag, and any value set through the
	 * setter is ignored.
	 */
	public boolean getUsePresetValues(){
		if(isEditAttribute()){
			return this.getAttribute().isRestricted();

		}
		return usePresetValues;
	}

	public void setUsePresetValues(boolean usePresetValues){
		this.usePresetValues = usePresetValues;
	}


	private boolean dialogVisisble = false;
	private String attIdToEdit;
	private AssetTypeManager.Attribute attribute;
	private List typeDeps;


	/**
	 * @return Returns whether the delete dialog should be visible or not.
	 */
	public boolean isDeleteDialogVisible() {
		// A warning queued for the delete dialog keeps it open even after the flag has been reset.
		return this.dialogVisisble || getFacesContext().getMessages("deleteForm:deleteDialog").hasNext();
	}

	/**
	 * Control the visibility of the delete dialog.
	 *
	 * @param showing
	 */
	public void setDeleteDialogVisible(final boolean showing) {
		this.dialogVisisble = showing;
	}


	/**
	 * Returns the id of the attribute we want to edit.
	 */
	public String getAttributeIdToEdit() {
		return this.attIdToEdit;
	}

	/**
	 * Sets the id of the attribute we want to edit.
	 */
	public void setAttributeIdToEdit(String attIdToEdit) {
		this.attIdToEdit = attIdToEdit;
	}


	/**
	 * @return Returns the attribute related to <code>aid</code> parameter
	 *         if present in the URL.
	 */
	public AssetTypeManager.Attribute getAttribute() {
		// Cached for the bean's lifetime. The "aid" context value takes precedence over
		// attIdToEdit.
		if (null == this.attribute) {
			String idString = getRAMContext("aid");

			if(null == idString || idString.trim().length() == 0){
				idString = getAttributeIdToEdit();
			}

			if (null == idString || idString.trim().length() == 0) {
				return null;
			}

			// Throws NumberFormatException on a non-numeric id. If no row matches, the field stays
			// null and the search runs again on the next call.
			int id = Integer.parseInt(idString);
			AttributeWrapper[] attributes = getAttributeList();
			for (int i = 0; i < attributes.length; i++) {
				if (attributes[i].getId() == id) {
					this.attribute = attributes[i].getAttribute();
					break;
				}
			}
		}
		return this.attribute;
	}

	/**
	 * Return the infopop ID for the Edit v Create dialog.
	 */
	public String getEditCreateDialogInfopopId() {
		if ( this.isEditAttribute() ) {
			return "raac0041";
		} else {
			return "raca0001";
		}
	}

	/**
	 * Lists each asset type with a constraint naming this attribute's URI. The result is cached,
	 * and null is returned while no attribute is selected.
	 */
	public List getTypeDependencies() {
		if (null == this.typeDeps) {
			if (null == getAttribute()) {
				return null;
			}

			AssetType type;
			Iterator types = AssetTypeManager.getInstance().getAssetTypes().iterator();
			this.typeDeps = new ArrayList();
			while (types.hasNext()) {
				type = (AssetType) types.next();
				boolean found = false;
				Iterator groupings = type.getGroupings().iterator();
				// The found flag stops the scan at the first matching constraint, so a type is
				// added at most once.
				while (groupings.hasNext() && !found) {
					Object obj = groupings.next();
					if (obj instanceof AttributeGrouping) {
						AttributeGrouping grouping = (AttributeGrouping) obj;
						Iterator constraints = grouping.getConstraints().iterator();
						while (constraints.hasNext() && !found) {
							AttributeConstraint constraint = (AttributeConstraint) constraints.next();
							if (constraint.getAttributeName().equals(getAttribute().getUriString())) {
								this.typeDeps.add(type);
								found = true;
							}
						}
					}
				}
			}
		}
		return this.typeDeps;
	}

	private List newAttributeValues;

	/**
	 * @return the newAttributeValues
	 */
	public List getNewAttributeValues() {
		if (null == this.newAttributeValues) {
			this.newAttributeValues = new ArrayList();
			// Collects the request parameters value0, value1, ... in order until the first missing
			// index. With value0, value1 and value3 present, only two values are taken.
			String value= (String) getFacesContext().getExternalContext().getRequestParameterMap().get(new StringBuffer("value").append(this.newAttributeValues.size()).toString());
			while(null != value){
				this.newAttributeValues.add(value);
				value = (String) getFacesContext().getExternalContext().getRequestParameterMap().get(new StringBuffer("value").append(this.newAttributeValues.size()).toString());
			}
		}
		return this.newAttributeValues;
	}

	private AttributeWrapper[] attributeList;

	/**
	 * @return the attributeList
	 */
	public AttributeWrapper[] getAttributeList() {
		if (null == this.attributeList) {
			AssetTypeManager.Attribute[] temp = AssetTypeManager.getInstance().getAttributes();
			// Sorted by the locale collator so that row ids follow the displayed name order.
			Arrays.sort(temp, new java.util.Comparator() {
				Collator c;
				{c = Collator.getInstance(getLocale());}

				public int compare(Object o1, Object o2){
					return c.compare(((AssetTypeManager.Attribute) o1).getName(), ((AssetTypeManager.Attribute) o2).getName());
				}
			});
			// Each wrapper's id equals its array index.
			this.attributeList = new AttributeWrapper[temp.length];
			for (int i = 0; i < temp.length; i++) {
				this.attributeList[i] = new AttributeWrapper(temp[i], i);
			}
		}
		return this.attributeList;
	}

	/**
	 * Get the number of rows per table page
	 */
	public int getRowsPerPage() {
		return 25;
	}

	/**
	 * Returns count of attributes in repository
	 */
	public int getAttributeCount() {
		return getAttributeList().length;
	}


	/**
	 * If the attribute cannot be deleted show the error dialog
	 */
	public String checkDeleteAttribute() throws AssetNotFoundException{
		// Without a selected attribute nothing is checked or deleted.
		if (null == getAttribute()) {
			return "";
		}
		if(!this.getTypeDependencies().isEmpty()){
			String msg = MessageFormat.format(WebMessages.getString("errorMessage_type_dependencies_exist"),this.getAttribute().getName());
			getFacesContext().addMessage("deleteForm:deleteDialog", new FacesMessage(FacesMessage.SEVERITY_WARN, msg,null));
			this.setDeleteDialogVisible(true);
		}else{
			doRemoveAttribute();
		}
		return "";
	}

	/**
	 * Strips the attribute's constraint from every dependent type and saves only the types that
	 * changed, then deletes the attribute. Only the first matching constraint per type is removed.
	 */
	public String doRemoveAttribute() {
		AssetType type;
		Iterator types = getTypeDependencies().iterator();

		while (types.hasNext()) {
			type = (AssetType) types.next();
			boolean found = false;
			Iterator groupings = type.getGroupings().iterator();
			while (groupings.hasNext() && !found) {
				Object obj = groupings.next();
				if (obj instanceof AttributeGrouping) {
					AttributeGrouping grouping = (AttributeGrouping) obj;
					Iterator constraints = grouping.getConstraints().iterator();
					while (constraints.hasNext() && !found) {
						AttributeConstraint constraint = (AttributeConstraint) constraints.next();
						if (constraint.getAttributeName().equals(getAttribute().getUriString())) {
							constraints.remove();
							// A grouping left with no constraints is removed as well.
							if (grouping.getConstraints().isEmpty()) {
								groupings.remove();
							}
							found = true;
						}
					}
				}
			}
			if (found) {
				AssetTypeManager.getInstance().updateAssetTypes(new AssetType[]{type}, getRAMUser());
			}
		}
		if (null != getAttribute()) {
			AssetTypeManager.getInstance().deleteAttributes(new AssetTypeManager.Attribute[]{getAttribute()}, getRAMUser());
			// Both caches are cleared so the next access reloads the attribute and reassigns row
			// ids.
			this.attribute = null;
			this.attributeList = null;
		}

		return null;
	}

	public String doEditAttribute() {
		if (isValidAttribute(getNewAttributeName())) {
			AssetTypeManager.Attribute attribute = getAttribute();
			AssetTypeManager typeManager = AssetTypeManager.getInstance();

			if(!getNewAttributeValues().isEmpty()){
				String[] newValues = (String[])getNewAttributeValues().toArray(new String[getNewAttributeValues().size()]);
				// The old value set is read before the update and then deleted, and the posted
				// values replace it.
				AssetTypeManager.Attribute[] oldValues = attribute.getValidSettings();

				typeManager.updateAttribute(attribute, getNewAttributeName(), getNewAttributeDescription(), Boolean.FALSE, getRAMUser());

				typeManager.deleteAttributes(oldValues, getRAMUser());
				typeManager.addAttributeSettings(attribute, newValues, null, getRAMUser());
			}else{
				typeManager.updateAttribute(attribute, getNewAttributeName(), getNewAttributeDescription(), Boolean.FALSE, getRAMUser());
				if (Boolean.valueOf(getClearAttributeValues()).booleanValue()) {
					typeManager.deleteAttributes(attribute.getValidSettings(), getRAMUser());
				}
			}
			// Forces the list to reload and the form fields to reset after a successful change.
			this.attributeList = null;
			this.setNewAttributeDescription(null);
			this.setNewAttributeName(null);
			this.setUsePresetValues(false);
		}
		return "";
	}

	/**
	 * Checks that there is no other attribute with the same name (ignoring case)
	 * already defined. If the name is taken then an error message is
	 * added to FacesContext.
	 * @param name
	 * @return True if the name is valid, false otherwise
	 */
	private boolean isValidAttribute(String name) {
		for(int i=0;i<getAttributeList().length;i++){
			AttributeWrapper aw = getAttributeList()[i];
			AssetTypeManager.Attribute attr = aw.getAttribute();
			// The identity check skips the attribute being edited, so it may keep its own name.
			// The name match ignores case.
			if (getAttribute()!=attr && attr.getName().toLowerCase().equals(name.toLowerCase())) {
				getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
						MessageFormat.format(WebMessages.getString("form_admin_category_attribute_exists"),name),null));
				return false;
			}
		}
		return true;
	}


	private UIDataIterator attributeValuesIterator;
	/**
	 * @return the attributeValuesIterator
	 */
	public UIDataIterator getAttributeValuesIterator() {
		return this.attributeValuesIterator;
	}

	/**
	 * @param attributeValuesIterator the attributeValuesIterator to set
	 */
	public void setAttributeValuesIterator(UIDataIterator attributeValuesIterator) {
		this.attributeValuesIterator = attributeValuesIterator;
	}

	/**
	 * Dictates whether a comma should be rendered after the value in the dataIterator.
	 */
	public boolean isRenderComma() {
        // Row indexes start at 0, so every value except the last one gets a comma.
        if( getAttributeValuesIterator().getIndex() <
            (getAttributeValuesIterator().getRowCount()-1) ){

            return true;
        } else {
            return false;
        }
	}

	public boolean isEditAttribute(){
		// Edit mode depends only on attIdToEdit and not on the "aid" context value.
		if(null == this.getAttributeIdToEdit() || this.getAttributeIdToEdit().length()==0){
			return false;
		}
		return true;
	}

	/**
	 * Gets current array of attribute values from the current attribute
	 * if an attribute is set, or an empty array if there is no current
	 * attribute.
	 */
	public AssetTypeManager.Attribute[] getAttributeValues() {
		if (null == getAttribute()) {
			return new AssetTypeManager.Attribute[0];
		}

		return getAttribute().getValidSettings();
	}

	/**
	 * Creates a new attribute using the attribute name and description
	 * entered by the user, with the entered preset values if any. On the
	 * edit page the current attribute is updated instead.
	 * @return "" for JSF navigation.
	 */
	public String doCreateNewAttribute() {
		// On the edit page, creating a new attribute updates the current one instead.
		if(isEditAttribute()){
			return doEditAttribute();
		}

		if (isValidAttribute(getNewAttributeName())) {
			if(!getNewAttributeValues().isEmpty()){
				String[] valueArray = (String[])getNewAttributeValues().toArray(new String[getNewAttributeValues().size()]);
				AssetTypeManager.getInstance().addAttribute(getNewAttributeName(), getNewAttributeDescription(), true, valueArray, null, getRAMUser());
			}else{
				AssetTypeManager.getInstance().addAttribute(getNewAttributeName(), getNewAttributeDescription(), getRAMUser());
			}
			this.attributeList = null;

			this.setNewAttributeDescription(null);
			this.setNewAttributeName(null);
			this.setUsePresetValues(false);
		}
		return "";
	}

	/**
	 * @return whether page should show the modal dialog or not.
	 */
	public boolean isShowDialog() {
		// Reopens the dialog when messages are queued for the name field.
		return getFacesContext().getMessages("createAttributeForm:newAttributeName").hasNext();
	}

	private String newAttributeDescription;
	/**
	 * @return the newAttributeDescription
	 */
	public String getNewAttributeDescription() {
		// In edit mode an empty description falls back to the stored one, so an empty entry is
		// replaced on the next read.
		if((null == newAttributeDescription || newAttributeDescription.length() == 0) && isEditAttribute()){
			newAttributeDescription = this.getAttribute().getDescription();
		}
		return newAttributeDescription;
	}

	/**
	 * @param newAttributeDescription the newAttributeDescription to set
	 */
	public void setNewAttributeDescription(String newAttributeDescription) {
		this.newAttributeDescription = newAttributeDescription;
	}

	private String newAttributeName;

	/**
	 * @return the newAttributeName
	 */
	public String getNewAttributeName() {
		// In edit mode an empty name falls back to the stored name.
		if((null == this.newAttributeName || this.newAttributeName.length() == 0) && this.isEditAttribute()){
			this.newAttributeName = this.getAttribute().getName();
		}
		return this.newAttributeName;
	}

	/**
	 * @param newAttributeName the newAttributeName to set
	 */
	public void setNewAttributeName(String newAttributeName) {
		this.newAttributeName = newAttributeName;
	}
}
