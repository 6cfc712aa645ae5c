/*
 * Stand-in for the storage access context (com.ibm.ram.repository.storage.AccessContext).
 */
package com.ibm.ram.repository.storage;

import com.ibm.ram.repository.security.IUser;

/**
 * Who reads or writes the storage.
 */
public class AccessContext {

	private IUser user;

	/** @param user the user */
	public void setUser(IUser user) {
		this.user = user;
	}

	/** @return the user */
	public IUser getUser() {
		return user;
	}
}
