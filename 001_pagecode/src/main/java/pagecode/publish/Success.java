/*
 * The page bean for a successful publish. The constructor reads the name, version and guid request
 * parameters and queues a success message for the view. The related assets of the published asset
 * are loaded lazily on the first call to getRelatedAssetsEntries. Each one is wrapped in a
 * RelatedAssetEntry, and the array is sorted by the column and direction that the sort header
 * component reports. Each entry fetches state, group and type from the repository on demand, and
 * delegates publish checks and actions to PublishUtility using a problem tracking service shared
 * by the bean.
 */
package pagecode.publish;

import com.ibm.faces.component.UISortHeader;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.publish.PublishAssetHandler;
import com.ibm.ram.repository.web.publish.PublishUtility;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.faces.application.FacesMessage;

import org.apache.log4j.Logger;

import pagecode.PageCodeBase;
import pagecode.myAssets.AssetUIWrapper;

public class Success extends PageCodeBase {

	private Logger logger;
	private String name;
	private String version;
	private String guid;

	/**
	 * Cache of the wrapped related assets, where null means not loaded. If the asset lookup fails,
	 * it stays null and the next getter call tries again.
	 */
	private RelatedAssetEntry[]relatedAssetEntries = null;
	private ProblemTrackingAdminService fProblemTrackingAdminService;
	
	public static final String NAME_PARAM = "name";

	public Success() {
		logger = Logger.getLogger(Success.class);
		relatedAssetEntries = null; 	
		name = (String)this.getRequestParam().get(NAME_PARAM);
		version = (String)this.getRequestParam().get("v");
		guid = (String)this.getRequestParam().get("guid");
		// A null client id makes this a global message rather than one tied to a component.
		this.getFacesContext().addMessage(null, 
				new FacesMessage(WebMessages.getString("message_asset_publish_successful"))); //$NON-NLS-1$
	}
	
	public String getDisplayMessage(){
		return MessageFormat.format(WebMessages.getString("success_publish"), name); //$NON-NLS-1$
	}

	public String getName(){
		return name;
	}

	public String getVersion(){
		return version;
	}

	public String getGuid(){
		return guid;
	}

	public String getLinkName(){
		return MessageFormat.format(WebMessages.getString("common_asset_version"), //$NON-NLS-1$
				getName(), getVersion());
	}

	public String getPublishTitleName(){
		return MessageFormat.format(WebMessages.getString("page_title_publish_asset"), //$NON-NLS-1$
				getName(), getVersion());
	}
	
	public long getNumberOfRelatedAssets(){
		RelatedAssetEntry[] entries = getRelatedAssetsEntries();
		// Returns 0 instead of failing when the lookup left the cache null.
		return entries != null ? entries.length : 0;
	}

	public RelatedAssetEntry[] getRelatedAssetsEntries() {
		IAsset asset;
		try {
			if(relatedAssetEntries == null) {
				// The asset is resolved from the guid and version request parameters. On
				// AssetNotFoundException the trace is printed and null is returned.
				asset = AssetManager.getInstance().getAsset(getRAMUser(), this.getGuid(), this.getVersion(), false);
				List<RelatedAsset> relatedAssets = asset.getManifestAccessor().getRelatedAssets();
				relatedAssetEntries = new RelatedAssetEntry[relatedAssets.size()];
				for(int i = 0; i < relatedAssets.size(); i++) {
					relatedAssetEntries[i] = new RelatedAssetEntry(relatedAssets.get(i));
				}
				// Sorting right after building means the first render already uses the current or
				// default order, which is ascending by name.
				doSort();
			}
		} catch (IRepositoryAccess.AssetNotFoundException e) {
			e.printStackTrace();
		}
		return relatedAssetEntries;

	}

	public String getSortBiImage(){
		return RAMImageRegistry.getAbsoluteImagePath(11);
	}

