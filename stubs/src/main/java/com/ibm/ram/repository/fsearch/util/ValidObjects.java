/*
 * Stand-in for the search engine's index reader (com.ibm.ram.repository.fsearch.util.ValidObjects).
 */
package com.ibm.ram.repository.fsearch.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens one search index.
 */
public class ValidObjects {

	private final IndexConfig config;

	/**
	 * @param config the index
	 */
	public ValidObjects(IndexConfig config) {
		this.config = config;
	}

	/**
	 * Opens the index again.
	 * 
	 * @param create whether to make the index when it does not exist
	 * @throws IOException when the index does not exist (and is not to be made) or cannot be made
	 */
	public void refresh(boolean create) throws IOException {
		File folder = config.getIndexFolder();
		if (folder == null || (!folder.isDirectory() && !(create && folder.mkdirs()))) {
			throw new FileNotFoundException(String.valueOf(folder));
		}
	}
}
