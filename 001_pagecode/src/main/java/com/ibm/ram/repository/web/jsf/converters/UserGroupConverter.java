/*
 * Converts user groups in select lists to their numeric ids and back. A group is found by scanning
 * the user groups of every community that SecurityManager returns.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.UserGroup;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts a user group of a select list to its id and back, looking it up among the communities.
 */
public class UserGroupConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		// A value that is not a number throws NumberFormatException.
		int id = Integer.parseInt(value);
		com.ibm.ram.repository.security.SecurityManager sm = com.ibm.ram.repository.security.SecurityManager.getManager();
		for (Iterator g = sm.getRepositoryGroups(null).iterator(); g.hasNext();) {
			// The first user group with the id wins, and every community is checked until one is
			// found.
			for (Iterator it = sm.getUserGroups((ResourceGroup) g.next()).iterator(); it.hasNext();) {
				UserGroup ug = (UserGroup) it.next();
				if (ug.getId() == id) {
					return ug;
				}
			}
		}
		// An unknown id returns null and not a ConverterException.
		return null;
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		return value == null ? "" : String.valueOf(((UserGroup) value).getId()); //$NON-NLS-1$
	}
}
