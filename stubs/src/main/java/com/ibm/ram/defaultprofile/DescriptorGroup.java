// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.DescriptorGroup of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the asset pages use.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, a named group of the nodes of a classification schema chosen for the asset.
 */
public interface DescriptorGroup extends EObject {

	/**
	 * Returns the 'name'.
	 * @return the value
	 */
	String getName();

	/**
	 * Sets the 'name'.
	 * @param value the new value
	 */
	void setName(String value);

	/**
	 * Returns the 'nodeDescriptor' list.
	 * @return the NodeDescriptors
	 */
	EList getNodeDescriptor();
}
