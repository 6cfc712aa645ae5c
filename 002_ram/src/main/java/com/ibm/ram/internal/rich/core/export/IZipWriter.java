package com.ibm.ram.internal.rich.core.export;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Interface to a Zip File creator
 */
public interface IZipWriter {

	/**
	 * IZipWriter uses this to designate an entry in the zip file as a directory
	 */
	public static final String DIRECTORY_TOKEN = "/"; //$NON-NLS-1$

	/**
	 * IZipWriter uses this to designate an entry in the zip file as a directory
	 */
	public static final char DIRECTORY_TOKEN_CHAR = '/';
	
	/**
	 * Adds a file to zip with the passed in 'file'. The name given is the name it
	 * will be added to the zip
	 * 
	 * @param file -
	 *            the valid existing file to begin adding to the zip
	 * @param monitor -
	 *            progress monitor to report to. can be null.
	 * 
	 * @returns - the description about the entry that has been written in zip
	 * 
	 * @throws IOException -
	 *             file not found
	 */
	public ZipEntryLog addFile(File file, String entryName, IProgressMonitor monitor)
			throws IOException, ZipException;
	
	/**
	 * Adds a file to zip with the passed in 'file'. The name given is the name it
	 * will be added to the zip
	 * 
	 * @param file -
	 *            the valid existing file to begin adding to the zip
	 * @param monitor -
	 *            progress monitor to report to. can be null.
	 * 
	 * @returns - the description about the entry that has been written in zip
	 * 
	 * @throws IOException -
	 *             file not found
	 */
	public ZipEntryLog addFile(File file, IProgressMonitor monitor)
			throws IOException, ZipException;

	/**
	 * Adds a file to zip from the system directory path passed in. The name
	 * given is the name it will be added to the zip
	 * 
	 * @param absoluteFilename -
	 *            the valid existing file to begin adding to the zip
	 * @param monitor -
	 *            progress monitor to report to. can be null.
	 * 
	 * @returns - the description about the entry that has been written in zip
	 * 
	 * @throws IOException -
	 *             file not found
	 */
	public ZipEntryLog addFile(String absoluteFilename, String entryName, IProgressMonitor monitor)
		throws IOException, ZipException;
	
	/**
	 * Adds a file to zip from the InputStream. The name given is the name it
	 * will be added to the zip
	 * 
	 * @param stream -
	 *            the stream whose content is added to the zip
	 * @param monitor -
	 *            progress monitor to report to. Can be null.
	 * 
	 * @returns - the description about the entry that has been written in zip, null is none added
	 * 
	 * @throws IOException -
	 *             file not found
	 */
	public ZipEntryLog addFile(InputStream stream, String entryName, IProgressMonitor monitor, long time)
		throws IOException, ZipException;

	/**
	 * Adds a file/directory to the zip. Adds files recursively (asset profile paths
	 * are kept intact). Uses the absoluteFilePath's parent path as the base path
	 * in the zip file.
	 * 
	 * @param directory -
	 *            the directory to add all files/folders to the zip recursively
	 * 
	 * @throws IOException
	 *             file not found
	 */
	public void addFilesInDirectory(File directory)	throws IOException, ZipException;

	/**
	 * Adds a file/directory to the zip. Adds files recursively (asset profile paths
	 * are kept intact). Uses the absoluteFilePath's parent path as the base path
	 * in the zip file.
	 * 
	 * @param absoluteFilePath -
	 *            the directory to add all files/folders to the zip recursively
	 * 
	 * @throws IOException
	 *             file not found
	 */
	public void addFilesInDirectory(String absoluteFilePath) throws IOException, ZipException;

	/**
	 * Returns whether or not the zip contains the file/directory entry with the
	 * name given
	 * 
	 * @param entryName -
	 *            name of the entry to look for
	 * @return -
	 *             true if the entry exists false otherwise
	 */
	public boolean containsFile(String entryName) throws IOException;
	
	/**
	 * Returns whether or not the zip contains the file/directory entry with the
	 * name given
	 * 
	 * @param entryName -
	 *            name of the entry to look for (case-insensitive)
	 * @return -
	 *             true if the entry exists false otherwise
	 */
	public boolean containsFileIgnoreCase(String entryName) throws IOException;

	/**
	 * Must be called to release resources associated with the writer
	 * after writing is completed. This will compress the zip
	 * file if it has been modified
	 */
	public void closeWrite() throws IOException;

	/**
	 * Will return all the relative entry names in the file.
	 * Think: getCompleteFileListingInZip()
	 * Will return ALL entry names, both directory and normal files
	 */
	public String[] getAllEntryNames() throws IOException;
	
	/**
	 * Gets the path being used to build this zip file
	 * @return path of the base path of this zip file
	 */
	public String getPath();
	
	
	/**
	 * Counterpart of closeWrite, which must be called to release the writer's resources.
	 */
	public void openWrite() throws IOException;
	
	/**
	 * Maps a path to the entry-name form used in the zip, where entries use DIRECTORY_TOKEN_CHAR
	 * '/'.
	 */
	public String convertPathToZipFormat(String path);

	/**
	 * Describes one written entry, as returned by the addFile methods. The stream variant may
	 * return null when nothing was added.
	 */
	public static class ZipEntryLog{
		/**
		 * Name of the entry as it appears in the zip.
		 */
		public String entryName;
		/**
		 * Timestamp recorded for the entry. For the stream variant of addFile, it relates to the
		 * passed time.
		 */
		public long entryTimestamp;
	}

}
