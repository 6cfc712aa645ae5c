/*
 * Prepares a JSF test context in which page beans run against a temporary users file and an empty
 * settings file, and lets a test choose the signed-in user and start fresh responses between
 * simulated requests. setUp writes both files and points system properties at them before any test
 * builds a page bean. signIn sets the principal and the view. newResponse swaps in a new response
 * and external context, so that one test can drive several requests in a row.
 */
package pagecode;

import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.nio.file.Files;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Before;

/**
 * Signs users in for page beans driven in a JSF test context; the users file holds alice
 * (repository administrator) and bob.
 */
public abstract class UserPagesTestBase extends AbstractJsfTestCase {

	@Before
	public void setUp() throws Exception {
		super.setUp();
		File dir = Files.createTempDirectory("ram").toFile();
		File users = new File(dir, "users.properties");
		// Each line gives a uid, then a password, then that user's roles.
		Files.writeString(users.toPath(), "alice: pw, ADMIN, CREATE_ASSET\nbob: pw, DOWNLOAD_ASSET\n");
		Files.writeString(new File(dir, "ram.properties").toPath(), "");
		// System properties are process-wide, so these paths stay in force for later tests until
		// the next setUp writes new files and overwrites them.
		System.setProperty("ram.settings", new File(dir, "ram.properties").getPath());
		System.setProperty(SecurityManager.USERS_PROPERTY, users.getPath());
		// Every test starts with a new Login in the session, so a test doesn't depend on what an
		// earlier test left there.
		session.setAttribute("loginUser", new Login());
		request.setLocale(java.util.Locale.ENGLISH);
	}

	/** Signs a user in for the following requests. */
	protected void signIn(final String uid) {
		request.setUserPrincipal(() -> uid);
		// Every sign-in puts the view back at /home.jsp, so pages that read the current view start
		// from the same place.
		facesContext.getViewRoot().setViewId("/home.jsp");
	}

	/** Starts a new response, as for the next request, so that the page may redirect again. */
	protected void newResponse() {
		// A redirect from an earlier call may already be recorded on the old response. The faces
		// context must also be pointed at the new external context, or the page would keep writing
		// to the old response.
		response = new org.apache.myfaces.test.mock.MockHttpServletResponse();
		externalContext = new org.apache.myfaces.test.mock.MockExternalContext(servletContext, request, response);
		facesContext.setExternalContext(externalContext);
	}
}
