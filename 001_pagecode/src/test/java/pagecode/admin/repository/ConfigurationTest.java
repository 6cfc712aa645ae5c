/*
 * Drives the Configuration page bean, and the EditWSRRRepo bean it links to, against the
 * ConfigurationManager settings file that the base class points at a fresh path. A save writes the
 * page fields as properties. The tests then read that file directly, or build a new page bean to
 * see what it shows. WSRR connections are stored as problem repository configs of a community, and
 * the page counts and deletes only the WSRR ones. Every test runs as the signed-in admin unless it
 * switches user.
 */
package pagecode.admin.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.problems.admin.ProblemsConfigImpl;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.security.CustomUserInformationFactory;
import com.ibm.ram.repository.security.RAMEntitlementException;
import com.ibm.ram.repository.security.SecurityManager;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

import pagecode.admin.group.EditWSRRRepo;

/**
 * The repository configuration page: show and save the settings, the custom user registry, WSRR
 * connections and the search indexes.
 */
public class ConfigurationTest extends RepositoryAdminTestCase {

	/** A custom user registry with one setting of its own. */
	public static class Registry implements CustomUserInformationFactory {
		/**
		 * Returns no user information, because the class exists here only to offer a setting of
		 * its own.
		 */
		public CustomUserInformation getUserInformation(String uid) {
			return null;
		}

		/**
		 * The single detail, registry.url with its default, is what the page shows as the class
		 * configuration once this class is saved as the registry.
		 */
		public FactoryConfigurationDetail[] getFactoryConfiguration() {
			return new FactoryConfigurationDetail[] { new FactoryConfigurationDetail() {
				public String getKey() {
					return "registry.url";
				}

				public String getDefaultValue() {
					return "ldap://localhost";
				}
			} };
		}
	}

	/**
	 * Fills the folder, mail, database and licence fields, with the folders under the given
	 * directory so each test writes only to its own folders. The licence text has surrounding
	 * spaces, and the save trims them, as the stored "licence" shows.
	 */
	private Configuration filledPage(File folder) throws Exception {
		Configuration page = new Configuration();
		page.setRamLocalFolder(new File(folder, "local").getPath());
		page.setRamPersistFolder(new File(folder, "persist").getPath());
		page.setMailServer("smtp.example.org");
		page.setDbUser("ram");
		page.setDbPassword("secret");
		page.setRamLicenseInfo(" licence ");
		return page;
	}

	@Test
	public void savedSettingsShowAgainAfterARestart() throws Exception {
		// A null outcome from checkRender means the administrator may see the page.
		assertEquals(null, new Configuration().checkRender());
		Configuration page = filledPage(java.nio.file.Files.createTempDirectory("ram").toFile());
		// Metric choice "1" with day "mon" and time "2:30" is stored as wmon:2:30 under the metric
		// index builder time key, and shows again as the same three fields.
		page.setMetricIntervalChoice("1");
		page.setMetricIntDay("mon");
		page.setMetricIntTime("2:30");
		// The second persist type item carries the value CLEARCASE.
		assertEquals("CLEARCASE", ((javax.faces.model.SelectItem) page.getPersistTypes().get(1)).getValue());
		page.setSelectedPersistType("CLEARCASE");
		// A good save stays on the page with a null outcome and queues exactly one message, the
		// one with key admin_repository_configuration_bean_75.
		assertEquals(null, page.doSaveConfiguration());
		assertEquals("[" + WebMessages.getString("admin_repository_configuration_bean_75") + "]", summaries(null).toString());

		Properties stored = new Properties();
		stored.load(new FileInputStream(settings));
		assertEquals("smtp.example.org", stored.getProperty("com.ibm.ram.mail.server.smtp"));
		assertEquals("licence", stored.getProperty("com.ibm.ram.license.info"));
		// A property that the page never set is not written at all, rather than written empty.
		assertNull("the server path was never set", stored.getProperty("ram.serverPath"));
		assertEquals("wmon:2:30", stored.getProperty("com.ibm.ram.quartz.metricindexbuilder.time"));
		assertTrue(ConfigurationManager.getInstance().isRAMConfiguredCorrectly());

		// Getting the manager once with another settings path and then switching back mimics a
		// restart, so the page below shows what the save wrote.
		System.setProperty(ConfigurationManager.SETTINGS_PROPERTY, settings.getPath() + ".other");
		ConfigurationManager.getInstance();
		System.setProperty(ConfigurationManager.SETTINGS_PROPERTY, settings.getPath());
		Configuration shown = new Configuration();
		assertEquals("smtp.example.org", shown.getMailServer());
		assertEquals("mon", shown.getMetricIntDay());
		assertEquals("1", shown.getMetricIntervalChoice());
		assertEquals("CLEARCASE", shown.getSelectedPersistType());
		// Only the first 13 characters of the interval text are compared with the message.
		assertEquals(WebMessages.getString("text_every_mon_time").substring(0, 13), shown.getMetricsIntervalText().substring(0, 13));
	}

