// Stand-in for the client library's com.ibm.ram.internal.client.RAMServiceException: a failure of a repository call,
// with a status code (HTTP codes such as 404, or the client codes 10002-10008).
package com.ibm.ram.internal.client;

/**
 * A failed repository call with its status code.
 */
public class RAMServiceException extends Exception {
	private static final long serialVersionUID = 1L;
	private final int statusCode;

	/**
	 * @param statusCode the status code
	 * @param message the message
	 */
	public RAMServiceException(int statusCode, String message) {
		this(statusCode, message, null);
	}

	/**
	 * @param statusCode the status code
	 * @param message the message
	 * @param cause the cause
	 */
	public RAMServiceException(int statusCode, String message, Throwable cause) {
		super(message, cause);
		this.statusCode = statusCode;
	}

	/** @return the status code */
	public int getStatusCode() {
		return statusCode;
	}
}
