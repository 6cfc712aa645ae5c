// Stand-in for the client library's com.ibm.ram.common.emf.EMFPackage: the EMF package of the
// common RAM model: the ManagementStyle enum, asset type configurations with their constraints, and attributes.
package com.ibm.ram.common.emf;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

import com.ibm.ram.common.emf.impl.EMFPackageImpl;

/**
 * The common RAM EMF package, registered under {@link #eNS_URI}.
 */
public interface EMFPackage extends EPackage {

	/** The package name. */
	String eNAME = "emf"; //$NON-NLS-1$

	/** The namespace URI under which the package is registered. */
	String eNS_URI = "http:///com/ibm/ram/common/emf.ecore"; //$NON-NLS-1$

	/** The namespace prefix. */
	String eNS_PREFIX = "com.ibm.ram.common.emf"; //$NON-NLS-1$

	/** The package instance, built and registered on first use. */
	EMFPackage eINSTANCE = EMFPackageImpl.init();

	/** The identifier of the ManagementStyle enum. */
	int MANAGEMENT_STYLE = 0;

	/** The identifier of the AssetTypeConfiguration class. */
	int ASSET_TYPE_CONFIGURATION = 1;

	/** The identifier of the Constraint class. */
	int CONSTRAINT = 2;

	/** The identifier of the AttributeRestricted class. */
	int ATTRIBUTE_RESTRICTED = 3;

	/** The identifier of the AttributeUnrestricted class. */
	int ATTRIBUTE_UNRESTRICTED = 4;

	/**
	 * Returns the ManagementStyle enum.
	 * @return the enum
	 */
	EEnum getManagementStyle();

	/**
	 * @return the AssetTypeConfiguration class
	 */
	EClass getAssetTypeConfiguration();

	/**
	 * @return the Constraint class
	 */
	EClass getConstraint();

	/**
	 * @return the AttributeRestricted class
	 */
	EClass getAttributeRestricted();

	/**
	 * @return the AttributeUnrestricted class
	 */
	EClass getAttributeUnrestricted();

	/** The meta objects of the package as constants. */
	interface Literals {
		/** The ManagementStyle enum. */
		EEnum MANAGEMENT_STYLE = eINSTANCE.getManagementStyle();
	}
}
