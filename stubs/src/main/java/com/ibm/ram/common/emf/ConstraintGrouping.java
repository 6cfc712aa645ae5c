/*
 * Stand-in for the product's asset type constraint group (com.ibm.ram.common.emf.ConstraintGrouping).
 */
package com.ibm.ram.common.emf;

import java.util.List;

/**
 * A group of constraints of an asset type.
 */
public interface ConstraintGrouping {

	/**
	 * @return the constraints of the group
	 */
	List getConstraints();
}
