package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.io.zip.ZipOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.zip.ZipException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Utility for creating zip files, and adding entries to the zip files.
 */
public class ZipFileWriter implements IZipWriter {

	private static String className = ZipFileWriter.class.getName();
	private static final Logger logger = Logger.getLogger(className);

	// File, and Stream variables.
	private File file = null;

	// Buffer
	private static final int LARGE_BUFFER_SIZE = 200 * 1000;
	private static final int SMALL_BUFFER_SIZE = 5 * 1000;
	private byte[] byteBuffer = null;

	// Opened state
	private FileOutputStream zipFileFileOutputStream = null;
	private ZipOutputStream zipFileOutputStream = null;

	// Keep track of the entries in the archive
	private boolean entryNameListDirty = false;
	private String[] allEntryNames = null;
	private HashMap entryCache = new HashMap();
	private HashMap entryCacheLowercase = new HashMap();

	/**
	 * Public constructor.
	 * 
	 * @param theFile
	 *            the zip file to write
	 */
	public ZipFileWriter(File theFile) {
		super();
		file = theFile;
	}

	/**
	 * Public constructor.
	 * 
	 * @param thePath
	 *            path of the zip file to write
	 */
	public ZipFileWriter(String thePath) {
		super();
		file = new File(thePath);
	}

	@Override
	public String getPath() {
		// file is null only when the constructor was given a null File.
		if (file == null) {
			IllegalStateException theException = new IllegalStateException(UIMessages.EXC_ZipFileReader_ZipFileIsClosed);
			logger.error("Exception unzipFile", theException); //$NON-NLS-1$
			throw theException;
		}
		return file.getPath();
	}

	@Override
	public void openWrite() throws IOException {
		// openWrite must be called before any add method, because they all write through
		// zipFileOutputStream.
		// A new zip stream must start a new file: appending one to an existing zip corrupts it.
		zipFileFileOutputStream = new FileOutputStream(file.getPath());
		zipFileOutputStream = new com.ibm.ram.io.zip.ZipOutputStream(zipFileFileOutputStream);
	}

	@Override
	public void closeWrite() throws IOException {
		// After this, openWrite is needed again before adding. The buffer is dropped so the next
		// session allocates it again.
		zipFileOutputStream.close();

		// Reset members
		zipFileFileOutputStream = null;
		zipFileOutputStream = null;
		byteBuffer = null;
	}

	@Override
	public ZipEntryLog addFile(File theFile, IProgressMonitor monitor) throws IOException, ZipException {
		// The entry name is the full canonical path, with separators turned into '/'.
		return addFile(theFile, theFile.getCanonicalPath(), monitor);
	}

	@Override
	public ZipEntryLog addFile(String theFile, String displayName, IProgressMonitor monitor) throws IOException, ZipException {
		return addFile(new File(theFile), displayName, monitor);
	}

	@Override
	public ZipEntryLog addFile(File theFile, String theDisplayName, IProgressMonitor monitor) throws IOException, ZipException {

		FileInputStream fin = new FileInputStream(theFile);
		try {
			return addFile(fin, theDisplayName, monitor, theFile.lastModified());
		}
		finally {
			fin.close();
		}
	}

	protected void addDirectories(String theDirectoryPath) throws IOException, ZipException {

		if (theDirectoryPath == null || theDirectoryPath.trim().length() <= 0) {
			return;
		}

		StringTokenizer theDirectoryPathTokenizer = new StringTokenizer(theDirectoryPath, "/"); //$NON-NLS-1$
		String theDirectory = ""; //$NON-NLS-1$

		while (theDirectoryPathTokenizer.hasMoreTokens()) {
			// Each step extends the previous prefix, so parents are always written before
			// children.
			theDirectory = new StringBuilder(theDirectory).append(theDirectoryPathTokenizer.nextToken()).append("/").toString(); //$NON-NLS-1$
			addDirectory(theDirectory);
		}

	}

