/*
 * Stand-in for the repository server's custom user registry support
 * (com.ibm.ram.repository.security.CustomUserInformationManager): it loads the registry class
 * that the configuration names and copies what it holds onto users.
 */
package com.ibm.ram.repository.security;

import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.configuration.RAMConfigurationException;
import com.ibm.ram.repository.security.CustomUserInformationFactory.CustomUserInformation;

/**
 * Reads user information from the configured custom user registry.
 */
public class CustomUserInformationManager {

	/** Configuration key that turns the custom registry on */
	public static final String CUSTOM_USER_ON = "com.ibm.ram.custom.user.on"; //$NON-NLS-1$

	/** Configuration key of the registry class */
	public static final String CUSTOM_USER_CLASS = "com.ibm.ram.custom.user.info.class"; //$NON-NLS-1$

	private static String configErrorMessage;

	/**
	 * Checks the custom user registry settings again after they changed.
	 * 
	 * @throws RAMConfigurationException when the registry is switched on but its class cannot be used
	 */
	public static synchronized void customUserRegistryInfoChanged() throws RAMConfigurationException {
		ConfigurationManager config = ConfigurationManager.getInstance();
		configErrorMessage = null;
		if (config.getBooleanProperty(CUSTOM_USER_ON) && getFactory() == null) {
			configErrorMessage = "The class " + config.getProperty(CUSTOM_USER_CLASS) + " cannot be loaded as a custom user information factory"; //$NON-NLS-1$ //$NON-NLS-2$
			throw new RAMConfigurationException(configErrorMessage);
		}
	}

	/**
	 * @return why the custom user registry settings were last refused, or null
	 */
	public static String getConfigErrorMessage() {
		return configErrorMessage;
	}

	/**
	 * @return the custom user registry factory in force, or null when none is switched on or loadable
	 */
	public static CustomUserInformationFactory getCustomeUserFactory() {
		return getFactory();
	}

	private static CustomUserInformationFactory getFactory() {
		ConfigurationManager config = ConfigurationManager.getInstance();
		String className = config.getProperty(CUSTOM_USER_CLASS);
		if (!Boolean.valueOf(config.getProperty(CUSTOM_USER_ON)).booleanValue() || className == null) {
			return null;
		}
		try {
			Object factory = Class.forName(className.trim()).getDeclaredConstructor().newInstance();
			return factory instanceof CustomUserInformationFactory ? (CustomUserInformationFactory) factory : null;
		} catch (ReflectiveOperationException | LinkageError e) {
			return null;
		}
	}

	/**
	 * @return true when a custom registry is turned on and its class can be loaded
	 */
	public static boolean isValidCustomUserInformation() {
		return getFactory() != null;
	}

	/**
	 * @param uid a user id
	 * @return what the custom registry holds of the user, or null
	 */
	public static CustomUserInformation getUserInfoByUID(String uid) {
		CustomUserInformationFactory factory = getFactory();
		return factory == null ? null : factory.getUserInformation(uid);
	}

	/**
	 * @param remoteUserId the id under which the web container knows the user
	 * @return what the custom registry holds of the user, or null
	 */
	public static CustomUserInformation getUserInfoByRemoteUserID(String remoteUserId) {
		return getUserInfoByUID(remoteUserId);
	}

	/**
	 * Copies what the custom registry holds onto a user of the repository.
	 * 
	 * @param user the user
	 * @param info what the registry holds, or null
	 */
	public static void updateUser(IUser user, CustomUserInformation info) {
		if (info == null || !(user instanceof SecurityManager.User)) {
			return;
		}
		SecurityManager.User u = (SecurityManager.User) user;
		if (info.getDisplayName() != null) {
			u.setName(info.getDisplayName());
		}
		if (info.getEmail() != null) {
			u.setEmail(info.getEmail());
		}
		if (info.getPhone() != null) {
			u.setPhone(info.getPhone());
		}
	}
}
