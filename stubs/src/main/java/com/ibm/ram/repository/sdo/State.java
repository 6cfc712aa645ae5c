/*
 * Stand-in for the repository server's lifecycle state data object (com.ibm.ram.repository.sdo.State).
 */
package com.ibm.ram.repository.sdo;

/**
 * A lifecycle state of an asset.
 */
public interface State {

	/**
	 * @return the state id; the ids above 8 belong to states of external review processes
	 */
	int getId();

	/**
	 * @return the state name, such as "Draft"
	 */
	String getName();
}
