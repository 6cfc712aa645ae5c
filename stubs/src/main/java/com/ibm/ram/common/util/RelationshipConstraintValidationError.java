// Stand-in for the RAM common validation finding com.ibm.ram.common.util.RelationshipConstraintValidationError.

package com.ibm.ram.common.util;

/**
 * The related assets of an asset break a constraint of its asset type.
 */
public class RelationshipConstraintValidationError extends ValidationError {

	/**
	 * @param errorMessage the message shown to the user
	 * @param blocker whether the problem stops the asset from being submitted
	 */
	public RelationshipConstraintValidationError(String errorMessage, boolean blocker) {
		super(errorMessage, blocker);
	}
}
