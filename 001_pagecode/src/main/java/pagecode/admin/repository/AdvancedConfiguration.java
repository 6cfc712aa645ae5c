/*
 * Backs an administration page that reads repository settings from the configuration manager, lets
 * the page edit them, and writes them back on save. Many getters load their value lazily into a
 * field that stays null until first read or set, and doSaveConfiguration writes only the fields
 * that are non-null, so settings the page never touched keep their stored value. Custom
 * policy-governor class names are edited in a session-scoped list and copied into the
 * configuration only when every listed class can be instantiated during save. Logging levels for
 * three packages are packed into one colon-separated property. A shared cache entry records when a
 * saved change needs a server restart, and the constructor reports that on later page loads.
 */
package pagecode.admin.repository;

import com.ibm.ram.cache.Cache;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.extension.PolicyGovernor;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.configuration.RAMConfigurationException;
import com.ibm.ram.repository.core.ImportExportManager;
import com.ibm.ram.repository.core.RepositorySessionHandler;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import pagecode.PageCodeBase;

/**
 * The configuration bean for all configuration options having to do with the
 * backend of the application: indexing (beans), logging.
 * 
 */
public class AdvancedConfiguration extends PageCodeBase {

	/**
	 * Class logger, used for save and export errors and for the warnings in the static
	 * initializer.
	 */
	private static Logger logger = Logger.getLogger(AdvancedConfiguration.class);

	// Frequently used packages with logging levels we care about
	private static final String RAM_PACKAGE = "com.ibm.ram";
	/**
	 * These package names are only returned by plain getters; levels are saved and shown only for
	 * the ram, fsearch and pagecode packages.
	 */
	private static final String REPOSITORY_PACKAGE = "com.ibm.ram.repository";
	private static final String FSEARCH_PACKAGE = "com.ibm.fsearch";
	private static final String PAGECODE_PACKAGE = "pagecode";
	private static final String WEB_PACKAGE = "com.ibm.ram.repository.web";
	private static final String PROBLEMS_PACKAGE = "com.ibm.ram.problems";
	private static final String WSRR_PACKAGE = "com.ibm.ram.wsrr";
	private static final String DEFECTS_PACKAGE = "com.ibm.ram.defects";

	/**
	 * Null until isStellentOn reads "com.ibm.ram.stellent.status" or setStellentOn runs.
	 * doSaveConfiguration skips it while null, and getStellentStatus unboxes it, so that getter
	 * needs a value first.
	 */
	private Boolean stellentStatus;

	// Stored in minutes or milliseconds based on the context
	private String stellentTimeout;

	// Logging. The ramLoggingLevel and all other logging fields are used to
	// keep track of whatever the user selected. setLogLevels frequently pulls
	// the logging levels that were actually used around the app
	private List debugLevels;

	private String ramLoggingLevel;
	private String fsearchLoggingLevel;
	private String pagecodeLoggingLevel;

	// These timers are all stored without any prepended characters like "m" or
	// "h"
	private String assetIndexSchedule;
	private String artifactIndexSchedule;
	private String subscriptionIndexSchedule;

	/**
	 * Same lazy pattern as stellentStatus, for "com.ibm.ram.job.server.status"; null means
	 * untouched and is not saved.
	 */
	private Boolean jobServerStatus;
	
	/**
	 * Same lazy pattern, for "com.ibm.ram.external.server.production.keys"; null means untouched
	 * and is not saved.
	 */
	private Boolean externalServerProductionKeysEnabled;
	
	/**
	 * Null until getCQServerEnabled loads it. Unlike the other flags, save writes it every time
	 * through that getter, which fills it first if needed.
	 */
	private Boolean fCQServerEnabled;
	
	/**
	 * Pending governor class names, null until getCustomValidators fills it from the session or
	 * the configuration. The add and delete actions replace the array rather than changing it in
	 * place, then put the new array into the session.
	 */
	private String[] fCustomValidators;
	/**
	 * Class name entered on the add form; read by doAddCustomValidator, which instantiates it and
	 * appends it to the list.
	 */
	private String fNewCustomValidatorClass;
	/**
	 * Kept as a string; the setter only accepts values that parse to a positive integer, and it is
	 * null until loaded or set.
	 */
	private String searchCacheSize;

	/**
	 * One-letter keys that begin each schedule property. validateProperty expects 1
	 * colon-separated token for s, m and h, 2 for d, and 3 for w.
	 */
	public static final String SECONDS_KEY = "s";
	public static final String MINUTES_KEY = "m";
	public static final String HOURS_KEY = "h";
	public static final String DAILY_KEY = "d";
	public static final String WEEKLY_KEY = "w";

	// Values for indexing timers (seconds, min, hours, days, weeks)
	private SelectItem[] timeValues = { new SelectItem(SECONDS_KEY, WebMessages
			.getString("admin_repository_configuration_bean_3")), // seconds
			new SelectItem(MINUTES_KEY, WebMessages
					.getString("admin_repository_configuration_bean_4")), // minutes
			new SelectItem(HOURS_KEY, WebMessages
					.getString("admin_repository_configuration_bean_5")), // hours
			new SelectItem(DAILY_KEY, WebMessages
					.getString("admin_repository_configuration_bean_6")), // daily
			new SelectItem(WEEKLY_KEY, WebMessages
					.getString("admin_repository_configuration_bean_7")) // weekly
	};

	/**
	 * Interval key chosen in each time menu; at save it is put in front of the matching schedule
	 * value to rebuild the stored property.
	 */
	private String assetBuilderMenu;
	private String artifactBuilderMenu;
	private String subscriptionBuilderMenu;

