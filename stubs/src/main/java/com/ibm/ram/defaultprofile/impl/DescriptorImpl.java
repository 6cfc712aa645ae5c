// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.DescriptorImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Descriptor;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Descriptor}.
 */
public class DescriptorImpl extends EObjectImpl implements Descriptor {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected DescriptorImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.DESCRIPTOR;
	}

	/**
	 * Every feature is held in the reflective settings.
	 * @return 0
	 */
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		return (String) eGet(DefaultprofilePackage.Literals.DESCRIPTOR__NAME, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.DESCRIPTOR__NAME, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getDescriptor() {
		return (EList) eGet(DefaultprofilePackage.Literals.DESCRIPTOR__DESCRIPTOR, true);
	}
}
