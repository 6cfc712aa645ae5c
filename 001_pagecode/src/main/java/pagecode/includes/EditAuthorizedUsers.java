/*
 * A JSF page bean for editing which individual users and user groups may access a problems
 * configuration. It reads the configuration working copy from session scope once and caches it on
 * the bean. Action methods change that working copy, then null the cached tables so the next
 * getter rebuilds them from the changed state. Getters lazily build a group summary table, select
 * lists of users and groups that do not yet have access, and a sorted table of users that do. User
 * search results come in through SearchResultHandler, which registers each user and refreshes
 * unknown ones before granting access.
 */
package pagecode.includes;

import com.ibm.ram.problems.ProblemException;
import com.ibm.ram.problems.admin.ProblemsConfigImpl;
import com.ibm.ram.problems.util.ProblemsUtil;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.core.IRepositoryAccess.ResourceGroupNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.CustomUserInformationFactory.CustomUserInformation;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.IInternalUser;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.users.UserSearchUtilities;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import pagecode.admin.group.AdditionalFields;
import pagecode.admin.group.AdminGroupBase;

/**
 * getSelectedGroup, getLocale, getSessionScope, getRequestParam and getRAMContext used below are
 * inherited, not defined here.
 */
public class EditAuthorizedUsers extends AdminGroupBase {
	/**
	 * Cached, sorted table of users with access; null means getSelectedUsers rebuilds it on the
	 * next call.
	 */
	private UserTableEntry[] fSelectedUsers;

	/**
	 * Returned by getSelectedProblemsConfigId when the RAM context has no "pcid" value.
	 */
	private static String NEW_PROBLEMS_CONFIG_PARAM = "newProblemsConfig";

	/**
	 * Filled on the first getProblemsConfigWorkingCopy call and reused for the rest of this bean's
	 * life.
	 */
	private ProblemsConfigImpl fProblemsConfigWorkingCopy;

	/**
	 * Cached group table rows; null forces getGroups to rebuild them.
	 */
	private GroupTableEntry[] fGroups;

	/**
	 * SelectItems for users of the selected group that do not yet have access.
	 */
	private List fAllUserItems;

	private User[] fAllUsers;

	/**
	 * -1 is a sentinel for "not yet counted".
	 */
	private int fIndividualUserCount = -1;

	/**
	 * Group picked on the page; doAddGroup grants it access.
	 */
	private UserGroup fUserGroup;

	private List fGroupList;

	private List fAllGroups;

	public class UserTableEntry {
		private User fUser = null;

		public UserTableEntry(User config) {
			fUser = config;
		}

		public User getUser() {
			return fUser;
		}

		/**
		 * The two pseudo user ids "ram.anyuser" and "ram.registereduser" get image 1; every other
		 * user gets image 0.
		 */
		public String getIcon() {
			String ret = RAMImageRegistry.getImagePath(0);
			if (getUser().getUserid().equals("ram.anyuser") || getUser().getUserid().equals("ram.registereduser")) {
				ret = RAMImageRegistry.getImagePath(1);
			}
			return ret;
		}
	}

	/**
	 * A row of the group table: displayID -1 with roleGroup false marks the individual-users row,
	 * otherwise displayID is the user group id.
	 */
	public class GroupTableEntry {

		private String fName;
		private boolean fRoleGroup;
		private int fActualUsersCount;
		private int fDisplayID;

		public String getName() {
			return fName;
		}

		public void setName(String name) {
			fName = name;
		}

		public boolean isRoleGroup() {
			return fRoleGroup;
		}

		public void setRoleGroup(boolean roleGroup) {
			fRoleGroup = roleGroup;
		}

		public int getActualUsersCount() {
			return fActualUsersCount;
		}

		public void setActualUsersCount(int actualUsersCount) {
			fActualUsersCount = actualUsersCount;
		}

		public int getDisplayID() {
			return fDisplayID;
		}

		public void setDisplayID(int displayID) {
			fDisplayID = displayID;
		}

	}

