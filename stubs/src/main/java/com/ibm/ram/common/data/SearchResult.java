/*
 * Stand-in for the repository API class com.ibm.ram.common.data.SearchResult: the assets found by a search
 */
package com.ibm.ram.common.data;

/** The assets found by a search */
public class SearchResult {
	private AssetInformation[] fAssets = new AssetInformation[0];
	private int fTotalResultsCount;

	/** @return the assets */
	public AssetInformation[] getAssets() {
		return fAssets;
	}
	/** @param value the assets */
	public void setAssets(AssetInformation[] value) {
		fAssets = value;
	}
	/** @return the total results count */
	public int getTotalResultsCount() {
		return fTotalResultsCount;
	}
	/** @param value the total results count */
	public void setTotalResultsCount(int value) {
		fTotalResultsCount = value;
	}
}
