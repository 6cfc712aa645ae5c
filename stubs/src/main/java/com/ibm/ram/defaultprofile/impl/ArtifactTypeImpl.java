// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ArtifactTypeImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.ArtifactType;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link ArtifactType}.
 */
public class ArtifactTypeImpl extends EObjectImpl implements ArtifactType {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ArtifactTypeImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ARTIFACT_TYPE;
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
	public String getType() {
		return (String) eGet(DefaultprofilePackage.Literals.ARTIFACT_TYPE__TYPE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setType(String value) {
		eSet(DefaultprofilePackage.Literals.ARTIFACT_TYPE__TYPE, value);
	}
}
