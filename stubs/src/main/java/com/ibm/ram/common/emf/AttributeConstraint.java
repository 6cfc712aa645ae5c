/*
 * Stand-in for the repository's asset type model (com.ibm.ram.common.emf.AttributeConstraint).
 */
package com.ibm.ram.common.emf;

/**
 * One attribute that an asset type's assets carry.
 */
public interface AttributeConstraint {

	/**
	 * @return the URI of the attribute
	 */
	String getAttributeName();
}
