/*
 * Stand-in for the repository server's shadow asset helper (com.ibm.ram.repository.fsearch.util.ShadowAssetUtility):
 * a shadow asset stands for an asset of another server; the servers are kept in memory.
 */
package com.ibm.ram.repository.fsearch.util;

import com.ibm.ram.repository.assets.IAsset;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows which server each shadow asset comes from.
 */
public class ShadowAssetUtility {

	private static final Map servers = new HashMap();

	private static String key(IAsset asset) {
		return asset.getId() + '&' + asset.getVersion();
	}

	/**
	 * @param asset a shadow asset
	 * @param serverName the server it comes from
	 */
	public static synchronized void setServerName(IAsset asset, String serverName) {
		servers.put(key(asset), serverName);
	}

	/**
	 * @param asset an asset
	 * @return the server that the shadow asset comes from, "" for an asset of this repository
	 */
	public static synchronized String getServerName(IAsset asset) {
		String server = (String) servers.get(key(asset));
		return server != null ? server : ""; //$NON-NLS-1$
	}
}
