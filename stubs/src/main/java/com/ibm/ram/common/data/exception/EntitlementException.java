/*
 * Stand-in for the repository API class com.ibm.ram.common.data.exception.EntitlementException: the user may not
 * do what was asked.
 */
package com.ibm.ram.common.data.exception;

/** The user may not do what was asked (no permission). */
public class EntitlementException extends Exception {
	private static final long serialVersionUID = 1L;
	private final String fEntitlementMessage;

	/** Creates the exception with the message that says what permission is missing. */
	public EntitlementException(String entitlementMessage) {
		super(entitlementMessage);
		fEntitlementMessage = entitlementMessage;
	}

	/** @return the message that says what permission is missing */
	public String getEntitlementMessage() {
		return fEntitlementMessage;
	}
}
