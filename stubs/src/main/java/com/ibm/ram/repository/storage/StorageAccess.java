/*
 * Stand-in for the repository server's file storage (com.ibm.ram.repository.storage.StorageAccess): files kept in
 * memory under "ram:" URIs.
 */
package com.ibm.ram.repository.storage;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores and reads files.
 */
public class StorageAccess {

	private static final Map files = new HashMap(); // URI -> byte[]
	private static long next = 1;

	/**
	 * @param content the content of a file
	 * @return the URI it is stored under
	 */
	public URI upload(byte[] content) {
		synchronized (files) {
			URI uri = URI.create("ram:/storage/" + next++); //$NON-NLS-1$
			files.put(uri, content.clone());
			return uri;
		}
	}

	/**
	 * @param uri where a file is stored
	 * @param context the access context, unused here
	 * @return its content
	 * @throws FileNotFoundException when nothing is stored there
	 */
	public InputStream download(URI uri, Object context) throws FileNotFoundException {
		synchronized (files) {
			byte[] content = (byte[]) files.get(uri);
			if (content == null) {
				throw new FileNotFoundException(String.valueOf(uri));
			}
			return new ByteArrayInputStream(content);
		}
	}
}
