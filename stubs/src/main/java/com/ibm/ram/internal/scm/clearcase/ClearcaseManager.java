// Stand-in for the client library's ClearCase command wrapper com.ibm.ram.internal.scm.clearcase.ClearcaseManager:
// ClearCase answers as installed, its snapshot views being folders of this machine.

package com.ibm.ram.internal.scm.clearcase;

import java.io.File;

import com.ibm.ram.internal.client.LocalRepository;

/**
 * Runs ClearCase commands on this machine, where a snapshot view is its folder.
 */
public class ClearcaseManager {

	private static final ClearcaseManager INSTANCE = new ClearcaseManager();

	/**
	 * @return the manager of this machine's ClearCase
	 */
	public static ClearcaseManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Removes a snapshot view: its folder with all it holds.
	 * @param viewTag the view tag
	 * @param viewFolder the folder of the view
	 * @return true when the view's folder is gone
	 * @throws ClearCaseException if ClearCase reports a failure
	 */
	public boolean removeSnapshotView(String viewTag, File viewFolder) throws ClearCaseException {
		LocalRepository.delete(viewFolder);
		// Ignores viewTag and deletes the folder itself; the library instead has ClearCase remove
		// the view.
		return !viewFolder.exists();
	}
}
