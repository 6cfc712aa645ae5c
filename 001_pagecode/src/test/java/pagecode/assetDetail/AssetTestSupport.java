package pagecode.assetDetail;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.RAMAsset;
import com.ibm.ram.repository.sdo.impl.ResourceGroupImpl;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.security.Login;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.UUID;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;

/**
 * JSF test context with signed-in users of a users file and assets submitted to the repository's memory.
 */
public abstract class AssetTestSupport extends AbstractJsfTestCase {

	static {
		try {
			File users = File.createTempFile("users", ".properties");
			try (Writer w = new FileWriter(users)) {
				w.write("owner: pw, CREATE_ASSET, DOWNLOAD_ASSET\nrater: pw, DOWNLOAD_ASSET\nadmin: pw, ADMIN, CREATE_ASSET\n");
			}
			System.setProperty(SecurityManager.USERS_PROPERTY, users.getPath());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Signs a user in for the next page beans; null for the anonymous user. */
	protected void signIn(String uid) {
		request.setUserPrincipal(uid == null ? null : () -> uid);
		session.setAttribute("loginUser", new Login());
	}

	/** Submits a new draft owned by "owner" and names it in the request as the page's asset. */
	protected RAMAsset submit(String name) {
		RAMAsset asset = AssetManager.getInstance().submitAsset(SecurityManager.getManager().getUser("owner"), UUID.randomUUID().toString(), name, "1.0",
				new ResourceGroupImpl(1, "Community"), null);
		request.addParameter("guid", asset.getId());
		request.addParameter("v", asset.getVersion());
		return asset;
	}
}
