/*
 * Drives the Communities and Users page beans end to end. An administrator creates a community
 * with chosen members, a member enters it and gives another user a role, and the community is
 * deleted with its assets either moved or deleted. Each new page bean stands for a new request, so
 * state passes between beans only through the security manager, the session and request
 * parameters. The helpers names and labels turn lists into bracketed strings, so that whole lists
 * can be compared in one assertion.
 */
package pagecode.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.sdo.Entitlement;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.nio.file.Files;
import java.security.Principal;
import java.util.Iterator;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.admin.group.RolesHelper;
import pagecode.admin.group.Users;

/**
 * Communities and their members, driven through the page beans as the JSF lifecycle would.
 */
public class CommunitiesTest extends AdminTestCase {

	@Test
	public void communityIsCreatedEnteredGivenAMemberAndDeletedWithItsAssetsMoved() throws Exception {
		signIn("admin");
		Communities page = new Communities();
		// The search text "*" brings back every user, so both alice and bob can be selected.
		page.setSearchText("*");
		select(page.getSearchResults(), "alice");
		select(page.getSearchResults(), "bob");
		page.setNewGroupName("Designs");
		page.setNewGroupDescription("Design assets");
		// A null outcome together with a completed response shows that the page redirected rather
		// than navigating.
		assertNull(page.createNewGroup());
		assertTrue(facesContext.getResponseComplete());
		ResourceGroup designs = group("Designs");
		SecurityManager sm = SecurityManager.getManager();
		// The selected members become administrators of the new community, while carol, who wasn't
		// selected, gets no entitlement in it.
		assertTrue(sm.getUser("alice").isEntitled(designs, Entitlement.ADMIN_LITERAL));
		assertTrue(sm.getUser("bob").isEntitled(designs, Entitlement.ADMIN_LITERAL));
		assertFalse(sm.getUser("carol").isEntitled(designs, Entitlement.DOWNLOAD_ASSET_LITERAL));

		// alice enters the community she administers and gives carol a role
		as("alice");
		// The gid parameter names the community that goToCommunity enters.
		request.addParameter("gid", String.valueOf(designs.getId()));
		assertEquals("adminGroup", new Communities().goToCommunity());
		// alice sees only Designs, the one community she belongs to.
		assertEquals("[Designs]", names(new Communities().getRepositoryGroups()));
		Users users = new Users();
		users.setSearchText("carol");
		select(users.getSearchResults(), "carol");
		RolesHelper.TableEntry[] roles = users.getAllRoles();
		for (int i = 0; i < roles.length; i++) {
			// Selects exactly one row, Asset Consumer, and clears all the others.
			roles[i].setSelected(roles[i].getRole().getName().equals("Asset Consumer"));
		}
		assertEquals("success", users.updateRoles());
		assertTrue(sm.getUser("carol").isEntitled(designs, Entitlement.DOWNLOAD_ASSET_LITERAL));
		assertFalse(sm.getUser("carol").isEntitled(designs, Entitlement.CREATE_ASSET_LITERAL));
		Users.TableEntry[] rows = new Users().getTableEntries();
		// The first 13 characters identify the built-in anyone row. Rows 0 and 1 are built-in
		// entries, so the member rows start at index 2.
		assertEquals("ram.anyuser: ", rows[0].toString().substring(0, 13));
		assertEquals("[alice: ,Administrator, bob: ,Administrator, carol: ,Asset Consumer]",
				java.util.Arrays.asList(rows).subList(2, rows.length).toString());

		// the repository administrator deletes it, moving its assets to another community
		as("admin");
		// Archive is created with no members and serves only as the target for the moved assets.
		ResourceGroup target = sm.createGroup(sm.getUser("admin"), "Archive", null, new String[0]);
		IAsset asset = AssetManager.getInstance().submitAsset(sm.getUser("alice"), null, "Widget", "1.0", designs, null);
		Communities delete = new Communities();
		delete.setGroupToDelete(designs.getId());
		// The community being deleted isn't offered as a target, so Archive is the only choice.
		assertEquals("[Archive]", labels(delete.getAssetTargetGroups()));
		delete.setSelectedTargetAssetGroup(target);
		delete.deleteRepositoryGroups();
		assertNull(group("Designs"));
		assertEquals("[Archive]", names(delete.getRepositoryGroups()));
		assertEquals(target, asset.getGroup());
		// alice belonged only to Designs, so deleting it also ends her standing as a repository
		// user.
		assertFalse(sm.getUser("alice").isRepositoryUser());
	}

