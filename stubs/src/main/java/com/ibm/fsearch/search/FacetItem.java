/*
 * Stand-in for the faceted search's facet value (com.ibm.fsearch.search.FacetItem).
 */
package com.ibm.fsearch.search;

/**
 * A value of a facet with the number of results that have it.
 */
public class FacetItem {

	private final String facetName;
	private final String itemName;
	private final int count;

	/**
	 * @param facetName the facet
	 * @param itemName the value
	 * @param count the number of results that have it
	 */
	public FacetItem(String facetName, String itemName, int count) {
		this.facetName = facetName;
		this.itemName = itemName;
		this.count = count;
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
	public String getItemName() {
		return itemName;
	}

	/**
	 * @return the number of results that have it
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @return the count as shown
	 */
	public Object getDisplayCount() {
		return Integer.valueOf(count);
	}

	public boolean equals(Object o) {
		return o instanceof FacetItem && ((FacetItem) o).facetName.equals(facetName) && ((FacetItem) o).itemName.equals(itemName);
	}

	public int hashCode() {
		return facetName.hashCode() * 31 + itemName.hashCode();
	}
}
