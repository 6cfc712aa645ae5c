// Stand-in for the client library's com.ibm.ram.internal.jaxb.Lifecycle: lifecycle REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;

/**
 * Lifecycle REST (JAXB) resource of the repository's REST API
 */
public class Lifecycle {
	private Link<Workflow> workflow;
	private List<StateConfiguration> stateConfigurations = new java.util.ArrayList<StateConfiguration>();
	private String identifier;
	private String name;

	/** @return the workflow */
	public Link<Workflow> getWorkflow() {
		return workflow;
	}
	/** @param value the workflow */
	public void setWorkflow(Link<Workflow> value) {
		workflow = value;
	}
	/** @return the stateConfigurations */
	public List<StateConfiguration> getStateConfigurations() {
		return stateConfigurations;
	}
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
