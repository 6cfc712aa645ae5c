/*
 * Stand-in for the common utilities of the repository (com.ibm.ram.common.util.Utilities).
 */
package com.ibm.ram.common.util;

/**
 * Text helpers.
 */
public class Utilities {

	/**
	 * @param html text with HTML markup, or null
	 * @return the text without tags, with the basic entities decoded ("" for null)
	 */
	public static String stripHTML(String html) {
		if (html == null) {
			return ""; //$NON-NLS-1$
		}
		return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
	}
}
