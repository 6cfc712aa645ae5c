/*
 * Stand-in for the repository server's user data object (com.ibm.ram.repository.sdo.User).
 */
package com.ibm.ram.repository.sdo;

/**
 * A user as the repository stores it.
 */
public interface User {

	/**
	 * @return the stored id (0 and 1 are the built-in anonymous and registered users)
	 */
	int getId();

	/**
	 * @return the user id
	 */
	String getUserid();

	/**
	 * @return the display name
	 */
	String getName();

	/**
	 * @param name the display name
	 */
	void setName(String name);
}
