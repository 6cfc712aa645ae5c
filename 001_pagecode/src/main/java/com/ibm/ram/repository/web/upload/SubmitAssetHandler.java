package com.ibm.ram.repository.web.upload;

import com.ibm.ram.repository.assets.IAsset;

import java.io.Serializable;

/**
 * Session bean of the submit and update wizards: which asset the wizard starts from and what it is to
 * make of it (an update, a like asset, a new version).
 */
public class SubmitAssetHandler implements Serializable {

	private static final long serialVersionUID = 1L;

	/** A new asset from scratch */
	public static final int MODE_SUBMIT = 0;
	/** An update of the asset */
	public static final int MODE_UPDATE = 1;
	/** A new asset like the asset */
	public static final int MODE_SUBMIT_LIKE_ANOTHER = 2;
	/** A new version of the asset */
	public static final int MODE_CREATE_NEW_VERSION = 3;

	private int mode = MODE_SUBMIT;
	private transient IAsset asset;

	private void initialize(int newMode, IAsset from) {
		mode = newMode;
		asset = from;
	}

	/**
	 * Starts the update wizard on an asset.
	 * 
	 * @param asset the asset to update
	 */
	public void initializeForUpdate(IAsset asset) {
		initialize(MODE_UPDATE, asset);
	}

	/**
	 * Starts the submit wizard on a copy of an asset.
	 * 
	 * @param asset the asset to copy
	 */
	public void initializeForSubmitLikeAnotherAsset(IAsset asset) {
		initialize(MODE_SUBMIT_LIKE_ANOTHER, asset);
	}

	/**
	 * Starts the submit wizard on a new version of an asset.
	 * 
	 * @param asset the asset of the former version
	 */
	public void initializeForCreateNewVersionAsset(IAsset asset) {
		initialize(MODE_CREATE_NEW_VERSION, asset);
	}

	/**
	 * @return the asset that the wizard starts from, or null for a new asset
	 */
	public IAsset getAssetForUpdate() {
		return asset;
	}

	/**
	 * @return MODE_SUBMIT, MODE_UPDATE, MODE_SUBMIT_LIKE_ANOTHER or MODE_CREATE_NEW_VERSION
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @return true when the wizard updates an asset
	 */
	public boolean isUpdateMode() {
		return mode == MODE_UPDATE;
	}

	/**
	 * @return true when the wizard submits an asset like another
	 */
	public boolean isSubmitLikeAnotherMode() {
		return mode == MODE_SUBMIT_LIKE_ANOTHER;
	}
}
