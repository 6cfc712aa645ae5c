/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetSearchMetricSO: how often a search term led to an asset
 */
package com.ibm.ram.internal.common.data;

/** How often a search term led to an asset */
public class AssetSearchMetricSO {
	private String fTerms;
	private String[] fFacets = new String[0];
	private int fSearchCount;
	private int fDownloadCount;

	/** @return the terms */
	public String getTerms() {
		return fTerms;
	}
	/** @param value the terms */
	public void setTerms(String value) {
		fTerms = value;
	}
	/** @return the facets */
	public String[] getFacets() {
		return fFacets;
	}
	/** @param value the facets */
	public void setFacets(String[] value) {
		fFacets = value;
	}
	/** @return the search count */
	public int getSearchCount() {
		return fSearchCount;
	}
	/** @param value the search count */
	public void setSearchCount(int value) {
		fSearchCount = value;
	}
	/** @return the download count */
	public int getDownloadCount() {
		return fDownloadCount;
	}
	/** @param value the download count */
	public void setDownloadCount(int value) {
		fDownloadCount = value;
	}
}
