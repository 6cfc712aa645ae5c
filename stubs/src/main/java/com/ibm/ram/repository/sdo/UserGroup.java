/*
 * Stand-in for the repository server's user group data object (com.ibm.ram.repository.sdo.UserGroup).
 */
package com.ibm.ram.repository.sdo;

import java.util.List;

/**
 * A group of users of a community; its members hold the group's roles.
 */
public interface UserGroup {

	/**
	 * @return the group id
	 */
	int getId();

	/**
	 * @return the group name
	 */
	String getName();

	/**
	 * @return the members ({@link User}), a live list
	 */
	List getUsergroupUsers();

	/**
	 * @return the roles ({@link RepositoryRole}) its members hold, a live list
	 */
	List getRoles();
}
