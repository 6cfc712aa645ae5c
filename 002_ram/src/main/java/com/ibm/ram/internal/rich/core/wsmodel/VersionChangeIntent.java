/*
 * Defines two constants, NEW (0) and REPLACE_EXISTING (1), each with an int code and an identical
 * name and literal. Callers resolve a constant from a string or an int and get back one of the two
 * shared instances, or null.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public final class VersionChangeIntent extends AbstractEnumerator {
	/**
	 * The '<em><b>New</b></em>' literal value.
	 */
	public static final int NEW = 0;

	/**
	 * The '<em><b>Replace Existing</b></em>' literal value.
	 */
	public static final int REPLACE_EXISTING = 1;

	public static final VersionChangeIntent NEW_LITERAL = new VersionChangeIntent(NEW, "New", "New");

	public static final VersionChangeIntent REPLACE_EXISTING_LITERAL = new VersionChangeIntent(REPLACE_EXISTING, "ReplaceExisting", "ReplaceExisting");

	/**
	 * An array of all the '<em><b>Version Change Intent</b></em>' enumerators.
	 */
	private static final VersionChangeIntent[] VALUES_ARRAY = new VersionChangeIntent[] { NEW_LITERAL,
			REPLACE_EXISTING_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Version Change Intent</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares each literal through toString() in array order, so "ReplaceExisting" yields
	 * REPLACE_EXISTING_LITERAL; no match, including null, returns null.
	 */
	public static VersionChangeIntent get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			VersionChangeIntent result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Looks up by getName(), which here equals the literal for both constants.
	 */
	public static VersionChangeIntent getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			VersionChangeIntent result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Code 0 returns NEW_LITERAL and 1 returns REPLACE_EXISTING_LITERAL; any other int returns
	 * null.
	 */
	public static VersionChangeIntent get(int value) {
		switch (value) {
		case NEW:
			return NEW_LITERAL;
		case REPLACE_EXISTING:
			return REPLACE_EXISTING_LITERAL;
		}
		return null;
	}

	/**
	 * A private constructor and a final class keep these two objects as the only instances, so
	 * identity checks are reliable.
	 */
	private VersionChangeIntent(int value, String name, String literal) {
		super(value, name, literal);
	}

}
