/*
 * Backs an admin page for one resource group's users: a filtered, sorted table of the group's
 * members with their roles and groups, and a wizard that searches for users, shows roles for them
 * and writes the chosen roles back. Table rows and role lists are built lazily and cached in
 * fields; setTableEntries(null) and clearContext drop them so the next getter rebuilds them. The
 * role filter is kept in the view root attributes. The wizard's search results, and the text they
 * were found with, are kept in the session map so they last across requests. resetWizard clears
 * both the wizard caches and those session entries, and the clearWizard flag puts that reset off
 * until the next getSearchResults or isShowFindUsersPanel call.
 */
package pagecode.admin.group;

import com.ibm.faces.component.UIRequest;
import com.ibm.ram.repository.core.IRepositoryAccess.ResourceGroupNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.RAMDataRoot;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.RoleType;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.RAMImageRegistry;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.users.UserSearchUtilities;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

public class Users extends AdminGroupBase {
	/**
	 * Request parameter names read in getTableEntries, which lets a request replace the text
	 * filter and the role filter.
	 */
	private static final String ROLE_FILTER_LIST_PARM_NAME = "roleFilterList";
	private static final String TEXT_FILTER_PARM_NAME = "textFilter";
	/**
	 * View root attribute under which the chosen role filter is kept between requests of the same
	 * view.
	 */
	private static final String SELECTED_ROLE_KEY = "selectedRole";
	/**
	 * When true, the next getSearchResults or isShowFindUsersPanel call runs resetWizard; set
	 * through setClearWizard.
	 */
	private boolean clearWizard = false;
	private boolean searchLDAP = false;

	/**
	 * SelectItems for the role filter list, with the "All" pseudo-role first; built by getRoles.
	 */
	private List roles;
	private RepositoryRole selectedRole;
	/**
	 * Group root loaded with the flag false; it supplies the roles for the filter list.
	 */
	private RAMDataRoot groupRoot;
	/**
	 * Group root loaded with the flag true; it supplies the users for the table.
	 */
	private RAMDataRoot userRoot;
	private String txtFilter =  null;
	/**
	 * Cached table rows; null means the next getTableEntries rebuilds them.
	 */
	private TableEntry[] userEntries;
	/**
	 * Wizard search results, refreshed from the session map on each getSearchResults call.
	 */
	private UserResultEntry[] resultEntries;
	/**
	 * Wizard role caches, built from the first target user and emptied by resetWizard.
	 */
	private RolesHelper.TableEntry[] allRoles;
	private RolesHelper.TableEntry[] assignedRoles;
	private RepositoryRole[] currentUserRoles;
	private RepositoryRole[] currentUserGroupRoles;
	private RepositoryRole[] baseGroupRoles;

	public static final String RESULT_KEY="groupUserResults";
	/**
	 * Session key for the search text that produced the results under RESULT_KEY.
	 */
	private static final String RESULT_TEXT_KEY = RESULT_KEY + ".text"; //$NON-NLS-1$

	private IUser[] targetUsers;

	private RolesHelper roleHelper;
	private GroupsHelper groupHelper;

	private static Logger logger = Logger.getLogger(Users.class);

	// Copy of All roles pseudo-role.  This role is not stored and can only exist on the UI. 
	private static RepositoryRole anyPseudoRole;

	/**
	 * Component bound to the role filter list on the page.
	 */
	protected UIComponent roleFilterList;

