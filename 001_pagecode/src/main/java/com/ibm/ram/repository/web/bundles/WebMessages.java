package com.ibm.ram.repository.web.bundles;

import com.ibm.ram.common.util.SessionHandler;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of the web application, in the locale of the current request.
 */
public class WebMessages {

	private static final String BUNDLE_NAME = "com.ibm.ram.repository.web.bundles.WebMessages"; //$NON-NLS-1$

	/**
	 * Returns a message.
	 * 
	 * @param key the message key
	 * @return the message, or the key between '!' when the bundle has no such key
	 */
	public static String getString(String key) {
		try {
			return ResourceBundle.getBundle(BUNDLE_NAME, SessionHandler.getSessionHandler().getLocale()).getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * Returns the locale of the messages that a locale gets.
	 * 
	 * @param locale the wanted locale
	 * @return the locale of the nearest translation; English, the language of the base bundle, when there is none
	 */
	public static java.util.Locale getSupportedLocale(java.util.Locale locale) {
		java.util.Locale found = ResourceBundle.getBundle(BUNDLE_NAME, locale).getLocale();
		return found.getLanguage().length() == 0 ? java.util.Locale.ENGLISH : found;
	}
}
