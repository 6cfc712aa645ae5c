/*
 * Stand-in for the repository server's discussion attachment data object (com.ibm.ram.repository.sdo.Attachment).
 */
package com.ibm.ram.repository.sdo;

/**
 * A file attached to a discussion post.
 */
public class Attachment {

	private final long id;
	private final String name;
	private final String fileURI;

	/**
	 * @param id the attachment id
	 * @param name the file name
	 * @param fileURI where the storage keeps the file, or null
	 */
	public Attachment(long id, String name, String fileURI) {
		this.id = id;
		this.name = name;
		this.fileURI = fileURI;
	}

	/** @return the attachment id */
	public long getId() {
		return id;
	}

	/** @return the file name */
	public String getName() {
		return name;
	}

	/** @return where the storage keeps the file, or null */
	public String getFileURI() {
		return fileURI;
	}
}
