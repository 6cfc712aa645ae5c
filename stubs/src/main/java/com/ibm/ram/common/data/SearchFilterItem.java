/*
 * Stand-in for the repository API class com.ibm.ram.common.data.SearchFilterItem: one item of a search filter (facet value) with its count of matches
 */
package com.ibm.ram.common.data;

/** One item of a search filter (facet value) with its count of matches */
public class SearchFilterItem {
	private String fFilterName;
	private String fItemName;
	private String fDisplayName;
	private int fCount;

	/** @return the filter name */
	public String getFilterName() {
		return fFilterName;
	}
	/** @param value the filter name */
	public void setFilterName(String value) {
		fFilterName = value;
	}
	/** @return the item name */
	public String getItemName() {
		return fItemName;
	}
	/** @param value the item name */
	public void setItemName(String value) {
		fItemName = value;
	}
	/** @return the display name */
	public String getDisplayName() {
		return fDisplayName;
	}
	/** @param value the display name */
	public void setDisplayName(String value) {
		fDisplayName = value;
	}
	/** @return the count */
	public int getCount() {
		return fCount;
	}
	/** @param value the count */
	public void setCount(int value) {
		fCount = value;
	}
}
