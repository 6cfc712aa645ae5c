/*
 * Builds the role rows of one user within one community. The ids of the community's roles are
 * collected first, with asset relationship roles only when asked for. Four role lists are then
 * filtered to those ids, in order: roles given in person, roles through user groups, and roles
 * inherited from the built-in anonymous user and, for registered users, from the built-in
 * registered user. A role is listed once, under the first list that holds it, so a role given in
 * person wins over one through a user group, which wins over an inherited one. The rows are then
 * sorted by role name.
 */
package pagecode.admin.group;

import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.RoleType;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Builds the role rows of a user in one community: the roles given in person, those held through
 * user groups, and those inherited from the built-in users that stand for everyone.
 */
public class RolesHelper {

	/**
	 * The community whose roles are listed; only its roles can become rows.
	 */
	private final ResourceGroup group;

	/**
	 * One role of a user.
	 */
	public static class TableEntry {
		private final RepositoryRole role;
		private final String uid;
		private final boolean userGroup;
		/**
		 * Checkbox state for the page; every row starts unchecked.
		 */
		private boolean selected;
		/**
		 * Set to true only for rows that come from the built-in users' roles.
		 */
		private boolean inherited;

		TableEntry(RepositoryRole role, String uid, boolean userGroup, boolean inherited) {
			this.role = role;
			this.uid = uid;
			this.userGroup = userGroup;
			this.inherited = inherited;
		}

		/**
		 * @return the role
		 */
		public RepositoryRole getRole() {
			return role;
		}

		/**
		 * @return the id of the user who holds it
		 */
		public String getUid() {
			return uid;
		}

		/**
		 * @return true when the row is checked
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * @param selected whether the row is checked
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * @return true when the user holds the role because everyone does
		 */
		public boolean isInherited() {
			return inherited;
		}

		/**
		 * @param inherited whether the user holds the role because everyone does
		 */
		public void setInherited(boolean inherited) {
			this.inherited = inherited;
		}

		/**
		 * @return true when the user holds the role through a user group
		 */
		public boolean isUserGroup() {
			return userGroup;
		}
	}

	/**
	 * @param group the community
	 */
	public RolesHelper(ResourceGroup group) {
		this.group = group;
	}

	/**
	 * @param user a stored user
	 * @return the user's role rows, without asset roles
	 * @throws UserNotFoundException when the user is not stored
	 */
	public TableEntry[] createUserRoleEntries(User user) throws UserNotFoundException {
		// A stored user's rows never include asset relationship roles.
		return createUserRoleEntries(SecurityManager.getManager().getUser(user.getUserid()), false);
	}

	/**
	 * @param user a user
	 * @param withAssetRoles whether to list the roles held through relationships to assets
	 * @return the user's role rows
	 */
	public TableEntry[] createUserRoleEntries(IUser user, boolean withAssetRoles) {
		// The lists hold roles from every community; the id filter below narrows them to this one.
		return createUserRoleEntries(user.getUid(), Arrays.asList(user.getExplicitRoles()), Arrays.asList(user.getUserGroupRoles()), withAssetRoles);
	}

	/**
	 * @param uid the user id
	 * @param explicitRoles the roles given to the user in person, in any community
	 * @param userGroupRoles the roles the user holds through user groups, in any community
	 * @param withAssetRoles whether to list the roles held through relationships to assets
	 * @return the rows of the roles of this community, sorted by name
	 */
	public TableEntry[] createUserRoleEntries(String uid, List explicitRoles, List userGroupRoles, boolean withAssetRoles) {
		SecurityManager sm = SecurityManager.getManager();
		Set groupRoleIds = new HashSet();
		// Rows are limited to these roles; a role whose id is missing from the set never gets a
		// row.
		RepositoryRole[] groupRoles = sm.getRoles(group);
		for (int i = 0; i < groupRoles.length; i++) {
			// Asset relationship roles enter the set only when withAssetRoles is true.
			if (withAssetRoles || groupRoles[i].getRoleType() != RoleType.ASSET_RELATIONSHIP_LITERAL) {
				groupRoleIds.add(Integer.valueOf(groupRoles[i].getId()));
			}
		}
		List entries = new ArrayList();
		// Ids already shown, shared by all four calls so that a later list cannot list a role
		// again.
		Set listed = new HashSet();
		addEntries(entries, listed, groupRoleIds, explicitRoles, uid, false, false);
		addEntries(entries, listed, groupRoleIds, userGroupRoles, uid, true, false);
		// The built-in users themselves inherit nothing, so their rows hold only their own roles.
		if (!SecurityManager.ANONYMOUS_UID.equals(uid) && !SecurityManager.REGISTERED_UID.equals(uid)) {
			IUser user = sm.getUser(uid);
			// Roles the anonymous user has in this community reach every user and are marked
			// inherited.
			addEntries(entries, listed, groupRoleIds, Arrays.asList(user.getExplicitRolesInGroup(sm.getUser(SecurityManager.ANONYMOUS_UID), group)), uid, false, true);
			// Roles of the registered user reach only users who are registered.
			if (user.isRegistered()) {
				addEntries(entries, listed, groupRoleIds, Arrays.asList(user.getExplicitRolesInGroup(sm.getUser(SecurityManager.REGISTERED_UID), group)), uid, false, true);
			}
		}
		sortRoles(entries);
		return (TableEntry[]) entries.toArray(new TableEntry[entries.size()]);
	}

	private void addEntries(List entries, Set listed, Set groupRoleIds, List roles, String uid, boolean userGroup, boolean inherited) {
		for (Iterator it = roles.iterator(); it.hasNext();) {
			RepositoryRole role = (RepositoryRole) it.next();
			Integer id = Integer.valueOf(role.getId());
			// listed.add is false for an id seen before; for example, a role given in person and
			// also through a user group gives one row, with userGroup false.
			if (groupRoleIds.contains(id) && listed.add(id)) {
				entries.add(new TableEntry(role, uid, userGroup, inherited));
			}
		}
	}

	/**
	 * @param role a role of the community
	 * @param uid a user id
	 * @return an unchecked row of the role for that user
	 */
	public TableEntry createEntry(RepositoryRole role, String uid) {
		// A row from no source: not through a user group, not inherited, and unchecked.
		return new TableEntry(role, uid, false, false);
	}

	/**
	 * Sorts role rows by role name.
	 * 
	 * @param entries the {@link TableEntry}s
	 */
	public void sortRoles(List entries) {
		// The collator of the default locale orders names by that locale's rules, not by char
		// codes.
		final Collator collator = Collator.getInstance();
		Collections.sort(entries, new Comparator() {
			public int compare(Object o1, Object o2) {
				return collator.compare(((TableEntry) o1).getRole().getName(), ((TableEntry) o2).getRole().getName());
			}
		});
	}
}
