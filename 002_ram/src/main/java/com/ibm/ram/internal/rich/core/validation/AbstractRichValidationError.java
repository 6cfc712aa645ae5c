/*
 * The base of validation problems: a fixed message for the user, and a rule left to subclasses
 * that says whether the problem blocks submission.
 */
package com.ibm.ram.internal.rich.core.validation;

/**
 * A problem that the rich client's own validation finds in a workspace asset.
 */
public abstract class AbstractRichValidationError {

	/**
	 * Set once by the constructor, so the message of a problem never changes.
	 */
	private final String errorMessage;

	/**
	 * @param errorMessage the message shown to the user
	 */
	public AbstractRichValidationError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @return the message shown to the user
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return whether the problem stops the asset from being submitted
	 */
	public abstract boolean isBlocker();
}
