/*
 * Stand-in for the repository server's configuration store
 * (com.ibm.ram.repository.configuration.ConfigurationManager). The properties live in one
 * settings file: the file that the system property "ram.settings" names, else
 * "ram.properties" in the working folder. The repository database is a stand-in kept in
 * memory, so no manual database step can be missing.
 */
package com.ibm.ram.repository.configuration;

import com.ibm.ram.repository.security.IUser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Keeps the repository's configuration properties in the settings file.
 */
public class ConfigurationManager {

	/** System property that names the settings file */
	public static final String SETTINGS_PROPERTY = "ram.settings"; //$NON-NLS-1$

	/** The repository version that this server runs */
	public static final String REPOSITORY_VERSION = "7.0.0"; //$NON-NLS-1$

	/** Key of the repository version stored with the configuration */
	public static final String VERSION_KEY = "ram.repositoryVersion"; //$NON-NLS-1$

	/** Keys of the folders that a configured repository must have */
	private static final String[] REQUIRED_FOLDERS = { "com.ibm.ram.local.folder", "com.ibm.ram.persist.folder" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static ConfigurationManager instance;

	private final File file;
	private final Properties properties = new Properties();

	private ConfigurationManager(File file) {
		this.file = file;
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read the settings file " + file, e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns the configuration of the settings file in force.
	 * 
	 * @return the configuration manager
	 */
	public static synchronized ConfigurationManager getInstance() {
		File settings = new File(System.getProperty(SETTINGS_PROPERTY, "ram.properties")); //$NON-NLS-1$
		if (instance == null || !instance.file.equals(settings)) {
			instance = new ConfigurationManager(settings);
		}
		return instance;
	}

	/**
	 * Returns a configuration property.
	 * 
	 * @param key the property key
	 * @return its value, or null when it is not set
	 */
	public synchronized String getProperty(String key) {
		return properties.getProperty(key);
	}

	/**
	 * Sets a configuration property and saves the settings file.
	 * 
	 * @param user the user who changes the configuration
	 * @param key the property key
	 * @param value the new value; null removes the property
	 */
	public synchronized void setProperty(IUser user, String key, String value) {
		if (value == null) {
			properties.remove(key);
		} else {
			properties.setProperty(key, value);
		}
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, "Repository configuration"); //$NON-NLS-1$
		} catch (IOException e) {
			throw new IllegalStateException("Cannot write the settings file " + file, e); //$NON-NLS-1$
		}
	}

	/**
	 * Tells whether a manual database step is missing.
	 * 
	 * @param recheck whether to check again rather than use what is known
	 * @return 0 when the database is ready; the database is this stand-in's memory
	 */
	public long isRAMDBManuallyConfiguredCorrectly(boolean recheck) {
		return 0L;
	}

	/**
	 * Tells whether the stored repository data is of this server's version.
	 * 
	 * @return true when no other version is recorded in the configuration
	 */
	public boolean isRAMAtCorrectVersion() {
		String version = getProperty(VERSION_KEY);
		return version == null || REPOSITORY_VERSION.equals(version);
	}

	/**
	 * Tells whether the repository is configured: its local and persistence folders are set
	 * and exist.
	 * 
	 * @return true when the repository can run
	 */
	public boolean isRAMConfiguredCorrectly() {
		for (int i = 0; i < REQUIRED_FOLDERS.length; i++) {
			String folder = getProperty(REQUIRED_FOLDERS[i]);
			if (folder == null || !new File(folder).isDirectory()) {
				return false;
			}
		}
		return true;
	}
}
