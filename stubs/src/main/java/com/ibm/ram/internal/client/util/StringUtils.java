// Stand-in for the client library's com.ibm.ram.internal.client.util.StringUtils: the string helpers
// that the rich client calls.
package com.ibm.ram.internal.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Static string helpers.
 */
public final class StringUtils {

	private static final String UNSUITABLE_FILE_CHARS = "\\/:*?\"<>|"; //$NON-NLS-1$

	private StringUtils() {
	}

	/**
	 * Tells whether a string is null, empty or only white space.
	 * @param s the string
	 * @return true if blank
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * Compares two strings, either of which may be null.
	 * @param a the first string
	 * @param b the second string
	 * @return true if both are null or equal
	 */
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Removes every trailing slash.
	 * @param s the string, may be null
	 * @return the string without trailing slashes, or null
	 */
	public static String stripSlashSuffix(String s) {
		if (s == null) {
			return null;
		}
		int end = s.length();
		while (end > 0 && (s.charAt(end - 1) == '/' || s.charAt(end - 1) == '\\')) {
			end--;
		}
		return s.substring(0, end);
	}

	/**
	 * Removes every leading slash.
	 * @param s the string, may be null
	 * @return the string without leading slashes, or null
	 */
	public static String stripSlashPrefix(String s) {
		if (s == null) {
			return null;
		}
		int start = 0;
		while (start < s.length() && (s.charAt(start) == '/' || s.charAt(start) == '\\')) {
			start++;
		}
		return s.substring(start);
	}

	/**
	 * Replaces the characters that file systems do not accept in a file name by underscores.
	 * @param s the name, may be null
	 * @return the cleaned name, or null
	 */
	public static String cleanFromUnsuitableFilechars(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer result = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			result.append(UNSUITABLE_FILE_CHARS.indexOf(c) >= 0 || Character.isISOControl(c) ? '_' : c);
		}
		return result.toString();
	}

	/**
	 * Reads a stream to its end as UTF-8 text and closes it.
	 * @param in the stream
	 * @return the text
	 * @throws IOException if reading fails
	 */
	public static String getStreamAsString(InputStream in) throws IOException {
		StringBuffer result = new StringBuffer();
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			char[] buffer = new char[4096];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				result.append(buffer, 0, read);
			}
		}
		return result.toString();
	}
}
