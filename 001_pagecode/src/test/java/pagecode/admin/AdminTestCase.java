/*
 * Gives the admin page tests a fresh registry of four users, a way to switch the signed-in user
 * partway through a test, and two lookups over results. signIn must run first, because it writes
 * the users file and sets ram.users. as() only replaces the principal and the session Login, so
 * later switches keep the same registry.
 */
package pagecode.admin;

import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.security.UserResultEntry;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.nio.file.Files;
import java.security.Principal;
import java.util.Iterator;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;

/**
 * A JSF test context with a fresh user registry of an administrator and three users.
 */
public abstract class AdminTestCase extends AbstractJsfTestCase {

	/**
	 * Writes a users file and signs a user in.
	 */
	protected void signIn(String uid) throws Exception {
		// Each call writes a new temporary file, so every test starts with exactly admin, alice,
		// bob and carol.
		File users = Files.createTempFile("users", ".properties").toFile();
		Files.write(users.toPath(), "admin: pw, ADMIN\nalice: pw\nbob: pw\ncarol: pw\n".getBytes());
		System.setProperty("ram.users", users.getPath());
		as(uid);
	}

	protected void as(final String uid) {
		request.setUserPrincipal(new Principal() {
			public String getName() {
				return uid;
			}
		});
		// The Login is replaced on every switch, so state held for the previous user isn't carried
		// into the next request.
		session.setAttribute("loginUser", new Login());
	}

	/**
	 * Marks every entry whose uid matches exactly. When nothing matches, the entries are left
	 * unchanged.
	 */
	protected static void select(UserResultEntry[] results, String uid) {
		for (int i = 0; i < results.length; i++) {
			if (results[i].getUid().equals(uid)) {
				results[i].setSelected(true);
			}
		}
	}

	/**
	 * Scans the repository's groups for an exact, case-sensitive name match. It returns null when
	 * there is none, which tests use to show that a community is gone.
	 */
	protected static ResourceGroup group(String name) {
		for (Iterator it = SecurityManager.getManager().getRepositoryGroups(null).iterator(); it.hasNext();) {
			ResourceGroup g = (ResourceGroup) it.next();
			if (g.getName().equals(name)) {
				return g;
			}
		}
		return null;
	}

}
