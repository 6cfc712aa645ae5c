/*
 * Backs the relationship step of an asset submission wizard. It keeps a table of related-asset
 * entries in step with the related assets held by the handler's manifest builder, runs asset
 * searches whose results are saved in the JSF view root, and validates relationships against the
 * asset type's constraints. Search hits the user selects become table entries with no relationship
 * type. updateRelationships later re-adds each entry to the manifest under the type named by its
 * chosen display name. Next, back and finish each call processPageChanges before returning their
 * outcome. Type names and display names are converted through a lookup that getRelationshipTypes
 * loads lazily, so code reads it through getRelationshipLookup.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.faces.component.UIRequest;
import com.ibm.fsearch.InvalidQueryException;
import com.ibm.ram.common.emf.ConstraintGrouping;
import com.ibm.ram.common.emf.ConstraintMatch;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.common.util.RelationshipConstraintValidationError;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.assets.SearchResults;
import com.ibm.ram.repository.core.AssetRelationshipManager;
import com.ibm.ram.repository.core.AssetRelationshipManager.AssetRelationTypesLookup;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;
import com.ibm.ram.repository.sdo.AssetRelationType;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

/**
 * Holds page state for one wizard run; the handler supplies the shared manifest, validation,
 * navigation and faces context.
 */
public class SubmitAssetRelationship extends SubmitAssetPageBase {
	/**
	 * Also used by the inner RelatedAssetTableEntry when it cannot resolve an asset's type.
	 */
	private Logger logger = Logger.getLogger(SubmitAssetRelationship.class);
	/**
	 * View-root attribute key under which the current search results are saved, so
	 * getSearchResults can restore them when the field is null.
	 */
	public static final String RESULTS_KEY = "results";

	/**
	 * Marker for "no relationship chosen". It is the first option in the relationship select list
	 * and the display name given to rows added from search results; isCompleted and the constraint
	 * check look for it.
	 */
	public static final String NO_RELATIONSHIP_TYPE = "";
	
	private SubmitAssetHandler handler;
	
	/**
	 * Created lazily by getRelatedAssetTableEntries. createRelationships adds to the field
	 * directly, which only happens after the getter has already run inside the same loop.
	 */
	private List relatedAssetTableEntries;
	
	private String searchText;
	private String sortText;
	/**
	 * List of RelationshipResult wrappers; null until a search runs or results are restored from
	 * the view root.
	 */
	private List searchResults;
	
	/**
	 * SelectItem list of relationship display names, built once. Building it also sets relLookup.
	 */
	private List relationshipTypes;
	
	/**
	 * Asset type whose constraints are cached in constraintsTableEntries; compared by identity to
	 * decide when to rebuild.
	 */
	private AssetType currentAssetType;
	private List constraintsTableEntries;
	
	private AssetRelationTypesLookup relLookup;
	
	/**
	 * Stays false until processPageChanges runs; until then the missing-relationship-type message
	 * is left out of the error list.
	 */
	private boolean displayErrors;

	/**
	 * directionCounter, sortDir and lastSort persist across search calls and decide whether a
	 * repeated sort on the same field flips direction.
	 */
	private int directionCounter;
	private String sortDir;
	private String lastSort;
	/**
	 * Cache of every repository asset type, loaded on the first getAssetType call.
	 */
	private AssetType[] repTypes;
	
	public SubmitAssetRelationship(SubmitAssetHandler handler)
	{
		super();
		displayErrors = false;
		// Starts at the same value search uses when it resets, so the first repeated sort follows
		// the reset path.
		directionCounter=8;
		this.handler = handler;
	}
	
