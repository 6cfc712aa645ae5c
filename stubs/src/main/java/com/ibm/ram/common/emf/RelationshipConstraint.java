/*
 * Stand-in for the product's relationship constraint (com.ibm.ram.common.emf.RelationshipConstraint).
 */
package com.ibm.ram.common.emf;

/**
 * How many related assets of a relationship (and, optionally, of an asset type) an asset must have.
 */
public class RelationshipConstraint {

	private final String relationship;
	private final String requiredAssetType;
	private final int count;
	private final ConstraintMatch countType;

	/**
	 * @param relationship the relationship type name
	 * @param requiredAssetType the URI (or its end) of the asset type the related assets must have, or null
	 * @param count the count
	 * @param countType how the count is matched
	 */
	public RelationshipConstraint(String relationship, String requiredAssetType, int count, ConstraintMatch countType) {
		this.relationship = relationship;
		this.requiredAssetType = requiredAssetType;
		this.count = count;
		this.countType = countType;
	}

	/** @return the relationship type name */
	public String getRelationship() {
		return relationship;
	}

	/** @return the required asset type URI, or null */
	public String getRequiredAssetType() {
		return requiredAssetType;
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
