// Stand-in for the client library's com.ibm.ram.internal.jaxb.PolicyResult: policy result REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Policy result REST (JAXB) resource of the repository's REST API
 */
public class PolicyResult {
	private String message;
	private Link<User> runBy;

	/** @return the message */
	public String getMessage() {
		return message;
	}
	/** @param value the message */
	public void setMessage(String value) {
		message = value;
	}
	/** @return the runBy */
	public Link<User> getRunBy() {
		return runBy;
	}
	/** @param value the runBy */
	public void setRunBy(Link<User> value) {
		runBy = value;
	}
}
