/*
 * Turns the id string posted by a select list into the stored WSRR connection configuration, and
 * turns a selected configuration back into its id string, so JSF can round-trip the choice. A
 * lookup that finds no configuration is rethrown as a ConverterException, which JSF treats as a
 * conversion failure.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingRepositoryNotFoundException;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts a WSRR connection of a select list to its id and back, reading it from the stored
 * configurations.
 */
public class WSRRServerConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		// An empty or missing selection maps to null without any lookup, so choosing no option
		// means no server.
		if (value == null || value.length() == 0) {
			return null;
		}
		try {
			// The id is parsed as a decimal int, so "12" loads the configuration with id 12.
			return ProblemsAdminServiceImpl.loadDefectRepoConfig(Integer.parseInt(value));
		} catch (ProblemTrackingRepositoryNotFoundException e) {
			throw new ConverterException(e);
		}
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// Null becomes the empty string, which getAsObject turns back into null.
		return value == null ? "" : String.valueOf(((WSRRAdminTeamConfig) value).getId()); //$NON-NLS-1$
	}
}
