// Stand-in for the client library's com.ibm.ram.common.emf.ManagementStyle: the EMF enumerator of
// how an asset is managed by its repository. Only the literal the rich client names is modelled.
package com.ibm.ram.common.emf;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * How an asset is managed by its repository.
 */
public final class ManagementStyle extends AbstractEnumerator {

	/** The value of the 'Standard' literal: the repository manages the asset itself. */
	public static final int STANDARD = 0;

	/** The 'Standard' literal. */
	public static final ManagementStyle STANDARD_LITERAL = new ManagementStyle(STANDARD, "Standard", "Standard"); //$NON-NLS-1$ //$NON-NLS-2$

	private static final ManagementStyle[] VALUES_ARRAY = new ManagementStyle[] { STANDARD_LITERAL };

	/** All literals, in value order. */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	private ManagementStyle(int value, String name, String literal) {
		super(value, name, literal);
	}

	/**
	 * Returns the literal with the given literal string.
	 * @param literal the literal string
	 * @return the literal, or null if there is none
	 */
	public static ManagementStyle get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			if (VALUES_ARRAY[i].getLiteral().equals(literal)) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	/**
	 * Returns the literal with the given value.
	 * @param value the value
	 * @return the literal, or null if there is none
	 */
	public static ManagementStyle get(int value) {
		for (int i = 0; i < VALUES_ARRAY.length; i++) {
			if (VALUES_ARRAY[i].getValue() == value) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}
}
