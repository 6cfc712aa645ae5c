/*
 * Stand-in for the repository server's role data object (com.ibm.ram.repository.sdo.RepositoryRole).
 */
package com.ibm.ram.repository.sdo;

/**
 * A role of a community.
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
	 * @param name the role name
	 */
	void setName(String name);

	/**
	 * @return whether the role is held in a community or through a relationship to an asset
	 */
	RoleType getRoleType();

	/**
	 * @return the condition that limits the role to some assets, or null when it applies to all
	 */
	AbstractRoleTest getRoleTest();

	/**
	 * @param test the condition that limits the role to some assets, or null
	 */
	void setRoleTest(AbstractRoleTest test);
}
