/*
 * Stand-in for the product's artifact constraint of an asset type.
 */
package com.ibm.ram.common.emf;

/**
 * How many file artifacts with a name ending (such as ".java") an asset must have.
 */
public class ArtifactConstraint {

	private final String nameEnding;
	private final int count;
	private final ConstraintMatch countType;

	/**
	 * @param nameEnding the ending of the artifact names that count, "" for every file
	 * @param count the count
	 * @param countType how the count is matched
	 */
	public ArtifactConstraint(String nameEnding, int count, ConstraintMatch countType) {
		this.nameEnding = nameEnding;
		this.count = count;
		this.countType = countType;
	}

	/** @return the ending of the artifact names that count */
	public String getNameEnding() {
		return nameEnding;
	}

	/** @return the count */
	public int getCount() {
		return count;
	}

	/** @return how the count is matched */
	public ConstraintMatch getCountType() {
		return countType;
	}
}
