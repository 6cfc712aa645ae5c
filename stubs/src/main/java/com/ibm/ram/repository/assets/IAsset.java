/*
 * Stand-in for the repository server's asset (com.ibm.ram.repository.assets.IAsset).
 * Minimal: only what the community administration needs; the asset core extends it.
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.repository.sdo.ResourceGroup;

/**
 * An asset of the repository.
 */
public interface IAsset {

	/**
	 * @return the asset name
	 */
	String getName();

	/**
	 * @return the community the asset belongs to
	 */
	ResourceGroup getResourceGroup();
}
