/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Subscription: a subscription of a user (to an asset or a search)
 */
package com.ibm.ram.common.data;

/** A subscription of a user (to an asset or a search) */
public class Subscription {
	private int fId;
	private String fName;
	private String fParameters;
	private int fSubscriptionTypeID;
	private UserInformation fUser;
	private long fCreatedTime;
	private long fLastRunTime;

	/** @return the id */
	public int getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(int value) {
		fId = value;
	}
	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the parameters */
	public String getParameters() {
		return fParameters;
	}
	/** @param value the parameters */
	public void setParameters(String value) {
		fParameters = value;
	}
	/** @return the subscription type id */
	public int getSubscriptionTypeID() {
		return fSubscriptionTypeID;
	}
	/** @param value the subscription type id */
	public void setSubscriptionTypeID(int value) {
		fSubscriptionTypeID = value;
	}
	/** @return the user */
	public UserInformation getUser() {
		return fUser;
	}
	/** @param value the user */
	public void setUser(UserInformation value) {
		fUser = value;
	}
	/** @return the created time */
	public long getCreatedTime() {
		return fCreatedTime;
	}
	/** @param value the created time */
	public void setCreatedTime(long value) {
		fCreatedTime = value;
	}
	/** @return the last run time */
	public long getLastRunTime() {
		return fLastRunTime;
	}
	/** @param value the last run time */
	public void setLastRunTime(long value) {
		fLastRunTime = value;
	}
}
