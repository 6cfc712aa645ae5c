/*
 * Pairs a review instance with the configuration it ran under and derives a pending, accepted or
 * rejected outcome for display. The outcome starts as pending and changes only when setOutcome is
 * called with the instance's reviews and board evaluations.
 */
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
	 * Works out the outcome from the board's evaluations, or without any from the reviewers' reviews: rejected
	 * when one rejected; accepted when all given ones accepted and no board evaluation is awaited; pending otherwise.
	 * 
	 * @param reviews the reviewers' reviews
	 * @param evaluations the review board's evaluations
	 */
	public void setOutcome(Review[] reviews, Review[] evaluations) {
		boolean given = false;
		boolean accepted = true;
		// Once any board evaluations exist, they alone decide and the reviewers' reviews are
		// ignored. Both arrays must be non-null.
		Review[] deciding = evaluations.length > 0 ? evaluations : reviews;
		for (int i = 0; i < deciding.length; i++) {
			if (deciding[i].isFinished()) {
				given = true;
				// Unfinished reviews are skipped, so one rejection among the finished ones makes
				// the result rejected.
				accepted &= deciding[i].isAccepted();
			}
		}
		// A result counts as final when evaluations exist or the configuration has no board
		// members; otherwise an all-accept still waits for the board.
		boolean decided = evaluations.length > 0 || configuration.getReviewBoardUsers() == null || configuration.getReviewBoardUsers().length == 0;
		// Example: no evaluations, two finished accepting reviews and a board of one gives
		// pending; the same with no board gives ACCEPTED; any finished rejection gives REJECTED;
		// nothing finished gives pending.
		outcome = !given || (accepted && !decided) ? OUTCOME_PENDING : accepted ? OUTCOME_ACCEPTED : OUTCOME_REJECTED;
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
