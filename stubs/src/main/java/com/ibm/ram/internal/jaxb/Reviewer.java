// Stand-in for the client library's com.ibm.ram.internal.jaxb.Reviewer: reviewer REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Reviewer REST (JAXB) resource of the repository's REST API
 */
public class Reviewer {
	private Link<User> user;

	/** @return the user */
	public Link<User> getUser() {
		return user;
	}
	/** @param value the user */
	public void setUser(Link<User> value) {
		user = value;
	}
}
