/*
 * Stand-in for the repository API class com.ibm.ram.common.data.exception.InvalidQueryException: a search query
 * the server cannot parse.
 */
package com.ibm.ram.common.data.exception;

/** A search query the server cannot parse. */
public class InvalidQueryException extends RAMException {
	private static final long serialVersionUID = 1L;

	/** Creates the exception for the given message. */
	public InvalidQueryException(String message) {
		super(message);
	}
}
