package pagecode.myAssets;

import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.faces.application.FacesMessage;

import pagecode.PageCodeBase;
import pagecode.admin.group.GroupsHelper;
import pagecode.admin.group.RolesHelper;
import pagecode.includes.Preferences;

/**
 * This is the pagecode class for the Preferences page.
 */
public class UserPreferences extends PageCodeBase {

	/**
	 * Class used to store information about a group and the users roles in that group.
	 * Also stores a RolesHelper for each group in the table.
	 */
	public static class TableEntry
	{
		private final ResourceGroup group;
		/**
		 * Roles and groups are computed once, in the constructor.
		 */
		private RolesHelper.TableEntry [] roles;
		private GroupsHelper.TableEntry [] groups;
		
		TableEntry( ResourceGroup group, IUser user, List allExplicitRoles, List allUserGroupRoles ) {
			this.group = group;
			RolesHelper roleHelper = new RolesHelper(group);
			roles = roleHelper.createUserRoleEntries(user.getUid(),allExplicitRoles,allUserGroupRoles, false);
			GroupsHelper groupHelper = new GroupsHelper(group);
			groups = groupHelper.createUserGroupEntries(user);
		}

		public ResourceGroup getGroup() {
			return group;
		}
		/**
		 * Ignores its argument, as setRoles does. Only setGroups replaces its field.
		 */
		public void setGroup(ResourceGroup group) {}
		
		public void setRoles(RolesHelper.TableEntry[] roles) {}
		public RolesHelper.TableEntry[] getRoles() { return roles; }

		public GroupsHelper.TableEntry[] getGroups() { return groups; }
		public void setGroups(GroupsHelper.TableEntry[] groups) { this.groups = groups; }
		
	}
	
	private TableEntry [] groupAndRoles;
	
	/**
	 * @return Returns an empty string.
	 */
	public String doModify() {
		// Assumes the pc_Preferences bean exists; a null bean throws here.
		Preferences preferences = (Preferences) getManagedBean("#{pc_Preferences}"); //$NON-NLS-1$
		try {
			preferences.modifyUser();
		} catch (IRepositoryAccess.CollisionDetectedException e) {
			//refresh the user to be sure the user being displayed is up to date
			preferences.refreshUser();
			// The null client id makes this a global message, not one tied to a component.
			FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, WebMessages.getString("msg_UserPreferences.collision"), null); //$NON-NLS-1$
			facesContext.addMessage(null, msg);
		}
		// Cleared after both success and collision, so the table is rebuilt from fresh data on the
		// next render.
		groupAndRoles = null;
		return ""; //$NON-NLS-1$
	}


	/**
	 * @param groupAndRoles The groupAndRoles to set.
	 */
	public void setGroupAndRoles(TableEntry[] groupAndRoles) {
		//do nothing
	}

	/**
	 * @return Returns the groupAndRoles.
	 */
	public TableEntry[] getGroupAndRoles() {
		if ( this.groupAndRoles == null ) {
			IUser loggedInUser = getRAMUser();
			//Get all the groups the user belongs to.
			ResourceGroup[] memberGroups = loggedInUser.getMemberGroups();
			//Create a new set
			Set groups = new HashSet();
			for (int i = 0; i < memberGroups.length; i++) {
				ResourceGroup group = memberGroups[i];
				//If the userhas the admin entitlement to the console group or the group is not the console
				//then add the group to the list of groups.
				if ((group.getId()!=com.ibm.ram.repository.security.SecurityManager.ID_CONSOLE_GROUP )||
					(loggedInUser.isEntitled(group,Entitlement.ADMIN_LITERAL))){
				  groups.add(group);
				}
			}
			//Get all the user roles and user group roles
			List roles = Arrays.asList(loggedInUser.getExplicitRoles());
			List usergrouproles = Arrays.asList(loggedInUser.getUserGroupRoles());
			
			List groupTableEntries = new ArrayList(groups.size());
			Iterator iter = groups.iterator();
			while (iter.hasNext()) {
				ResourceGroup gr = (ResourceGroup) iter.next();
				TableEntry groupTableEntry = new TableEntry(gr, loggedInUser, roles, usergrouproles);
				// Groups in which the user holds no role are left out of the table.
				if ( groupTableEntry.getRoles().length != 0){
					groupTableEntries.add(groupTableEntry);
				}
			}
			sortGroupRoles(groupTableEntries);
			this.groupAndRoles = (TableEntry[]) groupTableEntries.toArray(new TableEntry[groupTableEntries.size()]);			
		}
		return this.groupAndRoles;
	}

	private void sortGroupRoles( List groupRoleEntries )
	{
		Collections.sort(groupRoleEntries,new java.util.Comparator()
		{
			// Orders by group name with the viewer's locale, not by code point.
			Collator c = Collator.getInstance(getLocale());
			public int compare(Object o1,Object o2)
			{
				TableEntry e1 = (TableEntry)o1;
				TableEntry e2 = (TableEntry)o2;
				return c.compare(e1.getGroup().getName(),e2.getGroup().getName());
			}
		});
	}

	/**
	 * Returns the instructions to the user for what to do next for team space membership information.
	 * @return instructions
	 */
	public String getTeamSpaceInstructions() {
		// The request-access link text fills placeholder {0} of the instruction pattern.
		return MessageFormat.format(WebMessages.getString("mam_teamspace_membership_instruction"), //$NON-NLS-1$
				new String[] {WebMessages.getString("mam_request_access_link")} //$NON-NLS-1$
		);
	}
}
