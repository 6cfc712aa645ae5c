/*
 * Stand-in for the repository server's user information (com.ibm.ram.repository.security.IUserInformation).
 */
package com.ibm.ram.repository.security;

/**
 * What is known of a user.
 */
public interface IUserInformation {

	/**
	 * @return the user id
	 */
	String getUid();

	/**
	 * @return the display name
	 */
	String getName();
}
