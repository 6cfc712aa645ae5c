/*
 * Stand-in for the product's manifest validation error (com.ibm.ram.common.util.ValidationError).
 */
package com.ibm.ram.common.util;

/**
 * A rule of the repository that a manifest breaks.
 */
public abstract class ValidationError {

	private final String errorMessage;
	private final boolean blocker;

	/**
	 * @param errorMessage the message
	 * @param blocker whether the error blocks the submission
	 */
	protected ValidationError(String errorMessage, boolean blocker) {
		this.errorMessage = errorMessage;
		this.blocker = blocker;
	}

	/** @return the message */
	public String getErrorMessage() {
		return errorMessage;
	}

	/** @return whether the error blocks the submission */
	public boolean isBlocker() {
		return blocker;
	}
}
