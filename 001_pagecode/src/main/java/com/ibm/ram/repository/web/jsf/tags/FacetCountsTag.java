/*
 * Carries the attributes of a JSP tag into a UIFacetCounts component. The value attribute stays a
 * live expression on the component, so the facet list is read again each time the component needs
 * it. The style, variable-name and item-limit attributes are evaluated once in setProperties and
 * stored as plain values. release clears every attribute so a pooled tag instance starts empty.
 */
package com.ibm.ram.repository.web.jsf.tags;

import com.ibm.ram.repository.web.jsf.components.UIFacetCounts;

import javax.el.ELContext;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * JSP tag of the facet count list component {@link UIFacetCounts}.
 */
public class FacetCountsTag extends UIComponentELTag {

	/** The component type under which faces-config registers {@link UIFacetCounts} */
	public static final String COMPONENT_TYPE = "com.ibm.ram.FacetCounts"; //$NON-NLS-1$

	/**
	 * Each field is null when the page omits the attribute, and setProperties then leaves that
	 * component property untouched.
	 */
	private ValueExpression value;
	private ValueExpression facetNameStyle;
	private ValueExpression listStyle;
	private ValueExpression var;
	private ValueExpression mapping;
	private ValueExpression maxItems;

	/**
	 * @see javax.faces.webapp.UIComponentELTag#getComponentType()
	 */
	public String getComponentType() {
		return COMPONENT_TYPE;
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}

	/** @param value the facets (List or Facet[]) */
	public void setValue(ValueExpression value) {
		this.value = value;
	}

	/** @param facetNameStyle the CSS class of the facet names */
	public void setFacetNameStyle(ValueExpression facetNameStyle) {
		this.facetNameStyle = facetNameStyle;
	}

	/** @param listStyle the CSS class of the item lists */
	public void setListStyle(ValueExpression listStyle) {
		this.listStyle = listStyle;
	}

	/** @param var the request variable of the current item */
	public void setVar(ValueExpression var) {
		this.var = var;
	}

	/** @param mapping the request variable of the current item's display name */
	public void setMapping(ValueExpression mapping) {
		this.mapping = mapping;
	}

	/** @param maxItems the most items shown before the rest are hidden */
	public void setMaxItems(ValueExpression maxItems) {
		this.maxItems = maxItems;
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#setProperties()
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		// The cast holds because getComponentType names the type that creates this component.
		UIFacetCounts counts = (UIFacetCounts) component;
		if (value != null) {
			// The expression itself is stored, not its value, so the component evaluates it later
			// against the current data.
			counts.setValueExpression("value", value); //$NON-NLS-1$
		}
		// The remaining attributes are resolved now against the page's EL context and copied onto
		// the component as constants.
		ELContext el = getELContext();
		if (facetNameStyle != null) {
			counts.setFacetNameStyle((String) facetNameStyle.getValue(el));
		}
		if (listStyle != null) {
			counts.setListStyle((String) listStyle.getValue(el));
		}
		if (var != null) {
			counts.setVar((String) var.getValue(el));
		}
		if (mapping != null) {
			counts.setMapping((String) mapping.getValue(el));
		}
		if (maxItems != null) {
			// The expression may yield a String or a Number, so the value goes through
			// String.valueOf before parsing; both 10 and "10" set a limit of 10.
			counts.setMaxItems(Integer.parseInt(String.valueOf(maxItems.getValue(el))));
		}
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#release()
	 */
	public void release() {
		super.release();
		// Clears every attribute after the base release so a reused tag does not carry values into
		// its next use.
		value = facetNameStyle = listStyle = var = mapping = maxItems = null;
	}
}
