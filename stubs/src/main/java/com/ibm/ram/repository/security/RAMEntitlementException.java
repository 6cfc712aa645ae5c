/*
 * Stand-in for the repository server's entitlement failure (com.ibm.ram.repository.security.RAMEntitlementException).
 */
package com.ibm.ram.repository.security;

/**
 * Thrown when a user lacks the entitlement that an action needs.
 */
public class RAMEntitlementException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what the user may not do
	 */
	public RAMEntitlementException(String message) {
		super(message);
	}
}
