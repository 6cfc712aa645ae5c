/*
 * Converts subscription frequencies in select lists to their names and back, searching
 * SubscriptionFrequency.VALUES for the submitted name.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.common.emf.SubscriptionFrequency;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts a subscription frequency of a select list to its name and back.
 */
public class SubscriptionFrequencyConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		for (int i = 0; i < SubscriptionFrequency.VALUES.size(); i++) {
			SubscriptionFrequency f = (SubscriptionFrequency) SubscriptionFrequency.VALUES.get(i);
			// The match is exact and case-sensitive, and it uses the same names that
			// Utilities.getSubscriptionFrequencies puts in its labels.
			if (f.getName().equals(value)) {
				return f;
			}
		}
		// The unknown name is included in the message.
		throw new ConverterException("Unknown subscription frequency: " + value); //$NON-NLS-1$
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		// The name written here is what getAsObject looks for.
		return value == null ? "" : ((SubscriptionFrequency) value).getName(); //$NON-NLS-1$
	}
}
