// Stand-in for the client library's com.ibm.ram.common.emf.impl.EMFPackageImpl: builds the common
// RAM EMF package (the ManagementStyle enum) and registers it.
package com.ibm.ram.common.emf.impl;

import java.util.Iterator;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.ManagementStyle;

/**
 * The common RAM EMF package; enum values are converted by a plain EMF factory.
 */
public class EMFPackageImpl extends EPackageImpl implements EMFPackage {

	private EEnum managementStyleEEnum;

	private EMFPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	/**
	 * Returns the package, building and registering it on the first call.
	 * @return the package
	 */
	public static EMFPackage init() {
		Object registered = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registered instanceof EMFPackage) {
			return (EMFPackage) registered;
		}
		EMFPackageImpl thePackage = new EMFPackageImpl();
		thePackage.setName(eNAME);
		thePackage.setNsPrefix(eNS_PREFIX);
		thePackage.setNsURI(eNS_URI);
		thePackage.managementStyleEEnum = EcoreFactory.eINSTANCE.createEEnum();
		thePackage.managementStyleEEnum.setName("ManagementStyle"); //$NON-NLS-1$
		thePackage.managementStyleEEnum.setInstanceClass(ManagementStyle.class);
		for (Iterator it = ManagementStyle.VALUES.iterator(); it.hasNext();) {
			Enumerator value = (Enumerator) it.next();
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(value.getName());
			literal.setValue(value.getValue());
			literal.setLiteral(value.getLiteral());
			literal.setInstance(value);
			thePackage.managementStyleEEnum.getELiterals().add(literal);
		}
		thePackage.getEClassifiers().add(thePackage.managementStyleEEnum);
		thePackage.createResource(eNS_URI);
		thePackage.freeze();
		EPackage.Registry.INSTANCE.put(eNS_URI, thePackage);
		return thePackage;
	}

	/**
	 * {@inheritDoc}
	 */
	public EEnum getManagementStyle() {
		return managementStyleEEnum;
	}
}
