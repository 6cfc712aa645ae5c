/*
 * Stand-in for the repository's search index configurations (the common base of the
 * com.ibm.ram.repository.fsearch.*.SearchConfigImpl classes).
 */
package com.ibm.ram.repository.fsearch.util;

import com.ibm.ram.repository.configuration.ConfigurationManager;

import java.io.File;

/**
 * A search index kept in a folder of the repository's local folder.
 */
public abstract class IndexConfig {

	private final String name;

	/**
	 * @param name the index name
	 */
	protected IndexConfig(String name) {
		this.name = name;
	}

	/**
	 * @return the index folder: "index/&lt;name&gt;" in the local folder, or null while no local folder is set
	 */
	public File getIndexFolder() {
		String local = ConfigurationManager.getInstance().getProperty("com.ibm.ram.local.folder"); //$NON-NLS-1$
		return local == null ? null : new File(new File(local, "index"), name); //$NON-NLS-1$
	}
}
