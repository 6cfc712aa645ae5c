/*
 * Stand-in for the faceted search's facet (com.ibm.fsearch.search.Facet).
 */
package com.ibm.fsearch.search;

import java.util.List;

/**
 * A facet with its counted values.
 */
public class Facet {

	private final String facetName;
	private final List items;

	/**
	 * @param facetName the facet name
	 * @param items its FacetItems
	 */
	public Facet(String facetName, List items) {
		this.facetName = facetName;
		this.items = items;
	}

	/**
	 * @return the facet name
	 */
	public String getFacetName() {
		return facetName;
	}

	/**
	 * @return the FacetItems, a list that may be reordered
	 */
	public List getItems() {
		return items;
	}
}
