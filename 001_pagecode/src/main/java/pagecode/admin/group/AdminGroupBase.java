/*
 * Resolves the community a group administration page works on from the context parameter "gid".
 * The ResourceGroup is cached on the page, and the id is copied into the view root's attributes so
 * later posts of the same view keep it. When the id names a different community, clearContext runs
 * before the new one is read; subclasses override it to drop their own caches.
 */
package pagecode.admin.group;

import com.ibm.ram.repository.core.IRepositoryAccess.ResourceGroupNotFoundException;
import com.ibm.ram.repository.sdo.ResourceGroup;

import pagecode.PageCodeBase;

/**
 * Base of the pages that administer one community: the community comes from the context
 * parameter "gid" and is kept in the view so that the page's posts stay on it.
 */
public class AdminGroupBase extends PageCodeBase {

	private static final String GROUP_ID_KEY = "gid"; //$NON-NLS-1$

	private ResourceGroup selectedGroup;

	/**
	 * Returns the community the page administers. When the context names another community than
	 * the one read before, the page's cached data is cleared.
	 * 
	 * @return the community, or null when the context names none that exists
	 */
	public ResourceGroup getSelectedGroup() {
		String gid = getRAMContext(GROUP_ID_KEY);
		if (gid == null) {
			// With no id in the context, the community read before is returned, which may be null.
			return selectedGroup;
		}
		// An id that is not a number throws NumberFormatException.
		int id = Integer.parseInt(gid);
		if (selectedGroup == null || selectedGroup.getId() != id) {
			if (selectedGroup != null) {
				// Runs only when another community was cached; the first read has nothing to
				// clear.
				clearContext();
			}
			try {
				// Reads the community by id and takes the first entry of the returned resource
				// group list.
				selectedGroup = (ResourceGroup) getRAMRepositoryAccess().getResourceGroup(id, false).getResourceGroups().get(0);
			} catch (ResourceGroupNotFoundException e) {
				// An unknown id leaves null, so the next call with the same id looks it up again.
				selectedGroup = null;
			}
			if (getFacesContext().getViewRoot() != null) {
				getFacesContext().getViewRoot().getAttributes().put(GROUP_ID_KEY, gid);
			}
		}
		return selectedGroup;
	}

	/**
	 * Clears what the page cached of the community it administered before. Pages that cache more
	 * override it.
	 */
	protected void clearContext() {
		selectedGroup = null;
	}
}
