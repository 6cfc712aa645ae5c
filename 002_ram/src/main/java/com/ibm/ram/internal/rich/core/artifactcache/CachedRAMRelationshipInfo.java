/*
 * Holds one named relationship: a list of member assets plus a parent asset, known both by its
 * AssetIdentification and as a CachedRAMAssetInfo. The two parent fields are set separately and
 * are never checked against each other.
 */
package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.common.data.AssetIdentification;

import java.util.ArrayList;

/**
 * Class representing the relationship between two CachedRAMAsset's in the cached repository
 */
public class CachedRAMRelationshipInfo {
	/**
	 * the relationshipName
	 */
	private String name;
	/**
	 * the children assets of this relationship
	 */
	private ArrayList<CachedRAMAssetInfo> assets;
	/**
	 * The related assetId of the parent asset identification.
	 */
	private AssetIdentification parentAssetId;
	/**
	 * The previously related asset which the assets in this relationship are related too 
	 */
	private CachedRAMAssetInfo parentAsset; 
	
	/**
	 * Instantiates a new cached relationship info
	 */
	public CachedRAMRelationshipInfo(){
		// The list is created here, so getMyAssets and addToMyAssets never see null.
		assets = new ArrayList<CachedRAMAssetInfo>();		
	}
	
	/**
	 * getter for name
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * setter for name
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Gets the asset info that is in this relationship
	 *
	 * @return the array of assets in this relationship
	 */
	public CachedRAMAssetInfo[] getMyAssets() {
		// Returns a new array on each call; an empty relationship gives an empty array, and
		// changing the array does not change the list.
		return assets.toArray(new CachedRAMAssetInfo[assets.size()]);
	}

	/**
	 * Adds a asset info to the relationship
	 *
	 * @param asset the asset info to add
	 */
	public void addToMyAssets(CachedRAMAssetInfo asset) {
		// CachedRAMAssetInfo does not override equals, so duplicates are detected by identity. The
		// same object is added once, but two distinct objects for the same asset are both kept.
		if (!assets.contains(asset)) {
			assets.add(asset);
		}
	}


	/**
	 * Sets the parent assetId that the asset in this relationship is related too
	 *
	 * @param parentAssetId the parent AssetId id this relationship is related to
	 */
	public void setParentId(AssetIdentification parentAssetId) {
		this.parentAssetId = parentAssetId;
	}

	/**
	 * Returns the parent Asset ID for this relationship
	 * @return the parent asset ID 
	 */
	public AssetIdentification getParentId() {
		return parentAssetId;
	}
	/**
	 * Sets the parent asset that the asset in this relationship is related too
	 *
	 * @param parentAsset the parent asset this relationship is related to
	 */
	public void setParentAsset(CachedRAMAssetInfo parentAsset) {
		// Not kept in step with setParentId; callers set both when both are needed.
		this.parentAsset = parentAsset;
	}

	/**
	 * Returns the parent asset for this relationship
	 * @return the parent asset 
	 */
	public CachedRAMAssetInfo getParentAsset() {
		return parentAsset;
	}
}
