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
	 * @return true when it is null or holds only white space
	 */
	public static boolean isEmptyString(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * @param a an object or null
	 * @param b an object or null
	 * @return true when both are null or they are equal
	 */
	public static boolean objectsEqual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
