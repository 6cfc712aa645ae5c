/*
 * Stand-in for the repository server's user group data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.UserGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A user group kept in the stand-in's memory.
 */
public class UserGroupImpl implements UserGroup {

	private final int id;
	private final String name;
	private final List users = new ArrayList();
	private final List roles = new ArrayList();

	/**
	 * @param id the group id
	 * @param name the group name
	 */
	public UserGroupImpl(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List getUsergroupUsers() {
		return users;
	}

	public List getRoles() {
		return roles;
	}
}
