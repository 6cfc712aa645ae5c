/*
 * Exercises the page bean that saves a WSRR connection for a community. A first save stores the
 * connection with its schedule and default owner. A second save to the same URL and login is
 * refused, and so is a negative number of minutes. A connection test against a locally started
 * server reports that the connection works. Each test must call community() before building a
 * page, since it creates the group, signs alice in and adds the gid parameter the page reads.
 */
package pagecode.admin.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;
import com.ibm.ram.wsrr.WSRRServer;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.UserPagesTestBase;

public class EditWSRRRepoTest extends UserPagesTestBase {

	private ResourceGroup community() {
		SecurityManager sm = SecurityManager.getManager();
		// alice is made a member of Services when it is created, which lets her use its pages
		// after signIn.
		ResourceGroup group = sm.createGroup(sm.getUser("alice"), "Services", "", new String[] { "alice" });
		signIn("alice");
		request.addParameter("gid", String.valueOf(group.getId()));
		return group;
	}

	/**
	 * Returns the summary of the first message for the client id, or null when that client has no
	 * messages.
	 */
	private static String message(javax.faces.context.FacesContext fc, String clientId) {
		java.util.Iterator it = fc.getMessages(clientId);
		return it.hasNext() ? ((FacesMessage) it.next()).getSummary() : null;
	}

	@Test
	public void newConnectionIsSavedWithScheduleAndOwner() throws Exception {
		ResourceGroup group = community();
		EditWSRRRepo page = new EditWSRRRepo();
		WSRRAdminTeamConfig config = page.getAdminTeamConfigWorkingCopy();
		config.setName("Registry");
		config.setURL("http://wsrr.example/wsrr");
		config.setLogin("svc");
		// Choice "1" with day "mon" and time "22:00" is stored as the timer interval "wmon:22:00",
		// as asserted below.
		page.setIntervalChoice("1");
		page.setIntDay("mon");
		page.setIntTime("22:00");
		// The default owner starts as the signed-in user.
		assertEquals("alice", page.getDefaultOwnerId());
		assertEquals("BACK_TO_WSRR_REPO", page.doUpdateRepo());

		ProblemTrackingRepoConfig[] stored = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService().fetchAllProblemTrackingRepoConfigs(group);
		assertEquals(1, stored.length);
		assertEquals("wmon:22:00", ((WSRRAdminTeamConfig) stored[0]).getTimerInterval());
		assertEquals("alice", ((WSRRAdminTeamConfig) stored[0]).getDefaultOwner().getUserid());

		EditWSRRRepo again = new EditWSRRRepo();
		again.getAdminTeamConfigWorkingCopy().setName("Same place");
		// The URL differs from the saved one only in letter case and is still refused as a
		// duplicate, and the message repeats the URL as it was entered.
		again.getAdminTeamConfigWorkingCopy().setURL("HTTP://WSRR.EXAMPLE/wsrr");
		again.getAdminTeamConfigWorkingCopy().setLogin("svc");
		// Choice "0" switches to a repeating interval, here a count of minutes picked with menu
		// "m".
		again.setIntervalChoice("0");
		again.setIntervalMenu("m");
		again.setInterval("30");
		assertNull(again.doUpdateRepo());
		assertEquals("A connection to HTTP://WSRR.EXAMPLE/wsrr with the same user already exists.", message(facesContext, "createForm:hostInput"));
		// The same bean is saved again with a negative count, which is refused with a message on a
		// different client id.
		again.setInterval("-5");
		assertNull(again.doUpdateRepo());
		assertEquals("The number of minutes must be a whole number of 0 or more.", message(facesContext, "createForm:validateConnection"));
	}

	@Test
	public void connectionTestReportsTheServersAnswer() throws Exception {
		community();
		WSRRServer server = WSRRServer.start(0);
		try {
			// The page reads the host straight from the posted form field rather than from a
			// working copy.
			request.addParameter("createForm:hostInput", server.getURL());
			new EditWSRRRepo().doTestConnection();
			assertEquals("The connection works.", message(facesContext, "createForm:validateConnection"));
		} finally {
			// Stopping in finally keeps the server from staying up after a failed assertion.
			server.stop();
		}
	}
}
