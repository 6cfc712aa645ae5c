package pagecode.admin;

import com.ibm.fsearch.config.Util;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.SDOFactory;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.security.CustomUserInformationManager;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.bundles.WebMessages;
import com.ibm.ram.repository.web.users.UserSearchUtilities;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.model.SelectItem;

import pagecode.PageCodeBase;

/**
 * Backing bean for the community administration page. It caches the group list, the user list and
 * the search results until clearCache runs.
 */
public class Communities extends PageCodeBase  {
    private List repositoryGroups;
    private List usersList;
    private User selectedUser;
    private String newGroupName;
    private String newGroupDescription;
    private int groupToDelete = -1;
    private String deleteAssets = "donotdelete"; //$NON-NLS-1$
    private ResourceGroup selectedTargetAssetGroup;
    private boolean searchLDAP = false;
    private boolean clearWizard = false;
    private UserResultEntry[] resultEntries;
    private String searchText;
    private boolean createShowing = false;
    
    public static final String RESULT_KEY = "communityAdminResults";	//$NON-NLS-1$
    private static final String RESULT_TEXT_KEY = RESULT_KEY + ".text"; //$NON-NLS-1$
    
    /**
     * Returns the groups the current user administers, excluding the console group
     * @return List of repository groups
     */
    public List getRepositoryGroups() {
        if (repositoryGroups == null) {
            List groups = null;
            groups = Arrays.asList(getRAMUser().getEntitledGroups(new Entitlement[] { 
                            Entitlement.ADMIN_LITERAL, 
                            Entitlement.FORUM_ADMIN_LITERAL }, false));
            repositoryGroups = new ArrayList(groups.size());
            Iterator iter = groups.iterator();
            while (iter.hasNext()) {
                //filter out the console group
                ResourceGroup g = (ResourceGroup) iter.next();
                if (g.getId() != com.ibm.ram.repository.security.SecurityManager.ID_CONSOLE_GROUP) {
                    repositoryGroups.add(g);
                }
            }
            //sort groups by name
            Collections.sort(repositoryGroups, new Comparator() {
                public int compare(Object o1, Object o2) {
                    return Collator.getInstance(getLocale()).compare(((ResourceGroup) o1).getName(), 
                                    ((ResourceGroup) o2).getName());
                }
            });
            
        }
        return repositoryGroups;
    }

    /**
     * Returns "adminGroup" when the user holds full admin rights in the group given by "gid".
     * Otherwise it returns "forumMapping". A non-numeric gid makes parseInt throw
     * NumberFormatException.
     */
    public String goToCommunity(){
    	ResourceGroup[] groups = getRAMUser().getEntitledGroups(new Entitlement[] { Entitlement.ADMIN_LITERAL }, false);
        
    	int id =Integer.parseInt(requestParam.get("gid").toString());    	
    	for (int i=0; i < groups.length; i++) {
			if (groups[i].getId() ==  id) {
				return "adminGroup";
			}
		}
    	
    	return "forumMapping";

    }
        
    public int getRowsPerPage(){
        return 25;
    }
    
    public int getRepositoryGroupCount() {
    	return getRepositoryGroups().size();
    }
    
    public void setRepositoryGroups(List repositoryGroup) {
        this.repositoryGroups = repositoryGroup;
    }
    
    /**
     * Method for retrieving list of target groups for the asset targeting algorithm
     * Note: the set method doens't do anyhing, its just here so that 
     *       the tag still compiles
     * @return List of repository groups
     */
    public List getAssetTargetGroups() {
        List groups = new ArrayList(getRepositoryGroups().size());
        Iterator iter = getRepositoryGroups().iterator();
        while (iter.hasNext()) {
            ResourceGroup g = (ResourceGroup) iter.next();
            if (g.getId() != getGroupToDelete()) {
                groups.add(new SelectItem(g, g.getName()));
            }
        }
        return groups;
    }

    public void setAssetTargetGroups() {
        
    }   
 
    /**
     * Returns text description for a new group being created
     * @return description of the new group
     */
    public String getNewGroupDescription() {
        return this.newGroupDescription;
    }
    
    public void setNewGroupDescription(String newGroupDescription) {
        this.newGroupDescription = newGroupDescription;
    }
    
    /**
     * Returns name of a new group being created
     * @return name of the new group 
     */
    public String getNewGroupName() {
        return this.newGroupName;
    }
    
    public void setNewGroupName(String newGroupName) {
        this.newGroupName = newGroupName;
    }   
    
    /**
     * This is a blank placeholder entry shown at the top of the user selection.
     */
    private static final User NO_USER = SDOFactory.eINSTANCE.createUser();
    
    static {
        NO_USER.setName(""); //$NON-NLS-1$ 
    }

