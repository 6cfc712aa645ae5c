/*
 * Builds RAM1AccessHTTPClient instances for repository connections and keeps an in-memory password
 * cache, keyed by web services path and login ID, that every caller shares. When the class loads,
 * a static initializer copies SSL preferences from the plugin into RAMClientUtilities, so those
 * settings are fixed from the first use of this class. For a RepositoryConnection, the client
 * factory may ask the static connectionCallback for a password and caches any non-empty answer. It
 * then takes the password from the connection, or from the cache when the connection has none, and
 * builds the client. The cache map and the callback are both static.
 */
package com.ibm.ram.internal.rich.core.access;

import com.ibm.ram.internal.client.RAMClientUtilities;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Utility class for accessing the RAM access web services. 
 */
public class RAM1AccessUtils {
	
	
    
	/**
	 * Shared log4j logger, used only for warnings when a connection URL cannot be parsed or a
	 * status refresh fails.
	 */
	private static final Logger logger = Logger.getLogger(RAM1AccessUtils.class.getName());
  
    /**
     * Pref key for accepting ssl certificate if using specific ssl protocols.
     */
    public static final String PREF_KEY_AUTO_ACCEPT_SSL_PROTOCOLS_LIST = "PREF_KEY_AUTO_ACCEPT_SSL_PROTOCOLS_LIST"; //$NON-NLS-1$
    /**
     * Pref Key for using custom auto approve socket factory to accept all ssl certificates without popup
     */
    public static final String PREF_KEY_USE_ALWAYS_ACCEPT_SOCKET_FACTORY = "PREF_KEY_USE_ALWAYS_ACCEPT_SOCKET_FACTORY"; //$NON-NLS-1$
    /**
     * The default value for the use alwaysAccept socket factory is true
     */
    public static final boolean USE_ALWAYS_ACCEPT_SOCKET_FACTORY_DEFAULT_VALUE = true;
	/**
	 * Web service timeout key
	 */
	public static final String WEB_SERVICE_TIMEOUT_KEY = "WEB_SERVICE_TIMEOUT_KEY"; //$NON-NLS-1$

    static {
    	// The plugin instance can be null outside a running platform. The preference reads are
    	// guarded so the class still loads, and the protocol list in RAMClientUtilities then keeps
    	// whatever value it already had.
    	if (RichClientCorePlugin.getDefault() != null) {
    		RichClientCorePlugin.getDefault().getPluginPreferences().setDefault(RAM1AccessUtils.PREF_KEY_AUTO_ACCEPT_SSL_PROTOCOLS_LIST, "SSL, TLS, SSLv2, SSLv3, TLSv1"); //$NON-NLS-1$
    		// The default is registered before the read, so an unset preference yields the
    		// built-in protocol list.
    		RAMClientUtilities.AUTO_ACCES_SSL_PROTOCOLS_LIST = RichClientCorePlugin.getDefault().getPluginPreferences().getString(PREF_KEY_AUTO_ACCEPT_SSL_PROTOCOLS_LIST);    	
    	}

    	// auto approve is allowed when the plugin is unavailable or the preference is set
    	RAMClientUtilities.IS_SSL_AUTO_APPROVE_ALLOWED = RichClientCorePlugin.getDefault() == null || (RichClientCorePlugin.getDefault() != null && RichClientCorePlugin.getDefault().getPluginPreferences().getBoolean(PREF_KEY_USE_ALWAYS_ACCEPT_SOCKET_FACTORY));

    }

	/**
	 * Creates a new instance of the RAM1AccessHTTPClient class
	 * @param ramLocation - The web services base URL.
	 * @param userName - The user name to be used for basic authentication
	 * @param password - The password to be used for basic authentication
	 * @return the resulting RAM1AccessHTTPClient instance 
	 */
	public static RAM1AccessHTTPClient createRAM1AccessClient(URL ramLocation, String userName, String password) {
		return new RAM1AccessHTTPClient(ramLocation, userName, password);
	}
	
	/**
	 * Creates a new instance of the RAM1AccessHTTPClient class
	 * @param webServicesClientURL - The web services base URL.
	 * @return the resulting RAM1AccessHTTPClient instance
	 */
	public static RAM1AccessHTTPClient createRAM1AccessClient(URL webServicesClientURL) {
		// Used for anonymous access: no credentials are passed to the client.
		return new RAM1AccessHTTPClient(webServicesClientURL);
	}
	
