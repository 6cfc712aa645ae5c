/*
 * Stand-in for the repository server's file system storage helper
 * (com.ibm.ram.repository.storage.FileSystemPersistenceAdapter).
 */
package com.ibm.ram.repository.storage;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * File system helpers of the storage.
 */
public class FileSystemPersistenceAdapter {

	/**
	 * @param file a file
	 * @return the file opened as a zip file, or null when it is none
	 */
	public static ZipFile getZipFile(File file) {
		try {
			return new ZipFile(file);
		} catch (IOException e) {
			return null;
		}
	}
}