	/**
	 * Removes every table row whose id and version match the raid and raver request parameters,
	 * from both the manifest and the table. Returning null keeps the user on the same view.
	 */
	public String doRemoveRelatedAsset()
	{
			String raId = (String)UIRequest.getParameter("raid");  //$NON-NLS-1$
			String raVersion = (String)UIRequest.getParameter("raver");  //$NON-NLS-1$
			
			for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter.hasNext();)
			{
				RelatedAssetTableEntry entry = (RelatedAssetTableEntry) iter.next();
				if (entry.getAssetId().equals(raId)
						&& entry.getAssetVersion().equals(raVersion))
				{
					handler.getManifestBuilder().removeRelatedAsset(entry.getRelatedAsset());
					iter.remove();
				}
			}
		return null;
	}
	
	/**
	 * Outcome depends on the hidden URL: none or empty gives "next"; one containing
	 * "AssetRelationship" gives "" and stays on this page; any other value is passed to
	 * handler.goToPage. The hidden URL is cleared on every path so it does not affect a later
	 * action.
	 */
	public String doNextAction()
	{
		processPageChanges();
		String wizardPage = handler.getHiddenURL();
		
		//A hidden URL naming another wizard page means that page was selected,
		//so jump to it.
		if (wizardPage != null && wizardPage.length() > 0 && wizardPage.indexOf("AssetRelationship") == -1) { //$NON-NLS-1$
			handler.setHiddenURL(null);
			return handler.goToPage(wizardPage);
		}
		else
		{
			handler.setHiddenURL(null);
			if (wizardPage != null && wizardPage.length() > 0 && wizardPage.indexOf("AssetRelationship") != -1) { //$NON-NLS-1$
				return ""; //$NON-NLS-1$
			}
			else {
				return "next"; //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Shared first step of the navigation actions. Constraint errors are only posted as faces
	 * messages; the calling action still returns its outcome.
	 */
	private void processPageChanges()
	{
		// Runs first because it may set the page-changes flag that the next check reads.
		updateRelationships();
		
		if (handler.isPageChanges())
		{
			//Remove the review options
			handler.setReviewOptions(null);
			//Reset the page changes flag
			handler.setPageChanges(false);
			// A change to relationships invalidates the review options and the contained-asset
			// list, so both are reset together with the flag.
			handler.getSubmitAssetFile().resetContainedAssets();
		}
		
		// Turned on before validating, so this check and every later render include the
		// missing-type message.
		displayErrors = true;
		
		//Validate against the asset type constraints.
		List errors = getRelationshipConstraintsErrors();
		if (!errors.isEmpty())
		{
			handler.getFacesContext().addMessage(null, new FacesMessage(
					FacesMessage.SEVERITY_ERROR, WebMessages.getString("submit_wiz_associate_bean_12"), null)); //$NON-NLS-1$
			for (Iterator iter = errors.iterator(); iter.hasNext();) 
			{
				handler.getFacesContext().addMessage(null, (FacesMessage) iter.next());
			}
			return;
		}
	}
	
	public String doFinishAction()
	{
		processPageChanges();
		return handler.doFinishAction(); 
	}

	/**
	 * For each table row, finds the manifest related asset with the same id and version. If its
	 * type name equals the name looked up from the row's display name, the row is left alone.
	 * Otherwise that manifest asset is removed and a new one is added with the looked-up type. A
	 * row with no manifest match is added the same way. Each re-add marks the page as changed.
	 * Only the first manifest match is examined because of the breaks.
	 */
	private void updateRelationships()
	{
		//If there is a new entry in the relatedAssetTableEntries collection then
		//add it to the manifest.
		for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter
				.hasNext();) {
			RelatedAssetTableEntry entry = (RelatedAssetTableEntry) iter.next();
			//If it is in the manifest with another relationship type then remove it
			boolean exists = false;
			for (Iterator iterator = handler.getManifestBuilder()
					.getRelatedAssets().iterator(); iterator.hasNext();) {
				RelatedAsset ra = (RelatedAsset) iterator.next();
				if (ra.getAssetId().equals(entry.getRelatedAsset().getAssetId())
						&& ra.getAssetVersion().equals(entry.getRelatedAsset().getAssetVersion())) {
					//check the relationship type
					if (ra.getRelationshipType().equals(getRelationshipLookup().getNameFromDisplayName(
							entry.getRelationshipDisplayName())))
					{
						exists = true;
						break;
					}
					else
					{
						iterator.remove();
						break;
					}
				}
			}
			if (!exists)
			{
				//If a new relationship was created then
				//set the correct relationship type.
				entry.setRelatedAsset(createRelatedAsset(
						entry.getName(), 
						entry.getRelatedAsset().getAssetId(), 
						entry.getAssetVersion(), 						
						entry.getRelationshipDisplayName()));
				
				handler.setPageChanges(true);
			}
		}
	}
	
	/**
	 * Gives at most one missing-type message, however many rows lack a type, followed by one
	 * message per validation-manager error. For example, two untyped rows and three constraint
	 * violations give four messages once displayErrors is set.
	 */
	public List getRelationshipConstraintsErrors()
	{
		List errors = new ArrayList();
		
		//First check that all related assets have a relationship type.
		if (displayErrors)
		{
			for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter.hasNext();) 
			{
				RelatedAssetTableEntry entry = (RelatedAssetTableEntry) iter.next();
				if (entry.getRelationshipType().equals(NO_RELATIONSHIP_TYPE))
				{
					errors.add(new FacesMessage(FacesMessage.SEVERITY_ERROR, WebMessages.getString("submit_wiz_associate_bean_14"), null)); //$NON-NLS-1$
					break;
				}
			}
		}
		//When checking for relationship errors get the errors from the validation manager
		RelationshipConstraintValidationError[] relationshipErrors = handler.getValidationManager().validateRelationshipConstraints();
		for (int i = 0; i < relationshipErrors.length; i++)
		{
			errors.add(new FacesMessage(FacesMessage.SEVERITY_ERROR, relationshipErrors[i].getErrorMessage(), null));
		}
		
		return errors;
	}
	

	public String doBackAction()
	{		
		processPageChanges();
		return "back"; //$NON-NLS-1$
	}
	
	/**
	 * True for an empty table; false as soon as one row's manifest relationship type equals the
	 * marker.
	 */
	public boolean isCompleted(){
		boolean relationshipTypesSet = true;
		for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter.hasNext();) 
		{
			RelatedAssetTableEntry entry = (RelatedAssetTableEntry) iter.next();
			if (entry.getRelationshipType().equals(NO_RELATIONSHIP_TYPE))
			{
				relationshipTypesSet = false;
				break;
			}
		}
		return relationshipTypesSet;
	}

	public boolean isEnabled(){
		return handler.isUpdateMode() || handler.isSubmitLikeAnotherMode() || 
			handler.getSubmitAssetInfo().isEnabled();
	}
	
	/**
	 * Creates a related asset in the manifest
	 */
	private RelatedAsset createRelatedAsset(String name, String assetId, String version, String relationshipDisplayName)
	{
		return handler.getManifestBuilder().addRelatedAsset(
				name, assetId, version,
				getRelationshipLookup().getNameFromDisplayName(relationshipDisplayName));
	}
	
	/**
	 * Creates a related asset in the manifest
	 */
	private RelatedAsset createRelatedAsset(IAssetInformation te, String relationshipDisplayName)
	{
		return createRelatedAsset(te.getName(), te.getId(), te.getVersion(), relationshipDisplayName);
	}

	/**
	 * Same order as the table rows, one RelatedAsset per row.
	 */
	public List getRelatedAssets()	{
		List results = new ArrayList(getRelatedAssetTableEntries().size());
		for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter.hasNext();) {
			results.add(((RelatedAssetTableEntry) iter.next()).getRelatedAsset());
		}
		return results;
	}
	
	public List getRelatedAssetTableEntries()
	{
		if (relatedAssetTableEntries == null)
		{
			relatedAssetTableEntries = new ArrayList();
		}
		return relatedAssetTableEntries;
	}
	

    /**
     * Groups the rows' manifest assets by the display name of their type name. A null or empty
     * display name is shown under the "not specified" label. Group order follows HashMap iteration
     * and each group is a HashSet, so neither groups nor assets come out in a fixed order. An
     * empty table gives an empty list.
     */
    public List getConfirmedRelationships()
    {
    	Map relatedAssetMap = new HashMap();
    	List relTypes = new ArrayList();    	
    	
    	//Group the related assets by relationship display name.
    	if (!getRelatedAssetTableEntries().isEmpty())
    	{    		
    		for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter
    				.hasNext();) {
    			RelatedAsset ra = ((RelatedAssetTableEntry) iter.next()).getRelatedAsset();
    			addRelatedAssetToResultsMap(relatedAssetMap,ra,
    					getRelationshipLookup().getDisplayNameFromName(ra.getRelationshipType()));
    		}   		
    					
    		for (Iterator iter = relatedAssetMap.entrySet().iterator(); iter.hasNext();){
    			Map.Entry element = (Map.Entry) iter.next();
    			RelatedAssetDisplay rad = new RelatedAssetDisplay();
    			if(element.getKey() != null && !element.getKey().equals("")){ //$NON-NLS-1$
    				rad.setDisplayName((String)element.getKey());
    			}
    			else {
    				rad.setDisplayName(WebMessages.getString("label_not_specified")); //$NON-NLS-1$
    			}
    			
    			//Get all the assets for this relationship type.
    			Set relatedAssets = (Set)element.getValue();
    			for (Iterator iterator = relatedAssets.iterator(); iterator.hasNext();) {
    				rad.addAsset((RelatedAsset)iterator.next());
    			}
    			relTypes.add(rad);
    		}
    		return relTypes;
    	}
		return relTypes;	
    }
    
    /**
     * Maps a display name to the set of related assets under it; a null key is possible, which is
     * why the caller tests for null.
     */
    private void addRelatedAssetToResultsMap(Map relatedAssetMap, RelatedAsset relatedAsset, String relationshipType) {
    	if (relatedAssetMap.containsKey(relationshipType))
    	{
    		((Set)relatedAssetMap.get(relationshipType)).add(relatedAsset);
    	}
    	else
    	{
    		Set names = new HashSet();
    		names.add(relatedAsset);
    		relatedAssetMap.put(relationshipType, names);
    	}
	}
    
	/**
	 * Handles the new-version case first so the previous-version relationship is already in the
	 * manifest when the table rows are built from it. Rows are appended to the existing table
	 * list.
	 */
	public void rehydrate(IAsset asset) {
		
		//In create new version mode, replace the previous version relationship
		//with one to the asset being versioned
		if (handler.isCreateNewVersionMode()){
			handleNewVersionRelatedAsset();
		}
		
		if (!handler.getManifestBuilder().getRelatedAssets().isEmpty())
		{
			for (Iterator iter = handler.getManifestBuilder().getRelatedAssets().iterator(); iter.hasNext();) 
			{				
				getRelatedAssetTableEntries().add(new RelatedAssetTableEntry((RelatedAsset)iter.next(),getRelationshipLookup()));
			}
			
		}	
	}
	
	/**
	 * Only the last "previousversion" relationship found is remembered, so just that one is
	 * removed. The relationship is then recreated for the asset being updated, if any. The name is
	 * turned into a display name here and back into a name by createRelatedAsset.
	 */
	protected void handleNewVersionRelatedAsset(){

		//If a previous version relationship already exists then remove it, then
		//add the previous version relationship so no duplicate is inserted. It
		//could also have been deleted manually by the user.
		RelatedAsset removePrevVersRelatedAsset = null;

		for (Iterator iterator = handler.getManifestBuilder()
				.getRelatedAssets().iterator(); iterator.hasNext();) {
			RelatedAsset ra = (RelatedAsset) iterator.next();
			if (ra.getRelationshipType().equals("previousversion")){ //$NON-NLS-1$
				removePrevVersRelatedAsset = ra;
			}
		}
		if (removePrevVersRelatedAsset!=null){
			handler.getManifestBuilder().removeRelatedAsset(removePrevVersRelatedAsset);
		}
		IAsset prev_vers_asset = handler.getAssetForUpdate();
		if(prev_vers_asset!=null){
			createRelatedAsset(prev_vers_asset.getName(),
					prev_vers_asset.getId(), prev_vers_asset.getVersion(), getRelationshipLookup().getDisplayNameFromName("previousversion")); //$NON-NLS-1$
		}
	}
	
	/**
	 * One table row: the manifest RelatedAsset plus the display name the user edits.
	 * updateRelationships replaces the RelatedAsset when the type must change.
	 */
	public class RelatedAssetTableEntry
	{
		private boolean selected = false;
		
		private RelatedAsset relatedAsset;
		private String relationshipDisplayName;
		private String type;
		
		private List localRelationshipTypes;
		
		public RelatedAssetTableEntry(RelatedAsset relatedAsset, AssetRelationTypesLookup rellookup) {
			super();
			this.relatedAsset = relatedAsset;
			relationshipDisplayName = rellookup.getDisplayNameFromName(relatedAsset.getRelationshipType());
			// If the lookup has no display name for the type, the raw type name is shown instead.
			if (relationshipDisplayName==null)
				relationshipDisplayName = relatedAsset.getRelationshipType();
		}
		public boolean isSelected() {
			return selected;
		}
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		public RelatedAsset getRelatedAsset() {
			return relatedAsset;
		}
		public void setRelatedAsset(RelatedAsset ra) {
			this.relatedAsset = ra;
		}

		public String getName() {
			return relatedAsset.getName();
		}

		public String getAssetId() {
			return relatedAsset.getAssetId();
		}

		public String getAssetVersion() {
			return relatedAsset.getAssetVersion();
		}
		
		/**
		 * The type name is cached on first call. It is set to the empty string before the lookup,
		 * so an asset that cannot be found also stays cached and is not looked up again.
		 */
		public String getAssetType()
		{
			if (type == null)
			{			
				type = ""; //$NON-NLS-1$
				try {
					AssetType aType = AssetManager.getInstance().getAssetType(
							relatedAsset.getAssetId(), relatedAsset.getAssetVersion());
					if (aType != null) {
						type = aType.getName();
					}
				} catch (AssetNotFoundException e) {
					logger.info(
							"Unable to find asset with guid=" + relatedAsset.getAssetId() +  //$NON-NLS-1$
							", version=" + relatedAsset.getAssetVersion(), e); //$NON-NLS-1$ 
				}
			}
			return type;
		}

		public String getRelationshipType()
		{
			return relatedAsset.getRelationshipType();
		}

		public String getRelationshipDisplayName() {
			return relationshipDisplayName;
		}

		public void setRelationshipDisplayName(String relationshipDisplayName) {
			// A null selection is stored as the marker. The per-row option list is dropped so it
			// is rebuilt around the new name.
			this.relationshipDisplayName = (relationshipDisplayName == null) ? NO_RELATIONSHIP_TYPE : relationshipDisplayName;
			localRelationshipTypes = null;
		}
		
		/**
		 * If the row's display name is among the shared options, the shared list is reused.
		 * Otherwise a copy is made with the name inserted at index 1, just after the blank option,
		 * so an unknown type still shows as selected. For example, raw name "foo" gives [blank,
		 * "foo", sorted types...].
		 */
		public List getRelationshipTypes()
		{
			if (localRelationshipTypes == null)
			{
				List relationshipTypes = SubmitAssetRelationship.this.getRelationshipTypes();
				
				for (Iterator iter = relationshipTypes.iterator(); iter.hasNext();) {
					SelectItem rel = (SelectItem) iter.next();
					if (relationshipDisplayName.equals(rel.getValue()))
					{
						localRelationshipTypes = relationshipTypes;
						return localRelationshipTypes;
					}
				}
				localRelationshipTypes = new ArrayList(relationshipTypes);
				localRelationshipTypes.add(1,new SelectItem(relationshipDisplayName));
				return localRelationshipTypes;
			}
			return localRelationshipTypes;
		}
	}
	
	/**
	 * Read-only row describing one relationship constraint of the asset type; display names are
	 * resolved once at construction.
	 */
	public class ConstraintsTableEntry
	{
		RelationshipConstraint constraint;
		String relationshipDisplayName;
		private String requiredAssetTypeName;

		public ConstraintsTableEntry(RelationshipConstraint constraint, AssetRelationTypesLookup lookup) {
			super();
			this.constraint = constraint;
			this.relationshipDisplayName = lookup.getDisplayNameFromName(getRelationship());
			// The required type name stays null when the constraint names no type or no repository
			// type URI ends with it.
			if (constraint.getRequiredAssetType() != null && constraint.getRequiredAssetType().length() > 0)
			{
				AssetType requiredType = getAssetType(constraint.getRequiredAssetType());
				if (requiredType != null)
					this.requiredAssetTypeName = requiredType.getName();
			}
		}
		public int getCount()
		{
			return constraint.getCount();
		}

		/**
		 * EXACTLY adds nothing, SAME_OR_LESS adds message 6, and any other match kind adds message
		 * 7. The leading space lets the text follow the count directly.
		 */
		public String getCountTypeName()
		{
			if (constraint.getCountType() == ConstraintMatch.EXACTLY_LITERAL) {
				return ""; //$NON-NLS-1$
			}
			else if (constraint.getCountType() == ConstraintMatch.SAME_OR_LESS_LITERAL) {
				return (" " + WebMessages.getString("submit_wiz_associate_bean_6")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else
			{
				return (" " + WebMessages.getString("submit_wiz_associate_bean_7")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		
		public String getRelationship()
		{
			return constraint.getRelationship();
		}
		
		public String getRelationshipDisplayName()
		{
			
			return relationshipDisplayName;
		}
		
		public String getRequiredAssetTypeName()
		{
			return requiredAssetTypeName;
		}
		
	}
	
	/**
	 * One group on the confirmation view. Assets are kept as formatted strings, not RelatedAsset
	 * objects.
	 */
	public class RelatedAssetDisplay
	{
		private String name = null;
		private List assets = new ArrayList();

		public RelatedAssetDisplay() {
			super();
		}
		
		public void addAsset(String asset, String version) {
			// Fills the common_asset_version pattern with the asset name as argument 0 and the
			// version as argument 1.
			assets.add(MessageFormat.format(
					WebMessages.getString("common_asset_version"), //$NON-NLS-1$
					asset, version));
		}
		
		/**
		 * @return Returns the assets.
		 */
		public List getAssets() {
			return assets;
		}

		public String getRelationshipDisplayName() {
			return name;
		}
		
		/**
		 * @param displayName The name to set.
		 */
		public void setDisplayName(String displayName) {
			this.name = displayName;
		}

		public void addAsset(RelatedAsset ra) {
			addAsset(ra.getName(), ra.getAssetVersion());
		}
		
	}


	/**
	 * @return Returns the searchText.
	 */
	public String getSearchText() {
		return searchText;
	}
	/**
	 * @param searchText The searchText to set.
	 */
	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	/**
	 * These sort keys are passed to searchAssets as the sort field; the NO_SORT key makes search
	 * use the unsorted searchAssets overload.
	 */
	public String getNameSort() {
		return "_name_"; //$NON-NLS-1$
	}
	public String getVersionSort() {
		return "_version_"; //$NON-NLS-1$
	}
	public String getNoSort() {
		return "NO_SORT"; //$NON-NLS-1$
	}
	public String getTypeSort() {
		return "_type_"; //$NON-NLS-1$
	}

	/**
	 * @return Returns the sortText.
	 */
	public String getSortText() {
		return sortText;
	}
	/**
	 * @param sortText The sortText to set.
	 */
	public void setSortText(String sortText) {
		this.sortText = sortText;
	}
	
	/**
	 * Get the results, restoring them from the view root if they are not currently set.
	 */
	public List getSearchResults() {
		// Request parameters take priority over bean state. While the request carries searchText,
		// each call to this getter runs a new search.
		if(UIRequest.getParameter("sortText")!=null){ //$NON-NLS-1$
			setSortText((String)UIRequest.getParameter("sortText")); //$NON-NLS-1$
		}
		if(UIRequest.getParameter("searchText")!=null){ //$NON-NLS-1$
			setSearchText((String)UIRequest.getParameter("searchText")); //$NON-NLS-1$
			search();
		}
		// Falls back to results saved in the view root; this can still leave null if nothing was
		// saved for this view.
		if (searchResults == null) {
			restoreResults();
		}
		return searchResults;
	}
	
	/**
	 * A new sort field, or NO_SORT, resets to ascending with counter 8. A repeated sort on the
	 * same field advances the counter and reconsiders direction only when (counter-1) is divisible
	 * by 7. Trace: counter 8 keeps asc, counters 9 to 14 leave it alone, 15 switches to desc, and
	 * 22 switches back to asc.
	 */
	public String search() {
		if( //If this is a new operation
				(lastSort == null || !lastSort.equals(getSortText())) //If the last sort field is not set or differs from this sort request 
				//Or no sort is selected (avoid sort direction calculation)
				|| (getSortText().equals(getNoSort()))){ 
			sortDir = "asc"; //$NON-NLS-1$
			directionCounter = 8;
		}
		else{
			if (((directionCounter-1)%7)==0){ //Check for wrap around of the direction counter.
				if (sortDir.equals("desc") || (directionCounter == 8)) //first round of new op going to ascending if descending, was reset. //$NON-NLS-1$
					sortDir = "asc"; //$NON-NLS-1$
				else
					sortDir = "desc"; //$NON-NLS-1$
			}
			directionCounter++;
		}
		lastSort = getSortText();
		
		SearchResults results;
		try {
			List textQueries = new ArrayList();
			// A blank search text leaves the text query list empty; otherwise the untrimmed field
			// value is used.
			if (getSearchText() != null && getSearchText().trim().length()>0){
				textQueries.add(searchText);
			}
			
			if (!getSortText().equals(getNoSort())){
				results = AssetManager.getInstance().searchAssets(
						handler.getUser(), textQueries, Collections.EMPTY_LIST, Collections.EMPTY_LIST,
						getSortText(), sortDir, 0, -1, false, false, true, false, false);
			}
			else {
				results = AssetManager.getInstance().searchAssets(
						handler.getUser(), getSearchText(), false, false);
			}			
			// Builds a new list that wraps each hit for selection, then saves it to the view root
			// for later requests.
			searchResults = new ArrayList();
			for (int i = 0; i < results.getAssets().length; i++)
			{
				IAssetInformation asset = (IAssetInformation)results.getAssets()[i];
				searchResults.add(new RelationshipResult(asset));
			}
			saveResults();
			return null;
		} catch (InvalidQueryException e) {
			// On a bad query an error message is posted and the previous searchResults stay
			// unchanged.
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages
					.getString("submit_wiz_associate_bean_31")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			handler.getFacesContext().addMessage(null, msg);
			results = SearchResults.EMPTY_RESULTS;
		}
		return null;
	}	

	/**
	 * @return Returns the relationshipTypes.
	 */
	public List getRelationshipTypes() {
		// Loads the lookup, sorts relation types with preferred-end types first and by the handler
		// locale's collator within each group, then turns each into a SelectItem of its display
		// name and puts the marker first. Example: B (not preferred), A and C (preferred) become
		// [blank, A, C, B].
		if (relationshipTypes == null)
		{
			relLookup = AssetRelationshipManager.getInstance().getLookupTables();
			relationshipTypes = new ArrayList(relLookup.getAssetRelationsCollection());
			Collections.sort(relationshipTypes,new Comparator(){
				 Collator nlsCollator;
				 { nlsCollator = Collator.getInstance(handler.getLocale()); }
			        public int compare(Object o1, Object o2) { 
			        	AssetRelationType at1 = (AssetRelationType)o1;
			        	AssetRelationType at2 = (AssetRelationType)o2;
			        	if (at1.isPreferredEnd() == at2.isPreferredEnd())
			        	{
			        		return nlsCollator.compare(at1.getDisplayName(),at2.getDisplayName());
			        	}
			        	else {
			        		if (at1.isPreferredEnd())
			        			return -1;
			        		else
			        			return 1;
			        	}
			        }
			});
			for (ListIterator iter = relationshipTypes.listIterator(); iter.hasNext();) {
				iter.set(new SelectItem(((AssetRelationType)iter.next()).getDisplayName()));
			}
			relationshipTypes.add(0, new SelectItem(NO_RELATIONSHIP_TYPE));
		}
		return relationshipTypes;
	}
	
	/**
	 * Each selected search hit that is not already a row (same id and version) gets a manifest
	 * relationship with no chosen type and a new table row. If the page-changes flag is set
	 * afterwards, even from an earlier action, it is cleared and the review options and contained
	 * assets are reset.
	 */
	public String createRelationships() {
		List search_results = getSearchResults();
		if(search_results!=null){
			for (Iterator iter = getSearchResults().iterator(); iter.hasNext();) 
			{
				RelationshipResult result = (RelationshipResult) iter.next();
				boolean exists = false;
				if (result.isSelected())
				{
					//Skip assets that are already related
					for (Iterator iterator = getRelatedAssetTableEntries()
							.iterator(); iterator.hasNext();) {
						RelatedAsset ra = (RelatedAsset) ((RelatedAssetTableEntry)iterator
								.next()).getRelatedAsset();
						if (ra.getAssetId().equals(result.getId())
								&& ra.getAssetVersion().equals(result.getVersion())) {
							exists = true;
							break;
						}
					}
					if (!exists)
					{
						RelatedAssetTableEntry entry = new RelatedAssetTableEntry(
								createRelatedAsset(result.getAssetInformation(), NO_RELATIONSHIP_TYPE), 
								getRelationshipLookup());
						relatedAssetTableEntries.add(entry);
						handler.setPageChanges(true);
					}
				}
			}
			//When creating new relationships reset the review and clear the containedAssets
	        // only if a page change has taken place, otherwise, leave the review page ignored. 
			if (handler.isPageChanges()) {
				handler.setPageChanges(false);
				handler.setReviewOptions(null);
				handler.getSubmitAssetFile().resetContainedAssets();
			}
		}
		return null;
	}

	/**
	 * Kept in view-root attributes so the list survives postbacks of the same view.
	 */
	private void saveResults() {
		if (searchResults!=null)
			handler.getFacesContext().getViewRoot().getAttributes().put(
				RESULTS_KEY, searchResults);
	}

	private void restoreResults() {
		searchResults = (List)handler.getFacesContext().getViewRoot().getAttributes().get(RESULTS_KEY);
	}

	/**
	 * Wraps one search hit together with its selection checkbox state.
	 */
	public class RelationshipResult{
		private IAssetInformation asset;
		private boolean selected;

		public RelationshipResult(IAssetInformation asset) {
			this.asset = asset;
		}

		public String getId() {
			return asset.getId();
		}

		public String getName() {
			return asset.getName();
		}

		public String getVersion() {
			return asset.getVersion();
		}

		public String getTypeStr() {
			return asset.getTypeStr();
		}
		
		public IAssetInformation getAssetInformation() {
			return asset;
		}

		/**
		 * @return Returns the selected.
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * @param selected The selected to set.
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}
		
	}

	/**
	 * Removes the selected rows from the manifest and the table, clears the review options and
	 * runs the search again so the result list is rebuilt. The page-changes flag is not touched
	 * here.
	 */
	public void removeRelatedAssets(){
		ManifestBuilder bldr = handler.getManifestBuilder();
		//For each row in the table, remove row from underlying list.
		for (Iterator iter = getRelatedAssetTableEntries().iterator(); iter.hasNext();) {
			RelatedAssetTableEntry tableEntry = (RelatedAssetTableEntry) iter.next();
			if (tableEntry.isSelected()) {
				bldr.removeRelatedAsset(tableEntry.getRelatedAsset());
				iter.remove();
			}
		}
		
		//Reset the review options
		handler.setReviewOptions(null);
		search();
	}


	
	/**
	 * Formats message 33 with the name of the asset type being submitted.
	 */
	public String getConstraintsHeader()
	{
		return MessageFormat.format(WebMessages.getString("submit_wiz_associate_bean_33"),  //$NON-NLS-1$
				handler.getSubmitAssetInfo().getAssetType().getName());
	}
	/**
	 * @return Returns the constraintsTableEntries.
	 */	
	public List getConstraintsTableEntries() {
		AssetType assetType = handler.getSubmitAssetInfo().getAssetType();
		if (assetType == handler.getDummyAssetType())
		{
			return Collections.EMPTY_LIST;
		}
		if (constraintsTableEntries == null || hasAssetTypeChanged(assetType))
		{
			constraintsTableEntries = new ArrayList();
			currentAssetType = assetType;
						
			List groupings = assetType.getGroupings();
			for (Iterator iter = groupings.iterator(); iter.hasNext();) {
				ConstraintGrouping cg = (ConstraintGrouping) iter.next();
				if (cg instanceof RelationshipGrouping) {
					List relationshipConstraints = ((RelationshipGrouping) cg).getConstraints();
					for (Iterator iterator = relationshipConstraints.iterator(); iterator
							.hasNext();) {
						constraintsTableEntries.add(
								new ConstraintsTableEntry(
										(RelationshipConstraint) iterator.next(),
										getRelationshipLookup()));
					}
					
					break;
				}
			}
		}
		return constraintsTableEntries;
	}
	
	private boolean hasAssetTypeChanged(AssetType assetType)
	{
		// Identity comparison; returns false when nothing is cached yet, and the caller's null
		// check covers the first build.
		if (currentAssetType != null && assetType != currentAssetType)
		{
			return true;
		}
		return false;
	}
	
	
	/**
	 * @return Returns the relLookup.
	 */
	private AssetRelationTypesLookup getRelationshipLookup() {
		if (relLookup == null) //If none exists then create one
		{
			getRelationshipTypes();	
		}
		return relLookup;
	}

	/**
	 * @return Returns the displayErrors.
	 */
	public boolean isDisplayErrors() {
		return displayErrors;
	}
	
	/**
	 * Suffix match on the type URI: the first repository type whose URI ends with the given text
	 * is returned, even if later ones also match.
	 */
	private AssetType getAssetType(String typeURI) {
		if (repTypes == null) {
			List l = AssetTypeManager.getInstance().getAssetTypes();
			repTypes = (AssetType[]) l.toArray(new AssetType[l.size()]);
		}
		for (int i = 0; i<repTypes.length; i++){
			if (repTypes[i].getURI().endsWith(typeURI)) {
		        return( repTypes[i] );
		   }
		}
		return null;
	}
	
	/**
	 * Clears the hidden URL so doNextAction runs processPageChanges without jumping elsewhere. Its
	 * outcome is discarded and the confirm-page outcome is returned instead.
	 */
	public String goToAssetConfirmPage()
	{
		//Clear the hidden URL so that doNextAction does not jump to another page.
    	handler.setHiddenURL(null);
		doNextAction();
		return handler.goToAssetConfirmPage();
	}
}