	@Test
	public void invalidScheduleAndMissingPasswordAreRefusedWithThePagesMessages() throws Exception {
		Configuration page = filledPage(java.nio.file.Files.createTempDirectory("ram").toFile());
		// Three bad inputs in one save: an empty database password, an interval of -5 and a port
		// that is not a number.
		page.setDbPassword("");
		page.setSubscriptionIntervalChoice("0");
		page.setSubscriptionMenu("m");
		page.setSubscriptionInterval("-5");
		page.setRemoteProcessInitPort("abc");
		page.doSaveConfiguration();
		// All three messages arrive from one save, in this order, so checking continues after the
		// first error.
		assertEquals("[" + WebMessages.getString("admin_repository_configuration_bean_78") + ", "
				+ WebMessages.getString("admin_repository_configuration_bean_113") + ", "
				+ WebMessages.getString("admin_repository_configuration_bean_129") + "]", summaries(null).toString());
		// Nothing was written, because port 9100 and subscription time d0:00 are what the manager
		// gives back with no saved value.
		assertEquals("9100", ConfigurationManager.getInstance().getProperty("com.ibm.ram.remote.process.init.port"));
		assertEquals("d0:00", ConfigurationManager.getInstance().getProperty("com.ibm.ram.quartz.subscription.time"));
	}

	@Test(expected = RAMEntitlementException.class)
	public void onlyARepositoryAdministratorMayConfigure() {
		// Any user other than a repository administrator makes checkRender throw and not return an
		// outcome.
		as("alice");
		new Configuration().checkRender();
	}

	@Test
	public void customUserRegistryIsRefusedWhenItsClassCannotBeUsedAndItsSettingsAreSaved() throws Exception {
		Configuration page = filledPage(java.nio.file.Files.createTempDirectory("ram").toFile());
		page.setRamCustomUserSet(true);
		// A class name that cannot be loaded is refused with the bean_51 message. Custom users
		// stay off in the settings, and the page's option is cleared.
		page.setRamCustomUserInfoClass("no.such.Registry");
		page.doSaveConfiguration();
		assertEquals(WebMessages.getString("admin_repository_configuration_bean_51"), summaries(null).get(0));
		assertFalse(ConfigurationManager.getInstance().getBooleanProperty("com.ibm.ram.custom.user.on"));
		assertFalse(page.isRamCustomUserSet());

		// A fresh folder and page bean keep the second save apart from the refused one.
		page = filledPage(java.nio.file.Files.createTempDirectory("ram").toFile());
		page.setRamCustomUserSet(true);
		page.setRamCustomUserInfoClass(Registry.class.getName());
		page.doSaveConfiguration();
		Configuration registry = new Configuration();
		// A new bean lists the registry's setting with its default. Updating the edited row stores
		// the value under the setting's own key, registry.url.
		assertEquals("ldap://localhost", registry.getClassConfiguration()[0].getValue());
		registry.getClassConfiguration()[0].setValue("ldap://directory.example.org");
		registry.doUpdateCustomUserClassConfiguration();
		assertEquals("ldap://directory.example.org", ConfigurationManager.getInstance().getProperty("registry.url"));
	}

