package com.ibm.ram.internal.rich.core.export;

import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.io.zip.ZipEntry;
import com.ibm.ram.io.zip.ZipFile;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Reads entries from one zip archive. Entry names are looked up in normalized form, so '\' and '/'
 * paths and a leading slash all resolve to the same entry.
 */
public class ZipFileReader implements IZipReader {
	private static String className = ZipFileReader.class.getName();
	private static final Logger logger = Logger.getLogger(className);

	protected static final int LARGE_BUFFER_SIZE=200000;
	protected static final int SMALL_BUFFER_SIZE=5000;

	protected File file = null;
	protected ZipFile zip = null;
	/**
	 * Maps normalized entry names to ZipEntry. It is filled once on first use and never rebuilt.
	 */
	protected HashMap entryCache = null;
	/**
	 * One buffer is shared by every read on this instance.
	 */
	protected byte[] byteBuffer = null;

	/**
	 * Constructs a ZipFileReader for the valid passed File file, throwing an
	 * exception if the file is not a legal zip file
	 * 
	 * @param zipFile
	 *            the zip file to read
	 * @throws IOException
	 *             if file is not a legal zip file
	 */
	public ZipFileReader(File zipFile) throws IOException {
		this.zip = new ZipFile(zipFile);
		this.file = zipFile;
	}
	
	/**
	 * Constructs a ZipFileReader for the zip file at the given path
	 * 
	 * @param path
	 *            The full filename of the ZIP file to be read
	 * @throws IOException
	 *             if file is not a legal zip file
	 */
	public ZipFileReader(String path) throws IOException {
		this.file = new File(path);
		this.zip = new ZipFile(file);
		
	}

	/**
	 * Close the resources of this ZipFileReader instance.
	 */
	@Override
	public void close() throws IOException {
		// With file set to null, the unzip methods throw IllegalStateException after close.
		this.file = null;
		if (this.zip != null) {
			this.zip.close();
			this.zip = null;
		}
	}
	
	/**
	 * Returns the contents of the zipped file as a string with the specified
	 * encoding
	 * 
	 * @param theZippedFilePath
	 *            Name of the file contained in the zip file
	 * @param encoding
	 *            charset name
	 * @return The contents of the zipped file, or null if it is a directory
	 * @throws IOException
	 *             if the ZIP file cannot be parsed or theZippedFilePath does
	 *             not exist in the ZIP file
	 * @throws ZipException
	 *             if the ZIP file is a broken ZIP file
	 */
	@Override
	public String unzipFileWithEncoding(String theZippedFilePath, String encoding)
		throws IOException, ZipException {
		if ((file == null) || (zip == null)) {
			IllegalStateException theException = new IllegalStateException(
					UIMessages.EXC_ZipFileReader_ZipFileIsClosed);
			logger.error("exception", theException);
			throw theException;
		}

		ByteArrayOutputStream byteStream = null;
		InputStream zipStream = null;

		try {
			if (theZippedFilePath == null) {
				IOException theException = new IOException(
						UIMessages.EXC_ZipFileReader_ZipFileNameIsNull);
				logger.error("exception", theException);
				throw theException;
			}

			// isDirectory and normalizeEntryName below both depend on the cache being filled.
			refreshCache();

			// Normalize the name of the entry by
			// replacing '\' in it with '/' to match with ZipEntry.getName.
			theZippedFilePath = ensureDirectoriesEndWithSeparator(theZippedFilePath);
			// The trailing '/' is added before the lookup so that a directory path such as "docs"
			// matches the stored key "docs/". A path with no entry already fails in isDirectory
			// with FileNotFoundException.
			String theEntryName = normalizeEntryName(theZippedFilePath);
			Object theEntryObject = entryCache.get(theEntryName);

			if (theEntryObject != null) {
				// If the entry is found, then unzip it.
				ZipEntry theEntry = (ZipEntry) theEntryObject;

				// Check to make sure entry is not a directory
				if (theEntry.isDirectory()) {

					return null;
				} else {

					byteStream = new ByteArrayOutputStream();

					byte[] theBuffer = getByteBuffer();
					zipStream = zip.getInputStream(theEntry);

					// Reads until end of stream (-1); a read of 0 bytes just loops again.
					int numberRead = zipStream.read(theBuffer);
					while (numberRead >= 0) {
						byteStream.write(theBuffer, 0, numberRead);
						numberRead = zipStream.read(theBuffer);
					}

					// The bytes are decoded only once the whole entry is read, so a multi-byte
					// character split across buffer reads still decodes correctly.
					String theResult = byteStream.toString(encoding);
					byteStream.close();
					byteStream = null; // don't double-close in the finally
					// block

					zipStream.close();

					return theResult;
				}
			} else {
				FileNotFoundException theException = new FileNotFoundException(
						NLS.bind(UIMessages.EXC_ZipFileReader_InvalidResourcePath,
								theZippedFilePath));
				logger.error("exception", theException);
				throw theException;
			}
		} catch (ZipException e) {
			logger.error("exception", e);
			throw e;
		} catch (IOException e) {
			logger.error("exception", e);
			throw e;
		} finally {
			if (byteStream != null) {
				byteStream.close();
				byteStream = null;
			}

			if (zipStream != null) {
				zipStream.close();
				zipStream = null;
			}
		}
	}
	
