// Stand-in for the RAM common EMF factory com.ibm.ram.common.emf.EMFFactory.

package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.ram.common.emf.impl.EMFFactoryImpl;

/**
 * Creates the objects of the common RAM EMF package.
 */
public interface EMFFactory extends EFactory {

	/** The factory instance. */
	EMFFactory eINSTANCE = EMFFactoryImpl.init();

	/** @return a new asset type configuration */
	AssetTypeConfiguration createAssetTypeConfiguration();

	/** @return a new constraint */
	Constraint createConstraint();

	/** @return a new attribute that takes only listed values */
	Attribute createAttributeRestricted();

	/** @return a new attribute that takes any value */
	Attribute createAttributeUnrestricted();
}
