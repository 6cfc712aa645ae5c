/*
 * Stand-in for the product's artifact constraint error (com.ibm.ram.common.util.RelationshipConstraintValidationError).
 */
package com.ibm.ram.common.util;

/**
 * A relationship constraint of the asset type that the manifest breaks.
 */
public class RelationshipConstraintValidationError extends ValidationError {

	/**
	 * @param errorMessage the message
	 * @param blocker whether the error blocks the submission
	 */
	public RelationshipConstraintValidationError(String errorMessage, boolean blocker) {
		super(errorMessage, blocker);
	}
}
