/*
 * Stand-in for the repository API class com.ibm.ram.common.data.exception.ResourceGroupNotFoundException: a
 * community (resource group) asked for does not exist.
 */
package com.ibm.ram.common.data.exception;

/** A community (resource group) asked for does not exist. */
public class ResourceGroupNotFoundException extends RAMException {
	private static final long serialVersionUID = 1L;

	/** Creates the exception for the community with the given id. */
	public ResourceGroupNotFoundException(int communityId) {
		super("Community not found: " + communityId);
	}
}
