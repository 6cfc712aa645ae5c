/*
 * Stand-in for the repository server's plug-in interface of custom user registries
 * (com.ibm.ram.repository.security.CustomUserInformationFactory).
 */
package com.ibm.ram.repository.security;

/**
 * A custom user registry, named by the configuration property "com.ibm.ram.custom.user.info.class".
 */
public interface CustomUserInformationFactory {

	/**
	 * Looks a user up in the custom registry.
	 * 
	 * @param uid the user id
	 * @return what the registry holds of the user, or null
	 */
	CustomUserInformation getUserInformation(String uid);

	/**
	 * What a custom registry holds of a user; a null field is not managed by the registry.
	 */
	/**
	 * @return the settings that the factory reads from the configuration, or null when it has none
	 */
	FactoryConfigurationDetail[] getFactoryConfiguration();

	/**
	 * One setting of a custom user registry factory.
	 */
	public interface FactoryConfigurationDetail {

		/**
		 * @return the configuration key of the setting
		 */
		String getKey();

		/**
		 * @return the value used while none is stored
		 */
		String getDefaultValue();
	}

	public interface CustomUserInformation {

		/**
		 * @return the display name, or null
		 */
		String getDisplayName();

		/**
		 * @return the phone number, or null
		 */
		String getPhone();

		/**
		 * @return the e-mail address, or null
		 */
		String getEmail();
	}
}
