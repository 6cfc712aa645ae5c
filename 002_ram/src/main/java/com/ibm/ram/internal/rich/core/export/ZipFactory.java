package com.ibm.ram.internal.rich.core.export;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

/**
 * Static factory that returns the concrete zip reader and writer classes through the IZipReader
 * and IZipWriter interfaces.
 */
public class ZipFactory {

    /**
     * Not instantiable; only the static methods are used.
     */
    private ZipFactory() { }
    
	/**
	 * Returns a ZipReader object for reading the passed file.
	 * 
	 * @param theFile The ZIP file to be read
	 * @return A ZipReader object for reading the contained ZIP file
	 * @throws IOException If an I/O exception occurs parsing the ZIP file
	 * @throws ZipException if the ZIP file is a broken ZIP file       
	 */
	public static IZipReader createZipReader(File theFile)
		throws IOException, ZipException {
		// The reader opens the archive right away, so a missing or malformed file fails here
		// rather than on the first read.
		return new ZipFileReader(theFile);
	}
	
	/**
	 * Returns a ZipReader object for reading the file with the passed
	 * full filename.
	 * 
	 * @param thePath The full filename of the ZIP file to be read
	 * @return A ZipReader object for reading the contained ZIP file
	 * @throws IOException If an I/O exception occurs parsing the ZIP file
	 * @throws ZipException if the ZIP file is a broken ZIP file       
	 */
	public static IZipReader createZipReader(String thePath)
		throws IOException, ZipException {
	    return new ZipFileReader(thePath);
	}
	
	/**
	 * Returns a ZipWriter object for writing the passed file.
	 * 
	 * @param theFile The ZIP file to be written
	 * @return A ZipWriter object for writing a contained ZIP file
	 */
	public static IZipWriter createZipWriter(File theFile)  {
		// Creating a writer declares no checked exception.
		return new ZipFileWriter(theFile);
	}
	
	/**
	 * Returns a ZipWriter object for writing a file with the passed
	 * full filename.
	 * 
	 * @param thePath The full filename of the ZIP file to be written
	 * @return An IZipWriter object for writing a contained ZIP file
	 */
	public static IZipWriter createZipWriter(String thePath)  {
	    return new ZipFileWriter(thePath);
	}
}
