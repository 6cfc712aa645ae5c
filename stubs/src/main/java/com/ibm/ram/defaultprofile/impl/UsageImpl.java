// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.UsageImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Usage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Usage}.
 */
public class UsageImpl extends EObjectImpl implements Usage {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected UsageImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.USAGE;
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
	public EList getArtifactActivity() {
		return (EList) eGet(DefaultprofilePackage.Literals.USAGE__ARTIFACT_ACTIVITY, true);
	}
}
