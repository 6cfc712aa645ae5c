/*
 * Stand-in for the repository server's user (com.ibm.ram.repository.security.IUser).
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.UserGroup;

/**
 * A user of the repository.
 */
public interface IUser {

	/**
	 * @return the user id
	 */
	String getUid();

	/**
	 * @return the display name
	 */
	String getName();

	/**
	 * @return the e-mail address, or null
	 */
	String getEmail();

	/**
	 * @return the phone number, or null
	 */
	String getPhone();

	/**
	 * @return true for the user of a request that is not signed in
	 */
	boolean isAnonymous();

	/**
	 * @return true when the user has registered with the repository
	 */
	boolean isRegistered();

	/**
	 * @param group a community
	 * @param entitlement what the user wants to do
	 * @return true when the user may do it in that community
	 */
	boolean isEntitled(ResourceGroup group, Entitlement entitlement);

	/**
	 * @return the id the user signs in with
	 */
	String getLoginId();

	/**
	 * @return true when the repository stores a record of the user
	 */
	boolean isRepositoryUser();

	/**
	 * @return the communities the user holds a role in (explicitly or through a user group)
	 */
	ResourceGroup[] getMemberGroups();

	/**
	 * @return the roles given to the user in person, in every community
	 */
	RepositoryRole[] getExplicitRoles();

	/**
	 * @return the roles the user holds through its user groups, in every community
	 */
	RepositoryRole[] getUserGroupRoles();

	/**
	 * @return the user groups the user is a member of
	 */
	UserGroup[] getUserGroups();

	/**
	 * Replaces the user's explicit roles in one community; saved by SecurityManager.modifyUser.
	 * 
	 * @param actor the user making the change
	 * @param group the community
	 * @param roles the roles the user holds there from now on
	 */
	void updateGroupRoles(IUser actor, ResourceGroup group, RepositoryRole[] roles);
}
