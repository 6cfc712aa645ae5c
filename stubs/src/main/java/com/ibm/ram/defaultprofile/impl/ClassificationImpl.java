// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ClassificationImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Classification}.
 */
public class ClassificationImpl extends EObjectImpl implements Classification {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ClassificationImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.CLASSIFICATION;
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
	public EList getDescriptorGroup() {
		return (EList) eGet(DefaultprofilePackage.Literals.CLASSIFICATION__DESCRIPTOR_GROUP, true);
	}
}
