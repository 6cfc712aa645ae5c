/*
 * Checks registration of a new user: the register action keeps the page the user came from, and
 * registering stores the user and the preferences entered. The user is then redirected back to
 * that page. An origin that points at another host leads to the home outcome and no redirect.
 */
package pagecode.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.repository.security.PreferenceManager;
import com.ibm.ram.repository.security.SecurityManager;

import org.junit.Test;

import pagecode.UserPagesTestBase;
import pagecode.includes.Preferences;

public class RegisterTest extends UserPagesTestBase {

	@Test
	public void newUserRegistersAndReturnsToOrigin() throws Exception {
		signIn("carol");
		request.setPathElements("/ram", "/myAssets/userPreferences.jsp", null, "tab=2");
		// The current .jsp path becomes .faces, and its query string (tab=2) is kept in the origin
		// parameter.
		assertEquals("/secure/register.faces?origin=/myAssets/userPreferences.faces&tab=2", Register.getRegisterAction());

		request.addParameter("origin", "/myAssets/userPreferences.faces?tab=2");
		Preferences prefs = new Preferences();
		request.setAttribute("pc_Preferences", prefs);
		prefs.setTitle("Architect");
		assertFalse(SecurityManager.getManager().getUser("carol").isRegistered());
		// An empty outcome means the page redirected by itself; the redirect goes to the context
		// path followed by the origin.
		assertEquals("", new Register().doRegister());
		assertEquals("/ram/myAssets/userPreferences.faces?tab=2", response.getMessage());
		assertTrue(SecurityManager.getManager().getUser("carol").isRegistered());
		assertEquals("Architect", PreferenceManager.getTitle(SecurityManager.getManager().getUser("carol")));
	}

	@Test
	public void foreignOriginGoesHome() throws Exception {
		signIn("carol");
		request.setAttribute("pc_Preferences", new Preferences());
		// An origin starting with // names another host, so doRegister returns "home" and sends no
		// redirect.
		request.addParameter("origin", "//elsewhere.example/x.faces");
		assertEquals("home", new Register().doRegister());
		assertEquals(null, response.getMessage());
	}
}
