/*
 * Stand-in for the repository server's lifecycle state data object implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.State;

/**
 * A lifecycle state kept in the stand-in's memory.
 */
public class StateImpl implements State {

	private final int id;
	private final String name;

	/**
	 * @param id the state id
	 * @param name the state name
	 */
	public StateImpl(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/**
	 * @see com.ibm.ram.repository.sdo.State#getId()
	 */
	public int getId() {
		return id;
	}

	/**
	 * @see com.ibm.ram.repository.sdo.State#getName()
	 */
	public String getName() {
		return name;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return name;
	}
}