	/**
	 * Name of a cache map kept in the repository session handler's cache, so every bean instance
	 * sees the same restart flag.
	 */
	private static final String ADVANCED_CONFIG_CACHE_MAP_NAME = "com.ibm.ram.AdvancedConfiguration";
	/**
	 * Entry key for the restart flag; it stays valid until markRestartStale invalidates it.
	 */
	private static final String ADVANCED_CONFIG_RESTART_KEY = "restart";

	/**
	 * Sentinel menu values. DEFAULT_LEVEL means no level is stored, and the package is left out of
	 * the saved property. INHERITED_LEVEL is saved as the text "null".
	 */
	private static final String DEFAULT_LEVEL = "<default>";
	private static final String INHERITED_LEVEL = "<inherited>";

	// The levels that were actually set in the repository configuration that
	// we use to populate the UI.
	// The Map is keyed by package name (e.g. com.ibm.fsearch) and maps to a
	// logging level (e.g. DEBUG)
	private Map setLogLevels;

	static {
		// Add a cache map and cache value used to determine if a server restart
		// is necessary for any stored admin settings to take affect.

		Cache cache = RepositorySessionHandler.getRepositorySessionHandler().getCache();
		// Runs once when the class loads; it reuses a map that is already registered under the
		// name instead of replacing it.
		Cache.CacheMap acMap = cache.getCachedMap(ADVANCED_CONFIG_CACHE_MAP_NAME);
		if (acMap == null) {

			// No map is registered yet, so a new one is made and registered under the shared name.
			acMap = cache.createMap();

			try {
				// If the name is already taken when this runs, the exception is only logged and
				// the map created above is still used for the add below.
				cache.setCachedMap(ADVANCED_CONFIG_CACHE_MAP_NAME, acMap, true);
			} catch (Cache.CachedMapAlreadyExistsException e) {
				logger.warn("Shouldn't occur.", e);
			}
		}

		try {
			// Seeds the restart entry. Readers only ask whether the entry is invalid, so the
			// stored TRUE value itself is never checked here.
			acMap.add(ADVANCED_CONFIG_RESTART_KEY, Boolean.TRUE, null);
		} catch (Cache.KeyAlreadyExistsException e) {
			logger.warn("Shouldn't occur.", e);
		}
	}

