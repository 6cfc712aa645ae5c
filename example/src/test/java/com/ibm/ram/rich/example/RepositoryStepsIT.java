/*
 * Stores two assets in a repository folder through the client API in this JVM, then runs the
 * example application once in a separate JVM against that folder and keeps its output. Most tests
 * only search that output, or a file the run wrote. Two tests start the application again through
 * run, with -steps limiting the work. One of them first deletes asset {A1} from the shared
 * repository folder, so any later run in this class no longer finds {A1}.
 */
package com.ibm.ram.rich.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.internal.client.LocalRepository;

/**
 * Runs the example application (README command) once on a repository folder with two assets and a fresh workspace,
 * then checks what each of its repository jobs computed.
 */
class RepositoryStepsIT {

	/**
	 * Both the stored assets and every launched run use this URL; it appears in the session line
	 * and in asset identifiers.
	 */
	private static final String URL = "http://repo.example.com:9080/ram"; //$NON-NLS-1$

	@TempDir
	static Path dir;

	/**
	 * Holds the output of the first, full run, captured once before any test.
	 */
	static String out;

	@BeforeAll
	static void runExample() throws Exception {
		Path repositories = dir.resolve("repositories"); //$NON-NLS-1$
		// The property makes RAMSession in this JVM store under dir/repositories; the child is
		// given the same folder through -Dram.client.root. Clearing it in finally keeps later code
		// in this JVM from resolving there.
		System.setProperty(LocalRepository.ROOT_PROPERTY, repositories.toString());
		try {
			RAMSession session = new RAMSession(URL, "alice", "alice-pw"); //$NON-NLS-1$ //$NON-NLS-2$
			// {A1} is the asset that the asset, server and search steps work on. {A2} is the -link
			// target that shows up in the builder links line.
			store(session, "{A1}", "Parser", "Reads text"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			store(session, "{A2}", "Printer", "Writes text"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} finally {
			System.clearProperty(LocalRepository.ROOT_PROPERTY);
		}
		// -badurl names a URL with no repository folder, which
		// urlWithoutRepositoryEndsInThePluginsStatus checks.
		out = run(repositories, "workspace", "-pw", "alice-pw", "-asset", "{A1}", "-link", "{A2}", "-query", "Parser", "-badurl", "http://nowhere.example.com/ram"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}

	@Test
	void connectionIsStoredRefreshedAndLoggedOut() throws Exception {
		assertTrue(out.contains("[connection] refresh Example: OK"), out); //$NON-NLS-1$
		assertTrue(out.contains("user alice (alice)"), out); //$NON-NLS-1$
		assertTrue(out.contains("[connection] asset types: Component"), out); //$NON-NLS-1$
		assertTrue(out.contains("[connection] communities: Tools (may create)"), out); //$NON-NLS-1$
		assertTrue(out.contains("[connection] my information: 2 recently updated"), out); //$NON-NLS-1$
		assertTrue(out.contains("[connection] session: alice@" + URL), out); //$NON-NLS-1$
		// After logout the connection stays stored, so the count is still 1.
		assertTrue(out.contains("[logout] logged out: true, stored connections 1"), out); //$NON-NLS-1$
		String store = Files.readString(dir.resolve("workspace/.metadata/.plugins/com.ibm.ram.rich.core/RepositoryConnections/ActiveConnections.rep")); //$NON-NLS-1$
		// The store must show the logout as loggedOff="true" and still keep the login.
		assertTrue(store.contains("loginID=\"alice\"") && store.contains("loggedOff=\"true\""), store); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(store.contains("alice-pw"), "the password is stored ciphered"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void urlWithoutRepositoryEndsInThePluginsStatus() {
		// An unreachable repository is reported as a WARNING status with a connection status, not
		// as a failure, and the run still exits 0.
		assertTrue(out.contains("[badurl] refresh Nowhere: WARNING com.ibm.ram.rich.core code 2 \"No repository answers at http://nowhere.example.com/ram\"; connection status 10002"), out); //$NON-NLS-1$
		assertTrue(out.contains("[badurl] with id 0"), out); //$NON-NLS-1$
	}

	@Test
	void assetFileIsMadeChangedSavedAndLoadedBack() throws Exception {
		assertTrue(out.contains("[asset] asset file /Assets/.settings/{A1}.asset of Parser 1.0"), out); //$NON-NLS-1$
		assertTrue(out.contains("[asset] workspace asset Parser 1.0 at /Assets/.settings/{A1}.asset, identifier {A1} 1.0 @ " + URL), out); //$NON-NLS-1$
		assertTrue(out.contains("[asset] loaded back: Parser, description \"Reads text\""), out); //$NON-NLS-1$
		assertTrue(out.contains("[asset] artifact readme.txt (file)"), out); //$NON-NLS-1$
		assertTrue(out.contains("[save] saved and loaded back: description \"Changed in the workspace\""), out); //$NON-NLS-1$
		// This reads the saved file itself to check the change made in the workspace.
		assertTrue(Files.readString(dir.resolve("workspace/Assets/.settings/{A1}.asset")).contains("Changed in the workspace")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void serverStateIsRefreshed() {
		// {A1} exists in the repository, so its submit status is Submitted; compare New after the
		// deletion test.
		assertTrue(out.contains("[server] refresh: OK \"OK\", submit status Submitted"), out); //$NON-NLS-1$
		assertTrue(out.contains("[server] versions 1, "), out); //$NON-NLS-1$
		assertTrue(out.contains("owners 1"), out); //$NON-NLS-1$
		assertTrue(out.contains("[server] permission: download true, add artifact true, delete true"), out); //$NON-NLS-1$
		assertTrue(out.contains("[server] URL artifacts download: OK, builder links: {A2}#1.0#/readme.txt -> /, cached linked-readme.txt: true"), out); //$NON-NLS-1$
	}

	@Test
	void assetDeletedFromTheRepositoryIsNewAfterTheServerRefresh() throws Exception {
		// listFiles()[0] relies on the repositories folder holding one entry, the folder for URL,
		// which is all that the store calls made.
		LocalRepository.delete(dir.resolve("repositories").toFile().listFiles()[0].toPath().resolve("assets/{A1}").toFile()); //$NON-NLS-1$
		// This run reuses the first workspace, which keeps the connection and the asset file, and
		// runs only the connection and server steps. It overwrites workspace.log, but out was read
		// earlier.
		String again = run(dir.resolve("repositories"), "workspace", "-pw", "alice-pw", "-asset", "{A1}", "-steps", "connection,server"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		// The newline pins the end of the line, so nothing may follow "(may create)".
		assertTrue(again.contains("[connection] communities: Tools (may create)\n"), again); //$NON-NLS-1$
		assertTrue(again.contains("[server] refresh: OK \"OK\", submit status New"), again); //$NON-NLS-1$
		assertTrue(again.contains("[server] versions 0, permissions 0"), again); //$NON-NLS-1$
	}

	@Test
	void wrongPasswordEndsTheRefreshInTheUsersStatus() throws Exception {
		// The fresh workspace "other" makes a new connection with the wrong password. The search
		// still runs, finds no asset and reports no FAILED.
		String wrong = run(dir.resolve("repositories"), "other", "-pw", "wrong", "-query", "Parser", "-steps", "connection,search"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		assertTrue(wrong.contains("[connection] refresh Example: WARNING com.ibm.ram.rich.core code 2 \"Unable to refresh repository connection Example\"; connection status 10006 \"Invalid user id or password: alice\""), wrong); //$NON-NLS-1$
		assertTrue(wrong.contains("[search] search \"Parser\": OK \"OK\", 0 asset(s)"), wrong); //$NON-NLS-1$
		assertFalse(wrong.contains("FAILED"), wrong); //$NON-NLS-1$
	}

	@Test
	void searchFindsThatAssetAlone() {
		assertTrue(out.contains("[search] search \"Parser\": OK \"OK\", 1 asset(s)"), out); //$NON-NLS-1$
		assertTrue(out.contains("[search] found Parser 1.0 ({A1}) in Example"), out); //$NON-NLS-1$
		assertFalse(out.contains("FAILED"), out); //$NON-NLS-1$
	}

	private static void store(RAMSession session, String guid, String name, String description) {
		// Every asset is version 1.0, of type Component and in community Tools, which the
		// connection step then lists. Its one readme.txt artifact holds the name plus " notes", so
		// {A1}'s holds "Parser notes".
		RAMAsset asset = session.createAsset(guid, "1.0"); //$NON-NLS-1$
		asset.setName(name);
		asset.setShortDescription(description);
		asset.setTypeName("Component");
		asset.setCommunityName("Tools"); //$NON-NLS-1$
		RAMArtifact readme = new RAMArtifact();
		readme.setName("readme.txt"); //$NON-NLS-1$
		readme.setContent((name + " notes").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		asset.getArtifactsRoot().addChild(readme);
		session.put(asset, null);
	}

	/** The README's command as alice on a copy of the configuration and the named workspace; returns the output (exit code 0). */
	private static String run(Path repositories, String workspace, String... args) throws Exception {
		// run is called several times and all calls share one configuration folder, so config.ini
		// is copied with REPLACE_EXISTING.
		Path home = Paths.get(System.getProperty("eclipse.home")).toAbsolutePath(), configuration = dir.resolve("configuration"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.createDirectories(configuration);
		Files.copy(home.resolve("configuration/config.ini"), configuration.resolve("config.ini"), java.nio.file.StandardCopyOption.REPLACE_EXISTING); //$NON-NLS-1$ //$NON-NLS-2$
		// Each log is named after its workspace, so a second run on "workspace" overwrites
		// workspace.log.
		Path log = dir.resolve(workspace + ".log"); //$NON-NLS-1$
		java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"-Dram.client.root=" + repositories, "-jar", home.resolve("plugins/org.eclipse.equinox.launcher.jar").toString(), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"-configuration", configuration.toString(), "-data", dir.resolve(workspace).toString(), "-consoleLog", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"-application", "com.ibm.ram.rich.example.app", "-url", URL, "-login", "alice")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		// The extra arguments come after the fixed ones, so -steps and -pw from args take effect.
		command.addAll(java.util.List.of(args));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// On timeout the process is killed, so it does not outlive the test, and the test fails
		// with the log so far.
		if (!process.waitFor(3, TimeUnit.MINUTES)) {
			process.destroyForcibly();
			fail("the example did not end within 3 minutes:\n" + Files.readString(log)); //$NON-NLS-1$
		}
		String output = Files.readString(log);
		assertEquals(0, process.exitValue(), output);
		return output;
	}
}
