/*
 * Stand-in for the repository server's user (com.ibm.ram.repository.security.IUser).
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;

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
	 * @param group a community
	 * @param entitlement what the user wants to do
	 * @return true when the user may do it in that community
	 */
	boolean isEntitled(ResourceGroup group, Entitlement entitlement);

	/**
	 * @param asset an asset
	 * @param entitlement what the user wants to do
	 * @return true when the user may do it in the community of the asset
	 */
	boolean isEntitled(IAsset asset, Entitlement entitlement);
}
