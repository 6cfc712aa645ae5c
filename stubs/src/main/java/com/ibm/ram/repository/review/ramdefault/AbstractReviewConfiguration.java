/*
 * Stand-in for the repository server's review definition base
 * (com.ibm.ram.repository.review.ramdefault.AbstractReviewConfiguration): the reviewers, named or by
 * user group, and the reminder interval, shared by the review processes and the AS-IS process. Like a
 * problem-tracking configuration, a definition keeps the users and user groups allowed to use it (those of a
 * ClearQuest review are edited on its definition page).
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.problems.admin.ProblemsConfigImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reviewers and reminder interval of a review definition.
 */
public abstract class AbstractReviewConfiguration extends ProblemsConfigImpl implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Key of the kind of definition in the serialized form */
	public static final String TYPE_KEY = "reviewType"; //$NON-NLS-1$

	private static final String REVIEWERS_KEY = "reviewers"; //$NON-NLS-1$
	private static final String THRESHOLD_KEY = "reviewersThreshold"; //$NON-NLS-1$
	private static final String USER_GROUPS_KEY = "userGroups"; //$NON-NLS-1$
	private static final String CHECK_INTERVAL_KEY = "checkInterval"; //$NON-NLS-1$

	private UsersReviewGroup usersReviewerGroup = new UsersReviewGroup();
	private UserGroupReviewGroup[] userGroupReviewerGroups = new UserGroupReviewGroup[0];
	private long checkInterval = -1;

	/**
	 * A definition of no problem-tracking repository and community.
	 */
	protected AbstractReviewConfiguration() {
		super(null, -1);
	}

	/**
	 * @return the reviewers named one by one
	 */
	public UsersReviewGroup getUsersReviewerGroup() {
		return usersReviewerGroup;
	}

	/**
	 * @return the user groups whose members review
	 */
	public UserGroupReviewGroup[] getUserGroupReviewerGroups() {
		return userGroupReviewerGroups;
	}

	/**
	 * @param groups the user groups whose members review
	 */
	public void setUserGroupReviewerGroups(UserGroupReviewGroup[] groups) {
		userGroupReviewerGroups = groups;
	}

	/**
	 * @return every reviewer group, the named reviewers first
	 */
	public AbstractReviewGroup[] getReviewerGroups() {
		List groups = new ArrayList();
		groups.add(usersReviewerGroup);
		for (int i = 0; i < userGroupReviewerGroups.length; i++) {
			groups.add(userGroupReviewerGroups[i]);
		}
		return (AbstractReviewGroup[]) groups.toArray(new AbstractReviewGroup[groups.size()]);
	}

	/**
	 * @return milliseconds between reminders to reviewers, -1 for none
	 */
	public long getCheckInterval() {
		return checkInterval;
	}

	/**
	 * @param checkInterval milliseconds between reminders to reviewers, -1 for none
	 */
	public void setCheckInterval(long checkInterval) {
		this.checkInterval = checkInterval;
	}

	/**
	 * @return the definition as a map of plain values, to be encoded with review.Utilities
	 */
	public HashMap serialize() {
		HashMap map = new HashMap();
		map.put(REVIEWERS_KEY, usersReviewerGroup.getUids());
		map.put(THRESHOLD_KEY, Integer.valueOf(usersReviewerGroup.getThreshold()));
		String[] groups = new String[userGroupReviewerGroups.length];
		for (int i = 0; i < groups.length; i++) {
			groups[i] = userGroupReviewerGroups[i].getUserGroupID() + ":" + userGroupReviewerGroups[i].getThreshold(); //$NON-NLS-1$
		}
		map.put(USER_GROUPS_KEY, groups);
		map.put(CHECK_INTERVAL_KEY, Long.valueOf(checkInterval));
		return map;
	}

	/**
	 * Reads back what {@link #serialize()} wrote.
	 * 
	 * @param map the serialized form
	 */
	protected void deserialize(HashMap map) {
		usersReviewerGroup.setUids((String[]) map.get(REVIEWERS_KEY));
		usersReviewerGroup.setThreshold(((Integer) map.get(THRESHOLD_KEY)).intValue());
		String[] groups = (String[]) map.get(USER_GROUPS_KEY);
		userGroupReviewerGroups = new UserGroupReviewGroup[groups.length];
		for (int i = 0; i < groups.length; i++) {
			String[] idAndThreshold = groups[i].split(":"); //$NON-NLS-1$
			userGroupReviewerGroups[i] = new UserGroupReviewGroup(Integer.parseInt(idAndThreshold[0]));
			userGroupReviewerGroups[i].setThreshold(Integer.parseInt(idAndThreshold[1]));
		}
		checkInterval = ((Long) map.get(CHECK_INTERVAL_KEY)).longValue();
	}
}
