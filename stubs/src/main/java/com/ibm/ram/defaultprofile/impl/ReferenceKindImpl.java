// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ReferenceKindImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.ReferenceKind;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link ReferenceKind}.
 */
public class ReferenceKindImpl extends EObjectImpl implements ReferenceKind {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ReferenceKindImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.REFERENCE_KIND;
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
		return (String) eGet(DefaultprofilePackage.Literals.REFERENCE_KIND__NAME, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.REFERENCE_KIND__NAME, value);
	}
}
