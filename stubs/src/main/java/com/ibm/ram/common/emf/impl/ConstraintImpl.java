// Stand-in for the constraint implementation of the RAM common EMF package (com.ibm.ram.common.emf.impl): own code.

package com.ibm.ram.common.emf.impl;

import com.ibm.ram.common.emf.Constraint;
import com.ibm.ram.common.emf.EMFPackage;

/**
 * The implementation of {@link Constraint}.
 */
public class ConstraintImpl extends EMFObjectImpl implements Constraint {

	/**
	 * Creates an empty constraint; instances are made by the factory.
	 */
	protected ConstraintImpl() {
		super(EMFPackage.eINSTANCE.getConstraint());
	}

	/** {@inheritDoc} */
	public String getKind() {
		return (String) get("kind"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setKind(String value) {
		set("kind", value); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public String getName() {
		return (String) get("name"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setName(String value) {
		set("name", value); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public int getMin() {
		return ((Integer) get("min")).intValue(); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setMin(int value) {
		set("min", Integer.valueOf(value)); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public int getMax() {
		return ((Integer) get("max")).intValue(); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setMax(int value) {
		set("max", Integer.valueOf(value)); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public boolean isBlocker() {
		return ((Boolean) get("blocker")).booleanValue(); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	public void setBlocker(boolean value) {
		set("blocker", Boolean.valueOf(value)); //$NON-NLS-1$
	}
}
