package pagecode.myAssets;

import com.ibm.faces.component.UISortHeader;
import com.ibm.fsearch.search.Facet;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.AssetManager.RecentDownload;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.assets.ISearchAssetInformation;
import com.ibm.ram.repository.assets.SearchResults;
import com.ibm.ram.repository.core.CoreUtilities;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.sdo.Subscription;
import com.ibm.ram.repository.security.PreferenceManager;
import com.ibm.ram.repository.subscription.SubscriptionManager;
import com.ibm.ram.repository.tasks.TODOManager;
import com.ibm.ram.repository.tasks.TODOObject;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.upload.SubmitAssetHandler;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

import pagecode.PageCodeBase;
import pagecode.myAssets.SubscriptionsHelper.TableEntry;

/**
 * This is the pagecode class for the Summary page.
 */
public class Summary extends PageCodeBase {
	/**
	 * Logged failures are index search errors, which the getters below swallow so the page still
	 * renders.
	 */
	private static final Logger logger = Logger.getLogger(Summary.class);
	private Facet tags;
	
	private AssetUIWrapper[] assetsToReview;
	private static String[] sortReviewAssetIDs = new String[] {"sortReviewAssetName", "sortReviewAssetVersion", "sortReviewAssetState", 
		"sortReviewAssetTeamspace", "sortReviewAssetModified", "sortReviewAssetOwners" ,};
	private TODOObject[] myTodos;
	private TODOObject[] myRequests;
	private MyAssetWrapper[] recentlyUpdatedAssets;
	private SearchResults myAssets;
	private RecentDownload[] recentlyDownloadedAssets;
	private TableEntry[] subscriptions;
	private SubscriptionsHelper helper;
	private String todoCompleted = "";
	/**
	 * Starts as the bundle's default text and is stored as the completion comment unless the page
	 * posts another value.
	 */
	private String comments = WebMessages.getString("mam_todo_default_comment");

	/**
	 * @return will return the list of assets in the user's team spaces
	 * that need review
	 */
	public IAssetInformation[] getAssetsToReview() {
		// Loaded once per instance. If the search throws, the field stays null and the next call
		// tries again.
		if (this.assetsToReview == null){
			try{
				IAsset[] assets = Utilities.getAssetsToReview(getRAMUser());
				assetsToReview = new AssetUIWrapper[assets.length];
				for (int i = 0; i < assets.length; i++){
					assetsToReview[i] = new AssetUIWrapper(assets[i]);
				}
			}
			catch (RuntimeException e){
				logger.warn("Error while searching asset index.  The index may be building", e);
			}
		}
		// Runs on every call, not only after loading, so a header click re-sorts the cached array
		// in place.
		doAssetsToReviewSort();
		return assetsToReview;
	}
	
	private void doAssetsToReviewSort(){
		if (this.assetsToReview != null){
			// A null id means no header was clicked, and the array keeps the order it was fetched
			// in.
			final String sortID = UISortHeader.getSortHeaderId();	
			if (sortID != null){
				final String sType = getSortType();
				final Collator c = Collator.getInstance(getLocale());
				// "sortbi" is the unsorted state, so no sort is applied.
				if (!sType.equals("sortbi")){
					Arrays.sort(this.assetsToReview, new java.util.Comparator() {
						// Each test matches one entry of sortReviewAssetIDs by position, so that
						// array's order must stay in step with these checks. An unknown id yields
						// null.
						private Object getVal(AssetUIWrapper a) {
							if (sortID.equals(sortReviewAssetIDs[0])) {
								return a.getName();
							} 
							if (sortID.equals(sortReviewAssetIDs[1])) {
								return a.getVersion();
							}
							if (sortID.equals(sortReviewAssetIDs[2])) {
								return a.getStateStr();
							} 
							if (sortID.equals(sortReviewAssetIDs[3])) {
								return a.getGroupStr();
							}
							if (sortID.equals(sortReviewAssetIDs[4])) {
								return a.getLastModified();
							} 
							if (sortID.equals(sortReviewAssetIDs[5])) {
								// Sorts on the first owner's name only. Assets with no owners sort
								// as the empty string.
								if (a.getOwners() != null && a.getOwners().length > 0)
									return a.getOwners()[0].getName();
								else
									return "";
							}
							return null;
						}
						
						// The runtime type of the first value picks the comparison: locale-aware
						// Collator for strings, natural order for dates, and a Double cast for
						// anything else. Both values must be of the same type.
						public int compare(Object o1, Object o2) {
							AssetUIWrapper e1 = (AssetUIWrapper) o1;
							AssetUIWrapper e2 = (AssetUIWrapper) o2;
							Object val1 = getVal(e1);
							Object val2 = getVal(e2);	
							//Switch the return value based on ascending and descending order			
							if (sType.equals("sortbiup")) {
								if (val1 instanceof String) {
									return c.compare(val1, val2);
								} else if (val1 instanceof java.util.Date) {
									return ((java.util.Date) val1).compareTo((java.util.Date) val2);		
								} else {
									return ((Double) val1).compareTo((Double) val2);
								}
							} else {
								if (val1 instanceof String) {
									return c.compare(val2, val1);
								} else if (val1 instanceof java.util.Date) {
									return ((java.util.Date) val2).compareTo((java.util.Date) val1);		
								} else {
									return ((Double) val2).compareTo((Double) val1);
								}
							}
						}	
					});
				}
			}
		}
	}
	
