// Stand-in for the client library's com.ibm.ram.internal.jaxb.util.JAXButil: URL encoding of REST path segments and
// conversions between the REST model and the data beans.
package com.ibm.ram.internal.jaxb.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.internal.jaxb.User;

/**
 * Helpers for the REST model.
 */
public class JAXButil {

	/**
	 * @param s text, may be null
	 * @return the text encoded as one URL path segment (UTF-8, spaces as %20)
	 */
	public static String urlEncode(String s) {
		try {
			return s == null ? null : URLEncoder.encode(s, "UTF-8").replace("+", "%20"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param s an encoded segment, may be null
	 * @return the decoded text
	 */
	public static String urlDecode(String s) {
		try {
			return s == null ? null : URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param path a path of segments separated by '/'
	 * @return the path with each segment encoded
	 */
	public static String urlEncodePathSegments(String path) {
		return mapSegments(path, true);
	}

	/**
	 * @param path a path of encoded segments separated by '/'
	 * @return the path with each segment decoded
	 */
	public static String urlDecodePathSegments(String path) {
		return mapSegments(path, false);
	}

	private static String mapSegments(String path, boolean encode) {
		if (path == null) {
			return null;
		}
		String[] segments = path.split("/", -1); //$NON-NLS-1$
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < segments.length; i++) {
			b.append(i > 0 ? "/" : "").append(encode ? urlEncode(segments[i]) : urlDecode(segments[i])); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return b.toString();
	}

	/**
	 * @param title a link title
	 * @return its text, or null
	 */
	public static String toString(Object title) {
		return title == null ? null : title.toString();
	}

	/**
	 * @param info a user bean
	 * @return the REST user with the same id, name and e-mail, or null
	 */
	public static User getUser(UserInformation info) {
		if (info == null) {
			return null;
		}
		User user = new User();
		user.setUid(info.getUid());
		user.setName(info.getName());
		user.setEmail(info.getEmail());
		return user;
	}
}
