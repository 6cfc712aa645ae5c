/*
 * Stand-in for the repository server's link helpers (com.ibm.ram.repository.core.CoreUtilities).
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.repository.assets.IAsset;

/**
 * Builds the links to the pages of assets.
 */
public class CoreUtilities {

	/** The page of an asset's general details, relative to the web application */
	public static final String ASSET_DETAILS_PAGE = "/assetDetail/generalDetails.faces"; //$NON-NLS-1$

	/**
	 * Appends the query parameters that name an asset: "guid" and "v".
	 * 
	 * @param asset the asset
	 * @param first whether they start the query
	 * @param url the URL
	 */
	public static void appendAssetQueryParms(IAsset asset, boolean first, StringBuffer url) {
		Utilities.appendQueryParm("guid", asset.getId(), first, url); //$NON-NLS-1$
		Utilities.appendQueryParm("v", asset.getVersion(), false, url); //$NON-NLS-1$
	}

	/**
	 * Appends the link, relative to the web application, to the details page of an asset.
	 * 
	 * @param asset the asset
	 * @param url the URL
	 */
	public static void createAssetDetailsLink(IAsset asset, StringBuffer url) {
		url.append(ASSET_DETAILS_PAGE);
		appendAssetQueryParms(asset, true, url);
	}
}
