/*
 * Backs a JSF page that lists categories (classification schemas) and deletes them.
 * getCategoryEntries loads every schema from the repository, wraps each in a TableEntry with its
 * parsed schema object, sorts them by name and caches the list. getCategorySchema finds the schema
 * named by the "suri" request parameter and caches it. getTypeDependencies finds the asset types
 * whose category groupings refer to that schema. checkDeleteAttribute either posts a warning to
 * the delete dialog or calls doRemoveSchema, which strips the schema URI from those types, saves
 * them, deletes the schema and clears the caches.
 */
package pagecode.admin.repository;

import com.ibm.ram.common.emf.CategoryGrouping;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.ClassificationSchemaManager;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.FileNotFoundException;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;

import pagecode.PageCodeBase;

/**
 * Contains the logic for editing categories.
 *
 */
public class Categories extends PageCodeBase {

	/**
	 * This class is used to wrap the category with its schema instance.
	 *
	 */
	public class TableEntry {
		private ClassificationSchema_sdo schema;
		private ClassificationSchema schemaInstance;

		/**
		 * The schema object is loaded from the schema XMI as soon as the entry is built, so
		 * building the list parses every schema at once.
		 */
		public TableEntry(ClassificationSchema_sdo schema) {
			this.schema = schema;
			this.schemaInstance = getRAMRepositoryAccess().getClassificationSchemaFromSchemaXMI(schema, true);
			// A missing description is replaced with an empty Description object, so
			// getSchemaInstance().getDescription() never returns null for any entry.
			if(this.schemaInstance.getDescription() == null){
			    schemaInstance.setDescription(DefaultprofileFactory.eINSTANCE.createDescription());
			}
		}

		/**
		 * @return the schema
		 */
		public ClassificationSchema_sdo getSchema() {
			return this.schema;
		}

		/**
		 * @return the schemaInstance
		 */
		public ClassificationSchema getSchemaInstance() {
			return this.schemaInstance;
		}
	}

	/**
	 * Get the number of rows per table page
	 */
	public int getRowsPerPage() {
		return 25;
	}

	/**
	 * Reading the count loads and sorts the full entry list if it is not cached yet.
	 */
	public int getCategoryCount() {
		return this.getCategoryEntries().size();
	}

	private List categoryEntries;
	public List getCategoryEntries() {
		// Built once per bean instance and reused until doRemoveSchema sets it back to null after
		// a successful delete.
		if (null == this.categoryEntries) {
			RAMDataRoot root = getRAMRepositoryAccess().getAllClassificationSchemas();
			List sdoList = root.getClassificationSchemas();
			this.categoryEntries = new ArrayList(sdoList.size());
			Iterator iter = sdoList.iterator();
			while (iter.hasNext()) {
				this.categoryEntries.add(new TableEntry((ClassificationSchema_sdo) iter.next()));
			}
			// A Collator for getLocale() orders names by the locale's rules instead of raw
			// character codes. The collator is created once per sort, not once per comparison.
			Collections.sort(this.categoryEntries, new java.util.Comparator() {
				Collator c;
				{c = Collator.getInstance(getLocale());}

				public int compare(Object o1, Object o2){
					return c.compare(((TableEntry) o1).getSchema().getName(), ((TableEntry) o2).getSchema().getName());
				}
			});
		}
		return this.categoryEntries;
	}

	private boolean dialogVisisble = false;
	private List typeDeps;
	private ClassificationSchema_sdo schema;
	private String newAttributeValues;


