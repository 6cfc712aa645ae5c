// Stand-in for the RAM common URL encoder com.ibm.ram.common.util.RAMURLEncoder.

package com.ibm.ram.common.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes URL path segments and query values.
 */
public class RAMURLEncoder {

	/**
	 * Encodes text as UTF-8 for a URL; blanks become "%20" so the result also fits a path segment.
	 * @param value the text
	 * @return the encoded text, or null for null
	 */
	public static String encode(String value) {
		return value == null ? null : URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
