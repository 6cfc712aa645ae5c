// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.DescriptionImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Description}.
 */
public class DescriptionImpl extends EObjectImpl implements Description {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected DescriptionImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.DESCRIPTION;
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
	public String getValue() {
		return (String) eGet(DefaultprofilePackage.Literals.DESCRIPTION__VALUE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValue(String value) {
		eSet(DefaultprofilePackage.Literals.DESCRIPTION__VALUE, value);
	}
}
