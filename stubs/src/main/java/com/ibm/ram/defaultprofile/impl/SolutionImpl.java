// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.SolutionImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Solution;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Solution}.
 */
public class SolutionImpl extends EObjectImpl implements Solution {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected SolutionImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.SOLUTION;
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
	public EList getArtifact() {
		return (EList) eGet(DefaultprofilePackage.Literals.SOLUTION__ARTIFACT, true);
	}
}
