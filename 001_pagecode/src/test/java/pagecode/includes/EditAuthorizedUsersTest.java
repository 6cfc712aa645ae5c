/*
 * Checks the page that edits which users and user groups have access to a problems configuration
 * kept in the session as a working copy. The first test gives a user and a user group the same
 * numeric id, then checks that removing the user by that id leaves the group's access untouched.
 * The second test checks that a remove request sent while the page is being built does nothing
 * when the id matches no user.
 */
package pagecode.includes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.problems.admin.ProblemsConfigImpl;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.IInternalUser;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;

import org.junit.Test;

import pagecode.UserPagesTestBase;
import pagecode.admin.group.AdditionalFields;

public class EditAuthorizedUsersTest extends UserPagesTestBase {

	@Test
	public void usersAndGroupsAreAddedAndRemoved() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup group = sm.createGroup(sm.getUser("alice"), "Ops", "", new String[] { "alice", "bob" });
		int bobId = ((IInternalUser) sm.getUser("bob")).getDBUser().getId();
		UserGroup sameId = null;
		// Creates user groups until one gets the same numeric id as bob's user record. That id
		// clash is the case the test needs. The loop only ends when the id sequence reaches bobId.
		for (int i = 0; sameId == null || sameId.getId() != bobId; i++) {
			sameId = sm.createUserGroup(sm.getUser("alice"), group, "Auditors" + i, new String[0], new RepositoryRole[0]);
		}
		ProblemsConfigImpl config = new ProblemsConfigImpl("WSRR", group.getId());
		// The page edits the configuration stored under this session key, so config reflects the
		// page's changes directly.
		session.setAttribute(AdditionalFields.WORKING_COPY_CLEAR_QUEST_CONFIG_KEY, config);
		signIn("alice");
		request.addParameter("gid", String.valueOf(group.getId()));

		EditAuthorizedUsers page = new EditAuthorizedUsers();
		UserResultEntry bob = new UserResultEntry("bob", "bob", null);
		UserResultEntry dave = new UserResultEntry("dave", "Dave", null);
		bob.setSelected(true);
		dave.setSelected(true);
		// Both search results are selected. dave is not a stored user yet, and handling the
		// results stores him.
		page.getUserSearchDialogHandler().handleSearchResults(new UserResultEntry[] { bob, dave });
		assertTrue("an unknown user found by the search is stored", sm.getUser("dave").isRegistered());
		page.setUserGroup(sameId);
		page.doAddGroup();
		assertEquals(2, page.getGroups().length);
		assertEquals(2, page.getSelectedUsers().length);
		// alice is the only user left in the list of selectable users.
		assertEquals("[alice]", labels(page));

		// The uid parameter names bob by the id that the clashing user group also has.
		request.addParameter("uid", String.valueOf(bobId));
		page = new EditAuthorizedUsers();
		assertEquals(2, page.getIndividualUserCount()); // the tables are read while the post is decoded
		assertEquals(2, page.getGroups()[0].getActualUsersCount());
		// Removing bob lowers the count of individual users from 2 to 1. The group with the same
		// id must still keep its access.
		page.doRemoveUser();
		assertEquals(1, page.getIndividualUserCount());
		assertEquals(1, page.getSelectedUsers().length);
		assertEquals(1, page.getGroups()[0].getActualUsersCount());
		assertEquals(1, config.getUsersWithAccessIds().length);
		assertEquals("the user group with the same number keeps access", 1, config.getUserGroupsWithAccess().length);
		assertEquals("[alice, bob]", labels(page));
		// The size of the group list depends on bobId, because the loop above created groups until
		// the ids matched.
		assertEquals(bobId - 1, page.getGroupList().size());
	}

	@Test
	public void removalRequestedWhileRenderingSkipsOnlyAKnownUser() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup group = sm.createGroup(sm.getUser("alice"), "Ops", "", new String[] { "alice", "bob" });
		ProblemsConfigImpl config = new ProblemsConfigImpl("WSRR", group.getId());
		config.giveUserAccess(((IInternalUser) sm.getUser("alice")).getDBUser());
		config.giveUserAccess(((IInternalUser) sm.getUser("bob")).getDBUser());
		session.setAttribute(AdditionalFields.WORKING_COPY_CLEAR_QUEST_CONFIG_KEY, config);
		signIn("alice");
		request.addParameter("doRemoveUser", "true");
		// The page is built while the remove flag is set, but 999 matches no user, so both users
		// granted access above remain.
		request.addParameter("userToRemove", "999");
		assertEquals("a stale id removes nobody", 2, new EditAuthorizedUsers().getSelectedUsers().length);
	}

	/**
	 * Joins the labels of the page's selectable user items into the form "[alice, bob]", so whole
	 * lists can be compared in one assertion.
	 */
	private static String labels(EditAuthorizedUsers page) throws Exception {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < page.getAllUserItems().size(); i++) {
			sb.append(i > 0 ? ", " : "").append(((javax.faces.model.SelectItem) page.getAllUserItems().get(i)).getLabel());
		}
		return sb.append(']').toString();
	}
}
