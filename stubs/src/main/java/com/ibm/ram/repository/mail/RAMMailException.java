/*
 * Stand-in for the repository server's mail failure (com.ibm.ram.repository.mail.RAMMailException).
 */
package com.ibm.ram.repository.mail;

/**
 * Thrown when a mail cannot be sent.
 */
public class RAMMailException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message why
	 */
	public RAMMailException(String message) {
		super(message);
	}
}
