/*
 * A checked exception that reports why an asset's archive could not be built, with the failure
 * behind it kept as the cause when there is one.
 */
package com.ibm.ram.internal.rich.core.export;

import java.io.IOException;

/**
 * The RAS archive of an asset could not be built.
 */
public class PackagingException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message the reason
	 */
	public PackagingException(String message) {
		super(message);
	}

	/**
	 * @param message the reason
	 * @param cause the failure behind it
	 */
	public PackagingException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * @param e a failure to read or write a file
	 * @return a packaging failure with its message
	 */
	public static PackagingException wrapExceptionAsPackagingException(IOException e) {
		// The IOException's localized message becomes the message, and the IOException itself is
		// kept as the cause so its stack trace is not lost.
		return new PackagingException(e.getLocalizedMessage(), e);
	}
}
