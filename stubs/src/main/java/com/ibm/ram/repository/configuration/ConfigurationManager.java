/*
 * Stand-in for the repository server's configuration store
 * (com.ibm.ram.repository.configuration.ConfigurationManager). The properties live in one
 * settings file: the file that the system property "ram.settings" names, else
 * "ram.properties" in the working folder. The repository database is a stand-in kept in
 * memory, so no manual database step can be missing.
 */
package com.ibm.ram.repository.configuration;

import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;
import com.ibm.ram.repository.security.SecurityManager;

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

	/** Values of the keys that a repository reads before anyone has set them */
	private static final Properties DEFAULTS = new Properties();

	static {
		String[][] defaults = { { "com.ibm.ram.quartz.metricindexbuilder.time", "d1:00" }, //$NON-NLS-1$ //$NON-NLS-2$
				{ "com.ibm.ram.quartz.subscription.time", "d0:00" }, { "com.ibm.ram.quartz.userinfo.time", "d3:00" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				{ "com.ibm.ram.quartz.reviewnotification.time", "d4:00" }, { "com.ibm.ram.quartz.assetindexbuilder.time", "m1" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				{ "com.ibm.ram.quartz.artifactindexbuilder.time", "m5" }, { "com.ibm.ram.quartz.immediate.subscription.time", "m1" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				{ "com.ibm.ram.cq.jre.style", "0" }, { "com.ibm.ram.remote.process.init.port", "9100" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				{ "com.ibm.ram.persist.type", "FILESYSTEM" }, { "com.ibm.ram.stellent.timeout", "25200000" } }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		for (int i = 0; i < defaults.length; i++) {
			DEFAULTS.setProperty(defaults[i][0], defaults[i][1]);
		}
	}

	/** Keys whose values must be whole numbers */
	private static final String[] NUMBER_KEYS = { "com.ibm.ram.remote.process.init.port", "com.ibm.ram.cq.jre.style", //$NON-NLS-1$ //$NON-NLS-2$
			"com.ibm.ram.search.cache.size", "com.ibm.ram.stellent.timeout" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static ConfigurationManager instance;

	private final File file;
	private final Properties properties = new Properties(DEFAULTS);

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
	 * Sets a configuration property and saves the settings file. A folder key's folder is made
	 * when it does not exist yet.
	 * 
	 * @param user the user who changes the configuration
	 * @param key the property key
	 * @param value the new value; null removes the property
	 * @throws RAMConfigurationException when the folder cannot be made, a number key's value is no whole
	 *         number, or the file cannot be written
	 */
	public synchronized void setProperty(IUser user, String key, String value) throws RAMConfigurationException {
		if (value != null && java.util.Arrays.asList(REQUIRED_FOLDERS).contains(key)) {
			File folder = new File(value);
			if (!folder.isDirectory() && !folder.mkdirs()) {
				throw new RAMConfigurationException("Cannot make the folder " + value); //$NON-NLS-1$
			}
		}
		if (value != null && java.util.Arrays.asList(NUMBER_KEYS).contains(key) && !value.trim().matches("-?\\d+")) { //$NON-NLS-1$
			throw new RAMConfigurationException(key + " must be a whole number: " + value); //$NON-NLS-1$
		}
		String old = properties.getProperty(key);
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
			if (old == null) {
				properties.remove(key);
			} else {
				properties.setProperty(key, old);
			}
			throw new RAMConfigurationException("Cannot write the settings file " + file + ": " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Sets a true/false configuration property.
	 * 
	 * @param user the user who changes the configuration
	 * @param key the property key
	 * @param value the new value
	 * @throws RAMConfigurationException when the file cannot be written
	 */
	public void setProperty(IUser user, String key, boolean value) throws RAMConfigurationException {
		setProperty(user, key, String.valueOf(value));
	}

	/**
	 * @param key the property key
	 * @return true when the property is "true" (any case)
	 */
	public boolean getBooleanProperty(String key) {
		return Boolean.valueOf(getProperty(key)).booleanValue();
	}

	/**
	 * Checks that a user may configure the repository: an administrator of the console community.
	 * 
	 * @param user the signed-in user
	 * @throws RAMEntitlementException when the user may not
	 */
	public void assertConfigure(IUser user) {
		if (user == null || !user.isEntitled(SecurityManager.getManager().getConsoleGroup(), Entitlement.ADMIN_LITERAL)) {
			throw new RAMEntitlementException("Only a repository administrator may configure the repository"); //$NON-NLS-1$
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
