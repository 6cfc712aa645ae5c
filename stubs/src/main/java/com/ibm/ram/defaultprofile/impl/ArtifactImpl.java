// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ArtifactImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Artifact}.
 */
public class ArtifactImpl extends EObjectImpl implements Artifact {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ArtifactImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ARTIFACT;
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
		return (String) eGet(DefaultprofilePackage.Literals.ARTIFACT__NAME, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.ARTIFACT__NAME, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getType() {
		return (String) eGet(DefaultprofilePackage.Literals.ARTIFACT__TYPE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setType(String value) {
		eSet(DefaultprofilePackage.Literals.ARTIFACT__TYPE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Description getDescription() {
		return (Description) eGet(DefaultprofilePackage.Literals.ARTIFACT__DESCRIPTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDescription(Description value) {
		eSet(DefaultprofilePackage.Literals.ARTIFACT__DESCRIPTION, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Reference getReference() {
		return (Reference) eGet(DefaultprofilePackage.Literals.ARTIFACT__REFERENCE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setReference(Reference value) {
		eSet(DefaultprofilePackage.Literals.ARTIFACT__REFERENCE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getArtifactType() {
		return (EList) eGet(DefaultprofilePackage.Literals.ARTIFACT__ARTIFACT_TYPE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getArtifact() {
		return (EList) eGet(DefaultprofilePackage.Literals.ARTIFACT__ARTIFACT, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public String computePathInSolution(String separator) {
		StringBuffer path = new StringBuffer();
		for (EObject node = this; node instanceof Artifact; node = node.eContainer()) {
			path.insert(0, ((Artifact) node).getName()).insert(0, separator);
		}
		return path.toString();
	}
}
