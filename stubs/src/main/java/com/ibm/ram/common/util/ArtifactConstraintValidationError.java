/*
 * Stand-in for the product's artifact constraint error (com.ibm.ram.common.util.ArtifactConstraintValidationError).
 */
package com.ibm.ram.common.util;

/**
 * An artifact constraint of the asset type that the manifest breaks.
 */
public class ArtifactConstraintValidationError extends ValidationError {

	/**
	 * @param errorMessage the message
	 * @param blocker whether the error blocks the submission
	 */
	public ArtifactConstraintValidationError(String errorMessage, boolean blocker) {
		super(errorMessage, blocker);
	}
}
