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

	/**
	 * Names a category of a classification schema: the schema's URI, then the path of category names
	 * from the top of the schema down to the category.
	 * 
	 * @param uri the URI of the category object (its resource is the schema)
	 * @param node the category
	 * @return e.g. "http://host/schemas/Domains.xmi#Finance/Banking"
	 */
	public static String getClassificationSchemaURIString(org.eclipse.emf.common.util.URI uri, com.ibm.ram.defaultprofile.NodeDescriptor node) {
		StringBuffer path = new StringBuffer();
		for (Object o = node; o instanceof com.ibm.ram.defaultprofile.Descriptor; o = ((org.eclipse.emf.ecore.EObject) o).eContainer()) {
			path.insert(0, ((com.ibm.ram.defaultprofile.Descriptor) o).getName()).insert(0, '/');
		}
		return uri.trimFragment().toString() + '#' + path.substring(1);
	}
}
