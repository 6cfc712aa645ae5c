/*
 * Stand-in for the repository server's message bundle (com.ibm.ram.repository.core.CoreMessages).
 */
package com.ibm.ram.repository.core;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The server's messages.
 */
public class CoreMessages {

	private static final String BUNDLE_NAME = "com.ibm.ram.repository.core.CoreMessages"; //$NON-NLS-1$

	/**
	 * @param key the message key
	 * @return the message, or the key between '!' when the bundle has no such key
	 */
	public static String getString(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
