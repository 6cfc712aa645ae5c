// Stand-in for com.ibm.ram.common.emf.impl.AssetTypeConfigurationImpl of the RAM common EMF package: own code.

package com.ibm.ram.common.emf.impl;

import org.eclipse.emf.common.util.EList;

import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.EMFPackage;

/**
 * The implementation of {@link AssetTypeConfiguration}.
 */
public class AssetTypeConfigurationImpl extends EMFObjectImpl implements AssetTypeConfiguration {

	/**
	 * Creates an empty configuration; instances are made by the factory.
	 */
	protected AssetTypeConfigurationImpl() {
		super(EMFPackage.eINSTANCE.getAssetTypeConfiguration());
	}

	/**
	 * {@inheritDoc}
	 */
	public EList getConstraints() {
		return (EList) get("constraints"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSetConstraints() {
		return eIsSet(eClass().getEStructuralFeature("constraints")); //$NON-NLS-1$
	}
}
