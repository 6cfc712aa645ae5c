// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Usage of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, how the artifacts of an asset are used.
 */
public interface Usage extends EObject {

	/**
	 * Returns the live list of 'artifactActivity'.
	 * @return the list
	 */
	EList getArtifactActivity();
}
