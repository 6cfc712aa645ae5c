/*
 * Stand-in for the repository API class com.ibm.ram.common.data.exception.RAMRuntimeException: an unchecked failure
 * of the client library.
 */
package com.ibm.ram.common.data.exception;

/** An unchecked failure of the client library. */
public class RAMRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/** Creates the exception with a message. */
	public RAMRuntimeException(String message) {
		super(message);
	}

	/** Creates the exception with a message and cause. */
	public RAMRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
}