	public String getSortBiUpImage(){
		return RAMImageRegistry.getAbsoluteImagePath(9);
	}

	public String getSortBiDownImage(){
		return RAMImageRegistry.getAbsoluteImagePath(10);
	}

	/**
	 * sortIDs and sortHeader are parallel by index, and getHeaderSorted maps the ID at position i
	 * to the label at i. For example, "sortState" maps to the column_state label. Both arrays must
	 * keep the same length and order.
	 */
	private static String [] sortIDs = {"sortName","sortVersion","sortState", //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		"sortCommunity","sortType"}; //$NON-NLS-1$//$NON-NLS-2$

	private static String [] sortHeader = {
		WebMessages.getString("column_name"), //$NON-NLS-1$
		WebMessages.getString("column_version"), //$NON-NLS-1$
		WebMessages.getString("column_state"), //$NON-NLS-1$
		WebMessages.getString("column_teamspace"), //$NON-NLS-1$
		WebMessages.getString("column_type"), //$NON-NLS-1$
	};

	public String getNameDefaultSortOrder(){
		// Returns "sortbiup" only when the name column is active, which includes the case where no
		// header ID is set.
		if (sortIDs[0].equals(getSortID()))
			return "sortbiup"; //$NON-NLS-1$
		else
			return "sortbi"; //$NON-NLS-1$
	}

	private String getSortID(){
		String ID = UISortHeader.getSortHeaderId();
		// With no header selected, the name column is used.
		if (ID == null)
			ID = sortIDs[0];

		return ID;
	}

	public void doSort(){
		if(relatedAssetEntries == null) {
			return;
		}

		final String sortID = getSortID();
		final String sortType = getSortType();
		final Collator c = Collator.getInstance(getLocale());

		final String sType = sortType;
		// With the "sortbi" order the array is left in manifest order. With "sortbiup" it is
		// ascending by the page locale's collator, and any other order is descending. For example,
		// "beta" and "Alpha" ascending give Alpha, then beta.
		if (!sortType.equals("sortbi")){//$NON-NLS-1$
			Arrays.sort(relatedAssetEntries, new Comparator<Object>() {
				// value of the column currently sorted on
				private Object getVal(RelatedAssetEntry a){
					if (sortID.equals(sortIDs[0]))
						return a.getName();
					else if (sortID.equals(sortIDs[1]))
						return a.getAssetVersion();
					else if (sortID.equals(sortIDs[2]))
						return a.getAssetStateDisplayName();
					else if (sortID.equals(sortIDs[3]))
						return a.getGroupStr();
					else if (sortID.equals(sortIDs[4]))
						return a.getPublishStatus();
					else
						return null;
				}
				public int compare(Object o1, Object o2) {

					RelatedAssetEntry e1 = (RelatedAssetEntry)o1;
					RelatedAssetEntry e2 = (RelatedAssetEntry)o2;

					Object val1 = getVal(e1);
					Object val2 = getVal(e2);

					if (sType.equals("sortbiup"))//$NON-NLS-1$
						return c.compare(val1, val2);
					else
						return c.compare(val2, val1);
				}

			});
		}
	}

	private String getSortType(){
		String type = UISortHeader.getCurrentSortOrder();
		if (type == null)
			type = "sortbiup"; //$NON-NLS-1$

		return type;
	}

	public String getHeaderSorted(){
		String id = getSortID();

		for (int i=0; i<sortIDs.length; i++){
			if (id.equals(sortIDs[i]))
				return sortHeader[i];
		}

		// Returns null when the current ID is not in sortIDs.
		return null;
	}

	/**
	 * One table row. It holds the manifest entry and the IAsset resolved in the constructor, which
	 * stays null after a failed lookup that is only logged. It uses the outer bean's user, logger
	 * and faces context.
	 */
	public class RelatedAssetEntry{

		RelatedAsset relatedAsset = null;
		IAsset asset = null;
		
		private RelatedAssetEntry(RelatedAsset relaAsset){

			this.relatedAsset = relaAsset;
			try {
				asset = AssetManager.getInstance().getAsset(getRAMUser(),
						relatedAsset.getAssetId(),
						relatedAsset.getAssetVersion(), false);
			} catch (IRepositoryAccess.AssetNotFoundException e) {
				logger.info("Failed to get the IAsset"); //$NON-NLS-1$
			}
			
		}
		
		public String getPublishStatus(){
			// The same literal for every row, whatever the asset's state.
			return "Publish";
		}
		
		public void setParam(String key, Object value){
			// Stores the value in the view root's attributes, so it lives as long as the current
			// view.
			getFacesContext().getViewRoot().getAttributes().put(key, value);

		}

		public String getAssetId() {
			return relatedAsset.getAssetId();
		}

		public String getAssetVersion() {
			String value = relatedAsset.getAssetVersion();
			// A missing version becomes the empty string, and that value is what the lookups and
			// sorting below receive.
			return value != null ? value : EMPTY_STRING;
		}

		public String getName() {
			return relatedAsset.getName();
		}

		public String getTypeStr() {
			// This getter and the next three each do a fresh repository lookup on every call and
			// return the empty string when the asset is not found.
			try {
				IAssetInformation assetInformation = AssetManager.getInstance().getAssetInformation(getRAMUser(),
						getAssetId(),
						getAssetVersion());
				return assetInformation.getTypeStr();

			} catch (IRepositoryAccess.AssetNotFoundException e) {
				logger.info("Failed to get Type String");
			}

			return EMPTY_STRING;
		}
		public String getAssetStateDisplayName() {
			try {
				IAssetInformation assetInformation = AssetManager.getInstance().getAssetInformation(getRAMUser(),
						getAssetId(),
						getAssetVersion());
				// The state string is mapped to a display name through AssetUIWrapper.
				return AssetUIWrapper.getStateDisplayName(assetInformation.getStateStr());

			} catch (IRepositoryAccess.AssetNotFoundException e) {
				logger.info("Failed to get Asset state display name"); //$NON-NLS-1$
			}

			return EMPTY_STRING;

		}
		public String getAssetStateStyleClass() {
			try {
				IAssetInformation assetInformation = AssetManager.getInstance().getAssetInformation(getRAMUser(),
						getAssetId(),
						getAssetVersion());
				// The style class is chosen from the numeric state id, not from the state string.
				return AssetUIWrapper.getAssetStateStyleClass(assetInformation.getStateId());

			} catch (IRepositoryAccess.AssetNotFoundException e) {
				logger.info("Failed to asset state style class"); //$NON-NLS-1$
			}

			return EMPTY_STRING;

		}

		public String getGroupStr() {
			try {
				IAssetInformation assetInformation = AssetManager.getInstance().getAssetInformation(getRAMUser(),
						getAssetId(),
						getAssetVersion());
				return assetInformation.getGroupStr();

			} catch (IRepositoryAccess.AssetNotFoundException e) {
				logger.info("Failed to get group String");
			}

			return EMPTY_STRING;
		}

		public boolean getPublishAllowed(){
			// Passes the asset resolved in the constructor, which can be null.
			return PublishUtility.getPublishAllowed(asset, getProblemTrackingAdminService(), getRAMUser());
		}	

		public void doPublishAsset(){
			// The handler is resolved from the faces context by its EL expression on every call.
			PublishUtility.doPublishAsset(asset, getFacesContext(), (PublishAssetHandler) getManagedBean("#{publishAssetHandler}"));
		}	

		private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	}
	private ProblemTrackingAdminService getProblemTrackingAdminService() {

		// Created on the first call and then reused by every entry of this bean instance.
		if(fProblemTrackingAdminService == null) {
			fProblemTrackingAdminService = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService();
		}

		return fProblemTrackingAdminService;
	}



}
