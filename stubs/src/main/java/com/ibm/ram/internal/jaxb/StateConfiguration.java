// Stand-in for the client library's com.ibm.ram.internal.jaxb.StateConfiguration: state configuration REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

import java.util.List;
import java.util.Set;

/**
 * State configuration REST (JAXB) resource of the repository's REST API
 */
public class StateConfiguration {
	private Link<State> state;
	private List<ExitCondition> exitConditions = new java.util.ArrayList<ExitCondition>();
	private Set<Reviewer> reviewers = new java.util.HashSet<Reviewer>();

	/** @return the state */
	public Link<State> getState() {
		return state;
	}
	/** @param value the state */
	public void setState(Link<State> value) {
		state = value;
	}
	/** @return the exitConditions */
	public List<ExitCondition> getExitConditions() {
		return exitConditions;
	}
	/** @return the reviewers */
	public Set<Reviewer> getReviewers() {
		return reviewers;
	}
}