	/**
	 * @return value of current sort order
	 */
	private String getSortType() {
		// With no recorded order, ascending is the default.
		String type = UISortHeader.getCurrentSortOrder();
		if ( type == null ){
			type = "sortbiup";
		}
		return type;
	}
	
	
	/**
	 * @return will return the number of assets that need review for
	 * the current user
	 */
	public int getAssetsToReviewSize() {
		IAssetInformation[] assets = getAssetsToReview();
		return assets == null ? 0 : assets.length;
	}

	/**
	 * Gets the helper class for Subscriptions.
	 */	
	public SubscriptionsHelper getHelper() {
		if (helper == null) {
			helper = new SubscriptionsHelper();
		}
		return helper;
	}

	/**
	 * Gets the subscriptions for the current user and 
	 * and sets up the information needed for the UI.
	 */
	public TableEntry[] getSubscriptions() {
		// Built once. A null list from the manager is treated as empty.
		if (subscriptions == null) {
			List temp = SubscriptionManager.getInstance().getSubscriptions(getRAMUser());
			if (temp == null) {
				temp = Collections.EMPTY_LIST;
			}
			// Works on a copy, so the list returned by the manager is never changed.
			List subs = new ArrayList(temp);
			subscriptions = new TableEntry[subs.size()];
			List temp2 = new ArrayList(subs.size());
			for(int i = 0; i < subs.size(); i++) {
				// The index passed is the position in the unsorted list, not the sorted one.
				temp2.add(getHelper().createEntry((Subscription)subs.get(i), i));
			}
			getHelper().sortSubscriptions(temp2, false);
			for (int lcv = 0; lcv < temp2.size(); lcv++) {
				// Sorting keeps the size, so each sorted entry fills exactly one array slot.
				subscriptions[lcv] = (TableEntry) temp2.get(lcv);
			}
		}
		return subscriptions;
	}

	/**
	 * @param subs
	 */
	public void setSubscriptions(TableEntry[] subs) {}

	/**
	 * Returns the size of the SubscribedAssets 
	 */
	public int getSubscriptionsSize() {
		return getSubscriptions().length;
	}
	/**
	 * @return will return the list of assets that were downloaded by the current
	 * user in the last 28 days
	 */
	public RecentDownload[] getRecentlyDownloadedAssets(){
		// If the search throws, this stays null and null is returned.
		if (recentlyDownloadedAssets == null){
			try{
				recentlyDownloadedAssets = AssetManager.getInstance().
				 getUserRecentDownloads(getRAMUser(), new Timestamp(System.currentTimeMillis() - (1000L * 60 * 60 * 24 * 28)), 5);
				for (int i = 0; i < recentlyDownloadedAssets.length; i++){
					// Each asset is replaced in place by its UI wrapper, so callers see wrappers.
					IAsset wrapper = new AssetUIWrapper(recentlyDownloadedAssets[i].getAsset());
					recentlyDownloadedAssets[i].setAsset(wrapper);
				}
			}catch (RuntimeException e){
				logger.warn("Error while searching asset index.  The index may be building", e);
			}
		}
		return recentlyDownloadedAssets;
	}
	
	
	/**
	 * @param downloads
	 */
	public void setRecentlyDownloadedAssets(RecentDownload[] downloads) {}
	
	
	/**
	 * @return will return a list of top 5 assets that were recently updated for
	 * the current user
	 */
	public MyAssetWrapper[] getRecentlyUpdatedAssets() {
		if (this.recentlyUpdatedAssets == null) {
			// The length comes from getMyAssets, which returns an empty array when the search
			// failed.
			this.recentlyUpdatedAssets = new MyAssetWrapper[getMyAssets().length];
			for (int i = 0; i < getMyAssets().length; i++) {
				this.recentlyUpdatedAssets[i] = new MyAssetWrapper(getMyAssets()[i], getRAMUser());
			}
		}
		return this.recentlyUpdatedAssets;
	}
	
