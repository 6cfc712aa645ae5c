/*
 * Stand-in for the product's facet name helper (com.ibm.ram.common.util.FacetConverter).
 */
package com.ibm.ram.common.util;

/**
 * Turns names into facet names of search queries.
 */
public class FacetConverter {

	/**
	 * Makes a name safe inside a facet query, where ',' separates a facet from its value and '|' separates
	 * selections: both are replaced by '_', and surrounding blanks are dropped.
	 * 
	 * @param name a name
	 * @return the facet name
	 */
	public static String convertFacetName(String name) {
		return name.trim().replace(',', '_').replace('|', '_');
	}
}