	/**
	 * Reads the "uid" request parameter. A non-numeric value makes parseInt throw. The id is taken
	 * from user access.
	 */
	public String doRemoveUser() {
		String uid = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("uid");
		if (uid != null) {
			int id = Integer.parseInt(uid);

			getProblemsConfigWorkingCopy().takeUsersAccess(id);
			// Both user lists and the individual-users row count depend on the access list, so all
			// are cleared, and fGroups too because its first row shows that count.
			fAllUsers = null;
			fSelectedUsers = null;
			fAllUserItems = null;
			fGroups = null;
			fIndividualUserCount = -1;
		}

		return "";
	}

	public String doRemoveGroup() {
		String groupID = (String) getFacesContext().getExternalContext().getRequestParameterMap().get("groupID");
		if (groupID != null) {
			// A non-numeric groupID makes parseInt throw NumberFormatException.
			int id = Integer.parseInt(groupID);

			getProblemsConfigWorkingCopy().takeUserGroupsAccess(id);
			// Only the group caches are cleared; user access is unchanged, so the user caches stay
			// valid.
			fGroupList = null;
			fGroups = null;
		}

		return "";
	}

	public String doAddGroup() {
		getProblemsConfigWorkingCopy().giveUserGroupAccess(getUserGroup());
		fGroupList = null;
		fGroups = null;
		return "";
	}

	public GroupTableEntry[] getGroups() throws ResourceGroupNotFoundException {
		if (fGroups == null) {
			List groups = new ArrayList();

			// Example: 3 individual users and groups "B" and "A" with access give rows: individual
			// users (count 3, id -1), then A, then B.
			int[] selectedUsers = getProblemsConfigWorkingCopy().getUsersWithAccessIds();
			GroupTableEntry usersGroup = new GroupTableEntry();
			usersGroup.setActualUsersCount(selectedUsers.length);
			usersGroup.setDisplayID(-1);
			usersGroup.setName(WebMessages.getString("individual_users"));
			usersGroup.setRoleGroup(false);
			groups.add(usersGroup);

			UserGroup[] selectedGroups = getProblemsConfigWorkingCopy().getUserGroupsWithAccess();

			Arrays.sort(selectedGroups, new Comparator() {

				public int compare(Object o1, Object o2) {
					UserGroup r1 = (UserGroup) o1;
					UserGroup r2 = (UserGroup) o2;
					// Group names are ordered with a Collator for the page locale rather than by
					// raw string order.
					return Collator.getInstance(getLocale()).compare(r1.getName(), r2.getName());
				}
			});

			for (int i = 0; i < selectedGroups.length; i++) {
				UserGroup userGroup = selectedGroups[i];
				GroupTableEntry roleGroup = new GroupTableEntry();
				// For a group row the count is the number of members in that group.
				roleGroup.setActualUsersCount(userGroup.getUsergroupUsers().size());

				roleGroup.setDisplayID(userGroup.getId());
				roleGroup.setName(userGroup.getName());
				roleGroup.setRoleGroup(true);
				groups.add(roleGroup);
			}

			fGroups = (GroupTableEntry[]) groups.toArray(new GroupTableEntry[groups.size()]);
		}

		return fGroups;
	}

	private String getSessionKey() {
		return AdditionalFields.WORKING_COPY_CLEAR_QUEST_CONFIG_KEY;
	}

	public class SearchResultHandler implements UserSearchDialog.UserSearchDialogHandler {

		public String handleSearchResults(UserResultEntry[] results) throws Exception {

			IUser[] users = UserSearchUtilities.getTargetUsers(results);
			for (int i = 0; i < users.length; i++) {
				IUser user = UserSearchUtilities.registerUser(users[i]);

				/**
				 * Updating user information for unknown user.
				 */
				updateUser(user);

				// The cast throws ClassCastException if registerUser returns a user that is not an
				// IInternalUser.
				getProblemsConfigWorkingCopy().giveUserAccess(((IInternalUser) user).getDBUser());
			}
			return "";
		}

	}

	public SearchResultHandler getUserSearchDialogHandler() {
		return new SearchResultHandler();
	}

