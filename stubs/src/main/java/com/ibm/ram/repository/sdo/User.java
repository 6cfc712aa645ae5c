/*
 * Stand-in for the repository server's stored user data object (com.ibm.ram.repository.sdo.User).
 */
package com.ibm.ram.repository.sdo;

/**
 * A user as the repository database stores it.
 */
public interface User {

	/**
	 * @return the database id
	 */
	int getId();

	/**
	 * @return the user id used to sign in
	 */
	String getUserid();

	/**
	 * @return the display name
	 */
	String getName();
}
