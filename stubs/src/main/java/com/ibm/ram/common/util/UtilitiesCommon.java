// Stand-in for the RAM common helpers com.ibm.ram.common.util.UtilitiesCommon: stream copying and string tests.

package com.ibm.ram.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.Checksum;

/**
 * Stream and string helpers.
 */
public class UtilitiesCommon {

	/**
	 * Copies a stream into another.
	 * @param in the source
	 * @param out the target
	 * @param buffer the buffer to copy through, or null for a new one
	 * @param closeIn whether to close the source afterwards
	 * @param closeOut whether to close the target afterwards
	 * @return the number of bytes copied
	 * @throws IOException if reading or writing fails
	 */
	public static long copyStreams(InputStream in, OutputStream out, byte[] buffer, boolean closeIn, boolean closeOut) throws IOException {
		return copyStreams(in, out, buffer, closeIn, closeOut, null);
	}

	/**
	 * Copies a stream into another, feeding every byte also into a checksum.
	 * @param in the source
	 * @param out the target
	 * @param buffer the buffer to copy through, or null for a new one
	 * @param closeIn whether to close the source afterwards (also on failure)
	 * @param closeOut whether to close the target afterwards (also on failure)
	 * @param checksum the checksum to update, or null
	 * @return the number of bytes copied
	 * @throws IOException if reading or writing fails
	 */
	public static long copyStreams(InputStream in, OutputStream out, byte[] buffer, boolean closeIn, boolean closeOut, Checksum checksum)
			throws IOException {
		byte[] b = buffer == null || buffer.length == 0 ? new byte[8192] : buffer;
		long total = 0;
		try {
			for (int n = in.read(b); n >= 0; n = in.read(b)) {
				out.write(b, 0, n);
				if (checksum != null) {
					checksum.update(b, 0, n);
				}
				total += n;
			}
			out.flush();
		} finally {
			if (closeIn) {
				in.close();
			}
			if (closeOut) {
				out.close();
			}
		}
		return total;
	}

	/**
	 * @param value a string
	 * @return true for null, "" and blanks only
	 */
	public static boolean isEmptyString(String value) {
		return value == null || value.trim().length() == 0;
	}
}
