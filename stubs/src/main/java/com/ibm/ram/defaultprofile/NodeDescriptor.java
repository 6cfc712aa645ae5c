// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.NodeDescriptor of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;


/**
 * In a RAS manifest, a category node that refines a more general one.
 */
public interface NodeDescriptor extends Descriptor {

	/**
	 * Returns the 'general'.
	 * @return the value, or null
	 */
	NodeDescriptor getGeneral();

	/**
	 * Sets the 'general'.
	 * @param value the new value
	 */
	void setGeneral(NodeDescriptor value);

	/**
	 * Returns the more specific categories: the nested descriptors that are categories.
	 * @return the list, read only
	 */
	org.eclipse.emf.common.util.EList getSpecific();
}
