/*
 * Stand-in for the default-profile model's string helpers (com.ibm.ram.defaultprofile.util.Utilities).
 */
package com.ibm.ram.defaultprofile.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * String helpers.
 */
public class Utilities {

	/**
	 * Appends a query parameter, URL-encoded, to a URL.
	 * 
	 * @param key the parameter name
	 * @param value the parameter value
	 * @param first whether it is the first parameter of the query
	 * @param url the URL
	 */
	public static void appendQueryParm(String key, Object value, boolean first, StringBuffer url) {
		url.append(first ? '?' : '&').append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
				.append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
	}

	/**
	 * @param s a string
	 * @return true for null or ""
	 */
	public static boolean isEmptyString(String s) {
		return s == null || s.length() == 0;
	}
}
