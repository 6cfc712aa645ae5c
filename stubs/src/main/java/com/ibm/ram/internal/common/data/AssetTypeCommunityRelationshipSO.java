/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO: the configuration of an asset type in one community
 */
package com.ibm.ram.internal.common.data;

/** The configuration of an asset type in one community */
public class AssetTypeCommunityRelationshipSO {
	private int fAssetTypeID;
	private int fCommunityID;
	private String fConfiguration;
	private String fDescription;
	private boolean fLocal;
	private AssetTypeSO fMasterAssetType;

	/** @return the asset type id */
	public int getAssetTypeID() {
		return fAssetTypeID;
	}
	/** @param value the asset type id */
	public void setAssetTypeID(int value) {
		fAssetTypeID = value;
	}
	/** @return the community id */
	public int getCommunityID() {
		return fCommunityID;
	}
	/** @param value the community id */
	public void setCommunityID(int value) {
		fCommunityID = value;
	}
	/** @return the configuration */
	public String getConfiguration() {
		return fConfiguration;
	}
	/** @param value the configuration */
	public void setConfiguration(String value) {
		fConfiguration = value;
	}
	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
	/** @return the local */
	public boolean isLocal() {
		return fLocal;
	}
	/** @param value the local */
	public void setLocal(boolean value) {
		fLocal = value;
	}
	/** @return the master asset type */
	public AssetTypeSO getMasterAssetType() {
		return fMasterAssetType;
	}
	/** @param value the master asset type */
	public void setMasterAssetType(AssetTypeSO value) {
		fMasterAssetType = value;
	}
}
