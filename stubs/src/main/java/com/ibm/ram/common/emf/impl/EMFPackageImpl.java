// Stand-in for the client library's com.ibm.ram.common.emf.impl.EMFPackageImpl: builds the common
// RAM EMF package (the ManagementStyle enum, asset type configurations, constraints, attributes) and registers it.
package com.ibm.ram.common.emf.impl;

import java.util.Iterator;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.ibm.ram.common.emf.AssetTypeConfiguration;
import com.ibm.ram.common.emf.Attribute;
import com.ibm.ram.common.emf.Constraint;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.ManagementStyle;

/**
 * The common RAM EMF package; enum values are converted by a plain EMF factory.
 */
public class EMFPackageImpl extends EPackageImpl implements EMFPackage {

	private EEnum managementStyleEEnum;
	private EClass assetTypeConfigurationEClass;
	private EClass constraintEClass;
	private EClass attributeRestrictedEClass;
	private EClass attributeUnrestrictedEClass;

	private EMFPackageImpl() {
		super(eNS_URI, new EMFFactoryImpl());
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
		thePackage.buildClasses();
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

	private void buildClasses() {
		assetTypeConfigurationEClass = newClass("AssetTypeConfiguration", AssetTypeConfiguration.class); //$NON-NLS-1$
		constraintEClass = newClass("Constraint", Constraint.class); //$NON-NLS-1$
		attributeRestrictedEClass = newClass("AttributeRestricted", Attribute.class); //$NON-NLS-1$
		attributeUnrestrictedEClass = newClass("AttributeUnrestricted", Attribute.class); //$NON-NLS-1$
		EReference constraints = EcoreFactory.eINSTANCE.createEReference();
		constraints.setName("constraints"); //$NON-NLS-1$
		constraints.setEType(constraintEClass);
		constraints.setContainment(true);
		constraints.setUnsettable(true);
		constraints.setUpperBound(-1);
		assetTypeConfigurationEClass.getEStructuralFeatures().add(constraints);
		newAttribute(constraintEClass, "kind", EcorePackage.Literals.ESTRING, null); //$NON-NLS-1$
		newAttribute(constraintEClass, "name", EcorePackage.Literals.ESTRING, null); //$NON-NLS-1$
		newAttribute(constraintEClass, "min", EcorePackage.Literals.EINT, "0"); //$NON-NLS-1$ //$NON-NLS-2$
		newAttribute(constraintEClass, "max", EcorePackage.Literals.EINT, "-1"); //$NON-NLS-1$ //$NON-NLS-2$
		newAttribute(constraintEClass, "blocker", EcorePackage.Literals.EBOOLEAN, "false"); //$NON-NLS-1$ //$NON-NLS-2$
		for (EClass attribute : new EClass[] { attributeRestrictedEClass, attributeUnrestrictedEClass }) {
			for (String name : new String[] { "name", "description", "uriString", "configuration", "attributeType" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				newAttribute(attribute, name, EcorePackage.Literals.ESTRING, null);
			}
		}
	}

	private EClass newClass(String name, Class instanceClass) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setInstanceClass(instanceClass);
		getEClassifiers().add(eClass);
		return eClass;
	}

	private static void newAttribute(EClass owner, String name, EDataType type, String defaultValue) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		attribute.setDefaultValueLiteral(defaultValue);
		owner.getEStructuralFeatures().add(attribute);
	}

	/** {@inheritDoc} */
	public EClass getAssetTypeConfiguration() {
		return assetTypeConfigurationEClass;
	}

	/** {@inheritDoc} */
	public EClass getConstraint() {
		return constraintEClass;
	}

	/** {@inheritDoc} */
	public EClass getAttributeRestricted() {
		return attributeRestrictedEClass;
	}

	/** {@inheritDoc} */
	public EClass getAttributeUnrestricted() {
		return attributeUnrestrictedEClass;
	}
}