	/**
	 * One row of the users table: the user, the image that marks built-in users, whether the row
	 * can be selected, and the user's roles and groups.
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

		/* 
		 * Returns the indirect roles of a user (roles in group).
		 */  
		public RolesHelper.TableEntry[] getRoles() {
			return roles;
		}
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
		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getImageHoverText() {
			// The hover text is worked out from the image path on first use unless a setter gave
			// it.
			if (imageHoverText == null)
				imageHoverText = RAMImageRegistry.getImageHoverText(image);
			return imageHoverText;
		}
		public void setImageHoverText(String imageHoverText) {
			this.imageHoverText = imageHoverText;
		}
		public boolean isCanSelect() {
			return canSelect;
		}
		public void setCanSelect(boolean canSelect) {
			this.canSelect = canSelect;
		}
		/**
		 * Builds the uid, then ": ", then a comma before each role name, so a user "bob" with
		 * roles Reader and Author gives "bob: ,Reader,Author".
		 */
		public String toString(){
			StringBuffer sb = new StringBuffer(getUid());
			sb.append(": ");
			RolesHelper.TableEntry[] roles = getRoles();
			for (int i = 0; i < roles.length; i++){
				sb.append(",");
				sb.append(roles[i].getRole().getName());
			}
			return sb.toString();
		}
		public GroupsHelper.TableEntry[] getGroups() {
			return groups;
		}
		public void setGroups(GroupsHelper.TableEntry[] groups) {
			this.groups = groups;
		}
	}

	/**
	 * @return returns the root for this group
	 */
	private RAMDataRoot getGroupRoot(){
		// Loaded once and cached; if the group is not found, an empty root is used so the page can
		// still render.
		if (groupRoot == null){
			try {
				groupRoot = getRAMRepositoryAccess().getResourceGroup(getSelectedGroup().getId(), false);
			} catch (ResourceGroupNotFoundException e) {
				// for tables the group isn't really expected to exist yet
				groupRoot = getRAMRepositoryAccess().createEmptyDataRoot();
			}
		}
		return groupRoot;
	}

	private RAMDataRoot getUserRoot(){
		if (userRoot == null){
			try {
				userRoot = getRAMRepositoryAccess().getResourceGroup(getSelectedGroup().getId(), true);
			} catch (ResourceGroupNotFoundException e) {
				// for tables the group isn't really expected to exist yet
				userRoot = getRAMRepositoryAccess().createEmptyDataRoot();
			}
		}
		return userRoot;
	}

	/**
	 * Create and return the pseudo-role for "All" roles.
	 * 
	 * @return the singleton "All" pseudo-role.
	 */
	private RepositoryRole getAllRole() {
		// A single static instance is shared by all instances of this class; it is built only in
		// memory and never stored, and its name comes from the message bundle.
		if (anyPseudoRole == null) {
			anyPseudoRole = SDOFactory.eINSTANCE.createRepositoryRole();
			anyPseudoRole.setName(WebMessages.getString("admin_teamspace_users_any"));
		}
		return anyPseudoRole;
	}


	/**
	 * @return A sorted list of select items for all the roles of the group,
	 * headed by the "All" pseudo-role. The items are built here so that
	 * the list returned is separate from the one in the RAMDataRoot.
	 */
	public List getRoles() {
		// For group roles B and A, the items become A, B after sortItems, and then All is put at
		// index 0, giving All, A, B. Building the list also resets the filter to All and saves it
		// in the view root.
		if (roles == null) {
			RAMDataRoot root = getGroupRoot();
			List rr = root.getRepositoryRoles();
			roles = new ArrayList(rr.size()+1);
			RepositoryRole all = getAllRole();
			for(int i=0;i<rr.size();i++){
				RepositoryRole r = (RepositoryRole) rr.get(i);
				roles.add(new SelectItem(r,r.getName()));
			}
			sortItems(roles);
			roles.add(0, new SelectItem(all, all.getName()));
			selectedRole= all;
			getFacesContext().getViewRoot().getAttributes().put(SELECTED_ROLE_KEY, selectedRole);
		}
		return roles;
	}

	/**
	 * Ignored; the list is always derived from the group's roles.
	 */
	public void setRoles(List roles) {
	}

	@Override  
	protected void clearContext(){
		// groupRoot, groupHelper and the wizard caches are kept; only the filter, the role list,
		// the user root and the rows are dropped.
		selectedRole = null;
		roles = null;
		userRoot = null;
		roleHelper = null;
		setTableEntries(null);
	}

	public RepositoryRole getSelectedRole(){  
		// When the field is empty, the role chosen earlier in this view is read back from the view
		// root attributes.
		if (selectedRole == null){
			selectedRole = (RepositoryRole)getFacesContext().getViewRoot().getAttributes().get(SELECTED_ROLE_KEY);
		}
		return selectedRole;
	}

	public void setSelectedRole(RepositoryRole selectedRole) {  
		// Only a role with a different id is stored and clears the rows, so picking the same role
		// again does not force a reload.
		if (getSelectedRole() == null || getSelectedRole().getId() != selectedRole.getId()) {
			this.selectedRole = selectedRole;
			getFacesContext().getViewRoot().getAttributes().put(SELECTED_ROLE_KEY, selectedRole);	
			setTableEntries(null);
		}
	}

	/**
	 * Create a table entry for the user 
	 * @param user The user for which to create the entry
	 * @return The newly created table entry.
	 * @throws UserNotFoundException 
	 */
	private TableEntry createEntry(User user) throws UserNotFoundException {
		// The two built-in users "ram.anyuser" and "ram.registereduser" get image 1 and cannot be
		// selected; every other user gets image 0.
		TableEntry e = new TableEntry();
		String uid = user.getUserid();
		e.setUid(uid);
		e.setUserName(user.getName());
		if (uid.equals("ram.anyuser") ||
				uid.equals("ram.registereduser")){
			e.setImage(RAMImageRegistry.getImagePath(1));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(1));
			e.setCanSelect(false);
		}else{
			e.setImage(RAMImageRegistry.getImagePath(0));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(0));
		}

		e.setRoles(getRoleHelper().createUserRoleEntries(user));
		e.setGroups(getGroupHelper().createUserGroupEntries(user));
		return e;
	}

	/**
	 * Same row as the User variant, built from a security-layer user; roles come from the
	 * RolesHelper overload called with false.
	 */
	private TableEntry createEntry(IUser user) {
		TableEntry e = new TableEntry();
		String uid = user.getUid();
		e.setUid(uid);
		e.setUserName(user.getName());
		if (uid.equals("ram.anyuser") ||
				uid.equals("ram.registereduser")){
			e.setImage(RAMImageRegistry.getImagePath(1));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(1));
			e.setCanSelect(false);
		}else{
			e.setImage(RAMImageRegistry.getImagePath(0));
			e.setImageHoverText(RAMImageRegistry.getImageHoverText(0));
		}

		e.setRoles(getRoleHelper().createUserRoleEntries(user, false));
		e.setGroups(getGroupHelper().createUserGroupEntries(user));
		return e;
	}

	/**
	 * @return An ordered list of all the users in the root.
	 */
	public TableEntry[] getTableEntries() {
		// Request parameters replace the text and role filters first. The two built-in users are
		// always the first two rows and skip both filters. The remaining users must pass the text
		// filter and then the role filter before the rows are sorted.
		if (userEntries == null){
			RAMDataRoot root = getUserRoot();
			List users = root.getUsers();
			if (UIRequest.getParameter(TEXT_FILTER_PARM_NAME) != null) {
				setTxtFilter((String)UIRequest.getParameter(TEXT_FILTER_PARM_NAME));
			}
			
			if (UIRequest.getParameter(ROLE_FILTER_LIST_PARM_NAME) != null) {
				// Stays -1 when the parameter is not a number, so no role matches and the current
				// filter is kept.
				int roleId = -1;
				try {
					roleId = Integer.parseInt((String)UIRequest.getParameter(ROLE_FILTER_LIST_PARM_NAME));
				} catch (NumberFormatException e) {
					logger.error(new StringBuffer("Invalid role id passed in ajax request: ").append((String)UIRequest.getParameter(ROLE_FILTER_LIST_PARM_NAME)).toString());
				}
				if (roleId > -1) {
					Iterator iter = root.getRepositoryRoles().iterator();
					while (iter.hasNext()) {
						RepositoryRole role = (RepositoryRole)iter.next();
						// The loop does not stop at a match, so every role with this id is passed
						// to setSelectedRole.
						if (role.getId() == roleId) {
							setSelectedRole(role);
						}
					}
				}
			}
			// Two extra slots for the built-in users added below.
			List entries = new ArrayList(users.size()+2);
			// Built-in users come from the SecurityManager, not from the group root, so they
			// appear even when the group has no members.
			entries.add(createEntry(com.ibm.ram.repository.security.SecurityManager.getManager().getUser("ram.anyuser")));
			entries.add(createEntry(com.ibm.ram.repository.security.SecurityManager.getManager().getUser("ram.registereduser")));

			for(int i=0;i<users.size();i++){
				User u = (User)users.get(i);
				// Built-in users are skipped so they are not listed twice. The text filter is a
				// case-insensitive substring match on the display name, so "SM" matches "John
				// Smith"; a null or empty filter lets every user through.
				if ((u.getUserid().equals("ram.anyuser") == false && u.getUserid().equals("ram.registereduser") == false) && 
						(txtFilter==null || txtFilter.length()<=0 || u.getName().toLowerCase().indexOf(txtFilter.toLowerCase()) >=0)){
					try {
						TableEntry e = createEntry(u);
						RolesHelper.TableEntry[] roles = e.getRoles();
						boolean match = false; 
						for (int j=0;j<roles.length;j++){
							// A row matches when no filter is set or when any of its role ids
							// equals the filter's id; a user with no roles never matches here.
							match|= getSelectedRole() == null || roles[j].getRole().getId() == getSelectedRole().getId();
						}
						// The identity check against the singleton "All" role keeps every user
						// when no single role is filtered.
						if (match || getSelectedRole() == getAllRole()){
							entries.add(e);
						}
					} catch (UserNotFoundException e1) {
						// should not happen
						logger.error(u.getUserid(),e1);
					}
				}
			}

			userEntries = (TableEntry[])entries.toArray(new TableEntry[entries.size()]);

			// Rows with image 1, the built-in users, sort first; within each part, rows sort by
			// user name with a collator for the page locale.
			Arrays.sort(userEntries,new Comparator() {
				public int compare(Object o1, Object o2) {
					TableEntry e1 = (TableEntry)o1;
					TableEntry e2 = (TableEntry)o2;
					if (e1.getImage() == RAMImageRegistry.getImagePath(1)){
						if (e2.getImage() != RAMImageRegistry.getImagePath(1)){
							return -1;
						}
						return Collator.getInstance(getLocale()).compare(e1.getUserName(), e2.getUserName());
					}else if(e2.getImage() == RAMImageRegistry.getImagePath(1)){
						return +1;
					}else{
						return Collator.getInstance(getLocale()).compare(e1.getUserName(), e2.getUserName());
					}

				}
			});
		}
		return userEntries;
	}

	public void setTableEntries(TableEntry[] entries) {
		userRoot = null;	// so the users are reloaded when entries is null
		userEntries = entries;

	}
	public String getTxtFilter(){
		return txtFilter;
	}

	public void setTxtFilter(String txtFilter){
		this.txtFilter=txtFilter;
	}

	public String removeUser(){
		// Removes every explicit role the user named by the "userId" request parameter holds in
		// the selected group, with the current RAM user as the one acting, and then forces the
		// table to reload.
		String uid = (String)UIRequest.getParameter("userId");

		IUser user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser(uid);

		RepositoryRole[] rr = user.getExplicitRolesInGroup(user, getSelectedGroup());

		user.removeGroupRoles(getRAMUser(), rr);

		setTableEntries(null);
		return null;
	}

	public void setImage(String image){
		// ignored, the image is determined by the user
	}

	/**
	 * @return The roles helper initialized to work for the selected group
	 */
	private RolesHelper getRoleHelper() {
		// Created once for the selected group; clearContext drops it so a new one is built.
		if (roleHelper == null) {
			roleHelper = new RolesHelper(getSelectedGroup());
		}
		return roleHelper;
	}

	/**
	 * @return The groups helper initialized for the current group.
	 */
	private GroupsHelper getGroupHelper() {
		if (groupHelper == null) {
			groupHelper = new GroupsHelper(getSelectedGroup());
		}
		return groupHelper;
	}

	public UserResultEntry[] getSearchResults() {
		// A reset requested through setClearWizard happens here, before the session is read, and
		// the flag is cleared.
		if (clearWizard) {
			resetWizard();
			clearWizard = false;
		}
		// Results come from the session; a new search runs only when none are stored and the
		// search text is not empty.
		resultEntries = (UserResultEntry[])getFacesContext().getExternalContext().getSessionMap().get(RESULT_KEY);
		if (resultEntries == null && getSearchText() != null && !getSearchText().equals("")) {
			searchUsers();
		}
		return resultEntries;
	}

	private UserResultEntry[] searchUsers() {			
		// The search text is stored beside the results so setSearchText can tell whether a new
		// text should drop them.
		resultEntries = UserSearchUtilities.searchUsers(getSearchText(), getSearchLDAP());
		getFacesContext().getExternalContext().getSessionMap().put(RESULT_KEY, resultEntries);	
		getFacesContext().getExternalContext().getSessionMap().put(RESULT_TEXT_KEY, getSearchText());
		return resultEntries;
	}


	private String searchText;

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String text) {
		// A null or empty text is stored but does not discard stored results.
		if (searchText == null || !searchText.equals(text)) {
			searchText = text;
			// A text other than the one the stored results were found with starts a new search.
			if (text != null && text.length() > 0 && !text.equals(getFacesContext().getExternalContext().getSessionMap().get(RESULT_TEXT_KEY))) {
				resultEntries = null;
				getFacesContext().getExternalContext().getSessionMap().remove(RESULT_KEY);
			}
		}
	}

	/**
	 * Search scope flag passed to UserSearchUtilities.searchUsers.
	 */
	public boolean getSearchLDAP() {
		return searchLDAP;
	}

	public void setSearchLDAP(boolean scope) {
		this.searchLDAP = scope;
	}


	/**
	 * The scope option is shown only when the custom user information manager reports a valid
	 * setup.
	 */
	public boolean isShowSearchScopeOption() {
		return CustomUserInformationManager.isValidCustomUserInformation();
	}



	private FacesMessage anonymousMsg = null; 

	public String getAnonymousMsg() {

		// Built once until resetWizard clears it; the message is added to the faces context for
		// the search dialog only when "ram.anyuser" is among the target users.
		if (anonymousMsg == null) {
			anonymousMsg = new FacesMessage(FacesMessage.SEVERITY_INFO,  
					WebMessages.getString("help_dialog_assign_roles_2_msg"), 
					WebMessages.getString("help_dialog_assign_roles_2_msg"));
			IUser[] users = getTargetUsers();
			for (int i = 0; i < users.length; i++) {				 
				if (users[i].getUid().equals("ram.anyuser")) {
					getFacesContext().addMessage("userSearchForm:userSearchDialog", anonymousMsg);
					break;
				}
			}
		}
		// The summary is returned whether or not the message was added.
		return anonymousMsg.getSummary();	
	}

	public boolean isShowFindUsersPanel() {
		// The flag stays set here, so getSearchResults, called through getSelectedUserResults,
		// resets again and then clears it.
		if (clearWizard) {
			resetWizard();
		}
		// The find panel shows until at least one search result is selected.
		if (getSelectedUserResults().size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	private List getSelectedUserResults() {
		List selectedTypes = new ArrayList();
		if (getSearchResults() == null) {
			return selectedTypes;
		}
		// Each getSearchResults call reloads resultEntries from the session, and the loop reads
		// that field.
		for (int i = 0; i < getSearchResults().length; i++) {
			if (resultEntries[i].isSelected()) {
				selectedTypes.add(resultEntries[i]);
			}
		}
		return selectedTypes;
	}

	public IUser[] getTargetUsers() {
		if (targetUsers == null) {

			// Cached until resetWizard; built from the selected search results.
			targetUsers = UserSearchUtilities.getTargetUsers(getSearchResults());
		}
		return targetUsers;
	}



	public String getSelectedUsersString() {
		IUser[] users = getTargetUsers();
		// With four or more users, only the first three names are passed to the "4_or_more"
		// message.
		switch(users.length) {
		case 0:
			return "";
		case 1:
			return MessageFormat.format(WebMessages.getString("dialog_admin_usersRoles_users_1"), 
					new Object[] {users[0].getName()});
		case 2:
			return MessageFormat.format(WebMessages.getString("dialog_admin_usersRoles_users_2"), 
					new Object[] {users[0].getName(), users[1].getName()});
		case 3:
			return MessageFormat.format(WebMessages.getString("dialog_admin_usersRoles_users_3"), 
					new Object[] {users[0].getName(), users[1].getName(), users[2].getName()});
		default:
			return MessageFormat.format(WebMessages.getString("dialog_admin_usersRoles_users_4_or_more"), 
					new Object[] {users[0].getName(), users[1].getName(), users[2].getName()});
		}
	}

	public RolesHelper.TableEntry[] getAllRoles() {

		// Built only from the first target user. Explicit roles are marked selected, while
		// inherited and user-group roles are not. Each non-asset group role that is not already a
		// selected entry is then added as a non-inherited entry. For a user with explicit Author
		// in a group with Reader and Author, Author stays selected and only Reader is added.
		if (allRoles == null) {
			IUser[] users = getTargetUsers();
			if (users.length > 0) {
				String currentUserId = users[0].getUid(); 
				RolesHelper.TableEntry[] assignedEntries = getUserRoleTableEntries();

				for (int i = 0; i < assignedEntries.length; i++) {
					assignedEntries[i].setSelected(!assignedEntries[i].isInherited() && !assignedEntries[i].isUserGroup());
				}

				List allEntries = new ArrayList(Arrays.asList(assignedEntries));
				RepositoryRole[] gr = getBaseGroupRoles();
				for (int j = 0; j < gr.length; j++) {
					RepositoryRole groupRole = gr[j];
					// We don't want to show asset roles on the user 
					if (groupRole.getRoleType() != RoleType.ASSET_RELATIONSHIP_LITERAL) {
						boolean exist = false;
						for (int i = 0; i < assignedEntries.length; i++) {
							// A role the user has only by inheritance or through a user group is
							// not counted as present, so a second, non-inherited entry for it is
							// added.
							if (assignedEntries[i].isSelected() && assignedEntries[i].getRole().getId() == groupRole.getId()) {
								exist = true;
								break;
							}
						}
						if (!exist) {
							RolesHelper.TableEntry e = getRoleHelper().createEntry(groupRole, currentUserId);
							e.setInherited(false);
							allEntries.add(e);
						}
					}
				}

				getRoleHelper().sortRoles(allEntries);
				allRoles = (RolesHelper.TableEntry[])allEntries.toArray(new RolesHelper.TableEntry[allEntries.size()]);

			} else {
				allRoles = new RolesHelper.TableEntry[0];
			}

		}
		return allRoles;
	}

	private RolesHelper.TableEntry[] getUserRoleTableEntries() {
		// Stays null when there are no target users; getAllRoles calls this only when there is at
		// least one.
		if (assignedRoles == null) {
			IUser[] users = getTargetUsers();
			if (users.length > 0) {
				// Combines the first user's explicit roles with the roles from that user's user
				// groups.
				assignedRoles = getRoleHelper().createUserRoleEntries(users[0].getUid(), 
						Arrays.asList(getCurrentUserRoles()), Arrays.asList(getCurrentUserGroupRoles()), false);
			}
		}
		return assignedRoles;
	}

	private RepositoryRole[] getCurrentUserRoles() {
		if (currentUserRoles == null) {
			IUser[] users = getTargetUsers();
			if (users.length > 0) {
				currentUserRoles = users[0].getExplicitRoles();
			}
		}
		return currentUserRoles;
	}

	private RepositoryRole[] getCurrentUserGroupRoles() {
		if (currentUserGroupRoles == null) {
			IUser[] users = getTargetUsers();
			if (users.length > 0) {
				currentUserGroupRoles = users[0].getUserGroupRoles();
			}
		}
		return currentUserGroupRoles;
	}

	private RepositoryRole[] getBaseGroupRoles() {
		if (baseGroupRoles == null) {
			// Roles defined for the selected group; resetWizard does not clear this cache.
			baseGroupRoles = com.ibm.ram.repository.security.SecurityManager.getManager().getRoles(getSelectedGroup());
		}
		return baseGroupRoles;
	}


	/**
	 * Every target user gets the same set of selected roles. Users are registered first, and the
	 * list is built again from the search results instead of the targetUsers cache.
	 */
	public String updateRoles(){
		long start = System.currentTimeMillis();
		RolesHelper.TableEntry[] entries = getAllRoles();
		List assignedRoles = new ArrayList();
		for (int i= 0; i < entries.length; i++) {
			if (entries[i].isSelected()) {
				assignedRoles.add(entries[i].getRole());
			}
		}
		IUser[] users = UserSearchUtilities.getTargetUsers(getSearchResults());		
		for (int i = 0; i < users.length; i ++) {
			IUser user = users[i];
			user = UserSearchUtilities.registerUser(user);
			// With no role selected, a user who is not a repository user must belong to a user
			// group tied to this group. Otherwise an error is shown, the wizard is reset and the
			// page stays open; users earlier in the loop have already been updated.
			if(assignedRoles.isEmpty() && !user.isRepositoryUser()) {
				UserGroup[] groups = user.getUserGroups();
				boolean found = false;
				for(int j=0; j<groups.length; j++) {
					if(groups[j].getResourceGroupId() == getSelectedGroup().getId()) {
						found = true;
						break;
					}
				}
				if (!found) {
					getFacesContext().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, 
							WebMessages.getString("errorMessage_user_no_roles"), null));  
					resetWizard();
					return null;
				}
			}
			// Gives the user's roles in the group as the selected set, which is an empty array
			// when nothing is selected.
			user.updateGroupRoles(getRAMUser(), getSelectedGroup(), (RepositoryRole[])assignedRoles.toArray(new RepositoryRole[assignedRoles.size()]));			
		}
		if(logger.isDebugEnabled()) {
			logger.debug(new StringBuffer("Finish updateRoles() in: ").append((System.currentTimeMillis() - start)).append(" ms").toString());
		}
		resetWizard();
		// Navigation outcome after all users are updated and the wizard is reset.
		return "success";
	}

	/**
	 * Clears the wizard caches and its session entries; baseGroupRoles, roleHelper and the
	 * clearWizard flag are left as they are.
	 */
	private void resetWizard() {
		allRoles = null;
		assignedRoles = null;
		currentUserRoles = null;
		currentUserGroupRoles = null;
		resultEntries = null;		
		getFacesContext().getExternalContext().getSessionMap().remove(RESULT_KEY);
		getFacesContext().getExternalContext().getSessionMap().remove(RESULT_TEXT_KEY);
		searchText = null;

		targetUsers = null;
		anonymousMsg = null;

	}

	public String getClearWizard() {
		return String.valueOf(clearWizard);
	}

	public void setClearWizard(String s) {
		// "true" or "false" only sets the flag. Any other value is taken as a user id: the wizard
		// is reset and that user becomes the only search result, already selected and stored in
		// the session, with no search text stored.
		if (s.equals("true") || s.equals("false")) {
			// toggle clearWizard so that getSearchResults() will do the clearing instead
			clearWizard = s.equals("true");
		} else {
			// custom clear for users table directly launching the wizard.
			resetWizard();
			IUser user = com.ibm.ram.repository.security.SecurityManager.getManager().getUser(s);
			resultEntries = new UserResultEntry[1];
			resultEntries[0] = new UserResultEntry(user.getUid(), user.getName(), user.getEmail());
			resultEntries[0].setSelected(true);
			getFacesContext().getExternalContext().getSessionMap().put(RESULT_KEY, resultEntries);	
			clearWizard = false;
		}	 
	}



}
