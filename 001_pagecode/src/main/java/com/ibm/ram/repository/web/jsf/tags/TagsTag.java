/*
 * Binds the attributes of a JSP tag onto a UITags tag-cloud component. The tag data remains an
 * expression that the component evaluates. The names of the request variables for each tag and its
 * count, the CSS class prefix and the tag limit are resolved once through the page's EL context.
 * release resets every field so a pooled instance does not carry values over.
 */
package com.ibm.ram.repository.web.jsf.tags;

import com.ibm.ram.repository.web.jsf.components.UITags;

import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * JSP tag of the tag cloud component {@link UITags}.
 */
public class TagsTag extends UIComponentELTag {

	/** The component type under which faces-config registers {@link UITags} */
	public static final String COMPONENT_TYPE = "com.ibm.ram.Tags"; //$NON-NLS-1$

	private ValueExpression value;
	private ValueExpression tagVar;
	private ValueExpression tagCountVar;
	private ValueExpression tagClass;
	private ValueExpression maxTags;

	/**
	 * @see javax.faces.webapp.UIComponentTagBase#getComponentType()
	 */
	public String getComponentType() {
		return COMPONENT_TYPE;
	}

	/**
	 * @see javax.faces.webapp.UIComponentTagBase#getRendererType()
	 */
	public String getRendererType() {
		return null;
	}

	/** @param value the Facet of the tags */
	public void setValue(ValueExpression value) {
		this.value = value;
	}

	/** @param tagVar the request variable of the tag name */
	public void setTagVar(ValueExpression tagVar) {
		this.tagVar = tagVar;
	}

	/** @param tagCountVar the request variable of the tag count */
	public void setTagCountVar(ValueExpression tagCountVar) {
		this.tagCountVar = tagCountVar;
	}

	/** @param tagClass the prefix of the CSS classes */
	public void setTagClass(ValueExpression tagClass) {
		this.tagClass = tagClass;
	}

	/** @param maxTags the most tags shown */
	public void setMaxTags(ValueExpression maxTags) {
		this.maxTags = maxTags;
	}

	/**
	 * @see javax.faces.webapp.UIComponentClassicTagBase#setProperties(javax.faces.component.UIComponent)
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		UITags tags = (UITags) component;
		// The facet is bound rather than evaluated, so the component reads the current facet
		// whenever it evaluates the expression.
		if (value != null) {
			tags.setValueExpression("value", value); //$NON-NLS-1$
		}
		javax.el.ELContext el = getELContext();
		if (tagVar != null) {
			tags.setTagVar((String) tagVar.getValue(el));
		}
		if (tagCountVar != null) {
			tags.setTagCountVar((String) tagCountVar.getValue(el));
		}
		if (tagClass != null) {
			tags.setTagClass((String) tagClass.getValue(el));
		}
		if (maxTags != null) {
			// String.valueOf accepts either a number or text from the expression, so both 25 and
			// "25" set a limit of 25.
			tags.setMaxTags(Integer.parseInt(String.valueOf(maxTags.getValue(el))));
		}
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#release()
	 */
	public void release() {
		super.release();
		// All fields go back to null, the state that means no attribute was given.
		value = tagVar = tagCountVar = tagClass = maxTags = null;
	}
}
