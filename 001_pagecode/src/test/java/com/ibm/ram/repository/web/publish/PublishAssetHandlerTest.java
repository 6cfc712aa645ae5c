/*
 * Walks the publish wizard against a WSRRServer started in the same JVM. start writes settings
 * that point at the server and creates a group with alice as its only member. It stores a registry
 * configuration for that group, signs alice in and submits an asset with two artifacts. It then
 * begins publishing, which redirects to the file step, and selects the server on the destination
 * step. The tests go on either to finish successfully or to check that missing artifacts or
 * refused credentials keep the wizard open.
 */
package com.ibm.ram.repository.web.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IArtifact;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.wsrr.publish.PublishAssetObject;
import com.ibm.ram.wsrr.WSRRAdminTeamConfig;
import com.ibm.ram.wsrr.WSRRServer;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.file.Files;

import javax.faces.application.FacesMessage;

import org.junit.After;
import org.junit.Test;

import pagecode.UserPagesTestBase;

public class PublishAssetHandlerTest extends UserPagesTestBase {

	/**
	 * Started by start in each test and stopped after it.
	 */
	private WSRRServer server;

	private PublishAssetHandler start() throws Exception {
		// Port 0 lets the server take any free port; the URLs used later are read back from the
		// server.
		server = WSRRServer.start(0);
		File settings = Files.createTempFile("ram", ".properties").toFile();
		Files.writeString(settings.toPath(), "com.ibm.ram.ws.path=" + server.getBaseURL() + "/\n");
		System.setProperty("ram.settings", settings.getPath());
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup group = sm.createGroup(sm.getUser("alice"), "Services", "", new String[] { "alice" });
		// The configuration is keyed by the group's id, and storing it is what makes the server
		// selectable in the wizard.
		WSRRAdminTeamConfig config = new WSRRAdminTeamConfig(group.getId());
		config.setName("Registry");
		config.setURL(server.getURL());
		ProblemsAdminServiceImpl.storeDefectRepoConfig(config);
		signIn("alice");
		request.setLocale(java.util.Locale.ENGLISH);
		// The request looks as if it comes from the asset detail page when publishing begins.
		request.setPathElements("/ram", "/assetDetail/generalDetails.jsp", null, null);
		RAMAsset asset = AssetManager.getInstance().submitAsset(sm.getUser("alice"), null, "Orders", "1.0", group, null);
		asset.addArtifact(artifact("orders.wsdl"));
		asset.addArtifact(artifact("readme.txt"));
		PublishAssetHandler handler = new PublishAssetHandler();
		session.setAttribute("publishAssetHandler", handler);
		// Fails early if alice may not publish, so later failures point at the wizard itself.
		assertTrue(PublishUtility.getPublishAllowed(asset, ProblemsAdminServiceImpl.class.getDeclaredConstructor().newInstance(), sm.getUser("alice")));
		PublishUtility.doPublishAsset(asset, facesContext, handler);
		assertTrue(response.getMessage().startsWith("/ram/publish/publishAssetFile.faces?"));
		// A fresh response keeps the file-step redirect from hiding later redirects.
		newResponse();
		handler.getPublishAssetDestination().setSelectedServer(config);
		// Called with a null event after the server is set, so the destination step loads that
		// server's state.
		handler.getPublishAssetDestination().handleWsrrServerListValueChange(null);
		return handler;
	}

	/**
	 * Both artifacts share the path "service" and differ only by name.
	 */
	private static IArtifact artifact(final String name) {
		return new IArtifact() {
			public String getName() {
				return name;
			}

			public String getPath() {
				return "service";
			}
		};
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void assetIsPublishedThroughAllWizardSteps() throws Exception {
		PublishAssetHandler handler = start();
		PublishAssetFile file = handler.getPublishAssetFile();
		// Of orders.wsdl and readme.txt, only the WSDL is offered.
		assertEquals("only documents WSRR takes are offered", 1, file.getArtifacts().length);
		file.getArtifacts()[0].setSelected(true);
		assertEquals("next", file.doNextAction());
		PublishAssetDestination destination = handler.getPublishAssetDestination();
		assertEquals("alice", destination.getUserName());
		destination.setPassword("secret");
		destination.setSaveCredentials(true);
		assertEquals("next", destination.doNextAction());
		// The blank line and the repeated Billing URI collapse, leaving the two classifications
		// asserted below.
		handler.getPublishAssetClassify().setClassifications("http://example.org/onto#Billing\n\nhttp://example.org/onto#Billing\nhttp://example.org/onto#Orders");
		// Finish stays disabled until the confirm step's artifacts have been read, as the next two
		// lines show.
		assertEquals(true, handler.isFinishDisabled());
		assertEquals(1, handler.getPublishAssetConfirm().getArtifacts().length);
		assertEquals(false, handler.isFinishDisabled());

		newResponse();
		assertEquals("SUCCESS", handler.doFinishAction());
		assertTrue(response.getMessage().startsWith("/ram/publish/success.faces?name=Orders&type=publish"));
		assertEquals(1, server.getPublished().size());
		PublishAssetObject published = (PublishAssetObject) server.getPublished().get(0);
		assertEquals("orders.wsdl", ((com.ibm.ram.repository.wsrr.publish.PublishArtifact) published.getAsset().getArtifacts().get(0)).getName());
		assertEquals(2, published.getClassifications().size());
		// The saved password is stored per server id and user.
		assertEquals("secret", com.ibm.ram.repository.web.UserCredentialsHelper.INSTANCE
				.getUserCredential(destination.getSelectedServer().getId(), SecurityManager.getManager().getUser("alice")).getPassword());
		assertEquals("redirects stay on for the rest of the server", true, HttpURLConnection.getFollowRedirects());
	}

	@Test
	public void refusedCredentialsOrNoArtifactKeepTheWizardOpen() throws Exception {
		PublishAssetHandler handler = start();
		// With nothing selected, finish returns null and adds a message.
		assertNull(handler.doFinishAction());
		assertEquals("Choose at least one artifact to publish.", ((FacesMessage) facesContext.getMessages().next()).getSummary());

		// The server accepts only svc/right, while the wizard sends alice's name with "wrong".
		server.addUser("svc", "right");
		handler.getPublishAssetFile().getArtifacts()[0].setSelected(true);
		handler.getPublishAssetDestination().setPassword("wrong");
		assertNull(handler.doFinishAction());
		assertEquals(0, server.getPublished().size());
		// The first message is the one left by the earlier finish attempt.
		java.util.Iterator it = facesContext.getMessages();
		it.next();
		assertEquals("WSRR refused the credentials of alice", ((FacesMessage) it.next()).getSummary());
	}
}
