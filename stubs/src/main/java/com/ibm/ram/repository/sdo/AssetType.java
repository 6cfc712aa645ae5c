/*
 * Stand-in for the repository server's asset type data object (com.ibm.ram.repository.sdo.AssetType).
 */
package com.ibm.ram.repository.sdo;

/**
 * A type of asset.
 */
public interface AssetType {

	/**
	 * @return the type name
	 */
	String getName();
}
