/*
 * Stand-in for the repository server's configuration error (com.ibm.ram.repository.configuration.RAMConfigurationException).
 */
package com.ibm.ram.repository.configuration;

/**
 * Thrown when a configuration value cannot be stored or used.
 */
public class RAMConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * @param message what went wrong
	 */
	public RAMConfigurationException(String message) {
		super(message);
	}
}
