/*
 * Stand-in for the repository server's attachment implementation: the content is kept in the file storage
 * (StorageAccess).
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.storage.StorageAccess;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * An attachment whose content the file storage keeps.
 */
public class AttachmentImpl implements Attachment {

	private String name;
	private String fileURI;
	private long id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFileInputStream(InputStream in) {
		try {
			fileURI = new StorageAccess().store(in, name != null ? name : "attachment").toString(); //$NON-NLS-1$
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getFileURI() {
		return fileURI;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
