/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.PolicyResultSO: the result of running one policy on an asset
 */
package com.ibm.ram.internal.common.data;

/** The result of running one policy on an asset */
public class PolicyResultSO {
	private String fPolicyID;
	private String fPolicyName;
	private String fPolicyDescription;
	private String fMessage;
	private int fStatus;
	private String[] fDetailMessages = new String[0];
	private int[] fDetailStatuses = new int[0];

	/** @return the policy id */
	public String getPolicyID() {
		return fPolicyID;
	}
	/** @param value the policy id */
	public void setPolicyID(String value) {
		fPolicyID = value;
	}
	/** @return the policy name */
	public String getPolicyName() {
		return fPolicyName;
	}
	/** @param value the policy name */
	public void setPolicyName(String value) {
		fPolicyName = value;
	}
	/** @return the policy description */
	public String getPolicyDescription() {
		return fPolicyDescription;
	}
	/** @param value the policy description */
	public void setPolicyDescription(String value) {
		fPolicyDescription = value;
	}
	/** @return the message */
	public String getMessage() {
		return fMessage;
	}
	/** @param value the message */
	public void setMessage(String value) {
		fMessage = value;
	}
	/** @return the status */
	public int getStatus() {
		return fStatus;
	}
	/** @param value the status */
	public void setStatus(int value) {
		fStatus = value;
	}
	/** @return the detail messages */
	public String[] getDetailMessages() {
		return fDetailMessages;
	}
	/** @param value the detail messages */
	public void setDetailMessages(String[] value) {
		fDetailMessages = value;
	}
	/** @return the detail statuses */
	public int[] getDetailStatuses() {
		return fDetailStatuses;
	}
	/** @param value the detail statuses */
	public void setDetailStatuses(int[] value) {
		fDetailStatuses = value;
	}
}
