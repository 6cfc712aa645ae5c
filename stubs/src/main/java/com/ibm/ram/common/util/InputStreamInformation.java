// Stand-in for the RAM common holder com.ibm.ram.common.util.InputStreamInformation.

package com.ibm.ram.common.util;

import java.io.InputStream;

/**
 * A stream of artifact content with its length.
 */
public class InputStreamInformation {

	private final InputStream inputStream;
	private final long length;
	private final boolean lengthKnown;

	/**
	 * @param inputStream the content
	 * @param length the length in bytes
	 * @param lengthKnown whether the length is exact
	 */
	public InputStreamInformation(InputStream inputStream, long length, boolean lengthKnown) {
		this.inputStream = inputStream;
		this.length = length;
		this.lengthKnown = lengthKnown;
	}

	/**
	 * @return the content
	 */
	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * @return the length in bytes
	 */
	public long getLength() {
		return length;
	}

	/**
	 * @return whether the length is exact
	 */
	public boolean isLengthKnown() {
		return lengthKnown;
	}
}
