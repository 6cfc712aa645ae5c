/*
 * Stand-in for the repository server's asset data object (com.ibm.ram.repository.sdo.Asset_sdo).
 */
package com.ibm.ram.repository.sdo;

import com.ibm.ram.repository.security.IUser;

/**
 * The stored record of an asset.
 */
public interface Asset_sdo {

	/** @return the asset id */
	String getId();

	/** @return the version */
	String getVersion();

	/** @return the name */
	String getName();

	/** @return the community */
	ResourceGroup getGroup();

	/** @return the asset type, or null */
	AssetType getType();

	/** @return the lifecycle state */
	State getState();

	/** @return the owners */
	IUser[] getOwners();

	/** @return the manifest as XML */
	String getManifest();
}
