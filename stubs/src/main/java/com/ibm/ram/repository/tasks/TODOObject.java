/*
 * Stand-in for the repository server's to-do (com.ibm.ram.repository.tasks.TODOObject).
 */
package com.ibm.ram.repository.tasks;

import com.ibm.ram.repository.security.IUser;

/**
 * A task that one user set another.
 */
public class TODOObject {

	private final String originatorUid;
	private final String[] assigneeUids;
	private final String formattedDescription;

	/**
	 * @param originatorUid who set the task
	 * @param assigneeUids who is to do it
	 * @param formattedDescription the description as HTML
	 */
	public TODOObject(String originatorUid, String[] assigneeUids, String formattedDescription) {
		this.originatorUid = originatorUid;
		this.assigneeUids = (String[]) assigneeUids.clone();
		this.formattedDescription = formattedDescription;
	}

	/** @return who set the task */
	public String getOriginatorUid() {
		return originatorUid;
	}

	/** @return who is to do it */
	public String[] getAssigneeUids() {
		return (String[]) assigneeUids.clone();
	}

	/** @return the description as HTML */
	public String getFormattedDescription() {
		return formattedDescription;
	}

	private String completedBy;
	private String comment;
	private boolean completed;

	/**
	 * Marks the to-do as done; {@link #update(IUser)} stores it.
	 * 
	 * @param user who did it
	 * @param comment what the user says about it
	 */
	public void setCompleted(IUser user, String comment) {
		this.completedBy = user.getUid();
		this.comment = comment;
	}

	/**
	 * Stores the changes made to the to-do.
	 * 
	 * @param user who stores them, an assignee
	 */
	public synchronized void update(IUser user) {
		if (!java.util.Arrays.asList(assigneeUids).contains(user.getUid())) {
			throw new IllegalArgumentException(user.getUid() + " is not assigned the to-do"); //$NON-NLS-1$
		}
		completed = completedBy != null;
	}

	/**
	 * @return whether the to-do is done and stored as done
	 */
	public synchronized boolean isCompleted() {
		return completed;
	}

	/**
	 * @return the comment of whoever did it, or null
	 */
	public String getComment() {
		return comment;
	}
}