	/**
	 * @return will return the list of assets that were owned by the
	 * current user
	 */
	public IAssetInformation[] getMyAssets() {
		if ( myAssets == null ){
			try{
				// Limited to the 5 most recently updated owned assets.
				myAssets = AssetManager.getInstance().getRecentlyUpdatedOwnedAssets(getRAMUser(), 5);
			}catch (RuntimeException e){
				logger.warn("Error while searching asset index.  The index may be building", e);
			}
		}
		// An empty array instead of null lets callers take .length without a check.
		if ( myAssets == null ){
			return new ISearchAssetInformation[0];
		}else{
			return myAssets.getAssets();
		}
	}

	/**
	 * @return the numbers of my asset matches
	 */
	public String getNumberOfMyAssetsShowing(){
		// Called for its side effect of filling myAssets. The total can be larger than the 5
		// assets shown.
		getMyAssets();
		Integer totalMatches = myAssets == null? new Integer(0):new Integer(myAssets.getResult().getTotalMatches());
		return MessageFormat.format(WebMessages.getString("text_num_assets"), totalMatches);
	}
	
	/**
	 * The action method for update asset.
	 */
	public void doUpdateAction(){
		// The asset is identified by the "guid" and "v" context values.
		String assetId =  getRAMContext("guid");
		String version = getRAMContext("v");
		try {
			IAsset asset = AssetManager.getInstance().getAsset(getRAMUser(),assetId,version,false);
			SubmitAssetHandler handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
			// Without the handler bean nothing is initialized and no redirect happens.
			if (handler != null) {
				handler.initializeForUpdate(asset);
				StringBuffer url = new StringBuffer(getFacesContext().getExternalContext().getRequestContextPath());
				url.append("/update/index.faces");
				CoreUtilities.appendAssetQueryParms(asset,true,url);
				facesContext.getExternalContext().redirect(url.toString());
			}
		} catch (IRepositoryAccess.AssetNotFoundException e){
		} catch (IOException e){
		}
	}

	/**
	 * The action method for createNewVersion asset.
	 */
	public void doCreateNewVersionAction(){
		String assetId =  getRAMContext("guid");
		String version = getRAMContext("v");
		try {
			IAsset asset = AssetManager.getInstance().getAsset(getRAMUser(),assetId,version,false);
			SubmitAssetHandler handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
			if (handler != null) {
				handler.initializeForCreateNewVersionAsset(asset);
				StringBuffer url = new StringBuffer(getFacesContext().getExternalContext().getRequestContextPath());
				// Creating a new version reuses the submit page, while updates go to /update.
				url.append("/submit/index.faces");
				CoreUtilities.appendAssetQueryParms(asset,true,url);
				facesContext.getExternalContext().redirect(url.toString());
			}
		} catch (IRepositoryAccess.AssetNotFoundException e){
		} catch (IOException e){
		}
	}
	
	/**
	 * The action method for create asset like this.
	 */
	public void doSubmitLikeThisAction(){
		String assetId =  getRAMContext("guid");
		String version = getRAMContext("v");
		try {
			IAsset asset = AssetManager.getInstance().getAsset(getRAMUser(),assetId,version,false);
			SubmitAssetHandler handler = (SubmitAssetHandler) getManagedBean("#{submitAssetHandler}");
			if (handler != null) {
				handler.initializeForSubmitLikeAnotherAsset(asset);
				StringBuffer url = new StringBuffer(getFacesContext().getExternalContext().getRequestContextPath());
				url.append("/submit/index.faces");
				CoreUtilities.appendAssetQueryParms(asset,true,url);
				facesContext.getExternalContext().redirect(url.toString());
			}
		} catch (IRepositoryAccess.AssetNotFoundException e){
		} catch (IOException e){
		}
	}
	
