/*
 * Presents one review or board evaluation as a table row. It derives a status from the review's
 * finished, accepted, claimed and timestamp values, forwards the review's details, and holds an
 * editable copy of the comment. The group is null for board evaluations, which the one-argument
 * constructor creates.
 */
package pagecode.review;

import com.ibm.ram.repository.review.ramdefault.RAMDefaultReviewProcess.Review;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * A review (or a review board evaluation) as a table row, with the comment the reviewer edits.
 */
public class ReviewWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Status of a review not given yet */
	public static final String STATUS_AWAITING_ACTION = "AWAITING_ACTION"; //$NON-NLS-1$
	/** Status of a review claimed and saved as a draft */
	public static final String STATUS_IN_PROGRESS = "IN_PROGRESS"; //$NON-NLS-1$
	/** Status of a review that accepts the asset */
	public static final String STATUS_ACCEPTED = "ACCEPTED"; //$NON-NLS-1$
	/** Status of a review that rejects the asset */
	public static final String STATUS_REJECTED = "REJECTED"; //$NON-NLS-1$

	private final Review review;
	private final ReviewGroupWrapper group;
	/**
	 * Starts as the review's comment; setComment changes only this field, not the wrapped review.
	 */
	private String comment;

	/**
	 * @param review a review board evaluation
	 */
	public ReviewWrapper(Review review) {
		this(review, null);
	}

	/**
	 * @param review a review
	 * @param group the reviewer group it is given for
	 */
	public ReviewWrapper(Review review, ReviewGroupWrapper group) {
		this.review = review;
		this.group = group;
		this.comment = review.getComment();
	}

	/**
	 * @return one of the STATUS_ constants
	 */
	public String getStatus() {
		// Finished takes precedence: a finished review reports accepted or rejected even when it
		// is still claimed or timestamped.
		if (review.isFinished()) {
			return review.isAccepted() ? STATUS_ACCEPTED : STATUS_REJECTED;
		}
		// A review counts as in progress when it is claimed or has been saved at least once; only
		// one that is neither claimed nor saved awaits action.
		return review.isClaimed() || review.getTimestamp() != null ? STATUS_IN_PROGRESS : STATUS_AWAITING_ACTION;
	}

	/** @return the reviewer's name */
	public String getReviewerName() {
		return review.getReviewer().getName();
	}

	/** @return the reviewer group, or null for a review board evaluation */
	public ReviewGroupWrapper getGroup() {
		return group;
	}

	/** @return true once the review is given */
	public boolean isFinished() {
		return review.isFinished();
	}

	/** @return true when the reviewer accepts the asset */
	public boolean isAccepted() {
		return review.isAccepted();
	}

	/** @return true while the reviewer holds the claim */
	public boolean isClaimed() {
		return review.isClaimed();
	}

	/** @return the comment as edited */
	public String getComment() {
		return comment;
	}

	/** @param comment the edited comment */
	public void setComment(String comment) {
		this.comment = comment;
	}

	/** @return the URI of the review material, or null */
	public String getUri() {
		return review.getUri();
	}

	/** @return when the review was last saved, or null */
	public Timestamp getTimestamp() {
		return review.getTimestamp();
	}
}
