/*
 * Lists the user groups through which a user belongs to one community, as table rows. The
 * community is fixed when the helper is made. A stored User is first resolved through the security
 * manager by its user id. All the user's groups are then filtered by the community id, and their
 * order is kept.
 */
package pagecode.admin.group;

import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the user groups through which a user belongs to one community.
 */
public class GroupsHelper {

	/**
	 * Only its id is used, to filter the user's groups.
	 */
	private final ResourceGroup group;

	/**
	 * One user group of a user.
	 */
	public static class TableEntry {
		/**
		 * The row shows this group's name and gives the group itself back to the page.
		 */
		private final UserGroup userGroup;

		TableEntry(UserGroup userGroup) {
			this.userGroup = userGroup;
		}

		/**
		 * @return the user group
		 */
		public UserGroup getUserGroup() {
			return userGroup;
		}

		/**
		 * @return the user group name
		 */
		public String getName() {
			return userGroup.getName();
		}
	}

	/**
	 * @param group the community
	 */
	public GroupsHelper(ResourceGroup group) {
		this.group = group;
	}

	/**
	 * @param user a stored user
	 * @return the rows of the user's user groups of this community
	 */
	public TableEntry[] createUserGroupEntries(User user) {
		// Looks up the security user by user id, then filters the same way as the IUser overload.
		return createUserGroupEntries(SecurityManager.getManager().getUser(user.getUserid()));
	}

	/**
	 * @param user a user
	 * @return the rows of the user's user groups of this community
	 */
	public TableEntry[] createUserGroupEntries(IUser user) {
		UserGroup[] groups = user.getUserGroups();
		List entries = new ArrayList();
		for (int i = 0; i < groups.length; i++) {
			// Groups of other communities are dropped; for example, groups in communities 3, 5 and
			// 3, with this community 3, give two rows in that order.
			if (groups[i].getResourceGroupId() == group.getId()) {
				entries.add(new TableEntry(groups[i]));
			}
		}
		// An empty array when no group belongs to the community.
		return (TableEntry[]) entries.toArray(new TableEntry[entries.size()]);
	}
}
