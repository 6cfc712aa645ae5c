/*
 * Unchecked exception that carries a message meant for the user, so methods can throw it without
 * declaring it.
 */
package com.ibm.ram.repository.web;

/**
 * An error whose message is meant for the user, shown by the error page.
 */
public class RAMmessageException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message the message shown to the user
	 */
	public RAMmessageException(String message) {
		super(message);
	}
}
