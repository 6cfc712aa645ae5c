// Stand-in for the client library's com.ibm.ram.internal.jaxb.Action: lifecycle action REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Lifecycle action REST (JAXB) resource of the repository's REST API
 */
public class Action {
	private String identifier;
	private String name;
	private String description;
	private String iconUrl;
	private String targetState;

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
	/** @return the iconUrl */
	public String getIconUrl() {
		return iconUrl;
	}
	/** @param value the iconUrl */
	public void setIconUrl(String value) {
		iconUrl = value;
	}
	/** @return the targetState */
	public String getTargetState() {
		return targetState;
	}
	/** @param value the targetState */
	public void setTargetState(String value) {
		targetState = value;
	}
}
