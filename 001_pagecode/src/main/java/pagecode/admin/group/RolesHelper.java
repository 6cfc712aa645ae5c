package pagecode.admin.group;

import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the table rows of the roles a user holds in one community.
 */
public class RolesHelper {

	/**
	 * One role of a user in the community.
	 */
	public static class TableEntry {
		private final RepositoryRole role;
		private final String uid;
		private final boolean userGroup;
		private boolean selected;
		private boolean inherited;

		TableEntry(RepositoryRole role, String uid, boolean userGroup) {
			this.role = role;
			this.uid = uid;
			this.userGroup = userGroup;
		}

		/**
		 * @return the role
		 */
		public RepositoryRole getRole() {
			return role;
		}

		/**
		 * @return the id of the user holding the role
		 */
		public String getUid() {
			return uid;
		}

		/**
		 * @return true when the user holds the role through a user group
		 */
		public boolean isUserGroup() {
			return userGroup;
		}

		/**
		 * @return whether the row is ticked
		 */
		public boolean isSelected() {
			return selected;
		}

		/**
		 * @param selected whether the row is ticked
		 */
		public void setSelected(boolean selected) {
			this.selected = selected;
		}

		/**
		 * @return true when the role is inherited rather than given
		 */
		public boolean isInherited() {
			return inherited;
		}

		/**
		 * @param inherited true when the role is inherited rather than given
		 */
		public void setInherited(boolean inherited) {
			this.inherited = inherited;
		}
	}

	private final ResourceGroup group;

	/**
	 * @param group the community whose roles are listed
	 */
	public RolesHelper(ResourceGroup group) {
		this.group = group;
	}

	/**
	 * Lists the roles of this community among the roles a user holds in person and through user groups.
	 * 
	 * @param uid the user
	 * @param explicitRoles the roles ({@link RepositoryRole}) given to the user in person
	 * @param userGroupRoles the roles the user holds through user groups
	 * @param selected whether the rows start ticked
	 * @return the rows, sorted by role name
	 */
	public TableEntry[] createUserRoleEntries(String uid, List explicitRoles, List userGroupRoles, boolean selected) {
		List entries = new ArrayList();
		addEntries(entries, uid, explicitRoles, false, selected);
		addEntries(entries, uid, userGroupRoles, true, selected);
		sortRoles(entries);
		return (TableEntry[]) entries.toArray(new TableEntry[entries.size()]);
	}

	private void addEntries(List entries, String uid, List roles, boolean userGroup, boolean selected) {
		for (Iterator it = roles.iterator(); it.hasNext();) {
			RepositoryRole role = (RepositoryRole) it.next();
			if (role.getGroup() != null && role.getGroup().getId() == group.getId()) {
				TableEntry e = createEntry(role, uid, userGroup);
				e.setSelected(selected);
				entries.add(e);
			}
		}
	}

	private TableEntry createEntry(RepositoryRole role, String uid, boolean userGroup) {
		return new TableEntry(role, uid, userGroup);
	}

	/**
	 * Sorts rows by role name.
	 * 
	 * @param entries the rows ({@link TableEntry})
	 */
	public void sortRoles(List entries) {
		final Collator c = Collator.getInstance();
		Collections.sort(entries, new Comparator() {
			public int compare(Object o1, Object o2) {
				return c.compare(((TableEntry) o1).getRole().getName(), ((TableEntry) o2).getRole().getName());
			}
		});
	}
}
