// Stand-in for the RAM common base of validation findings com.ibm.ram.common.util.ValidationError.

package com.ibm.ram.common.util;

/**
 * A problem that validation found in an asset.
 */
public abstract class ValidationError {

	private final String errorMessage;
	private final boolean blocker;

	/**
	 * @param errorMessage the message shown to the user
	 * @param blocker whether the problem stops the asset from being submitted
	 */
	protected ValidationError(String errorMessage, boolean blocker) {
		this.errorMessage = errorMessage;
		this.blocker = blocker;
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
	public boolean isBlocker() {
		return blocker;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return errorMessage;
	}
}
