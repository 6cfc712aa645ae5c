// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ReferenceImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Reference}.
 */
public class ReferenceImpl extends EObjectImpl implements Reference {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ReferenceImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.REFERENCE;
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
		return (String) eGet(DefaultprofilePackage.Literals.REFERENCE__VALUE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValue(String value) {
		eSet(DefaultprofilePackage.Literals.REFERENCE__VALUE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public ReferenceKind getReferenceKind() {
		return (ReferenceKind) eGet(DefaultprofilePackage.Literals.REFERENCE__REFERENCE_KIND, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReferenceKind(ReferenceKind value) {
		eSet(DefaultprofilePackage.Literals.REFERENCE__REFERENCE_KIND, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Description getDescription() {
		return (Description) eGet(DefaultprofilePackage.Literals.REFERENCE__DESCRIPTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDescription(Description value) {
		eSet(DefaultprofilePackage.Literals.REFERENCE__DESCRIPTION, value);
	}
}