	/**
	 * Returns the contents of the zipped file as an InputStream
	 * 
	 * @param theZippedFilePath
	 *            Name of the file contained in the zip file
	 * @return The contents of the zipped file, or null if it is a directory
	 * @throws IOException
	 *             if the ZIP file cannot be parsed or theZippedFilePath does
	 *             not exist in the ZIP file
	 * @throws ZipException
	 *             if the ZIP file is a broken ZIP file
	 */
	@Override
	public InputStream unzipFile(String theZippedFilePath)
		throws IOException, ZipException {
		if ((file == null) || (zip == null)) {
			IllegalStateException theException = new IllegalStateException(
					UIMessages.EXC_ZipFileReader_ZipFileIsClosed);
			logger.error("exception", theException);
			throw theException;
		}
		InputStream zipStream = null;

		try {
			if (theZippedFilePath == null) {
				IOException theException = new IOException(
						UIMessages.EXC_ZipFileReader_ZipFileNameIsNull);
				logger.error("exception", theException);
				throw theException;
			}

			refreshCache();

			// Normalize the name of the entry by
			// replacing '\' in it with '/' to match with ZipEntry.getName.
			theZippedFilePath = ensureDirectoriesEndWithSeparator(theZippedFilePath);
			String theEntryName = normalizeEntryName(theZippedFilePath);
			Object theEntryObject = entryCache.get(theEntryName);

			if (theEntryObject != null) {

				// If the entry is found, then unzip it.
				ZipEntry theEntry = (ZipEntry) theEntryObject;

				// Check to make sure entry is not a directory
				if (theEntry.isDirectory()) {
					// Return null since directory
					return null;
				} else {

					// The returned stream stays open; the caller owns it and must close it.
					zipStream = zip.getInputStream(theEntry);

					return zipStream;
				}
			} else {
				FileNotFoundException theException = new FileNotFoundException(
						NLS.bind(UIMessages.EXC_ZipFileReader_InvalidResourcePath,
								theZippedFilePath));
				logger.error("exception", theException);
				throw theException;
			}
		} catch (ZipException e) {
			logger.error("exception", e);
			throw e;
		} catch (IOException e) {
			logger.error("exception", e);
			throw e;
		}
	}
	
	private String ensureDirectoriesEndWithSeparator(String theZippedFilePath) throws IOException {
		// Only paths that exist as directory entries get the '/' suffix; a missing path throws
		// FileNotFoundException from isDirectory.
		if(isDirectory(theZippedFilePath) && (!theZippedFilePath.endsWith("/")) ) {
			return new StringBuilder(theZippedFilePath).append("/").toString();	
		}
		return theZippedFilePath;
	}