	@Test
	public void onlySelectedWsrrConnectionsAreDeleted() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		// The community is created with admin as its owner so that connections can be stored for
		// it.
		ResourceGroup group = sm.createGroup(sm.getUser("admin"), "Services " + System.nanoTime(), null, new String[0]);
		int before = new Configuration().getWSRRReposCount();
		ProblemsConfigImpl[] configs = new ProblemsConfigImpl[3];
		for (int i = 0; i < configs.length; i++) {
			configs[i] = new ProblemsConfigImpl("WSRR", group.getId());
			configs[i].setName("registry" + i);
			ProblemsAdminServiceImpl.storeDefectRepoConfig(configs[i]);
		}
		// A ClearQuest config in the same community is stored too, and the counts show the page
		// ignores it.
		ProblemsAdminServiceImpl.storeDefectRepoConfig(new ProblemsConfigImpl("ClearQuest", group.getId()));
		Configuration page = new Configuration();
		assertEquals(before + 3, page.getWSRRReposCount());
		Configuration.WSRRRepoTableEntry[] rows = page.getWSRRRepoTableEntries();
		// Only the last row is ticked, so the bulk delete removes exactly one connection.
		rows[rows.length - 1].setSelected(true);
		page.doDeleteWSRRConnections();
		assertEquals(before + 2, new Configuration().getWSRRReposCount());

		// With no dtid in the request, the single delete removes nothing. Once dtid names the
		// first config, it removes just that one, bringing the count to before + 1.
		new Configuration().doDeleteWSRRConnection();
		request.addParameter("dtid", String.valueOf(configs[0].getId()));
		new Configuration().doDeleteWSRRConnection();
		assertEquals(before + 1, new Configuration().getWSRRReposCount());
	}

	@Test
	public void aConnectionIsAddedForACommunityAndEditedFromItsRow() throws Exception {
		SecurityManager sm = SecurityManager.getManager();
		ResourceGroup group = sm.createGroup(sm.getUser("admin"), "Registry users " + System.nanoTime(), null, new String[] { "admin" });
		request.addParameter("gid", String.valueOf(group.getId()));
		new Configuration().doAddConnectionAction();
		// The add action leaves in the response a target ending in the WSRR configuration page
		// with the community's gid.
		assertTrue(response.getMessage().endsWith("/admin/repository/wsrrConfiguration.faces?gid=" + group.getId()));
		EditWSRRRepo added = new EditWSRRRepo();
		added.getAdminTeamConfigWorkingCopy().setName("Registry");
		added.getAdminTeamConfigWorkingCopy().setURL("http://wsrr.example/wsrr");
		added.getAdminTeamConfigWorkingCopy().setLogin("svc");
		// Interval choice "0", menu "m" and interval "30" make a schedule that the update accepts,
		// returning BACK_TO_WSRR_REPO.
		added.setIntervalChoice("0");
		added.setIntervalMenu("m");
		added.setInterval("30");
		assertEquals("BACK_TO_WSRR_REPO", added.doUpdateRepo());

		// the row's Edit link: its URL with the connection's community and id
		Configuration.WSRRRepoTableEntry[] rows = new Configuration().getWSRRRepoTableEntries();
		Configuration.WSRRRepoTableEntry row = rows[rows.length - 1];
		assertEquals("Registry", row.getConfig().getName());
		// The edit URL is only the page name, so the test clears the request and posts gid and
		// dtid itself, dropping the gid left from the add step.
		assertEquals("wsrrConfiguration.faces", row.getEditURL());
		request.getParameterMap().clear();
		request.addParameter("gid", String.valueOf(row.getConfig().getTeamId()));
		request.addParameter("dtid", String.valueOf(row.getConfig().getId()));
		assertEquals("http://wsrr.example/wsrr", new EditWSRRRepo().getAdminTeamConfigWorkingCopy().getURL());
	}

	@Test
	public void searchIndexesArePresentOnlyWhenAllFourExist() throws Exception {
		// A save is needed first so that the local folder setting exists and the index folder can
		// be found under it.
		filledPage(java.nio.file.Files.createTempDirectory("ram").toFile()).doSaveConfiguration();
		assertFalse(new Configuration().isIndexPresent());
		String[] kinds = { "assets", "artifacts", "metrics" };
		File index = new File(ConfigurationManager.getInstance().getProperty("com.ibm.ram.local.folder"), "index");
		// With three of the four index folders, the page still reports no index. Adding forums
		// makes it report one.
		for (int i = 0; i < kinds.length; i++) {
			new File(index, kinds[i]).mkdirs();
		}
		assertFalse(new Configuration().isIndexPresent());
		new File(index, "forums").mkdirs();
		assertTrue(new Configuration().isIndexPresent());
	}
}
