package com.ibm.ram.repository.web.jsf.components;

import com.ibm.fsearch.config.FacetMappings;
import com.ibm.fsearch.config.FacetMappingsSet;
import com.ibm.fsearch.search.Facet;
import com.ibm.fsearch.search.FacetItem;
import com.ibm.fsearch.util.FacetCountComparator;
import com.ibm.ram.repository.assets.AssetManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.model.ListDataModel;

import org.apache.log4j.Logger;

/**
 * Encodes a list of the counts for a search facet.
 */
public class UIFacetCounts extends UIOutput {
	private static Logger logger = Logger.getLogger(UIFacetCounts.class);

	private String facetNameStyle = null;
	private String listStyle = null;
	private String var = null;
	private String mapping = null;
	private int maxItems = 0;
	
	public static final String MORE_LINK_FACET = "moreLink";
	
	/**
	 * With no renderer type, this component writes all of its own markup.
	 */
	public UIFacetCounts() {
		super();

		setRendererType(null);
	}

	/**
	 * Gets the component's value as a list of facets. Arrays of Facets and
	 * ListDataModel(List) are allowed.
	 * 
	 * @return This component's value property
	 */
	private List getSearchFacets() {
		// A null value yields null, and then only the empty wrapper div is written. A Facet array
		// is wrapped as a list, and a List is returned as is. A ListDataModel is accepted only if
		// it wraps a List. Any other value is logged and rejected with an
		// IllegalArgumentException.
		Object val = getValue();

		if (val == null)
			return null;
		else if (val instanceof Facet[])
			return Arrays.asList((Facet[]) val);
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
	 * The component takes no input, so there is nothing to decode.
	 */
	public void decode(FacesContext context) {
		// Do nothing
	}

	/**
	 * The component argument is ignored; this always encodes this component's own children. It is
	 * called once per facet item, so the children read that item's request-scoped values. An
	 * IOException is logged rather than thrown, and it skips the remaining children for that item.
	 */
	public void encodeChildren(FacesContext context, UIComponent component) {
		try {
			for (Iterator it = getChildren().iterator(); it.hasNext();) {
				UIComponent child = (UIComponent) it.next();

				child.encodeBegin(context);
				if (child.getRendersChildren())
					child.encodeChildren(context);
				child.encodeEnd(context);
			}
		} catch (IOException e) {
			logger.error("Error while encoding children", e);
		}
	}	

	/**
	 * All markup, including the closing div, is written in encodeBegin.
	 */
	public void encodeEnd(FacesContext context) throws IOException {
		// Do nothing
	}

	public void encodeBegin(FacesContext context) throws IOException {
		if (!isRendered())
			return;
		ResponseWriter writer = context.getResponseWriter();

		List facets = getSearchFacets();
		// Computed before rendering so each li can be checked by contains(). That check relies on
		// FacetItem equality.
		List hiddenItems = getHiddenFacetItems(facets);
		
		// Mappings are optional. Without them, raw facet and item names are written.
		FacetMappingsSet fMappingsSet = AssetManager.getInstance().getFacetMappingsSet();
		FacetMappings fm = null;
		if (fMappingsSet != null){
			fm = fMappingsSet.getMappings();
		}
		
		Map requestMap = context.getExternalContext().getRequestMap() ;
		writer.startElement("div", this);
		if (getId() != null) writer.writeAttribute("id", getId(), null);
		
		if ((facets != null) && !facets.isEmpty()) {
			// Facet Section
			for (Iterator it = facets.iterator(); it.hasNext(); ) {
				Facet facet = (Facet) it.next();

				//Create the facet header
				writer.startElement("div", this);
				if (facetNameStyle != null)
					writer.writeAttribute("class", facetNameStyle, null);
				writer.writeText(fm != null ? fm.getMapping(facet.getFacetName(), facet.getFacetName()) : facet.getFacetName(), "");
				writer.endElement("div");
				writer.startElement("ul", this);
				if (listStyle != null)
					writer.writeAttribute("class", listStyle, null);
				// The facet name becomes the list id and also the prefix of the more-link id.
				writer.writeAttribute("id", facet.getFacetName(), null);
				
				// Facet Items Section
				for (Iterator iter = facet.getItems().iterator(); iter.hasNext(); ) {
					FacetItem item = (FacetItem) iter.next();
					writer.startElement("li", this);
					if (hiddenItems.contains(item)) {
						writer.writeAttribute("class", "hidden", null);
					}
					
					// The var and mapping attributes are overwritten for each item so the children
					// see the current one.
					if (var != null){
						requestMap.put(var, item);
					}
					if (mapping != null) {
						if (fm != null){
							requestMap.put(mapping, fm.getMapping(item.getFacetName(), item.getItemName()));
						} else {
							requestMap.put(mapping, item.getItemName());
						}
					}
					encodeChildren(context, this);
					writer.endElement("li");
				}
				// Cleared after each facet so the values do not outlive the list they belong to.
				requestMap.remove(this.var);
				requestMap.remove(this.mapping);
				
				// With the default maxItems of 0, every non-empty facet gets a more link but
				// nothing is hidden. A "moreLink" facet must be present whenever any list is
				// longer than maxItems.
				if (facet.getItems().size() > maxItems) {
					UIComponent moreComponent = this.getFacet(MORE_LINK_FACET);
					requestMap.put("facetName",facet.getFacetName());
					writer.startElement("li", this);
					// For example, facet "type" gets the id "typemore".
					writer.writeAttribute("id", facet.getFacetName() + "more", null);
					try{
						moreComponent.encodeBegin(context);
						if (moreComponent.getRendersChildren()) {
							moreComponent.encodeChildren(context);
						}
						moreComponent.encodeEnd(context);
					} catch (IOException e) {
						logger.error("Error while encoding moreLink facet", e);
					}
					requestMap.remove("facetName");
					writer.endElement("li");
				}
				writer.endElement("ul");
			}
		}


		writer.endElement("div");
		writer.flush();
	}

	/**
	 * Returns the items past the first maxItems of each facet, in FacetCountComparator order. For
	 * example, maxItems 5 with 8 items hides 3. Sorting a copy leaves the facet's own order, which
	 * is the render order, untouched. Returns an empty list when maxItems is 0 or less.
	 */
	private List getHiddenFacetItems(List facets) {
		List hiddenItems = new ArrayList();
		if (maxItems > 0 && facets != null)
		{
		
			//Facet Section to find hidden Items
			for (Iterator it = facets.iterator(); it.hasNext(); ) {
				Facet facet = (Facet) it.next();
				if (facet.getItems().size() > maxItems) {
					List items = new ArrayList(facet.getItems());
					Collections.sort(items, new FacetCountComparator());
					for (int i = maxItems; i < items.size(); i++){
						hiddenItems.add(items.get(i));
					}
				}
			}
		}
		return hiddenItems;
	}
	 
	/**
	 * Index 0 holds the superclass state and indices 1 to 5 hold the properties. restoreState must
	 * read the same layout.
	 */
	public Object saveState(FacesContext context) {
		Object values[] = new Object[6];
		values[0] = super.saveState(context);
		values[1] = facetNameStyle;
		values[2] = listStyle;
		values[3] = var;
		values[4] = mapping;
		values[5] = new Integer(maxItems);
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		facetNameStyle = (String) values[1];
		listStyle = (String) values[2];
		var = (String) values[3];
		mapping = (String) values[4];
		maxItems = ((Integer)values[5]).intValue();
		super.restoreState(context, values[0]);
	}

	/**
	 * Returns the value of the facetNameStyle property.
	 * 
	 * @return the value of the facetNameStyle property
	 */
	public String getFacetNameStyle() {
		return facetNameStyle;
	}

	/**
	 * Sets the value of the facetNameStyle property.
	 *  @param facetNameStyle the new value of the facetNameStyle property
	 */
	public void setFacetNameStyle(String facetNameStyle) {
		this.facetNameStyle = facetNameStyle;
	}


	/**
	 * Returns the value of the listStyle property.
	 * 
	 * @return the value of the listStyle property
	 */
	public String getListStyle() {
		return listStyle;
	}

	/**
	 * Sets the value of the listStyle property.
	 *  @param listStyle the new value of the listStyle property
	 */
	public void setListStyle(String listStyle) {
		this.listStyle = listStyle;
	}

	/**
	 * Returns the value of the var property.
	 * 
	 * @return the value of the var property
	 */
	public String getVar() {
		return var;
	}

	/**
	 * Sets the value of the var property.
	 *  @param var the new value of the var property
	 */
	public void setVar(String var) {
		this.var = var;
	}

	/**
	 * Returns the value of the rendersChildren property.
	 * 
	 * @return always true
	 */
	public boolean getRendersChildren() {
		return true;
	}
	
	/**
	 * Returns the value of the mapping property.
	 * 
	 * @return the value of the mapping property
	 */
	public String getMapping() {
		return mapping;
	}
	
	/**
	 * Sets the value of the mapping property.
	 *  @param mapping the new value of the mapping property
	 */
	public void setMapping(String mapping) {
		this.mapping = mapping;
	}

	/**
	 * Returns the value of the maxItems property.
	 * 
	 * @return the value of the maxItems property
	 */
	public int getMaxItems() {
		return maxItems;
	}

	/**
	 * Sets the value of the maxItems property.
	 *  @param maxItems the new value of the maxItems property
	 */
	public void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
	}
}
