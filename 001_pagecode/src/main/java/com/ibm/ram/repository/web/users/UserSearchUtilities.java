package com.ibm.ram.repository.web.users;

import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the pages that act on users found by a user search.
 */
public class UserSearchUtilities {

	/**
	 * @param results the users found, or null
	 * @return the users ticked among them
	 */
	public static IUser[] getTargetUsers(UserResultEntry[] results) {
		List users = new ArrayList();
		for (int i = 0; results != null && i < results.length; i++) {
			if (results[i].isSelected()) {
				users.add(results[i].getUser());
			}
		}
		return (IUser[]) users.toArray(new IUser[users.size()]);
	}

	/**
	 * Makes sure the repository stores a record of a user.
	 * 
	 * @param user a user
	 * @return the stored user
	 */
	public static IUser registerUser(IUser user) {
		return com.ibm.ram.repository.security.SecurityManager.getManager().addUser(user);
	}
}
