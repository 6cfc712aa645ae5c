// Stand-in for the RAS default-profile EMF model implementation com.ibm.ram.defaultprofile.impl.ActivityImpl of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code; features are stored reflectively, as EMF generates with reflective feature delegation.

package com.ibm.ram.defaultprofile.impl;

import com.ibm.ram.defaultprofile.Activity;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * The implementation of {@link Activity}.
 */
public class ActivityImpl extends EObjectImpl implements Activity {

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected ActivityImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	protected EClass eStaticClass() {
		return DefaultprofilePackage.Literals.ACTIVITY;
	}

	/**
	 * Every feature is held in the reflective settings.
	 * @return 0
	 */
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTaskType() {
		return (String) eGet(DefaultprofilePackage.Literals.ACTIVITY__TASK_TYPE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTaskType(String value) {
		eSet(DefaultprofilePackage.Literals.ACTIVITY__TASK_TYPE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getTask() {
		return (String) eGet(DefaultprofilePackage.Literals.ACTIVITY__TASK, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setTask(String value) {
		eSet(DefaultprofilePackage.Literals.ACTIVITY__TASK, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getRole() {
		return (String) eGet(DefaultprofilePackage.Literals.ACTIVITY__ROLE, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setRole(String value) {
		eSet(DefaultprofilePackage.Literals.ACTIVITY__ROLE, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public Description getDescription() {
		return (Description) eGet(DefaultprofilePackage.Literals.ACTIVITY__DESCRIPTION, true);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setDescription(Description value) {
		eSet(DefaultprofilePackage.Literals.ACTIVITY__DESCRIPTION, value);
	}
}
