// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Solution of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, the artifacts of an asset.
 */
public interface Solution extends EObject {

	/**
	 * Returns the live list of 'artifact'.
	 * @return the list
	 */
	EList getArtifact();
}
