// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.NodeDescriptorImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.NodeDescriptor;

import org.eclipse.emf.ecore.EClass;

/**
 * The implementation of {@link NodeDescriptor}.
 */
public class NodeDescriptorImpl extends DescriptorImpl implements NodeDescriptor {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected NodeDescriptorImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.NODE_DESCRIPTOR;
	}

	/**
	 * {@inheritDoc}
	 */
	public NodeDescriptor getGeneral() {
		return (NodeDescriptor) eGet(DefaultprofilePackage.Literals.NODE_DESCRIPTOR__GENERAL, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setGeneral(NodeDescriptor value) {
		eSet(DefaultprofilePackage.Literals.NODE_DESCRIPTOR__GENERAL, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public org.eclipse.emf.common.util.EList getSpecific() {
		org.eclipse.emf.common.util.BasicEList specific = new org.eclipse.emf.common.util.BasicEList();
		for (java.util.Iterator it = getDescriptor().iterator(); it.hasNext();) {
			Object d = it.next();
			if (d instanceof NodeDescriptor) {
				specific.add(d);
			}
		}
		return org.eclipse.emf.common.util.ECollections.unmodifiableEList(specific);
	}
}
