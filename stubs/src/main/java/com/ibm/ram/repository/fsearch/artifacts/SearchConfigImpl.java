/*
 * Stand-in for the search configuration of the artifacts index (com.ibm.ram.repository.fsearch.artifacts.SearchConfigImpl).
 */
package com.ibm.ram.repository.fsearch.artifacts;

import com.ibm.ram.repository.fsearch.util.IndexConfig;

/**
 * The artifacts search index.
 */
public class SearchConfigImpl extends IndexConfig {

	/**
	 * The index named "artifacts".
	 */
	public SearchConfigImpl() {
		super("artifacts"); //$NON-NLS-1$
	}
}
