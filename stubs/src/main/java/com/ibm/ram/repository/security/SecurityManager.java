/*
 * Stand-in for the repository server's user registry (com.ibm.ram.repository.security.SecurityManager).
 * Sign-in is not rebuilt: the users come from the settings file that the system property "ram.users"
 * names, one line a user in the format of the web container's realm file:
 * "uid: password, role, ..."; the roles named after an Entitlement literal are held in every
 * community, and ADMIN also in the repository console group.
 * The communities, their roles, the roles given to users and the user groups are kept in memory:
 * a user holds an entitlement in a community through a role given in person, through a user
 * group, or through a role given to the built-in users "ram.anyuser" (everyone) and
 * "ram.registereduser" (every registered user).
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.RoleType;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.sdo.impl.RepositoryRoleImpl;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;
import com.ibm.ram.repository.sdo.impl.UserGroupImpl;
import com.ibm.ram.repository.sdo.impl.UserImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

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

	/** Uid of the built-in user whose roles every registered user holds */
	public static final String REGISTERED_UID = "ram.registereduser"; //$NON-NLS-1$

	/** Id of the administrator role of the repository console group */
	public static final int CONSOLE_GROUP_ADMIN_ROLE_ID = 1;

	/** The roles of a new community: name, role type, entitlements */
	private static final Object[][] DEFAULT_ROLES = {
			{ "Administrator", RoleType.GROUP_LITERAL, new Entitlement[] { Entitlement.ADMIN_LITERAL, Entitlement.CREATE_ASSET_LITERAL, Entitlement.DOWNLOAD_ASSET_LITERAL, Entitlement.FORUM_ADMIN_LITERAL } }, //$NON-NLS-1$
			{ "Asset Producer", RoleType.GROUP_LITERAL, new Entitlement[] { Entitlement.CREATE_ASSET_LITERAL, Entitlement.DOWNLOAD_ASSET_LITERAL } }, //$NON-NLS-1$
			{ "Asset Consumer", RoleType.GROUP_LITERAL, new Entitlement[] { Entitlement.DOWNLOAD_ASSET_LITERAL } }, //$NON-NLS-1$
			{ "Asset Reviewer", RoleType.GROUP_LITERAL, new Entitlement[] { Entitlement.REVIEW_ASSET_LITERAL, Entitlement.DOWNLOAD_ASSET_LITERAL } }, //$NON-NLS-1$
			{ "Review Board", RoleType.GROUP_LITERAL, new Entitlement[] { Entitlement.REVIEW_BOARD_LITERAL, Entitlement.REVIEW_ASSET_LITERAL, Entitlement.DOWNLOAD_ASSET_LITERAL } }, //$NON-NLS-1$
			{ "Forum Administrator", RoleType.GROUP_LITERAL, new Entitlement[] { Entitlement.FORUM_ADMIN_LITERAL } }, //$NON-NLS-1$
			{ "Asset Owner", RoleType.ASSET_RELATIONSHIP_LITERAL, new Entitlement[] { Entitlement.DOWNLOAD_ASSET_LITERAL } } }; //$NON-NLS-1$

	private static SecurityManager manager;

	private final String usersFile;
	private final Map users = new HashMap();
	private final ResourceGroup consoleGroup = new ResourceGroupImpl(ID_CONSOLE_GROUP, "Repository"); //$NON-NLS-1$
	/** community id -> community */
	private final Map groups = new LinkedHashMap();
	/** community id -> list of its roles */
	private final Map groupRoles = new HashMap();
	/** uid -> set of the ids of the roles given in person */
	private final Map explicitRoles = new HashMap();
	/** uid -> stored user id */
	private final Map storedIds = new LinkedHashMap();
	private final List userGroups = new ArrayList();
	/** Ids stay unique when the registry is read again, as the repository's other data stays */
	private static int nextGroupId = ID_CONSOLE_GROUP + 1;
	private static int nextRoleId = CONSOLE_GROUP_ADMIN_ROLE_ID + 1;

	private SecurityManager(String usersFile) {
		this.usersFile = usersFile;
		groups.put(Integer.valueOf(ID_CONSOLE_GROUP), consoleGroup);
		groupRoles.put(Integer.valueOf(ID_CONSOLE_GROUP), new ArrayList(Arrays.asList(new RepositoryRole[] { new RepositoryRoleImpl(CONSOLE_GROUP_ADMIN_ROLE_ID,
				"Repository Administrator", RoleType.GROUP_LITERAL, Collections.singleton(Entitlement.ADMIN_LITERAL)) }))); //$NON-NLS-1$
		storedIds.put(ANONYMOUS_UID, Integer.valueOf(0));
		storedIds.put(REGISTERED_UID, Integer.valueOf(1));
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
			for (Iterator it = new TreeSet(users.keySet()).iterator(); it.hasNext();) {
				storedIds.put(it.next(), Integer.valueOf(storedIds.size()));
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

	/** Uid of the repository's own user, which holds every entitlement everywhere */
	public static final String REPOSITORY_ADMIN_UID = "ram.repositoryadmin"; //$NON-NLS-1$

	/**
	 * @return the repository's own user, which holds every entitlement in every community
	 */
	public IUser getRepositoryAdmin() {
		return new User(REPOSITORY_ADMIN_UID, true, new HashSet(Entitlement.VALUES));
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
		if (!changed.registered && !changed.isAnonymous()) {
			// saving the profile of a user the repository does not know yet registers it
			User registered = (User) registerUser(changed);
			registered.phone = changed.phone;
			registered.version = changed.version;
			changed = registered;
		}
		users.put(changed.getUid(), changed.copy());
	}

	/**
	 * @param user the user who asks
	 * @return every community of the repository but the console group
	 */
	public synchronized List getRepositoryGroups(IUser user) {
		List list = new ArrayList(groups.values());
		list.remove(consoleGroup);
		return list;
	}

	/**
	 * @param id a community id
	 * @return the community, or null when there is none of that id
	 */
	public synchronized ResourceGroup getGroup(int id) {
		return (ResourceGroup) groups.get(Integer.valueOf(id));
	}

	/**
	 * Creates a community with its default roles.
	 * 
	 * @param admin the repository administrator who creates it
	 * @param name the community name
	 * @param description its description
	 * @param adminUids the users who are given its administrator role
	 * @return the new community
	 */
	public synchronized ResourceGroup createGroup(IUser admin, String name, String description, String[] adminUids) {
		admin.assertEntitled(consoleGroup, Entitlement.ADMIN_LITERAL);
		ResourceGroupImpl group = new ResourceGroupImpl(nextGroupId++, name);
		group.setDescription(description);
		groups.put(Integer.valueOf(group.getId()), group);
		List roles = new ArrayList();
		for (int i = 0; i < DEFAULT_ROLES.length; i++) {
			roles.add(new RepositoryRoleImpl(nextRoleId++, (String) DEFAULT_ROLES[i][0], (RoleType) DEFAULT_ROLES[i][1], new HashSet(Arrays.asList((Entitlement[]) DEFAULT_ROLES[i][2]))));
		}
		groupRoles.put(Integer.valueOf(group.getId()), roles);
		for (int i = 0; i < adminUids.length; i++) {
			explicitRoleIds(adminUids[i]).add(Integer.valueOf(((RepositoryRole) roles.get(0)).getId()));
		}
		return group;
	}

	/**
	 * Deletes communities with their roles and user groups.
	 * 
	 * @param admin an administrator of each community
	 * @param toDelete the communities
	 * @param target the community that takes their assets, or null to delete the assets
	 */
	public synchronized void deleteGroup(IUser admin, List toDelete, ResourceGroup target) {
		for (Iterator it = toDelete.iterator(); it.hasNext();) {
			ResourceGroup group = (ResourceGroup) it.next();
			if (group.getId() == ID_CONSOLE_GROUP || (target != null && target.getId() == group.getId())) {
				throw new IllegalArgumentException(group.getName());
			}
			admin.assertEntitled(group, Entitlement.ADMIN_LITERAL);
		}
		for (Iterator it = toDelete.iterator(); it.hasNext();) {
			ResourceGroup group = (ResourceGroup) it.next();
			AssetManager.getInstance().moveOrDeleteAssets(group, target);
			List roles = (List) groupRoles.remove(Integer.valueOf(group.getId()));
			for (Iterator r = roles.iterator(); r.hasNext();) {
				Integer roleId = Integer.valueOf(((RepositoryRole) r.next()).getId());
				for (Iterator u = explicitRoles.values().iterator(); u.hasNext();) {
					((Set) u.next()).remove(roleId);
				}
			}
			userGroups.removeAll(getUserGroups(group));
			groups.remove(Integer.valueOf(group.getId()));
		}
	}

	/**
	 * @param group a community
	 * @return its roles
	 */
	public synchronized RepositoryRole[] getRoles(ResourceGroup group) {
		List roles = (List) groupRoles.get(Integer.valueOf(group.getId()));
		return roles == null ? new RepositoryRole[0] : (RepositoryRole[]) roles.toArray(new RepositoryRole[roles.size()]);
	}

	/**
	 * Maps a group of users of the user registry into a community.
	 * 
	 * @param admin an administrator of the community
	 * @param group the community
	 * @param name the user group name
	 * @param uids its members
	 * @param roles the roles of the community its members hold
	 * @return the user group
	 */
	public synchronized UserGroup createUserGroup(IUser admin, ResourceGroup group, String name, String[] uids, RepositoryRole[] roles) {
		admin.assertEntitled(group, Entitlement.ADMIN_LITERAL);
		UserGroupImpl ug = new UserGroupImpl(userGroups.size() + 1, name, group.getId());
		ug.members.addAll(Arrays.asList(uids));
		for (int i = 0; i < roles.length; i++) {
			ug.roleIds.add(Integer.valueOf(roles[i].getId()));
		}
		userGroups.add(ug);
		return ug;
	}

	/**
	 * @param group a community
	 * @return its user groups
	 */
	public synchronized List getUserGroups(ResourceGroup group) {
		List list = new ArrayList();
		for (Iterator it = userGroups.iterator(); it.hasNext();) {
			UserGroup ug = (UserGroup) it.next();
			if (ug.getResourceGroupId() == group.getId()) {
				list.add(ug);
			}
		}
		return list;
	}

	/**
	 * Registers a user with the repository.
	 * 
	 * @param user a user of the user registry
	 * @return the registered user
	 */
	public synchronized IUser registerUser(IUser user) {
		if (!users.containsKey(user.getUid())) {
			User registered = new User(user.getUid(), true, new HashSet());
			registered.name = user.getName();
			registered.email = user.getEmail();
			users.put(user.getUid(), registered);
			storedIds.put(user.getUid(), Integer.valueOf(storedIds.size()));
		}
		return getUser(user.getUid());
	}

	/**
	 * @param text a part of the uid or name, any case; "*" or empty for every user
	 * @return the registered users that match, built-in users included
	 */
	public synchronized List searchUsers(String text) {
		String t = text.replace("*", "").toLowerCase(); //$NON-NLS-1$ //$NON-NLS-2$
		List found = new ArrayList();
		for (Iterator it = storedIds.keySet().iterator(); it.hasNext();) {
			IUser u = getUser((String) it.next());
			if (u.getUid().toLowerCase().indexOf(t) >= 0 || u.getName().toLowerCase().indexOf(t) >= 0) {
				found.add(u);
			}
		}
		return found;
	}

	/**
	 * @param user a stored user
	 * @return what the registry holds of the user
	 */
	public IUserInformation getUserInfo(com.ibm.ram.repository.sdo.User user) {
		return getUser(user.getUserid());
	}

	/**
	 * @return every stored user (data objects), the built-in users first
	 */
	public synchronized List getStoredUsers() {
		List list = new ArrayList();
		for (Iterator it = storedIds.keySet().iterator(); it.hasNext();) {
			list.add(storedUser((String) it.next()));
		}
		return list;
	}

	/**
	 * @param group a community
	 * @return the stored users (data objects) who hold a role of the community in person or through a user group
	 */
	public synchronized List getMembers(ResourceGroup group) {
		List list = new ArrayList();
		for (Iterator it = storedIds.keySet().iterator(); it.hasNext();) {
			String uid = (String) it.next();
			Set held = new HashSet(explicitRoleIds(uid));
			held.addAll(userGroupRoleIds(uid));
			held.retainAll(roleIds(group));
			if (!held.isEmpty()) {
				list.add(storedUser(uid));
			}
		}
		return list;
	}

	private com.ibm.ram.repository.sdo.User storedUser(String uid) {
		return new UserImpl(((Integer) storedIds.get(uid)).intValue(), uid, getUser(uid).getName());
	}

	private Set roleIds(ResourceGroup group) {
		Set ids = new HashSet();
		RepositoryRole[] roles = getRoles(group);
		for (int i = 0; i < roles.length; i++) {
			ids.add(Integer.valueOf(roles[i].getId()));
		}
		return ids;
	}

	private Set explicitRoleIds(String uid) {
		Set ids = (Set) explicitRoles.get(uid);
		if (ids == null) {
			ids = new HashSet();
			explicitRoles.put(uid, ids);
		}
		return ids;
	}

	private Set userGroupRoleIds(String uid) {
		Set ids = new HashSet();
		for (Iterator it = userGroups.iterator(); it.hasNext();) {
			UserGroupImpl ug = (UserGroupImpl) it.next();
			if (ug.members.contains(uid)) {
				ids.addAll(ug.roleIds);
			}
		}
		return ids;
	}

	private RepositoryRole[] roles(Set ids) {
		List list = new ArrayList();
		for (Iterator g = groupRoles.values().iterator(); g.hasNext();) {
			for (Iterator r = ((List) g.next()).iterator(); r.hasNext();) {
				RepositoryRole role = (RepositoryRole) r.next();
				if (ids.contains(Integer.valueOf(role.getId()))) {
					list.add(role);
				}
			}
		}
		return (RepositoryRole[]) list.toArray(new RepositoryRole[list.size()]);
	}

	/**
	 * A user of the registry.
	 */
	class User implements IInternalUser {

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
			if (entitlements.contains(entitlement)) {
				return true;
			}
			if (group == null) {
				return getEntitledGroups(new Entitlement[] { entitlement }, false).length > 0;
			}
			synchronized (SecurityManager.this) {
				Set held = new HashSet(explicitRoleIds(uid));
				held.addAll(userGroupRoleIds(uid));
				held.addAll(explicitRoleIds(ANONYMOUS_UID));
				if (registered) {
					held.addAll(explicitRoleIds(REGISTERED_UID));
				}
				held.retainAll(roleIds(group));
				RepositoryRole[] roles = roles(held);
				for (int i = 0; i < roles.length; i++) {
					if (((RepositoryRoleImpl) roles[i]).grants(entitlement)) {
						return true;
					}
				}
			}
			return false;
		}

		public ResourceGroup[] getEntitledGroups(Entitlement[] wanted, boolean all) {
			List list = new ArrayList();
			Object[] all_groups;
			synchronized (SecurityManager.this) {
				all_groups = groups.values().toArray();
			}
			for (int g = 0; g < all_groups.length; g++) {
				ResourceGroup group = (ResourceGroup) all_groups[g];
				int held = 0;
				for (int i = 0; i < wanted.length; i++) {
					if (isEntitled(group, wanted[i])) {
						held++;
					}
				}
				if (all ? held == wanted.length : held > 0) {
					list.add(group);
				}
			}
			return (ResourceGroup[]) list.toArray(new ResourceGroup[list.size()]);
		}

		public void assertEntitled(ResourceGroup group, Entitlement entitlement) {
			if (!isEntitled(group, entitlement)) {
				throw new RAMEntitlementException(uid + ": " + entitlement.getName() + " in " + group.getName()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		public RepositoryRole[] getExplicitRolesInGroup(IUser user, ResourceGroup group) {
			synchronized (SecurityManager.this) {
				Set ids = new HashSet(explicitRoleIds(user.getUid()));
				ids.retainAll(roleIds(group));
				return roles(ids);
			}
		}

		public RepositoryRole[] getExplicitRoles() {
			synchronized (SecurityManager.this) {
				return roles(explicitRoleIds(uid));
			}
		}

		public RepositoryRole[] getUserGroupRoles() {
			synchronized (SecurityManager.this) {
				return roles(userGroupRoleIds(uid));
			}
		}

		public UserGroup[] getUserGroups() {
			List list = new ArrayList();
			synchronized (SecurityManager.this) {
				for (Iterator it = userGroups.iterator(); it.hasNext();) {
					UserGroupImpl ug = (UserGroupImpl) it.next();
					if (ug.members.contains(uid)) {
						list.add(ug);
					}
				}
			}
			return (UserGroup[]) list.toArray(new UserGroup[list.size()]);
		}

		public String getLoginId() {
			return uid;
		}

		public com.ibm.ram.repository.sdo.User getDBUser() {
			synchronized (SecurityManager.this) {
				return storedIds.containsKey(uid) ? storedUser(uid) : null;
			}
		}

		public ResourceGroup[] getMemberGroups() {
			List list = new ArrayList();
			synchronized (SecurityManager.this) {
				Set held = new HashSet(explicitRoleIds(uid));
				held.addAll(userGroupRoleIds(uid));
				for (Iterator it = groups.values().iterator(); it.hasNext();) {
					ResourceGroup group = (ResourceGroup) it.next();
					Set ids = roleIds(group);
					ids.retainAll(held);
					if (!ids.isEmpty()) {
						list.add(group);
					}
				}
			}
			return (ResourceGroup[]) list.toArray(new ResourceGroup[list.size()]);
		}

		public boolean isRepositoryUser() {
			synchronized (SecurityManager.this) {
				return !explicitRoleIds(uid).isEmpty();
			}
		}

		public void removeGroupRoles(IUser admin, RepositoryRole[] roles) {
			synchronized (SecurityManager.this) {
				for (int i = 0; i < roles.length; i++) {
					for (Iterator it = groups.values().iterator(); it.hasNext();) {
						ResourceGroup group = (ResourceGroup) it.next();
						if (roleIds(group).contains(Integer.valueOf(roles[i].getId()))) {
							admin.assertEntitled(group, Entitlement.ADMIN_LITERAL);
						}
					}
				}
				for (int i = 0; i < roles.length; i++) {
					explicitRoleIds(uid).remove(Integer.valueOf(roles[i].getId()));
				}
			}
		}

		public void updateGroupRoles(IUser admin, ResourceGroup group, RepositoryRole[] roles) {
			admin.assertEntitled(group, Entitlement.ADMIN_LITERAL);
			synchronized (SecurityManager.this) {
				Set groupIds = roleIds(group);
				Set ids = explicitRoleIds(uid);
				ids.removeAll(groupIds);
				for (int i = 0; i < roles.length; i++) {
					Integer id = Integer.valueOf(roles[i].getId());
					if (!groupIds.contains(id)) {
						throw new IllegalArgumentException(roles[i].getName());
					}
					ids.add(id);
				}
			}
		}

		public boolean isEntitled(com.ibm.ram.repository.assets.IAsset asset, Entitlement entitlement) {
			return isEntitled(asset.getGroup(), entitlement);
		}
	}
}