	protected void addDirectory(String theDirectoryPath) throws IOException, ZipException {

		// Argument validation
		if (theDirectoryPath == null || theDirectoryPath.trim().length() <= 0) {
			return;
		}

		// If the file already exists, then skip it.
		if (containsFile(theDirectoryPath)) {
			return;
		}

		// Update the cache
		recordInCache(theDirectoryPath);

		// A directory entry is a name ending in '/' with no data.
		ZipEntry theDirectoryEntry = new ZipEntry(theDirectoryPath);
		zipFileOutputStream.putNextEntry(theDirectoryEntry);
		zipFileOutputStream.closeEntry();
	}

	@Override
	public ZipEntryLog addFile(InputStream inputStream, String theDisplayName, IProgressMonitor theProgressMonitor, long timestamp)
			throws IOException, ZipException {

		// Create the zip entry in a zip file format. To be independent of the platform, the
		// entry must follow the zip format, which calls for a slash separator.
		String zipEntryName = convertPathToZipFormat(theDisplayName);
		long entryTimestamp = timestamp;

		// Progress monitor may be null
		if (theProgressMonitor == null) {
			theProgressMonitor = new NullProgressMonitor();
		}

		// An index of 0 means the only slash leads the name, so no parent folders are added. For
		// "a/b/c.txt" the prefix "a/b/" yields entries "a/" then "a/b/".
		int seperatorIndex = zipEntryName.lastIndexOf('/');
		if (seperatorIndex > 0) {
			addDirectories(zipEntryName.substring(0, seperatorIndex + 1));
		}

		// Now add the file, unless already added.
		if (!containsFile(zipEntryName)) {

			// Update the cache
			recordInCache(zipEntryName);

			// Read the input stream and write it to archive.
			long totalBytes = inputStream.available();
			ZipEntry anEntry = new ZipEntry(zipEntryName);
			// Set the time on the entry.
			anEntry.setTime(timestamp);
			// Retrieve the timestamp as stored in the entry
			entryTimestamp = anEntry.getTime();
			zipFileOutputStream.putNextEntry(anEntry);
			byte[] theBuffer = getByteBuffer();
			double bytesProcessed = 0;
			boolean userCanceled = false;

			try {
				int numRead;
				while ((numRead = inputStream.read(theBuffer)) != -1) {
					if (numRead > 0) {
						zipFileOutputStream.write(theBuffer, 0, numRead);
						bytesProcessed += numRead;

						// Progress is shown only when the data spans more than one buffer. For
						// example, 400,000 bytes with the 200,000-byte buffer shows 50% after the
						// first read.
						if (totalBytes > theBuffer.length) {
							double percentProcessed = (bytesProcessed / totalBytes) * 100;
							String task = new StringBuilder(theDisplayName).append(" (").append((int) percentProcessed).append("%)").toString(); //$NON-NLS-1$
							theProgressMonitor.subTask(task);
						}
					}

					// Abort if user pressed cancel
					if (theProgressMonitor.isCanceled()) {
						userCanceled = true;
						break;
					}
				}
			}

			// Close this entry.
			finally {
				// On cancel the entry is left open. Its name stays in the cache, so a later add of
				// the same name is skipped.
				if (!userCanceled) {
					zipFileOutputStream.closeEntry();
				}
			}
		}

		// create a log that contains the entry name and timestamp
		ZipEntryLog log = new ZipEntryLog();
		log.entryName = zipEntryName;
		log.entryTimestamp = entryTimestamp;
		return log;
	}

	/**
	 * One buffer is allocated lazily and reused for every entry until closeWrite.
	 */
	private byte[] getByteBuffer() {

		if (byteBuffer == null) {

			/*
			 * Create buffer for reading the file and adding it to the zip file If a large buffer can't be allocated, then allocate a
			 * smaller buffer and NOT an OutofMemory Error.
			 */
			try {
				byteBuffer = new byte[LARGE_BUFFER_SIZE]; // Try to create large
				// buffer
			}
			catch (OutOfMemoryError e) {
				System.gc(); // Request garbage collection incase their really
				// are resources to be reclaimed.

				// Allocate smaller buffer.
				byteBuffer = new byte[SMALL_BUFFER_SIZE];
			}
		}
		return byteBuffer;
	}

