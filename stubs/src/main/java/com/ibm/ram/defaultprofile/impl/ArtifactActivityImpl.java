// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ArtifactActivityImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.ArtifactActivity;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link ArtifactActivity}.
 */
public class ArtifactActivityImpl extends EObjectImpl implements ArtifactActivity {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ArtifactActivityImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ARTIFACT_ACTIVITY;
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
	public Artifact getArtifact() {
		return (Artifact) eGet(DefaultprofilePackage.Literals.ARTIFACT_ACTIVITY__ARTIFACT, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setArtifact(Artifact value) {
		eSet(DefaultprofilePackage.Literals.ARTIFACT_ACTIVITY__ARTIFACT, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getActivity() {
		return (EList) eGet(DefaultprofilePackage.Literals.ARTIFACT_ACTIVITY__ACTIVITY, true);
	}
}
