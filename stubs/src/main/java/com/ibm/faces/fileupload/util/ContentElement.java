/*
 * Stand-in for the JSF widget library's uploaded content (com.ibm.faces.fileupload.util.ContentElement): the
 * content is kept in a temporary file or in memory.
 */
package com.ibm.faces.fileupload.util;

/**
 * The content of an uploaded file.
 */
public class ContentElement {

	private final String path;
	private final byte[] content;

	/**
	 * @param path the temporary file that holds the content, or null
	 * @param content the content held in memory, or null
	 */
	public ContentElement(String path, byte[] content) {
		this.path = path;
		this.content = content;
	}

	/**
	 * @return the path of the temporary file that holds the content ("" when it is held in memory)
	 */
	public String getContentValueAsString() {
		return path != null ? path : ""; //$NON-NLS-1$
	}

	/**
	 * @return the content held in memory, or null
	 */
	public byte[] getContentValue() {
		return content;
	}
}
