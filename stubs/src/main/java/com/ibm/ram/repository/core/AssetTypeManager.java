/*
 * Stand-in for the repository server's asset types (com.ibm.ram.repository.core.AssetTypeManager), in memory.
 */
package com.ibm.ram.repository.core;

import com.ibm.ram.repository.sdo.AssetType;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the asset types of the repository.
 */
public class AssetTypeManager {

	private static final AssetTypeManager instance = new AssetTypeManager();

	private final List types = new ArrayList();

	/**
	 * @return the asset type manager
	 */
	public static AssetTypeManager getInstance() {
		return instance;
	}

	/**
	 * @return the AssetTypes (a copy)
	 */
	public synchronized List getAssetTypes() {
		return new ArrayList(types);
	}

	/**
	 * @param type a new asset type
	 */
	public synchronized void addAssetType(AssetType type) {
		types.add(type);
	}
}
