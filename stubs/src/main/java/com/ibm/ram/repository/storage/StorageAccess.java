/*
 * Stand-in for the repository server's file storage (com.ibm.ram.repository.storage.StorageAccess): files are kept
 * in memory under URIs "ramstore:/<n>/<file name>".
 */
package com.ibm.ram.repository.storage;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores and reads files; names the storage kinds.
 */
public class StorageAccess {

	private static final Map files = new HashMap(); // URI -> byte[]
	private static int next = 1;

	/**
	 * Stores a file.
	 * 
	 * @param in the content
	 * @param fileName the file name
	 * @return the URI of the stored file
	 * @throws IOException when the content cannot be read
	 */
	public URI store(InputStream in, String fileName) throws IOException {
		byte[] content = in.readAllBytes();
		synchronized (files) {
			URI uri = URI.create("ramstore:/" + next++ + "/" + fileName.replace(' ', '_')); //$NON-NLS-1$ //$NON-NLS-2$
			files.put(uri, content);
			return uri;
		}
	}

	/**
	 * @param uri a stored file
	 * @param context who reads it, or null when the caller has checked the reader's rights itself
	 * @return its content
	 * @throws IOException when nothing is stored there, or the context names no user
	 */
	public InputStream download(URI uri, AccessContext context) throws IOException {
		synchronized (files) {
			byte[] content = (byte[]) files.get(uri);
			if (content == null || context != null && context.getUser() == null) {
				throw new FileNotFoundException(String.valueOf(uri));
			}
			return new ByteArrayInputStream(content);
		}
	}

	/**
	 * @param uri a stored file
	 * @param context who reads it
	 * @return its file name
	 */
	public String getFileName(URI uri, AccessContext context) {
		String path = uri.getPath();
		return path.substring(path.lastIndexOf('/') + 1);
	}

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
