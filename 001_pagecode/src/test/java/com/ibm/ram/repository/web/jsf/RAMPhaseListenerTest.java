/*
 * Runs RAMPhaseListener.beforePhase as the render phase would, against the shared mock request,
 * session and response. Every navigation outcome it asks for is appended to outcomes, and
 * redirects are read back through the mock response message. Settings and user files are written
 * to temporary files and named through the system properties ram.settings and ram.users. These
 * stay set for the rest of the JVM, so each test writes its own files first. The cases covered are
 * an unconfigured repository, a page bean without a licence, the sign-in and registration checks
 * on the configuration page, and a successful post.
 */
package com.ibm.ram.repository.web.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.repository.security.LicenseHandler;
import com.ibm.ram.repository.web.navigation.BreadcrumbsManager;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Test;

import pagecode.admin.repository.Configuration;
import pagecode.secure.Register;

/**
 * The page gate, run in a JSF test context as the render phase would.
 */
public class RAMPhaseListenerTest extends AbstractJsfTestCase {

	/**
	 * Outcomes in call order; tests clear it between renders and compare its toString form.
	 */
	private final List outcomes = new ArrayList();

	/**
	 * Method used by the next render; renderConfigurationAs changes it, and the value then holds
	 * for later renders in the same test.
	 */
	private String method = "GET";

	/**
	 * Every render installs a fresh Login and BreadcrumbsManager in the session, so state from an
	 * earlier render in the same test does not carry over.
	 */
	private void render(String viewId) {
		facesContext.getViewRoot().setViewId(viewId);
		request.setMethod(method);
		request.setPathElements("/ram", viewId, null, null);
		session.setAttribute("loginUser", new Login());
		session.setAttribute("breadcrumbsManager", new BreadcrumbsManager());
		// The handler only records the outcome and never changes the view, so the listener's later
		// steps still see the view being rendered.
		application.setNavigationHandler(new NavigationHandler() {
			public void handleNavigation(FacesContext context, String fromAction, String outcome) {
				outcomes.add(outcome);
			}
		});
		new RAMPhaseListener().beforePhase(new PhaseEvent(facesContext, PhaseId.RENDER_RESPONSE, lifecycle));
	}

	private void configure(boolean withFolders) throws Exception {
		File dir = Files.createTempDirectory("ram").toFile();
		File settings = new File(dir, "ram.properties");
		try (Writer w = new FileWriter(settings)) {
			if (withFolders) {
				// Both folders point at the same temporary directory; backslashes become slashes
				// because a backslash is an escape in properties-file syntax. Without folders the
				// file is left empty.
				w.write("com.ibm.ram.local.folder=" + dir.getPath().replace('\\', '/') + "\ncom.ibm.ram.persist.folder=" + dir.getPath().replace('\\', '/') + "\n");
			}
		}
		System.setProperty("ram.settings", settings.getPath());
	}

	@Test
	public void unconfiguredRepositoryGoesToConfigurationError() throws Exception {
		configure(false);
		render("/home.jsp");
		assertEquals("[errorConfig]", outcomes.toString());

		outcomes.clear();
		render("/admin/repository/configuration.jsp");
		assertEquals("the configuration page itself is shown", "[]", outcomes.toString());

		configure(true);
		outcomes.clear();
		render("/home.jsp");
		assertEquals("[]", outcomes.toString());
		// Once configured, rendering the home page records one breadcrumb.
		assertEquals(1, ((BreadcrumbsManager) session.getAttribute("breadcrumbsManager")).getBreadcrumbs().size());
	}

	@Test
	public void pageWithPageBeanIsRefusedWithoutLicence() throws Exception {
		configure(true);
		// Placing the page bean under "pc_Register" is what makes this page subject to the licence
		// check in this test; no licence object is ever set.
		request.setAttribute("pc_Register", new Register());
		render("/secure/register.jsp");
		assertEquals("[error]", outcomes.toString());
		assertNotNull(session.getAttribute("_error_exception"));
		// The check uses indexOf > 0, so the text must appear after some leading text in the
		// summary, not at its start.
		assertTrue(((javax.faces.application.FacesMessage) facesContext.getMessages().next()).getSummary().indexOf("Contact the repository administrator") > 0);
		assertEquals(null, session.getAttribute(LicenseHandler.RAM_LICENSE_OBJECT_KEY));
	}

	/**
	 * Each line names a user; "admin" carries ADMIN while "alice" does not, which is what sets
	 * their outcomes below apart.
	 */
	private static void users(String lines) throws Exception {
		File users = File.createTempFile("users", ".properties");
		Files.write(users.toPath(), lines.getBytes());
		System.setProperty("ram.users", users.getPath());
	}

	/**
	 * A null uid sets no principal, and it cannot clear one set by an earlier call, so anonymous
	 * renders must come first within a test.
	 */
	private void renderConfigurationAs(final String uid, String httpMethod) throws Exception {
		method = httpMethod;
		if (uid != null) {
			request.setUserPrincipal(new java.security.Principal() {
				public String getName() {
					return uid;
				}
			});
		}
		outcomes.clear();
		// A fresh response makes getMessage report only this render's redirect.
		response = new org.apache.myfaces.test.mock.MockHttpServletResponse();
		externalContext.setResponse(response);
		session.removeAttribute("_error_exception");
		request.setAttribute("pc_Configuration", new Configuration());
		render("/admin/repository/configuration.jsp");
	}

	@Test
	public void configurationPageChecksSignInAndRegistration() throws Exception {
		configure(true);
		users("admin: pw, ADMIN\nalice: pw\n");

		renderConfigurationAs(null, "GET");
		// Anonymous users are redirected to the login proxy; the origin is URL-encoded and .jsp
		// becomes .faces.
		assertEquals("an anonymous user is sent to sign in", "/ram/secure/loginProxy.faces?origin=%2Fadmin%2Frepository%2Fconfiguration.faces", response.getMessage());

		renderConfigurationAs("alice", "GET");
		assertEquals("[entitlementError]", outcomes.toString());
		// A signed-in user without ADMIN gets entitlementError, and the view id is kept in the
		// session as the origin.
		assertEquals("/admin/repository/configuration.jsp", session.getAttribute("origin"));

		renderConfigurationAs("newcomer", "GET");
		// A principal missing from the users file goes to registration; here the origin is not
		// URL-encoded.
		assertEquals("/ram/secure/register.faces?origin=/admin/repository/configuration.faces", response.getMessage());
	}

	@Test
	public void successfulPostIsRedirectedToItsPageWithTheRepositoryContext() throws Exception {
		configure(true);
		users("admin: pw, ADMIN\n");
		request.addParameter("gid", "7");
		renderConfigurationAs("admin", "POST");
		assertEquals("[]", outcomes.toString());
		// An allowed POST produces no outcome and is redirected to the same page as .faces, with
		// the gid parameter carried over.
		assertEquals("/ram/admin/repository/configuration.faces?gid=7", response.getMessage());
	}
}
