/*
 * Stand-in for the search configuration of the assets index (com.ibm.ram.repository.fsearch.assets.SearchConfigImpl).
 */
package com.ibm.ram.repository.fsearch.assets;

import com.ibm.ram.repository.fsearch.util.IndexConfig;

/**
 * The assets search index.
 */
public class SearchConfigImpl extends IndexConfig {

	/**
	 * The index named "assets".
	 */
	public SearchConfigImpl() {
		super("assets"); //$NON-NLS-1$
	}
}
