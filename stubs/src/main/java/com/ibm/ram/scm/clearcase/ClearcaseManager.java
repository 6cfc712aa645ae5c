/*
 * Stand-in for the repository's SCM snapshot-view storage (com.ibm.ram.scm.clearcase.ClearcaseManager):
 * cleartool is installed where the ClearCase stand-in (com.ibm.ram.internal.scm.clearcase) gives a manager.
 */
package com.ibm.ram.scm.clearcase;

/**
 * Finds the SCM command-line tool.
 */
public class ClearcaseManager {

	/**
	 * @return whether ClearCase's cleartool is installed: whether this machine's ClearCase gives a manager
	 */
	public static boolean isCleartoolInstalled() {
		return com.ibm.ram.internal.scm.clearcase.ClearcaseManager.getInstance() != null;
	}
}
