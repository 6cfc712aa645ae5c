/*
 * Rebuilds the review configuration stored with a review instance so the shared review-process
 * editor can edit it, keeping the instance and the asset's community alongside. The stored
 * configuration is XML-decoded and turned into a configuration object before the superclass sees
 * it.
 */
package pagecode.review;

import com.ibm.ram.repository.assets.AssetReviews.AssetReviewInstance;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.review.ramdefault.ReviewConfigurationFactory;
import com.ibm.ram.repository.sdo.ResourceGroup;

import pagecode.admin.group.ReviewProcessInfo;

/**
 * The review definition of one review instance of an asset, edited while the review runs: its reviewers,
 * reviewer groups, thresholds and (for ClearQuest reviews) state access.
 */
public class ReviewInstanceInfo extends ReviewProcessInfo {

	private static final long serialVersionUID = 1L;

	private final AssetReviewInstance reviewInstance;
	/**
	 * Null until setGroup is called; the constructor does not fill it.
	 */
	private ResourceGroup group;

	/**
	 * @param reviewInstance the review instance
	 * @throws UserNotFoundException when a member of its review board is no registered user
	 */
	public ReviewInstanceInfo(AssetReviewInstance reviewInstance) throws UserNotFoundException {
		// Decoding and parsing run before the superclass builds its state; a UserNotFoundException
		// from either step fails construction, so no instance exists.
		super(ReviewConfigurationFactory.INSTANCE.createReviewConfiguration(Utilities.decodeXML(reviewInstance.getReviewConfiguration())));
		this.reviewInstance = reviewInstance;
	}

	/**
	 * @return the review instance
	 */
	public AssetReviewInstance getReviewInstance() {
		return reviewInstance;
	}

	/**
	 * @return the community of the reviewed asset
	 */
	public ResourceGroup getGroup() {
		return group;
	}

	/**
	 * @param group the community of the reviewed asset
	 */
	public void setGroup(ResourceGroup group) {
		this.group = group;
	}
}
