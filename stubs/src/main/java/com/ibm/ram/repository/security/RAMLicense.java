/*
 * Stand-in for the repository server's checked-out licence (com.ibm.ram.repository.security.RAMLicense).
 */
package com.ibm.ram.repository.security;

/**
 * A licence checked out from the licence server.
 */
public class RAMLicense {

	private final Exception exception;

	/**
	 * Creates the result of a checkout.
	 * 
	 * @param exception why the checkout failed, or null for a valid licence
	 */
	public RAMLicense(Exception exception) {
		this.exception = exception;
	}

	/**
	 * @return true when the licence was granted
	 */
	public boolean isValid() {
		return exception == null;
	}

	/**
	 * @return why the licence was refused, or null
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * @return the message of the refusal, or null
	 */
	public String getErrorMessage() {
		return exception == null ? null : exception.getMessage();
	}
}