    /**
     * Method for retrieving list of users available for selection in the UI
     * Note: the set method doens't do anyhing, its just here so that 
     *       the tag still compiles
     * @return List of users
     */
    public List getUsersList() {
        if (this.usersList == null) {
            List l = getRAMRepositoryAccess().getUsers().getUsers();
            this.usersList = new ArrayList(l.size());
            Iterator iter = l.iterator();
            while (iter.hasNext()) {
                User u = (User) iter.next();
                if (u.getId() != 0 && u.getId() != 1) {
                    this.usersList.add(new SelectItem(u, u.getName()));
                }
            }
            sortItems(this.usersList);
            // It is inserted after sorting so it always stays first.
            this.usersList.add(0, new SelectItem(NO_USER,""));
        }
        return this.usersList;
    }

    /**
     * Noop
     */
    public void setUsersList(List usersList) {
        // Noop
    }    
        
    /**
     * Returns the user that was selected in the UI
     * @return the selected user
     */
    public User getSelectedUser() {
        return this.selectedUser;
    }

    public void setSelectedUser(User selectedUser) {
        this.selectedUser = selectedUser;
    } 
    
    /**
     * Returns id of the group being deleted
     * @return id of the group
     */
    public int getGroupToDelete() {
        return groupToDelete;
    }
    
    public void setGroupToDelete(int id) {
        this.groupToDelete = id;
    }
    
    /**
     * Deletes the selected repository group
     * @return null
     */
    public String deleteRepositoryGroups() {
       
        //determine target group if given
        ResourceGroup targetGroup = null;
        if (!getDeleteAssets().equals("delete")){  //$NON-NLS-1$
            targetGroup = getSelectedTargetAssetGroup();
        }
        
        //delete group specified
        ResourceGroup groupToDelete = null;
        Iterator it = getRepositoryGroups().iterator();
        while (it.hasNext()) {
            ResourceGroup group = (ResourceGroup)it.next();
            if (group.getId() == getGroupToDelete()){
                groupToDelete = group;
                break;
            }
        }
        
        if (groupToDelete != null) {
            com.ibm.ram.repository.security.SecurityManager.getManager().deleteGroup(getRAMUser(), Collections.singletonList(groupToDelete), targetGroup);
            // Forces the group list to reload without the deleted group.
            clearCache();
        }
        
        return null;
    }
    
    /**
     * Creates a new group with the selected users as its administrators
     * @return null
     */    
    public String createNewGroup() {
        // On a validation failure, the error is attached to the dialog and the dialog is kept open
        // so the user can correct the name.
        String msg = validateNewGroupName(getNewGroupName());
        if (msg != null) {
            getFacesContext().addMessage("createForm:createDialog", new FacesMessage(FacesMessage.SEVERITY_ERROR, msg, msg)); //$NON-NLS-1$
            setCreateDialogVisible(true);
            return null;
        }

        //Register admin users and add them to the group
        IUser[] users = UserSearchUtilities.getTargetUsers(getSearchResults());
        String[] admins = new String[users.length];
        for (int i = 0; i < users.length; i++) {
            UserSearchUtilities.registerUser(users[i]);
            admins[i] = users[i].getUid();
        }
        
        com.ibm.ram.repository.security.SecurityManager.getManager().createGroup(getRAMUser(), getNewGroupName(), getNewGroupDescription(),admins);
        
        // Resets cached lists and session search results before redirecting, so the new page
        // starts fresh.
        clearCache();
        redirectToPage("admin/communities.faces"); //$NON-NLS-1$
        
        return null;        
    }
    
    /**
	 * Returns true if the create dialog is visble.
	 * 
	 * @return true if the dialog is visible
	 */
    public boolean isCreateDialogVisible() {
        // The dialog stays open when it was explicitly shown, or when the name field has messages
        // queued, for example after a failed validation.
        if (createShowing == false && getFacesContext().getMessages("createForm:newGroupName").hasNext() == false) { //$NON-NLS-1$
            return false;
        }
        return true;
    }
    
    /**
	 * Sets this dialog's visibility.
	 * 
	 *  @param showing
	 *            flag specifying whether this dialog is visible.
	 */
    public void setCreateDialogVisible(boolean showing) {
        this.createShowing = showing;
    }
    
    /**
     * Clears cache
     */
    private void clearCache() {
        this.repositoryGroups = null;
        setNewGroupName(null);
        setNewGroupDescription(null);
        this.usersList = null;
        this.searchText = null;
        resetWizard();
    }

    /**
     * Indicates whether assets linked to groups that will be deleted should
     * also be deleted
     * @return "delete" if the assets should be deleted
     */
    public String getDeleteAssets() {
        return deleteAssets;
    }
    
    public void setDeleteAssets(String deleteAssets) {
        this.deleteAssets = deleteAssets;
    }

    /**
     * Returns target group to which assets linked to groups that will be 
     * deleted should be moved
     * @return the target group
     */
    public ResourceGroup getSelectedTargetAssetGroup() {
        return selectedTargetAssetGroup;
    }
    
    public void setSelectedTargetAssetGroup(ResourceGroup targetAssetGroup) {
        this.selectedTargetAssetGroup = targetAssetGroup;
    }

