/*
 * Stand-in for the repository server's to-do (com.ibm.ram.repository.tasks.TODOObject).
 */
package com.ibm.ram.repository.tasks;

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
}
