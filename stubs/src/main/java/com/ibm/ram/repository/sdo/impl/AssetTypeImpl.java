/*
 * Stand-in for the repository server's asset type data object (com.ibm.ram.repository.sdo.AssetType), in memory.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AssetType;

import java.util.ArrayList;
import java.util.List;

/**
 * An asset type with its constraint groups.
 */
public class AssetTypeImpl implements AssetType {

	private final String name;
	private final String uri;
	private final List groupings = new ArrayList();

	/**
	 * @param name the type name
	 * @param uri the type URI
	 */
	public AssetTypeImpl(String name, String uri) {
		this.name = name;
		this.uri = uri;
	}

	public String getName() {
		return name;
	}

	public String getURI() {
		return uri;
	}

	public List getGroupings() {
		return groupings;
	}
}
