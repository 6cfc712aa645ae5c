/*
 * Stand-in for the repository server's user search result (com.ibm.ram.repository.security.UserResultEntry).
 */
package com.ibm.ram.repository.security;

/**
 * One user found by a user search, ticked or not by the searcher.
 */
public class UserResultEntry {

	private final IUser user;
	private boolean selected;

	/**
	 * @param user the user found
	 */
	public UserResultEntry(IUser user) {
		this.user = user;
	}

	/**
	 * @return the user found
	 */
	public IUser getUser() {
		return user;
	}

	/**
	 * @return whether the searcher ticked the user
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param selected whether the searcher ticked the user
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
