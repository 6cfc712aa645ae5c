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
