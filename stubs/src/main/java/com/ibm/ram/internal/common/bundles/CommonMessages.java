/*
 * Stand-in for the repository library class com.ibm.ram.internal.common.bundles.CommonMessages: messages shared by
 * the client libraries (bundle CommonMessages.properties next to this class).
 */
package com.ibm.ram.internal.common.bundles;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Messages shared by the client libraries. */
public class CommonMessages {
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(CommonMessages.class.getName());

	/** @return the message for <code>key</code>, or '!key!' when the bundle lacks it */
	public static String getString(String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
