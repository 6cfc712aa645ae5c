/*
 * Stand-in for the product's asset type constraint count kind (com.ibm.ram.common.emf.ConstraintMatch).
 */
package com.ibm.ram.common.emf;

/**
 * How the count of a constraint is matched: exactly, at most or at least.
 */
public final class ConstraintMatch {

	/** Exactly the count */
	public static final ConstraintMatch EXACTLY_LITERAL = new ConstraintMatch("exactly"); //$NON-NLS-1$
	/** The count or less */
	public static final ConstraintMatch SAME_OR_LESS_LITERAL = new ConstraintMatch("sameOrLess"); //$NON-NLS-1$
	/** The count or more */
	public static final ConstraintMatch SAME_OR_MORE_LITERAL = new ConstraintMatch("sameOrMore"); //$NON-NLS-1$

	private final String name;

	private ConstraintMatch(String name) {
		this.name = name;
	}

	/**
	 * @param count the expected count
	 * @param actual the actual count
	 * @return true when the actual count matches
	 */
	public boolean matches(int count, int actual) {
		return this == EXACTLY_LITERAL ? actual == count : this == SAME_OR_LESS_LITERAL ? actual <= count : actual >= count;
	}

	public String toString() {
		return name;
	}
}
