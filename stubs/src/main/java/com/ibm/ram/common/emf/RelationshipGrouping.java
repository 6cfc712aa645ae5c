/*
 * Stand-in for the product's relationship constraint group (com.ibm.ram.common.emf.RelationshipGrouping).
 */
package com.ibm.ram.common.emf;

import java.util.ArrayList;
import java.util.List;

/**
 * The relationship constraints of an asset type.
 */
public class RelationshipGrouping implements ConstraintGrouping {

	private final List constraints = new ArrayList();

	/**
	 * @return the RelationshipConstraints (a live list)
	 */
	public List getConstraints() {
		return constraints;
	}
}
