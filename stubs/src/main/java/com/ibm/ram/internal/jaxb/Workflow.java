// Stand-in for the client library's com.ibm.ram.internal.jaxb.Workflow: workflow REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;

/**
 * Workflow REST (JAXB) resource of the repository's REST API
 */
public class Workflow {
	private String identifier;
	private String initialState;
	private List<State> states = new java.util.ArrayList<State>();

	/** @return the identifier */
	public String getIdentifier() {
		return identifier;
	}
	/** @param value the identifier */
	public void setIdentifier(String value) {
		identifier = value;
	}
	/** @return the initialState */
	public String getInitialState() {
		return initialState;
	}
	/** @param value the initialState */
	public void setInitialState(String value) {
		initialState = value;
	}
	/** @return the states */
	public List<State> getStates() {
		return states;
	}
}
