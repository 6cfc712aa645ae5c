package pagecode.admin.group;

import com.ibm.ram.repository.sdo.ResourceGroup;

import pagecode.PageCodeBase;

/**
 * Base of the page beans that administer one community, the one named by the context key "gid"
 * (kept in the session for the following requests).
 */
public abstract class AdminGroupBase extends PageCodeBase {

	private static final String SELECTED_GROUP_KEY = "adminSelectedGroupId"; //$NON-NLS-1$

	private ResourceGroup selectedGroup;

	/**
	 * Returns the community being administered. When the context names another community than the
	 * previous request, the page's remembered context is cleared first.
	 * 
	 * @return the community, or null when none is named
	 */
	public ResourceGroup getSelectedGroup() {
		if (selectedGroup == null) {
			String gid = getRAMContext("gid"); //$NON-NLS-1$
			Object previous = getSessionScope().get(SELECTED_GROUP_KEY);
			if (gid == null) {
				gid = (String) previous;
			} else if (!gid.equals(previous)) {
				clearContext();
				getSessionScope().put(SELECTED_GROUP_KEY, gid);
			}
			if (gid != null) {
				selectedGroup = com.ibm.ram.repository.security.SecurityManager.getManager().getGroup(Integer.parseInt(gid));
			}
		}
		return selectedGroup;
	}

	/**
	 * Forgets what the page remembers of the community administered before.
	 */
	protected abstract void clearContext();
}
