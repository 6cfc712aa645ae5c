/*
 * Base for the page-bean tests. Before each test it points the security manager and the repository
 * settings at two temporary property files, written once per JVM, and puts the view on the asset
 * page. The helpers sign users in through the request principal and a fresh Login in the session,
 * look users up in the registry, and submit assets as owner, leaving guid and v parameters that
 * the page beans read to find the asset.
 */
package pagecode.assetDetail;

import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.problems.cq.CQAdminTeamConfig;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.review.ReviewManager;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.UUID;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.junit.Before;

/**
 * JSF test context with signed-in users of a users file and assets submitted to the repository's memory.
 */
public abstract class AssetTestSupport extends AbstractJsfTestCase {

	/**
	 * Static, so the files are written once per JVM run and reused by every test.
	 */
	private static File users;
	private static File settings;

	/** Users "owner", "rater" and "admin"; feeds served under http://ws/ram */
	@Before
	public void useUsersAndSettings() throws Exception {
		if (users == null) {
			users = File.createTempFile("users", ".properties");
			try (Writer w = new FileWriter(users)) {
				// Each line is a uid and a password, then that user's permissions; only board has
				// REVIEW_BOARD, and rev1 and rev2 hold only REVIEW_ASSET.
				w.write("owner: pw, CREATE_ASSET, DOWNLOAD_ASSET\nrater: pw, DOWNLOAD_ASSET\nadmin: pw, ADMIN, CREATE_ASSET\nrev1: pw, REVIEW_ASSET\nrev2: pw, REVIEW_ASSET\nboard: pw, REVIEW_ASSET, REVIEW_BOARD\n");
			}
			settings = File.createTempFile("ram", ".properties");
			try (Writer w = new FileWriter(settings)) {
				w.write("com.ibm.ram.ws.path=http://ws/ram\n");
			}
		}
		// Set before every test, after the files exist, so the registry and settings read these
		// files.
		System.setProperty(SecurityManager.USERS_PROPERTY, users.getPath());
		System.setProperty("ram.settings", settings.getPath());
		facesContext.getViewRoot().setViewId("/assetDetail/generalDetails.jsp");
	}

	/**
	 * @param database a database of the ClearQuest stand-in's data file
	 * @return a stored ClearQuest connection to it
	 */
	public static CQAdminTeamConfig clearQuestConnection(String database) {
		CQAdminTeamConfig connection = new CQAdminTeamConfig();
		connection.setDatabase(database);
		connection.setSchema("MAIN");
		connection.setURL("http://cq.example.com/cqweb");
		// Stored so that configurations can refer to it by id, as a ClearQuestReviewConfiguration
		// does through setDefectRepoId.
		ProblemsAdminServiceImpl.storeDefectRepoConfig(connection);
		return connection;
	}

	/** @return the registry's user of that uid */
	protected static IUser user(String uid) {
		return SecurityManager.getManager().getUser(uid);
	}

	/** Signs a user in for the next page beans; null for the anonymous user. */
	protected void signIn(String uid) {
		// The principal is a lambda Principal whose getName returns uid; the fresh Login in the
		// session makes pages read the user anew.
		request.setUserPrincipal(uid == null ? null : () -> uid);
		session.setAttribute("loginUser", new Login());
	}

	/** Submits a new asset owned by "owner" and approves it. */
	protected RAMAsset approved(String name) throws Exception {
		RAMAsset asset = submit(name);
		// Changes the state directly as the owner, without any review.
		AssetManager.getInstance().changeState(user("owner"), asset, ReviewManager.APPROVED);
		return asset;
	}

	/** Submits a new draft owned by "owner" and names it in the request as the page's asset. */
	protected RAMAsset submit(String name) {
		// Every asset submitted here shares group 1, unlike the per-asset groups of
		// assetUnderReview.
		RAMAsset asset = AssetManager.getInstance().submitAsset(user("owner"), UUID.randomUUID().toString(), name, "1.0",
				new ResourceGroupImpl(1, "Community"), null);
		request.addParameter("guid", asset.getId());
		request.addParameter("v", asset.getVersion());
		return asset;
	}
}
