/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetRatings: the feedback given to an asset
 */
package com.ibm.ram.common.data;

/** The feedback given to an asset */
public class AssetRatings {
	private AssetFeedback[] fFeedback = new AssetFeedback[0];

	/** @return the average rating of the feedback, 0 without feedback */
	public double getAverageRating() {
		double sum = 0;
		for (int i = 0; i < fFeedback.length; i++) {
			sum += fFeedback[i].getRating();
		}
		return fFeedback.length == 0 ? 0 : sum / fFeedback.length;
	}

	/** @return the feedback */
	public AssetFeedback[] getFeedback() {
		return fFeedback;
	}
	/** @param value the feedback */
	public void setFeedback(AssetFeedback[] value) {
		fFeedback = value;
	}
}
