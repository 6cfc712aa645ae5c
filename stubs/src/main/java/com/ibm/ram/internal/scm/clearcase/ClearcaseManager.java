// Stand-in for the RAM client library's ClearCase command wrapper com.ibm.ram.internal.scm.clearcase.ClearcaseManager:
// ClearCase is not installed here, so there is no manager.

package com.ibm.ram.internal.scm.clearcase;

import java.io.File;

/**
 * Runs ClearCase commands. ClearCase is not installed, so {@link #getInstance()} answers null.
 */
public abstract class ClearcaseManager {

	/**
	 * @return the manager, or null when ClearCase is not installed (always, here)
	 */
	public static ClearcaseManager getInstance() {
		return null;
	}

	/**
	 * Removes a snapshot view.
	 * @param viewTag the view tag
	 * @param viewFolder the folder of the view
	 * @return true when the view was removed
	 * @throws ClearCaseException if ClearCase reports a failure
	 */
	public abstract boolean removeSnapshotView(String viewTag, File viewFolder) throws ClearCaseException;
}
