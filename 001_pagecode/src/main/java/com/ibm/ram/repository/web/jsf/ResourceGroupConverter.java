/*
 * Converts communities in select lists to their numeric ids and back, asking SecurityManager for
 * the group with a given id.
 */
package com.ibm.ram.repository.web.jsf;

import com.ibm.ram.repository.sdo.ResourceGroup;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts the communities of select lists to and from their ids.
 */
public class ResourceGroupConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		// A value that is not a number throws NumberFormatException before the lookup is made.
		ResourceGroup group = com.ibm.ram.repository.security.SecurityManager.getManager().getGroup(Integer.parseInt(value));
		if (group == null) {
			// An id with no community fails the conversion, with the value as the message.
			throw new ConverterException(value);
		}
		return group;
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		return value == null ? "" : String.valueOf(((ResourceGroup) value).getId()); //$NON-NLS-1$
	}
}
