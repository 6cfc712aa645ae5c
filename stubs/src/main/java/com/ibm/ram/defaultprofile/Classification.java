// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Classification of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, how an asset is classified: groups of chosen nodes of classification schemas.
 */
public interface Classification extends EObject {

	/**
	 * Returns the live list of 'descriptorGroup'.
	 * @return the list of {@link DescriptorGroup}s
	 */
	EList getDescriptorGroup();
}
