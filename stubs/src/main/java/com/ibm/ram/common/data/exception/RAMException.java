/*
 * Stand-in for the repository API class com.ibm.ram.common.data.exception.RAMException: a failure reported by the
 * repository server, telling whether the server had a licence for the request.
 */
package com.ibm.ram.common.data.exception;

/** A failure reported by the repository server. */
public class RAMException extends Exception {
	private static final long serialVersionUID = 1L;
	private final boolean fLicenseAvailable;

	/** Creates an exception with a message; a licence was available. */
	public RAMException(String message) {
		this(message, true);
	}

	/** Creates an exception with a message, saying whether a licence was available. */
	public RAMException(String message, boolean licenseAvailable) {
		super(message);
		fLicenseAvailable = licenseAvailable;
	}

	/** Creates an exception with a message and cause; a licence was available. */
	public RAMException(String message, Throwable cause) {
		super(message, cause);
		fLicenseAvailable = true;
	}

	/** @return whether the server had a licence for the request (false: refused for lack of licence) */
	public boolean isLicenseAvailable() {
		return fLicenseAvailable;
	}
}
