/*
 * Stand-in for the repository server's user search result (com.ibm.ram.repository.security.UserResultEntry).
 */
package com.ibm.ram.repository.security;

import java.io.Serializable;

/**
 * A user found by a user search, which the searcher may select.
 */
public class UserResultEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String uid;
	private final String name;
	private final String email;
	private boolean selected;

	/**
	 * @param uid the user id
	 * @param name the display name
	 * @param email the e-mail address
	 */
	public UserResultEntry(String uid, String name, String email) {
		this.uid = uid;
		this.name = name;
		this.email = email;
	}

	/**
	 * @return the user id
	 */
	public String getUid() {
		return uid;
	}

	/**
	 * @return the display name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the e-mail address
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return true when the searcher selected the user
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param selected whether the searcher selected the user
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
