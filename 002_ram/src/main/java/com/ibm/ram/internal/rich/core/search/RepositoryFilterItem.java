/*
 * A plain holder for one facet item in merged search results: its name, the name shown, the facet
 * it belongs to and its count. Every field has a getter and a setter and nothing is checked.
 */
package com.ibm.ram.internal.rich.core.search;

/**
 * One item of a search facet, merged over the repositories searched: its name, display name, facet and total count.
 */
public class RepositoryFilterItem {

	private String itemName;
	private String displayName;
	private String facetName;
	/**
	 * The total count. It stays 0 until setCount is called.
	 */
	private int count;

	/**
	 * @return the item name
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName the item name
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return the name shown for the item
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * @param displayName the name shown for the item
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * @return the name of the facet the item belongs to
	 */
	public String getFacetName() {
		return facetName;
	}

	/**
	 * @param facetName the name of the facet the item belongs to
	 */
	public void setFacetName(String facetName) {
		this.facetName = facetName;
	}

	/**
	 * @return how many results have the item, over all repositories
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count how many results have the item
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
