/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetSO: an asset as the server sends it, with what the request asked to include
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.Asset;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetRatings;
import com.ibm.ram.common.data.AssetTag;
import com.ibm.ram.common.data.Forum;

/** An asset as the server sends it, with what the request asked to include */
public class AssetSO extends Asset {
	private AssetIdentification fPendingAssetId;
	private AssetIdentification fMainAssetId;
	private AssetTypeSO fAssetType;
	private int fManagementStyle;
	private String fManifest;
	private AssetPermissionSO fPermission;
	private long fExpirationTime;
	private AssetTag[] fTags = new AssetTag[0];
	private Forum[] fForums = new Forum[0];
	private AssetRatings fRatings;
	private AssetMetricsSO fMetrics;
	private AssetEventSO[] fEvents = new AssetEventSO[0];
	private AssetInformation[] fAssetVersions = new AssetInformation[0];
	private PolicyResultSO[] fPolicyResults = new PolicyResultSO[0];

	/** @return the pending asset id */
	public AssetIdentification getPendingAssetId() {
		return fPendingAssetId;
	}
	/** @param value the pending asset id */
	public void setPendingAssetId(AssetIdentification value) {
		fPendingAssetId = value;
	}
	/** @return the main asset id */
	public AssetIdentification getMainAssetId() {
		return fMainAssetId;
	}
	/** @param value the main asset id */
	public void setMainAssetId(AssetIdentification value) {
		fMainAssetId = value;
	}
	/** @return the asset type */
	public AssetTypeSO getAssetType() {
		return fAssetType;
	}
	/** @param value the asset type */
	public void setAssetType(AssetTypeSO value) {
		fAssetType = value;
	}
	/** @return the management style */
	public int getManagementStyle() {
		return fManagementStyle;
	}
	/** @param value the management style */
	public void setManagementStyle(int value) {
		fManagementStyle = value;
	}
	/** @return the manifest */
	public String getManifest() {
		return fManifest;
	}
	/** @param value the manifest */
	public void setManifest(String value) {
		fManifest = value;
	}
	/** @return the permission */
	public AssetPermissionSO getPermission() {
		return fPermission;
	}
	/** @param value the permission */
	public void setPermission(AssetPermissionSO value) {
		fPermission = value;
	}
	/** @return the expiration time */
	public long getExpirationTime() {
		return fExpirationTime;
	}
	/** @param value the expiration time */
	public void setExpirationTime(long value) {
		fExpirationTime = value;
	}
	/** @return the tags */
	public AssetTag[] getTags() {
		return fTags;
	}
	/** @param value the tags */
	public void setTags(AssetTag[] value) {
		fTags = value;
	}
	/** @return the forums */
	public Forum[] getForums() {
		return fForums;
	}
	/** @param value the forums */
	public void setForums(Forum[] value) {
		fForums = value;
	}
	/** @return the ratings */
	public AssetRatings getRatings() {
		return fRatings;
	}
	/** @param value the ratings */
	public void setRatings(AssetRatings value) {
		fRatings = value;
	}
	/** @return the metrics */
	public AssetMetricsSO getMetrics() {
		return fMetrics;
	}
	/** @param value the metrics */
	public void setMetrics(AssetMetricsSO value) {
		fMetrics = value;
	}
	/** @return the events */
	public AssetEventSO[] getEvents() {
		return fEvents;
	}
	/** @param value the events */
	public void setEvents(AssetEventSO[] value) {
		fEvents = value;
	}
	/** @return the asset versions */
	public AssetInformation[] getAssetVersions() {
		return fAssetVersions;
	}
	/** @param value the asset versions */
	public void setAssetVersions(AssetInformation[] value) {
		fAssetVersions = value;
	}
	/** @return the policy results */
	public PolicyResultSO[] getPolicyResults() {
		return fPolicyResults;
	}
	/** @param value the policy results */
	public void setPolicyResults(PolicyResultSO[] value) {
		fPolicyResults = value;
	}
}
