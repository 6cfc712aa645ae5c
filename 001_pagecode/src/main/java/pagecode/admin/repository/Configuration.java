/*
 * Backs the repository administration configuration page as a JSF managed bean. Each getter loads
 * its value from the ConfigurationManager singleton the first time it finds its field null, and
 * the page writes edited values back through the setters. doSaveConfiguration then pushes every
 * value to the configuration store, each in its own try block, and adds a FacesMessage for each
 * failure. Each of the four scheduled jobs keeps one stored string such as "m15", "h2", "d13:30"
 * or "wsun:13:30"; getters split it into choice, menu, interval, day and time fields, and the save
 * step joins and validates them again. The bean also lists problem-tracking repository connections
 * as selectable rows and deletes them, edits the settings declared by the custom user-information
 * factory, and checks whether four search indexes can be refreshed.
 */
package pagecode.admin.repository;

import com.ibm.faces.component.UIRequest;
import com.ibm.ram.common.util.SessionHandler;
import com.ibm.ram.defaultprofile.util.Utilities;
import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.configuration.RAMConfigurationException;
import com.ibm.ram.repository.fsearch.util.ValidObjects;
import com.ibm.ram.repository.jobs.server.db.DBConnectionAccess;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.CustomUserInformationFactory;
import com.ibm.ram.repository.security.CustomUserInformationFactory.FactoryConfigurationDetail;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.storage.StorageAccess;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.jsf.RAMPhaseListener;
import com.ibm.ram.repository.wsrr.WSRRRepositoryConfigs;
import com.ibm.ram.scm.clearcase.ClearcaseManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import pagecode.PageCodeBase;

/**
 * Relies on members it inherits and does not define: getRAMUser, the facesContext field,
 * getFacesContext, redirectToPage, getContextRequestQuery, getServerPath and getServerRequestPath.
 * Cached fields live as long as the bean instance, so a value loaded once is not read again until
 * its field is set back to null.
 */
public class Configuration extends PageCodeBase {

	private static Logger logger = Logger.getLogger(Configuration.class);
	/**
	 * The standard JNDI environment key naming the initial context factory class.
	 * getSuggestedWebServicesPath reads its value and looks for the TOMCAT or WAS package prefix
	 * in it to pick the path suffix.
	 */
	public static final String NAMING_FACTORY_KEY = "java.naming.factory.initial";
	public static final String TOMCAT = "org.apache";
	public static final String WAS = "com.ibm";
    
    /**
     * The four keys are the first character of a stored schedule. "m" and "h" are followed by a
     * count ("m15"), "d" by hours:minutes ("d13:30") and "w" by day:hours:minutes ("wsun:13:30").
     * DAILY_KEY is also the every-day entry of the day menu, which is how doSaveConfiguration
     * tells a daily schedule from a weekly one.
     */
    public static final String MINUTES_KEY = "m";
	public static final String HOURS_KEY = "h";
	public static final String DAILY_KEY = "d";
	public static final String WEEKLY_KEY = "w";
	
	/**
	 * super() and then the field initializers run before this body, so daysMap already exists
	 * here. The day keys put into it are the menu values offered by getDaysOfWeekValues and
	 * returned by getDay, so both must use the same lowercase names. fCQJREStyle is set to -1 so
	 * that getCQJREStyle reads the stored style on first use. DEFAULT_PATTERN and DEFAULT_LABEL
	 * are final, so they can only be set here.
	 */
	public Configuration() {
		super();
		daysMap.put(DAILY_KEY, 		WebMessages.getString("option_every_day"));
		daysMap.put("sun", 	WebMessages.getString("day_sunday"));
		daysMap.put("mon", 	WebMessages.getString("day_monday"));
		daysMap.put("tue", 	WebMessages.getString("day_tuesday"));
		daysMap.put("wed", 	WebMessages.getString("day_wednesday"));
		daysMap.put("thu", 	WebMessages.getString("day_thursday"));
		daysMap.put("fri", 	WebMessages.getString("day_friday"));
		daysMap.put("sat", 	WebMessages.getString("day_saturday"));
        fCQJREStyle = -1;
        DEFAULT_PATTERN = WebMessages.getString("label_value_params");
        DEFAULT_LABEL = WebMessages.getString("label_default");
	}
	
