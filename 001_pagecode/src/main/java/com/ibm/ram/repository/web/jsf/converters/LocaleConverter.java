/*
 * Converts locales in select lists to the text that Locale.toString produces and back, splitting
 * on underscores.
 */
package com.ibm.ram.repository.web.jsf.converters;

import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * Converts a locale of a select list to its string form ("en_US") and back.
 */
public class LocaleConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		// The limit of 3 keeps any further underscores in the variant. "en_US" gives ("en", "US",
		// ""), "de" gives ("de", "", ""), and "es_ES_Trad_X" gives the variant "Trad_X".
		String[] parts = value.split("_", 3); //$NON-NLS-1$
		return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// Locale.toString joins the parts with underscores, which getAsObject splits again.
		return value == null ? "" : value.toString(); //$NON-NLS-1$
	}
}
