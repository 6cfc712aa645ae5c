/*
 * Stand-in for the faceted search engine's configured display names (com.ibm.fsearch.config.FacetMappingsSet).
 */
package com.ibm.fsearch.config;

/**
 * The display names configured for the facets of an index.
 */
public class FacetMappingsSet {

	private final FacetMappings mappings;

	/**
	 * @param mappings the display names
	 */
	public FacetMappingsSet(FacetMappings mappings) {
		this.mappings = mappings;
	}

	/**
	 * @return the display names
	 */
	public FacetMappings getMappings() {
		return mappings;
	}
}
