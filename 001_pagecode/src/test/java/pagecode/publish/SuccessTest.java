/*
 * Checks the page shown after an asset is published: its message, and the related assets it offers
 * to publish next, each with its state, group and permission. It also checks that publishing one
 * of them through the shared handler redirects to the file step. The asset is identified by the
 * name, v and guid request parameters, and the handler is shared through the session key
 * publishAssetHandler.
 */
package pagecode.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.publish.PublishAssetHandler;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import javax.faces.application.FacesMessage;

import org.junit.Test;

import pagecode.UserPagesTestBase;

public class SuccessTest extends UserPagesTestBase {

	@Test
	public void successPageListsRelatedAssetsToPublishNext() {
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup group = sm.createGroup(sm.getUser("alice"), "Services", "", new String[] { "alice" });
		// A registry configuration is stored for the group, and the page names it in its display
		// message ("published to WSRR").
		WSRRAdminTeamConfig config = new WSRRAdminTeamConfig(group.getId());
		config.setName("Registry");
		config.setURL("http://wsrr.example/wsrr");
		ProblemsAdminServiceImpl.storeDefectRepoConfig(config);
		RAMAsset orders = AssetManager.getInstance().submitAsset(sm.getUser("alice"), null, "Orders", "1.0", group, null);
		RAMAsset billing = AssetManager.getInstance().submitAsset(sm.getUser("alice"), null, "Billing", "2.0", group, null);
		RelatedAsset related = DefaultprofileFactory.eINSTANCE.createRelatedAsset();
		related.setAssetId(billing.getId());
		related.setAssetVersion("2.0");
		related.setName("Billing");
		// Orders gets a related-asset entry for Billing, which the success page offers for
		// publishing next.
		orders.getManifestAccessor().getRelatedAssets().add(related);
		signIn("alice");
		request.setPathElements("/ram", "/publish/success.jsp", null, null);
		request.addParameter("name", "Orders");
		request.addParameter("v", "1.0");
		request.addParameter("guid", orders.getId());
		PublishAssetHandler handler = new PublishAssetHandler();
		// The page and its entries find the handler under this session key, and the test checks
		// the handler's asset afterwards.
		session.setAttribute("publishAssetHandler", handler);

		Success page = new Success();
		assertEquals("The asset was published.", ((FacesMessage) facesContext.getMessages().next()).getSummary());
		assertEquals("Orders was published to WSRR.", page.getDisplayMessage());
		Success.RelatedAssetEntry entry = page.getRelatedAssetsEntries()[0];
		assertEquals("Draft", entry.getAssetStateDisplayName());
		assertEquals("Services", entry.getGroupStr());
		assertTrue(entry.getPublishAllowed());
		// Publishing an entry puts the related asset into the handler and sends a redirect, which
		// the mock response records as its message.
		entry.doPublishAsset();
		assertEquals("Billing", handler.getAsset().getName());
		assertTrue(response.getMessage().startsWith("/ram/publish/publishAssetFile.faces"));
	}

	@Test
	public void anAssetNoLongerInTheRepositoryHasNoRelatedAssets() {
		signIn("alice");
		request.addParameter("name", "Gone");
		request.addParameter("v", "1.0");
		// No asset has this guid, so the page finds no related assets and reports 0 rather than
		// failing.
		request.addParameter("guid", "no-such-asset");
		session.setAttribute("publishAssetHandler", new PublishAssetHandler());
		assertEquals(0, new Success().getNumberOfRelatedAssets());
	}
}