	/**
	 * Each new bean checks the shared restart entry; once a save has invalidated it, every later
	 * construction adds the warning.
	 */
	public AdvancedConfiguration() {

		// Determine whether the cache is stale so we can warn the user.
		if (RepositorySessionHandler.getRepositorySessionHandler().getCache()
				.getCachedMap(ADVANCED_CONFIG_CACHE_MAP_NAME).getCacheEntry(
						ADVANCED_CONFIG_RESTART_KEY).isInvalid()) {

			// Server restart required.
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_WARN,
					WebMessages.getString("admin_repository_advanced_configuration_bean_6"), //$NON-NLS-1$ 
					WebMessages.getString("admin_repository_advanced_configuration_bean_6")); //$NON-NLS-1$
			// A null client id makes this a global message rather than one tied to a form field.
			facesContext.addMessage(null, msg);
		}
	}

	/**
	 * The property is stored in milliseconds, but the field caches minutes. An absent property
	 * becomes 25200000, and 25200000 / 60000 = 420. An unparseable property also falls back to
	 * 420.
	 */
	public String getStellentTimeoutMinutes() {
		if (stellentTimeout == null) {
			// Convert the timeout to minutes from milliseconds
			stellentTimeout = ConfigurationManager.getInstance().getProperty(
					"com.ibm.ram.stellent.timeout");
			if (stellentTimeout == null)
				stellentTimeout = String.valueOf(25200000);
			try {
				// Integer division truncates: for example, 90000 ms gives 1 minute.
				stellentTimeout = String.valueOf(Integer.parseInt(stellentTimeout) / 60000);
			} catch (NumberFormatException e) {
				stellentTimeout = String.valueOf(420);
			}
		}
		return stellentTimeout;
	}

	/**
	 * Goes through the minutes getter, so the value is loaded if needed, then multiplies back. For
	 * example, 420 becomes 25200000, the form that save writes.
	 */
	public String getStellentTimeoutMilliseconds() {
		// Convert the timeout to milliseconds
		return String.valueOf(Integer.parseInt(getStellentTimeoutMinutes()) * 60000);
	}

	/**
	 * Only strings that parse to an integer above zero replace the value. "0", "-5", "abc" and
	 * null (parseInt throws NumberFormatException on null) all leave the earlier value in place,
	 * without any message.
	 */
	public void setStellentTimeoutMinutes(String timeoutMinutes) {
		try {
			if (Integer.parseInt(timeoutMinutes) > 0) {
				stellentTimeout = timeoutMinutes;
			}
			// FALL THROUGH - input validation
		} catch (NumberFormatException e) {
			// FALL THROUGH - input validation
		}
	}

	/**
	 * No default is applied, so this returns null when the property is absent, and save then skips
	 * it.
	 */
	public String getSearchCacheSize() {
		if (searchCacheSize == null) {

			searchCacheSize = ConfigurationManager.getInstance().getProperty("com.ibm.ram.search.cache.size");
		}
		return searchCacheSize;
	}

	/**
	 * Same rule as the timeout setter: only positive integers are kept, and anything else is
	 * silently ignored.
	 */
	public void setSearchCacheSize(String searchCacheSize) {
		try {
			if (Integer.parseInt(searchCacheSize) > 0) {
				this.searchCacheSize = searchCacheSize;
			}
			// FALL THROUGH - input validation
		} catch (NumberFormatException e) {
			// FALL THROUGH - input validation
		}
	}

	/**
	 * The property holds the interval key followed by the value. substring(1) drops the key: "h2"
	 * gives "2", and "d10:30" gives "10:30". The key is read separately by getAssetBuilderMenu. An
	 * absent property acts as "m1" and gives "1".
	 */
	public String getAssetIndexSchedule() {
		if (assetIndexSchedule == null) {

			assetIndexSchedule = ConfigurationManager.getInstance().getProperty(
					"com.ibm.ram.quartz.assetindexbuilder.time");

			if (assetIndexSchedule == null)
				assetIndexSchedule = "m1";
			// Removing the first character here must match determineInterval, which keeps only
			// that character, so that save can join the two halves back together.
			assetIndexSchedule = assetIndexSchedule.substring(1);
		}
		return assetIndexSchedule;
	}

	/**
	 * The value is not checked here; validateProperty checks it at save, after the menu key is put
	 * in front.
	 */
	public void setAssetIndexSchedule(String time) {
		assetIndexSchedule = time;
	}

	/**
	 * Same split as getAssetIndexSchedule, for "com.ibm.ram.quartz.artifactindexbuilder.time".
	 */
	public String getArtifactIndexSchedule() {
		if (artifactIndexSchedule == null) {

			// If the property is absent, "m1" is used below, which gives "1" and the minutes key.
			artifactIndexSchedule = ConfigurationManager.getInstance().getProperty(
					"com.ibm.ram.quartz.artifactindexbuilder.time");

			if (artifactIndexSchedule == null)
				artifactIndexSchedule = "m1";
			artifactIndexSchedule = artifactIndexSchedule.substring(1);
		}
		return artifactIndexSchedule;
	}

	public void setArtifactIndexSchedule(String time) {
		artifactIndexSchedule = time;
	}

	/**
	 * Same split as getAssetIndexSchedule, for "com.ibm.ram.quartz.immediate.subscription.time".
	 */
	public String getSubscriptionIndexSchedule() {
		if (subscriptionIndexSchedule == null) {

			subscriptionIndexSchedule = ConfigurationManager.getInstance().getProperty(
					"com.ibm.ram.quartz.immediate.subscription.time");

			if (subscriptionIndexSchedule == null)
				subscriptionIndexSchedule = "m1";
			subscriptionIndexSchedule = subscriptionIndexSchedule.substring(1);
		}
		return subscriptionIndexSchedule;
	}

	public void setSubscriptionIndexSchedule(String time) {
		subscriptionIndexSchedule = time;
	}

	/**
	 * Loads the flag once; later calls and setStellentOn work on the cached field.
	 */
	public boolean isStellentOn() {
		if (stellentStatus == null) {
			stellentStatus = ConfigurationManager.getInstance().getBooleanProperty(
					"com.ibm.ram.stellent.status");
		}
		return stellentStatus;
	}

	/**
	 * Changes only the bean; nothing reaches the configuration until doSaveConfiguration.
	 */
	public void setStellentOn(boolean processArtifactContent) {
		stellentStatus = processArtifactContent;
	}

	/*
	 * Stellent Getters/Setters
	 */
	public boolean getStellentStatus() {
		// Unboxes the field; save calls this only after its own null check.
		return stellentStatus;
	}

	/*
	 * External Job Server Getters/Setters
	 */
	public boolean getJobServerStatus() {
		// Unboxes the field; save calls this only after checking that jobServerStatus is non-null.
		return jobServerStatus;
	}

	public boolean isJobServerOn() {
		if (jobServerStatus == null) {
			jobServerStatus = ConfigurationManager.getInstance().getBooleanProperty(
					"com.ibm.ram.job.server.status");
		}
		return jobServerStatus;
	}

	/**
	 * Changes only the bean until save writes it.
	 */
	public void setJobServerOn(boolean useJobServer) {
		jobServerStatus = useJobServer;
	}
	
	/*
	 * External Server getters/setters
	 */
	public boolean getExternalServerProductionKeysEnabled(){
		// Unboxes the field; save calls this only after its own null check.
		return externalServerProductionKeysEnabled;
	}
	
	/**
	 * True while the session holds an unsaved governor list. A successful save removes the key,
	 * which turns this off.
	 */
	public boolean isCustomValidatorListCached() {
		return getSessionScope().containsKey("com.ibm.ram.external.policy.governors");
	}
	
	/**
	 * Builds a list holding a single info message that the page shows while the list is cached.
	 */
	public List getCustomValidatorCachedMessage() {
		List ret = new ArrayList();
		String message = WebMessages.getString("help_admin_repository_custom_validators_cached_info"); //$NON-NLS-1$	
		FacesMessage newMessage = new FacesMessage();
		newMessage.setSeverity(FacesMessage.SEVERITY_INFO);
		newMessage.setSummary(message);
		ret.add(newMessage);
		return ret;
	}
	
	/**
	 * Lookup order is the field, then the session, then the configuration. A stored "a.B;c.D"
	 * splits into two names, and an absent or empty property gives an empty array, so callers
	 * never get null from this path.
	 */
	public String[] getCustomValidators(){
		if (fCustomValidators == null) {
			//For a newly login user, since the custom validator is only stored in session, read it from the configuration
			fCustomValidators = (String[])getSessionScope().get("com.ibm.ram.external.policy.governors");
			if (fCustomValidators == null) {
				String validators =  ConfigurationManager.getInstance().getProperty("com.ibm.ram.external.policy.governors");
				if(validators != null && !validators.equals(""))
					fCustomValidators = validators.split(";");
				else
					fCustomValidators = new String[0];
			}
		}
		return fCustomValidators;
	}
	
	public void setCustomValidators(String[] customValidators) {
		fCustomValidators = customValidators;
	}

	public String getNewCustomValidatorClass() {
		return fNewCustomValidatorClass;
	}
	
	public void setNewCustomValidatorClass(String newCustomValidatorClass) {
		fNewCustomValidatorClass = newCustomValidatorClass;
	}	
	
	/**
	 * Loads the named class and creates it with its no-argument constructor, then checks that the
	 * instance is a PolicyGovernor. On a wrong type, InstantiationException,
	 * IllegalAccessException or ClassNotFoundException, an error is attached to the add field and
	 * the list is left unchanged. The empty outcome string comes back in every case.
	 */
	public String doAddCustomValidator(){
		boolean validtorsLoadOK = true;
		try {
			Object validator = Class.forName(getNewCustomValidatorClass()).newInstance();
			if (!(validator instanceof PolicyGovernor)) {
				FacesMessage msg = new FacesMessage();
				msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
				msg.setDetail("Governor does not extend com.ibm.ram.extension.PolicyGovernor");
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
				validtorsLoadOK = false;
				logger.error(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
			}
		} catch (InstantiationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
			msg.setDetail(e.getLocalizedMessage());
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
			validtorsLoadOK = false;
			logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
		} catch (IllegalAccessException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
			msg.setDetail(e.getLocalizedMessage());
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
			validtorsLoadOK = false;
			logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
		} catch (ClassNotFoundException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
			msg.setDetail("Governor does not extend com.ibm.ram.extension.PolicyGovernor");
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
			validtorsLoadOK = false;
			logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
		}
		if(validtorsLoadOK){
			String[] tmp = getCustomValidators();
			// Copies into an array one slot longer: for example, [A] plus B gives [A, B]. The
			// result then replaces the session copy.
			fCustomValidators = new String[tmp.length + 1];
			System.arraycopy(tmp, 0, fCustomValidators, 0, tmp.length);
			fCustomValidators[tmp.length] = getNewCustomValidatorClass();
			//store custom validator list into session
			getSessionScope().put("com.ibm.ram.external.policy.governors", fCustomValidators);
		}
		return "";
	}
	
	/**
	 * Clears only the pending list. Saving afterwards writes an empty string to the configuration,
	 * because an empty list joins to "" and passes the load check.
	 */
	public String doDeleteCustomValidators(){
		fCustomValidators = new String[0];
		getSessionScope().put("com.ibm.ram.external.policy.governors", fCustomValidators);
		return "";
	}
	
	/**
	 * Removes the entry named by the "removeClass" request parameter and shifts later entries down
	 * one slot. The new array is one shorter, so only the first matching entry is removed.
	 */
	public String doDeleteCustomValidator(){
		String[] tmp = getCustomValidators();
		// requestParam is inherited from PageCodeBase; the page sends the class name to remove
		// under "removeClass".
		String validatorToDelete = (String)this.requestParam.get("removeClass");
		// The early return is needed because the copy below assumes exactly one skipped slot. With
		// no match, copying every entry into the shorter array would run past its end. A missing
		// parameter also returns here, unless the list itself contains null.
		if (!java.util.Arrays.asList(tmp).contains(validatorToDelete)) {
			return "";
		}
		fCustomValidators = new String[tmp.length - 1];
		boolean found = false;
		// Trace [A, B, C] removing B: at i=0, A goes to slot 0; at i=1, B sets found; at i=2, C
		// goes to slot 1. The result is [A, C].
		for(int i = 0; i < tmp.length; i++){
			if(!found && tmp[i].equals(validatorToDelete)){
				found = true;
			}else{
				if(found){
					fCustomValidators[i - 1] = tmp[i];
				}else{
					fCustomValidators[i] = tmp[i];
				}
			}
		}
		getSessionScope().put("com.ibm.ram.external.policy.governors", fCustomValidators);
		return "";
	}
	
	/**
	 * Loads the flag once from the configuration; setExternalServerProductionKeysEnabled overrides
	 * it until save.
	 */
	public boolean isExternalServerProductionKeysEnabled(){
		if (externalServerProductionKeysEnabled == null) {
			externalServerProductionKeysEnabled = ConfigurationManager.getInstance().getBooleanProperty(
					"com.ibm.ram.external.server.production.keys");
		}
		return externalServerProductionKeysEnabled;
	}
	
	public void setExternalServerProductionKeysEnabled(boolean enableProductionKeys){
		externalServerProductionKeysEnabled = enableProductionKeys;
	}
	
	/**
	 * Item values are Level.toString() names such as "DEBUG", the same form getSetLogLevel
	 * returns, so a stored level preselects its menu entry. The order matters:
	 * getDisplayNameForLevel reads labels by index 1 to 7.
	 */
	public List getDebugLevels() {
		if (debugLevels == null) {
			debugLevels = new ArrayList(9);
			debugLevels.add(new SelectItem(DEFAULT_LEVEL, DEFAULT_LEVEL));
			debugLevels.add(new SelectItem(Level.OFF.toString(), WebMessages.getString("admin_repository_advanced_off")));
			debugLevels.add(new SelectItem(Level.DEBUG.toString(), WebMessages.getString("admin_repository_advanced_debug")));
			debugLevels.add(new SelectItem(Level.INFO.toString(), WebMessages.getString("admin_repository_advanced_info")));
			debugLevels.add(new SelectItem(Level.WARN.toString(), WebMessages.getString("admin_repository_advanced_warn")));
			debugLevels.add(new SelectItem(Level.ERROR.toString(), WebMessages.getString("admin_repository_advanced_error")));
			debugLevels.add(new SelectItem(Level.FATAL.toString(), WebMessages.getString("admin_repository_advanced_fatal")));
			debugLevels.add(new SelectItem(Level.ALL.toString(), WebMessages.getString("admin_repository_advanced_all")));
			debugLevels.add(new SelectItem(INHERITED_LEVEL, "<inherited from parent logger>"));
		}
		return debugLevels;
	}

	/**
	 * Converts the effective level of a Logger object into the display values
	 * defined in debugLevels.
	 */
	private String getDisplayNameForLevel(Level level) {
		// Each case picks a label by its position in getDebugLevels; if entries are added or
		// reordered there, these indexes must change too. Any level not listed here, and null,
		// gives "".
		if (level != null) {
			switch (level.toInt()) {
			case Level.OFF_INT:
				return ((SelectItem) getDebugLevels().get(1)).getLabel();
			case Level.ALL_INT:
				return ((SelectItem) getDebugLevels().get(7)).getLabel();
			case Level.DEBUG_INT:
				return ((SelectItem) getDebugLevels().get(2)).getLabel();
			case Level.INFO_INT:
				return ((SelectItem) getDebugLevels().get(3)).getLabel();
			case Level.WARN_INT:
				return ((SelectItem) getDebugLevels().get(4)).getLabel();
			case Level.ERROR_INT:
				return ((SelectItem) getDebugLevels().get(5)).getLabel();
			case Level.FATAL_INT:
				return ((SelectItem) getDebugLevels().get(6)).getLabel();
			default:
				return "";
			}
		} else {
			return "";
		}
	}

	/**
	 * Shows the live effective level rather than the saved choice. For example, "com.ibm.ram
	 * (Level=<label>)" may differ from the menu selection until the server restarts.
	 */
	public String getRamPackageName() {
		return MessageFormat.format("{0} (Level={1})", new Object[] { RAM_PACKAGE, getDisplayNameForLevel(getCurrentLogLevel(RAM_PACKAGE)) });
	}

	/**
	 * Plain names; no level is looked up for these packages.
	 */
	public String getRepositoryPackageName() {
		return REPOSITORY_PACKAGE;
	}

	public String getFsearchPackageName() {
		return MessageFormat.format("{0} (Level={1})", new Object[] { FSEARCH_PACKAGE,
				getDisplayNameForLevel(getCurrentLogLevel(FSEARCH_PACKAGE)) });
	}

	public String getPagecodePackageName() {
		return MessageFormat.format("{0} (Level={1})", new Object[] { PAGECODE_PACKAGE, getDisplayNameForLevel(getCurrentLogLevel(PAGECODE_PACKAGE)) });
	}

	public String getWebPackageName() {
		return WEB_PACKAGE;
	}

	public String getProblemsPackageName() {
		return PROBLEMS_PACKAGE;
	}

	public String getWsrrPackageName() {
		return WSRR_PACKAGE;
	}

	public String getDefectsPackageName() {
		return DEFECTS_PACKAGE;
	}

	/**
	 * Starts from the stored level for the package and, once the setter runs, holds the user's
	 * menu choice; save reads it from here.
	 */
	public String getRamLoggingLevel() {
		if (ramLoggingLevel == null) {
			ramLoggingLevel = getSetLogLevel(RAM_PACKAGE);
		}
		return ramLoggingLevel;
	}

	public void setRamLoggingLevel(String level) {
		ramLoggingLevel = level;
	}

	public String getFsearchLoggingLevel() {
		if (fsearchLoggingLevel == null) {
			fsearchLoggingLevel = getSetLogLevel(FSEARCH_PACKAGE);
		}
		return fsearchLoggingLevel;
	}

	public void setFsearchLoggingLevel(String level) {
		fsearchLoggingLevel = level;
	}

	public String getPagecodeLoggingLevel() {
		if (pagecodeLoggingLevel == null) {
			pagecodeLoggingLevel = getSetLogLevel(PAGECODE_PACKAGE);
		}
		return pagecodeLoggingLevel;
	}

	public void setPagecodeLoggingLevel(String level) {
		pagecodeLoggingLevel = level;
	}

	/**
	 * getEffectiveLevel walks up the log4j logger hierarchy to the first ancestor that has a
	 * level, so a package with no level of its own reports its parent's.
	 */
	private Level getCurrentLogLevel(String pack) {
		Level logLevel = null;
		Logger logger = Logger.getLogger(pack);

		if (logger != null) {
			logLevel = logger.getEffectiveLevel();
		} else {

			// If we can't get the package level, then just turn debugging off
			logLevel = Level.OFF;
		}

		return logLevel;
	}

	/**
	 * Gets a human-readable logging level for a specified package. The level
	 * returned will be one of the following options:
	 * 
	 * <ul>
	 * <li><code>&lt;default&gt;</code>, which indicates that no level was
	 * stored for the package</li>
	 * <li><code>&lt;inherited&gt;</code>, which indicates that the level
	 * was not explicitly specified, but it inherits its level from a parent
	 * package.</li>
	 * <li>one of <code>Level.toString()</code>, which indicates that an
	 * explicit logging level was set</li>
	 * </ul>
	 */
	private String getSetLogLevel(String pack) {
		// Parses the stored property once and keeps the result until save clears it. Entries come
		// in package:level pairs: "com.ibm.ram:DEBUG:pagecode:null" gives com.ibm.ram→DEBUG and
		// pagecode→<inherited>. A level name log4j does not recognise makes toLevel return the
		// null default, so that package is dropped and reports <default>.
		if (setLogLevels == null) {

			setLogLevels = new HashMap(3);
			String logLevels = ConfigurationManager.getInstance().getProperty("com.ibm.ram.logs");

			if (!Utilities.isEmptyString(logLevels)) {
				String[] levels = logLevels.split(":");
				String packName;
				for (int i = 0; i < levels.length; i += 2) {
					packName = levels[i];
					if (!"null".equals(levels[i + 1])) {
						Level level = Level.toLevel(levels[i + 1], null);
						if (level != null) {
							setLogLevels.put(packName, level.toString());
						}
					} else {
						setLogLevels.put(packName, INHERITED_LEVEL);
					}
				}
			}
		}

		String level = (String) setLogLevels.get(pack);
		// Packages not named in the property report <default>, which save treats as "leave out".
		return (level != null) ? level : DEFAULT_LEVEL;
	}

	/**
	 * Sets the zip content type and the attachment header before taking the output stream, then
	 * streams the full model as the current user. The finally block flushes and marks the JSF
	 * response complete, even when export throws, so no page is rendered after the download.
	 * Failures are logged and queued as a global error message.
	 */
	public void doExportModel() {

		String fileName = "rammodel.zip";

		try {
			HttpServletResponse response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
			response.setContentType("application/zip");
			response.setHeader("Content-Disposition", new StringBuffer().append("attachment; filename=\"").append(fileName).append("\"").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$	

			ServletOutputStream sos = response.getOutputStream();

			try {
				ImportExportManager manager = new ImportExportManager(this.getRAMUser());

				manager.exportFullRAMModel(sos);
			} finally {
				sos.flush();

				// trigger the save to go to the browser
				getFacesContext().responseComplete();
			}

		} catch (Exception e) {
			logger.error("Error attempting to export the repository model.", e);

			getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, e.getLocalizedMessage(), null));
		}
	}

	/**
	 * Action handler for resetting all caches.
	 */
	public String doResetCaches() {
		// Invalidates the repository-wide cache from the session handler; the returned empty
		// outcome string is the same as the other actions return.
		RepositorySessionHandler.getRepositorySessionHandler().getCache().invalidateCache();

		return "";
	}

	/**
	 * Each setting is saved in its own try block, so a failed write adds a message and clears
	 * successful while the rest are still attempted. Fields that are still null were never loaded
	 * or set, and are skipped. Returning null keeps JSF on the same view.
	 */
	public String doSaveConfiguration() {
		boolean successful = true;
		boolean requiresRestart = false;

		try {
			if (jobServerStatus != null) {
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.job.server.status",
						getJobServerStatus());
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_0")); //$NON-NLS-1$ 
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_0"), e); //$NON-NLS-1$
		}

		try {
			if (stellentStatus != null) {
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.stellent.status",
						getStellentStatus());
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_7")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_7"), e); //$NON-NLS-1$
		}

		try {
			if (stellentTimeout != null) {
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.stellent.timeout",
						getStellentTimeoutMilliseconds());
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_1")); //$NON-NLS-1$ 
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_1"), e); //$NON-NLS-1$
		}

		// Prepare and write out the properties for the indexing times
		try {
			if (assetIndexSchedule != null) {
				// Rebuilds the stored form, for example menu "h" and schedule "2" give "h2".
				// validateProperty throws RAMConfigurationException on a bad format, which the
				// same catch handles, so an invalid schedule shows its error and is not written. A
				// null menu becomes "null" and is rejected as an unknown key.
				String prop = new StringBuffer(String.valueOf(getAssetBuilderMenu())).append(getAssetIndexSchedule()).toString();
				validateProperty(prop);
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.quartz.assetindexbuilder.time", prop);
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_3")); //$NON-NLS-1$ 
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_3"), e); //$NON-NLS-1$
		}

		try {

			if (artifactIndexSchedule != null) {
				// Same rebuild-then-validate step as the asset schedule; a rejected value is not
				// written.
				String prop = new StringBuffer(String.valueOf(getArtifactBuilderMenu())).append(getArtifactIndexSchedule()).toString();
				validateProperty(prop);
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.quartz.artifactindexbuilder.time", prop);
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_4")); //$NON-NLS-1$ 
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_4"), e); //$NON-NLS-1$
		}

		try {
			if (subscriptionIndexSchedule != null) {
				// Same rebuild-then-validate step as the asset schedule, for the subscription
				// timer.
				String prop = new StringBuffer(String.valueOf(getSubscriptionBuilderMenu())).append(getSubscriptionIndexSchedule()).toString();
				validateProperty(prop);
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.quartz.immediate.subscription.time", prop);
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_5")); //$NON-NLS-1$ 
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_5"), e); //$NON-NLS-1$
		}
		
		
		try {
			if (externalServerProductionKeysEnabled != null) {
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.external.server.production.keys",
						getExternalServerProductionKeysEnabled());
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages
					.getString("admin_repository_advanced_configuration_bean_8")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_10"), e); //$NON-NLS-1$
		}
		
		try
		{
			if (searchCacheSize != null)
			{

				// The getter returns the cached field here, because the null check above means it
				// is already loaded or set.
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.search.cache.size", getSearchCacheSize());
			}
		}
		catch (RAMConfigurationException e)
		{
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_9")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_9"), e); //$NON-NLS-1$
		}

		try {
			// Written on every save. If the page never set it, the getter loads the stored value
			// first, so it is rewritten unchanged.
			ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.cq.server.enabled",
					getCQServerEnabled().booleanValue());
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_130")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_configuration_bean_130"), e); //$NON-NLS-1$
		}

		try {

			// Builds the property in the format getSetLogLevel parses. For example, ram DEBUG,
			// fsearch <default> and pagecode <inherited> give "com.ibm.ram:DEBUG:pagecode:null".
			StringBuffer sbuf = new StringBuffer(100);
			String level = getRamLoggingLevel();

			if (!DEFAULT_LEVEL.equals(level)) {
				sbuf.append(RAM_PACKAGE);
				sbuf.append(':');

				if (!INHERITED_LEVEL.equals(level)) {
					sbuf.append(level);
				} else {
					sbuf.append("null");
				}
			} else {
				// A restart is flagged only when a package is set back to <default> while a level
				// was stored for it. getSetLogLevel still reflects the stored property here,
				// because setLogLevels is cleared only after the write below.
				requiresRestart |= !DEFAULT_LEVEL.equals(getSetLogLevel(RAM_PACKAGE));
			}

			level = getFsearchLoggingLevel();
			if (!DEFAULT_LEVEL.equals(level)) {

				// The colon goes in only when an earlier pair was written, so the string never
				// starts with a separator.
				if (sbuf.length() > 0) {
					sbuf.append(':');
				}

				sbuf.append(FSEARCH_PACKAGE);
				sbuf.append(':');

				if (!INHERITED_LEVEL.equals(level)) {
					sbuf.append(level);
				} else {
					sbuf.append("null");
				}
			} else {
				requiresRestart |= !DEFAULT_LEVEL.equals(getSetLogLevel(FSEARCH_PACKAGE));
			}

			level = getPagecodeLoggingLevel();
			if (!DEFAULT_LEVEL.equals(level)) {

				if (sbuf.length() > 0) {
					sbuf.append(':');
				}

				sbuf.append(PAGECODE_PACKAGE);
				sbuf.append(':');

				if (!INHERITED_LEVEL.equals(level)) {
					sbuf.append(level);
				} else {
					sbuf.append("null");
				}
			} else {
				requiresRestart |= !DEFAULT_LEVEL.equals(getSetLogLevel(PAGECODE_PACKAGE));
			}

			// Written even when empty, which removes every stored level. The parsed cache is then
			// cleared so the next read parses the new value.
			ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.logs", sbuf.toString());

			// reset the logging levels
			setLogLevels = null;
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_advanced_configuration_bean_9")); //$NON-NLS-1$ 
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_advanced_configuration_bean_9"), e); //$NON-NLS-1$
		}
		
		try {
			// Joins the names with ";", the separator getCustomValidators splits on: [A, B] gives
			// "A;B".
			String[] classes = getCustomValidators();
			StringBuffer result = new StringBuffer();
			for(int i = 0; i < classes.length; i++){
				result.append(classes[i]);
				if(i != classes.length - 1){
					result.append(";");
				}
			}
			boolean validtorsLoadOK = true;
			// Every class is tried, and each failure gets its own message. Any failure keeps the
			// list in the session and leaves the configuration unchanged.
			for(int i = 0; i < classes.length; i++){
				try {
					Class.forName(classes[i]).newInstance();
				} catch (InstantiationException e) {
					FacesMessage msg = new FacesMessage();
					msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
					msg.setDetail(e.getLocalizedMessage());
					msg.setSeverity(FacesMessage.SEVERITY_ERROR);
					facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
					successful = false;
					validtorsLoadOK = false;
					logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
				} catch (IllegalAccessException e) {
					FacesMessage msg = new FacesMessage();
					msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
					msg.setDetail(e.getLocalizedMessage());
					msg.setSeverity(FacesMessage.SEVERITY_ERROR);
					facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
					successful = false;
					validtorsLoadOK = false;
					logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
				} catch (ClassNotFoundException e) {
					FacesMessage msg = new FacesMessage();
					msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
					msg.setDetail("Validator does not extend com.ibm.ram.extension.AssetValidator");
					msg.setSeverity(FacesMessage.SEVERITY_ERROR);
					facesContext.addMessage("configurationForm:addValidatorClass", msg); //$NON-NLS-1$
					successful = false;
					validtorsLoadOK = false;
					logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
				}
			}
			// On success, the session copy is removed so that later beans read the list from the
			// configuration.
			if(validtorsLoadOK){
				//remove custom validator list from session since it is now stored in the configuration.
				getSessionScope().remove("com.ibm.ram.external.policy.governors");
				ConfigurationManager.getInstance().setProperty(this.getRAMUser(), "com.ibm.ram.external.policy.governors", result.toString());			
			}
		} catch (RAMConfigurationException e) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_134")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_configuration_bean_134"), e); //$NON-NLS-1$
		}
		
		// Invalidates the shared restart entry even if another setting failed, so every later bean
		// construction shows the restart warning.
		if (requiresRestart) {
			markRestartStale();
		}

		// The immediate restart warning appears only when every save succeeded.
		if (successful && requiresRestart) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_WARN,
					WebMessages.getString("admin_repository_advanced_configuration_bean_2"), WebMessages //$NON-NLS-1$
							.getString("admin_repository_advanced_configuration_bean_2")); //$NON-NLS-1$
			facesContext.addMessage(null, msg);
		}

		return null;
	}

	/**
	 * The property must be non-empty; its first character is the interval key. A missing property
	 * gives the minutes key, matching the "m1" default of the schedule getters.
	 */
	private String determineInterval(String prop) {
		// For example, "h2" gives "h" and "d10:30" gives "d"; the result must be one of the keys
		// in timeValues for save to pass validation.
		return prop == null ? MINUTES_KEY : prop.substring(0, 1);
	}

	/**
	 * Called as the page renders; assertConfigure decides whether the current user may configure,
	 * and null is returned either way.
	 */
	public String checkRender() {
		// Ensure that the user has configuration UI capability
		ConfigurationManager.getInstance().assertConfigure(this.getRAMUser());

		return null;
	}

	/**
	 * One options array shared by all three schedule menus.
	 */
	public SelectItem[] getTimeValues() {
		return timeValues;
	}

	/**
	 * Taken from the first character of the stored property; an absent property gives the minutes
	 * key.
	 */
	public String getAssetBuilderMenu() {
		if (assetBuilderMenu == null)
			assetBuilderMenu = determineInterval(ConfigurationManager.getInstance()
					.getProperty("com.ibm.ram.quartz.assetindexbuilder.time"));

		return assetBuilderMenu;
	}

	public void setAssetBuilderMenu(String menu) {
		assetBuilderMenu = menu;
	}

	public String getArtifactBuilderMenu() {
		if (artifactBuilderMenu == null)
			artifactBuilderMenu = determineInterval(ConfigurationManager.getInstance().getProperty(
					"com.ibm.ram.quartz.artifactindexbuilder.time"));

		return artifactBuilderMenu;
	}

	public void setArtifactBuilderMenu(String menu) {
		artifactBuilderMenu = menu;
	}

	public String getSubscriptionBuilderMenu() {
		if (subscriptionBuilderMenu == null)
			subscriptionBuilderMenu = determineInterval(ConfigurationManager.getInstance().getProperty(
					"com.ibm.ram.quartz.immediate.subscription.time"));

		return subscriptionBuilderMenu;
	}

	public void setSubscriptionBuilderMenu(String menu) {
		subscriptionBuilderMenu = menu;
	}

	/**
	 * Verifies the property schedule is configured properly.
	 */
	private void validateProperty(String prop) throws RAMConfigurationException {
		// Tokenize with a colon
		StringTokenizer tokens = new StringTokenizer(prop, ":");

		// Tokens are counted on the whole property, key included: "s30" has 1, "d10:30" has 2 and
		// "w1:10:30" has 3. StringTokenizer skips empty tokens, so "d10::30" still counts 2, but
		// verifyNumber then rejects its empty part. Any other first character fails with message
		// 82.
		if (prop.startsWith(SECONDS_KEY)) {
			if (tokens.countTokens() != 1) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_77"));
			}
			verifyNumber(prop, "admin_repository_configuration_bean_77");
		} else if (prop.startsWith(MINUTES_KEY)) {
			if (tokens.countTokens() != 1) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_78"));
			}
			verifyNumber(prop, "admin_repository_configuration_bean_78");
		} else if (prop.startsWith(HOURS_KEY)) {
			if (tokens.countTokens() != 1) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_79"));
			}
			verifyNumber(prop, "admin_repository_configuration_bean_79");
		} else if (prop.startsWith(DAILY_KEY)) {
			if (tokens.countTokens() != 2) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_80"));
			}
			verifyNumber(prop, "admin_repository_configuration_bean_80");
		} else if (prop.startsWith(WEEKLY_KEY)) {
			if (tokens.countTokens() != 3) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_81"));
			}
			verifyNumber(prop, "admin_repository_configuration_bean_81");
		} else {
			throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_82"));
		}
	}
	
	/**
	 * Loads the flag once; save passes its boolean value to the configuration every time.
	 */
	public Boolean getCQServerEnabled() {

		if (fCQServerEnabled == null) {
			fCQServerEnabled = ConfigurationManager.getInstance().getBooleanProperty(
					"com.ibm.ram.cq.server.enabled");
		}

		return fCQServerEnabled;
	}

	public void setCQServerEnabled(Boolean serverEnabled) {
		fCQServerEnabled = serverEnabled;
	}

	/**
	 * Removes the key, splits the rest on ":", and parses each part from index i onward. Negative
	 * numbers and parse failures both raise the same message. Weekly values start at index 3, so
	 * when the split gives three entries, none of them is parsed.
	 */
	private void verifyNumber(String prop, String errorMessage) throws RAMConfigurationException {
		try {
			int i = 0;
			if (prop.startsWith(WEEKLY_KEY)) {
				i = 3; // weekly timers skip the number check
			}

			prop = prop.substring(1); // strip away the prefix

			String[] tokens = prop.split(":");

			for (; i < tokens.length; i++) {
				// For example, "d10:30" becomes ["10", "30"], and both parse. "d10:" splits to
				// ["10"] and passes, while "d10::30" gives an empty middle part that fails to
				// parse.
				int num = Integer.parseInt(tokens[i]); // cause the test

				// Make sure the value is not negative
				if (num < 0) {
					throw new RAMConfigurationException(WebMessages.getString(errorMessage));
				}
			}
		} catch (NumberFormatException e) {
			throw new RAMConfigurationException(WebMessages.getString(errorMessage));
		}
	}

	/**
	 * Marks that the application needs to be restarted before changes to the
	 * logging level will be reflected.
	 */
	private void markRestartStale() {
		// The constructor tests this same entry with isInvalid to decide whether to show the
		// restart warning.
		RepositorySessionHandler.getRepositorySessionHandler().getCache()
				.getCachedMap(ADVANCED_CONFIG_CACHE_MAP_NAME).getCacheEntry(ADVANCED_CONFIG_RESTART_KEY).invalidateValue();
	}

	/**
	 * Builds a list holding a single warning message for the page to display.
	 */
	public List getStatementMessage() {
		List l = new ArrayList();
		String message = WebMessages.getString("message_advanced_settings"); //$NON-NLS-1$	
		l.add(new FacesMessage(FacesMessage.SEVERITY_WARN, message, message));

		return l;
	}

	public String getExternalServerLogLocation() {
		String javaHome = System.getProperty("java.home").replaceAll("\\\\", "/");
		javaHome = javaHome.substring(0, javaHome.lastIndexOf("/"));
		return new StringBuffer("file://").append((javaHome.substring(0,javaHome.lastIndexOf("/")))).append("/ramDebug.log").toString();
	}
}
