/*
 * Converts asset types in select lists to their ids and back. Each conversion scans the types
 * known to AssetTypeManager for one whose id matches the value as text.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.sdo.AssetType;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

/**
 * Converts the asset types of select lists to and from their ids.
 */
public class AssetTypeConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		for (Iterator it = AssetTypeManager.getInstance().getAssetTypes().iterator(); it.hasNext();) {
			AssetType type = (AssetType) it.next();
			// The comparison is done on text, so "07" does not match id 7. A value that is not a
			// number reaches the ConverterException and does not throw NumberFormatException.
			if (String.valueOf(type.getId()).equals(value)) {
				return type;
			}
		}
		// No asset type has the id, so the conversion fails with the value as its message.
		throw new ConverterException(value);
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		return value == null ? "" : String.valueOf(((AssetType) value).getId()); //$NON-NLS-1$
	}
}