	@Override
	public File unzipFile(String theZippedFilePath,
							   String theUnZippedFilePath,
							   IProgressMonitor theProgressMonitor)
		throws IOException, ZipException {
		if (theUnZippedFilePath == null) {
			// With no target path, a temp file is created whose name uses the plugin id as prefix
			// and the entry path as suffix.
			theUnZippedFilePath = File.createTempFile(RichClientCorePlugin.getPluginId(), new File(theZippedFilePath).getName()).getCanonicalPath();
		}
		
		// Create a null progress monitor if none was passed
		if (theProgressMonitor == null) {
			theProgressMonitor = new NullProgressMonitor();
		}
		// This call reports one unit of work to the caller's monitor, however large the entry is.
		IProgressMonitor monitor = new SubProgressMonitor(theProgressMonitor, 1);
		InputStream inputStream = null;
		BufferedOutputStream outputStream = null;
		File unzippedFile = null;
		try {
			inputStream = unzipFile(theZippedFilePath);
			if (inputStream == null) {
				// This is a directory. Don't do anything
				return null;
			}
			
			byte[] buffer = getByteBuffer();
			// The size comes from available(), not from the entry's recorded size.
			long fileSize = inputStream.available();
			unzippedFile = new File(theUnZippedFilePath);
			File parentDir = unzippedFile.getParentFile();
			if (parentDir != null) {
				parentDir.mkdirs();
			}
			outputStream = new BufferedOutputStream(
				new FileOutputStream(theUnZippedFilePath));
			boolean beginProgress = false;
			// Progress is reported only when the entry is larger than one buffer. Example:
			// 1,000,000 bytes with the 200,000-byte buffer gives beginTask with 5 units.
			if(fileSize > buffer.length)
			{
				beginProgress = true;
			}
			if (beginProgress) {
				monitor.beginTask(theUnZippedFilePath, ((int) fileSize)/(buffer.length));
			}
			String displayName = unzippedFile.getName();
			long count = 0;
			double totalBytesRead = 0;
			// Cancellation is checked on the caller's monitor. A cancelled copy still returns the
			// partly written file.
			while (!theProgressMonitor.isCanceled()) {
				int bytesRead = inputStream.read(buffer);
				if (bytesRead == -1) {
					break;
				}
				if (bytesRead > 0) {
					outputStream.write(buffer, 0, bytesRead);
					if (beginProgress) {
						totalBytesRead += bytesRead;
						double percentComplete = ((double) totalBytesRead) / ((double) fileSize) * 100.0;
						monitor.subTask(new StringBuilder(displayName).append(" (")
							.append((int) percentComplete).append("%)").toString());
						// One unit of work is reported each time another full buffer length has
						// been read. Example: at 450,000 bytes read with a 200,000-byte buffer,
						// count reaches 2.
						if (((totalBytesRead)/buffer.length > count)) {
							monitor.worked(1);
							count++;
						}
					}
				}
			}
			
			return unzippedFile;
		} catch (IOException e) {
			logger.error("exception", e);
			throw e;
		} finally {
			monitor.done();
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (outputStream != null) {
				// The output is flushed and closed even on failure, so a partial file may stay on
				// disk.
				outputStream.flush();
				outputStream.close();
				outputStream = null;
			}
		}
	}

	/**
	 * Determines whether the zipped contains an entry with the given name.
	 * 
	 * @param theZippedFilePath
	 *            Name of the entry
	 * @return True if it contains the entry, false if it does not contain the
	 *         entry
	 */
	@Override
	public boolean containsFile(String theZippedFilePath)
			throws IOException {
		if (theZippedFilePath == null) {
			throw new NullPointerException(
					NLS.bind(
							UIMessages.EXC_ZipFileReader_InvalidResourcePath,
							theZippedFilePath));
		}

		refreshCache();

		// The name is normalized but gets no '/' suffix, so a directory is found only by the exact
		// name stored in the archive.
		boolean result = entryCache.containsKey(normalizeEntryName(theZippedFilePath));

		return result;
	}

