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
	private String description;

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
	 * @param name the new community name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the community description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the community description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
}
