/*
 * Stand-in for the faceted search engine's display names of facets (com.ibm.fsearch.config.FacetMappings).
 */
package com.ibm.fsearch.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of facets and of their items.
 */
public class FacetMappings {

	private final Map mappings = new HashMap();

	/**
	 * @param facetName a facet
	 * @param name a facet or item name of that facet
	 * @param displayName what to show instead
	 */
	public void addMapping(String facetName, String name, String displayName) {
		mappings.put(facetName + '\n' + name, displayName);
	}

	/**
	 * @param facetName a facet
	 * @param name the facet name itself, or an item name of the facet
	 * @return the display name, or name when it has none
	 */
	public String getMapping(String facetName, String name) {
		String mapped = (String) mappings.get(facetName + '\n' + name);
		return mapped != null ? mapped : name;
	}
}
