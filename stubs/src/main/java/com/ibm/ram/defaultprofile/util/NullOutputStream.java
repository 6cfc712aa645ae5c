// Stand-in for the RAM client library's discarding stream com.ibm.ram.defaultprofile.util.NullOutputStream.

package com.ibm.ram.defaultprofile.util;

import java.io.OutputStream;

/**
 * An output stream that discards what is written to it (used to run content through a checksum).
 */
public class NullOutputStream extends OutputStream {

	/**
	 * Discards a byte.
	 * @param b the byte
	 */
	public void write(int b) {
		// discarded by design: the stream only feeds whatever wraps or copies into it
	}

	/**
	 * Discards bytes.
	 * @param b the bytes
	 * @param off the start
	 * @param len the count
	 */
	public void write(byte[] b, int off, int len) {
		// discarded by design
	}
}
