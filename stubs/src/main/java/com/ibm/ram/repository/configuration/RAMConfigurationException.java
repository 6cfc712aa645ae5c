/*
 * Stand-in for the repository server's configuration error (com.ibm.ram.repository.configuration.RAMConfigurationException).
 */
package com.ibm.ram.repository.configuration;

/**
 * A configuration value is not valid; the message says why, for the user.
 */
public class RAMConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message why the value is not valid
	 */
	public RAMConfigurationException(String message) {
		super(message);
	}
}
