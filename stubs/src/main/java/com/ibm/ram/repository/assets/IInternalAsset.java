/*
 * Stand-in for the repository server's internal view of an asset (com.ibm.ram.repository.assets.IInternalAsset).
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.repository.sdo.Asset_sdo;

/**
 * An asset with access to its stored record.
 */
public interface IInternalAsset extends IAsset {

	/**
	 * @return the stored record of the asset
	 */
	Asset_sdo getAssetSDO();
}
