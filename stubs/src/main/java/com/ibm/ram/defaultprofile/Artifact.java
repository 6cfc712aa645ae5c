// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Artifact of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, a file, folder or URL of the solution, with its children.
 */
public interface Artifact extends EObject {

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
	 * Returns the 'type'.
	 * @return the value, or null
	 */
	String getType();

	/**
	 * Sets the 'type'.
	 * @param value the new value
	 */
	void setType(String value);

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

	/**
	 * Returns the 'reference'.
	 * @return the value, or null
	 */
	Reference getReference();

	/**
	 * Sets the 'reference'.
	 * @param value the new value
	 */
	void setReference(Reference value);

	/**
	 * Returns the live list of 'artifactType'.
	 * @return the list
	 */
	EList getArtifactType();

	/**
	 * Returns the live list of 'artifact'.
	 * @return the list
	 */
	EList getArtifact();

	/**
	 * Returns the path of this artifact in the solution: the names of its folders and its own name,
	 * each preceded by the separator.
	 * @param separator the separator, such as "/"
	 * @return the path
	 */
	String computePathInSolution(String separator);
}
