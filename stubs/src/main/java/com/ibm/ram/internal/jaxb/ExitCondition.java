// Stand-in for the client library's com.ibm.ram.internal.jaxb.ExitCondition: exit condition REST (JAXB) resource of the repository's REST API
package com.ibm.ram.internal.jaxb;

/**
 * Exit condition REST (JAXB) resource of the repository's REST API
 */
public class ExitCondition {
	private Link<Action> action;

	/** @return the action */
	public Link<Action> getAction() {
		return action;
	}
	/** @param value the action */
	public void setAction(Link<Action> value) {
		action = value;
	}
}
