/*
 * Sets the default values of the core plugin's preferences when Eclipse runs this initializer. It
 * only sets defaults, so a value the user has stored takes precedence. Each default is written to
 * the same plugin preference store through a separate setDefault call.
 */
package com.ibm.ram.internal.rich.core;

import com.ibm.ram.rich.core.RichClientCorePlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Default preference values for core preferences 
 *
 */
public class RichClientCorePreferenceInitializer extends AbstractPreferenceInitializer {
				    	
	/**
	 * Preference key for the repository refresh delay
	 */
	public static final String REPOSITORY_REFRESH_DELAY_PREF_KEY = "REPOSITORY_REFRESH_DELAY_PREF_KEY"; //$NON-NLS-1$
	
	/**
	 * Default 4 hours in milliseconds
	 */
	public static final long REPOSITORY_REFRESH_DELAY_DEFAULT = 4*60*60*1000;
	
	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
	 */
	@Override
	public void initializeDefaultPreferences() {
	
		// Off by default.
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_USE_ALWAYS_ACCEPT_SOCKET_FACTORY", false); //$NON-NLS-1$
		// The default is a single comma-separated string of protocol names.
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_AUTO_ACCEPT_SSL_PROTOCOLS_LIST", "SSL, TLS, SSLv2, SSLv3, TLSv1"); //$NON-NLS-1$ //$NON-NLS-2$
		// The default web service timeout value is 60000.
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("WEB_SERVICE_TIMEOUT_KEY", 60000); //$NON-NLS-1$
		// 4*60*60*1000 = 14,400,000, stored through the long overload of setDefault.
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault(REPOSITORY_REFRESH_DELAY_PREF_KEY, REPOSITORY_REFRESH_DELAY_DEFAULT);
		
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_ASSET_SEARCH_MAXCOUNT_LIMIT", -1); //$NON-NLS-1$
		// Of the four search-scope keys, only the asset scope is on by default.
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_SEARCH_SCOPE_ARTIFACT", false); //$NON-NLS-1$
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_SEARCH_SCOPE_FORUMS", false); //$NON-NLS-1$
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_SEARCH_SCOPE_REMOTEASSETS", false); //$NON-NLS-1$
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_SEARCH_SCOPE_ASSET", true); //$NON-NLS-1$
		// The default limit for this list is 100.
		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault("PREF_KEY_MYINFORMATION_ASSETS_LIMIT", 100); //$NON-NLS-1$
		
	}
}
