/*
 * Stand-in for the repository server's asset summary (com.ibm.ram.repository.assets.IAssetInformation).
 */
package com.ibm.ram.repository.assets;

/**
 * What lists of assets show of an asset.
 */
public interface IAssetInformation {

	/**
	 * @return the asset id (GUID)
	 */
	String getId();

	/**
	 * @return the asset name
	 */
	String getName();

	/**
	 * @return the asset version
	 */
	String getVersion();

	/**
	 * @return the name of the asset type, or null
	 */
	String getTypeStr();

	/**
	 * @return the name of the lifecycle state
	 */
	String getStateStr();

	/**
	 * @return the id of the lifecycle state
	 */
	int getStateId();

	/**
	 * @return the name of the community
	 */
	String getGroupStr();
}
