// Stand-in for the RAM client library's ClearCase failure com.ibm.ram.internal.scm.clearcase.ClearCaseException.

package com.ibm.ram.internal.scm.clearcase;

/**
 * A ClearCase command failed.
 */
public class ClearCaseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message the reason
	 */
	public ClearCaseException(String message) {
		super(message);
	}
}
