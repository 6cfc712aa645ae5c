/*
 * Renders a list of navigation links as tabbed, nested HTML lists inside one div. encodeBegin
 * reads the link list once, rebuilds the set of active view ids and opens the div. encodeEnd
 * writes the top level, then any child levels, and closes the div, so encodeBegin must run first.
 * A rendered link whose view id is in the active set gets the active class. A link just before an
 * active one gets the preactive class. Children of an active link are written either nested inside
 * its item or as separate lists after the top level.
 */
package com.ibm.ram.repository.web.jsf.components;

import com.ibm.ram.repository.web.navigation.INavigationLink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.model.ListDataModel;

import org.apache.log4j.Logger;

/**
 * Encodes a tabbed navigation structure based on a List of navigation
 * links.
 */
public class UILinkNavigation extends UIOutput {
	private static Logger logger = Logger.getLogger(UILinkNavigation.class);

	/**
	 * Filled from the component value on the first encodeBegin and reused on later renders.
	 */
	private List links;
	/**
	 * View ids that count as active, rebuilt on every encodeBegin and read by writeLinksLevel.
	 */
	private Set activeLinkSet;
	private String activeStyle;
	private String preactiveStyle;
	private String activeLinks;
	private String styleClass;
	/**
	 * Children of an active link are written only while the current level is below this. The
	 * default of 2 lets only top-level links expand.
	 */
	private int levels = 2;
	private boolean embedChildren = false;
	/**
	 * Queue of child link lists kept for the non-embedded layout. writeLinksLevel appends to it
	 * and encodeEnd empties it.
	 */
	private List childLinks;
	
	public UILinkNavigation() {
		super();

		setRendererType(null);
		
		childLinks = new ArrayList();
	}

	/**
	 * Gets the component's value as a list of navigation links. Arrays of
	 * INavigationLinks and ListDataModel(List) are allowed.
	 * 
	 * @return This component's value property
	 */
	private List retrieveLinks() {
		Object val = getValue();

		if (val == null)
			return null;
		else if (val instanceof INavigationLink[])
			return Arrays.asList((INavigationLink[]) val);
		else if (val instanceof List)
			return (List) val;
		else if (val instanceof ListDataModel) {
			if (((ListDataModel) val).getWrappedData() instanceof List) {
				return (List) ((ListDataModel) val).getWrappedData();
			}
		} 

		logger.fatal("Component's value must be: List");
		throw new IllegalArgumentException(
				"Component's value must be: List");
	}

	/**
	 * A null value gives an empty set, and any type other than Set or String throws. A String is
	 * split on commas with any surrounding whitespace, so "home , search" gives {"home",
	 * "search"}.
	 */
	private Set retrieveActiveLinks() {
		Object links = getActiveLinks();
		
		if (links == null)
			return Collections.EMPTY_SET;
		else if (links instanceof Set)
			return (Set) links;
		else if (links instanceof String)
			return new HashSet(Arrays.asList(((String) links).split("\\s*,\\s*"))); //$NON-NLS-1$
		
		logger.fatal("activeLinks must be a Set");
		throw new IllegalArgumentException(
				"activeLinks must be must be a Set");
	}
	
	public boolean getRendersChildren() {
		return false;
	}
	
