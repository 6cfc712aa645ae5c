/*
 * Stand-in for the repository server's user group data object (com.ibm.ram.repository.sdo.UserGroup).
 */
package com.ibm.ram.repository.sdo;

/**
 * A group of users that holds roles in one community.
 */
public interface UserGroup {

	/**
	 * @return the user group id
	 */
	int getId();

	/**
	 * @return the user group name
	 */
	String getName();

	/**
	 * @return the id of the community the user group belongs to
	 */
	int getResourceGroupId();

	/**
	 * @return the user ids of its members
	 */
	java.util.List getUsergroupUsers();
}
