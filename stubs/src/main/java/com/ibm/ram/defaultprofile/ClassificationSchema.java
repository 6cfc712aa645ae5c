// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.ClassificationSchema of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, a category schema with its descriptors.
 */
public interface ClassificationSchema extends EObject {

	/**
	 * Returns the 'name'.
	 * @return the value, or null
	 */
	String getName();

	/**
	 * Sets the 'name'.
	 * @param value the new value
	 */
	void setName(String value);

	/**
	 * Returns the live list of 'descriptor'.
	 * @return the list
	 */
	EList getDescriptor();

	/**
	 * Returns the 'description'.
	 * @return the value
	 */
	Description getDescription();

	/**
	 * Sets the 'description'.
	 * @param value the new value
	 */
	void setDescription(Description value);
}
