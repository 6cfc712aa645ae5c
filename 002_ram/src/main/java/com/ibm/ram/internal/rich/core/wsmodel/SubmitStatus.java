package com.ibm.ram.internal.rich.core.wsmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * Submit states as fixed literals with int values 1 to 4, so no literal has the value 0.
 */
public final class SubmitStatus extends AbstractEnumerator {
	/**
	 * The '<em><b>New</b></em>' literal value.
	 */
	public static final int NEW = 1;
	/**
	 * The '<em><b>Submitted</b></em>' literal value.
	 */
	public static final int SUBMITTED = 2;
	/**
	 * The '<em><b>Downloaded</b></em>' literal value.
	 */
	public static final int DOWNLOADED = 3;
	/**
	 * The '<em><b>Unknown Repository Existence</b></em>' literal value.
	 */
	public static final int UNKNOWN_REPOSITORY_EXISTENCE = 4;

	/**
	 * The '<em><b>New</b></em>' literal object.
	 */
	public static final SubmitStatus NEW_LITERAL = new SubmitStatus(NEW, "New", "New");

	/**
	 * The '<em><b>Submitted</b></em>' literal object.
	 */
	public static final SubmitStatus SUBMITTED_LITERAL = new SubmitStatus(SUBMITTED, "Submitted", "Submitted");

	/**
	 * The '<em><b>Downloaded</b></em>' literal object.
	 */
	public static final SubmitStatus DOWNLOADED_LITERAL = new SubmitStatus(DOWNLOADED, "Downloaded", "Downloaded");

	/**
	 * The '<em><b>Unknown Repository Existence</b></em>' literal object.
	 */
	public static final SubmitStatus UNKNOWN_REPOSITORY_EXISTENCE_LITERAL = new SubmitStatus(UNKNOWN_REPOSITORY_EXISTENCE, "UnknownRepositoryExistence", "UnknownRepositoryExistence");

	/**
	 * An array of all the '<em><b>Submit Status</b></em>' enumerators.
	 */
	private static final SubmitStatus[] VALUES_ARRAY = new SubmitStatus[] { NEW_LITERAL, SUBMITTED_LITERAL, DOWNLOADED_LITERAL, UNKNOWN_REPOSITORY_EXISTENCE_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Submit Status</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Finds a literal by its literal string; returns null when none matches, and also for null
	 * input.
	 */
	public static SubmitStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubmitStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Looks up by name; name and literal are the same strings here, so this agrees with
	 * get(String).
	 */
	public static SubmitStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SubmitStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps an int to its literal; anything outside 1 to 4, such as 0, returns null.
	 */
	public static SubmitStatus get(int value) {
		switch (value) {
			case NEW: return NEW_LITERAL;
			case SUBMITTED: return SUBMITTED_LITERAL;
			case DOWNLOADED: return DOWNLOADED_LITERAL;
			case UNKNOWN_REPOSITORY_EXISTENCE: return UNKNOWN_REPOSITORY_EXISTENCE_LITERAL;
		}
		return null;	
	}

	/**
	 * Private, so the four constants above are the only instances.
	 */
	private SubmitStatus(int value, String name, String literal) {
		super(value, name, literal);
	}
}