    /**
     * Pairs one setting declared by the custom user-information factory with the value the page
     * edits. As an inner class its instances belong to a Configuration bean; getClassConfiguration
     * creates one per declared setting.
     */
    public class UserClassConfigurationUI {
        FactoryConfigurationDetail configInfo;
        String value;
        public UserClassConfigurationUI (FactoryConfigurationDetail info){
            configInfo = info;
            // A stored property wins; the factory default is used only when the key has nothing
            // stored. doUpdateCustomUserClassConfiguration later stores whatever value the page
            // leaves here.
            value = ConfigurationManager.getInstance().getProperty(info.getKey());
            if (value == null)
                value = configInfo.getDefaultValue();
        }
        public FactoryConfigurationDetail getConfigInfo() {
            return configInfo;
        }
        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }
    }
    
	/**
	 * Options for the interval unit menu, keyed by MINUTES_KEY and HOURS_KEY so the chosen value
	 * can be put straight in front of the count when a schedule is saved. The labels are resolved
	 * once, when the bean is built.
	 */
	private SelectItem[] timeValues =  {new SelectItem(MINUTES_KEY, WebMessages.getString("admin_repository_configuration_bean_4")),
			   						new SelectItem(HOURS_KEY, WebMessages.getString("admin_repository_configuration_bean_5"))};
	/**
	 * Maps each day-menu key to its localized label; it is filled in the constructor and read only
	 * by getDaysOfWeekValues.
	 */
	private Map daysMap 		= new HashMap();
	private SelectItem[] hourValues;
	private SelectItem[] dayValues;

	/**
	 * The stored paths may end in '/'; their getters remove a trailing '/' so each can be compared
	 * with its suggested path for the default checkboxes.
	 */
	private String currentServerPath;
	private String suggestedServerPath;
	private String mailServer;				// com.ibm.ram.mail.server.smtp
	private String administratorEmailAddress;
	private String emailReturnAddress;		// com.ibm.ram.mail.return.email
	private String emailReturnName;			// com.ibm.ram.mail.return.name
	private String ramLocalFolder;
	private String ramPersistFolder;
	private String webServicesPath;
	private String suggestedWebServicesPath;
	private String docPath;
	private String suggestedDocPath;
	private String abdPath;
	private String suggestedAbdPath;
	
    /**
     * Held as a Boolean so that null can mean the stored flag has not been read yet.
     */
    private Boolean ramCustomUserSet;
    private String ramCustomUserInfoClass;
    /**
     * Rows for the custom user-information settings; set back to null after an update so the next
     * render rebuilds them from storage.
     */
    private UserClassConfigurationUI[] classConfiguration;
    private String ramCustomAdminUserID;
    
	/**
	 * Each scheduled job has five linked fields. The choice is "0" for a repeating minute or hour
	 * interval and "1" for a daily or weekly time of day; menu and interval hold the unit and
	 * count of the first kind, day and time hold those of the second.
	 */
	private String metricIntervalChoice;
	private String subscriptionIntervalChoice;
	private String userInfoIntervalChoice;
	private String reviewNotificationIntervalChoice;
	
	/**
	 * Day is DAILY_KEY or a lowercase weekday key such as "tue".
	 */
	private String metricIntDay;
	private String subscriptionIntDay;
	private String userInfoIntDay;
	private String reviewNotificationIntDay;
	
	/**
	 * Time is hours:minutes, for example "13:30"; interval schedules load as "00:00".
	 */
	private String metricIntTime;
	private String subscriptionIntTime;
	private String userInfoIntTime;
	private String reviewNotificationIntTime;
	
	/**
	 * Interval is the count after the unit key, for example "15" from "m15"; it is empty for daily
	 * or weekly schedules.
	 */
	private String metricIndexInterval;
	private String subscriptionInterval;
	private String userInfoInterval;
	private String reviewNotificationInterval;
	
	/**
	 * Menu is HOURS_KEY for hourly schedules and MINUTES_KEY for all others, matching the values
	 * of timeValues.
	 */
	private String metricIndexMenu;
	private String subscriptionMenu;
	private String userInfoMenu;
	private String reviewNotificationMenu;
	
	/**
	 * Holds one of the values offered by getPersistTypes, or the stored persist type when the page
	 * has not set it.
	 */
	private String selectedPersistType;
	private List persistTypes;
	
    /**
     * Table rows built once from the stored connection configs; the selection flags the page sets
     * on them are what doDeleteWSRRConnections reads.
     */
    private WSRRRepoTableEntry [] fWSRRRepoConfigs = null;
    private ProblemTrackingAdminService fProblemTrackingAdminService = null;

	/**
	 * Null or blank license text blocks a successful save.
	 */
	private String ramLicenseInfo;
    private String dbUser;
    private String dbPassword;
    /**
     * -1 means the stored style has not been read yet.
     */
    private int fCQJREStyle;
    private String fCQJRELocation;
    private String fCQJNDIVarName;
    private String fRemoteProcessInitPort;

	/**
	 * One ValidObjects per search area; isIndexPresent creates and refreshes them, and caches the
	 * outcome in isIndexPresent.
	 */
	private ValidObjects assetValidObjects, forumValidObjects, 
						 artifactValidObjects, metricValidObjects;
	private Boolean isIndexPresent;

	/**
	 * Message pattern and label that the get...String methods combine with a suggested path to
	 * form the text shown beside it.
	 */
	private final String DEFAULT_PATTERN;
	private final String DEFAULT_LABEL;
	
	/**
	 * Passes the current user to the configuration manager's assertConfigure call; returning null
	 * gives JSF no navigation outcome, so the current view stays.
	 */
	public String checkRender() {
		ConfigurationManager.getInstance().assertConfigure(getRAMUser());
		return null;
	}
	
	/**
	 * getCurrentServerPath drops one trailing '/', so a stored path ending in "/ram/" still
	 * matches a suggestion ending in "/ram". When nothing is stored, the current path is the
	 * message text of key 13 and the comparison is made against that text.
	 */
	public boolean getChecked() {
		return getSuggestedServerPath().equals(getCurrentServerPath());
	}
	
	/**
	 * Does nothing: the bound checkbox may submit a value, but getChecked recomputes its state
	 * from the two paths on each read.
	 */
	public void setChecked(final boolean checked) {		
	}
	
	/**
	 * getSuggestedDocPath cannot return null because it is built with a StringBuffer; when no
	 * docPath is stored, getDocPath returns null and the result is false.
	 */
	public boolean isCheckedDoc() {
		return getSuggestedDocPath().equals(getDocPath());
	}

	/**
	 * The suggestion is the request path with "/abdprocess" appended, so a stored value matches
	 * only with exactly that ending.
	 */
	public boolean isCheckedAbd() {
		return getSuggestedAbdPath().equals(getAbdPath());
	}

	public void setCheckedDoc(final boolean checked) {		
	}

	public void setCheckedAbd(final boolean checked) {		
	}
	
	/**
	 * getWebServicesPath strips a trailing '/' on each call, so a stored path that differs only by
	 * that slash still counts as the suggested one.
	 */
	public boolean getCheckedWS() {
		return getSuggestedWebServicesPath().equals(getWebServicesPath());
	}
	
	public void setCheckedWS(final boolean checkedWS) {		
	}
	
	public void setCurrentServerPath(String currentServerPath) {
		this.currentServerPath = currentServerPath;
	}
	/**
	 * Read from configuration on every call, with no caching.
	 */
	public String getDbVersion() {
		return ConfigurationManager.getInstance().getProperty("ram.repositoryVersion");
	}
	public void setDbVersion(final String v) {
	}
	/**
	 * Returns a constant compiled into the class; nothing is read from configuration.
	 */
	public String getSoftwareVersion() {
		return "7.0.0.1.v20070827";
	}
	public void setSoftwareVersion(final String v) {
	}
	/**
	 * Loaded once, with three outcomes. With no stored server path, the localized text of message
	 * key 13 becomes the value, and doSaveConfiguration compares against that same text so it
	 * never stores it. A stored path loses one trailing '/', so one ending in "/ram/" becomes
	 * "/ram", and one ending in "/ram//" becomes "/ram/". A value set through setCurrentServerPath
	 * is returned as given.
	 */
	public String getCurrentServerPath() {
		if (currentServerPath == null) {
			currentServerPath = ConfigurationManager.getInstance().getProperty("ram.serverPath");
			if (currentServerPath == null) {
				currentServerPath = WebMessages.getString("admin_repository_configuration_bean_13");
			}
			else {
				if (currentServerPath.endsWith("/")) {
				// Eliminate ending '/' for comparison with suggested server path
					currentServerPath = currentServerPath.substring(0, currentServerPath.length() - 1);
				}
			}
		}

		return currentServerPath;
	}
	public void setSuggestedServerPath(String newServerPath) {
	}
	/**
	 * Cached for the life of the bean; setSuggestedServerPath ignores its argument, so the page
	 * cannot change this value.
	 */
	public String getSuggestedServerPath() {
		if (suggestedServerPath == null) {
			suggestedServerPath = getServerRequestPath();
		}
		return suggestedServerPath;
	}
	
	/**
	 * DEFAULT_PATTERN is a MessageFormat pattern from the message bundle: argument 0 is the
	 * default label and argument 1 the suggested server path.
	 */
	public String getSuggestedServerPathString() {
		return  MessageFormat.format(DEFAULT_PATTERN, new Object[]{DEFAULT_LABEL, getSuggestedServerPath()});
	}
	
	/**
	 * As in the other lazy getters here, a null field means not yet loaded, so if the form sets
	 * null the next get reads the stored value again. doSaveConfiguration calls these getters, so
	 * fields the page never touched are written back with their stored values.
	 */
	public String getMailServer() {
		if (mailServer == null) {
			mailServer = ConfigurationManager.getInstance().getProperty("com.ibm.ram.mail.server.smtp");
		}
		return mailServer;
	}
	public void setMailServer(String mailServer) {
		this.mailServer = mailServer;
	}
	public String getAdministratorEmailAddress() {
		if (administratorEmailAddress == null) {
			administratorEmailAddress = ConfigurationManager.getInstance().getProperty("com.ibm.ram.mail.admin.email");
		}
		return administratorEmailAddress;
	}
	public void setAdministratorEmailAddress(String administratorEmailAddress) {
		this.administratorEmailAddress = administratorEmailAddress;
	}
	public String getEmailReturnAddress() {
		if (emailReturnAddress == null) {
			emailReturnAddress = ConfigurationManager.getInstance().getProperty("com.ibm.ram.mail.return.email");
		}
		return emailReturnAddress;
	}
	public void setEmailReturnAddress(String emailReturnAddress) {
		this.emailReturnAddress = emailReturnAddress;
	}
	public String getEmailReturnName() {
		if (emailReturnName == null) {
			emailReturnName = ConfigurationManager.getInstance().getProperty("com.ibm.ram.mail.return.name");
		}
		return emailReturnName;
	}
	public void setEmailReturnName(String emailReturnName) {
		this.emailReturnName = emailReturnName;
	}
	public String getRamLocalFolder() {
		if (ramLocalFolder == null) {
			ramLocalFolder = ConfigurationManager.getInstance().getProperty("com.ibm.ram.local.folder");
		}
		return ramLocalFolder;
	}	
	
	public void setRamLocalFolder(String ramLocalFolder) {
		this.ramLocalFolder = ramLocalFolder;
	}
	public String getRamPersistFolder() {
		if (ramPersistFolder == null) {
			ramPersistFolder = ConfigurationManager.getInstance().getProperty("com.ibm.ram.persist.folder");
		}
		return ramPersistFolder;
	}	
	
	public void setRamPersistFolder(String ramPersistFolder) {
		this.ramPersistFolder = ramPersistFolder;
	}
	/**
	 * The slash check runs on every call, not only after loading, so a path set through setAbdPath
	 * is trimmed before doSaveConfiguration stores it. The trimmed value is written back to the
	 * field, so each call removes one more slash: "x//" reads as "x/" and then as "x". The length
	 * test keeps charAt from running on an empty string.
	 */
	public String getAbdPath() {
		if (abdPath == null) {
			abdPath = ConfigurationManager.getInstance().getProperty("abdPath");
		}

		if (abdPath != null && abdPath.length() > 0 && (abdPath.charAt(abdPath.length()-1) == '/')) {
			// Eliminate ending '/' for comparison with suggested document path
			abdPath = abdPath.substring(0, abdPath.length() - 1);
		}

		return abdPath;
	}	
	
	public void setAbdPath(String newAbdPath) {
		this.abdPath = newAbdPath;
	}
	/**
	 * Built from getServerRequestPath and cached. String.valueOf turns a null request path into
	 * the text "null", which gives "null/abdprocess" instead of an exception.
	 */
	public String getSuggestedAbdPath() {
		if (suggestedAbdPath == null) {
			suggestedAbdPath = new StringBuffer(String.valueOf(getServerRequestPath())).append("/abdprocess").toString();			
		}
		return suggestedAbdPath;
	}
	public String getDocPath() {
		if (docPath == null) {
			docPath = ConfigurationManager.getInstance().getProperty("docPath");
		}

		if (docPath != null && docPath.length() > 0 && (docPath.charAt(docPath.length()-1) == '/')) {
			// Eliminate ending '/' for comparison with suggested document path
			docPath = docPath.substring(0, docPath.length() - 1);
		}

		return docPath;
	}	
	
	public void setDocPath(String newDocPath) {
		this.docPath = newDocPath;
	}
	/**
	 * Uses getServerPath, not getServerRequestPath as the abd suggestion does, with "/help"
	 * appended; cached once built.
	 */
	public String getSuggestedDocPath() {
		if (suggestedDocPath == null) {
			suggestedDocPath = new StringBuffer(String.valueOf(getServerPath())).append("/help").toString();			
		}
		return suggestedDocPath;
	}
	
	/**
	 * Returns the suggested doc path as a formatted string to use in a 
	 * printing context
	 */
	public String getSuggestedDocPathString() {
		return  MessageFormat.format(DEFAULT_PATTERN, new Object[]{DEFAULT_LABEL, getSuggestedDocPath()});
	}
	
	/**
	 * Like getDocPath, this trims a trailing '/' on each call, so a value submitted by the form is
	 * trimmed before it is saved too.
	 */
	public String getWebServicesPath() {
		if (webServicesPath == null) {
			webServicesPath = 
				ConfigurationManager.getInstance().getProperty("com.ibm.ram.ws.path");
		}

		if (webServicesPath != null && webServicesPath.length() > 0 && (webServicesPath.charAt(webServicesPath.length()-1) == '/')) {
			// Eliminate ending '/' for comparison with suggested web services path
			webServicesPath = webServicesPath.substring(0, webServicesPath.length() - 1);
		}

		return webServicesPath;
	}
	
	public void setWebServicesPath(String webServicesPath) {
		this.webServicesPath = webServicesPath;
	}
	
	/**
	 * Starts from the suggested server path. When that path contains dailyBuild, weeklyBuild or
	 * betaBuild, it is cut just after buildPathUsed and the rest is kept as endContextRoot; a path
	 * ending in dailyBuild keeps "build". Then ".ws.", a container name and endContextRoot are
	 * appended. Under a TOMCAT naming factory that example gives prefix + buildPathUsed +
	 * ".ws.tomcat" + "build".
	 */
	public String getSuggestedWebServicesPath() {
		if (suggestedWebServicesPath == null) {
			suggestedWebServicesPath = getSuggestedServerPath();
			String buildPathUsed = "com.ibm.ram.repository.web";
			String dailyBuild = "com.ibm.ram.repository.webbuild";
			String weeklyBuild = "com.ibm.ram.repository.web2007";
			String betaBuild = "com.ibm.ram.repository.webBETA";
			String endContextRoot = "";
			int pathIndex = -1;
			
			if (suggestedWebServicesPath.indexOf(dailyBuild) >= 0 || suggestedWebServicesPath.indexOf(weeklyBuild) >= 0 ||
			        suggestedWebServicesPath.indexOf(betaBuild) >= 0) {
				// Each of the three build names begins with buildPathUsed, so once one of them
				// matched, this indexOf finds it and pathIndex lands right after it.
				pathIndex = suggestedWebServicesPath.indexOf(buildPathUsed) + buildPathUsed.length();
			}
			if (pathIndex >= 0) {
				endContextRoot = suggestedWebServicesPath.substring(pathIndex);
				suggestedWebServicesPath = suggestedWebServicesPath.substring(0, pathIndex);
			}
			// With no build name in the path, pathIndex stays -1 and ".ws." goes onto the whole
			// server path. That gives path + ".ws.was" under a WAS factory, or just path + ".ws."
			// when the factory name contains neither prefix.
			suggestedWebServicesPath = suggestedWebServicesPath.concat(".ws.");
			try {
				// If creating the InitialContext throws NamingException, the value stays at path +
				// ".ws." with no container name and no endContextRoot, and that result is cached
				// like any other.
				Hashtable temp = (new InitialContext()).getEnvironment();
				// String.valueOf yields "null" when the environment has no factory entry, and that
				// text contains neither prefix.
				String vendor = String.valueOf(temp.get(NAMING_FACTORY_KEY));
				 if (vendor.indexOf(TOMCAT) >= 0)
					 suggestedWebServicesPath = suggestedWebServicesPath.concat("tomcat");
				 else if (vendor.indexOf(WAS) >= 0)
					 suggestedWebServicesPath = suggestedWebServicesPath.concat("was");
				 if (!"".equals(endContextRoot)) {
		                suggestedWebServicesPath = suggestedWebServicesPath.concat(endContextRoot);
				 }	
			}catch (NamingException ne){}
		}
		return suggestedWebServicesPath;
	}
	
	/*
	 * creates a formated string rep. of suggested web services path
	 */
	public String getSuggestedWebServicesPathString() {
		return MessageFormat.format(DEFAULT_PATTERN, new Object[]{DEFAULT_LABEL, getSuggestedWebServicesPath()});
	}
	
	public void setSuggestedWebServicesPath(String suggestedWebServicesPath) {

	}
	
	/**
	 * Rejects exactly one literal server value, with an untranslated message; any other string,
	 * and any value that is not a String, passes.
	 */
	public void validateSomserver(FacesContext facesContext, UIComponent component, Object value)
			throws ValidatorException {
		if (value instanceof String && ((String) value).equals("http://somserver.example")) {
			FacesMessage facesMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Somserver?", "Somserver?");
			throw new ValidatorException(facesMsg);
		}
	}
	
	/**
	 * Rejects empty or whitespace-only names; null and values that are not Strings pass, because
	 * the instanceof test fails for them.
	 */
	public void validateWSRRServerName(FacesContext facesContext, UIComponent component, Object value)
			throws ValidatorException {
		if (value instanceof String && ((String) value).trim().length() == 0) {
			FacesMessage facesMsg = new FacesMessage(FacesMessage.SEVERITY_ERROR,
					WebMessages.getString("admin_repository_configuration_bean_25"),
					WebMessages.getString("admin_repository_configuration_bean_26"));
			throw new ValidatorException(facesMsg);
		}
	}
	
	/**
	 * The four ...IntervalText getters read their schedule property on every call, without
	 * caching, and pass it to getIntervalText for display.
	 */
	public String getMetricsIntervalText() {
		String prop = ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.metricindexbuilder.time");
		return getIntervalText(prop);
	}

	public String getSubscriptionIntervalText() {
		String prop = ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time");
		return getIntervalText(prop);
	}

	public String getConfigTimerIntervalText() {
		String prop = ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.userinfo.time");
		return getIntervalText(prop);
	}

	public String getReviewNotificationIntervalText() {
		String prop = ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.reviewnotification.time");
		return getIntervalText(prop);
	}
	
	/**
	 * For "m15" the interval is "m", the remainder is "15", and text_every_minutes gets "15"; "h2"
	 * works the same way with the hours text. For "d13:30" the tokens are "13" and "30", and a
	 * calendar set to 13:30 today is formatted as a short time in the session locale. Any first
	 * letter other than m, h or d takes the weekly branch: "wsun:08:15" gives tokens "sun", "08",
	 * "15" and the key text_every_sun_time.
	 */
	private String getIntervalText(String prop) {
		String interval = determineInterval(prop);
		// Daily: d00:00
		// Weekly: wSun:00:00
		// Hourly: h00
		// Minutely: m00
		prop = prop.substring(1);
		String[] tokens = prop.split(":");
		if (MINUTES_KEY.equals(interval)) {
			return MessageFormat.format(WebMessages.getString("text_every_minutes"), new String[]{tokens[0]});  
		} else if (HOURS_KEY.equals(interval)) {
			return MessageFormat.format(WebMessages.getString("text_every_hours"), new String[]{tokens[0]});  
		} else if (DAILY_KEY.equals(interval)) {
            // Only hour and minute are set; the calendar keeps today's date and the current
            // seconds, which the short time format does not show.
            GregorianCalendar now = new GregorianCalendar();
            // A token that is not numeric throws NumberFormatException, and a value with fewer
            // tokens than this branch reads throws ArrayIndexOutOfBoundsException; neither is
            // caught here.
            now.set(GregorianCalendar.HOUR_OF_DAY, Integer.valueOf(tokens[0]).intValue());
            now.set(GregorianCalendar.MINUTE, Integer.valueOf(tokens[1]).intValue());
			DateFormat labelFormat = DateFormat.getTimeInstance(DateFormat.SHORT, 
					SessionHandler.getSessionHandler().getLocale());
			return MessageFormat.format(WebMessages.getString("text_every_time"), new Object[]{labelFormat.format(now.getTime())});
		} else {
            GregorianCalendar now = new GregorianCalendar();
            now.set(GregorianCalendar.HOUR_OF_DAY, Integer.valueOf(tokens[1]).intValue());
            now.set(GregorianCalendar.MINUTE, Integer.valueOf(tokens[2]).intValue());
			DateFormat labelFormat = DateFormat.getTimeInstance(DateFormat.SHORT, 
					SessionHandler.getSessionHandler().getLocale());
			return MessageFormat.format(WebMessages.getString("text_every_"+getDay(interval+prop)+"_time"), new Object[]{labelFormat.format(now.getTime())});
		}
	}

	/**
	 * Every-day entry first, then Sunday through Saturday. The keys match what getDay returns, so
	 * a stored weekly day is preselected.
	 */
	public SelectItem[] getDaysOfWeekValues() {
		if (dayValues == null) {
			// Cache the values once they have been determined.
			dayValues = new SelectItem[]{new SelectItem(DAILY_KEY, (String )daysMap.get(DAILY_KEY)),
						    new SelectItem("sun", (String )daysMap.get("sun")),
							new SelectItem("mon", (String )daysMap.get("mon")),
							new SelectItem("tue", (String )daysMap.get("tue")),
							new SelectItem("wed", (String )daysMap.get("wed")),
							new SelectItem("thu", (String )daysMap.get("thu")),
							new SelectItem("fri", (String )daysMap.get("fri")),
							new SelectItem("sat", (String )daysMap.get("sat"))};
		}
		return dayValues;
	}
	/**
	 * Builds 24*4 = 96 entries starting at midnight and stepping 15 minutes: i=0 gives value
	 * "0:00", i=1 "0:15", i=95 "23:45". Values use the "H:mm" pattern with a fixed locale, so the
	 * stored time text does not depend on the user's language; labels use the session locale's
	 * short time format. The array is cached, so its labels keep the locale of the first call.
	 */
	public SelectItem[] getHourValues() {
		if (hourValues == null) {
			// Cache the values once they have been determined:
			// one entry for every quarter hour of the day.
			DateFormat labelFormat = DateFormat.getTimeInstance(DateFormat.SHORT, 
					SessionHandler.getSessionHandler().getLocale());
			SimpleDateFormat valFormat = new SimpleDateFormat("H:mm",WebMessages.getSupportedLocale(Locale.ENGLISH));
			hourValues = new SelectItem[24*4];
            GregorianCalendar now = new GregorianCalendar();
            now.set(GregorianCalendar.HOUR_OF_DAY, 0);
            now.set(GregorianCalendar.MINUTE, 0);
            now.set(GregorianCalendar.SECOND, 0);
            now.set(GregorianCalendar.MILLISECOND, 0);
			int mins = 15;
            for (int i = 0; i < hourValues.length; i++) {
            	hourValues[i] = new SelectItem(valFormat.format(now.getTime()), labelFormat.format(now.getTime()));
            	now.add(GregorianCalendar.MINUTE, mins);
            }
		}
		return hourValues;
	}
	
	/**
	 * Each choice getter maps the stored interval key to "0" or "1" through getIntervalChoice, and
	 * doSaveConfiguration uses that value to decide how to rebuild the string.
	 */
	public String getMetricIntervalChoice() {
		if (metricIntervalChoice == null) {
			metricIntervalChoice = getIntervalChoice(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.metricindexbuilder.time")));
		}
		return metricIntervalChoice;
	}
	public String getSubscriptionIntervalChoice() {
		if (subscriptionIntervalChoice == null) {
			subscriptionIntervalChoice = getIntervalChoice(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time")));
		}
		return subscriptionIntervalChoice;
	}
	public String getUserInfoIntervalChoice() {
		if (userInfoIntervalChoice == null) {
			userInfoIntervalChoice = getIntervalChoice(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.userinfo.time")));
		}
		return userInfoIntervalChoice;
	}
	public String getReviewNotificationIntervalChoice() {
		if (reviewNotificationIntervalChoice == null) {
			reviewNotificationIntervalChoice = getIntervalChoice(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.reviewnotification.time")));
		}
		return reviewNotificationIntervalChoice;
	}
	/**
	 * Only m and h give "0"; every other key, including an unknown one, gives "1".
	 */
	private String getIntervalChoice(String intv) {
		if (MINUTES_KEY.equals(intv) || HOURS_KEY.equals(intv)) {
			return "0";
		} else {
			return "1";
		}
	}
	public void setMetricIntervalChoice(String value) {
		metricIntervalChoice = value;
	}
	public void setSubscriptionIntervalChoice(String value) {
		subscriptionIntervalChoice = value;
	}
	public void setUserInfoIntervalChoice(String value) {
		userInfoIntervalChoice = value;
	}
	public void setReviewNotificationIntervalChoice(String value) {
		reviewNotificationIntervalChoice = value;
	}
	
	// Interval
	public String getMetricIndexInterval() {
		if (metricIndexInterval == null) {
			metricIndexInterval = getInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.metricindexbuilder.time"));
		}
		return metricIndexInterval;
	}
	public void setMetricIndexInterval(String metricIndexInterval) {
		this.metricIndexInterval = metricIndexInterval;
	}
	public String getReviewNotificationInterval() {
		if (reviewNotificationInterval == null) {
			reviewNotificationInterval = getInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.reviewnotification.time"));
		}
		return reviewNotificationInterval;
	}
	public void setReviewNotificationInterval(String reviewNotificationInterval) {
		this.reviewNotificationInterval = reviewNotificationInterval;
	}
	public String getSubscriptionInterval() {
		if (subscriptionInterval == null) {
			subscriptionInterval = getInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time"));
		}
		return subscriptionInterval;
	}
	public void setSubscriptionInterval(String subscriptionInterval) {
		this.subscriptionInterval = subscriptionInterval;
	}
	public String getUserInfoInterval() {
		if (userInfoInterval == null) {
			userInfoInterval = getInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.userinfo.time"));
		}
		return userInfoInterval;
	}
	public void setUserInfoInterval(String userInfoInterval) {
		this.userInfoInterval = userInfoInterval;
	}
	/**
	 * "m15" gives "15" and "h2" gives "2"; daily and weekly schedules give "" because they have no
	 * count. Only the first ':'-separated token is returned, so "m15:30" would also read as "15".
	 */
	private String getInterval(String prop) {
		String intv = determineInterval(prop);
		if (MINUTES_KEY.equals(intv) || HOURS_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":");
			return tokens[0];
		} else {
			return "";
		}
	}
	
	// Minutes Menu
	public String getMetricIndexMenu() {
		if (metricIndexMenu == null) {
			metricIndexMenu = getMinutesOrHoursSelection(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.metricindexbuilder.time")));
		}
		return metricIndexMenu;
	}
	public String getReviewNotificationMenu() {
		if (reviewNotificationMenu == null) {
			reviewNotificationMenu = getMinutesOrHoursSelection(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.reviewnotification.time")));
		}
		return reviewNotificationMenu;
	}
	public String getSubscriptionMenu() {
		if (subscriptionMenu == null) {
			subscriptionMenu = getMinutesOrHoursSelection(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time")));
		}
		return subscriptionMenu;
	}
	public String getUserInfoMenu() {
		if (userInfoMenu == null) {
			userInfoMenu = getMinutesOrHoursSelection(determineInterval(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.userinfo.time")));
		}
		return userInfoMenu;
	}
	/**
	 * Only HOURS_KEY maps to itself; daily, weekly and minute schedules all preselect MINUTES_KEY
	 * in the unit menu.
	 */
	private String getMinutesOrHoursSelection(String interval) {
		if (HOURS_KEY.equals(interval)) 
			return HOURS_KEY;
		return MINUTES_KEY;
	}
	public void setMetricIndexMenu(String metricIndexMenu) {
		this.metricIndexMenu = metricIndexMenu;
	}
	public void setReviewNotificationMenu(String reviewNotificationMenu) {
		this.reviewNotificationMenu = reviewNotificationMenu;
	}
	public void setSubscriptionMenu(String subscriptionMenu) {
		this.subscriptionMenu = subscriptionMenu;
	}
	public void setUserInfoMenu(String userInfoMenu) {
		this.userInfoMenu = userInfoMenu;
	}
	
	// Time is the non-minute time of day - hours:minutes
	public String getMetricIntTime() {
		if (metricIntTime == null) {
			metricIntTime = getTime(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.metricindexbuilder.time"));
		}
		return metricIntTime;
	}
	public String getSubscriptionIntTime() {
		if (subscriptionIntTime == null) {
			subscriptionIntTime = getTime(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time"));
		}
		return subscriptionIntTime;
	}
	public String getUserInfoIntTime() {
		if (userInfoIntTime == null) {
			userInfoIntTime = getTime(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.userinfo.time"));
		}
		return userInfoIntTime;
	}
	public String getReviewNotificationIntTime() {
		if (reviewNotificationIntTime == null) {
			reviewNotificationIntTime = getTime(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.reviewnotification.time"));
		}
		return reviewNotificationIntTime;
	}
	/**
	 * "wsun:08:15" splits into "sun", "08", "15" and gives "08:15"; "d13:30" gives "13:30"; minute
	 * and hour schedules keep the "00:00" default.
	 */
	private String getTime(String prop) {
		String time = "00:00";
		String intv = determineInterval(prop);
		if (WEEKLY_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":");
			time = new StringBuffer(tokens[1]).append(":").append(tokens[2]).toString();
		} else if (DAILY_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":");
			time = new StringBuffer(tokens[0]).append(":").append(tokens[1]).toString();
		}
		return time;
	}
	public void setMetricIntTime(String value) {
		metricIntTime = value;
	}
	public void setSubscriptionIntTime(String value) {
		subscriptionIntTime = value;
	}
	public void setUserInfoIntTime(String value) {
		userInfoIntTime = value;
	}
	public void setReviewNotificationIntTime(String value) {
		reviewNotificationIntTime = value;
	}
	
	
	// Day
	public String getMetricIntDay() {
		if (metricIntDay == null) {
			metricIntDay = getDay(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.metricindexbuilder.time"));
		}
		return metricIntDay;
	}
	public String getSubscriptionIntDay() {
		if (subscriptionIntDay == null) {
			subscriptionIntDay = getDay(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time"));
		}
		return subscriptionIntDay;
	}
	public String getUserInfoIntDay() {
		if (userInfoIntDay == null) {
			userInfoIntDay = getDay(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.userinfo.time"));
		}
		return userInfoIntDay;
	}
	
	public String getReviewNotificationIntDay() {
		if (reviewNotificationIntDay == null) {
			reviewNotificationIntDay = getDay(ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.reviewnotification.time"));
		}
		return reviewNotificationIntDay;
	}
	/**
	 * "wSun:00:00" gives "sun", lowercased to match the day-menu keys and message keys such as
	 * text_every_sun_time. Every schedule that is not weekly gives DAILY_KEY, so the day menu
	 * shows its every-day entry.
	 */
	private String getDay(String prop) {
		String intv = determineInterval(prop);
		if (WEEKLY_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":");
			return tokens[0].toLowerCase();			
		} else {
			return DAILY_KEY;
		}
	}
	public void setMetricIntDay(String value) {
		metricIntDay = value;
	}
	public void setSubscriptionIntDay(String value) {
		subscriptionIntDay = value;
	}
	public void setUserInfoIntDay(String value) {
		userInfoIntDay = value;
	}
	public void setReviewNotificationIntDay(String value) {
		reviewNotificationIntDay = value;
	}
	/**
	 * The schedule kind is the first character: null throws NullPointerException and an empty
	 * string throws StringIndexOutOfBoundsException.
	 */
	private String determineInterval(String prop) {
		return prop.substring(0, 1);
	}
	
	/**
	 * Only minute and hour schedules are checked: the remainder must be a single token without ':'
	 * that parses as an int of zero or more. "m15" and "m0" pass; "m" fails because "" splits into
	 * one empty token that does not parse; "h1:2" fails the token count; "m-5" fails the sign
	 * test. Daily and weekly strings pass unchecked.
	 */
	private void validateProperty(String prop) throws RAMConfigurationException {
		String interval = determineInterval(prop);
		prop = prop.substring(1);
		String[] tokens = prop.split(":");
		if (MINUTES_KEY.equals(interval)) {
			if (tokens.length != 1) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_78"));  
			}
			verifyPositiveNumber(prop, "admin_repository_configuration_bean_78");
		} else if (HOURS_KEY.equals(interval)) {
			if (tokens.length != 1) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_bean_79"));  
			}
			verifyPositiveNumber(prop, "admin_repository_configuration_bean_79");
		}
	}
	
	/**
	 * Zero is accepted; a negative number and text that does not parse raise the same exception,
	 * with the bundle text looked up under errorMessage.
	 */
	private void verifyPositiveNumber(String prop, String errorMessage) throws RAMConfigurationException {
		try {
			int num = Integer.parseInt(prop);
			if (num < 0) {
				throw new RAMConfigurationException(WebMessages.getString(errorMessage));  				
			}
		} catch (java.lang.NumberFormatException nfe) {
			throw new RAMConfigurationException(WebMessages.getString(errorMessage));  			
		}
		
	}
	
	/**
	 * FILESYSTEM is offered first in every case; CLEARCASE is added only when isCleartoolInstalled
	 * reports true. The list is cached, so that check runs once per bean.
	 */
	public List getPersistTypes() {
		if (persistTypes == null) {
			persistTypes = new ArrayList(2);
			
			// add filesystem persist type
			persistTypes.add(new SelectItem("FILESYSTEM", 
					StorageAccess.getTranslatedPersistType("FILESYSTEM")));
			
			// only add the Clearcase option if there is an installation of Clearcase on the system
			if (ClearcaseManager.isCleartoolInstalled()) {
				persistTypes.add(new SelectItem("CLEARCASE",
						StorageAccess.getTranslatedPersistType("CLEARCASE")));
			}
		}
		return persistTypes;
	}

	/**
	 * Falls back to the stored persist type until the page sets one.
	 */
	public String getSelectedPersistType() {
		if (selectedPersistType == null) {
			selectedPersistType = ConfigurationManager.getInstance().getProperty("com.ibm.ram.persist.type");
		}
		return selectedPersistType;
	}

	public void setSelectedPersistType(String selectedPersistType) {
		this.selectedPersistType = selectedPersistType;
	}
	
    /**
     * One row of the repository connection table: the config plus a selection flag that the page
     * toggles. getWSRRRepoTableEntries creates every row unselected.
     */
    public class WSRRRepoTableEntry {
        private ProblemTrackingRepoConfig config = null;
        private boolean selected = false;
        
        public WSRRRepoTableEntry(final ProblemTrackingRepoConfig config, final boolean selected) {
            this.config = config;
            setSelected(selected);
        }
        
        public ProblemTrackingRepoConfig getConfig() { return config; }

        public boolean isSelected() { return selected; }
        
        public void setSelected(final boolean sel) { selected = sel; }

        /**
         * Fixed icon path and edit page, the same for every row.
         */
        public String getIcon() { return "../../theme/images/icons/obj16/bug_repository.gif"; }

        public String getEditURL() { return "wsrrConfiguration.faces"; }
    }
    
    /**
     * Opens the connection page for a new connection of the community of the context ("gid").
     * Returns null so that no navigation outcome is used; the redirect decides the next page.
     */
    public String doAddConnectionAction() {
        StringBuffer url = new StringBuffer("/admin/repository/wsrrConfiguration.faces");
        getContextRequestQuery(url);
        redirectToPage(url.toString());
        return null;
    }
    
    /**
     * The row id is turned into text by appending it to a StringBuffer and compared with the
     * "dtid" request parameter; a missing parameter matches nothing. A matching row is deleted
     * only when its team id names one of the user's repository groups, otherwise it is skipped
     * without a message. The loop scans the whole table, so every row with that id is handled.
     */
    public String doDeleteWSRRConnection() 
    throws FileNotFoundException, IOException, ClassNotFoundException {
        WSRRRepoTableEntry [] configs = getWSRRRepoTableEntries();
        String ret = "";
        String id = (String )UIRequest.getParameter("dtid");
        List repositoryGroups = getRepositoryGroups();
        for (int i = 0; i < configs.length; i++) {
            if (new StringBuffer().append(configs[i].getConfig().getId()).toString().equals(id)) {
                ResourceGroup resourceGroup = getResourceGroup(repositoryGroups, configs[i].getConfig().getTeamId());
                if (resourceGroup != null) {
                    getWSRRTrackingAdminService().deleteRepo(resourceGroup, configs[i].getConfig());
                }
            }
        }
        return ret;
    }

    /**
     * Works like the single delete but acts on every row flagged as selected, whatever its id; the
     * group lookup runs for each row before the selection test.
     */
    public String doDeleteWSRRConnections() 
    throws FileNotFoundException, IOException, ClassNotFoundException {
        WSRRRepoTableEntry [] configs = getWSRRRepoTableEntries();
        String ret = "";
        List repositoryGroups = getRepositoryGroups();
        for (int i = 0; i < configs.length; i++) {
            ResourceGroup resourceGroup = getResourceGroup(repositoryGroups, configs[i].getConfig().getTeamId());
            if (resourceGroup != null && configs[i].isSelected()) {
                getWSRRTrackingAdminService().deleteRepo(resourceGroup, configs[i].getConfig());
            }
        }
        return ret;
    }

    /**
     * Built once from a fresh WSRRRepositoryConfigs read; later calls return the same array, so
     * selections set by the page last as long as the bean.
     */
    public WSRRRepoTableEntry [] getWSRRRepoTableEntries() {
        if (fWSRRRepoConfigs == null) {
            List rawConfigs = getWSRRRepoConfigs();
            fWSRRRepoConfigs = new WSRRRepoTableEntry[rawConfigs.size()];
            for (int i = 0; i < rawConfigs.size(); i++) {
                fWSRRRepoConfigs[i] = new WSRRRepoTableEntry((ProblemTrackingRepoConfig )rawConfigs.get(i), false);
            }
        }
        return fWSRRRepoConfigs;
    }
    /**
     * Counting also builds and caches the table when it is not built yet.
     */
    public int getWSRRReposCount() 
    throws FileNotFoundException, IOException, ClassNotFoundException {
        return getWSRRRepoTableEntries().length;
    }

    /**
     * Created once per bean through the factory's soleInstance.
     */
    private ProblemTrackingAdminService getWSRRTrackingAdminService() {
        if (fProblemTrackingAdminService == null)
            fProblemTrackingAdminService = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService();
        return fProblemTrackingAdminService;
    }
    /**
     * Returns the current user's groups except the one whose id equals ID_CONSOLE_GROUP, in a new
     * list the caller may keep.
     */
    public List getRepositoryGroups() {
        List groups = com.ibm.ram.repository.security.SecurityManager.getManager().getRepositoryGroups(getRAMUser());
        List repositoryGroups = new ArrayList(groups.size());
        Iterator iter = groups.iterator();
        ResourceGroup g;
        while (iter.hasNext()) {
            g = (ResourceGroup )iter.next();
            if ((g.getId() != com.ibm.ram.repository.security.SecurityManager.ID_CONSOLE_GROUP))
                repositoryGroups.add(g);
        }
        return repositoryGroups;
    }
    /**
     * Linear search that returns the first group with the given id, or null when none has it; both
     * delete methods skip a row when they get null.
     */
    private ResourceGroup getResourceGroup(List repositoryGroups, int id) {
        for (int x = 0; x < repositoryGroups.size(); x++) {
            ResourceGroup group = (ResourceGroup )repositoryGroups.get(x);
            if (group.getId() == id)
                return group;
        }
        return null;
    }
   
    /**
     * Makes a new WSRRRepositoryConfigs on each call; getWSRRRepoTableEntries calls it only while
     * its cache is empty.
     */
    private List getWSRRRepoConfigs() {
        WSRRRepositoryConfigs configs = new WSRRRepositoryConfigs();
        return configs.getWSRRRepoConfigs();
    }
    
	/**
	 * An empty or missing stored value leaves the field null, so the store is queried again on
	 * each call until something non-empty is found or set.
	 */
	public String getRamLicenseInfo() {
		if (ramLicenseInfo == null) {
			String value = ConfigurationManager.getInstance().getProperty("com.ibm.ram.license.info");
			if (value != null && value.length() > 0)
				ramLicenseInfo = value;
		}
		return ramLicenseInfo;
	}
	
	public void setRamLicenseInfo(String ramLicenseInfo) {
		this.ramLicenseInfo = ramLicenseInfo;
	}
    /**
     * Every setting is written in its own try block, so one failure does not stop the rest; each
     * failure adds an error message and clears successful. Getters run here, so any field the page
     * left null is loaded from storage and written back unchanged. Nothing written before a
     * failure is undone, except the persist folder when the persist type write fails.
     */
    public String doSaveConfiguration() {
        boolean successful = true;

        try {
            // getCurrentServerPath returns the text of message key 13 when no path is stored;
            // comparing against it keeps that text out of the stored server path.
            if (!WebMessages.getString("admin_repository_configuration_bean_13").equals(getCurrentServerPath()))
                ConfigurationManager.getInstance().setProperty(getRAMUser(), "ram.serverPath", getCurrentServerPath());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_32"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_33"), rce);
        }

        try {
            ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.local.folder", getRamLocalFolder());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_34"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_35"), rce);
        }

        // Read before the folder is overwritten, because the persist type write below may need to
        // put it back; if the folder write itself fails while the type write succeeds, nothing is
        // put back.
        String oldPersistFolder = ConfigurationManager.getInstance().getProperty("com.ibm.ram.persist.folder");
        try {
            ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.persist.folder", getRamPersistFolder());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_36"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_37"), rce);
        }

        try {
            // A failure here uses the exception's own message as the summary, not a bundle text.
            ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.persist.type", getSelectedPersistType());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(rce.getMessage());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_38"), rce);
            // revert folder back to what it previously was.
            try {
                ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.persist.folder", oldPersistFolder);
            } catch (RAMConfigurationException e1) {
                msg = new FacesMessage();
                msg.setSummary(new StringBuffer().append(WebMessages.getString("admin_repository_configuration_bean_39")).append(oldPersistFolder).toString());
                msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                facesContext.addMessage(null, msg);
                successful = false;
                logger.error(WebMessages.getString("admin_repository_configuration_bean_40"), rce);
            }
        }

        try {
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.ws.path", getWebServicesPath());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_41"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_42"), rce);
        }
        
        try {
        	// The application map entries change only after the stored property was written, since
        	// a failed write jumps straight to the catch. cshPath is the doc path followed by a
        	// fixed context-help suffix; String.valueOf makes a null doc path appear as "null".
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "docPath", getDocPath());
        	FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().put("docPath", getDocPath());
        	FacesContext.getCurrentInstance().getExternalContext().getApplicationMap().put("cshPath", 
        			new StringBuffer(String.valueOf(getDocPath())).append("/context/com.ibm.ram.web.cshelp.?xsl=/ram/xsl/csh.xsl").toString());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_41"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_42"), rce);
        }
        
        try {
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "abdPath", getAbdPath());
        	} catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_41"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_42"), rce);
        }

        try {
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.mail.server.smtp", getMailServer());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_43"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_44"), rce);
        }

        try {
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.mail.return.email", getEmailReturnAddress());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_45"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_46"), rce);
        }

        try {
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.mail.return.name", getEmailReturnName());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_47"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_48"), rce);
        }

        try {
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.mail.admin.email", getAdministratorEmailAddress());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_49"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_50"), rce);
        }

        try {
        	// The three custom user settings are written in order and the registry is then told
        	// they changed. If any step throws, properties written before it stay written, and the
        	// custom user flag is then turned off both in storage and in this bean.
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.custom.user.info.class", getRamCustomUserInfoClass());
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.custom.admin.id", getRamCustomAdminUserID());
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.custom.user.on", isRamCustomUserSet());
        	CustomUserInformationManager.customUserRegistryInfoChanged();
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_51"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            String regError = CustomUserInformationManager.getConfigErrorMessage();
            if (regError != null)
                msg.setDetail(regError);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_52"), rce);
            // The fallback write has its own try block; if it also fails, only the log records it
            // and setRamCustomUserSet is skipped, so the bean keeps its flag.
            try {
                ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.custom.user.on", false);
                setRamCustomUserSet(false);
            }catch (RAMConfigurationException brce) {logger.error(brce);}
        }

        try {
        	// Rebuilds the metric schedule from the page fields. Choice "0", menu "h" and interval
        	// "2" give "h2"; choice "1", day "d" and time "13:30" give "d13:30"; choice "1", day
        	// "tue" and time "13:30" give "wtue:13:30". validateProperty runs before the write, so
        	// a rejected minute or hour value is never stored and its message is shown.
        	String prop = null;
        	if ("0".equals(getMetricIntervalChoice())) {
        		prop = new StringBuffer(String.valueOf(getMetricIndexMenu())).append(getMetricIndexInterval()).toString();
        	} else {
        		if (DAILY_KEY.equals(getMetricIntDay())) {
            		prop = new StringBuffer(DAILY_KEY).append(getMetricIntTime()).toString();
            	} else {
            		prop = new StringBuffer(WEEKLY_KEY).append(getMetricIntDay()).append(":").append(getMetricIntTime()).toString();
            	}
        	}
        	validateProperty(prop);        	
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.quartz.metricindexbuilder.time", prop);
        } catch (RAMConfigurationException rce) {
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_58"));
            msg.setSummary(rce.getMessage());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_59"), rce);
        }
        
        try {
        	// Same assembly and validation as the metric schedule, for the subscription job.
        	String prop = null;
        	if ("0".equals(getSubscriptionIntervalChoice())) {
        		prop = new StringBuffer(String.valueOf(getSubscriptionMenu())).append(getSubscriptionInterval()).toString();
        	} else { 
        		if (DAILY_KEY.equals(getSubscriptionIntDay())) {
            		prop = new StringBuffer(DAILY_KEY).append(getSubscriptionIntTime()).toString();
            	} else {
            		prop = new StringBuffer(WEEKLY_KEY).append(getSubscriptionIntDay()).append(":").append(getSubscriptionIntTime()).toString();
            	}
        	}
        	validateProperty(prop);
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.quartz.subscription.time", prop);
        } catch (RAMConfigurationException rce) {
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_60"));
            msg.setSummary(rce.getMessage());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_61"), rce);
        }
        
        try {
        	// Same assembly and validation, for the user-information job.
        	String prop = null;
        	if ("0".equals(getUserInfoIntervalChoice())) {
        		prop = new StringBuffer(String.valueOf(getUserInfoMenu())).append(getUserInfoInterval()).toString();
        	} else { 
            	if (DAILY_KEY.equals(getUserInfoIntDay())) {
            		prop = new StringBuffer(DAILY_KEY).append(getUserInfoIntTime()).toString();
            	} else {
            		prop = new StringBuffer(WEEKLY_KEY).append(getUserInfoIntDay()).append(":").append(getUserInfoIntTime()).toString();
            	}
        	}
        	validateProperty(prop);
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.quartz.userinfo.time", prop);
        } catch (RAMConfigurationException rce) {
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_62"));
            msg.setSummary(rce.getMessage());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_63"), rce);
        }
        
        try {
        	// Same assembly and validation, for the review notification job.
        	String prop = null;
        	if ("0".equals(getReviewNotificationIntervalChoice())) {
        		prop = new StringBuffer(String.valueOf(getReviewNotificationMenu())).append(getReviewNotificationInterval()).toString();
        	} else { 
            	if (DAILY_KEY.equals(getReviewNotificationIntDay())) {
            		prop = new StringBuffer(DAILY_KEY).append(getReviewNotificationIntTime()).toString();
            	} else {
            		prop = new StringBuffer(WEEKLY_KEY).append(getReviewNotificationIntDay()).append(":").append(getReviewNotificationIntTime()).toString();
            	}
        	}
        	validateProperty(prop);
        	ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.quartz.reviewnotification.time", prop);
        } catch (RAMConfigurationException rce) {
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_64"));
            msg.setSummary(rce.getMessage());
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_65"), rce);
        }
        
		try {
            // The start port is stored as text; it is not parsed here, though
            // getRemoteProcessEndingPort parses it.
            ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.remote.process.init.port" , getRemoteProcessInitPort());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_113"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_114"), rce);
        }

		try {
            ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.db.user", getDbUser());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_121"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_122"), rce);
        }

        try {
            // Three cases: nothing stored and nothing entered gives an error; a non-empty entry
            // that differs from the stored value is written; an empty entry leaves the stored
            // password as it is. getDbPassword falls back to the stored value when the field is
            // null, and then the two compare equal and nothing is written. Any Exception is
            // reported here, not only RAMConfigurationException.
            String inputDBPassword = getDbPassword();
            String currentPassword = ConfigurationManager.getInstance().getProperty("com.ibm.ram.db.password");
            if (Utilities.isEmptyString(currentPassword) && Utilities.isEmptyString(inputDBPassword)) {
            	FacesMessage msg = new FacesMessage();
            	msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_129"));
            	msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            	facesContext.addMessage(null, msg);
            	successful = false;
            }
            else if (!Utilities.isEmptyString(inputDBPassword) && 
            		      !Utilities.objectsEqual(currentPassword, inputDBPassword)){
                ConfigurationManager.getInstance().setProperty(getRAMUser(), "com.ibm.ram.db.password", inputDBPassword);
            }
        } catch (Exception e) {
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_123"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_124"), e);
        }

        try {
            // getCQJREStyle parses the stored style when the field is still -1; a
            // NumberFormatException from that parse is not a RAMConfigurationException and is not
            // caught by this block.
            ConfigurationManager.getInstance().
                setProperty(getRAMUser(), "com.ibm.ram.cq.jre.style", 
                    Integer.toString(getCQJREStyle()));
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_131"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_131"), rce);
        }

        try {
            ConfigurationManager.getInstance().
                setProperty(getRAMUser(), "com.ibm.ram.cq.jre.node.path.value", getCQJRELocation());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_132"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_132"), rce);
        }

        try {
            ConfigurationManager.getInstance().
                setProperty(getRAMUser(), "com.ibm.ram.cq.jre.jndi.variable.name", getCQJNDIVarName());
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_133"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_133"), rce);
        }

		// Runs after the database settings above have been written; a failed test marks the save
		// unsuccessful but rolls nothing back.
		if (!DBConnectionAccess.testConnection()) {
			FacesMessage msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_136"));
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage(null, msg);
			successful = false;
			logger.error(WebMessages.getString("admin_repository_configuration_bean_136"));
		}

		try {
            // Reads the field directly. It holds what the page submitted, or what
            // getRamLicenseInfo loaded; null or blank text is an error, and otherwise the trimmed
            // text is stored.
            if (ramLicenseInfo == null || ramLicenseInfo.trim().length() < 1) {
                FacesMessage msg = new FacesMessage();
                msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_112"));
                msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                facesContext.addMessage(null, msg);
                successful = false;
                logger.error(WebMessages.getString("admin_repository_configuration_bean_112"));
            }
            else {
                ConfigurationManager.getInstance().
                    setProperty(getRAMUser(), "com.ibm.ram.license.info" , ramLicenseInfo.trim());
            }
        } catch (RAMConfigurationException rce){
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_112"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            successful = false;
            logger.error(WebMessages.getString("admin_repository_configuration_bean_112"));
        }

		// The confirmation is added only when no step above failed.
		if (successful) {
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, 
												WebMessages.getString("admin_repository_configuration_bean_75"),
												WebMessages.getString("admin_repository_configuration_bean_76"));
			facesContext.addMessage(null, msg);
		}
		// Called whether or not the save succeeded; returning null keeps the user on this page.
		RAMPhaseListener.startCheckingConfiguration();
    	return null;
    }
    
	/**
	 * @return Returns the timeValues.
	 */
	public SelectItem[] getTimeValues() {
		// Fixed minute and hour options built with the bean; setTimeValues ignores what the page
		// sends back.
		return timeValues;
	}
	/**
	 * The time values are fixed; the given value is ignored.
	 */
	public void setTimeValues(SelectItem[] ignore) {
	}
	

	public String getRamCustomUserInfoClass() {
		if (ramCustomUserInfoClass == null) {
			ramCustomUserInfoClass = ConfigurationManager.getInstance().getProperty("com.ibm.ram.custom.user.info.class");
		}
		return ramCustomUserInfoClass;
	}
    
    /**
     * Builds one row per setting declared by the current custom user-information factory and
     * returns an empty array, never null, when there is no factory or it declares no settings.
     */
    public UserClassConfigurationUI [] getClassConfiguration() {
        if (classConfiguration == null){
            CustomUserInformationFactory factory = CustomUserInformationManager.getCustomeUserFactory();
            if (factory != null){
                FactoryConfigurationDetail [] config = factory.getFactoryConfiguration();
                if (config != null) {
                    classConfiguration = new UserClassConfigurationUI [config.length];
                    for (int i = 0; i < config.length; i++)
                        classConfiguration[i] = new UserClassConfigurationUI(config[i]);
                }
            }
        }
        // The empty array is cached too, so a factory that becomes available later is not seen
        // until the field is set back to null, as doUpdateCustomUserClassConfiguration does.
        if (classConfiguration == null)
            classConfiguration = new UserClassConfigurationUI[0];
        return classConfiguration;
    }

    public void setRamCustomUserInfoClass(String ramCustomUserInfoClass) {
		this.ramCustomUserInfoClass = ramCustomUserInfoClass;
	}
	
	/**
	 * Loaded once like the other custom user settings; doSaveConfiguration writes it back together
	 * with the class name and the on flag.
	 */
	public String getRamCustomAdminUserID () {
		if (ramCustomAdminUserID == null) {
			ramCustomAdminUserID = ConfigurationManager.getInstance().getProperty("com.ibm.ram.custom.admin.id");
		}
		return ramCustomAdminUserID;		
	}
	
	public void setRamCustomAdminUserID(String ramCustomAdminUserID) {
		this.ramCustomAdminUserID = ramCustomAdminUserID;
	}

	/**
	 * Loaded once from the boolean property; the Boolean field is unboxed on return.
	 */
	public boolean isRamCustomUserSet() {
		if (ramCustomUserSet == null) {
			ramCustomUserSet = ConfigurationManager.getInstance().getBooleanProperty("com.ibm.ram.custom.user.on");
		}
		return ramCustomUserSet;
	}
	
	public void setRamCustomUserSet(boolean ramCustomUserSet) {
		this.ramCustomUserSet = ramCustomUserSet;
	}
	
    public String getRemoteProcessInitPort() {
        if (fRemoteProcessInitPort == null)
            fRemoteProcessInitPort = ConfigurationManager.getInstance().
                getProperty("com.ibm.ram.remote.process.init.port");
        return fRemoteProcessInitPort;
    }
    /**
     * The start port plus 10: a stored "5000" gives 5010. A missing or non-numeric start port
     * throws NumberFormatException.
     */
    public int getRemoteProcessEndingPort() {
        return Integer.parseInt(getRemoteProcessInitPort()) + 10;
    }
    
    public void setRemoteProcessInitPort(String remoteProcessInitPort) {
        fRemoteProcessInitPort = remoteProcessInitPort;
    }
    
    /**
     * Filled with the stored value until the page sets one; doSaveConfiguration compares it with
     * storage to decide whether to write.
     */
    public String getDbPassword() {
        if (dbPassword == null)
            dbPassword = ConfigurationManager.getInstance().
                getProperty("com.ibm.ram.db.password");
        return dbPassword;
    }
    
    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }
    
    public String getDbUser() {
        if (dbUser == null)
            dbUser = ConfigurationManager.getInstance().
                getProperty("com.ibm.ram.db.user");
        return dbUser;
    }

    public void setDbUser(String dbUser) {
        this.dbUser = dbUser;
    }

    /**
     * Loaded once; getJNDIVariableMessage and doSaveConfiguration both read it through this
     * getter.
     */
    public String getCQJNDIVarName() {
    	if (fCQJNDIVarName == null)
    		fCQJNDIVarName = ConfigurationManager.getInstance().
    			getProperty("com.ibm.ram.cq.jre.jndi.variable.name");
    	return fCQJNDIVarName;
    }
    public void setCQJNDIVarName(String varName) {
    	fCQJNDIVarName = varName;
    }
    /**
     * Treats the variable's value as a file path on the server and returns exactly one message: an
     * error when the value is null or empty, an error naming the value when no file exists at that
     * path, and an info message naming it otherwise.
     */
    public List getJNDIVariableMessage() {
    	String jndiVarValue = getCQJNDIVarName();
    	boolean set = jndiVarValue != null && !jndiVarValue.equals("");
        ArrayList ret = new ArrayList();
        if (!set) {
            FacesMessage newMessage = new FacesMessage();
        	newMessage.setSeverity(FacesMessage.SEVERITY_ERROR);
            newMessage.setSummary(WebMessages.getString("option_jndi_jre_variable_not_set"));
            ret.add(newMessage);
        }
        else {
        	File file = new File(jndiVarValue);
        	if (!file.exists()) {
                FacesMessage newMessage = new FacesMessage();
            	newMessage.setSeverity(FacesMessage.SEVERITY_ERROR);
                newMessage.setSummary(MessageFormat.format(WebMessages.getString("option_jndi_jre_variable_not_found"), jndiVarValue));
                ret.add(newMessage);
            }
        	else {
	            FacesMessage newMessage = new FacesMessage();
	        	newMessage.setSeverity(FacesMessage.SEVERITY_INFO);
	            newMessage.setSummary(MessageFormat.format(WebMessages.getString("option_jndi_jre_variable_set"), jndiVarValue));
	            ret.add(newMessage);
	        }
        }
    	return ret;
    }

    /**
     * Loaded once from the stored node path; saved unchanged by doSaveConfiguration.
     */
    public String getCQJRELocation() {
        if (fCQJRELocation == null)
            fCQJRELocation = ConfigurationManager.getInstance().
                getProperty("com.ibm.ram.cq.jre.node.path.value");
        return fCQJRELocation;
    }
    public void setCQJRELocation(String location) {
        fCQJRELocation = location;
    }
    /**
     * A stored "-1" matches the sentinel, so it is parsed again on every call; a missing property
     * makes parseInt throw NumberFormatException.
     */
    public int getCQJREStyle() {
        if (fCQJREStyle == -1)
            fCQJREStyle = Integer.parseInt(ConfigurationManager.getInstance().
                getProperty("com.ibm.ram.cq.jre.style"));
        return fCQJREStyle;
    }
    /**
     * Setting -1 makes the next get read the stored style again.
     */
    public void setCQJREStyle(int style) {
        fCQJREStyle = style;
    }
    /**
     * Ignores its argument; nothing in this bean keeps it.
     */
    public void setShowCQJREChoiceDiv(String show) {

    }
    /**
     * Emits a script element that calls setJREChoice with the current style as a quoted argument:
     * style 2 gives setJREChoice('2'); inside the script tags.
     */
    public String getJREStyleJavaScript() {
        StringBuffer sb = new StringBuffer();
        sb.append("<script type=\"text/javascript\">");
        sb.append("setJREChoice('");
        sb.append(getCQJREStyle());
        sb.append("');");
        sb.append("</script>");
        return sb.toString();
    }
    /**
     * Each setting is written separately; a failed write logs, adds a message and goes on to the
     * next, and no overall success flag is kept. The registry is told about the change even when
     * some writes failed, and classConfiguration is cleared so the next render rebuilds its rows
     * from storage.
     */
    public String doUpdateCustomUserClassConfiguration (){
        ConfigurationManager mgr = ConfigurationManager.getInstance();
        UserClassConfigurationUI [] config = getClassConfiguration();
        for (int i = 0; i < config.length; i++){
            try {
                mgr.setProperty(getRAMUser(), config[i].getConfigInfo().getKey(), config[i].getValue());
            } catch (RAMConfigurationException rce) {
            	logger.error(rce);
                FacesMessage msg = new FacesMessage();
                msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_36"));
                msg.setSeverity(FacesMessage.SEVERITY_ERROR);
                getFacesContext().addMessage(null, msg);
            }
        }
        try {
            CustomUserInformationManager.customUserRegistryInfoChanged();
        } catch (RAMConfigurationException rce) {
            FacesMessage msg = new FacesMessage();
            msg.setSummary(WebMessages.getString("admin_repository_configuration_bean_51"));
            msg.setSeverity(FacesMessage.SEVERITY_ERROR);
            facesContext.addMessage(null, msg);
            logger.error(WebMessages.getString("admin_repository_configuration_bean_52"), rce);
        }
        this.classConfiguration = null;
        return null;
    }
    
	/**
	 * The four ValidObjects are created once and each is refreshed with false; if all four refresh
	 * without an exception, the index counts as present. The first exception skips the remaining
	 * refreshes and records false. The result is cached, so later calls neither refresh nor retry.
	 */
	public boolean isIndexPresent() {
		if (isIndexPresent == null) {
			if (assetValidObjects == null) {
				assetValidObjects = 
					new ValidObjects(new com.ibm.ram.repository.fsearch.assets.SearchConfigImpl());
			}
			if (artifactValidObjects == null) {
				artifactValidObjects =
					new ValidObjects(new com.ibm.ram.repository.fsearch.artifacts.SearchConfigImpl());
			}
			if (metricValidObjects == null) {
				metricValidObjects =
					new ValidObjects(new com.ibm.ram.repository.fsearch.metrics.SearchConfigImpl());
			}
			if (forumValidObjects == null) {
				forumValidObjects = 
					new ValidObjects(new com.ibm.ram.repository.fsearch.forums.SearchConfigImpl());
			}
            try {
        		assetValidObjects.refresh(false);
        		artifactValidObjects.refresh(false);
        		metricValidObjects.refresh(false);
        		forumValidObjects.refresh(false);
				isIndexPresent = new Boolean(true);
			}
			catch (Exception e) {
				isIndexPresent = new Boolean(false);
			}
		}
		
		return isIndexPresent.booleanValue();
	}

    /**
     * Returns a one-element list holding a warning whose summary and detail are both the text of
     * message key 135.
     */
    public List getIndexStatementMessage() {
    	ArrayList l = new ArrayList();
    	
    	String message = WebMessages.getString("admin_repository_configuration_bean_135");
    	l.add(new FacesMessage(FacesMessage.SEVERITY_WARN, message, message));
    	
    	return l;
    }

}
