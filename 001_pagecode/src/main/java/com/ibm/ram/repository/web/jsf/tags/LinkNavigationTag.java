/*
 * Copies the attributes of a JSP tag onto a UILinkNavigation component. The tab list stays a value
 * expression that the component evaluates later. activeLinks is stored as a plain string when it
 * is written as literal text, such as a comma-separated list, and bound as an expression otherwise
 * so it can yield a Set. The three style classes are evaluated once, and release nulls every
 * attribute so the tag can be reused.
 */
package com.ibm.ram.repository.web.jsf.tags;

import com.ibm.ram.repository.web.jsf.components.UILinkNavigation;

import javax.el.ELContext;
import javax.el.ValueExpression;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentELTag;

/**
 * JSP tag of the tabbed navigation component {@link UILinkNavigation}.
 */
public class LinkNavigationTag extends UIComponentELTag {

	/** The component type under which faces-config registers {@link UILinkNavigation} */
	public static final String COMPONENT_TYPE = "com.ibm.ram.LinkNavigation"; //$NON-NLS-1$

	/**
	 * A null field means the attribute was omitted, and the component keeps its own setting.
	 */
	private ValueExpression value;
	private ValueExpression activeLinks;
	private ValueExpression activeStyle;
	private ValueExpression preactiveStyle;
	private ValueExpression styleClass;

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

	/** @param value the tabs (List or INavigationLink[]) */
	public void setValue(ValueExpression value) {
		this.value = value;
	}

	/** @param activeLinks the view ids of the active tabs: a Set, or a comma-separated literal */
	public void setActiveLinks(ValueExpression activeLinks) {
		this.activeLinks = activeLinks;
	}

	/** @param activeStyle the CSS class of active tabs */
	public void setActiveStyle(ValueExpression activeStyle) {
		this.activeStyle = activeStyle;
	}

	/** @param preactiveStyle the CSS class of the tab before an active one */
	public void setPreactiveStyle(ValueExpression preactiveStyle) {
		this.preactiveStyle = preactiveStyle;
	}

	/** @param styleClass the CSS class of the navigation */
	public void setStyleClass(ValueExpression styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#setProperties()
	 */
	protected void setProperties(UIComponent component) {
		super.setProperties(component);
		UILinkNavigation nav = (UILinkNavigation) component;
		if (value != null) {
			nav.setValueExpression("value", value); //$NON-NLS-1$
		}
		if (activeLinks != null) {
			// A literal such as "/a.jsp,/b.jsp" is passed on as its raw text, because evaluating
			// it would give the same string. A deferred expression such as "#{bean.active}" is
			// bound so the component resolves it itself.
			if (activeLinks.isLiteralText()) {
				nav.setActiveLinks(activeLinks.getExpressionString());
			} else {
				nav.setValueExpression("activeLinks", activeLinks); //$NON-NLS-1$
			}
		}
		// The style classes are evaluated here, once, and stored on the component as constants.
		ELContext el = getELContext();
		if (activeStyle != null) {
			nav.setActiveStyle((String) activeStyle.getValue(el));
		}
		if (preactiveStyle != null) {
			nav.setPreactiveStyle((String) preactiveStyle.getValue(el));
		}
		if (styleClass != null) {
			nav.setStyleClass((String) styleClass.getValue(el));
		}
	}

	/**
	 * @see javax.faces.webapp.UIComponentELTag#release()
	 */
	public void release() {
		super.release();
		// Resets all attributes after the base release so a pooled tag begins empty.
		value = activeLinks = activeStyle = preactiveStyle = styleClass = null;
	}
}