	protected ProblemsConfigImpl getProblemsConfigWorkingCopy() {
		if (fProblemsConfigWorkingCopy == null) {
			Object config = getSessionScope().get(getSessionKey());
			// instanceof is also false for null, so a missing session entry throws
			// ProblemException as well.
			if (!(config instanceof ProblemsConfigImpl)) {
				throw new ProblemException("Config not set in the session");
			}
			fProblemsConfigWorkingCopy = (ProblemsConfigImpl) config;
		}
		return fProblemsConfigWorkingCopy;
	}

	public List getAllUserItems() throws UserNotFoundException {
		if (fAllUserItems == null) {
			fAllUserItems = new ArrayList();

			User users[] = getAllUsers();
			int[] selectedUsers = getProblemsConfigWorkingCopy().getUsersWithAccessIds();
			User[] unselectedUsers = new User[users.length];

			int count = 0;
			// Keeps users whose id is not in the access list; setting j to the length ends the
			// inner loop at the first match.
			for (int i = 0; i < users.length; i++) {
				boolean match = false;
				for (int j = 0; j < selectedUsers.length; j++) {
					if (users[i].getId() == selectedUsers[j]) {
						match = true;
						j = selectedUsers.length;
					}
				}
				if (!match) {
					unselectedUsers[count++] = users[i];
				}
			}

			// Trims unused trailing slots. Example: group users with ids 1, 2, 3 and access list
			// [2] leave users 1 and 3, which are then sorted by userid.
			unselectedUsers = (User[]) Arrays.copyOf(unselectedUsers, count);
			Arrays.sort(unselectedUsers, new Comparator() {

				public int compare(Object o1, Object o2) {
					User u1 = (User) o1;
					User u2 = (User) o2;
					return Collator.getInstance(getLocale()).compare(u1.getUserid(), u2.getUserid());
				}
			});

			for (int i = 0; i < unselectedUsers.length; i++) {
				// Each item's value is the Integer user id and its label is the userid.
				fAllUserItems.add(new SelectItem(new Integer(unselectedUsers[i].getId()), unselectedUsers[i].getUserid()));
			}
		}

		return fAllUserItems;
	}

	public User[] getAllUsers() throws UserNotFoundException {
		if (fAllUsers == null) {
			fAllUsers = ProblemsUtil.lookupUsers(getSelectedGroup());
		}
		return fAllUsers;
	}

	private boolean shouldDoRemoveUser() {

		Map params = getRequestParam();

		boolean ret = false;
		try {
			if (params.containsKey("doRemoveUser")) {
				// Boolean.valueOf yields true only for "true" in any case; any other text gives
				// false, and a RuntimeException such as a non-String value leaves ret false.
				ret = Boolean.valueOf((String) params.get("doRemoveUser")).booleanValue();
			}
		} catch (RuntimeException e) {
		}
		return ret;
	}

	/**
	 * This method will check whether given user is an unknown user or not. If
	 * it is an unknown user then it will look up its information and will
	 * update the database.
	 * 
	 * @param user
	 */
	private void updateUser(IUser user) {
		if (isUnknownUser(user)) {
			CustomUserInformation info = CustomUserInformationManager.getUserInfoByUID(user.getUid());
			CustomUserInformationManager.updateUser(user, info);
			try {
				// A CollisionDetectedException is swallowed, so the caller still grants access to
				// the user.
				com.ibm.ram.repository.security.SecurityManager.getManager().modifyUser(user);
			} catch (CollisionDetectedException e) {
				// consume the model error
			}
		}
	}

	private int getUserToRemoveValue() {

		Map params = getRequestParam();

		// Stays -1 when the parameter is absent or is not a number.
		int ret = -1;
		try {
			if (params.containsKey("userToRemove")) {
				ret = Integer.valueOf((String) params.get("userToRemove")).intValue();
			}
		} catch (RuntimeException e) {

		}
		return ret;
	}

	private boolean isUnknownUser(IUser user) {
		// Unregistered users count as unknown unless they are one of the two pseudo users.
		if (!user.isRegistered() && !user.getUid().equals("ram.anyuser") && !user.getUid().equals("ram.registereduser")) {
			return true;
		}
		return false;
	}

