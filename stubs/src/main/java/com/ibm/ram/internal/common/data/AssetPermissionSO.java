/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetPermissionSO: the permissions of the current user on one asset
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetIdentification;

/** The permissions of the current user on one asset */
public class AssetPermissionSO {
	private boolean fReadAssetDetailAllowed;
	private boolean fBrowseAssetAllowed;
	private boolean fBrowseArtifactsAllowed;
	private boolean fDownloadAssetAllowed;
	private boolean fAddArtifactAllowed;
	private boolean fDeleteAssetAllowed;
	private boolean fReviewAssetAllowed;
	private boolean fSubscribeAssetAllowed;
	private boolean fCreateNewVersionAllowed;
	private boolean fForumAdministrationAllowed;
	private boolean fDiscussionsAllowed;
	private AssetIdentification fIdentification;

	/** @return the read asset detail allowed */
	public boolean isReadAssetDetailAllowed() {
		return fReadAssetDetailAllowed;
	}
	/** @param value the read asset detail allowed */
	public void setReadAssetDetailAllowed(boolean value) {
		fReadAssetDetailAllowed = value;
	}
	/** @return the browse asset allowed */
	public boolean isBrowseAssetAllowed() {
		return fBrowseAssetAllowed;
	}
	/** @param value the browse asset allowed */
	public void setBrowseAssetAllowed(boolean value) {
		fBrowseAssetAllowed = value;
	}
	/** @return the browse artifacts allowed */
	public boolean isBrowseArtifactsAllowed() {
		return fBrowseArtifactsAllowed;
	}
	/** @param value the browse artifacts allowed */
	public void setBrowseArtifactsAllowed(boolean value) {
		fBrowseArtifactsAllowed = value;
	}
	/** @return the download asset allowed */
	public boolean isDownloadAssetAllowed() {
		return fDownloadAssetAllowed;
	}
	/** @param value the download asset allowed */
	public void setDownloadAssetAllowed(boolean value) {
		fDownloadAssetAllowed = value;
	}
	/** @return the add artifact allowed */
	public boolean isAddArtifactAllowed() {
		return fAddArtifactAllowed;
	}
	/** @param value the add artifact allowed */
	public void setAddArtifactAllowed(boolean value) {
		fAddArtifactAllowed = value;
	}
	/** @return the delete asset allowed */
	public boolean isDeleteAssetAllowed() {
		return fDeleteAssetAllowed;
	}
	/** @param value the delete asset allowed */
	public void setDeleteAssetAllowed(boolean value) {
		fDeleteAssetAllowed = value;
	}
	/** @return the review asset allowed */
	public boolean isReviewAssetAllowed() {
		return fReviewAssetAllowed;
	}
	/** @param value the review asset allowed */
	public void setReviewAssetAllowed(boolean value) {
		fReviewAssetAllowed = value;
	}
	/** @return the subscribe asset allowed */
	public boolean isSubscribeAssetAllowed() {
		return fSubscribeAssetAllowed;
	}
	/** @param value the subscribe asset allowed */
	public void setSubscribeAssetAllowed(boolean value) {
		fSubscribeAssetAllowed = value;
	}
	/** @return the create new version allowed */
	public boolean isCreateNewVersionAllowed() {
		return fCreateNewVersionAllowed;
	}
	/** @param value the create new version allowed */
	public void setCreateNewVersionAllowed(boolean value) {
		fCreateNewVersionAllowed = value;
	}
	/** @return the forum administration allowed */
	public boolean isForumAdministrationAllowed() {
		return fForumAdministrationAllowed;
	}
	/** @param value the forum administration allowed */
	public void setForumAdministrationAllowed(boolean value) {
		fForumAdministrationAllowed = value;
	}
	/** @return the discussions allowed */
	public boolean isDiscussionsAllowed() {
		return fDiscussionsAllowed;
	}
	/** @param value the discussions allowed */
	public void setDiscussionsAllowed(boolean value) {
		fDiscussionsAllowed = value;
	}
	/** @return the identification */
	public AssetIdentification getIdentification() {
		return fIdentification;
	}
	/** @param value the identification */
	public void setIdentification(AssetIdentification value) {
		fIdentification = value;
	}
}
