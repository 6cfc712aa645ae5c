/*
 * Stand-in for the repository server's asset type data object (com.ibm.ram.repository.sdo.AssetType), in memory.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AssetType;

import java.util.ArrayList;
import java.util.List;

/**
 * An asset type with its constraint groups, kept in memory.
 */
public class AssetTypeImpl implements AssetType {

	private int id;
	private final String name;
	private final String uri;
	private final List groupings = new ArrayList();

	/**
	 * @param id the type id, negative for a type not stored yet
	 * @param name the type name
	 * @param uri the type URI
	 */
	public AssetTypeImpl(int id, String name, String uri) {
		this.id = id;
		this.name = name;
		this.uri = uri;
	}

	/**
	 * @param name the type name
	 * @param uri the type URI
	 */
	public AssetTypeImpl(String name, String uri) {
		this(-1, name, uri);
	}

	public int getId() {
		return id;
	}

	/**
	 * @param id the id given when the type is stored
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

	public List getGroupings() {
		return groupings;
	}

	public String toString() {
		return name;
	}
}
