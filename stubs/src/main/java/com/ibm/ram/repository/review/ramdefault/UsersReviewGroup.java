/*
 * Stand-in for the repository server's review group of named users
 * (com.ibm.ram.repository.review.ramdefault.UsersReviewGroup).
 */
package com.ibm.ram.repository.review.ramdefault;

/**
 * The reviewers named one by one.
 */
public class UsersReviewGroup extends AbstractReviewGroup {

	private static final long serialVersionUID = 1L;

	private String[] uids = new String[0];

	/**
	 * @return the reviewers' user ids
	 */
	public String[] getUids() {
		return uids;
	}

	/**
	 * @param uids the reviewers' user ids
	 */
	public void setUids(String[] uids) {
		this.uids = uids;
	}
}
