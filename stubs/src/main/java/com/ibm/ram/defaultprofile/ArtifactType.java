// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.ArtifactType of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, a secondary type of an artifact.
 */
public interface ArtifactType extends EObject {

	/**
	 * Returns the 'type'.
	 * @return the value, or null
	 */
	String getType();

	/**
	 * Sets the 'type'.
	 * @param value the new value
	 */
	void setType(String value);
}
