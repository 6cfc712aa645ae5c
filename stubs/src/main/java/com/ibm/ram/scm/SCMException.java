// Stand-in for the RAM client library's source-control failure com.ibm.ram.scm.SCMException.

package com.ibm.ram.scm;

/**
 * A source control management system could not do what was asked.
 */
public class SCMException extends Exception {

	private static final long serialVersionUID = 1L;

	private boolean userCancel;

	/**
	 * @param message the reason
	 */
	public SCMException(String message) {
		super(message);
	}

	/**
	 * @param message the reason
	 * @param cause the failure behind it
	 */
	public SCMException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param cause the failure behind it
	 */
	public SCMException(Throwable cause) {
		super(cause);
	}

	/**
	 * @return true when the user cancelled the operation
	 */
	public boolean isUserCancel() {
		return userCancel;
	}

	/**
	 * @param userCancel whether the user cancelled the operation
	 */
	public void setUserCancel(boolean userCancel) {
		this.userCancel = userCancel;
	}
}
