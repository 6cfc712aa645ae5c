// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ClassificationSchemaImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link ClassificationSchema}.
 */
public class ClassificationSchemaImpl extends EObjectImpl implements ClassificationSchema {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ClassificationSchemaImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.CLASSIFICATION_SCHEMA;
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
		return (String) eGet(DefaultprofilePackage.Literals.CLASSIFICATION_SCHEMA__NAME, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.CLASSIFICATION_SCHEMA__NAME, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getDescriptor() {
		return (EList) eGet(DefaultprofilePackage.Literals.CLASSIFICATION_SCHEMA__DESCRIPTOR, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public Description getDescription() {
		return (Description) eGet(DefaultprofilePackage.Literals.CLASSIFICATION_SCHEMA__DESCRIPTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDescription(Description value) {
		eSet(DefaultprofilePackage.Literals.CLASSIFICATION_SCHEMA__DESCRIPTION, value);
	}
}
