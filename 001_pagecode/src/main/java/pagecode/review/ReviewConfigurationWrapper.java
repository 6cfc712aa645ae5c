package pagecode.review;

import com.ibm.ram.repository.assets.AssetReviews.AssetReviewInstance;
import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess.Review;
import com.ibm.ram.repository.review.ramdefault.ReviewConfiguration;

import java.sql.Timestamp;

/**
 * A review instance of an asset with its definition and outcome, as a row of the list of the asset's reviews.
 */
public class ReviewConfigurationWrapper {

	/** Outcome of a review still running */
	public static final String OUTCOME_PENDING = "PENDING"; //$NON-NLS-1$
	/** Outcome of a review that accepted the asset */
	public static final String OUTCOME_ACCEPTED = "ACCEPTED"; //$NON-NLS-1$
	/** Outcome of a review that rejected the asset */
	public static final String OUTCOME_REJECTED = "REJECTED"; //$NON-NLS-1$

	private final ReviewConfiguration configuration;
	private final AssetReviewInstance reviewInstance;
	private String outcome = OUTCOME_PENDING;

	/**
	 * @param configuration the definition the review ran under
	 * @param reviewInstance the review instance
	 */
	public ReviewConfigurationWrapper(ReviewConfiguration configuration, AssetReviewInstance reviewInstance) {
		this.configuration = configuration;
		this.reviewInstance = reviewInstance;
	}

	/**
	 * Works out the outcome: rejected when a reviewer or board member rejected; accepted when the board
	 * accepted, or without board evaluations when every given review accepted; pending otherwise.
	 * 
	 * @param reviews the reviewers' reviews
	 * @param evaluations the review board's evaluations
	 */
	public void setOutcome(Review[] reviews, Review[] evaluations) {
		boolean given = false;
		for (int i = 0; i < reviews.length; i++) {
			if (reviews[i].isFinished()) {
				given = true;
				if (!reviews[i].isAccepted()) {
					outcome = OUTCOME_REJECTED;
					return;
				}
			}
		}
		for (int i = 0; i < evaluations.length; i++) {
			if (!evaluations[i].isAccepted()) {
				outcome = OUTCOME_REJECTED;
				return;
			}
		}
		outcome = evaluations.length > 0 || (given && configuration.getReviewBoardUsers().length == 0) ? OUTCOME_ACCEPTED : OUTCOME_PENDING;
	}

	/** @return one of the OUTCOME_ constants */
	public String getOutcome() {
		return outcome;
	}

	/** @return the definition's name */
	public String getName() {
		return configuration.getName();
	}

	/** @return when the review started */
	public Timestamp getTimestamp() {
		return reviewInstance.getTimestamp();
	}

	/** @return the review instance */
	public AssetReviewInstance getReviewInstance() {
		return reviewInstance;
	}
}
