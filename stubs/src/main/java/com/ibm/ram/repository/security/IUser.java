/*
 * Stand-in for the repository server's user (com.ibm.ram.repository.security.IUser).
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.UserGroup;

/**
 * A user of the repository.
 */
public interface IUser extends IUserInformation {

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
	 * @param group a community, or null for any community
	 * @param entitlement what the user wants to do
	 * @return true when the user may do it in that community
	 */
	boolean isEntitled(ResourceGroup group, Entitlement entitlement);
	/**
	 * @param entitlements what the user wants to do
	 * @param all true when the user must hold every entitlement in a community, false for any
	 * @return the communities where the user holds them
	 */
	ResourceGroup[] getEntitledGroups(Entitlement[] entitlements, boolean all);

	/**
	 * @param group a community
	 * @param entitlement what the user wants to do
	 * @throws RAMEntitlementException when the user may not do it there
	 */
	void assertEntitled(ResourceGroup group, Entitlement entitlement);

	/**
	 * @param user the user whose roles are read
	 * @param group a community
	 * @return the roles the user was given in the community (not through a user group)
	 */
	RepositoryRole[] getExplicitRolesInGroup(IUser user, ResourceGroup group);

	/**
	 * @return the roles the user was given in every community
	 */
	RepositoryRole[] getExplicitRoles();

	/**
	 * @return the roles the user holds through user groups
	 */
	RepositoryRole[] getUserGroupRoles();

	/**
	 * @return the user groups the user belongs to
	 */
	UserGroup[] getUserGroups();

	/**
	 * @return true when the user was given a role of a community in person
	 */
	boolean isRepositoryUser();

	/**
	 * Takes roles from the user.
	 * 
	 * @param admin the administrator, who must administer the roles' communities
	 * @param roles the roles
	 */
	void removeGroupRoles(IUser admin, RepositoryRole[] roles);

	/**
	 * Sets the user's roles in a community.
	 * 
	 * @param admin the administrator, who must administer the community
	 * @param group the community
	 * @param roles the user's roles there from now on
	 */
	void updateGroupRoles(IUser admin, ResourceGroup group, RepositoryRole[] roles);

	/**
	 * @return the id the user signs in with
	 */
	String getLoginId();

	/**
	 * @return the communities the user holds a role in, in person or through a user group
	 */
	ResourceGroup[] getMemberGroups();

	/**
	 * @param asset an asset
	 * @param entitlement what the user wants to do
	 * @return true when the user may do it in the community of the asset
	 */
	boolean isEntitled(IAsset asset, Entitlement entitlement);
}
