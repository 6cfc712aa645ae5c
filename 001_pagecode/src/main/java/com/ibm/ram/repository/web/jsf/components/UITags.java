package com.ibm.ram.repository.web.jsf.components;

import com.ibm.fsearch.search.Facet;
import com.ibm.fsearch.search.FacetItem;
import com.ibm.fsearch.util.FacetCountComparator;
import com.ibm.fsearch.util.FacetItemComparator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.log4j.Logger;

/**
 * Encodes the items of a tag facet, styled by their counts.
 */
public class UITags extends UIOutput {
	private static Logger logger = Logger.getLogger(UITags.class);

	private String tagVar = null;
	private String tagCountVar = null;
	private String tagClass = null;
	/**
	 * A value of 0 or less means no limit.
	 */
	private int maxTags = -1;
	
	// Used to calculate the style of each tag.
	private int min = Integer.MAX_VALUE;
	private int max = 0;
	private float delta = 0;
	private int numOfStyles = 6; 
	private int[] thresholds;
	
	public UITags() {
		super();

		setRendererType(null);
	}

	/**
	 * Gets the component's value as a single facet.
	 * 
	 * @return This component's value property
	 */
	private Facet getTags() {
		// Null is allowed. Any value other than a Facet is rejected with an
		// IllegalArgumentException.
		Object val = getValue();

		if (val == null)
			return null;
		else if (val instanceof Facet)
			return (Facet) val;

		logger.fatal("Component's value must be: Facet");
		throw new IllegalArgumentException(
				"Component's value must be: Facet");
	}
	
	public void decode(FacesContext context) {
		// Do nothing
	}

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

	public void encodeEnd(FacesContext context) throws IOException {
		// Do nothing
	}

	public void encodeBegin(FacesContext context) throws IOException {
		if (!isRendered())
			return;
		ResponseWriter writer = context.getResponseWriter();

		Facet tags = getTags();
		// The caller's check guarantees the list has more than maxTags items, which subList(0,
		// maxTags) in filterByCount needs.
		if (tags != null && maxTags > 0 && tags.getItems().size() > maxTags){
			// Filter by count, changes ordering
			tags = filterByCount(tags);
		}
		
		Map requestMap = context.getExternalContext().getRequestMap();
        // Runs even for a null facet, so thresholds always exists before calculateStyle reads it.
        calculateMaxMinDelta(tags);
        
		writer.startElement("div", this);
		if (getId() != null) writer.writeAttribute("id", getId(), null);
		 
		if ((tags != null) && !tags.getItems().isEmpty()) {
			// Facet Items Section
			for (Iterator iter = tags.getItems().iterator(); iter.hasNext(); ) {
				FacetItem item = (FacetItem) iter.next();
				writer.startElement("span", this);
				writer.writeAttribute("class", calculateStyle(item), null);
				
				if (tagVar != null){
					requestMap.put(tagVar, item.getItemName());
				}
				if (tagCountVar != null){
					requestMap.put(tagCountVar, item.getDisplayCount());
				}
				encodeChildren(context, this);
				writer.endElement("span");
				// The separator keeps adjacent tags apart in the output.
				writer.writeText(" ", null);
				requestMap.remove(this.tagVar);
				requestMap.remove(this.tagCountVar);
			}
		}

		writer.endElement("div");
		writer.flush();
	}

	/**
	 * Sorts the given facet's own item list in place. It keeps the first maxTags by
	 * FacetCountComparator, then reorders them with FacetItemComparator. For example, maxTags 3
	 * with 10 items keeps 3.
	 */
	private Facet filterByCount(Facet tags) {
		List tagItems = tags.getItems();
		Collections.sort(tagItems,new FacetCountComparator());

		List filteredItems = new ArrayList(tagItems.subList(0,maxTags));

		Collections.sort(filteredItems, new FacetItemComparator(null));
		Facet filteredFacet = new Facet(tags.getFacetName(), filteredItems);
		return filteredFacet;
		
	}

