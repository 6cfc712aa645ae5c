// Stand-in for the RAM common EMF model com.ibm.ram.common.emf.AssetTypeConfiguration: the configuration of an asset
// type (in a community), which holds the constraints that assets of the type must meet.

package com.ibm.ram.common.emf;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The configuration of an asset type: its constraints.
 */
public interface AssetTypeConfiguration extends EObject {

	/**
	 * @return the live list of {@link Constraint}s
	 */
	EList getConstraints();

	/**
	 * @return whether constraints were set (even an empty list)
	 */
	boolean isSetConstraints();
}
