/*
 * Links the user-picking pages to the SecurityManager. searchUsers turns matching users into
 * result entries, and can add one more entry from the custom user registry. getTargetUsers maps
 * the entries that the page marked as selected back to users. registerUser makes sure a chosen
 * user is registered before use.
 */
package com.ibm.ram.repository.web.users;

import com.ibm.ram.repository.security.CustomUserInformationFactory.CustomUserInformation;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user search of the pages that pick users: finds users, turns the chosen results into users
 * and registers them with the repository.
 */
public class UserSearchUtilities {

	/**
	 * Finds the users whose id or name holds a text.
	 * 
	 * @param text the text, any case; "*" matches every user
	 * @param searchLDAP whether to look the text up as a user id in the custom user registry too
	 * @return the users found
	 */
	public static UserResultEntry[] searchUsers(String text, boolean searchLDAP) {
		List found = new ArrayList();
		List uids = new ArrayList();
		for (Iterator it = SecurityManager.getManager().searchUsers(text).iterator(); it.hasNext();) {
			IUser user = (IUser) it.next();
			found.add(new UserResultEntry(user.getUid(), user.getName(), user.getEmail()));
			uids.add(user.getUid());
		}
		// The custom registry is asked only for the search text itself as a user id, and only when
		// no result already has that id, so a user is not listed twice. For example, text "u1"
		// that was already found as a uid adds nothing here.
		if (searchLDAP && !uids.contains(text)) {
			CustomUserInformation info = CustomUserInformationManager.getUserInfoByUID(text);
			if (info != null) {
				found.add(new UserResultEntry(text, info.getDisplayName(), info.getEmail()));
			}
		}
		return (UserResultEntry[]) found.toArray(new UserResultEntry[found.size()]);
	}

	/**
	 * @param results search results, or null
	 * @return the users of the selected results
	 */
	public static IUser[] getTargetUsers(UserResultEntry[] results) {
		List users = new ArrayList();
		// A null array gives an empty result, and unselected entries are skipped.
		for (int i = 0; results != null && i < results.length; i++) {
			if (results[i].isSelected()) {
				users.add(SecurityManager.getManager().getUser(results[i].getUid()));
			}
		}
		return (IUser[]) users.toArray(new IUser[users.size()]);
	}

	/**
	 * Registers a user with the repository when not registered yet.
	 * 
	 * @param user a user
	 * @return the registered user
	 */
	public static IUser registerUser(IUser user) {
		// A user that is already registered comes back unchanged. Otherwise the user that the
		// SecurityManager returns from registering is given back.
		return user.isRegistered() ? user : SecurityManager.getManager().registerUser(user);
	}
}
