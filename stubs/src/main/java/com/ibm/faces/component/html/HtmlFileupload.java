/*
 * Stand-in for the JSF widget library's file upload field (com.ibm.faces.component.html.HtmlFileupload): renders
 * an input of type file and takes the file from the multipart request, whose wrapper offers getFilePart(name)
 * with getFileName(), getContentType() and getContent().
 */
package com.ibm.faces.component.html;

import com.ibm.faces.fileupload.util.ContentElement;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;

import javax.faces.FacesException;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * A file upload field; its local value is the ContentElement of the file sent.
 */
public class HtmlFileupload extends UIInput {

	/** The component type */
	public static final String COMPONENT_TYPE = "com.ibm.faces.HtmlFileupload"; //$NON-NLS-1$

	private String filename;

	/** Renders itself */
	public HtmlFileupload() {
		setRendererType(null);
	}

	/**
	 * @return the client's name of the file sent, or null
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @param filename the client's name of the file sent
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void decode(FacesContext context) {
		// a post without a file leaves no file from an earlier post
		resetValue();
		filename = null;
		Object request = context.getExternalContext().getRequest();
		try {
			Method getFilePart = request.getClass().getMethod("getFilePart", String.class); //$NON-NLS-1$
			Object part = getFilePart.invoke(request, getClientId(context));
			if (part == null) {
				return;
			}
			Class c = part.getClass();
			String name = (String) c.getMethod("getFileName").invoke(part); //$NON-NLS-1$
			byte[] content = (byte[]) c.getMethod("getContent").invoke(part); //$NON-NLS-1$
			if (name == null || name.length() == 0) {
				return;
			}
			String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
			File file = Files.createTempFile("upload", "-" + base).toFile(); //$NON-NLS-1$ //$NON-NLS-2$
			file.deleteOnExit();
			Files.write(file.toPath(), content);
			filename = name;
			setSubmittedValue(new ContentElement(name, (String) c.getMethod("getContentType").invoke(part), file.getPath(), content)); //$NON-NLS-1$
		} catch (NoSuchMethodException e) {
			// not a multipart request: no file sent
		} catch (IOException e) {
			throw new FacesException(e);
		} catch (ReflectiveOperationException e) {
			throw new FacesException(e);
		}
	}

	protected Object getConvertedValue(FacesContext context, Object submittedValue) {
		return submittedValue;
	}

	public void encodeBegin(FacesContext context) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("input", this); //$NON-NLS-1$
		writer.writeAttribute("type", "file", null); //$NON-NLS-1$ //$NON-NLS-2$
		writer.writeAttribute("id", getClientId(context), null); //$NON-NLS-1$
		writer.writeAttribute("name", getClientId(context), null); //$NON-NLS-1$
		writer.endElement("input"); //$NON-NLS-1$
	}

	public Object saveState(FacesContext context) {
		return new Object[] { super.saveState(context), filename };
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		filename = (String) values[1];
	}
}
