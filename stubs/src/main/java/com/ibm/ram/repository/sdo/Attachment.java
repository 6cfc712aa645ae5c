/*
 * Stand-in for the repository server's attachment data object (com.ibm.ram.repository.sdo.Attachment).
 */
package com.ibm.ram.repository.sdo;

import java.io.InputStream;

/**
 * A file attached to a discussion topic, a post or a review; its content is kept in the file storage.
 */
public interface Attachment {

	/** @return the file name */
	String getName();

	/** @param name the file name */
	void setName(String name);

	/** @param in the content, read at once into the file storage */
	void setFileInputStream(InputStream in);

	/** @return where the file storage keeps the content, or null when none was given */
	String getFileURI();

	/** @return the id under which the repository serves the attachment, 0 before it is kept */
	long getId();

	/** @param id the id under which the repository serves the attachment */
	void setId(long id);
}
