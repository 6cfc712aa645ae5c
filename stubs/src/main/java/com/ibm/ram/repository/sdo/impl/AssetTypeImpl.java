/*
 * Stand-in for the repository server's asset type data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.AssetType;

import java.util.ArrayList;
import java.util.List;

/**
 * An asset type held in memory.
 */
public class AssetTypeImpl implements AssetType {

	private final int id;
	private final String name;
	private final List groupings = new ArrayList();

	/**
	 * @param id the type id
	 * @param name the type name
	 */
	public AssetTypeImpl(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getURI() {
		return "ramtype:" + id; //$NON-NLS-1$
	}

	public List getGroupings() {
		return groupings;
	}

	public String toString() {
		return name;
	}
}
