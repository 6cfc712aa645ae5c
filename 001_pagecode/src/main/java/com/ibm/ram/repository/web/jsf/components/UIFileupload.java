package com.ibm.ram.repository.web.jsf.components;

import com.ibm.faces.component.html.HtmlFileupload;
import com.ibm.faces.fileupload.util.ContentElement;
import com.ibm.ram.repository.web.jsf.RAMHttpServletRequestWrapper;
import com.ibm.ram.repository.web.jsf.RAMHttpServletRequestWrapper.FilePart;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * The file upload field of the discussion and review pages: renders a file input and takes the file that a
 * multipart post (read by {@link RAMHttpServletRequestWrapper}) sent in it as its local value, a
 * {@link ContentElement} held in memory, with the file's name.
 */
public class UIFileupload extends HtmlFileupload {

	/**
	 * @see javax.faces.component.UIInput#decode(javax.faces.context.FacesContext)
	 */
	public void decode(FacesContext context) {
		Object request = context.getExternalContext().getRequest();
		FilePart part = request instanceof RAMHttpServletRequestWrapper ? ((RAMHttpServletRequestWrapper) request).getFilePart(getClientId(context)) : null;
		if (part != null && part.getFileName() != null && part.getFileName().length() > 0) {
			setFilename(part.getFileName());
			setValue(new ContentElement(null, part.getContent()));
		}
	}

	/**
	 * @see javax.faces.component.UIComponentBase#encodeBegin(javax.faces.context.FacesContext)
	 */
	public void encodeBegin(FacesContext context) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("input", this); //$NON-NLS-1$
		writer.writeAttribute("type", "file", null); //$NON-NLS-1$ //$NON-NLS-2$
		writer.writeAttribute("name", getClientId(context), null); //$NON-NLS-1$
		writer.writeAttribute("id", getClientId(context), null); //$NON-NLS-1$
		writer.endElement("input"); //$NON-NLS-1$
	}
}