	public UserTableEntry[] getSelectedUsers() throws UserNotFoundException {
		if (fSelectedUsers == null) {
			int[] selectedUsers = getProblemsConfigWorkingCopy().getUsersWithAccessIds();
			int count = selectedUsers.length;
			// The computed count is not used afterwards; the array below is sized to every id and
			// trimmed later.
			if (shouldDoRemoveUser()) {
				count--;
			}
			fSelectedUsers = new UserTableEntry[selectedUsers.length];
			int selecetdUserCount = 0;
			for (int i = 0; i < selectedUsers.length; i++) {

				if (shouldDoRemoveUser()) {
					// Example: ids [4, 7, 9] with doRemoveUser=true and userToRemove=7 take access
					// away from 7 and leave rows for 4 and 9 only.
					if (getUserToRemoveValue() == selectedUsers[i]) {
						getProblemsConfigWorkingCopy().takeUsersAccess(selectedUsers[i]);
					} else {
						User user = ProblemsUtil.lookupUser(selectedUsers[i]);

						fSelectedUsers[selecetdUserCount++] = new UserTableEntry(user);

					}
				} else {
					User user = ProblemsUtil.lookupUser(selectedUsers[i]);

					fSelectedUsers[selecetdUserCount++] = new UserTableEntry(user);

				}
			}

			// Trims unused slots, then sorts by user name, unlike getAllUserItems, which sorts by
			// userid.
			fSelectedUsers = (UserTableEntry[]) Arrays.copyOf(fSelectedUsers, selecetdUserCount);
			Arrays.sort(fSelectedUsers, new Comparator() {

				public int compare(Object o1, Object o2) {
					UserTableEntry u1 = (UserTableEntry) o1;
					UserTableEntry u2 = (UserTableEntry) o2;
					return Collator.getInstance(getLocale()).compare(u1.getUser().getName(), u2.getUser().getName());
				}
			});

		}
		return fSelectedUsers;
	}

	public String getSelectedProblemsConfigId() {
		String ret = getRAMContext("pcid");
		if (ret == null) {
			ret = NEW_PROBLEMS_CONFIG_PARAM;
		}
		return ret;
	}

	/**
	 * @see pagecode.admin.group.AdminGroupBase#clearContext()
	 */
	protected void clearContext() {
	}

	public int getIndividualUserCount() throws UserNotFoundException {
		// The count comes from getSelectedUsers, so it can build that table as a side effect;
		// setIndividualUserCount can replace the cached value.
		if (fIndividualUserCount == -1) {
			fIndividualUserCount = getSelectedUsers().length;
		}
		return fIndividualUserCount;
	}

	public int getRemainingUserCount() throws UserNotFoundException {
		// The count of users in the selected group that do not yet have access.
		return getAllUserItems().size();
	}

	public void setIndividualUserCount(int individualUserCount) {
		this.fIndividualUserCount = individualUserCount;
	}

	public UserGroup getUserGroup() {
		return fUserGroup;
	}

	public void setUserGroup(UserGroup userGroup) {
		fUserGroup = userGroup;
	}

	private List getAllGroups() throws ResourceGroupNotFoundException {
		if (fAllGroups == null) {
			fAllGroups = IRepositoryAccess.FACTORY.getInstance().getResourceGroup(getSelectedGroup().getId(), true).getUsergroups();
		}
		return fAllGroups;
	}

	public List getGroupList() throws ResourceGroupNotFoundException {
		if (fGroupList == null) {
			fGroupList = new ArrayList();

			UserGroup[] existingGroups = getProblemsConfigWorkingCopy().getUserGroupsWithAccess();

			int groupCount = 0;
			// Builds select items for the selected resource group's user groups that do not yet
			// have access, matching on id; each item's value is the UserGroup object itself.
			while (groupCount < (getAllGroups().size())) {
				UserGroup ug = (UserGroup) getAllGroups().get(groupCount);
				boolean match = false;
				for (int j = 0; j < existingGroups.length; j++) {
					if (existingGroups[j].getId() == ug.getId()) {
						match = true;
						j = existingGroups.length;
					}
				}
				if (!match) {
					fGroupList.add(new SelectItem(ug, ug.getName()));
				}
				groupCount++;
			}
		}
		return fGroupList;
	}

}
