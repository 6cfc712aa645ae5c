/*
 * Stand-in for the repository server's review group of a user group
 * (com.ibm.ram.repository.review.ramdefault.UserGroupReviewGroup).
 */
package com.ibm.ram.repository.review.ramdefault;

/**
 * The members of a user group as reviewers.
 */
public class UserGroupReviewGroup extends AbstractReviewGroup {

	private static final long serialVersionUID = 1L;

	private final int userGroupID;

	/**
	 * @param userGroupID the user group
	 */
	public UserGroupReviewGroup(int userGroupID) {
		this.userGroupID = userGroupID;
	}

	/**
	 * @return the user group id
	 */
	public int getUserGroupID() {
		return userGroupID;
	}
}
