/*
 * Converts the categories of classification schemas to a text form built from the schema URI and
 * the category, and back. getAsObject loads every schema and walks all its contents, comparing
 * getAsString of each NodeDescriptor with the submitted value. Any change to the text form must
 * keep both directions in step.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.ClassificationSchema_sdo;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Converts the categories of select lists to and from the schema URI and category path that name them.
 */
public class CategoryConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		IRepositoryAccess ram = IRepositoryAccess.FACTORY.getInstance();
		for (Iterator s = ram.getAllClassificationSchemas().getClassificationSchemas().iterator(); s.hasNext();) {
			// Each schema is rebuilt from its stored XMI on every conversion.
			ClassificationSchema schema = ram.getClassificationSchemaFromSchemaXMI((ClassificationSchema_sdo) s.next(), true);
			// The walk covers the whole tree of the schema, so categories at any depth are found.
			for (Iterator it = EcoreUtil.getAllContents(schema, false); it.hasNext();) {
				EObject o = (EObject) it.next();
				// getAsString is used as the comparison key, so the two directions always agree.
				// The first match across the schemas wins, and the cost is one string for every
				// node of every schema.
				if (o instanceof NodeDescriptor && value.equals(getAsString(context, component, o))) {
					return o;
				}
			}
		}
		// No category in any schema yields the value, so the conversion fails with the value as
		// its message.
		throw new ConverterException(value);
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		return value == null ? "" : Utilities.getClassificationSchemaURIString(EcoreUtil.getURI((NodeDescriptor) value), (NodeDescriptor) value); //$NON-NLS-1$
	}
}
