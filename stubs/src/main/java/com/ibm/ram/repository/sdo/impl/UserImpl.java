/*
 * Stand-in for the repository server's user data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.User;

/**
 * A user data object kept in memory.
 */
public class UserImpl implements User {

	private final int id;
	private final String userid;
	private String name;

	/**
	 * @param id the stored id
	 * @param userid the user id
	 * @param name the display name
	 */
	public UserImpl(int id, String userid, String name) {
		this.id = id;
		this.userid = userid;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getUserid() {
		return userid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
