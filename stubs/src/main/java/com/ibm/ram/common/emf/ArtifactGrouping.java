/*
 * Stand-in for the product's artifact constraint group of an asset type.
 */
package com.ibm.ram.common.emf;

import java.util.ArrayList;
import java.util.List;

/**
 * The artifact constraints of an asset type.
 */
public class ArtifactGrouping implements ConstraintGrouping {

	private final List constraints = new ArrayList();

	/**
	 * @return the ArtifactConstraints (a live list)
	 */
	public List getConstraints() {
		return constraints;
	}
}
