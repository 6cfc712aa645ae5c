/*
 * Stand-in for the search configuration of the metrics index (com.ibm.ram.repository.fsearch.metrics.SearchConfigImpl).
 */
package com.ibm.ram.repository.fsearch.metrics;

import com.ibm.ram.repository.fsearch.util.IndexConfig;

/**
 * The metrics search index.
 */
public class SearchConfigImpl extends IndexConfig {

	/**
	 * The index named "metrics".
	 */
	public SearchConfigImpl() {
		super("metrics"); //$NON-NLS-1$
	}
}
