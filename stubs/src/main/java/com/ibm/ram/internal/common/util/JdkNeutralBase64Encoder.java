// Stand-in for the client library's com.ibm.ram.internal.common.util.JdkNeutralBase64Encoder: a
// Base64 encoder that does not depend on JDK-internal classes; here it wraps java.util.Base64.
package com.ibm.ram.internal.common.util;

import java.util.Base64;

/**
 * Encodes bytes as Base64 text.
 */
public final class JdkNeutralBase64Encoder {

	private JdkNeutralBase64Encoder() {
	}

	/**
	 * Returns a new encoder.
	 * @return the encoder
	 */
	public static JdkNeutralBase64Encoder newEncoder() {
		return new JdkNeutralBase64Encoder();
	}

	/**
	 * Encodes bytes as Base64 text.
	 * @param data the bytes
	 * @return the text
	 */
	public String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