	/**
	 * Creates a client given a repository connection
	 * @param connection - The repository connection to connect to to create the client
	 * @return the resulting RAM1AccessHTTPClient instance pointing to repository given
	 */
	public static RAM1AccessHTTPClient createRAM1AccessClient(RepositoryConnection connection) {
		// Stays null, and null is returned, when the connection is null or its URL cannot be
		// parsed, so callers must check for null.
		RAM1AccessHTTPClient client = null;
		if(connection != null){
			 try {
				// Anonymous connections skip all password handling and get a client built from the
				// URL alone.
				if (connection.isAnonymousLogin()) {
					client = createRAM1AccessClient(new URL(connection.getUrl()));
				} else {
					// The prompt runs before the password is read so that a password just entered
					// through the callback lands in the cache and is found by the cache lookup
					// below.
					if (shouldAskForPassword(connection)) {
						askForPassword(connection);
					}
					String password = connection.getUser().getPassword();
					// The cache is consulted only when the connection needs one and holds no
					// non-blank password of its own, so a password stored on the connection always
					// wins.
					if (connection.isCachePasswordNeeded()&& StringUtils.isBlank(password)) {
						password = getCachedPassword(connection.getUrl(), connection.getUser().getLoginID());
					}
					// A missing password is sent as an empty string, so the client is always built
					// with non-null credentials.
					if (password == null) {
						password = ""; //$NON-NLS-1$						
					}
					client = createRAM1AccessClient(new URL(connection.getUrl()),connection.getUser().getLoginID(),password);
				}
				// Any current status other than 0 or 20000 triggers a synchronous refresh of this
				// one connection after the client is built. The client is returned whether or not
				// the refresh succeeds.
				if(connection.getCurrentStatus() != 0 && connection.getCurrentStatus() != 20000){
					try {
						//refresh the connection status
						RefreshRepositoryConnectionJob.safeRefreshConnections(new RepositoryConnection[]{connection}, new NullProgressMonitor());
						
					} catch (IOException e) {
						// A refresh failure is logged and swallowed, so the caller still receives
						// the client.
						logger.warn("Unable to refresh connection",e);  //$NON-NLS-1$
					}
				}
			} catch (MalformedURLException e) {
				// On a malformed URL no client is created, the warning includes the URL text, and
				// the method returns null.
				logger
						.warn(
								"Unable to create URL from server path: " + connection.getUrl(), e); //$NON-NLS-1$
			}
		}
		return client;
	}

	/**
	 * Keys are the web services path and login ID joined by a colon; for example, path "svc" and
	 * login "u1" give "svc:u1". Values are password strings, held only in memory for as long as
	 * the class is loaded.
	 */
	private static HashMap urlUsernameToPasswordMap = new HashMap();
	/**
	 * Returns a previously cached password for the given url and username
	 * @param webservicesPath the webservices path 
	 * @param loginID the login username
	 * @return the cached password for the given connection or null if none exists
	 */
	
	public static String getCachedPassword(String webservicesPath, String loginID) {
		// Returns null when nothing is cached for the pair. The cast holds because
		// setCachedPassword only ever stores strings.
		return (String) urlUsernameToPasswordMap.get(webservicesPath + ":" + loginID); //$NON-NLS-1$
	}
	
	/** 
	 * Sets the cached password for a the given url and username
	 * @param webServicesPathLocation - The url for which to set the password
	 * @param loginID - The username for which to set the password
	 * @param cachePassword - The password to cache for the given url and username
	 */
	
	public static void setCachedPassword(String webServicesPathLocation, String loginID, String cachePassword) {
		// A null password clears the entry instead of storing null, so a later getCachedPassword
		// returns null either way.
		if (cachePassword != null) {
			urlUsernameToPasswordMap.put(webServicesPathLocation + ":" + loginID, cachePassword); //$NON-NLS-1$
		} else {
			urlUsernameToPasswordMap.remove(webServicesPathLocation + ":" + loginID); //$NON-NLS-1$
		}
	}
	
	/**
	 * Determines if we should ask for a password for a given connection
	 * @param connection - the connection for which to determine if to ask for password
	 * @return - whether we should prompt user to enter their password for the connection or not
	 */
	public static boolean shouldAskForPassword(RepositoryConnection connection){
		// Starts false, so a null connection, one without a user, or one that needs no cache never
		// prompts.
		boolean shouldAsk = false;
		if (connection != null) {			
			if (connection.isCachePasswordNeeded()&& connection.getUser() != null && StringUtils.isBlank(connection.getUser().getPassword())) {				
				String cachedPassword = RAM1AccessUtils.getCachedPassword(connection.getUrl(), connection.getUser().getLoginID());	
				// Asks only when neither the connection nor the cache holds a usable password; an
				// empty cached string counts as missing.
				if (cachedPassword == null || cachedPassword.length() < 1) {
					shouldAsk = true;
				}
			}
		}
		return shouldAsk;
	}
	
	/**
	 * helper method to ask user for password and cache it
	 * @param connection The RepositoryConnection to ask for user password
	 */
	public static void askForPassword(RepositoryConnection connection){
		// With no callback registered nothing happens, and the caller goes on with whatever
		// password it can find.
		if(RAM1AccessUtils.connectionCallback != null){
			String newPassword = RAM1AccessUtils.connectionCallback.getConnectionPassword(connection);
			// A null or empty answer leaves the cache untouched, so a password cached earlier is
			// not cleared by an empty answer.
			if(newPassword != null && newPassword.length() > 0){
				setCachedPassword(connection.getUrl(), connection.getUser().getLoginID(),newPassword);						
			}
			
		}
	}
		
	/**
	 * Interface for obtaining a password for a connection
	 */
	public interface RepositoryConnectionCallback {
		
		/**
		 * Obtains and returns a Password for a connection
		 * @param connection the connection for which to obtain password
		 * @return the password obtained
		 */
		public String getConnectionPassword(RepositoryConnection connection);
	}	
	
	/**
	 * The {@link RepositoryConnectionCallback} used to obtain connection passwords, or null if none is set.
	 */
	public static RepositoryConnectionCallback connectionCallback = null;

}
