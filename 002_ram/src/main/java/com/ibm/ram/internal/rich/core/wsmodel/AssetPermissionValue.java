/*
 * Holds one set of asset permissions as boolean flags on an EMF object, covering artifacts, asset
 * detail, download, delete, review, subscribe, update, new versions, forums and changing
 * permissions.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetPermissionValue extends EObject {

	boolean isAddArtifactAllowed();

	boolean isBrowseArtifactsAllowed();

	void setBrowseArtifactsAllowed(boolean value);

	boolean isDeleteAssetAllowed();

	void setDeleteAssetAllowed(boolean value);

	boolean isDownloadAssetAllowed();

	void setDownloadAssetAllowed(boolean value);

	boolean isReadAssetDetailAllowed();

	void setReadAssetDetailAllowed(boolean value);

	boolean isReviewAssetAllowed();

	void setReviewAssetAllowed(boolean value);

	boolean isSubscribeAssetAllowed();

	void setSubscribeAssetAllowed(boolean value);

	boolean isUpdateAllowed();

	void setUpdateAllowed(boolean value);

	boolean isCreateNewVersionAllowed();

	void setCreateNewVersionAllowed(boolean value);

	boolean isForumsAdministrationAllowed();

	void setForumsAdministrationAllowed(boolean value);

	boolean isForumsReadAllowed();

	void setForumsReadAllowed(boolean value);

	boolean isChangePermissionAllowed();

	void setChangePermissionAllowed(boolean value);

	/**
	 * The setter for the add-artifact flag sits here at the end, apart from its getter
	 * isAddArtifactAllowed at the top, so look in both places when changing that flag.
	 */
	void setAddArtifactAllowed(boolean value);
}
