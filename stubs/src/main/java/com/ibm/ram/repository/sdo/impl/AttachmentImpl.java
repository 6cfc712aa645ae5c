/*
 * Stand-in for the repository server's attachment implementation: the content is kept in memory.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.Attachment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * An attachment kept in memory.
 */
public class AttachmentImpl implements Attachment {

	private String name;
	private byte[] content = new byte[0];

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFileInputStream(InputStream in) {
		try {
			content = in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public InputStream getFileInputStream() {
		return new ByteArrayInputStream(content);
	}

	public int getSize() {
		return content.length;
	}
}
