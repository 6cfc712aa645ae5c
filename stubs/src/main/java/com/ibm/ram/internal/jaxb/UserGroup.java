// Stand-in for the client library's com.ibm.ram.internal.jaxb.UserGroup: user group REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * User group REST (JAXB) resource of the repository's REST API
 */
public class UserGroup {
	private String identifier;
	private String name;

	/** @return the identifier */
	public String getIdentifier() {
		return identifier;
	}
	/** @param value the identifier */
	public void setIdentifier(String value) {
		identifier = value;
	}
	/** @return the name */
	public String getName() {
		return name;
	}
	/** @param value the name */
	public void setName(String value) {
		name = value;
	}
}
