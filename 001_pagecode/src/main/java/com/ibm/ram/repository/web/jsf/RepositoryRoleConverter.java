/*
 * Converts repository roles in select lists to their numeric ids and back. A role is found by
 * scanning the roles of every community that SecurityManager returns. The id -1 is answered with a
 * new, unstored role.
 */
package com.ibm.ram.repository.web.jsf;

import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts the roles of select lists to and from their ids. A role that is not stored (id -1,
 * such as the "All" choice of a filter) comes back as a new unstored role.
 */
public class RepositoryRoleConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		// A value that is not a number throws NumberFormatException here, not a
		// ConverterException.
		int id = Integer.parseInt(value);
		if (id == -1) {
			// Each call creates a new role object, so two conversions of "-1" never give the same
			// instance.
			return SDOFactory.eINSTANCE.createRepositoryRole();
		}
		SecurityManager sm = SecurityManager.getManager();
		// Every role of every community is checked, and the first role with the id wins. The cost
		// grows with the number of communities and their roles.
		for (Iterator it = sm.getRepositoryGroups(null).iterator(); it.hasNext();) {
			RepositoryRole[] roles = sm.getRoles((com.ibm.ram.repository.sdo.ResourceGroup) it.next());
			for (int i = 0; i < roles.length; i++) {
				if (roles[i].getId() == id) {
					return roles[i];
				}
			}
		}
		throw new ConverterException(value);
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// The id written here is what getAsObject parses back.
		return value == null ? "" : String.valueOf(((RepositoryRole) value).getId()); //$NON-NLS-1$
	}
}
