/*
 * Stand-in for the product's common message-bundle base (com.ibm.ram.common.bundles.AbstractMessages).
 */
package com.ibm.ram.common.bundles;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Base of the product's message bundles.
 */
public abstract class AbstractMessages {

	/** The locales that the product's messages are offered in, by locale string */
	public static final Map SUPPORTED_LOCALES;

	static {
		Map locales = new LinkedHashMap();
		locales.put(Locale.ENGLISH.toString(), Locale.ENGLISH);
		SUPPORTED_LOCALES = Collections.unmodifiableMap(locales);
	}
}
