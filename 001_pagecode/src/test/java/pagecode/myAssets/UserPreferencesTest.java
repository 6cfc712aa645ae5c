/*
 * Checks that the user preferences page saves time zone, locale and location, that saving over a
 * profile changed in the meantime reports an error, and that the user's communities are listed
 * with roles held directly or through user groups. Pages get their Preferences bean from the
 * request attribute pc_Preferences, so the helper puts a fresh bean there first.
 */
package pagecode.myAssets;

import static org.junit.Assert.assertEquals;

import com.ibm.ram.repository.sdo.RepositoryRole;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.Locale;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.UserPagesTestBase;
import pagecode.includes.Preferences;

public class UserPreferencesTest extends UserPagesTestBase {

	/**
	 * Puts a new Preferences bean into the request before building the page, so this page, and
	 * pages built later in the same request, use that bean.
	 */
	private UserPreferences page() {
		Preferences prefs = new Preferences();
		request.setAttribute("pc_Preferences", prefs);
		return new UserPreferences();
	}

	@Test
	public void preferencesAreSavedAndShownAgain() {
		signIn("bob");
		page();
		Preferences prefs = (Preferences) request.getAttribute("pc_Preferences");
		prefs.setTimeZone("Asia/Tokyo");
		prefs.setUserLocale(Locale.FRENCH);
		prefs.setLocation("Lyon");
		// doModify returns an empty outcome on success, and the values then reach a Preferences
		// bean built afterwards.
		assertEquals("", new UserPreferences().doModify());

		Preferences again = new Preferences();
		assertEquals("Asia/Tokyo", again.getTimeZone());
		assertEquals(Locale.FRENCH, again.getUserLocale());
		assertEquals("Lyon", again.getLocation());
		assertEquals(false, facesContext.getMessages().hasNext());
	}

	@Test
	public void savingAStaleProfileReportsCollision() throws Exception {
		signIn("bob");
		UserPreferences page = page();
		// The page loads its copy of the user here, before the stored user is changed below, so
		// that copy becomes stale.
		page.getRAMUser();
		IUser other = SecurityManager.getManager().getUser("bob");
		SecurityManager.getManager().modifyUser(other);
		// Saving the stale copy does not overwrite the stored user; it adds an error message
		// instead.
		page.doModify();
		assertEquals(FacesMessage.SEVERITY_ERROR, ((FacesMessage) facesContext.getMessages().next()).getSeverity());
	}

	@Test
	public void communitiesWithRolesAreListed() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		IUser alice = sm.getUser("alice");
		// bob belongs to Zeta directly and to Alpha only through the Team user group with the role
		// at index 2. Empty has no members, so two rows are expected, sorted by name as Alpha then
		// Zeta.
		sm.createGroup(alice, "Zeta", "", new String[] { "bob" });
		ResourceGroup alpha = sm.createGroup(alice, "Alpha", "", new String[0]);
		sm.createGroup(alice, "Empty", "", new String[0]);
		sm.createUserGroup(alice, alpha, "Team", new String[] { "bob" }, new RepositoryRole[] { sm.getRoles(alpha)[2] });

		signIn("bob");
		UserPreferences.TableEntry[] rows = page().getGroupAndRoles();
		assertEquals(2, rows.length);
		assertEquals("Alpha", rows[0].getGroup().getName());
		assertEquals(true, rows[0].getRoles()[0].isUserGroup());
		assertEquals("Team", rows[0].getGroups()[0].getName());
		assertEquals("Zeta", rows[1].getGroup().getName());
		assertEquals("Administrator", rows[1].getRoles()[0].getRole().getName());
	}
}
