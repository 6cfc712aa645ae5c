/*
 * Stand-in for the repository server's refusal of a long text (com.ibm.ram.repository.assets.InvalidTextLengthException).
 */
package com.ibm.ram.repository.assets;

/**
 * Thrown when a text is longer than the repository keeps.
 */
public class InvalidTextLengthException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what is wrong
	 */
	public InvalidTextLengthException(String message) {
		super(message);
	}
}