    /**
     * @return Returns whether the delete dialog should be visible or not.
     */
    public boolean isDeleteDialogVisible() {
    	// The dialog stays open when the flag is set or when any message is queued for the client
    	// id "deleteForm:deleteDialog", such as the warning added by checkDeleteAttribute.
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


	public List getTypeDependencies() {
		// With no schema selected this returns null, not an empty list, and leaves the cache unset
		// so a later call can retry. The found flag adds each asset type at most once and stops
		// scanning its groupings after the first match. Groupings that are not CategoryGrouping
		// are skipped.
		if (null == this.typeDeps) {
			if (null == getCategorySchema()) {
				return null;
			}
			AssetType type;
			Iterator types = AssetTypeManager.getInstance().getAssetTypes().iterator();
			this.typeDeps = new ArrayList();
			while (types.hasNext()) {
				type = (AssetType) types.next();
				boolean found = false;
				Iterator groupings = type.getGroupings().iterator();
				while (groupings.hasNext() && !found) {
					Object obj = groupings.next();
					if (obj instanceof CategoryGrouping) {
						CategoryGrouping grouping = (CategoryGrouping) obj;
						Iterator uris = grouping.getClassificationSchemaURIs().iterator();
						while (uris.hasNext() && !found) {
							String uri = (String) uris.next();
							if (uri.equals(getCategorySchema().getURI())) {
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

	/**
	 * @return Returns the schema related to <code>suri</code> parameter
	 *         if present in the URL.
	 */
	public ClassificationSchema_sdo getCategorySchema() {
		if (null == this.schema) {
			// The URI is read only from the request parameters. If no schema has that URI, the
			// field stays null and the search runs again on the next call.
			String uri = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("suri");
			if (null == uri) {
				return null;
			}
			RAMDataRoot root = getRAMRepositoryAccess().getAllClassificationSchemas();
			Iterator schemas = root.getClassificationSchemas().iterator();
			ClassificationSchema_sdo sdo;
			while (schemas.hasNext()) {
				sdo = (ClassificationSchema_sdo) schemas.next();
				if (sdo.getURI().equals(uri)) {
					this.schema = sdo;
					break;
				}
			}
		}
		return this.schema;
	}

	/**
	 * If the category cannot be deleted show the error dialog
	 */
	public String checkDeleteAttribute() throws AssetNotFoundException{
		if (null == getCategorySchema()) {
			return null;
		}
		// getTypeDependencies cannot return null here, because the schema was found on the line
		// above.
		if(!getTypeDependencies().isEmpty()){
			String msg = MessageFormat.format(WebMessages.getString("errorMessage_type_dependencies_exist"),this.getCategorySchema().getName());
			getFacesContext().addMessage("deleteForm:deleteDialog", new FacesMessage(FacesMessage.SEVERITY_WARN, msg, null));
			this.setDeleteDialogVisible(true);
		}else{
			doRemoveSchema();
		}
		return null;
	}

	/**
	 * @return the newAttributeValues
	 */
	public String getNewAttributeValues() {
		return this.newAttributeValues;
	}

	/**
	 * @param newAttributeValues the newAttributeValues to set
	 */
	public void setNewAttributeValues(String newAttributeValues) {
		this.newAttributeValues = newAttributeValues;
	}

	/**
	 * Neither action changes anything; both only return the "categoryEditor" navigation outcome.
	 */
	public String doUpdateSchema() {
		return "categoryEditor";
	}

	public String doCreateSchema() {
		return doUpdateSchema();
	}

	public String doRemoveSchema() {
		AssetType type;
		// Reuses the cached dependency list from getTypeDependencies, so only asset types that
		// referred to the schema when it was first computed are changed.
		Iterator types = getTypeDependencies().iterator();
		while (types.hasNext()) {
			type = (AssetType) types.next();
			boolean found = false;
			Iterator groupings = type.getGroupings().iterator();
			while (groupings.hasNext() && !found) {
				Object obj = groupings.next();
				if (obj instanceof CategoryGrouping) {
					CategoryGrouping grouping = (CategoryGrouping) obj;
					Iterator uris = grouping.getClassificationSchemaURIs().iterator();
					while (uris.hasNext() && !found) {
						String uri = (String) uris.next();
						if (uri.equals(getCategorySchema().getURI())) {
							// Only the first matching URI in each type is removed. If that leaves
							// the grouping with no URIs, the grouping itself is removed through
							// its iterator.
							uris.remove();
							if (grouping.getClassificationSchemaURIs().isEmpty()) {
								groupings.remove();
							}
							found = true;
						}
					}
				}
			}
			// Only types that were actually changed are saved, one update call per type, under the
			// current user.
			if (found) {
				AssetTypeManager.getInstance().updateAssetTypes(new AssetType[]{type}, getRAMUser());
			}
		}
		// The schema is deleted only after the dependent types have been saved. On success both
		// caches are cleared, so the next list rebuild leaves the schema out. A
		// FileNotFoundException adds a generic error message and keeps the caches.
		if (null != getCategorySchema()) {
			try {
				ClassificationSchemaManager.getInstance(null).deleteClassificationSchema(getRAMUser(), getCategorySchema());
				this.categoryEntries = null;
				this.schema = null;
			} catch (FileNotFoundException e) {
				getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, WebMessages.getString("error_unexpected"), null));
			}
		}
		return null;
	}

}
