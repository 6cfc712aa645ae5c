/*
 * Stand-in for the JSF widget library's uploaded file (com.ibm.faces.fileupload.util.ContentElement).
 */
package com.ibm.faces.fileupload.util;

/**
 * A file sent through a file upload field: kept in a server file and in memory.
 */
public class ContentElement {

	private final String fileName;
	private final String contentType;
	private final String serverPath;
	private final byte[] content;

	/**
	 * @param fileName the file name on the client
	 * @param contentType the content type the client gave, or null
	 * @param serverPath the server file that holds the content
	 * @param content the content
	 */
	public ContentElement(String fileName, String contentType, String serverPath, byte[] content) {
		this.fileName = fileName;
		this.contentType = contentType;
		this.serverPath = serverPath;
		this.content = content;
	}

	/** @return the file name on the client */
	public String getFileName() {
		return fileName;
	}

	/** @return the content type the client gave, or null */
	public String getContentType() {
		return contentType;
	}

	/** @return the path of the server file that holds the content */
	public String getContentValueAsString() {
		return serverPath;
	}

	/** @return the content */
	public byte[] getContentValue() {
		return content;
	}
}
