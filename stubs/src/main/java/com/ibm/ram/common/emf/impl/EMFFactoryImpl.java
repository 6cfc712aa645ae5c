// Stand-in for the RAM common EMF factory implementation com.ibm.ram.common.emf.impl.EMFFactoryImpl: own code.

package com.ibm.ram.common.emf.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.Constraint;
import com.ibm.ram.common.emf.EMFFactory;
import com.ibm.ram.common.emf.EMFPackage;

/**
 * Creates the objects of the common RAM EMF package, also for the XMI loader.
 */
public class EMFFactoryImpl extends EFactoryImpl implements EMFFactory {

	/**
	 * Returns the factory registered for the package, or a new one while the package is being built.
	 * @return the factory
	 */
	public static EMFFactory init() {
		Object registered = EPackage.Registry.INSTANCE.getEFactory(EMFPackage.eNS_URI);
		return registered instanceof EMFFactory ? (EMFFactory) registered : new EMFFactoryImpl();
	}

	/**
	 * Creates an object of a class of the package.
	 * @param eClass the class
	 * @return the new object
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case EMFPackage.ASSET_TYPE_CONFIGURATION:
				return createAssetTypeConfiguration();
			case EMFPackage.CONSTRAINT:
				return createConstraint();
			case EMFPackage.ATTRIBUTE_RESTRICTED:
				return createAttributeRestricted();
			case EMFPackage.ATTRIBUTE_UNRESTRICTED:
				return createAttributeUnrestricted();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** {@inheritDoc} */
	public AssetTypeConfiguration createAssetTypeConfiguration() {
		return new AssetTypeConfigurationImpl();
	}

	/** {@inheritDoc} */
	public Constraint createConstraint() {
		return new ConstraintImpl();
	}

	/** {@inheritDoc} */
	public Attribute createAttributeRestricted() {
		return new AttributeImpl(true);
	}

	/** {@inheritDoc} */
	public Attribute createAttributeUnrestricted() {
		return new AttributeImpl(false);
	}
}
