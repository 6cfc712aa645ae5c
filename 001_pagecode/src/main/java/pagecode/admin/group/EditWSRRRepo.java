/*
 * Backs the admin page where a group's WSRR repository configuration is created or edited, keeping
 * an editable working copy of that configuration in the session between requests. The working copy
 * is loaded through getAdminTeamConfig and copied once, and all form getters and setters read and
 * write it. doUpdateRepo checks the name, timer, host and default owner in that order, then stores
 * the copy and drops the session entries. The page also lists users of the group, tests a
 * connection from the submitted form values, and picks a default owner through a user search
 * dialog.
 */
package pagecode.admin.group;

import com.ibm.ram.common.util.SessionHandler;
import com.ibm.ram.problems.ProblemException;
import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.configuration.RAMConfigurationException;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.users.UserSearchUtilities;
import com.ibm.ram.repository.wsrr.TestWebServiceConnection;
import com.ibm.ram.wsrr.WSRRAdminServiceImpl;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.UnknownHostException;
import java.text.Collator;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

import pagecode.includes.UserSearchDialog;

public class EditWSRRRepo extends AdminGroupBase {
	/**
	 * Shared by all instances; used for validation and save failures and for users that cannot be
	 * read while the table is built.
	 */
	private static Logger logger = Logger.getLogger(EditWSRRRepo.class);
	/**
	 * Configuration as loaded by id or newly created; filled lazily by getAdminTeamConfig and only
	 * used as the source of the working copy.
	 */
	private WSRRAdminTeamConfig fAdminTeamConfig;
	/**
	 * Working copy that the page edits and that save() stores; also kept in the session under
	 * getSessionKey() so edits survive across requests.
	 */
	private WSRRAdminTeamConfig fAdminTeamConfigWorkingCopy;

	/**
	 * Session map key for the pre-selected user search results that setClearWizard writes and
	 * resetWizard removes.
	 */
	public static final String RESULT_KEY = "userResults";//$NON-NLS-1$
	public static final String MINUTES_KEY = "m"; //$NON-NLS-1$
	public static final String HOURS_KEY = "h";//$NON-NLS-1$
	public static final String DAILY_KEY = "d";//$NON-NLS-1$
	public static final String WEEKLY_KEY = "w";//$NON-NLS-1$
	/**
	 * The stored timer interval is a one-letter kind followed by its data: "m15" every 15 minutes,
	 * "h4" every 4 hours, "d22:00" daily at 22:00, "wmon:9:30" Mondays at 9:30.
	 */
	public static final String DEFAULT_TIME_TYPE = DAILY_KEY;
	/**
	 * Used by getStoredInterval when the working copy has no timer interval yet, so the form opens
	 * on daily at 22:00.
	 */
	public static final String DEFAULT_TIME = DEFAULT_TIME_TYPE + "22:00"; //$NON-NLS-1$

	/**
	 * Fills daysMap with localized labels keyed by the same codes used in weekly timer strings;
	 * getDaysOfWeekValues and getIntervalText read from it.
	 */
	public EditWSRRRepo() {
		super();
		daysMap.put(DAILY_KEY, WebMessages.getString("option_every_day"));//$NON-NLS-1$
		daysMap.put("sun", WebMessages.getString("day_sunday"));//$NON-NLS-1$ //$NON-NLS-2$
		daysMap.put("mon", WebMessages.getString("day_monday"));//$NON-NLS-1$ //$NON-NLS-2$
		daysMap.put("tue", WebMessages.getString("day_tuesday"));//$NON-NLS-1$ //$NON-NLS-2$
		daysMap.put("wed", WebMessages.getString("day_wednesday"));//$NON-NLS-1$ //$NON-NLS-2$
		daysMap.put("thu", WebMessages.getString("day_thursday"));//$NON-NLS-1$ //$NON-NLS-2$
		daysMap.put("fri", WebMessages.getString("day_friday"));//$NON-NLS-1$ //$NON-NLS-2$
		daysMap.put("sat", WebMessages.getString("day_saturday"));//$NON-NLS-1$ //$NON-NLS-2$
		clearWizard = false; // default
		txtFilter = null;
	}

	/**
	 * Options for the minutes/hours menu, whose values become the first letter of the timer string
	 * when the "every N" choice is used.
	 */
	private SelectItem[] timeValues = { new SelectItem(MINUTES_KEY, WebMessages.getString("admin_repository_configuration_bean_4")),//$NON-NLS-1$
			new SelectItem(HOURS_KEY, WebMessages.getString("admin_repository_configuration_bean_5"))};//$NON-NLS-1$
	private Map daysMap = new HashMap();
	/**
	 * Built lazily by getHourValues and then reused for the life of the bean.
	 */
	private SelectItem[] hourValues;
	private SelectItem[] dayValues;
	// Time-related values
	private String intervalText;
	/**
	 * Form-bound timer fields; each getter seeds its own field from the stored interval on first
	 * read, and doUpdateRepo rebuilds the timer string from them.
	 */
	private String intervalChoice;
	/**
	 * Day code ("d" for every day, or "sun" to "sat") chosen on the form.
	 */
	private String intDay;
	/**
	 * Time of day in "H:mm" form, matching the values produced by getHourValues.
	 */
	private String intTime;
	/**
	 * Number of minutes or hours when the "every N" choice is selected.
	 */
	private String interval;
	private String intervalMenu;

