/*
 * Stand-in for the problem-tracking integration's user look-ups (com.ibm.ram.problems.util.ProblemsUtil).
 */
package com.ibm.ram.problems.util;

import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.List;

/**
 * Finds the stored users that problem-tracking configurations name.
 */
public class ProblemsUtil {

	/**
	 * @param group a community
	 * @return the stored users holding a role in it, in person or through a user group
	 * @throws UserNotFoundException never in this stand-in; the product throws it for a vanished member
	 */
	public static User[] lookupUsers(ResourceGroup group) throws UserNotFoundException {
		List members = SecurityManager.getManager().getMembers(group);
		return (User[]) members.toArray(new User[members.size()]);
	}

	/**
	 * @param id the database id of a user
	 * @return the stored user
	 * @throws UserNotFoundException when none has that id
	 */
	public static User lookupUser(int id) throws UserNotFoundException {
		List stored = SecurityManager.getManager().getStoredUsers();
		for (int i = 0; i < stored.size(); i++) {
			if (((User) stored.get(i)).getId() == id) {
				return (User) stored.get(i);
			}
		}
		throw new UserNotFoundException(String.valueOf(id));
	}
}
