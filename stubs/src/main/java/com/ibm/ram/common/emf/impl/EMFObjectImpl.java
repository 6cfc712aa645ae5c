// Stand-in for the generated object implementations of the RAM common EMF package (com.ibm.ram.common.emf.impl):
// own code; every feature is kept reflectively, by name.

package com.ibm.ram.common.emf.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An object of the common RAM EMF package whose features are read and written by name.
 */
public class EMFObjectImpl extends EObjectImpl {

	/**
	 * Creates an object of a class of the package.
	 * @param eClass the class
	 */
	protected EMFObjectImpl(EClass eClass) {
		eSetClass(eClass);
	}

	/**
	 * Every feature is held in the reflective settings.
	 * @return 0
	 */
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @param name a feature name
	 * @return its value
	 */
	protected Object get(String name) {
		return eGet(eClass().getEStructuralFeature(name));
	}

	/**
	 * @param name a feature name
	 * @param value its new value
	 */
	protected void set(String name, Object value) {
		eSet(eClass().getEStructuralFeature(name), value);
	}
}
