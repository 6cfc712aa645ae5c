/*
 * Stand-in for the repository server's manifest validation (com.ibm.ram.repository.core.RepositoryValidationManager).
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.common.util.ValidationManager;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.sdo.AssetType;

import java.util.Collections;
import java.util.List;

/**
 * Validates manifests against the asset types and rules stored in the repository.
 */
public class RepositoryValidationManager extends ValidationManager {

	private AssetType assetType;

	/**
	 * @param assetType the asset type whose constraints apply, or null for none
	 */
	public void setAssetType(AssetType assetType) {
		this.assetType = assetType;
	}

	protected List getConstraintGroupings() {
		return assetType == null ? Collections.EMPTY_LIST : assetType.getGroupings();
	}

	protected boolean hasAssetType(RelatedAsset relatedAsset, String requiredAssetType) {
		try {
			AssetType type = AssetManager.getInstance().getAssetType(relatedAsset.getAssetId(), relatedAsset.getAssetVersion());
			return type != null && type.getURI().endsWith(requiredAssetType);
		} catch (IRepositoryAccess.AssetNotFoundException e) {
			return false;
		}
	}
}
