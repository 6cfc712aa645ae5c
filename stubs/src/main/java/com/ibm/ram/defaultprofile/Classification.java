// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Classification of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the asset pages use.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, how the asset is classified: groups of chosen descriptors.
 */
public interface Classification extends EObject {

	/**
	 * Returns the 'descriptorGroup' list.
	 * @return the DescriptorGroups
	 */
	EList getDescriptorGroup();
}
