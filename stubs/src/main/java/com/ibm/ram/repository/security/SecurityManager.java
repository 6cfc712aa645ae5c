/*
 * Stand-in for the repository server's user registry (com.ibm.ram.repository.security.SecurityManager).
 * Sign-in is not rebuilt: the users come from the settings file that the system property "ram.users"
 * names, one line a user in the format of the web container's realm file:
 * "uid: password, role, ..."; the roles named after an Entitlement literal are held in every
 * community, and ADMIN also in the repository console group.
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The repository's user registry.
 */
public class SecurityManager {

	/** System property that names the users file */
	public static final String USERS_PROPERTY = "ram.users"; //$NON-NLS-1$

	/** Id of the repository console group */
	public static final int ID_CONSOLE_GROUP = 0;

	/** Uid of the user of requests that are not signed in */
	public static final String ANONYMOUS_UID = "ram.anyuser"; //$NON-NLS-1$

	private static SecurityManager manager;

	private final String usersFile;
	private final Map users = new HashMap();
	private final ResourceGroup consoleGroup = new ResourceGroupImpl(ID_CONSOLE_GROUP, "Repository"); //$NON-NLS-1$

	private SecurityManager(String usersFile) {
		this.usersFile = usersFile;
		if (usersFile != null && new File(usersFile).isFile()) {
			Properties p = new Properties();
			try (InputStream in = new FileInputStream(usersFile)) {
				p.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read the users file " + usersFile, e); //$NON-NLS-1$
			}
			for (Iterator it = p.stringPropertyNames().iterator(); it.hasNext();) {
				String uid = (String) it.next();
				String[] fields = p.getProperty(uid).split(","); //$NON-NLS-1$
				Set held = new HashSet();
				for (int i = 1; i < fields.length; i++) {
					Entitlement e = Entitlement.get(fields[i].trim());
					if (e != null) {
						held.add(e);
					}
				}
				users.put(uid, new User(uid, true, held));
			}
		}
	}

	/**
	 * @return the registry of the users file in force
	 */
	public static synchronized SecurityManager getManager() {
		String file = System.getProperty(USERS_PROPERTY);
		if (manager == null || (file == null ? manager.usersFile != null : !file.equals(manager.usersFile))) {
			manager = new SecurityManager(file);
		}
		return manager;
	}

	/**
	 * Returns a user.
	 * 
	 * @param uid the user id; null or {@link #ANONYMOUS_UID} for the anonymous user
	 * @return the registered user, or an unregistered user of that id
	 */
	public synchronized IUser getUser(String uid) {
		if (uid == null || ANONYMOUS_UID.equals(uid)) {
			return new User(ANONYMOUS_UID, false, new HashSet());
		}
		User user = (User) users.get(uid);
		return user != null ? user.copy() : new User(uid, false, new HashSet());
	}

	/**
	 * @return the repository console group, where repository administrators hold ADMIN
	 */
	public ResourceGroup getConsoleGroup() {
		return consoleGroup;
	}

	/**
	 * Saves the changes made to a user.
	 * 
	 * @param user a user read from this registry
	 * @throws CollisionDetectedException when the user was saved by someone else since it was read
	 */
	public synchronized void modifyUser(IUser user) throws CollisionDetectedException {
		User changed = (User) user;
		User stored = (User) users.get(changed.getUid());
		if (stored != null && stored.version != changed.version) {
			throw new CollisionDetectedException(changed.getUid());
		}
		changed.version++;
		users.put(changed.getUid(), changed.copy());
	}

	/**
	 * A user of the registry.
	 */
	static class User implements IUser {

		private final String uid;
		private final boolean registered;
		private final Set entitlements;
		private String name;
		private String email;
		private String phone;
		private int version;

		User(String uid, boolean registered, Set entitlements) {
			this.uid = uid;
			this.registered = registered;
			this.entitlements = entitlements;
			this.name = uid;
		}

		User copy() {
			User copy = new User(uid, registered, entitlements);
			copy.name = name;
			copy.email = email;
			copy.phone = phone;
			copy.version = version;
			return copy;
		}

		public String getUid() {
			return uid;
		}

		public String getName() {
			return name;
		}

		public String getEmail() {
			return email;
		}

		public String getPhone() {
			return phone;
		}

		/**
		 * @param name the display name
		 */
		public void setName(String name) {
			this.name = name;
		}

		/**
		 * @param email the e-mail address
		 */
		public void setEmail(String email) {
			this.email = email;
		}

		/**
		 * @param phone the phone number
		 */
		public void setPhone(String phone) {
			this.phone = phone;
		}

		public boolean isAnonymous() {
			return ANONYMOUS_UID.equals(uid);
		}

		public boolean isRegistered() {
			return registered;
		}

		public boolean isEntitled(ResourceGroup group, Entitlement entitlement) {
			return entitlements.contains(entitlement);
		}

		public boolean isEntitled(com.ibm.ram.repository.assets.IAsset asset, Entitlement entitlement) {
			return isEntitled(asset.getGroup(), entitlement);
		}
	}
}