	/**
	 * Cached rows for the user table; null means getTableEntries rebuilds them on the next read.
	 */
	private TableEntry[] userEntries;
	/**
	 * Exposed to the page as the string "true" or "false" through getClearWizard.
	 */
	private boolean clearWizard;
	/**
	 * Cached data root of the selected group, cleared by setTableEntries so the next table build
	 * reads it again.
	 */
	private RAMDataRoot userRoot = null;
	/**
	 * Case-insensitive substring filter on user names; null or empty shows every user.
	 */
	private String txtFilter;
	private UserResultEntry[] resultEntries;

	/**
	 * One row of the user table: identity, icon, hover text, selection state, and the roles and
	 * groups attached to that user.
	 */
	public class TableEntry {
		private String userName;
		private String uid;
		private boolean Selected = false;
		private boolean canSelect = true;
		private RolesHelper.TableEntry[] roles;
		private GroupsHelper.TableEntry[] groups;
		private String image;
		private String imageHoverText;

		/**
		 * @return Returns the roles.
		 */
		public RolesHelper.TableEntry[] getRoles() {
			return roles;
		}

		/**
		 * @param roles The roles to set.
		 */
		public void setRoles(RolesHelper.TableEntry[] roles) {
			this.roles = roles;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public boolean isSelected() {
			return Selected;
		}

		public void setSelected(boolean selected) {
			Selected = selected;
		}

		/**
		 * @return Returns the image.
		 */
		public String getImage() {
			return image;
		}

		/**
		 * @param image The image to set.
		 */
		public void setImage(String image) {
			this.image = image;
		}

		/**
		 * @return Returns the imageHoverText.
		 */
		public String getImageHoverText() {
			// Hover text is looked up from the image path on first read when no text was set
			// explicitly.
			if (imageHoverText == null) {
				imageHoverText = RAMImageRegistry.getImageHoverText(image);
			}
			return imageHoverText;
		}

		/**
		 * @param imageHoverText The imageHoverText to set.
		 */
		public void setImageHoverText(String imageHoverText) {
			this.imageHoverText = imageHoverText;
		}

		/**
		 * @return Returns the canSelect.
		 */
		public boolean isCanSelect() {
			return canSelect;
		}

		/**
		 * @param canSelect The canSelect to set.
		 */
		public void setCanSelect(boolean canSelect) {
			this.canSelect = canSelect;
		}

		/**
		 * Produces the uid, ": ", then each role name preceded by a comma, so a user with roles A
		 * and B gives "u1: ,A,B".
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer(getUid());
			sb.append(": ");//$NON-NLS-1$
			RolesHelper.TableEntry[] roles = getRoles();
			for (int i = 0; i < roles.length; i++) {
				sb.append(",");//$NON-NLS-1$
				sb.append(roles[i].getRole().getName());
			}
			return sb.toString();
		}

		/**
		 * @return Returns the groups.
		 */
		public GroupsHelper.TableEntry[] getGroups() {
			return groups;
		}

		/**
		 * @param groups The groups to set.
		 */
		public void setGroups(GroupsHelper.TableEntry[] groups) {
			this.groups = groups;
		}
	}

	/**
	 * Returns "true" or "false" as text for the page.
	 */
	public String getClearWizard() {
		return String.valueOf(clearWizard);
	}

	/**
	 * Drops both the cached search results and their session copy, so the search dialog starts
	 * with no pre-selection.
	 */
	private void resetWizard() {
		resultEntries = null;
		getFacesContext().getExternalContext().getSessionMap().remove(RESULT_KEY);
	}

	/**
	 * s must not be null, since equals is called on it directly.
	 */
	public void setClearWizard(String s) {
		// The literal strings "true" and "false" only toggle the flag; any other value is taken as
		// a user id.
		if (s.equals("true") || s.equals("false")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			clearWizard = s.equals("true"); //$NON-NLS-1$
			return;
		}

		// The user id path replaces any earlier results with a one-element list holding that user
		// already selected, and publishes it in the session under RESULT_KEY for the search
		// dialog.
		resetWizard();
		IUser user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser(s);
		resultEntries = new UserResultEntry[1];
		resultEntries[0] = new UserResultEntry(user.getUid(), user.getName(), user.getEmail());
		resultEntries[0].setSelected(true);

		getFacesContext().getExternalContext().getSessionMap().put(RESULT_KEY, resultEntries);
		clearWizard = false;
	}

	/**
	 * Loads the group's data root once per bean and caches it until setTableEntries clears it.
	 */
	private RAMDataRoot getUserRoot() {
		if (userRoot == null) {
			try {
				// When the group has no stored resource group, an empty data root is used instead,
				// so the table then shows only the two built-in users.
				userRoot = getRAMRepositoryAccess().getResourceGroup(getSelectedGroup().getId(), true);
			} catch (IRepositoryAccess.ResourceGroupNotFoundException e) {
				userRoot = getRAMRepositoryAccess().createEmptyDataRoot();
			}
		}
		return userRoot;
	}

