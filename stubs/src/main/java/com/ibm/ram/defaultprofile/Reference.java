// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Reference of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, where the content of an artifact is found.
 */
public interface Reference extends EObject {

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

	/**
	 * Returns the 'referenceKind'.
	 * @return the value, or null
	 */
	ReferenceKind getReferenceKind();

	/**
	 * Sets the 'referenceKind'.
	 * @param value the new value
	 */
	void setReferenceKind(ReferenceKind value);

	/**
	 * Returns the 'description'.
	 * @return the value, or null
	 */
	Description getDescription();

	/**
	 * Sets the 'description'.
	 * @param value the new value
	 */
	void setDescription(Description value);
}
