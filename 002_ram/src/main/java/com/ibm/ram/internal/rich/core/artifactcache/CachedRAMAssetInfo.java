/*
 * Mutable in-memory record of one cached asset: its identification, name, state, permission flag,
 * root folder artifact and relationships. It forms a graph with CachedRAMRelationshipInfo. Each
 * relationship in getRelationships lists related assets, and getOriginatingRelationship points
 * back to the relationship that listed this asset. Neither side updates the other, so callers must
 * set both links themselves.
 */
package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.common.data.AssetIdentification;

/**
 * The Class CachedRAMAssetInfo contains all modifiable AssetInfo data 
 */
public class CachedRAMAssetInfo {
		
	//instance vars
	/**
	 * the name of the asset
	 */
	private String assetName = "";
	/**
	 * the assets id.
	 */
	private AssetIdentification assetId;
	/**
	 * the relationship this asset is a member of in the manifest. 
	 */
	private CachedRAMRelationshipInfo originatingRelationship;
	/**
	 * the assets set of relationships
	 */
	private CachedRAMRelationshipInfo[] relationships;
	/**
	 * the assets root folder
	 */
	private RAMFolderArtifact assetRoot;
	/**
	 * The current state name of the asset.
	 */
	private String stateName;
	/**
	 * The role has permissions flag.
	 */
	private boolean hasPermissions;
	

	/**
	 * Getter for stateName
	 * @return - stateName
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * Setter for stateName
	 * @param stateName - The new value of stateName
	 */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	/**
	 * Instantiates a new RAM asset info
	 * @param assetIdentification AssetIdentification of the new asset info.
	 */
	public CachedRAMAssetInfo(AssetIdentification assetIdentification) {
		// Only the ID is set here. The name starts as an empty string, the permission flag as
		// false, and the state, root and relationships as null until set.
		assetId = assetIdentification;
	}

	/**
	 * Getter for assetName
	 * @return assetName String name of the asset
	 */
	public String getAssetName() {
		return assetName;
	}

	/**
	 * Setter for assetName
	 * @param assetName String name of the asset
	 */
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	/**
	 * Getter for assetId
	 * @return the ID of the asset
	 */
	public AssetIdentification getAssetId() {
		return assetId;
	}

	/**
	 * Setter for assetId
	 * @param assetId the id of the asset
	 */
	public void setAssetId(AssetIdentification assetId) {
		this.assetId = assetId;
	}	
	
	/**
	 * Getter for relationships
	 * @return the relationship info of the asset
	 */
	public CachedRAMRelationshipInfo[] getRelationships() {
		// Returns the stored array itself, so changes to its elements are seen by this object; it
		// is null until setRelationships is called.
		return relationships;
	}

	/**
	 * Sets the relationship info of the asset
	 * @param relationships the new relationship info of the asset
	 */
	public void setRelationships(CachedRAMRelationshipInfo[] relationships) {
		// The array is stored by reference, not copied.
		this.relationships = relationships;
	}

	/**
	 * Getter for assetRoot
	 * @return assetRoot FolderArtifact representing the folder structure of the asset
	 */
	public RAMFolderArtifact getAssetRoot() {
		return assetRoot;
	}

	/**
	 * Setter for assetRoot
	 * @param assetRoot a new FolderArtifact representing the asset folder structure
	 */
	public void setAssetRoot(RAMFolderArtifact assetRoot) {
		this.assetRoot = assetRoot;
	}

	/**
	 * Sets the relationship this asset is a member of.
	 * @param myRelationship the relationship
	 */
	public void setOriginatingRelationship(CachedRAMRelationshipInfo myRelationship) {
		// This does not add the asset to that relationship's asset list; addToMyAssets must be
		// called separately.
		this.originatingRelationship = myRelationship;		
	}

	/**
	 * Returns the relationship this asset is a member of.
	 * @return originatingRelationship
	 */
	public CachedRAMRelationshipInfo getOriginatingRelationship() {
		return originatingRelationship;
	}
	
	/**
	 * Returns the role has permissions flag.
	 * @return the role has permissions flag.
	 */
	public boolean hasPermissions() {
		return hasPermissions;
	}

	/**
	 * Sets the role has permissions
	 * @param entitled the role has permissions flag.
	 */
	public void setHasPermissions(boolean entitled) {
		// Only the flag is stored; nothing in this class checks it.
		this.hasPermissions = entitled;
	}
}
