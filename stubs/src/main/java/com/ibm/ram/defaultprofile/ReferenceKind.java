// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.ReferenceKind of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, the kind of a reference, such as workspace or a team repository.
 */
public interface ReferenceKind extends EObject {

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
}
