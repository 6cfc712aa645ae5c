// Stand-in for the RAM common validation finding com.ibm.ram.common.util.FieldValidationError.

package com.ibm.ram.common.util;

/**
 * A general field of an asset (name, type, community, ...) is not valid.
 */
public class FieldValidationError extends ValidationError {

	/** The field id of the asset type. */
	public static final int FIELD_ASSET_TYPE = 1;
	/** The field id of the asset name. */
	public static final int FIELD_NAME = 2;
	/** The field id of the community. */
	public static final int FIELD_COMMUNITY = 3;
	/** The field id of the short description. */
	public static final int FIELD_SHORT_DESCRIPTION = 4;
	/** The field id of the version. */
	public static final int FIELD_VERSION = 5;

	private final int fieldId;

	/**
	 * @param fieldId the field, one of the FIELD_ constants
	 * @param errorMessage the message shown to the user
	 * @param blocker whether the problem stops the asset from being submitted
	 */
	public FieldValidationError(int fieldId, String errorMessage, boolean blocker) {
		super(errorMessage, blocker);
		this.fieldId = fieldId;
	}

	/**
	 * @return the field, one of the FIELD_ constants
	 */
	public int getFieldId() {
		return fieldId;
	}
}
