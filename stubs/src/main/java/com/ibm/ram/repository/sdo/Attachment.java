/*
 * Stand-in for the repository server's attachment data object (com.ibm.ram.repository.sdo.Attachment).
 */
package com.ibm.ram.repository.sdo;

import java.io.InputStream;

/**
 * A file attached to a discussion topic, a post or a review.
 */
public interface Attachment {

	/** @return the file name */
	String getName();

	/** @param name the file name */
	void setName(String name);

	/** @param in the content, read at once */
	void setFileInputStream(InputStream in);

	/** @return a fresh stream over the content */
	InputStream getFileInputStream();

	/** @return the size of the content in bytes */
	int getSize();
}
