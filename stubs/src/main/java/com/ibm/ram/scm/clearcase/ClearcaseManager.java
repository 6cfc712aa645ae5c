/*
 * Stand-in for the repository's SCM snapshot-view storage (com.ibm.ram.scm.clearcase.ClearcaseManager).
 */
package com.ibm.ram.scm.clearcase;

import java.io.File;

/**
 * Finds the SCM command-line tool.
 */
public class ClearcaseManager {

	/**
	 * @return whether a "cleartool" program is on the PATH
	 */
	public static boolean isCleartoolInstalled() {
		String path = System.getenv("PATH"); //$NON-NLS-1$
		String[] dirs = path == null ? new String[0] : path.split(File.pathSeparator);
		for (int i = 0; i < dirs.length; i++) {
			if (new File(dirs[i], "cleartool").canExecute() || new File(dirs[i], "cleartool.exe").canExecute()) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
		}
		return false;
	}
}
