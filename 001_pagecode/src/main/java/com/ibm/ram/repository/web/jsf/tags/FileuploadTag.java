/*
 * Exposes the HtmlFileupload component as a JSP tag. It adds no attributes beyond those the base
 * tag handles, and its null renderer type lets the component render itself.
 */
package com.ibm.ram.repository.web.jsf.tags;

import com.ibm.faces.component.html.HtmlFileupload;

import javax.faces.webapp.UIComponentELTag;

/**
 * JSP tag of the file upload field {@link HtmlFileupload}; bind it to a page bean property.
 */
public class FileuploadTag extends UIComponentELTag {

	/**
	 * @see javax.faces.webapp.UIComponentELTag#getComponentType()
	 */
	public String getComponentType() {
		return HtmlFileupload.COMPONENT_TYPE;
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}
}
