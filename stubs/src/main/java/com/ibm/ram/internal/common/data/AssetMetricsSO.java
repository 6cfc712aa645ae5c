/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetMetricsSO: usage metrics of an asset
 */
package com.ibm.ram.internal.common.data;

/** Usage metrics of an asset */
public class AssetMetricsSO {
	private int fDownloadCnt;
	private int fUniqueDownloadCnt;
	private int fArtifactBrowseCnt;
	private int fNumberOfAssets;
	private double fAverageDownloadForType;
	private int fRank;
	private String fCreationTime;
	private String fUsageTime;
	private AssetSearchMetricSO[] fSearchMetrics = new AssetSearchMetricSO[0];

	/** @return the download cnt */
	public int getDownloadCnt() {
		return fDownloadCnt;
	}
	/** @param value the download cnt */
	public void setDownloadCnt(int value) {
		fDownloadCnt = value;
	}
	/** @return the unique download cnt */
	public int getUniqueDownloadCnt() {
		return fUniqueDownloadCnt;
	}
	/** @param value the unique download cnt */
	public void setUniqueDownloadCnt(int value) {
		fUniqueDownloadCnt = value;
	}
	/** @return the artifact browse cnt */
	public int getArtifactBrowseCnt() {
		return fArtifactBrowseCnt;
	}
	/** @param value the artifact browse cnt */
	public void setArtifactBrowseCnt(int value) {
		fArtifactBrowseCnt = value;
	}
	/** @return the number of assets */
	public int getNumberOfAssets() {
		return fNumberOfAssets;
	}
	/** @param value the number of assets */
	public void setNumberOfAssets(int value) {
		fNumberOfAssets = value;
	}
	/** @return the average download for type */
	public double getAverageDownloadForType() {
		return fAverageDownloadForType;
	}
	/** @param value the average download for type */
	public void setAverageDownloadForType(double value) {
		fAverageDownloadForType = value;
	}
	/** @return the rank */
	public int getRank() {
		return fRank;
	}
	/** @param value the rank */
	public void setRank(int value) {
		fRank = value;
	}
	/** @return the creation time */
	public String getCreationTime() {
		return fCreationTime;
	}
	/** @param value the creation time */
	public void setCreationTime(String value) {
		fCreationTime = value;
	}
	/** @return the usage time */
	public String getUsageTime() {
		return fUsageTime;
	}
	/** @param value the usage time */
	public void setUsageTime(String value) {
		fUsageTime = value;
	}
	/** @return the search metrics */
	public AssetSearchMetricSO[] getSearchMetrics() {
		return fSearchMetrics;
	}
	/** @param value the search metrics */
	public void setSearchMetrics(AssetSearchMetricSO[] value) {
		fSearchMetrics = value;
	}
}
