/*
 * Stand-in for the client of the licence server (com.ibm.ram.repository.security.LicenseHandler).
 * No licence server can be had here: this stand-in always refuses, and nothing may set it to grant.
 */
package com.ibm.ram.repository.security;

/**
 * Checks licences out of the licence server.
 */
public class LicenseHandler {

	/** Session key under which a page keeps the licence it holds */
	public static final String RAM_LICENSE_OBJECT_KEY = "com.ibm.ram.license"; //$NON-NLS-1$

	private static final LicenseHandler instance = new LicenseHandler();

	private final Exception refusal = new Exception("The licence server refused the request: no licence server is available"); //$NON-NLS-1$

	private LicenseHandler() {
	}

	/**
	 * @return the licence handler
	 */
	public static LicenseHandler getInstance() {
		return instance;
	}

	/**
	 * @return true: every page needs a licence
	 */
	public boolean isLicenseRequired() {
		return true;
	}

	/**
	 * @return whether the licence server can grant licences
	 */
	public boolean isValid() {
		return false;
	}

	/**
	 * Checks a licence out of the server.
	 * 
	 * @return the refused licence
	 */
	public RAMLicense checkoutLicense() {
		return new RAMLicense(refusal);
	}

	/**
	 * @return why the licence server cannot grant licences
	 */
	public Exception getException() {
		return refusal;
	}

	/**
	 * @return the message of {@link #getException()}
	 */
	public String getErrorMessage() {
		return refusal.getMessage();
	}
}
