/*
 * Stand-in for the repository server's user group data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.UserGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A user group kept in memory with its members and the ids of its roles.
 */
public class UserGroupImpl implements UserGroup {

	private final int id;
	private final String name;
	private final int resourceGroupId;
	/** uids of the members */
	public final Set members = new HashSet();
	/** ids of the roles the members hold through the group */
	public final Set roleIds = new HashSet();

	/**
	 * @param id the user group id
	 * @param name the name
	 * @param resourceGroupId the community
	 */
	public UserGroupImpl(int id, String name, int resourceGroupId) {
		this.id = id;
		this.name = name;
		this.resourceGroupId = resourceGroupId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getResourceGroupId() {
		return resourceGroupId;
	}

	/**
	 * @see com.ibm.ram.repository.sdo.UserGroup#getUsergroupUsers()
	 */
	public java.util.List getUsergroupUsers() {
		return new java.util.ArrayList(members);
	}
}
