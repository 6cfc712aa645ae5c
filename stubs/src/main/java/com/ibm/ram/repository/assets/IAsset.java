/*
 * Stand-in for the repository server's asset (com.ibm.ram.repository.assets.IAsset).
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.repository.sdo.AssetType;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.State;
import com.ibm.ram.repository.security.IUser;

import java.util.Date;

/**
 * An asset of the repository.
 */
public interface IAsset extends IAssetInformation {

	/**
	 * @return the lifecycle state
	 */
	State getState();

	/**
	 * @return the management style, one of the AssetUtil MANAGEMENT_STYLE_ codes
	 */
	int getManagementStyle();

	/**
	 * @return the community of the asset
	 */
	ResourceGroup getGroup();

	/**
	 * @return the asset type, or null
	 */
	AssetType getType();

	/**
	 * @return the artifacts of the asset
	 */
	IArtifact[] getArtifacts();

	/**
	 * @return the owners of the asset
	 */
	IUser[] getOwners();

	/**
	 * @return when the asset was last changed
	 */
	Date getLastModified();

	/**
	 * @return the reader of the asset's manifest
	 */
	ManifestAccessor getManifestAccessor();

	/**
	 * @param editable whether the manifest may be changed
	 * @return a builder over the asset's manifest
	 */
	com.ibm.ram.common.util.ManifestBuilder getManifestBuilder(boolean editable);
}
