/*
 * Stand-in for the problem-tracking integration's user look-ups (com.ibm.ram.problems.util.ProblemsUtil).
 */
package com.ibm.ram.problems.util;

import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.security.IInternalUser;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.ArrayList;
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
		IUser[] users = SecurityManager.getManager().getRepositoryUsers();
		List result = new ArrayList();
		for (int i = 0; i < users.length; i++) {
			if (holdsRole(users[i].getExplicitRoles(), group) || holdsRole(users[i].getUserGroupRoles(), group)) {
				result.add(((IInternalUser) users[i]).getDBUser());
			}
		}
		return (User[]) result.toArray(new User[result.size()]);
	}

	private static boolean holdsRole(RepositoryRole[] roles, ResourceGroup group) {
		for (int i = 0; i < roles.length; i++) {
			if (roles[i].getGroup().getId() == group.getId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param id the database id of a user
	 * @return the stored user
	 * @throws UserNotFoundException when none has that id
	 */
	public static User lookupUser(int id) throws UserNotFoundException {
		IUser user = SecurityManager.getManager().getUser(id);
		if (user == null) {
			throw new UserNotFoundException(String.valueOf(id));
		}
		return ((IInternalUser) user).getDBUser();
	}
}