	private void recordInCache(String entryName) {
		String theEntryName = convertPathToZipFormat(entryName);
		entryCache.put(theEntryName, theEntryName);
		entryCacheLowercase.put(theEntryName.toLowerCase(), theEntryName);
	}

	@Override
	public void addFilesInDirectory(String directory) throws IOException, ZipException {
		addFilesInDirectory(new File(directory));
	}

	@Override
	public void addFilesInDirectory(File directory) throws IOException, ZipException {
		addFilesInDirectory(directory, directory.getPath());
	}

	private void addFilesInDirectory(File directory, String originalDirectoryName) throws IOException, ZipException {

		File[] allFilesInDir = directory.listFiles();
		for (int i = 0; i < allFilesInDir.length; i++) {

			if (allFilesInDir[i].isDirectory()) {
				addFilesInDirectory(allFilesInDir[i], originalDirectoryName);
			}
			else {
				// Strip off all but the name for packaging
				String fileDisplayName = allFilesInDir[i].getPath().substring(originalDirectoryName.length() + 1);
				// A null monitor is replaced by a NullProgressMonitor in addFile.
				addFile(allFilesInDir[i], fileDisplayName, null);
			}
		}
	}

	@Override
	public String[] getAllEntryNames() throws IOException {

		// Return cached list if it is valid
		if (entryNameListDirty == false && allEntryNames != null) {
			return allEntryNames;
		}

		ZipFile zipFile = null;
		try {
			LinkedList files = new LinkedList();
			zipFile = new ZipFile(file);

			Enumeration entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				files.add(entry.getName());
			}

			// Return an array
			String[] allFiles = new String[files.size()];
			for (int i = 0; i < files.size(); i++) {
				String zipEntryName = convertPathToZipFormat((String) files.get(i));
				allFiles[i] = zipEntryName;
			}

			// Cache value
			allEntryNames = allFiles;
			entryNameListDirty = false;
			return allFiles;

		}
		finally {
			if (zipFile != null) {
				zipFile.close();
				zipFile = null;
			}
		}
	}

	@Override
	public boolean containsFile(String path) throws IOException {
		if (path == null) {
			return false;
		}

		// Check to see if entry caches map needs to be refreshed.
		if (entryNameListDirty) {

			// Refresh case sensitive entry caches map
			entryCache = new HashMap();
			String[] files = getAllEntryNames();
			for (int i = 0; i < files.length; i++) {
				String entryPath = files[i];

				if (entryPath != null) {
					entryPath = convertPathToZipFormat(entryPath);
					entryCache.put(entryPath, entryPath);
				}
			}
		}

		String name = convertPathToZipFormat(path);

		// Check to see caches since they are equal now
		if (entryCache.containsKey(name)) {
			return true;
		}

		return false;
	}

	@Override
	public boolean containsFileIgnoreCase(String path) throws IOException {
		if (path == null) {
			return false;
		}

		// Check to see if entry caches map needs to be refreshed.
		if (entryNameListDirty) {

			// Refresh Lowercase entry caches map
			entryCacheLowercase = new HashMap();
			String[] files = getAllEntryNames();
			for (int i = 0; i < files.length; i++) {
				String entryPath = files[i];

				if (entryPath != null) {
					entryPath = convertPathToZipFormat(entryPath);
					// Keys are lowercase and values keep the original case, so lookups ignore
					// case.
					entryCacheLowercase.put(entryPath.toLowerCase(), entryPath);
				}
			}
		}

		String name = convertPathToZipFormat(path);

		// Convert name to lowercase
		name = name.toLowerCase();

		// Check to see caches since they are equal now
		if (entryCacheLowercase.containsKey(name)) {
			return true;
		}

		return false;
	}

	@Override
	public String convertPathToZipFormat(String theStringToConvert) {
		String zipEntryName = theStringToConvert;

		/*
		 * Replace the platform specific separator with the forward slash (/) used by the zip format.
		 */
		zipEntryName = zipEntryName.replace(File.separatorChar, '/');

		/*
		 * Forward slashes are left as they are.
		 */
		zipEntryName = zipEntryName.replace('/', '/');

		// Backslash separators are converted as well
		zipEntryName = zipEntryName.replace('\\', '/');

		return zipEntryName;

	}

}
