// Stand-in for the client library's com.ibm.ram.internal.jaxb.State: lifecycle state REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Lifecycle state REST (JAXB) resource of the repository's REST API
 */
public class State {
	private String identifier;
	private String name;
	private String description;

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
	/** @return the description */
	public String getDescription() {
		return description;
	}
	/** @param value the description */
	public void setDescription(String value) {
		description = value;
	}
}
