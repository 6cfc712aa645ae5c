/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.RecentDownloadSO: an asset the user downloaded and when
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;

/** An asset the user downloaded and when */
public class RecentDownloadSO {
	private AssetInformation fAsset;
	private long fTimestamp;

	/** @return the asset */
	public AssetInformation getAsset() {
		return fAsset;
	}
	/** @param value the asset */
	public void setAsset(AssetInformation value) {
		fAsset = value;
	}
	/** @return the timestamp */
	public long getTimestamp() {
		return fTimestamp;
	}
	/** @param value the timestamp */
	public void setTimestamp(long value) {
		fTimestamp = value;
	}
}
