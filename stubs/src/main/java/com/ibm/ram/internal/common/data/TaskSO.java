/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.TaskSO: a task (to-do) of a user
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/** A task (to-do) of a user */
public class TaskSO {
	private int fId;
	private int fTodoType;
	private String fTodoDescription;
	private String fTodoLink;
	private UserInformation fTodoOrigin;
	private UserInformation[] fTargetUsers = new UserInformation[0];
	private long fCreatedTime;
	private long fCompletedTime;
	private String fCompletedComment;

	/** @return the id */
	public int getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(int value) {
		fId = value;
	}
	/** @return the todo type */
	public int getTodoType() {
		return fTodoType;
	}
	/** @param value the todo type */
	public void setTodoType(int value) {
		fTodoType = value;
	}
	/** @return the todo description */
	public String getTodoDescription() {
		return fTodoDescription;
	}
	/** @param value the todo description */
	public void setTodoDescription(String value) {
		fTodoDescription = value;
	}
	/** @return the todo link */
	public String getTodoLink() {
		return fTodoLink;
	}
	/** @param value the todo link */
	public void setTodoLink(String value) {
		fTodoLink = value;
	}
	/** @return the todo origin */
	public UserInformation getTodoOrigin() {
		return fTodoOrigin;
	}
	/** @param value the todo origin */
	public void setTodoOrigin(UserInformation value) {
		fTodoOrigin = value;
	}
	/** @return the target users */
	public UserInformation[] getTargetUsers() {
		return fTargetUsers;
	}
	/** @param value the target users */
	public void setTargetUsers(UserInformation[] value) {
		fTargetUsers = value;
	}
	/** @return the created time */
	public long getCreatedTime() {
		return fCreatedTime;
	}
	/** @param value the created time */
	public void setCreatedTime(long value) {
		fCreatedTime = value;
	}
	/** @return the completed time */
	public long getCompletedTime() {
		return fCompletedTime;
	}
	/** @param value the completed time */
	public void setCompletedTime(long value) {
		fCompletedTime = value;
	}
	/** @return the completed comment */
	public String getCompletedComment() {
		return fCompletedComment;
	}
	/** @param value the completed comment */
	public void setCompletedComment(String value) {
		fCompletedComment = value;
	}
}
