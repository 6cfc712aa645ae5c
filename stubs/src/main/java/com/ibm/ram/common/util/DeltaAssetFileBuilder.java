/*
 * Stand-in for the product's staging of the files of an asset being submitted
 * (com.ibm.ram.common.util.DeltaAssetFileBuilder): keeps the uploaded files and zip files in a staging folder and
 * knows which artifact of the manifest each file or zip entry holds.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.defaultprofile.Artifact;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The files added to an asset since the wizard started, by artifact path.
 */
public class DeltaAssetFileBuilder {

	private final ManifestBuilder builder;
	private final File stagingFolder;
	private final Map sources = new HashMap(); // "a/b/name" -> File, or Object[] {zip File, entry name}
	private final Map createdFiles = new HashMap(); // File -> "a/b/name" or (zip) folder path
	private int count;

	/**
	 * @param builder the builder of the manifest whose artifacts the files hold
	 * @param stagingFolder the folder that keeps the files
	 */
	public DeltaAssetFileBuilder(ManifestBuilder builder, File stagingFolder) {
		this.builder = builder;
		this.stagingFolder = stagingFolder;
		stagingFolder.mkdirs();
	}

	private static String key(String path, String name) {
		StringBuffer key = new StringBuffer();
		for (Iterator it = ManifestAccessor.splitPath(path).iterator(); it.hasNext();) {
			key.append(it.next()).append('/');
		}
		return key.append(name).toString();
	}

	private static String key(Artifact artifact) {
		return key(ManifestBuilder.getFolderPath(artifact), artifact.getName());
	}

	private synchronized File newFile(String name) {
		File folder = new File(stagingFolder, String.valueOf(++count));
		folder.mkdirs();
		return new File(folder, name);
	}

	/**
	 * @param path the folder path the zip file will be expanded into
	 * @return a new empty file in the staging folder for a zip file
	 */
	public File createZipFile(String path) {
		File file = newFile("upload.zip"); //$NON-NLS-1$
		createdFiles.put(file, path == null ? "/" : path); //$NON-NLS-1$
		return file;
	}

	/**
	 * @param path the folder path of the artifact
	 * @param name the artifact name
	 * @return a new empty file in the staging folder for the artifact
	 */
	public File createArtifactFile(String path, String name) {
		File file = newFile(name);
		createdFiles.put(file, key(path, name));
		return file;
	}

	/**
	 * Adds a zip file whose entries became artifacts: those added by the builder since the last zip file, the
	 * others under the folder the zip file was created for (the top by default).
	 * 
	 * @param zipFile the zip file
	 */
	public void addZipFileToDelta(File zipFile) {
		Map added = builder.takeAddedZipEntries();
		String base = createdFiles.containsKey(zipFile) ? (String) createdFiles.get(zipFile) : "/"; //$NON-NLS-1$
		try (ZipFile zip = new ZipFile(zipFile)) {
			for (Enumeration e = zip.entries(); e.hasMoreElements();) {
				ZipEntry entry = (ZipEntry) e.nextElement();
				if (!entry.isDirectory()) {
					Artifact artifact = (Artifact) added.get(entry.getName());
					sources.put(artifact != null ? key(artifact) : key(base, entry.getName()), new Object[] { zipFile, entry.getName() });
				}
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("Not a zip file: " + zipFile, e); //$NON-NLS-1$
		}
	}

	/**
	 * Adds a file that holds one artifact: the one it was created for, else the file the builder added last.
	 * 
	 * @param file the file
	 */
	public void addFileToDelta(File file) {
		String key = (String) createdFiles.get(file);
		if (key == null && builder.getLastAddedFile() != null) {
			key = key(builder.getLastAddedFile());
		}
		if (key != null) {
			sources.put(key, file);
		}
	}

	/**
	 * @param path the folder path of an artifact
	 * @param name its name
	 * @return its staged content, or null when none is staged
	 * @throws IOException when the staged file cannot be read
	 */
	public InputStream getArtifactStream(String path, String name) throws IOException {
		Object source = sources.get(key(path, name));
		if (source instanceof File) {
			return new FileInputStream((File) source);
		}
		if (source != null) {
			Object[] zipAndEntry = (Object[]) source;
			try (ZipFile zip = new ZipFile((File) zipAndEntry[0])) {
				return new ByteArrayInputStream(zip.getInputStream(zip.getEntry((String) zipAndEntry[1])).readAllBytes());
			}
		}
		return null;
	}

	/**
	 * @return the folder that keeps the files
	 */
	public File getStagingFolder() {
		return stagingFolder;
	}
}
