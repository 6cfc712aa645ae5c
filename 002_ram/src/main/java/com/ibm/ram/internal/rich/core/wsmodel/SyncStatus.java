/*
 * Defines a closed set of four sync-state constants, each with an int code and a matching name and
 * literal. Lookups accept a literal string, a name or an int code, and every lookup returns one of
 * the same four shared instances or null.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * A representation of the literals of the enumeration '<em><b>Sync Status</b></em>',
 * and utility methods for working with them.
 */
public class SyncStatus extends AbstractEnumerator {
	public static final int UNKNOWN = 0;
	public static final int NEW = 1;
	public static final int LOCALLY_MODIFIED = 2;
	public static final int IN_SYNCH = 3;

	public static final SyncStatus UNKNOWN_LITERAL = new SyncStatus(
			UNKNOWN, "Unknown", "Unknown");
	public static final SyncStatus NEW_LITERAL = new SyncStatus(NEW,
			"New", "New");
	public static final SyncStatus LOCALLY_MODIFIED_LITERAL = new SyncStatus(
			LOCALLY_MODIFIED, "LocallyModified", "LocallyModified");
	public static final SyncStatus IN_SYNCH_LITERAL = new SyncStatus(IN_SYNCH,
			"InSynch", "InSynch");

	private static final SyncStatus[] VALUES_ARRAY = new SyncStatus[] {
			UNKNOWN_LITERAL, NEW_LITERAL, LOCALLY_MODIFIED_LITERAL,
			IN_SYNCH_LITERAL, };

	/**
	 * A public read-only list of all the '<em><b>Sync Status</b></em>' enumerators.
	 */
	public static final List VALUES = Collections.unmodifiableList(Arrays
			.asList(VALUES_ARRAY));

	/**
	 * Scans VALUES_ARRAY in order and compares the EMF literal returned by toString(); for example
	 * "LocallyModified" yields LOCALLY_MODIFIED_LITERAL. An unknown, differently cased or null
	 * string matches nothing and returns null.
	 */
	public static SyncStatus get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SyncStatus result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on getName() rather than the literal; every constant here uses the same name and
	 * literal, so both lookups accept the same strings.
	 */
	public static SyncStatus getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			SyncStatus result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Maps an int code straight to its constant, for example 3 to IN_SYNCH_LITERAL; any code
	 * outside 0..3 returns null rather than UNKNOWN_LITERAL.
	 */
	public static SyncStatus get(int value) {
		switch (value) {
		case UNKNOWN:
			return UNKNOWN_LITERAL;
		case NEW:
			return NEW_LITERAL;
		case LOCALLY_MODIFIED:
			return LOCALLY_MODIFIED_LITERAL;
		case IN_SYNCH:
			return IN_SYNCH_LITERAL;
		}
		return null;
	}

	/**
	 * A private constructor keeps the four literals as the only instances, so callers can compare
	 * them with ==.
	 */
	private SyncStatus(int value, String name, String literal) {
		super(value, name, literal);
	}
}
