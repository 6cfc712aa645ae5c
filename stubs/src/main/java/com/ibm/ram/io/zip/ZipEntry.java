// Stand-in for the RAM zip library's entry com.ibm.ram.io.zip.ZipEntry: hands on to java.util.zip.

package com.ibm.ram.io.zip;

/**
 * An entry of a zip archive.
 */
public class ZipEntry extends java.util.zip.ZipEntry {

	/**
	 * Creates an entry with the given name.
	 * @param name the entry name, ending with '/' for a folder
	 */
	public ZipEntry(String name) {
		super(name);
	}

	/**
	 * Creates an entry with the fields of another one.
	 * @param entry the entry to copy
	 */
	public ZipEntry(java.util.zip.ZipEntry entry) {
		super(entry);
	}
}
