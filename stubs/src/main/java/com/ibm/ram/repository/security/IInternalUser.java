/*
 * Stand-in for the repository server's internal user view (com.ibm.ram.repository.security.IInternalUser).
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.sdo.User;

/**
 * A user together with its stored database record.
 */
public interface IInternalUser extends IUser {

	/**
	 * @return the stored record of the user
	 */
	User getDBUser();
}
