/*
 * Stand-in for the faceted search engine's configuration utilities (com.ibm.fsearch.config.Util).
 */
package com.ibm.fsearch.config;

/**
 * Checks of names used in the search configuration.
 */
public class Util {

	/** Characters a name used by the search index may not hold */
	private static final String SPECIAL_CHARACTERS = "<>&\"'/\\:;*?|#%{}[]^~`"; //$NON-NLS-1$

	/**
	 * @param s a name
	 * @return true when the name holds a character the search index cannot take
	 */
	public static boolean hasSpecialCharacter(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (SPECIAL_CHARACTERS.indexOf(s.charAt(i)) >= 0) {
				return true;
			}
		}
		return false;
	}
}
