/*
 * Stand-in for the default-profile model's string helpers (com.ibm.ram.defaultprofile.util.Utilities):
 * query parameters and the name-based addresses of classification schema nodes.
 */
package com.ibm.ram.defaultprofile.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.ecore.EObject;

import com.ibm.ram.defaultprofile.Descriptor;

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
	 * Returns the name-based address of a node of a classification schema: the address of the schema
	 * document, '#', then the names of the node's enclosing descriptors and its own, each preceded by
	 * '/' (for example "http://host/classif/Domain.xmi#/Finance/Banking").
	 * 
	 * @param uriString the address of the node as EMF gives it (the document part is kept)
	 * @param descriptor the node
	 * @return the address
	 */
	public static String getClassificationSchemaURIString(String uriString, Descriptor descriptor) {
		int hash = uriString.indexOf('#');
		StringBuffer path = new StringBuffer();
		for (EObject node = descriptor; node instanceof Descriptor; node = node.eContainer()) {
			path.insert(0, ((Descriptor) node).getName()).insert(0, '/');
		}
		return (hash < 0 ? uriString : uriString.substring(0, hash)) + '#' + path;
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
	 * Returns the name-based address of a category of a classification schema.
	 * 
	 * @param uri the URI of the category object (its resource is the schema)
	 * @param node the category
	 * @return the address, as {@link #getClassificationSchemaURIString(String, Descriptor)} gives it
	 */
	public static String getClassificationSchemaURIString(org.eclipse.emf.common.util.URI uri, com.ibm.ram.defaultprofile.NodeDescriptor node) {
		return getClassificationSchemaURIString(uri.toString(), node);
	}

	/**
	 * @param s a string
	 * @return true when it is null or holds only white space
	 */
	public static boolean isEmptyString(String s) {
		return s == null || s.trim().length() == 0;
	}
}