	/**
	 * Casts each element to ResourceGroup, so any other element type throws. For example, a list
	 * holding only Archive gives "[Archive]".
	 */
	private static String names(java.util.List groups) {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < groups.size(); i++) {
			sb.append(i > 0 ? ", " : "").append(((ResourceGroup) groups.get(i)).getName());
		}
		return sb.append(']').toString();
	}

	/**
	 * Same format as names, but built from SelectItem labels, for example "[Archive]".
	 */
	private static String labels(java.util.List items) {
		StringBuffer sb = new StringBuffer("[");
		for (int i = 0; i < items.size(); i++) {
			sb.append(i > 0 ? ", " : "").append(((javax.faces.model.SelectItem) items.get(i)).getLabel());
		}
		return sb.append(']').toString();
	}

	@Test
	public void badCommunityNamesAreRefusedWithThePagesMessage() throws Exception {
		signIn("admin");
		SecurityManager sm = SecurityManager.getManager();
		sm.createGroup(sm.getUser("admin"), "Designs", null, new String[0]);
		// The expected messages pair up with the names by index. The empty name is required, "a/b"
		// contains a special character, and "designs" clashes with the existing "Designs" even
		// though the case differs.
		String[] names = { "", "a/b", "designs" };
		String[] messages = { "A value is required.", "The community name cannot contain special characters.", "A community named designs already exists." };
		for (int i = 0; i < names.length; i++) {
			Communities page = new Communities();
			page.setNewGroupName(names[i]);
			// A refused name leaves the create dialog open and gives a null outcome.
			assertNull(page.createNewGroup());
			assertTrue(page.isCreateDialogVisible());
			FacesMessage last = null;
			// Messages for this client id build up across loop passes in the same faces context,
			// so only the last one belongs to the current name.
			for (Iterator it = facesContext.getMessages("createForm:createDialog"); it.hasNext();) {
				last = (FacesMessage) it.next();
			}
			assertEquals(messages[i], last.getSummary());
		}
		// No refused name created a group, so Designs is still the only community.
		assertEquals(1, sm.getRepositoryGroups(null).size());
	}

	@Test
	public void deletingAssetsWithTheCommunityAndEnteringAsForumAdministrator() throws Exception {
		signIn("admin");
		SecurityManager sm = SecurityManager.getManager();
		IUser admin = sm.getUser("admin");
		ResourceGroup designs = sm.createGroup(admin, "Designs", null, new String[] { "alice" });
		IAsset asset = AssetManager.getInstance().submitAsset(sm.getUser("alice"), null, "Widget", "1.0", designs, null);
		// bob gets just the community role at index 5. Entering the community with it leads to
		// forumMapping instead of adminGroup.
		sm.getUser("bob").updateGroupRoles(admin, designs, new com.ibm.ram.repository.sdo.RepositoryRole[] { sm.getRoles(designs)[5] });
		as("bob");
		request.addParameter("gid", String.valueOf(designs.getId()));
		assertEquals("forumMapping", new Communities().goToCommunity());
		as("admin");
		Communities page = new Communities();
		page.setGroupToDelete(designs.getId());
		// The value "delete" tells the page to delete the community's assets with it instead of
		// moving them.
		page.setDeleteAssets("delete");
		page.deleteRepositoryGroups();
		try {
			// The test passes only if this lookup throws AssetNotFoundException. A successful
			// lookup reaches fail.
			AssetManager.getInstance().getAsset(sm.getUser("admin"), asset.getId(), "1.0", false);
			org.junit.Assert.fail("the asset is deleted with its community");
		} catch (com.ibm.ram.repository.core.IRepositoryAccess.AssetNotFoundException e) {
			// deleted
		}
		assertNull(group("Designs"));
		// The asset object still reports Designs, because nothing moved it before it was deleted.
		assertEquals(designs, asset.getGroup());
	}
}
