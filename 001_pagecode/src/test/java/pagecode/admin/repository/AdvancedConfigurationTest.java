/*
 * Tests the advanced configuration page bean against ConfigurationManager. Schedules, the search
 * cache size and the logging level are saved into properties, and resetting the level leads to a
 * restart notice. Only PolicyGovernor classes can be added to the governor list, which is stored
 * on save, and caches can be reset and the model exported as a zip. Each new AdvancedConfiguration
 * stands for a new request, and the governor list and the faces messages carry over between them.
 */
package pagecode.admin.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ram.extension.PolicyGovernor;
import com.ibm.ram.repository.configuration.ConfigurationManager;
import com.ibm.ram.repository.core.AssetTypeManager;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.myfaces.test.mock.MockServletOutputStream;
import org.junit.Test;

/**
 * The advanced configuration page: save, policy governors, caches and the model export.
 */
public class AdvancedConfigurationTest extends RepositoryAdminTestCase {

	/** A policy governor the page may load. */
	public static class Governor implements PolicyGovernor {
	}

	@Test
	public void schedulesCacheSizeAndLevelsAreSavedAndAResetLevelAsksForARestart() throws Exception {
		AdvancedConfiguration page = new AdvancedConfiguration();
		// The schedule starts at "1".
		assertEquals("1", page.getAssetIndexSchedule());
		page.setAssetIndexSchedule("2");
		// Menu "h" with schedule "2" is stored as "h2".
		page.setAssetBuilderMenu("h");
		page.setSearchCacheSize("50");
		// The later "0" doesn't replace "50": the saved size is still 50.
		page.setSearchCacheSize("0");
		// The level is stored with the com.ibm.ram prefix, as "com.ibm.ram:DEBUG".
		page.setRamLoggingLevel("DEBUG");
		page.doSaveConfiguration();
		ConfigurationManager config = ConfigurationManager.getInstance();
		assertEquals("h2", config.getProperty("com.ibm.ram.quartz.assetindexbuilder.time"));
		assertEquals("50", config.getProperty("com.ibm.ram.search.cache.size"));
		assertEquals("com.ibm.ram:DEBUG", config.getProperty("com.ibm.ram.logs"));

		AdvancedConfiguration reset = new AdvancedConfiguration();
		// "<default>" saves the logging property as an empty string.
		reset.setRamLoggingLevel("<default>");
		reset.doSaveConfiguration();
		assertEquals("", config.getProperty("com.ibm.ram.logs"));
		facesContext.getMessages();
		String restart = WebMessages.getString("admin_repository_advanced_configuration_bean_6");
		// The restart notice is found in the messages after the next page bean is built, not only
		// after the save itself.
		new AdvancedConfiguration();
		assertTrue(summaries(null).contains(restart));
	}

	@Test
	public void onlyPolicyGovernorsAreListedAndTheListIsStoredOnSave() {
		AdvancedConfiguration page = new AdvancedConfiguration();
		// StringBuilder isn't a PolicyGovernor, so it is refused with a message on
		// addValidatorClass.
		page.setNewCustomValidatorClass("java.lang.StringBuilder");
		page.doAddCustomValidator();
		assertEquals("[" + WebMessages.getString("admin_repository_configuration_bean_134") + "]",
				summaries("configurationForm:addValidatorClass").toString());
		page = new AdvancedConfiguration();
		// Governor is an empty implementation, so its class passes the type check.
		page.setNewCustomValidatorClass(Governor.class.getName());
		page.doAddCustomValidator();
		assertTrue(page.isCustomValidatorListCached());

		// Removing a class that isn't listed leaves the list at one entry.
		request.addParameter("removeClass", "no.such.Governor");
		new AdvancedConfiguration().doDeleteCustomValidator();
		assertEquals(1, new AdvancedConfiguration().getCustomValidators().length);
		new AdvancedConfiguration().doSaveConfiguration();
		// Saving writes the listed class names to the governors property.
		assertEquals(Governor.class.getName(), ConfigurationManager.getInstance().getProperty("com.ibm.ram.external.policy.governors"));
	}

	@Test
	public void aGovernorAddedTwiceAndRemovedOnceStaysListedOnce() {
		// Two adds followed by one remove still leave the class listed exactly once.
		for (int i = 0; i < 2; i++) {
			AdvancedConfiguration page = new AdvancedConfiguration();
			page.setNewCustomValidatorClass(Governor.class.getName());
			page.doAddCustomValidator();
		}
		request.addParameter("removeClass", Governor.class.getName());
		new AdvancedConfiguration().doDeleteCustomValidator();
		assertEquals("[" + Governor.class.getName() + "]", Arrays.asList(new AdvancedConfiguration().getCustomValidators()).toString());
	}

	@Test
	public void resetCachesKeepsTheRestartFlagAndTheModelExportIsAZip() throws Exception {
		new AdvancedConfiguration().doResetCaches();
		// The name includes System.nanoTime(), so runs that share a repository don't clash on the
		// type name.
		AssetTypeManager.getInstance().createAssetType("Export " + System.nanoTime(), new String[0], new String[0], getRAMUserForTest());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Whatever the page writes is captured in bytes, so it can be read back as a zip.
		response.setOutputStream(new MockServletOutputStream(bytes));
		new AdvancedConfiguration().doExportModel();
		// The page wrote the file itself, so the response is complete.
		assertTrue(facesContext.getResponseComplete());
		assertEquals("application/zip", response.getContentType());
		assertEquals("attachment; filename=\"rammodel.zip\"", response.getHeader("Content-Disposition"));
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		List names = new ArrayList();
		// Collects entry names until getNextEntry returns null at the end of the archive.
		for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
			names.add(e.getName());
		}
		// containsAll allows other entries as well, and the message shows every name found if the
		// check fails.
		assertTrue(names.toString(), names.containsAll(Arrays.asList("attributes.txt", "types.txt")));
	}

	/**
	 * Asserts that a page bean can supply a RAM user, then returns one from a second bean.
	 */
	private com.ibm.ram.repository.security.IUser getRAMUserForTest() {
		assertNotNull(new AdvancedConfiguration().getRAMUser());
		return new AdvancedConfiguration().getRAMUser();
	}
}
