package com.ibm.ram.internal.rich.core.export;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface to a Zip file reader
 */
public interface IZipReader {

	/**
	 * IZipReader uses this to designate an entry in the zip file as a directory
	 */
	public static final String DIRECTORY_TOKEN = "/"; //$NON-NLS-1$

	/**
	 * IZipReader uses this to designate an entry in the zip file as a directory
	 */
	public static final char DIRECTORY_TOKEN_CHAR = '/';
	
	/**
	 * Unzips a single file from the zip and returns it as an input stream
	 * 
	 * @param filename -
	 *            name of the entry to unzip from the zip
	 * @returns - InputStream to the entry within the zip
	 * @throws ZipException
	 *             error unzipping/locating the entry
	 * @throws IOException
	 *             error getting the file's inputstream
	 */
	public InputStream unzipFile(String filename) throws IOException,
			ZipException;

	/**
	 * Unzips a single entry in the zip to the user designated destination path
	 * 
	 * @param destinationPath -
	 *            absolute path to the location where the entry is to be
	 *            unzipped. Must be a directory
	 * @param filename -
	 *            name of the entry to unzip from the zip
	 * @param monitor -
	 *            progressmonitor to report changes to. can be null.
	 * @return - file location to the newly unzipped file, null if the entry was
	 *         a directory
	 * @throws IOException -
	 *             invalid destination
	 * @throws ZipException -
	 *             unzipping error
	 */
	public File unzipFile(String filename, String destinationPath, IProgressMonitor monitor)
			throws IOException, ZipException;

	/**
	 * Returns the byte content of the file within the zip as a string
	 * 
	 * @param absoluteFilename -
	 *            name of the entry to unzip from the zip
	 * @return The file's content as a string
	 * @throws IOException -
	 *             file name not found in the zip
	 * @throws ZipException -
	 *             unzipping error
	 */
	public String unzipFileWithEncoding(String absoluteFilename,
			String encoding) throws IOException, ZipException;

	/**
	 * Returns whether or not the zip contains the file/directory entry with the
	 * name given
	 * 
	 * @param absoluteFilename -
	 *            name of the entry to look for
	 * @return-
	 *      true if the entry exists false otherwise
	 */
	public boolean containsFile(String absoluteFilename) throws IOException,
			NullPointerException;
	
	/**
	 * Returns the whether or not a file/directory in this zip is a directory
	 * 
	 * @param absoluteFilename
	 * @return true if the entry is a directory, false otherwise
	 * @throws IOException
	 * @throws NullPointerException
	 */
	public boolean isDirectory(String absoluteFilename) throws IOException,
	NullPointerException;

	/**
	 * Must be called to release resources associated with the reader after
	 * unzipping/reading is completed. This will not compress the zip file if it
	 * has been modified
	 * 
	 * @throws IOException -
	 *             io error closing the file
	 */
	public void close() throws IOException;

	/**
	 * Will return all the relative entry names in the file.
	 * Think: getCompleteFileListing()
	 */
	public String[] getAllEntryNames() throws IOException;

}