	public void encodeEnd(FacesContext context) throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		int currentLevel = 1;
		writeLinksLevel(writer, links, currentLevel);
		if (!embedChildren) {
			// Each queued list is written with the next level number. Writing a list can queue
			// more children, so the loop runs until the queue is empty.
			while (childLinks.size() > 0) {
				currentLevel++;
				writeLinksLevel(writer, (List) childLinks.get(0), currentLevel);
				childLinks.remove(0);
			}
		}

		
		// Closes the div opened in encodeBegin.
		writer.endElement("div");
		writer.flush();
	}

	public void encodeBegin(FacesContext context) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		if (this.links == null)
			this.links = retrieveLinks();
		// Must be set before encodeEnd, because writeLinksLevel looks up every link in this set.
		this.activeLinkSet = retrieveActiveLinks();
		
		writer.startElement("div", this);
		if (getId() != null) writer.writeAttribute("id", getId(), null);
		if (styleClass != null) writer.writeAttribute("class", styleClass, null);
		
		writer.flush();
	}

	private void writeLinksLevel(ResponseWriter writer, List links, int currentLevel) throws IOException {
			if (links == null) {
				return;
			}

			// Only create new ULs if a tab is rendered.  
			int renderedLinks = 0;
			for (int i = 0; i < links.size(); i++){
				INavigationLink link = (INavigationLink) links.get(i);
				if (link.renderTab()){
					if (renderedLinks == 0) {
						writer.startElement("ul", this);
						writer.writeAttribute("class", "level" + currentLevel, null);
					}
					renderedLinks++;

					boolean preactive = false;
					
					// Hidden links are skipped. With A shown, B hidden and C shown and active, A
					// is marked preactive because C is the next rendered link.
					for (int j = i + 1; j < links.size(); j++) {
						INavigationLink nextLink = (INavigationLink) links.get(j);
						if (nextLink.renderTab()) {
							// The link is preactive if the next rendered link is active.
							preactive = activeLinkSet.contains(nextLink.getViewId());
							break;
						}
					}
					
					boolean active = activeLinkSet.contains(link.getViewId());

					writer.startElement("li", this);
					
					// Active wins over preactive. With no style set, the class falls back to
					// "active" or "preactive".
					if (active) {
						if (activeStyle != null){
							writer.writeAttribute("class", activeStyle, null);
						} else {
							writer.writeAttribute("class", "active", null);
						}
					} else if (preactive) {
						if (preactiveStyle != null) {
							writer.writeAttribute("class", preactiveStyle, null);
						} else{
							writer.writeAttribute("class", "preactive", null);
						}
					}

					writer.startElement("a", this);
					writer.writeAttribute("href",link.getURL(), null);
					writer.writeText(link.getLabel(), null);
					writer.endElement("a");

					// The child list is expanded only when this link is active, the level is below
					// the limit and the link does not render content tabs.
					if (active && currentLevel < levels && !link.renderContentTabs()) {
						if (embedChildren) {
							// In embedded mode the child ul is written inside this li, before it
							// is closed.
							writeLinksLevel(writer, link.getChildren(), ++currentLevel);
						} else {
							// Held back so that encodeEnd can write it after the current level as
							// a separate ul.
							childLinks.add(link.getChildren());
						}
					}
					
					
					writer.endElement("li");
				}
			}
			
			if (renderedLinks > 0) {
				writer.endElement("ul");
			}
	}

	/**
	 * Only the style classes and the activeLinks string are saved. levels, embedChildren and the
	 * link list are not part of the saved state.
	 */
	public Object saveState(FacesContext context) {
		Object values[] = new Object[5];
		values[0] = super.saveState(context);
		values[1] = styleClass;
		values[2] = activeStyle;
		values[3] = preactiveStyle;
		values[4] = activeLinks;
		return values;
	}

	/**
	 * Reads back the same indices that saveState wrote.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		styleClass = (String) values[1];
		activeStyle = (String) values[2];
		preactiveStyle = (String) values[3];
		activeLinks = (String) values[4];
		super.restoreState(context, values[0]);
	}

	/**
	 * Returns the value of the activeStyle property.
	 * 
	 * @return the value of the activeStyle property
	 */
	public String getActiveStyle() {
		return activeStyle;
	}

	/**
	 * Sets the value of the activeStyle property.
	 *  @param activeStyle the new value of the activeStyle property
	 */
	public void setActiveStyle(String activeStyle) {
		this.activeStyle = activeStyle;
	}

	/**
	 * Returns the activeLinks.
	 * @return activeLinks
	 */
	public Object getActiveLinks() {
		// A locally set string takes precedence over the "activeLinks" value binding. The value
		// from the binding may be a Set or a String, which retrieveActiveLinks accepts.
		if (this.activeLinks != null)
			return this.activeLinks;
		else {
			ValueBinding vb = getValueBinding("activeLinks");
			if (vb != null) {
				return vb.getValue(getFacesContext());
			} else {
				return null;
			}
		}
	}

	/**
	 * Sets the activeLinks.
	 * @param activeLinks The activeLinks to set
	 */
	public void setActiveLinks(String activeLinks) {
		this.activeLinks = activeLinks;
	}

	/**
	 * Returns the preactiveStyle.
	 * @return preactiveStyle
	 */
	public String getPreactiveStyle() {
		return preactiveStyle;
	}

	/**
	 * Sets the preactiveStyle.
	 * @param preactiveStyle The preactiveStyle to set
	 */
	public void setPreactiveStyle(String preactiveStyle) {
		this.preactiveStyle = preactiveStyle;
	}
	
	/**
	 * Returns the styleClass.
	 * @return String
	 */
	public String getStyleClass() {
		return styleClass;
	}

	/**
	 * Sets the styleClass.
	 * @param styleClass The styleClass to set
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
}
