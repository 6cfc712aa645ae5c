/*
 * Stand-in for the JSF widget library's file upload component (com.ibm.faces.component.html.HtmlFileupload).
 * Its local value is the ContentElement of the uploaded file.
 */
package com.ibm.faces.component.html;

import javax.faces.component.UIInput;

/**
 * A file upload field.
 */
public class HtmlFileupload extends UIInput {

	private String filename;

	/**
	 * @return the name of the uploaded file as the browser gave it, or null
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @param filename the name of the uploaded file
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}
}
