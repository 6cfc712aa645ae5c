/*
 * Stand-in for the repository server's community data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.ResourceGroup;

/**
 * A community kept in the stand-in's memory.
 */
public class ResourceGroupImpl implements ResourceGroup {

	private final int id;
	private String name;
	private final java.util.List usergroups = new java.util.ArrayList();

	/**
	 * @param id the community id
	 * @param name the community name
	 */
	public ResourceGroupImpl(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * @see com.ibm.ram.repository.sdo.ResourceGroup#getId()
	 */
	public int getId() {
		return id;
	}

	/**
	 * @see com.ibm.ram.repository.sdo.ResourceGroup#getName()
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see com.ibm.ram.repository.sdo.ResourceGroup#getUsergroups()
	 */
	public java.util.List getUsergroups() {
		return usergroups;
	}

	/**
	 * @param name the new community name
	 */
	public void setName(String name) {
		this.name = name;
	}
}
