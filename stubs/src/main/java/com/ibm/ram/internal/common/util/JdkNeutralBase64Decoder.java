// Stand-in for the client library's com.ibm.ram.internal.common.util.JdkNeutralBase64Decoder: a
// Base64 decoder that does not depend on JDK-internal classes; here it wraps java.util.Base64.
package com.ibm.ram.internal.common.util;

import java.io.IOException;
import java.util.Base64;

/**
 * Decodes Base64 text to bytes.
 */
public final class JdkNeutralBase64Decoder {

	private JdkNeutralBase64Decoder() {
	}

	/**
	 * Returns a new decoder.
	 * @return the decoder
	 */
	public static JdkNeutralBase64Decoder newDecoder() {
		return new JdkNeutralBase64Decoder();
	}

	/**
	 * Decodes Base64 text, ignoring line breaks.
	 * @param text the text
	 * @return the bytes
	 * @throws IOException if the text is not Base64
	 */
	public byte[] decodeBuffer(String text) throws IOException {
		try {
			return Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
