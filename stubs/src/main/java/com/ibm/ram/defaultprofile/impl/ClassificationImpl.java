// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ClassificationImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Classification;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class ClassificationImpl extends EObjectImpl implements Classification {

	protected ClassificationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.CLASSIFICATION;
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public EList getDescriptorGroup() {
		return (EList) eGet(DefaultprofilePackage.Literals.CLASSIFICATION__DESCRIPTOR_GROUP, true);
	}
}
