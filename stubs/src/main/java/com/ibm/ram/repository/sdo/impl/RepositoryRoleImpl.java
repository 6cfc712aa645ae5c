/*
 * Stand-in for the repository server's role data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;

/**
 * A role kept in the stand-in's memory.
 */
public class RepositoryRoleImpl implements RepositoryRole {

	private final int id;
	private final String name;
	private final ResourceGroup group;

	/**
	 * @param id the role id
	 * @param name the role name
	 * @param group the community that defines it
	 */
	public RepositoryRoleImpl(int id, String name, ResourceGroup group) {
		this.id = id;
		this.name = name;
		this.group = group;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ResourceGroup getGroup() {
		return group;
	}
}