	/**
	 * @param assets
	 */
	public void setRecentlyUpdatedAssets(IAssetInformation[] assets) {
	}
	
	/**
	 * Gets the tag cloud
	 * @return the tag cloud
	 */
	public Facet getTags() {
		// Not wrapped in try, so a failure here propagates to the caller.
		if ( this.tags == null)
		{
			this.tags = AssetManager.getInstance().getTagCountsByUser(getRAMUser());	
		}
		return tags;
	}

	/**
	 * @return the todos
	 */
	public TODOObject[] getMyTodos() {		
		if (myTodos == null)
			myTodos = TODOManager.getInstance().getMyToDos(getRAMUser());		
		return myTodos;
	}

	/**
	 * Called to complete the todo assigned.
	 * @return
	 */
	public String doCompleteTodo() {
		//split the string to get the index passed along
		StringTokenizer st = new StringTokenizer(getTodoCompleted(), ":");
		// Expects at least three colon-separated tokens, for example "x:y:3" gives 3. An empty or
		// shorter value throws NoSuchElementException.
		st.nextToken();
		st.nextToken();
		int id = Integer.parseInt(st.nextToken()); //third token is the todo index
		//mark the todo complete
		TODOObject todo = getMyTodos()[id];
		todo.setCompleted(getRAMUser(), getComments());
		// setCompleted only changes the object. update is what stores the change.
		todo.update(getRAMUser());
		//reset myTodos so that you will regain these objects the next time the page is 
		//rendered allowing any completed todos to disappear from the list.
		myTodos = null;		
		return null;
	}

	/**
	 * Called to remove a request 
	 * @return
	 */
	public String doRemoveTodo() {
		StringTokenizer st = new StringTokenizer(getTodoCompleted(), ":");
		st.nextToken();
		st.nextToken();
		int id = Integer.parseInt(st.nextToken()); //third token is the todo index
		//delete the todo
		TODOObject todo = getMyRequests()[id];
		TODOManager.getInstance().deleteToDo(todo, getRAMUser());
		//reset the my requests object so that the page re-renders showing the removal of the todo
		myRequests = null;
		return null;
	}
	/**
	 * @return the myRequests
	 */
	public TODOObject[] getMyRequests() {
		if (myRequests == null)
			myRequests = TODOManager.getInstance().getMyOriginatedToDos(getRAMUser());
		return myRequests;
	}

	/**
	 * @param myRequests the myRequests to set
	 */
	public void setMyRequests(TODOObject[] myRequests) {
		this.myRequests = myRequests;
	}

	/**
	 * @return the comments
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * @param comments the comments to set
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	/**
	 * @return the todoCompleted
	 */
	public String getTodoCompleted() {
		return todoCompleted;
	}

	/**
	 * @param todoCompleted the todoCompleted to set
	 */
	public void setTodoCompleted(String todoCompleted) {
		this.todoCompleted = todoCompleted;
	}	
	
	/*
	 *  The following code handles images.
	 */
	public String getSortBiImage() {
		return RAMImageRegistry.getAbsoluteImagePath(11);
	}

	public String getSortBiUpImage() {
		return RAMImageRegistry.getAbsoluteImagePath(9);
	}

	public String getSortBiDownImage() {
		return RAMImageRegistry.getAbsoluteImagePath(10);
	}
	/**
	 * returns the user image login user
	 * @return
	 */
	public String getUserImageURL(){
		return PreferenceManager.getUserImageURL(this.getRAMUser());
	}
        
	public String getUserPreferencesActionString() {
		return "userPreferences";
	}

	public String getTaggedAssetsActionString() {
		return "taggedAssets";
	}

	public String getAssetDetailsActionString() {
		return "assetDetails";
	}

	public String getSearchActionString() {
		return "search";
	}

	public String getDiscussionForumActionString() {
		return "discussionForum";
	}

	public String getDiscussionTopicActionString() {
		return "discussionTopic";
	}

	public String getReviewActionString() {
		return "assetReview";
	}

	public String getUserDetailActionString() {
		return "userDetail";
	}

}
