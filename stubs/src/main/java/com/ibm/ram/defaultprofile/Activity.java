// Stand-in for the RAS default-profile EMF model com.ibm.ram.defaultprofile.Activity of the RAM client library (namespace
// http:///defaultprofile22.ecore): own code, modelling only the features the rich client uses.

package com.ibm.ram.defaultprofile;

import org.eclipse.emf.ecore.EObject;

/**
 * In a RAS manifest, one task done with an artifact.
 */
public interface Activity extends EObject {

	/**
	 * Returns the 'taskType'.
	 * @return the value, or null
	 */
	String getTaskType();

	/**
	 * Sets the 'taskType'.
	 * @param value the new value
	 */
	void setTaskType(String value);

	/**
	 * Returns the 'task'.
	 * @return the value, or null
	 */
	String getTask();

	/**
	 * Sets the 'task'.
	 * @param value the new value
	 */
	void setTask(String value);

	/**
	 * Returns the 'role'.
	 * @return the value, or null
	 */
	String getRole();

	/**
	 * Sets the 'role'.
	 * @param value the new value
	 */
	void setRole(String value);

	/**
	 * Returns the 'description'.
	 * @return the value, or null
	 */
	Description getDescription();

	/**
	 * Sets the 'description'.
	 * @param value the new value
	 */
	void setDescription(Description value);
}
