// Stand-in for the RAM zip library's archive writer com.ibm.ram.io.zip.ZipOutputStream: hands on to java.util.zip.

package com.ibm.ram.io.zip;

import java.io.OutputStream;

/**
 * Writes a zip archive entry by entry.
 */
public class ZipOutputStream extends java.util.zip.ZipOutputStream {

	/**
	 * Creates a zip writer on a stream.
	 * @param out the stream the archive is written to
	 */
	public ZipOutputStream(OutputStream out) {
		super(out);
	}
}