	/**
	 * Built-in users "ram.anyuser" and "ram.registereduser" get icon 1 and cannot be selected;
	 * everyone else gets icon 0.
	 */
	private TableEntry createEntry(User user) throws IRepositoryAccess.UserNotFoundException {
		TableEntry e = new TableEntry();
		String uid = user.getUserid();
		e.setUid(uid);
		e.setUserName(user.getName());

		if (uid.equals("ram.anyuser") || uid.equals("ram.registereduser")) { //$NON-NLS-1$ //$NON-NLS-2$
			e.setImage(RAMImageRegistry.getImagePath(1));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(1));
			e.setCanSelect(false);
		}
		else {
			e.setImage(RAMImageRegistry.getImagePath(0));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(0));
		}
		return e;
	}

	/**
	 * Same mapping as the User overload, taking the security layer's IUser instead.
	 */
	private TableEntry createEntry(IUser user) {
		TableEntry e = new TableEntry();
		String uid = user.getUid();
		e.setUid(uid);
		e.setUserName(user.getName());

		if (uid.equals("ram.anyuser") || uid.equals("ram.registereduser")) { //$NON-NLS-1$ //$NON-NLS-2$
			e.setImage(RAMImageRegistry.getImagePath(1));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(1));
			e.setCanSelect(false);
		}
		else {
			e.setImage(RAMImageRegistry.getImagePath(0));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(0));
		}
		return e;
	}

	/**
	 * Replacing the rows also clears the cached data root, so a later rebuild reads the group
	 * again.
	 */
	public void setTableEntries(TableEntry[] entries) {
		userRoot = null; // clear contents
		userEntries = entries;
	}

	/**
	 * Builds the rows once and caches them in userEntries until setTableEntries replaces them.
	 */
	public TableEntry[] getTableEntries() {
		if (userEntries == null) {
			RAMDataRoot root = getUserRoot();
			List users = root.getUsers();

			// Sized for the group's users plus the two built-in entries added first.
			List entries = new ArrayList(users.size() + 2);
			entries.add(createEntry(com.ibm.ram.repository.security.SecurityManager.getManager().getUser("ram.anyuser"))); //$NON-NLS-1$
			entries.add(createEntry(com.ibm.ram.repository.security.SecurityManager.getManager().getUser("ram.registereduser"))); //$NON-NLS-1$
			for (int i = 0; i < users.size(); i++) {
				User u = (User) users.get(i);
				// Built-ins were already added above and are skipped here so they appear only
				// once; they are also never filtered.
				if (u.getUserid().equals("ram.anyuser") || u.getUserid().equals("ram.registereduser")) //$NON-NLS-1$ //$NON-NLS-2$
					continue; // already handled

				// Example: filter "SMI" matches a user named "Smith" because both sides are
				// lower-cased before indexOf.
				if (txtFilter == null || txtFilter.length() <= 0
						|| u.getName().toLowerCase().indexOf(txtFilter.toLowerCase()) >= 0) {
					try {
						TableEntry e = createEntry(u);
						entries.add(e);
					} catch (IRepositoryAccess.UserNotFoundException e1) {
						// shouldn't happen since we are looping through
						// existing users
						// but if it does, nothing really to do except log it
						logger.error(u.getUserid(), e1);
					}
				}
			}

			// Sorting puts the built-in entries, which carry icon 1, before all others, and orders
			// each part by the user name using a Collator for the page locale.
			userEntries = (TableEntry[]) entries.toArray(new TableEntry[entries.size()]);
			Arrays.sort(userEntries, new Comparator() {

				public int compare(Object o1, Object o2) {
					TableEntry e1 = (TableEntry) o1;
					TableEntry e2 = (TableEntry) o2;

					// e1 built-in: sorts first unless e2 is also built-in, in which case names
					// decide.
					if (e1.getImage() == RAMImageRegistry.getImagePath(1)) {
						if (e2.getImage() != RAMImageRegistry.getImagePath(1))
							return -1;
						return Collator.getInstance(getLocale()).compare(e1.getUserName(), e2.getUserName());
					}
					if (e2.getImage() == RAMImageRegistry.getImagePath(1)) {
						return 1;
					}

					return Collator.getInstance(getLocale()).compare(e1.getUserName(), e2.getUserName());
				}

			});
		}

		return userEntries;
	}
	/**
	 * Prefix of the session keys for the working copy; the group id and config name are appended
	 * to it.
	 */
	public static final String WORKING_COPY_ADMIN_CONFIG_KEY = "Working Copy Team Admin Config : "; //$NON-NLS-1$
	/**
	 * Config name used when no "dtid" is given, marking a configuration that does not exist yet.
	 */
	private static String NEW_REPO_PARAM = "newRepo"; //$NON-NLS-1$
	private String fSelectedConfigName;
	private ProblemTrackingAdminService fProblemTrackingAdminService;

	/**
	 * Example: group 5 and config "12" give the prefix followed by "512"; for a new configuration
	 * this equals getNewParamSessionKey().
	 */
	private String getSessionKey() {
		int id = getSelectedGroup().getId();
		String dtid = getSelectedConfigName();
		String key = WORKING_COPY_ADMIN_CONFIG_KEY + id + dtid;
		return key;
	}

	private String getNewParamSessionKey() {
		int id = getSelectedGroup().getId();
		String dtid = NEW_REPO_PARAM;
		String key = WORKING_COPY_ADMIN_CONFIG_KEY + id + dtid;
		return key;
	}

	/*
	 * Gets the working copy for user (useful for table)
	 */
	public WSRRAdminTeamConfig getAdminTeamConfigWorkingCopy() {
		// Looks first in the field, then in the session, and only then creates a new copy, so
		// repeated requests keep editing the same object.
		if (fAdminTeamConfigWorkingCopy == null) {
			String key = getSessionKey();
			Object config = getSessionScope().get(key);
			if (config instanceof WSRRAdminTeamConfig)
				fAdminTeamConfigWorkingCopy = (WSRRAdminTeamConfig) config;
			else {
				try {
					// Copy of the loaded configuration; the loaded one stays unchanged until save
					// stores this copy.
					fAdminTeamConfigWorkingCopy = (WSRRAdminTeamConfig) getAdminTeamConfig().createWorkingCopy();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Stored under the current session key so the next request finds it.
				getSessionScope().put(key, fAdminTeamConfigWorkingCopy);
			}
		}
		return fAdminTeamConfigWorkingCopy;
	}

	private String getSelectedGroupIdAsString() {
		return Integer.toString(getSelectedGroup().getId());
	}

	/**
	 * Loads the configuration for the selected group on first use and caches it in
	 * fAdminTeamConfig.
	 */
	private WSRRAdminTeamConfig getAdminTeamConfig() throws ProblemException, IOException, ClassNotFoundException,
			IRepositoryAccess.ProblemTrackingRepositoryNotFoundException {
		if (fAdminTeamConfig == null) {
			fAdminTeamConfig = loadAdminTeamConfig(getSelectedGroupIdAsString());
		}
		return fAdminTeamConfig;
	}

	/*
	 * Clears all the session information
	 */
	protected void clearContext() {
		// Removes both possible session keys and both cached configurations, so the next access
		// loads the configuration afresh.
		getSessionScope().remove(getNewParamSessionKey());
		getSessionScope().remove(getSessionKey());
		fAdminTeamConfig = null;
		fAdminTeamConfigWorkingCopy = null;
	}

	/**
	 * A new configuration is created for the group id; otherwise the config name must parse as an
	 * integer id, or parseInt throws NumberFormatException.
	 */
	private WSRRAdminTeamConfig loadAdminTeamConfig(String groupid) throws IOException, ClassNotFoundException,
			ProblemException, IRepositoryAccess.ProblemTrackingRepositoryNotFoundException {
		if (getSelectedConfigName() == null)
			throw new IOException("What the ???"); // this shouldn't happen
		WSRRAdminTeamConfig ret = null;

		//Set the default user to be logged in user
		if (NEW_REPO_PARAM.equals(getSelectedConfigName())) {
			int teamid = Integer.parseInt(groupid);
			ret = WSRRAdminServiceImpl.createAdminTeamConfig(teamid);
			try {
				// A new configuration starts with the logged-in user as default owner, resolved to
				// that user's repository id.
				User user = IRepositoryAccess.FACTORY.getInstance().getUser(getRAMUser().getUid());
				ret.setDefaultOwnerId(user.getId());
			} catch (IRepositoryAccess.UserNotFoundException e) {
				//This should never happen, log if it does
				e.printStackTrace();
			}
		}
		else {
			int id = Integer.parseInt(getSelectedConfigName());
			ret = (WSRRAdminTeamConfig) ProblemsAdminServiceImpl.loadDefectRepoConfig(id);
		}

		return ret;
	}

	/**
	 * Reads the "dtid" context value once and falls back to NEW_REPO_PARAM, so the result is never
	 * null.
	 */
	public String getSelectedConfigName() {
		if (fSelectedConfigName == null) {
			fSelectedConfigName = getRAMContext("dtid"); //$NON-NLS-1$
			if (fSelectedConfigName == null)
				fSelectedConfigName = NEW_REPO_PARAM;
		}
		return fSelectedConfigName;
	}

	/**
	 * Stores the working copy, not the loaded configuration.
	 */
	private void save() throws ProblemException, IRepositoryAccess.UserNotFoundException,
			IRepositoryAccess.ProblemTrackingRepositoryNotFoundException {
		ProblemsAdminServiceImpl.storeDefectRepoConfig(getAdminTeamConfigWorkingCopy());
	}

	/**
	 * Returns null to stay on the page with an error message attached to a form field, or
	 * "BACK_TO_WSRR_REPO" after a successful save.
	 */
	public String doUpdateRepo() throws ProblemException, IRepositoryAccess.UserNotFoundException,
			IRepositoryAccess.ProblemTrackingRepositoryNotFoundException {
		// Each check below stops at its first failure, so later checks are only reached once the
		// earlier ones pass.
		String returnVal = null;
		FacesMessage msg = new FacesMessage();

		/*
		 * Test to see that all values have been entered
		 */
		if (getAdminTeamConfigWorkingCopy().getName() == null || getAdminTeamConfigWorkingCopy().getName().equals("")) {//$NON-NLS-1$
			msg = new FacesMessage();
			msg.setSummary(WebMessages.getString("common_required_field")); //$NON-NLS-1$
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:nameInput", msg); //$NON-NLS-1$
			logger.error(returnVal, null);
			return null;
		}

		/*
		 * Test to see if the the timer information is valid
		 */
		try {
			// Rebuilds the timer string from the form fields: choice "0" with menu "h" and
			// interval "4" gives "h4"; day "d" with time "22:00" gives "d22:00"; day "mon" with
			// time "9:30" gives "wmon:9:30".
			String prop = null;
			if ("0".equals(getIntervalChoice())) //$NON-NLS-1$
				prop = getIntervalMenu() + getInterval();
			else if (DAILY_KEY.equals(getIntDay()))
				prop = DAILY_KEY + getIntTime();
			else
				prop = WEEKLY_KEY + getIntDay() + ":" + getIntTime(); //$NON-NLS-1$

			// The string is only written to the working copy after it passes validation.
			validateProperty(prop);
			getAdminTeamConfigWorkingCopy().setTimerInterval(prop);
		} catch (RAMConfigurationException e) {
			msg = new FacesMessage();
			returnVal = e.getMessage();
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, null);
			return null;
		}

		/*
		 * Validate the host
		 */
		try {
			// Host check needs the working copy's id, which for a new configuration is set to -1
			// only later, just before the save.
			validateHost();

		} catch (RAMConfigurationException e) {
			msg = new FacesMessage();
			returnVal = e.getMessage();
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:hostInput", msg); //$NON-NLS-1$
			logger.error(returnVal, null);
			return null;
		}

		/*
		 * Validate the default user
		 */
		try {
			// Default owner must exist and be entitled to create assets in the group.
			validateDefaultUser();
		} catch (RAMConfigurationException e) {
			returnVal = e.getMessage();
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, null);
			return null;
		}
		try {
			// A new configuration is saved with id -1.
			if (NEW_REPO_PARAM.equals(getSelectedConfigName()))
				getAdminTeamConfigWorkingCopy().setId(-1);
			save();

			// Session entries are removed only after a successful save, so a failed save keeps the
			// user's edits.
			getSessionScope().remove(getNewParamSessionKey());
			getSessionScope().remove(getSessionKey());
		} catch (Exception e) {
			returnVal = e.getMessage();
			msg.setSummary(e.getMessage());
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(e);
			return returnVal;
		}
		// Navigation outcome back to the repository list.
		return ("BACK_TO_WSRR_REPO"); //$NON-NLS-1$
	}

	/**
	 * Created once per bean from the factory's single instance and reused.
	 */
	private ProblemTrackingAdminService getWSRRTrackingAdminService() {
		if (fProblemTrackingAdminService == null)
			fProblemTrackingAdminService = ProblemTrackingAdminServiceFactory.soleInstance
					.createDefectTackingAdminService();
		return fProblemTrackingAdminService;
	}

	/**
	 * Keeps only configurations of type "WSRR" from all problem tracking configurations of the
	 * group; an empty array is returned when the service gives null or none.
	 */
	private WSRRAdminTeamConfig[] getWSRRServers() {
		ProblemTrackingRepoConfig[] configs = getWSRRTrackingAdminService().fetchAllProblemTrackingRepoConfigs(
				getSelectedGroup());
		if (configs == null || configs.length == 0) {
			return new WSRRAdminTeamConfig[0];
		}

		List list = new ArrayList();

		if (configs != null) {
			for (int y = 0; y < configs.length; y++) {
				// keep only the WSRR repository configurations
				if (configs[y].getType().equals("WSRR")) { //$NON-NLS-1$
					list.add(configs[y]);
				}
			}
		}
		return (WSRRAdminTeamConfig[]) list.toArray(new WSRRAdminTeamConfig[list.size()]);
	}

	/**
	 * URL is required, and no other configuration of the group may use the same URL, compared
	 * ignoring case, together with the same login.
	 */
	private void validateHost() throws RAMConfigurationException {
		String url = getAdminTeamConfigWorkingCopy().getURL();
		String user = getAdminTeamConfigWorkingCopy().getLogin();

		if (url == null || url.length() == 0) {
			throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_host_null"));
		}

		// Each candidate with a different id, the same URL and the same login (per isSameUser)
		// makes the check fail with the URL in the message.
		WSRRAdminTeamConfig[] configs = getWSRRServers();

		int wsrrID = getAdminTeamConfigWorkingCopy().getId();
		for (int x = 0; x < configs.length; x++) {
			//Skip this configuration itself; reject any other one with the same host and user
			if (configs[x].getId() != wsrrID && url.equalsIgnoreCase(configs[x].getURL())
					&& isSameUser(user, configs[x].getLogin())) {
				throw new RAMConfigurationException(MessageFormat.format(
						WebMessages.getString("admin_repository_configuration_host_exists"), url));
			}
		}
	}

	/**
	 * Null is treated as the empty string, so null and "" count as the same user; two nulls also
	 * match.
	 */
	private boolean isSameUser(String user, String login) {
		//if both "null" then the same, otherwise strings
		if (user == null && login == null)
			return true;

		if (user == null)
			user = ""; //$NON-NLS-1$

		if (login == null)
			login = ""; //$NON-NLS-1$

		return user.equals(login);
	}

	/**
	 * Entitlement is checked on the selected group for creating assets; a user lookup failure is
	 * printed rather than raised, so it does not block the save.
	 */
	private void validateDefaultUser() throws RAMConfigurationException {

		try {
			if (getAdminTeamConfigWorkingCopy().getDefaultOwner() == null) {
				throw new RAMConfigurationException(WebMessages.getString("admin_repository_configuration_selected_user")); //$NON-NLS-1$
			}
			IUser user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser(getDefaultOwnerId());
			if (!user.isEntitled(getSelectedGroup(), Entitlement.CREATE_ASSET_LITERAL)) {
				throw new RAMConfigurationException(MessageFormat.format(
						WebMessages.getString("admin_repository_configuration_default_user_incorrect"), user.getName())); //$NON-NLS-1$
			}
		} catch (IRepositoryAccess.UserNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Discards the working copy and session entries, then goes back to the list.
	 */
	public String doCancel() {
		clearContext();
		return "BACK_TO_WSRR_REPO";
	}

	/**
	 * These read the submitted form fields by their component ids, so the connection test uses
	 * what is on the form rather than the working copy.
	 */
	private String getURL() {
		return getRAMContext("createForm:hostInput"); //$NON-NLS-1$
	}

	private String getUsername() {
		return getRAMContext("createForm:userNameInput"); //$NON-NLS-1$
	}

	private String getPassword() {
		return getRAMContext("createForm:passwordInput"); //$NON-NLS-1$
	}

	//A lot of the validate connection stuff should be abstracted for all
	// connection types in the UI but we only have one type so just
	// add the WSRR specific code here
	public String doTestConnection() {
		// Always returns null so the page stays; the outcome is shown as a message on the
		// validateConnection field.
		String returnVal = null;
		FacesMessage msg = new FacesMessage();

		String url = getURL();
		String username = getUsername();
		String password = getPassword();

		// Blank or whitespace-only URL stops before any connection attempt.
		if (url == null || url.trim().length() == 0) {
			returnVal = WebMessages.getString("admin_repository_configuration_bean_101"); //$NON-NLS-1$
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, null);
			return null;
		}
		try {
			// Success adds an info message; each failure kind below adds an error message.
			TestWebServiceConnection.testConnection(url, username, password);
			returnVal = WebMessages.getString("admin_repository_configuration_bean_102"); //$NON-NLS-1$
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_INFO);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
		} catch (UnknownHostException e) {
			// Unknown host and missing resource get their own localized prefix followed by the
			// exception text.
			returnVal = WebMessages.getString("admin_repository_configuration_bean_104") + e.getMessage(); //$NON-NLS-1$
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, e);
		} catch (FileNotFoundException e) {
			returnVal = WebMessages.getString("admin_repository_configuration_bean_105") + e.getMessage(); //$NON-NLS-1$
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, e);
		}

		catch (Exception e) {
			// Other failures use the exception message, or a fixed localized text when the message
			// is null or empty.
			returnVal = e.getMessage();
			if (returnVal == null || returnVal.length() == 0)
				returnVal = WebMessages.getString("admin_repository_configuration_bean_106"); //$NON-NLS-1$
			msg.setSummary(returnVal);
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			logger.error(returnVal, e);
		}

		return null;
	}

	/**
	 * Accepts any integer of zero or more; a negative or unparseable value raises an error using
	 * the given message key, e.g. "15" passes, "-1" and "x" fail.
	 */
	private void verifyNumber(String prop, String errorMessage) throws RAMConfigurationException {
		try {
			int num = Integer.parseInt(prop);
			if (num < 0)
				throw new RAMConfigurationException(WebMessages.getString(errorMessage));
		} catch (NumberFormatException e) {
			throw new RAMConfigurationException(WebMessages.getString(errorMessage));
		}
	}

	/**
	 * Only the minute and hour forms are checked here; a string starting with "d" or "w" passes
	 * without checks.
	 */
	private void validateProperty(String prop) throws RAMConfigurationException {
		// Counting tokens on ":" rejects strings such as "m1:2", which give two tokens instead of
		// one.
		StringTokenizer tokens = new StringTokenizer(prop, ":"); //$NON-NLS-1$
		if (prop.startsWith(MINUTES_KEY)) {
			if (tokens.countTokens() != 1)
				throw new RAMConfigurationException(WebMessages
						.getString("admin_repository_configuration_bean_78")); //$NON-NLS-1$
			verifyNumber(prop.substring(1), "admin_repository_configuration_bean_78"); //$NON-NLS-1$
		}
		else if (prop.startsWith(HOURS_KEY)) {
			if (tokens.countTokens() != 1)
				throw new RAMConfigurationException(WebMessages
						.getString("admin_repository_configuration_bean_79")); //$NON-NLS-1$
			verifyNumber(prop.substring(1), "admin_repository_configuration_bean_79"); //$NON-NLS-1$
		}
	}

	/*
	 * Does not do any validation, assumes format for property has already been
	 * validated
	 */
	private String determineInterval(String prop) {
		// First character of the timer string, one of m, h, d or w.
		return prop.substring(0, 1);
	}

	public SelectItem[] getTimeValues() {
		return timeValues;
	}

	/**
	 * Null when no default owner is set or the owner cannot be found.
	 */
	public String getDefaultOwnerName() {
		try {
			User owner = getAdminTeamConfigWorkingCopy().getDefaultOwner();
			if (owner == null)
				return null;
			return owner.getName();
		} catch (IRepositoryAccess.UserNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the owner's user id, which validateDefaultUser passes to the security manager.
	 */
	public String getDefaultOwnerId() {
		try {
			User owner = getAdminTeamConfigWorkingCopy().getDefaultOwner();
			if (owner == null)
				return null;
			return owner.getUserid();
		} catch (IRepositoryAccess.UserNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Receives users chosen in the search dialog and makes the first of them the working copy's
	 * default owner.
	 */
	public class ConnectionOwnerSearchResultHandler implements UserSearchDialog.UserSearchDialogHandler {
		// here's where we retrieve the results selected by the user
		public String handleSearchResults(UserResultEntry[] results) throws Exception {
			IUser[] users = UserSearchUtilities.getTargetUsers(results);

			// No selection leaves the current owner unchanged.
			if (users.length == 0) {
				return "";
			}

			IUser user = users[0];
			// A user without the create-asset entitlement still becomes the owner; only an error
			// message is added, and validateDefaultUser then blocks the save.
			if (!user.isEntitled(getSelectedGroup(), Entitlement.CREATE_ASSET_LITERAL)) {
				FacesMessage msg = new FacesMessage();
				msg.setSummary(MessageFormat.format(WebMessages
						.getString("admin_repository_configuration_default_user_incorrect"), user.getName())); //$NON-NLS-1$
				msg.setSeverity(FacesMessage.SEVERITY_ERROR);
				facesContext.addMessage("createForm:validateConnection", msg); //$NON-NLS-1$
			}
			UserSearchUtilities.registerUser(user);

			try {
				//Set the default user by name
				User selectedUser = IRepositoryAccess.FACTORY.getInstance().getUser(user.getUid());
				getAdminTeamConfigWorkingCopy().setDefaultOwnerId(selectedUser.getId());
			} catch (IRepositoryAccess.UserNotFoundException e) {
				//This should never happen, log if it does
				e.printStackTrace();
			}

			// Clears the pre-selected results so the dialog opens empty next time.
			resetWizard();

			return "";
		}

	}

	public ConnectionOwnerSearchResultHandler getConnectionOwnerDialogHandler() {
		return new ConnectionOwnerSearchResultHandler();
	}

	/**
	 * Computed once from the stored interval and then cached.
	 */
	public String getIntervalText() {
		if (intervalText == null)
			intervalText = getIntervalText(getStoredInterval());
		return intervalText;
	}

	/**
	 * Example: "d22:00" sets the hour to 22 and minute to 0 and formats a short time in the
	 * session locale; "m15" and "h4" use only the number.
	 */
	private String getIntervalText(String prop) {
		String interval = determineInterval(prop);
		prop = prop.substring(1);
		String[] tokens = prop.split(":"); //$NON-NLS-1$
		if (MINUTES_KEY.equals(interval))
			return MessageFormat.format(WebMessages.getString("text_every_minutes"), String.valueOf(tokens[0])); //$NON-NLS-1$
		else if (HOURS_KEY.equals(interval))
			return MessageFormat.format(WebMessages.getString("text_every_hours"), String.valueOf(tokens[0])); //$NON-NLS-1$
		else if (DAILY_KEY.equals(interval)) { // daily
			GregorianCalendar now = new GregorianCalendar();
			now.set(Calendar.HOUR_OF_DAY, Integer.valueOf(tokens[0]).intValue());
			now.set(Calendar.MINUTE, Integer.valueOf(tokens[1]).intValue());
			DateFormat labelFormat = DateFormat.getTimeInstance(DateFormat.SHORT, SessionHandler.getSessionHandler()
					.getLocale());
			return MessageFormat.format(WebMessages.getString("text_every_time"), labelFormat.format(now.getTime())); //$NON-NLS-1$
		}
		// Weekly case: "wmon:9:30" splits into "mon", "9" and "30", and the day label comes from
		// daysMap through getDay.
		GregorianCalendar now = new GregorianCalendar();
		now.set(Calendar.HOUR_OF_DAY, Integer.valueOf(tokens[1]).intValue());
		now.set(Calendar.MINUTE, Integer.valueOf(tokens[2]).intValue());
		DateFormat labelFormat = DateFormat.getTimeInstance(DateFormat.SHORT, SessionHandler.getSessionHandler()
				.getLocale());

		return MessageFormat.format(WebMessages.getString("text_every_day_time"), //$NON-NLS-1$
				daysMap.get(getDay(interval + prop)), labelFormat.format(now.getTime()));
	}

	/**
	 * Built once from daysMap, with "every day" first and then Sunday to Saturday.
	 */
	public SelectItem[] getDaysOfWeekValues() {
		if (dayValues == null) {
			dayValues = new SelectItem[]{new SelectItem(DAILY_KEY, (String) daysMap.get(DAILY_KEY)),
					new SelectItem("sun", (String) daysMap.get("sun")), //$NON-NLS-1$ //$NON-NLS-2$
					new SelectItem("mon", (String) daysMap.get("mon")), //$NON-NLS-1$ //$NON-NLS-2$
					new SelectItem("tue", (String) daysMap.get("tue")), //$NON-NLS-1$ //$NON-NLS-2$
					new SelectItem("wed", (String) daysMap.get("wed")), //$NON-NLS-1$ //$NON-NLS-2$
					new SelectItem("thu", (String) daysMap.get("thu")), //$NON-NLS-1$ //$NON-NLS-2$
					new SelectItem("fri", (String) daysMap.get("fri")), //$NON-NLS-1$ //$NON-NLS-2$
					new SelectItem("sat", (String) daysMap.get("sat")) //$NON-NLS-1$ //$NON-NLS-2$
			};
		}

		return dayValues;
	}

	/*
	 * Return a list of values for the times of day in 15 minute increments:
	 * 24 hours * 4 15 minute chunks per hour = 96 values
	 */
	public SelectItem[] getHourValues() {
		// Produces 24 * 4 = 96 items: values are "H:mm" in English form ("0:00", "0:15", up to
		// "23:45") to match the stored timer strings, labels are short times in the session
		// locale.
		if (hourValues == null) {
			DateFormat labelFormat = DateFormat.getTimeInstance(DateFormat.SHORT, SessionHandler.getSessionHandler()
					.getLocale());
			SimpleDateFormat valFormat = new SimpleDateFormat("H:mm", //$NON-NLS-1$
					WebMessages.getSupportedLocale(Locale.ENGLISH));
			hourValues = new SelectItem[24 * 4];
			GregorianCalendar now = new GregorianCalendar();
			now.set(Calendar.HOUR_OF_DAY, 0);
			now.set(Calendar.MINUTE, 0);
			now.set(Calendar.SECOND, 0);
			now.set(Calendar.MILLISECOND, 0);
			final int mins = 15;
			for (int i = 0; i < hourValues.length; i++) {
				// Each step adds 15 minutes to the same calendar, starting from midnight.
				hourValues[i] = new SelectItem(valFormat.format(now.getTime()), labelFormat.format(now.getTime()));
				now.add(Calendar.MINUTE, mins);
			}
		}
		return hourValues;
	}

	/**
	 * Seeded from the stored interval on first read; later form submissions overwrite it through
	 * setIntDay.
	 */
	public String getIntDay() {
		if (intDay == null)
			intDay = getDay(getStoredInterval());
		return intDay;
	}

	/**
	 * Weekly strings give their lower-cased day code, e.g. "wMon:9:30" gives "mon"; every other
	 * kind gives "d".
	 */
	private String getDay(String prop) {
		if (WEEKLY_KEY.equals(determineInterval(prop))) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":"); //$NON-NLS-1$
			return tokens[0].toLowerCase();
		}
		return DAILY_KEY;
	}

	public void setIntDay(String value) {
		intDay = value;
	}

	/**
	 * Falls back to DEFAULT_TIME, so the timer getters always have a string to parse.
	 */
	private String getStoredInterval() {
		String interval = getAdminTeamConfigWorkingCopy().getTimerInterval();
		return interval == null ? DEFAULT_TIME : interval;
	}

	/**
	 * "0" selects the "every N minutes or hours" form, "1" the daily or weekly time form.
	 */
	public String getIntervalChoice() {
		if (intervalChoice == null)
			intervalChoice = getIntervalChoice(determineInterval(getStoredInterval()));
		return intervalChoice;
	}

	private String getIntervalChoice(String intv) {
		return HOURS_KEY.equals(intv) || MINUTES_KEY.equals(intv) ? "0" : "1";
	}

	public void setIntervalChoice(String value) {
		intervalChoice = value;
	}

	/**
	 * Number part for minute and hour strings, e.g. "h4" gives "4"; empty for daily and weekly.
	 */
	public String getInterval() {
		if (interval == null)
			interval = getInterval(getStoredInterval());
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	private String getInterval(String prop) {

		String intv = determineInterval(prop);
		if (MINUTES_KEY.equals(intv) || HOURS_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":"); //$NON-NLS-1$
			return tokens[0];
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * "h" only for hour strings; minutes is used for every other kind.
	 */
	public String getIntervalMenu() {
		if (intervalMenu == null)
			intervalMenu = getMinutesOrHoursSelection(determineInterval(getStoredInterval()));
		return intervalMenu;
	}

	private String getMinutesOrHoursSelection(String interval) {
		return HOURS_KEY.equals(interval) ? HOURS_KEY : MINUTES_KEY;
	}

	public void setIntervalMenu(String menuSelection) {
		this.intervalMenu = menuSelection;
	}

	/**
	 * Time part as "H:mm"; minute and hour strings give "00:00".
	 */
	public String getIntTime() {
		if (intTime == null)
			intTime = getTime(getStoredInterval());
		return intTime;
	}

	private String getTime(String prop) {
		String time = "00:00"; //$NON-NLS-1$
		String intv = determineInterval(prop);
		// Weekly strings carry the time in the second and third tokens, daily strings in the first
		// and second.
		if (WEEKLY_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":"); //$NON-NLS-1$
			time = tokens[1] + ":" + tokens[2]; //$NON-NLS-1$
		}
		else if (DAILY_KEY.equals(intv)) {
			prop = prop.substring(1);
			String[] tokens = prop.split(":"); //$NON-NLS-1$
			time = tokens[0] + ":" + tokens[1]; //$NON-NLS-1$
		}
		return time;
	}

	public void setIntTime(String value) {
		intTime = value;
	}

}
