/*
 * Converts users in select lists to their uids and back, asking SecurityManager for the user with
 * a given uid.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.repository.security.IUserInformation;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts the users of select lists to and from their user ids.
 */
public class UserInformationConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		// An empty value gives null. Any other value is passed unchanged to getUser, and its
		// result is returned as given.
		return value == null || value.length() == 0 ? null : com.ibm.ram.repository.security.SecurityManager.getManager().getUser(value);
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// The uid written here is what getAsObject passes to getUser.
		return value == null ? "" : ((IUserInformation) value).getUid(); //$NON-NLS-1$
	}
}
