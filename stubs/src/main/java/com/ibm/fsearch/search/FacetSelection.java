/*
 * Stand-in for the faceted search's facet selection (com.ibm.fsearch.search.FacetSelection).
 */
package com.ibm.fsearch.search;

/**
 * A facet value that search results must have.
 */
public class FacetSelection {

	private final String facetName;
	private final String value;

	/**
	 * @param facetName the facet, such as "fTag"
	 * @param value the value
	 */
	public FacetSelection(String facetName, String value) {
		this.facetName = facetName;
		this.value = value;
	}

	/**
	 * @return the facet
	 */
	public String getFacetName() {
		return facetName;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
}
