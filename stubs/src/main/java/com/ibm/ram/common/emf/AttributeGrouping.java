/*
 * Stand-in for the repository's asset type model (com.ibm.ram.common.emf.AttributeGrouping).
 */
package com.ibm.ram.common.emf;

import java.util.List;

/**
 * The attributes that an asset type's assets carry.
 */
public interface AttributeGrouping {

	/**
	 * @return the live list of constraints ({@link AttributeConstraint})
	 */
	List getConstraints();
}
