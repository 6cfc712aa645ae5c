/*
 * Tests the community Users page bean. The role wizard refuses a user with no roles unless that
 * user belongs to one of the community's user groups, and it drops the previous user's choices
 * when it is pointed at another user. A search runs again when its text changes, but a post of the
 * same text keeps the rows already chosen. Removing a member takes away only that member's roles
 * in this community and leaves those in other communities.
 */
package pagecode.admin.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.admin.AdminTestCase;

/**
 * The role wizard and the member table of a community's users page.
 */
public class UsersTest extends AdminTestCase {

	/**
	 * Renders each row as its role name, then "(group)" for a role held through a user group and
	 * "*" when selected, each followed by ';'.
	 */
	private static String roleRows(RolesHelper.TableEntry[] rows) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rows.length; i++) {
			sb.append(rows[i].getRole().getName()).append(rows[i].isUserGroup() ? "(group)" : "").append(rows[i].isSelected() ? "*" : "").append(';');
		}
		return sb.toString();
	}

	@Test
	public void noRolesAreRefusedOutsideUserGroupsAndTheWizardForgetsThePreviousUser() throws Exception {
		signIn("admin");
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup designs = sm.createGroup(sm.getUser("admin"), "Designs", null, new String[] { "alice" });
		// The role at index 3 is given to Team, which holds bob. It appears below as the group row
		// Asset Reviewer(group).
		RepositoryRole reviewer = sm.getRoles(designs)[3];
		sm.createUserGroup(sm.getUser("alice"), designs, "Team", new String[] { "bob" }, new RepositoryRole[] { reviewer });
		as("alice");
		request.addParameter("gid", String.valueOf(designs.getId()));

		Users page = new Users();
		page.setClearWizard("carol");
		// carol has no role chosen and no user group here, so the update is refused with a null
		// outcome and carol gains nothing.
		assertNull("carol has no role and no user group here", page.updateRoles());
		assertEquals("Choose at least one role: the user belongs to no user group of this community.", ((FacesMessage) facesContext.getMessages().next()).getSummary());
		assertFalse(sm.getUser("carol").isEntitled(designs, Entitlement.DOWNLOAD_ASSET_LITERAL));

		page.setClearWizard("bob");
		// bob's list has an extra group row for the reviewer role he gets through Team.
		assertTrue(roleRows(page.getAllRoles()).startsWith("Administrator;Asset Consumer;Asset Producer;Asset Reviewer(group);Asset Reviewer;"));
		// With no roles chosen, bob is still accepted, because he belongs to Team.
		assertEquals("bob belongs to Team", "success", page.updateRoles());
		assertTrue(sm.getUser("bob").isEntitled(designs, Entitlement.REVIEW_ASSET_LITERAL));

		page.setClearWizard("carol");
		// Switching to carol removes bob's group row and all selections, so nothing from bob's
		// choices carries over.
		assertEquals("Administrator;Asset Consumer;Asset Producer;Asset Reviewer;Forum Administrator;Review Board;", roleRows(page.getAllRoles()));
	}

	@Test
	public void aNewSearchTextSearchesAgainAndAPostOfTheSameTextKeepsTheChoice() throws Exception {
		signIn("admin");
		Users search = new Users();
		search.setSearchText("bob");
		assertEquals("bob", search.getSearchResults()[0].getUid());
		// A new bean with a different text gets carol's results rather than bob's.
		Users next = new Users();
		next.setSearchText("carol");
		assertEquals("carol", next.getSearchResults()[0].getUid());

		Users choose = new Users(); // the rows are read while the post is decoded, before its text is set
		UserResultEntry[] rows = choose.getSearchResults();
		choose.setSearchText("carol");
		// The text is the same as the previous search, so these rows are kept and the selection
		// made on them reaches getTargetUsers.
		rows[0].setSelected(true);
		assertEquals("carol", choose.getTargetUsers()[0].getUid());
	}

	@Test
	public void removingAUserTakesOnlyItsRolesInThisCommunity() throws Exception {
		signIn("admin");
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup designs = sm.createGroup(sm.getUser("admin"), "Designs", null, new String[] { "alice", "carol" });
		ResourceGroup other = sm.createGroup(sm.getUser("admin"), "Other", null, new String[] { "carol" });
		as("alice");
		request.addParameter("gid", String.valueOf(designs.getId()));
		request.addParameter("userId", "carol");
		Users page = new Users();
		// The four rows are the two built-in entries, alice and carol.
		assertEquals(4, page.getTableEntries().length);
		page.removeUser();
		// Only carol's row is gone, and alice keeps Administrator.
		assertEquals("[ram.anyuser: , ram.registereduser: , alice: ,Administrator]", java.util.Arrays.asList(page.getTableEntries()).toString());
		assertFalse(sm.getUser("carol").isEntitled(designs, Entitlement.ADMIN_LITERAL));
		// carol is still an administrator of Other, because only her roles in Designs were
		// removed.
		assertTrue(sm.getUser("carol").isEntitled(other, Entitlement.ADMIN_LITERAL));
	}
}
