// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Description of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, a free-text description.
 */
public interface Description extends EObject {

	/**
	 * Returns the 'value'.
	 * @return the value, or null
	 */
	String getValue();

	/**
	 * Sets the 'value'.
	 * @param value the new value
	 */
	void setValue(String value);
}
