package pagecode.admin.group;

import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the table rows of the user groups a user belongs to in one community.
 */
public class GroupsHelper {

	/**
	 * One user group of a user in the community.
	 */
	public static class TableEntry {
		private final UserGroup group;

		TableEntry(UserGroup group) {
			this.group = group;
		}

		/**
		 * @return the user group
		 */
		public UserGroup getGroup() {
			return group;
		}

		/**
		 * @return the name of the user group
		 */
		public String getName() {
			return group.getName();
		}
	}

	private final ResourceGroup group;

	/**
	 * @param group the community whose user groups are listed
	 */
	public GroupsHelper(ResourceGroup group) {
		this.group = group;
	}

	/**
	 * @param user a user
	 * @return the rows of the community's user groups that the user is a member of
	 */
	public TableEntry[] createUserGroupEntries(IUser user) {
		UserGroup[] memberOf = user.getUserGroups();
		List entries = new ArrayList();
		for (int i = 0; i < memberOf.length; i++) {
			if (group.getUsergroups().contains(memberOf[i])) {
				entries.add(new TableEntry(memberOf[i]));
			}
		}
		return (TableEntry[]) entries.toArray(new TableEntry[entries.size()]);
	}
}
