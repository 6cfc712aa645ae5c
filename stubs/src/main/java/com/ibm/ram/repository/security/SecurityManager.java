/*
 * Stand-in for the repository server's user registry (com.ibm.ram.repository.security.SecurityManager).
 * Sign-in is not rebuilt: the users come from the settings file that the system property "ram.users"
 * names, one line a user in the format of the web container's realm file:
 * "uid: password, role, ..."; the roles named after an Entitlement literal are held in every
 * community, and ADMIN also in the repository console group. Communities made by createGroup get one
 * role named after each Entitlement literal; a role held there (in person or through a user group)
 * gives that entitlement in that community. Saving a user (modifyUser) registers it.
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.sdo.impl.RepositoryRoleImpl;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
	private final Map groups = new LinkedHashMap();
	private final Map groupRoles = new HashMap();
	private int nextId = 1;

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
				User user = new User(uid, true, held);
				user.id = nextId++;
				users.put(uid, user);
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
	 * Creates a community with one role named after each entitlement.
	 * 
	 * @param creator the user who creates it
	 * @param name the community name
	 * @param description its description
	 * @param admins the ids of the users who administer it
	 * @return the new community
	 */
	public synchronized ResourceGroup createGroup(IUser creator, String name, String description, String[] admins) {
		ResourceGroup group = new ResourceGroupImpl(nextId++, name);
		RepositoryRole[] roles = new RepositoryRole[Entitlement.VALUES.size()];
		for (int i = 0; i < roles.length; i++) {
			roles[i] = new RepositoryRoleImpl(nextId++, ((Entitlement) Entitlement.VALUES.get(i)).getName(), group);
		}
		groups.put(Integer.valueOf(group.getId()), group);
		groupRoles.put(Integer.valueOf(group.getId()), roles);
		for (int i = 0; admins != null && i < admins.length; i++) {
			User admin = (User) getUser(admins[i]);
			admin.explicitRoles.add(roles[Entitlement.ADMIN_LITERAL.getValue()]);
			store(admin);
		}
		return group;
	}

	/**
	 * @return the communities, in the order they were made
	 */
	public synchronized ResourceGroup[] getRepositoryGroups() {
		return (ResourceGroup[]) groups.values().toArray(new ResourceGroup[groups.size()]);
	}

	/**
	 * @param id a community id
	 * @return the community, the console group for its id, or null
	 */
	public synchronized ResourceGroup getGroup(int id) {
		return id == ID_CONSOLE_GROUP ? consoleGroup : (ResourceGroup) groups.get(Integer.valueOf(id));
	}

	/**
	 * @param group a community
	 * @return the roles it defines
	 */
	public synchronized RepositoryRole[] getRoles(ResourceGroup group) {
		RepositoryRole[] roles = (RepositoryRole[]) groupRoles.get(Integer.valueOf(group.getId()));
		return roles == null ? new RepositoryRole[0] : (RepositoryRole[]) roles.clone();
	}

	/**
	 * @param id a database id of a user
	 * @return the stored user of that id, or null
	 */
	public synchronized IUser getUser(int id) {
		for (Iterator it = users.values().iterator(); it.hasNext();) {
			User u = (User) it.next();
			if (u.id == id) {
				return u.copy();
			}
		}
		return null;
	}

	/**
	 * Stores a record of a user, such as one found by a user search, without registering it.
	 * 
	 * @param user a user
	 * @return the stored user
	 */
	public synchronized IUser addUser(IUser user) {
		User u = (User) getUser(user.getUid());
		if (!u.isRepositoryUser()) {
			store(u);
		}
		return getUser(u.getUid());
	}

	/**
	 * @return the users the repository stores
	 */
	public synchronized IUser[] getRepositoryUsers() {
		List result = new ArrayList();
		for (Iterator it = users.values().iterator(); it.hasNext();) {
			result.add(((User) it.next()).copy());
		}
		return (IUser[]) result.toArray(new IUser[result.size()]);
	}

	private void store(User user) {
		if (user.id == 0) {
			user.id = nextId++;
		}
		user.version++;
		users.put(user.getUid(), user.copy());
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
		changed.registered = true;
		store(changed);
	}

	/**
	 * A user of the registry.
	 */
	class User implements IInternalUser, com.ibm.ram.repository.sdo.User {

		private final String uid;
		private boolean registered;
		private final Set entitlements;
		private List explicitRoles = new ArrayList();
		private int id;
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
			copy.id = id;
			copy.explicitRoles = new ArrayList(explicitRoles);
			return copy;
		}

		public int getId() {
			return id;
		}

		public String getUserid() {
			return uid;
		}

		public String getLoginId() {
			return uid;
		}

		public com.ibm.ram.repository.sdo.User getDBUser() {
			return this;
		}

		public boolean isRepositoryUser() {
			return id != 0;
		}

		public RepositoryRole[] getExplicitRoles() {
			return (RepositoryRole[]) explicitRoles.toArray(new RepositoryRole[explicitRoles.size()]);
		}

		public UserGroup[] getUserGroups() {
			List result = new ArrayList();
			synchronized (SecurityManager.this) {
				for (Iterator g = groups.values().iterator(); g.hasNext();) {
					for (Iterator ug = ((ResourceGroup) g.next()).getUsergroups().iterator(); ug.hasNext();) {
						UserGroup userGroup = (UserGroup) ug.next();
						for (Iterator m = userGroup.getUsergroupUsers().iterator(); m.hasNext();) {
							if (uid.equals(((com.ibm.ram.repository.sdo.User) m.next()).getUserid()) && !result.contains(userGroup)) {
								result.add(userGroup);
							}
						}
					}
				}
			}
			return (UserGroup[]) result.toArray(new UserGroup[result.size()]);
		}

		public RepositoryRole[] getUserGroupRoles() {
			Set result = new LinkedHashSet();
			UserGroup[] userGroups = getUserGroups();
			for (int i = 0; i < userGroups.length; i++) {
				result.addAll(userGroups[i].getRoles());
			}
			return (RepositoryRole[]) result.toArray(new RepositoryRole[result.size()]);
		}

		public ResourceGroup[] getMemberGroups() {
			Set result = new LinkedHashSet();
			if (entitlements.contains(Entitlement.ADMIN_LITERAL)) {
				result.add(consoleGroup);
			}
			List roles = new ArrayList(explicitRoles);
			roles.addAll(Arrays.asList(getUserGroupRoles()));
			for (Iterator it = roles.iterator(); it.hasNext();) {
				result.add(((RepositoryRole) it.next()).getGroup());
			}
			return (ResourceGroup[]) result.toArray(new ResourceGroup[result.size()]);
		}

		public void updateGroupRoles(IUser actor, ResourceGroup group, RepositoryRole[] roles) {
			for (Iterator it = explicitRoles.iterator(); it.hasNext();) {
				if (((RepositoryRole) it.next()).getGroup().getId() == group.getId()) {
					it.remove();
				}
			}
			explicitRoles.addAll(Arrays.asList(roles));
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
			if (entitlements.contains(entitlement)) {
				return true;
			}
			List roles = new ArrayList(explicitRoles);
			roles.addAll(Arrays.asList(getUserGroupRoles()));
			for (Iterator it = roles.iterator(); it.hasNext();) {
				RepositoryRole role = (RepositoryRole) it.next();
				if (group != null && role.getGroup().getId() == group.getId() && role.getName().equals(entitlement.getName())) {
					return true;
				}
			}
			return false;
		}
	}
}
