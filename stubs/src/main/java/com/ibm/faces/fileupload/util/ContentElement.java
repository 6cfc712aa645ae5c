/*
 * Stand-in for the JSF widget library's uploaded file (com.ibm.faces.fileupload.util.ContentElement).
 */
package com.ibm.faces.fileupload.util;

/**
 * A file sent through a file upload field: kept in a server file and in memory, or in memory only.
 */
public class ContentElement {

	private final String fileName;
	private final String contentType;
	private final String serverPath;
	private final byte[] content;

	/**
	 * @param fileName the file name on the client
	 * @param contentType the content type the client gave, or null
	 * @param serverPath the server file that holds the content, or null when it is held in memory only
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

	/** @return the path of the server file that holds the content ("" when it is held in memory only) */
	public String getContentValueAsString() {
		return serverPath != null ? serverPath : ""; //$NON-NLS-1$
	}

	/** @return the content */
	public byte[] getContentValue() {
		return content;
	}
}
