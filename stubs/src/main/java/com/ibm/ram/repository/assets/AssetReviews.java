/*
 * Stand-in for the repository server's reviews of an asset (com.ibm.ram.repository.assets.AssetReviews).
 * Minimal: the review running now; the review core extends it.
 */
package com.ibm.ram.repository.assets;

/**
 * The reviews of an asset.
 */
public class AssetReviews {

	private final long currentReviewInstanceID;
	private final long reviewProcessID;

	/**
	 * @param currentReviewInstanceID the review running now, 0 for none
	 * @param reviewProcessID the review process it runs under
	 */
	public AssetReviews(long currentReviewInstanceID, long reviewProcessID) {
		this.currentReviewInstanceID = currentReviewInstanceID;
		this.reviewProcessID = reviewProcessID;
	}

	/**
	 * @return the id of the review running now, 0 for none
	 */
	public long getCurrentReviewInstanceID() {
		return currentReviewInstanceID;
	}

	/**
	 * @return the review process it runs under, -1 for none
	 */
	public long getReviewProcessID() {
		return reviewProcessID;
	}
}
