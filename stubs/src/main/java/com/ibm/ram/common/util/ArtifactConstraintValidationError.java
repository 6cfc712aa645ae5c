// Stand-in for the RAM common validation finding com.ibm.ram.common.util.ArtifactConstraintValidationError.

package com.ibm.ram.common.util;

/**
 * The artifacts of an asset break a constraint of its asset type.
 */
public class ArtifactConstraintValidationError extends ValidationError {

	/**
	 * @param errorMessage the message shown to the user
	 * @param blocker whether the problem stops the asset from being submitted
	 */
	public ArtifactConstraintValidationError(String errorMessage, boolean blocker) {
		super(errorMessage, blocker);
	}
}
