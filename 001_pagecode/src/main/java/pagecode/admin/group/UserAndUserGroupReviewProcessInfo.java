/*
 * Base of the review process editors. It wraps a review configuration and edits its two kinds of
 * reviewer groups: the group of named users and the groups made of user groups. Each edit copies
 * the configuration's array, changes the copy and writes it back as a new array, and sets the
 * changed flag. Choices made on the page (a user, a user group) wait here until an action applies
 * them. Row objects are made new on each call but wrap the configuration's own groups, so a
 * threshold set through a row goes straight into the configuration.
 */
package pagecode.admin.group;

import com.ibm.ram.repository.review.ramdefault.AbstractReviewConfiguration;
import com.ibm.ram.repository.review.ramdefault.AbstractReviewGroup;
import com.ibm.ram.repository.review.ramdefault.UserGroupReviewGroup;
import com.ibm.ram.repository.review.ramdefault.UsersReviewGroup;
import com.ibm.ram.repository.review.Utilities;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IUserInformation;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Base for editing the reviewers of a review definition: reviewers named one by one and user groups
 * whose members review, each group with the number of reviews it must give.
 */
public abstract class UserAndUserGroupReviewProcessInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 0 means a standard review and any other value a ClearQuest review; it is fixed when the
	 * object is made.
	 */
	private final int reviewType;
	private AbstractReviewConfiguration configuration;
	/**
	 * Set by every add and remove below; only setChanged turns it back off.
	 */
	private boolean changed;
	/**
	 * Transient, so it is null after deserialization and getAllNewUsers reads it again.
	 */
	private transient List allNewUsers;
	private IUserInformation selectedNewReviewer;
	private UserGroup selectedReviewUserGroup;

	/**
	 * A reviewer group of the definition as a table row.
	 */
	public abstract static class AbstractReviewerGroupEntry implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Not copied: threshold setters write into the configuration's own group.
		 */
		private final AbstractReviewGroup group;

		AbstractReviewerGroupEntry(AbstractReviewGroup group) {
			this.group = group;
		}

		/**
		 * @return the id the page sends back to act on the group
		 */
		public abstract String getDisplayID();

		/**
		 * @return the name of the group
		 */
		public abstract String getName();

		/**
		 * @return how many of the group must review; 0 for all
		 */
		public Integer getSelectedThreshold() {
			return Integer.valueOf(group.getThreshold());
		}

		/**
		 * @param threshold how many of the group must review; 0 for all
		 */
		public void setSelectedThreshold(Integer threshold) {
			// A null threshold throws NullPointerException when it is unboxed.
			group.setThreshold(threshold.intValue());
		}
	}

	/**
	 * The reviewers named one by one.
	 */
	public static class UsersReviewGroupEntry extends AbstractReviewerGroupEntry {

		private static final long serialVersionUID = 1L;

		UsersReviewGroupEntry(UsersReviewGroup group) {
			super(group);
		}

		public String getDisplayID() {
			// A fixed id sets the named reviewers' row apart from the user group rows, whose ids
			// are numbers.
			return "users"; //$NON-NLS-1$
		}

		public String getName() {
			return WebMessages.getString("review_named_reviewers"); //$NON-NLS-1$
		}
	}

	/**
	 * A user group whose members review.
	 */
	public static class UserGroupReviewGroupEntry extends AbstractReviewerGroupEntry {

		private static final long serialVersionUID = 1L;

		private final UserGroupReviewGroup userGroupReviewGroup;

		UserGroupReviewGroupEntry(UserGroupReviewGroup group) {
			super(group);
			userGroupReviewGroup = group;
		}

		/**
		 * @return the reviewer group
		 */
		public UserGroupReviewGroup getUserGroupReviewGroup() {
			return userGroupReviewGroup;
		}

		public String getDisplayID() {
			// The user group id in decimal; doRemoverReviewerGroup compares against this same
			// form.
			return String.valueOf(userGroupReviewGroup.getUserGroupID());
		}

		public String getName() {
			UserGroup ug = findUserGroup(userGroupReviewGroup.getUserGroupID());
			// Falls back to the id when no community has a user group with that id.
			return ug == null ? getDisplayID() : Utilities.getReviewUserGroupDisplayName(ug);
		}
	}

	/**
	 * @param reviewType 0 for a standard review, another value for a ClearQuest review
	 * @param configuration the definition
	 */
	public UserAndUserGroupReviewProcessInfo(int reviewType, AbstractReviewConfiguration configuration) {
		this.reviewType = reviewType;
		this.configuration = configuration;
	}

	/**
	 * A linear search through the user groups of every community, returning the first with a
	 * matching id, or null.
	 */
	static UserGroup findUserGroup(int id) {
		SecurityManager sm = SecurityManager.getManager();
		for (Iterator g = sm.getRepositoryGroups(null).iterator(); g.hasNext();) {
			for (Iterator it = sm.getUserGroups((com.ibm.ram.repository.sdo.ResourceGroup) g.next()).iterator(); it.hasNext();) {
				UserGroup ug = (UserGroup) it.next();
				if (ug.getId() == id) {
					return ug;
				}
			}
		}
		return null;
	}

	/**
	 * @return the definition
	 */
	public AbstractReviewConfiguration getConfiguration() {
		return configuration;
	}

	/**
	 * @param configuration the definition
	 */
	public void setConfiguration(AbstractReviewConfiguration configuration) {
		this.configuration = configuration;
	}

	/**
	 * @return true for a review run in ClearQuest
	 */
	public boolean isClearQuestReview() {
		// Any value other than 0 counts as ClearQuest.
		return reviewType != 0;
	}

	/**
	 * @return true when the definition was edited
	 */
	public boolean isChanged() {
		return changed;
	}

	/**
	 * @param changed whether the definition was edited
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * @return every stored user ({@link IUserInformation}), read once
	 */
	public List getAllNewUsers() {
		// Read once per instance, or again after deserialization.
		if (allNewUsers == null) {
			allNewUsers = CreateReview.getAllUserInformations();
		}
		return allNewUsers;
	}

	/**
	 * @return the named reviewers
	 */
	public IUserInformation[] getReviewers() {
		// Each uid is looked up anew on every call, in the configuration's order.
		String[] uids = configuration.getUsersReviewerGroup().getUids();
		IUserInformation[] users = new IUserInformation[uids.length];
		for (int i = 0; i < uids.length; i++) {
			users[i] = SecurityManager.getManager().getUser(uids[i]);
		}
		return users;
	}

	/**
	 * @return select items of the stored users who are no named reviewers yet
	 */
	public List getNewReviewerUserList() {
		// Users who are named reviewers already are left out of the choices.
		return CreateReview.getNewUsersExcluding(getAllNewUsers(), configuration.getUsersReviewerGroup().getUids());
	}

	/**
	 * @return the user chosen to become a reviewer
	 */
	public IUserInformation getSelectedNewReviewer() {
		return selectedNewReviewer;
	}

	/**
	 * @param user the user chosen to become a reviewer
	 */
	public void setSelectedNewReviewer(IUserInformation user) {
		selectedNewReviewer = user;
	}

	/**
	 * Makes the chosen user a reviewer.
	 */
	public void doAddReviewer() {
		if (selectedNewReviewer != null) {
			addReviewer(selectedNewReviewer);
			// Clearing the choice keeps a repeated post from adding the same user again.
			selectedNewReviewer = null;
		}
	}

	/**
	 * @param reviewer a user to name as reviewer
	 * @return false when the user is one already
	 */
	public boolean addReviewer(IUserInformation reviewer) {
		// Copied into an ArrayList, since the list from Arrays.asList cannot grow.
		List uids = new ArrayList(Arrays.asList(configuration.getUsersReviewerGroup().getUids()));
		if (uids.contains(reviewer.getUid())) {
			// A duplicate changes nothing and leaves the changed flag as it was.
			return false;
		}
		uids.add(reviewer.getUid());
		configuration.getUsersReviewerGroup().setUids((String[]) uids.toArray(new String[uids.size()]));
		setChanged(true);
		return true;
	}

	/**
	 * @param uid a named reviewer to remove
	 */
	public void doRemoveReviewer(String uid) {
		List uids = new ArrayList(Arrays.asList(configuration.getUsersReviewerGroup().getUids()));
		// Removes only the first match; an unknown uid leaves the list as it is, but the flag is
		// still set.
		uids.remove(uid);
		configuration.getUsersReviewerGroup().setUids((String[]) uids.toArray(new String[uids.size()]));
		setChanged(true);
	}

	/**
	 * @return the user group chosen to review
	 */
	public UserGroup getSelectedReviewUserGroup() {
		return selectedReviewUserGroup;
	}

	/**
	 * @param group the user group chosen to review
	 */
	public void setSelectedReviewUserGroup(UserGroup group) {
		selectedReviewUserGroup = group;
	}

	/**
	 * @param group a user group whose members are to review
	 */
	public void addReviewerUserGroup(UserGroup group) {
		// A null group, or one whose members review already, is ignored.
		if (group != null && !existingUserGroup(group)) {
			List groups = new ArrayList(Arrays.asList(configuration.getUserGroupReviewerGroups()));
			groups.add(new UserGroupReviewGroup(group.getId()));
			configuration.setUserGroupReviewerGroups((UserGroupReviewGroup[]) groups.toArray(new UserGroupReviewGroup[groups.size()]));
			setChanged(true);
		}
	}

	/**
	 * @param groupId the id of a user group to take off the reviewers
	 */
	public void doRemoverReviewerGroup(String groupId) {
		List groups = new ArrayList(Arrays.asList(configuration.getUserGroupReviewerGroups()));
		for (Iterator it = groups.iterator(); it.hasNext();) {
			// Compares the id in decimal text, as getDisplayID gives it, and removes every group
			// that matches.
			if (String.valueOf(((UserGroupReviewGroup) it.next()).getUserGroupID()).equals(groupId)) {
				it.remove();
			}
		}
		configuration.setUserGroupReviewerGroups((UserGroupReviewGroup[]) groups.toArray(new UserGroupReviewGroup[groups.size()]));
		// Set even when no group matched the id.
		setChanged(true);
	}

	/**
	 * @param group a user group
	 * @return true when its members review already
	 */
	public boolean existingUserGroup(UserGroup group) {
		UserGroupReviewGroup[] groups = configuration.getUserGroupReviewerGroups();
		for (int i = 0; i < groups.length; i++) {
			// Matches by id only.
			if (groups[i].getUserGroupID() == group.getId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the user groups whose members review, as rows
	 */
	public UserGroupReviewGroupEntry[] getUserGroupReviewGroups() {
		UserGroupReviewGroup[] groups = configuration.getUserGroupReviewerGroups();
		UserGroupReviewGroupEntry[] entries = new UserGroupReviewGroupEntry[groups.length];
		for (int i = 0; i < groups.length; i++) {
			entries[i] = new UserGroupReviewGroupEntry(groups[i]);
		}
		return entries;
	}

	/**
	 * @return every reviewer group as rows, the named reviewers first
	 */
	public AbstractReviewerGroupEntry[] getReviewerGroups() {
		List entries = new ArrayList();
		// The named reviewers' row always comes first, even when it names nobody.
		entries.add(new UsersReviewGroupEntry(configuration.getUsersReviewerGroup()));
		entries.addAll(Arrays.asList(getUserGroupReviewGroups()));
		return (AbstractReviewerGroupEntry[]) entries.toArray(new AbstractReviewerGroupEntry[entries.size()]);
	}
}
