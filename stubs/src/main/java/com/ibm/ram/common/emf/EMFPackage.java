// Stand-in for the client library's com.ibm.ram.common.emf.EMFPackage: the EMF package of the
// common RAM model. Only the ManagementStyle enum, which the rich client's model uses, is modelled.
package com.ibm.ram.common.emf;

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

	/**
	 * Returns the ManagementStyle enum.
	 * @return the enum
	 */
	EEnum getManagementStyle();

	/** The meta objects of the package as constants. */
	interface Literals {
		/** The ManagementStyle enum. */
		EEnum MANAGEMENT_STYLE = eINSTANCE.getManagementStyle();
	}
}
