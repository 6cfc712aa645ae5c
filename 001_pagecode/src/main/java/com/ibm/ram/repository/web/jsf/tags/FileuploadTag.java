package com.ibm.ram.repository.web.jsf.tags;

import javax.faces.webapp.UIComponentELTag;

/**
 * JSP tag of the file upload component that the discussion and review pages bind as their
 * feedbackUpload.
 */
public class FileuploadTag extends UIComponentELTag {

	/** The component type under which faces-config registers the file upload component */
	public static final String COMPONENT_TYPE = "com.ibm.faces.Fileupload"; //$NON-NLS-1$

	/**
	 * @see javax.faces.webapp.UIComponentTagBase#getComponentType()
	 */
	public String getComponentType() {
		return COMPONENT_TYPE;
	}

	/**
	 * @see javax.faces.webapp.UIComponentTagBase#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}
}
