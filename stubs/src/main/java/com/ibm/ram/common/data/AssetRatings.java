/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetRatings: the feedback given to an asset
 */
package com.ibm.ram.common.data;

/** The feedback given to an asset */
public class AssetRatings {
	private AssetFeedback[] fFeedback = new AssetFeedback[0];

	/** @return the feedback */
	public AssetFeedback[] getFeedback() {
		return fFeedback;
	}
	/** @param value the feedback */
	public void setFeedback(AssetFeedback[] value) {
		fFeedback = value;
	}
}