    /**
     * Validates that group name is correct
     * @param name group name
     * @return error message or null
     */
    public String validateNewGroupName(String name) {
        String returnVal = null;
        boolean error = (name == null || name.length() == 0);
        if (error) {
            returnVal = WebMessages.getString("common_required");
        }
        if (!error) {
            error = Util.hasSpecialCharacter(name);
            if (error) {
                returnVal = WebMessages.getString("admin_repository_group_special_chars");
            }
        }
        if (!error) {
            Iterator iter = com.ibm.ram.repository.security.SecurityManager.getManager().getRepositoryGroups(getRAMUser()).iterator();           
            while (iter.hasNext()) {
                ResourceGroup group = (ResourceGroup) iter.next();
                if (group.getName().equalsIgnoreCase(name)) {
                	error = true;
                  	break;
                }
            }
            if (error) {
                returnVal = MessageFormat.format(WebMessages.getString("admin_repository_group_exists"), name);
            }
        }
        
        return returnVal;
    }
    
    /**
     * Returns the id of the console group admin role
     * Note: the set method doens't do anyhing, its just here so that 
     *       the tag still compiles
     * @return console group admin role id
     */
    public String getRepositoryGroupId() {
        return Integer.toString(com.ibm.ram.repository.security.SecurityManager.CONSOLE_GROUP_ADMIN_ROLE_ID);
    }

    /**
     * Noop
     */
    public void setRepositoryGroupId(String s) {
    }
    
    /**
     * Checks that the user may access this page
     * @return null
     */
    public String checkRender() {
        //without administered groups, the user must be an administrator of the console group
        if (getRepositoryGroups().size() == 0) {
            getRAMUser().assertEntitled(com.ibm.ram.repository.security.SecurityManager.getManager().getConsoleGroup(), Entitlement.ADMIN_LITERAL);
        }
        return null;
    }
    
    /**
     * Returns an array of UserResultEntry objects that match the search string
     * @return matching entries
     */
    public UserResultEntry[] getSearchResults() {
        // The clear request is consumed once, so later calls in the same request keep any new
        // results.
        if (clearWizard) {
            resetWizard();
            clearWizard = false;
        }
        // Results live in the session under RESULT_KEY and survive across requests. A search runs
        // only when there are no stored results and the text is non-empty; setSearchText removes
        // them when the text changes.
        resultEntries = (UserResultEntry[]) getFacesContext().getExternalContext().getSessionMap().get(RESULT_KEY);
        if (resultEntries == null && getSearchText() != null && !getSearchText().equals("")) { //$NON-NLS-1$
            searchUsers();
        }
        return resultEntries;
    }
    
    /**
     * Searches for users matching the search text and stores them in the session.
     */
    private UserResultEntry[] searchUsers() {
        resultEntries = UserSearchUtilities.searchUsers(getSearchText(), getSearchLDAP());
        getFacesContext().getExternalContext().getSessionMap().put(RESULT_KEY, resultEntries);
        getFacesContext().getExternalContext().getSessionMap().put(RESULT_TEXT_KEY, getSearchText());
        return resultEntries;
    }
    
    /**
     * The current search text.
     * 
     * @return the search text
     */
    public String getSearchText() {
        return searchText;
    }
    
    public void setSearchText(String text) {
        if (searchText == null || !searchText.equals(text)) {
            searchText = text;
            if (text != null && text.length() > 0 && !text.equals(getFacesContext().getExternalContext().getSessionMap().get(RESULT_TEXT_KEY))) {
                resetWizard();
            }
        }
    }
    
    /**
     * Do a LDAP search if true.
     * 
     * @return true to search the LDAP.
     */
    public boolean getSearchLDAP() {
        return searchLDAP;
    }
    
    public void setSearchLDAP(boolean scope) {
        searchLDAP = scope;
    }
    
    /**
     * Returns true if the search scope option should be shown.
     * 
     * @return true to show search scope
     */
    public boolean isShowSearchScopeOption() {
        return CustomUserInformationManager.isValidCustomUserInformation();
    }
    
    /**
     * Clear out the results data from the session.
     */
    private void resetWizard() {
        resultEntries = null;
        getFacesContext().getExternalContext().getSessionMap().remove(RESULT_KEY);
        getFacesContext().getExternalContext().getSessionMap().remove(RESULT_TEXT_KEY);
    }
    
    public String getClearWizard() {
        return String.valueOf(clearWizard);
    }
    
    public void setClearWizard(String s) {
        // Any value other than exactly "true" turns the flag off.
        clearWizard = s.equals("true"); //$NON-NLS-1$
    }
    
    /**
     * Returns true if the current logged in user is an administrator of the console group
     * @return boolean
     */
    public boolean isRepositoryAdmin() {
        return getRAMUser().isEntitled(com.ibm.ram.repository.security.SecurityManager.getManager().getConsoleGroup(), Entitlement.ADMIN_LITERAL);
    }
}
