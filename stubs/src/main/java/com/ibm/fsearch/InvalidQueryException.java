/*
 * Stand-in for the faceted search's query error (com.ibm.fsearch.InvalidQueryException).
 */
package com.ibm.fsearch;

/**
 * Thrown when a search query cannot be run.
 */
public class InvalidQueryException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what is wrong
	 */
	public InvalidQueryException(String message) {
		super(message);
	}
}
