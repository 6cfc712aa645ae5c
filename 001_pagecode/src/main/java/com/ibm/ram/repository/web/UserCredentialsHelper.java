/*
 * Keeps WSRR connection credentials per user in one shared in-memory map. The key joins the user's
 * uid and the server id. The map lives in INSTANCE, so every read and change is synchronized, and
 * the entries last only as long as that object.
 */
package com.ibm.ram.repository.web;

import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.security.IUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, for each user, the credentials the user chose to save for a WSRR connection.
 */
public class UserCredentialsHelper {

	/** The helper */
	public static final UserCredentialsHelper INSTANCE = new UserCredentialsHelper();

	/**
	 * Credentials saved for one connection.
	 */
	public static class UserCredential {
		private final String userName;
		private final String password;

		UserCredential(String userName, String password) {
			this.userName = userName;
			this.password = password;
		}

		/**
		 * @return the user name
		 */
		public String getUserName() {
			return userName;
		}

		/**
		 * @return the password
		 */
		public String getPassword() {
			return password;
		}
	}

	/**
	 * The map goes from key(user, serverId) to a UserCredential. It is a plain HashMap, so every
	 * access to it goes through a synchronized method.
	 */
	private final Map credentials = new HashMap();

	private static String key(IUser user, int serverId) {
		// Uid "jdoe" and server 3 give the key "jdoe#3". The server id is an int, so the last '#'
		// always separates the two parts.
		return user.getUid() + '#' + serverId;
	}

	/**
	 * @param serverId the id of a WSRR connection
	 * @param user a user
	 * @return the credentials the user saved for it, or null
	 */
	public synchronized UserCredential getUserCredential(int serverId, IUser user) {
		return (UserCredential) credentials.get(key(user, serverId));
	}

	/**
	 * @param user a user
	 * @param serverId the id of a WSRR connection
	 * @param userName the user name to save
	 * @param password the password to save
	 * @throws CollisionDetectedException when the user's profile changed meanwhile
	 */
	public synchronized void saveCredentials(IUser user, int serverId, String userName, String password) throws CollisionDetectedException {
		// A second save for the same user and server replaces the earlier credential.
		credentials.put(key(user, serverId), new UserCredential(userName, password));
	}

	/**
	 * @param user a user
	 * @param serverId the id of a WSRR connection
	 * @throws CollisionDetectedException when the user's profile changed meanwhile
	 */
	public synchronized void removeCredentials(IUser user, int serverId) throws CollisionDetectedException {
		// Removing credentials that were never saved does nothing.
		credentials.remove(key(user, serverId));
	}
}
