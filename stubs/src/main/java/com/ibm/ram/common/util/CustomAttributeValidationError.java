// Stand-in for the RAM common validation finding com.ibm.ram.common.util.CustomAttributeValidationError.

package com.ibm.ram.common.util;

/**
 * A custom attribute of an asset breaks a constraint of its asset type.
 */
public class CustomAttributeValidationError extends ValidationError {

	/**
	 * @param errorMessage the message shown to the user
	 * @param blocker whether the problem stops the asset from being submitted
	 */
	public CustomAttributeValidationError(String errorMessage, boolean blocker) {
		super(errorMessage, blocker);
	}
}
