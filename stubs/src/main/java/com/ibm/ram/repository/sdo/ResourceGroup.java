/*
 * Stand-in for the repository server's community data object (com.ibm.ram.repository.sdo.ResourceGroup).
 */
package com.ibm.ram.repository.sdo;

/**
 * A community of the repository.
 */
public interface ResourceGroup {

	/**
	 * @return the community id
	 */
	int getId();

	/**
	 * @return the community name
	 */
	String getName();
}
