/*
 * Stand-in for the repository's artifact storage (com.ibm.ram.repository.storage.StorageAccess).
 */
package com.ibm.ram.repository.storage;

/**
 * Where the repository keeps artifacts.
 */
public class StorageAccess {

	/**
	 * @param persistType a storage kind: "FILESYSTEM" or "CLEARCASE"
	 * @return its display name; an unknown kind is shown as it is
	 */
	public static String getTranslatedPersistType(String persistType) {
		if ("FILESYSTEM".equals(persistType)) { //$NON-NLS-1$
			return "File system"; //$NON-NLS-1$
		}
		return "CLEARCASE".equals(persistType) ? "SCM snapshot views" : persistType; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
