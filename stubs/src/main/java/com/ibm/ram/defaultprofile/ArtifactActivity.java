// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.ArtifactActivity of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, the activities that use one artifact.
 */
public interface ArtifactActivity extends EObject {

	/**
	 * Returns the 'artifact'.
	 * @return the value, or null
	 */
	Artifact getArtifact();

	/**
	 * Sets the 'artifact'.
	 * @param value the new value
	 */
	void setArtifact(Artifact value);

	/**
	 * Returns the live list of 'activity'.
	 * @return the list
	 */
	EList getActivity();
}
