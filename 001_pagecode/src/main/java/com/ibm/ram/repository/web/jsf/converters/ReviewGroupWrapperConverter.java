/*
 * Converts the reviewer groups of the review page's select list to their keys and back. Each
 * conversion resolves the pc_AssetReview page bean and searches the SelectItems of its reviewer
 * groups for the submitted key.
 */
package com.ibm.ram.repository.web.jsf.converters;

import com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.ConverterException;
import javax.faces.model.SelectItem;

import pagecode.assetDetail.AssetReview;
import pagecode.review.ReviewGroupWrapper;

/**
 * Converts a reviewer group of the review page's select list to its key and back, looking it up among the
 * reviewer groups of the signed-in user.
 */
public class ReviewGroupWrapperConverter implements Converter {

	/**
	 * @see javax.faces.convert.Converter#getAsObject(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.String)
	 */
	public Object getAsObject(FacesContext context, UIComponent component, String value) {
		if (value == null || value.length() == 0) {
			return null;
		}
		// The page bean is looked up by name through the variable resolver. The cast assumes that
		// the bean under that name is an AssetReview.
		AssetReview page = (AssetReview) context.getApplication().getVariableResolver().resolveVariable(context, "pc_AssetReview"); //$NON-NLS-1$
		try {
			for (Iterator it = page.getReviewerGroups().iterator(); it.hasNext();) {
				// Each item's value is expected to be a ReviewGroupWrapper, and that wrapper is
				// what getAsObject returns.
				ReviewGroupWrapper group = (ReviewGroupWrapper) ((SelectItem) it.next()).getValue();
				if (group.getKey().equals(value)) {
					return group;
				}
			}
		} catch (AssetNotFoundException e) {
			// A failure to load the reviewer groups becomes a conversion error carrying the
			// original message.
			throw new ConverterException(e.getMessage());
		}
		// An unknown key returns null and not a ConverterException, so the component receives no
		// value.
		return null;
	}

	/**
	 * @see javax.faces.convert.Converter#getAsString(javax.faces.context.FacesContext, javax.faces.component.UIComponent, java.lang.Object)
	 */
	public String getAsString(FacesContext context, UIComponent component, Object value) {
		return value == null ? "" : ((ReviewGroupWrapper) value).getKey(); //$NON-NLS-1$
	}
}