	/**
	 * Picks the highest index whose threshold the count reaches, or 0 if it reaches none. This
	 * gives tagClass (or "tag") followed by 0 to 5.
	 */
	private String calculateStyle(FacetItem item) {
		int styleNum = 0;
		for (int i = this.thresholds.length-1; i >=0; i--){
			if (item.getCount() >= this.thresholds[i]){
				styleNum = i;
				break;
			}
		}
		if (styleNum < 0) {
			styleNum = 0;
		}
		
		String style = null;
		if (tagClass != null) {
			style = tagClass + styleNum;
		} else {
			style = "tag" + styleNum;
		}
			
		return style;
	}

	/**
	 * For counts 2 to 14, delta is 12/6 = 2 and the thresholds are 4, 6, 8, 10, 12, 14. A count of
	 * 9 then gets style 2 and a count of 2 gets style 0.
	 */
	private void calculateMaxMinDelta(Facet tags) {
		if (tags!=null){
			for (Iterator iter = tags.getItems().iterator(); iter.hasNext(); ) {
				FacetItem tag = (FacetItem) iter.next();
				if (tag.getCount()< min){
					min = tag.getCount();
				}
				if (tag.getCount()> max){
					max= tag.getCount();
				}
			}
		}
		if (max > min){
			delta = (float)(max-min)/numOfStyles;
		} else {
			// When all counts equal 4, delta is 4/3 by integer division of numOfStyles. The
			// thresholds are then 5, 7, 8, 9, 11, 12, so every tag gets style 0.
			delta = (float)max/(numOfStyles/2);
		}

		// Recreates the thresholds array on each call.
		thresholds = new int[numOfStyles];
		for (int i = 0; i< thresholds.length; i++){
			thresholds[i] = min + (Math.round(delta *(i+1)));
		}
			
	}

	/**
	 * Index 0 holds the superclass state and indices 1 to 4 hold the properties, matching
	 * restoreState.
	 */
	public Object saveState(FacesContext context) {
		Object values[] = new Object[5];
		values[0] = super.saveState(context);
		values[1] = tagClass;
		values[2] = tagVar;
		values[3] = tagCountVar;
		values[4] = new Integer(maxTags);
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object values[] = (Object[]) state;
		tagClass = (String) values[1];
		tagVar = (String) values[2];
		tagCountVar = (String) values[3];
		maxTags = ((Integer)values[4]).intValue();
		
		super.restoreState(context, values[0]);
	}

	/**
	 * Returns the value of the tagClass property.
	 * 
	 * @return the value of the tagClass property
	 */
	public String getTagClass() {
		return tagClass;
	}

	/**
	 * Sets the value of the tagClass property.
	 *  @param tagClass the new value of the tagClass property
	 */
	public void setTagClass(String tagClass) {
		this.tagClass = tagClass;
	}

	/**
	 * Returns the value of the tagVar property.
	 * 
	 * @return the value of the tagVar property
	 */
	public String getTagVar() {
		return tagVar;
	}

	/**
	 * Sets the value of the tagVar property.
	 *  @param tagVar the new value of the tagVar property
	 */
	public void setTagVar(String tagVar) {
		this.tagVar = tagVar;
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
	 * Returns the value of the tagCountVar property.
	 * 
	 * @return the value of the tagCountVar property
	 */
	public String getTagCountVar() {
		return tagCountVar;
	}

	/**
	 * Sets the value of the tagCountVar property.
	 *  @param tagCountVar the new value of the tagCountVar property
	 */
	public void setTagCountVar(String tagCountVar) {
		this.tagCountVar = tagCountVar;
	}

	/**
	 * Returns the value of the maxTags property.
	 * 
	 * @return the value of the maxTags property
	 */
	public int getMaxTags() {
		return maxTags;
	}

	/**
	 * Sets the value of the maxTags property.
	 *  @param maxTags the new value of the maxTags property
	 */
	public void setMaxTags(int maxTags) {
		this.maxTags = maxTags;
	}
}
