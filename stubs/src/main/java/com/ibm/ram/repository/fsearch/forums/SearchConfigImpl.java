/*
 * Stand-in for the search configuration of the forums index (com.ibm.ram.repository.fsearch.forums.SearchConfigImpl).
 */
package com.ibm.ram.repository.fsearch.forums;

import com.ibm.ram.repository.fsearch.util.IndexConfig;

/**
 * The forums search index.
 */
public class SearchConfigImpl extends IndexConfig {

	/**
	 * The index named "forums".
	 */
	public SearchConfigImpl() {
		super("forums"); //$NON-NLS-1$
	}
}
