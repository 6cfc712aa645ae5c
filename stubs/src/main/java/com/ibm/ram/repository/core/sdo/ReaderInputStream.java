/*
 * Stand-in for the repository server's character-to-byte stream (com.ibm.ram.repository.core.sdo.ReaderInputStream).
 */
package com.ibm.ram.repository.core.sdo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;

/**
 * The bytes of a reader's text in a charset.
 */
public class ReaderInputStream extends InputStream {

	private final Reader reader;
	private final String charset;
	private InputStream bytes;

	/**
	 * @param reader the text
	 * @param charset the charset of the bytes
	 */
	public ReaderInputStream(Reader reader, String charset) {
		this.reader = reader;
		this.charset = charset;
	}

	private InputStream bytes() throws IOException {
		if (bytes == null) {
			StringWriter text = new StringWriter();
			reader.transferTo(text);
			bytes = new ByteArrayInputStream(text.toString().getBytes(charset));
		}
		return bytes;
	}

	public int read() throws IOException {
		return bytes().read();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return bytes().read(b, off, len);
	}

	public void close() throws IOException {
		reader.close();
	}
}
