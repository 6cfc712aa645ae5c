/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.FacetSelectionSO: one selected facet item restricting a search
 */
package com.ibm.ram.internal.common.data;

/** One selected facet item restricting a search */
public class FacetSelectionSO {
	private String fFacetName;
	private String fItemName;

	/** Creates an empty selection. */
	public FacetSelectionSO() {
	}

	/** Creates the selection of item <code>itemName</code> of facet <code>facetName</code>. */
	public FacetSelectionSO(String facetName, String itemName) {
		fFacetName = facetName;
		fItemName = itemName;
	}

	/** @return the facet name */
	public String getFacetName() {
		return fFacetName;
	}
	/** @param value the facet name */
	public void setFacetName(String value) {
		fFacetName = value;
	}
	/** @return the item name */
	public String getItemName() {
		return fItemName;
	}
	/** @param value the item name */
	public void setItemName(String value) {
		fItemName = value;
	}
}
