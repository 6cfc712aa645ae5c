/*
 * Looks up a state by its identifier in a lifecycle's workflow, returning null when either
 * argument is null or nothing matches.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.Workflow;

import java.util.List;

public class LifecycleUtilities {

	/**
	 * Retrieves the State object with the specified ID in the context of the specified 
	 * Lifecycle object.
	 * @param lifecycle the Lifecycle in which the state exists
	 * @param stateID ID of the state
	 * @return State object with the specified ID in the given Lifecycle, or null if 
	 * no such state exists
	 */
	public static State getState(Lifecycle lifecycle, String stateID) {
		
		State state = null;

		if (lifecycle != null && stateID != null) {
			// Assumes the lifecycle has a workflow whose value is a Workflow; a null workflow or a
			// value of another type throws instead of returning null.
			List<State> states = ((Workflow) lifecycle.getWorkflow().getValue()).getStates();
			if (states != null) {
				for (State s : states) {
					// The first state with an equal identifier wins. A state with a null
					// identifier never matches, because equals is called on stateID.
					if (stateID.equals(s.getIdentifier())) {
						state = s;
						break;
					}
				}
			}
		}

		return state;
	}
	
}
