/*
 * Stand-in for the repository server's role data object (com.ibm.ram.repository.sdo.RepositoryRole).
 */
package com.ibm.ram.repository.sdo;

/**
 * A role of a community, held by users explicitly or through user groups.
 */
public interface RepositoryRole {

	/**
	 * @return the role id
	 */
	int getId();

	/**
	 * @return the role name
	 */
	String getName();

	/**
	 * @return the community that defines the role
	 */
	ResourceGroup getGroup();
}
