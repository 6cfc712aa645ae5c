/*
 * Stand-in for the repository server's refusal of a rating (com.ibm.ram.repository.assets.InvalidRatingException).
 */
package com.ibm.ram.repository.assets;

/**
 * Thrown when a rating is not between 1 and 5.
 */
public class InvalidRatingException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what is wrong
	 */
	public InvalidRatingException(String message) {
		super(message);
	}
}
