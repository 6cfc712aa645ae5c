/*
 * Looks up the messages of the web application in the locale of the current session. It also maps
 * any locale onto one that the messages are offered in.
 */
package com.ibm.ram.repository.web.bundles;

import com.ibm.ram.common.bundles.AbstractMessages;
import com.ibm.ram.common.util.SessionHandler;

import java.util.Locale;
import java.util.Map;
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
			// The locale comes from the session handler on every call. ResourceBundle caches the
			// bundles it has loaded, so repeated lookups do not reload files.
			return ResourceBundle.getBundle(BUNDLE_NAME, SessionHandler.getSessionHandler().getLocale()).getString(key);
		} catch (MissingResourceException e) {
			// getBundle also throws MissingResourceException when no bundle is found at all, so
			// that case also yields "!key!". For example, "!image_hover_user!" shows on the page
			// instead of failing it.
			return '!' + key + '!';
		}
	}

	/**
	 * Returns the supported locale that fits a locale best: the same locale, else one of the same
	 * language, else English.
	 * 
	 * @param locale a locale
	 * @return a locale that the messages are offered in
	 */
	public static Locale getSupportedLocale(Locale locale) {
		Map supported = AbstractMessages.SUPPORTED_LOCALES;
		// The exact form is tried first ("pt_BR"), then the language alone ("pt"), and English
		// only when neither is offered.
		if (supported.containsKey(locale.toString())) {
			return (Locale) supported.get(locale.toString());
		}
		Locale language = (Locale) supported.get(locale.getLanguage());
		return language != null ? language : Locale.ENGLISH;
	}
}
