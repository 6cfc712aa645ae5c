/*
 * Stand-in for a policy of the policy governors (com.ibm.ram.policy.Policy).
 */
package com.ibm.ram.policy;

/**
 * A rule that assets are checked against.
 */
public class Policy {

	private final String name;

	/** @param name the policy's name */
	public Policy(String name) {
		this.name = name;
	}

	/** @return the policy's name */
	public String getName() {
		return name;
	}
}
