/*
 * Configures Log4J for the plug-in from the bundled ram.log4j.xml resource, then optionally
 * overrides the level of the com.ibm.ram logger from a system property. Configuration runs through
 * a DOMConfigurator subclass that supplies CLIENT_LOG_ROOT, the plug-in's temporary folder, for
 * variable substitution in the XML. connectLoggers records the appender the configuration
 * attached, so it must run before disconnectLoggers can detach anything.
 */
package com.ibm.ram.internal.rich.logging;

import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.helpers.OptionConverter;
import org.apache.log4j.spi.LoggerRepository;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * An API for managing the logging for the UI plug-in.
 *
 * TODO: We need combined logging:
 *       * Log4J/SLF4J for regular log records
 *       * JUL/SLF4J for any particular JUL loggers
 *       * Special logging for Exceptions that may not be
 *       logged by other implementations.
 *
 * TODO: other properties to consider referencing log4j library, log directory, log mode.
 */
public class LogManager {

	/**
	 * connectLoggers reads this system property and parses it with Level.toLevel, which ignores
	 * case, so "warn" gives WARN and an unrecognized name gives DEBUG.
	 */
	public static final String LOG_LEVEL_PROPERTY_KEY = "com.ibm.ram.rich.log.level"; 

	public static final String LOG_NAMESPACE_PROPERTY_KEY = "com.ibm.ram.rich.log.namespace"; 

	/**
	 * This is created on the first getInstance call and reused after that.
	 */
	private static LogManager instance = null;

	/**
	 * This stays null until connectLoggers runs, and also when the configuration defines no
	 * appender named "eclipse"; disconnectLoggers then does nothing.
	 */
	private Log4JToEclipseAppender log4jEclipseAppender;  
	
	// ------------------------------------------------------------------------------------
	// Static - Class - Log4JDOMSubstitution
	// ------------------------------------------------------------------------------------
	
	protected static class SubstituteDOMConfigurator extends DOMConfigurator {
		
		/**
		 * These properties are a source of values for ${...} references in the configuration XML.
		 */
		private final Properties substitutionProperties;
		
		public SubstituteDOMConfigurator(Properties substitutionProperties) {
			this.substitutionProperties = substitutionProperties;
		}
		
		/**
		 * If a reference is malformed, such as an unclosed "${", a warning is logged and the raw
		 * value is kept, so configuration goes on instead of failing.
		 */
		protected String subst(String value) {
			try {
				return OptionConverter.substVars(value, substitutionProperties);
			} catch (IllegalArgumentException e) {
				LogLog.warn("Could not perform variable substitution.", e);
				return value;
			}
		}
		
	}
	
	private static class DefaultDOMConfigurator extends SubstituteDOMConfigurator {
		
		public DefaultDOMConfigurator() {
			super(createProperties());
		}
		
		private static Properties createProperties() {	
			Properties p = new Properties();
			// For example, a file attribute of ${CLIENT_LOG_ROOT}/client.log resolves to the
			// temporary folder's absolute path followed by "/client.log".
			p.setProperty("CLIENT_LOG_ROOT", RichClientCorePlugin.getTemporaryFolder().getAbsolutePath());
			return p;
		}
	}
	
	
	// ------------------------------------------------------------------------------------
	// Static - singleton access
	// ------------------------------------------------------------------------------------
	
	
	public static LogManager getInstance() {
		if (instance == null) {
			instance = new LogManager();
		}
		return instance;
	}

	// ------------------------------------------------------------------------------------
	// Object - construction
	// ------------------------------------------------------------------------------------

	public LogManager() {
		/* do nothing */
	}

	// ------------------------------------------------------------------------------------
	// Object - init
	// ------------------------------------------------------------------------------------

	public void connectLoggers() {

		// Configuration has to come first, because the reset inside it discards earlier appenders
		// and levels; the appender lookup and the level override below then apply to the fresh
		// setup.
		loadLog4jConfiguration();
		// The appender that ram.log4j.xml attaches to logger com.ibm.ram, so that disconnectLoggers removes it.
		log4jEclipseAppender = (Log4JToEclipseAppender) getLog4jLogger().getAppender("eclipse"); //$NON-NLS-1$
		// Only a non-blank property changes the level; otherwise the level set in the XML stays.
		Level log4JCustomLogLevel = determineLog4JCustomLogLevel();
		if (log4JCustomLogLevel != null) {
			getLog4jLogger().setLevel(log4JCustomLogLevel);
		}

	}


	/**
	 * We load the logging configuration from those that we hard-code in the
	 * resource file.
	 */
	private void loadLog4jConfiguration() {

		// The resource is looked up from the root of this class's loader. If it is absent, nothing
		// is reset and the existing Log4J setup stays as it is.
		URL configXMLURL = getClass().getResource("/ram.log4j.xml");

		try {
			if (configXMLURL != null) {
			    
			    ClassLoader currentContextLoader = Thread.currentThread().getContextClassLoader();
                try {
                    DefaultDOMConfigurator domConfigurator = new DefaultDOMConfigurator();
                    LoggerRepository repository = org.apache.log4j.LogManager.getLoggerRepository();
                    // The context class loader is switched to this bundle's loader for the
                    // duration of configuration, so that classes named in the XML which Log4J
                    // loads through the context loader resolve here. The finally block restores
                    // the caller's loader even if configuration throws.
                    Thread.currentThread().setContextClassLoader(this.getClass().getClassLoader());                
                    // The reset drops every existing appender and level in the repository before
                    // the XML is applied, so repeated calls do not stack appenders.
                    repository.resetConfiguration();
                    domConfigurator.doConfigure(configXMLURL, repository);
                } finally {
                    Thread.currentThread().setContextClassLoader(currentContextLoader);
                }
			}
		} catch (NullPointerException ex) {
			return;
		}
	}


	private Level determineLog4JCustomLogLevel() {

		Level level = null;
		String userCustomLogLevelString = System.getProperty(LOG_LEVEL_PROPERTY_KEY);

		if (!StringUtils.isBlank(userCustomLogLevelString)) {
			level = Level.toLevel(userCustomLogLevelString);
		}

		return level;
	}


	public void disconnectLoggers() {

		if (this.log4jEclipseAppender != null) {
			getLog4jLogger().removeAppender(this.log4jEclipseAppender);
		}

	}

	private Logger getLog4jLogger() {

		// Loggers whose names begin with "com.ibm.ram." inherit the appenders and level set on
		// this logger.
		return Logger.getLogger("com.ibm.ram");
	}

}
