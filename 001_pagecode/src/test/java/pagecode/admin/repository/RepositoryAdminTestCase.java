/*
 * Prepares every repository admin test: after the base setup it points the ConfigurationManager at
 * a settings path that does not yet exist, then signs in as admin.
 */
package pagecode.admin.repository;

import com.ibm.ram.repository.configuration.ConfigurationManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;

import pagecode.admin.AdminTestCase;

/**
 * A signed-in repository administrator with a fresh settings file.
 */
public abstract class RepositoryAdminTestCase extends AdminTestCase {

	protected File settings;

	@Override
	public void setUp() throws Exception {
		super.setUp();
		settings = Files.createTempFile("ram", ".properties").toFile();
		// Only the unique path is kept, so each test starts with no saved settings.
		settings.delete();
		System.setProperty(ConfigurationManager.SETTINGS_PROPERTY, settings.getPath());
		signIn("admin");
	}

	/** The summaries of the messages queued so far, for one client id or for all when null. */
	protected List summaries(String clientId) {
		List result = new ArrayList();
		// A null client id selects every queued message, including those queued without any client
		// id.
		Iterator it = clientId == null ? facesContext.getMessages() : facesContext.getMessages(clientId);
		while (it.hasNext()) {
			result.add(((FacesMessage) it.next()).getSummary());
		}
		return result;
	}
}
