/*
 * Stand-in for the problem-tracking integration's error (com.ibm.ram.problems.ProblemException).
 */
package com.ibm.ram.problems;

/**
 * A problem-tracking configuration cannot be read, changed or stored.
 */
public class ProblemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what went wrong
	 */
	public ProblemException(String message) {
		super(message);
	}
}
