/*
 * Opens the UserDetail page as bob for the user named by the "uid" parameter. It checks that
 * editing is off, that five of alice's six assets are listed, and the contact entries for IM and
 * unset fields. It also checks the time zone offset, the error for an unknown uid, and an IM value
 * without a protocol.
 */
package pagecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.PreferenceManager;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.RAMmessageException;

import java.util.TimeZone;

import org.junit.Test;

public class UserDetailTest extends UserPagesTestBase {

	@Test
	public void profileShowsDetailsAndRecentAssets() {
		IUser alice = SecurityManager.getManager().getUser("alice");
		// The value splits at the first colon into protocol "AIM" and address "al:ice", shown as
		// "al:ice (AIM)".
		PreferenceManager.setIM(alice, "AIM:al:ice");
		// Asia/Kolkata is five and a half hours ahead, yet the page shows "GMT+5", dropping the
		// half hour.
		PreferenceManager.setLocalTimeZone(alice, TimeZone.getTimeZone("Asia/Kolkata"));
		for (int i = 0; i < 6; i++) {
			AssetManager.getInstance().submitAsset(alice, null, "Profiled " + i, "1.0", new ResourceGroupImpl(1, "Community"), null);
		}
		signIn("bob");
		request.addParameter("uid", "alice");
		UserDetail page = new UserDetail();
		assertEquals(false, page.isAllowEdit());
		// Six assets are submitted, but only five are listed.
		assertEquals(5, page.getUserAssets().length);
		assertEquals("al:ice (AIM)", ((UserDetail.ContactInfo) page.getContactInfo().get(2)).getValue());
		// Entry 0 has no value and shows "<not set>".
		assertEquals("<not set>", ((UserDetail.ContactInfo) page.getContactInfo().get(0)).getValue());
		assertEquals("GMT+5", page.getLocalTimeZoneOffset());
	}

	@Test
	public void imWithoutProtocolAndUnknownUsers() {
		signIn("bob");
		request.addParameter("uid", "zed");
		try {
			new UserDetail().getUser();
			fail();
		} catch (RAMmessageException e) {
			assertEquals("The user zed is not known to the repository.", e.getMessage());
		}
		PreferenceManager.setIM(SecurityManager.getManager().getUser("bob"), "bobby");
		UserDetail page = new UserDetail();
		page.setUser(SecurityManager.getManager().getUser("bob"));
		// With no colon the protocol is empty, giving "bobby ()".
		assertEquals("bobby ()", ((UserDetail.ContactInfo) page.getContactInfo().get(2)).getValue());
	}
}
