/*
 * Stand-in for the repository server's asset type data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AssetType;

/**
 * An asset type kept in memory.
 */
public class AssetTypeImpl implements AssetType {

	private int id;
	private final String name;
	private final String uri;

	/**
	 * @param id the type id, -1 for a type not stored yet
	 * @param name the name
	 * @param uri the URI
	 */
	public AssetTypeImpl(int id, String name, String uri) {
		this.id = id;
		this.name = name;
		this.uri = uri;
	}

	public int getId() {
		return id;
	}

	/**
	 * @param id the stored id
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getURI() {
		return uri;
	}
}
