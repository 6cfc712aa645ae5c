// Stand-in for the RAM zip library's archive reader com.ibm.ram.io.zip.ZipFile: hands on to java.util.zip.

package com.ibm.ram.io.zip;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A zip archive opened for reading; its entries are {@link ZipEntry}s.
 */
public class ZipFile extends java.util.zip.ZipFile {

	/**
	 * Opens a zip archive.
	 * @param file the archive
	 * @throws IOException if it cannot be read as a zip archive
	 */
	public ZipFile(File file) throws IOException {
		super(file);
	}

	/**
	 * Opens a zip archive.
	 * @param name the path of the archive
	 * @throws IOException if it cannot be read as a zip archive
	 */
	public ZipFile(String name) throws IOException {
		super(name);
	}

	/**
	 * Returns the entries of the archive, in archive order.
	 * @return the entries, each a {@link ZipEntry}
	 */
	public Enumeration<ZipEntry> entries() {
		List<ZipEntry> list = stream().map(ZipEntry::new).collect(Collectors.toList());
		return Collections.enumeration(list);
	}

	/**
	 * Returns the entry of the given name.
	 * @param name the entry name
	 * @return the entry, or null
	 */
	public ZipEntry getEntry(String name) {
		java.util.zip.ZipEntry entry = super.getEntry(name);
		return entry == null ? null : new ZipEntry(entry);
	}
}