	/**
	 * Determines whether the zipped file entry is a directory
	 * 
	 * @param theZippedFilePath
	 *            Name of the entry
	 * @return True if the entry is a directory, false if it is not a directory
	 * @throws FileNotFoundException
	 *             if the entry does not exist
	 */
	@Override
	public boolean isDirectory(String theZippedFilePath)
			throws IOException {
		if (theZippedFilePath == null) {
			throw new NullPointerException(
					NLS.bind(
							UIMessages.EXC_ZipFileReader_InvalidResourcePath,
							theZippedFilePath));
		}

		refreshCache();

		// Normalize the name of the entry by
		// replacing '\' in it with '/' to match with ZipEntry.getName.
		String theEntryName = normalizeEntryName(theZippedFilePath);
		
		Object theEntryObject = entryCache.get(theEntryName);
		if (theEntryObject != null) {
			return ((ZipEntry) theEntryObject).isDirectory();
		}
		
		// Check to see if it is a directory by appending a / to the path.
		theEntryObject = entryCache.get(theEntryName + "/");
		if (theEntryObject != null) {
			return ((ZipEntry) theEntryObject).isDirectory();
		}

		// The entry could not be found.
		throw new FileNotFoundException(
				NLS.bind(
						UIMessages.EXC_ZipFileReader_InvalidResourcePath,
						theZippedFilePath));
	}

	/**
	 * Returns an array of strings containing the full filenames of the
	 * components of the ZIP file
	 * 
	 * @return An array of strings containing the full filenames of each
	 *         component of the ZIP file
	 */
	@Override
	public String[] getAllEntryNames() {
		refreshCache();

		// The returned names are in normalized form, not the raw names stored in the archive, and
		// come in no particular order.
		Set theEntries = this.entryCache.keySet();
		String[] allEntryNames = new String[theEntries.size()];
		theEntries.toArray(allEntryNames);

		return allEntryNames;
	}

	protected void refreshCache() {
		if (entryCache == null) {
			entryCache = new HashMap();
			Enumeration theEntries = zip.entries();
			while (theEntries.hasMoreElements()) {
				ZipEntry theEntry = (ZipEntry) theEntries.nextElement();
				// If two raw names normalize to the same key, the later entry replaces the earlier
				// one.
				entryCache.put(normalizeEntryName(theEntry.getName()), theEntry);
			}
		}
	}

	/**
	 * Normalizes an entry name to use '/' separators without a leading slash.
	 * 
	 * @param theEntryName
	 * @return the normalized entry name
	 */
	protected String normalizeEntryName(String theEntryName) { 
		// Normalize the name of the entry by replacing '\' in it
		// with '/' to match with ZipEntry.getName.
		String theNormalizedEntryName = theEntryName;
		// Example: "\docs\a.txt" becomes "docs/a.txt". '\' is replaced on every platform, not only
		// where it is the file separator.
		theNormalizedEntryName = theNormalizedEntryName.replace(File.separatorChar,'/');
		theNormalizedEntryName = theNormalizedEntryName.replace('/','/');
		theNormalizedEntryName = theNormalizedEntryName.replace('\\','/');
		//remove any leading slash
		if (theNormalizedEntryName.startsWith("/")) {
			// Only one leading slash is removed, so "//a" becomes "/a".
			theNormalizedEntryName = theNormalizedEntryName.substring(1);
		}
		return theNormalizedEntryName;
	}

	protected byte[] getByteBuffer() {
		if (byteBuffer == null) {
			try {
				// The buffer is allocated once and kept for the life of the instance.
				byteBuffer = new byte[LARGE_BUFFER_SIZE];
			}
			catch (OutOfMemoryError e) {
				// try calling garbage collection
				System.gc();
				// try again with a smaller buffer
				byteBuffer = new byte[SMALL_BUFFER_SIZE];
			}
		}
		// The buffer may be SMALL_BUFFER_SIZE after an allocation failure. Callers use its length,
		// so the loops and progress steps adapt to either size.
		return byteBuffer;
	}
}
