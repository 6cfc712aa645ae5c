/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.util.LifecycleUtilities: looks up states
 * of a lifecycle workflow (REST model).
 */
package com.ibm.ram.internal.common.util;

import java.util.Iterator;

import com.ibm.ram.internal.jaxb.State;
import com.ibm.ram.internal.jaxb.Workflow;

/** Looks up states of a lifecycle workflow. */
public class LifecycleUtilities {

	/** @return the state of <code>workflow</code> with identifier <code>stateId</code>, or null */
	public static State getState(Workflow workflow, String stateId) {
		if (workflow == null || stateId == null) {
			return null;
		}
		for (Iterator it = workflow.getStates().iterator(); it.hasNext();) {
			State state = (State) it.next();
			if (stateId.equals(state.getIdentifier())) {
				return state;
			}
		}
		return null;
	}
}
