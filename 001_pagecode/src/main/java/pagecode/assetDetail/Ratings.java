/*
 * Loads an asset's rating feedback into a cached array and orders it by the column header the user
 * last clicked, for a sortable feedback table. getFeedbackEntries builds the array once from
 * getAssetRatings() and calls doSortFeedback, which reads the header id and direction from
 * UISortHeader. refreshAsset drops the cache so the next read rebuilds it. checkRender sends the
 * user to an entitlement error when the asset's management style does not allow ratings.
 */
package pagecode.assetDetail;

import com.ibm.faces.component.UISortHeader;
import com.ibm.ram.common.util.AssetUtil;
import com.ibm.ram.repository.assets.AssetRatings.AssetFeedback;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.sql.Timestamp;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;

import javax.faces.application.FacesMessage;

/**
 * This page's main function is to retrieve the asset rating and the
 * individual rating feedback entries for the asset.
 *
 */

public class Ratings extends AssetDetailBase {
	private AssetFeedback[] feedbackEntries;
	/**
	 * sortIDs and sortHeader are parallel arrays: index i of one labels index i of the other, and
	 * index 3 ("sortDate") is the default column.
	 */
	private static String[] sortIDs = {"sortComment", "sortUser", "sortRating", "sortDate"};
	private static String[] sortHeader = {"Comments", "User", "Rating", "Date"};
	/**
	 * Header id of the last sort; doSortFeedback returns early when the current id matches, so
	 * repeated getter calls do not reorder the array again.
	 */
	private String lastFeedbackSortID = null;
	private String getSortType() {
		String type = UISortHeader.getCurrentSortOrder();
		if (type==null) {
			// With no order chosen, the default is descending.
			type = "sortbidown";
		}
		return type;
	}
	private String getSortID() {
		String ID = UISortHeader.getSortHeaderId();
		if (ID==null) ID = sortIDs[3];
		return ID;
	}
	/**
	 * Maps the current sort id to its label by index; for example, "sortRating" at index 2 yields
	 * "Rating", and an unknown id yields null.
	 */
	public String getHeaderSorted() {
		String id =getSortID();
		for (int i = 0; i < sortIDs.length; i++) {
			if (id.equals(sortIDs[i])){
				return sortHeader[i];
			}
		}
		return null;
	}
	public void doSortFeedback() {
		final String sortID = getSortID(); 
		if (sortID.equals(lastFeedbackSortID)) return;

		String sortType = getSortType();
		final Collator c = Collator.getInstance(getLocale());

		final String sType = sortType;
		// "sortbi" leaves the array in its current order but still records the id below.
		if (!sortType.equals("sortbi")) {
			Arrays.sort(feedbackEntries, new Comparator() {
				// Picks the sort key: the comment (null becomes ""), the user name or the
				// "Anonymous" literal, the rating boxed as an Integer, or otherwise the timestamp.
				// Both values in one comparison come from the same branch, so the casts in compare
				// match.
				private Object getVal(AssetFeedback fb) {
					if (sortID.equals(sortIDs[0])) {
						if (fb.getComment()==null) {
							return "";
						}else {
							return fb.getComment();
						}
					}else if (sortID.equals(sortIDs[1])) {
						if (fb.isAnonymous()) {
							return "Anonymous";
						}else {
							return fb.getUser().getName();
						}
					}else if (sortID.equals(sortIDs[2])) {
						return new Integer(fb.getRating());
					}
					return fb.getTimestamp();
				}
				public int compare(Object o1, Object o2) {
					AssetFeedback fb1 = (AssetFeedback) o1;
					AssetFeedback fb2 = (AssetFeedback) o2;
					Object val1 = getVal(fb1);
					Object val2 = getVal(fb2);

					
					//ascending order for "sortbiup", descending otherwise
					if (sType.equals("sortbiup")){
						if (val1 instanceof String) {
							// Strings go through a Collator for the page locale, so text order
							// follows the user's language rather than raw character codes.
							return c.compare(val1, val2);
						}
						if (val1 instanceof Timestamp) {
							return ((Timestamp) val1).compareTo((Timestamp)val2);
						}

						return ((Integer)val1).compareTo((Integer)val2);
					}
					if (val1 instanceof String) {
						return c.compare(val2, val1);
					}
					if (val1 instanceof Timestamp) {
						return ((Timestamp) val2).compareTo((Timestamp)val1);
					}
					return ((Integer)val2).compareTo((Integer)val1);
				}
			});
		}
		lastFeedbackSortID = sortID;
	}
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
	 * @return the sort type to use indicating if the default sort for that header is
	 * ascending or descending.  By default "Date" is sorted descending
	 */
	public String getDateDefaultSortOrder(){
		// Only the date column defaults to descending; the other columns report "sortbi".
		if (sortIDs[3].equals(getSortID())) {
			return "sortbidown";
		}
		return "sortbi";
		
	}
	/**
	 * @return an array of feedback entries
	 */
	public AssetFeedback[] getFeedbackEntries() {
		if (feedbackEntries==null) {
			// The feedback list is copied once; it is sorted only when the header id is one of the
			// four known ids.
			feedbackEntries = new AssetFeedback[this.getAssetRatings().getFeedback().size()];
			for (int i = 0; i < feedbackEntries.length; i++) {
				feedbackEntries[i] = (AssetFeedback)this.getAssetRatings().getFeedback().get(i);
			}
			String sortID = getSortID();
			if (sortID.equals(sortIDs[0]) || sortID.equals(sortIDs[1]) || 
					sortID.equals(sortIDs[2]) || sortID.equals(sortIDs[3])) {
				doSortFeedback();
			}
		}
		return feedbackEntries;
	}
	/**
	 * @return the size of the feedback entries table
	 */
	public int getFeedbackEntriesSize(){
		return getFeedbackEntries().length;
	}
	/**
	 * Forces rating feedback to be refreshed on refresh
	 */
	protected void refreshAsset(){
		super.refreshAsset();
		// Nulling the array makes the next getFeedbackEntries rebuild it from the refreshed
		// ratings.
		this.feedbackEntries = null;
	}
	
	/**
	 * @return the ratings count text, formatted with the number of ratings
	 */
	public String getRatingsText(){
		return MessageFormat.format(WebMessages.getString("text_num_ratings"), String.valueOf(this.getAssetRatings().getRatingCount())); 
	}
	
	public String checkRender() {
		// Assets whose management style disallows ratings get an error message and the
		// "entitlementError" outcome instead of the normal render check.
		if (getAsset()!=null && AssetUtil.allowsRatinges(this.getAsset().getManagementStyle()))	{
			return super.checkRender();
		}else{
			facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, WebMessages.getString("errorMessage_entitlement_rating_for_readonly_asset"), null));
			return "entitlementError";
		}
		
	}
	
}
