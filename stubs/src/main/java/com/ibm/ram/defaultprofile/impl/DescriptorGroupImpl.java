// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.DescriptorGroupImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.DescriptorGroup;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class DescriptorGroupImpl extends EObjectImpl implements DescriptorGroup {

	protected DescriptorGroupImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.DESCRIPTOR_GROUP;
	}

	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getName() {
		return (String) eGet(DefaultprofilePackage.Literals.DESCRIPTOR_GROUP__NAME, true);
	}

	public void setName(String value) {
		eSet(DefaultprofilePackage.Literals.DESCRIPTOR_GROUP__NAME, value);
	}

	public EList getNodeDescriptor() {
		return (EList) eGet(DefaultprofilePackage.Literals.DESCRIPTOR_GROUP__NODE_DESCRIPTOR, true);
	}
}
