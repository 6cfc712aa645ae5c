/*
 * Stand-in for the repository API class com.ibm.ram.common.data.SearchFilter: a search filter (facet) with its items
 */
package com.ibm.ram.common.data;

/** A search filter (facet) with its items */
public class SearchFilter {
	private String fName;
	private String fDisplayName;
	private SearchFilterItem[] fItems = new SearchFilterItem[0];

	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the display name */
	public String getDisplayName() {
		return fDisplayName;
	}
	/** @param value the display name */
	public void setDisplayName(String value) {
		fDisplayName = value;
	}
	/** @return the items */
	public SearchFilterItem[] getItems() {
		return fItems;
	}
	/** @param value the items */
	public void setItems(SearchFilterItem[] value) {
		fItems = value;
	}
}
