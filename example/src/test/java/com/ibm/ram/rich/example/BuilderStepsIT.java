/*
 * Integration tests that fill a small local repository in a temporary folder, then start the
 * example application as a separate Eclipse runtime and check its printed lines. repository puts
 * two assets: Base with GUID {L2}, and Library with GUID {L1}, which has a docs folder of two
 * files and a dependency on {L2} 1.0. run launches the application with the requested steps and
 * the same repository folder, waits for it to end, and returns its console output. Each test then
 * asserts on the "[step] ..." lines in that output. The root property set before each test is
 * cleared after it.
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
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMFolderArtifact;
import com.ibm.ram.client.RAMRelationship;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.internal.client.LocalRepository;

/**
 * Runs the builder steps of the example application on a temporary workspace and repository folder: the builder links
 * an asset's artifacts and marks what it cannot link (once, however often it builds), drops stale ones, a clean build removes them; the validation job marks a faulty
 * .asset file.
 */
class BuilderStepsIT {

	/**
	 * Used both for the session that fills the repository and as -url of the launched application,
	 * so both refer to one repository.
	 */
	private static final String URL = "http://repo.example.com:9080/ram";

	@TempDir
	Path dir;

	@BeforeEach
	void repository() {
		// Set before the session is made, so the assets put below land under this test's temporary
		// folder.
		System.setProperty(LocalRepository.ROOT_PROPERTY, dir.resolve("repositories").toString());
		RAMSession session = new RAMSession(URL, "alice", "alice-pw");
		// Base is put first, so the dependency Library declares on {L2} names an asset already
		// stored.
		RAMAsset base = asset(session, "{L2}", "Base");
		session.put(base, null);
		RAMAsset library = asset(session, "{L1}", "Library");
		RAMFolderArtifact docs = new RAMFolderArtifact();
		docs.setName("docs");
		for (String name : new String[] {"a.txt", "b.txt"}) {
			RAMArtifact file = new RAMArtifact();
			file.setName(name);
			file.setContent(name.getBytes(StandardCharsets.UTF_8));
			docs.addChild(file);
		}
		library.getArtifactsRoot().addChild(docs);
		// This dependency is behind the marker with cause 1000 ending in "Base" that the first
		// test expects.
		library.setRelationships(new RAMRelationship[] {new RAMRelationship(session, "dependency", "{L2}", "1.0")});
		session.put(library, null);
	}

	@AfterEach
	void clearRoot() {
		System.clearProperty(LocalRepository.ROOT_PROPERTY);
	}

	@Test
	void builderLinksArtifactsMarksMissingOnesOnceDropsStaleOnesAndCleanRemovesThem() throws Exception {
		// The first run builds once. missing.txt is not an artifact of {L1}, so it cannot be
		// linked.
		run("link", "-asset", "{L1}", "-artifacts", "readme.txt,missing.txt");
		// built again in a new session: the markers are the same, not doubled
		String out = run("link,classpath,copy,stale,clean", "-asset", "{L1}", "-artifacts", "readme.txt,missing.txt");
		// Two markers: one for missing.txt (cause 4) and one for the Base dependency (cause 1000),
		// as the assertions below check.
		assertTrue(out.contains("[link] files in lib: 2, markers: 2"), out);
		assertTrue(out.contains("[link] project Linked natures com.ibm.ram.rich.core.ramNature, builder com.ibm.ram.rich.core.ramBuilder"), out);
		// The 13 bytes are the content asset gives Library's readme: "Library notes", 7 + 1 + 5
		// characters.
		assertTrue(out.contains("[link] linked lib/readme.txt, 13 bytes, read-only true, derived true, key {L1}#1.0"), out);
		assertTrue(out.lines().anyMatch(l -> l.startsWith("[link] marker com.ibm.ram.rich.core.ramControlFileProblem on .settings/rambuildercontrol.xml cause 1000") && l.endsWith("Base")), out);
		assertTrue(out.lines().anyMatch(l -> l.startsWith("[link] marker") && l.contains("cause 4") && l.endsWith("missing.txt")), out);
		assertTrue(out.lines().anyMatch(l -> l.startsWith("[classpath] class path entry ") && l.endsWith(" (cached file)")), out);
		assertTrue(out.contains("[copy] copied /Linked/lib/readme.txt: LinkedCopy natures com.ibm.ram.rich.core.ramNature, control file entries [Server: {L1}({L1})[1.0]/readme.txt => Client:lib "), out);
		// The stale step leaves one file in lib and the clean step none, and the last assertion
		// checks the file is gone from disk as well.
		assertTrue(out.contains("[stale] files in lib: 1"), out);
		assertTrue(out.contains("[clean] files in lib: 0"), out);
		assertFalse(Files.exists(dir.resolve("workspace/Linked/lib/readme.txt")));
	}

	@Test
	void deletingAFileOfALinkedFolderKeepsTheOthersLinked() throws Exception {
		// docs holds a.txt and b.txt from the setup. After one file is deleted, the entry for
		// b.txt is still in the control file.
		String out = run("link", "-asset", "{L1}", "-artifacts", "docs");
		// the builder splits the folder link into the files of the folder
		assertTrue(out.lines().anyMatch(l -> l.startsWith("[link] deleted a file in docs, control file entries [Server: {L1}") && l.contains("/docs/b.txt => Client:/lib/docs")), out);
	}

	@Test
	void validationMarksAnAssetFileWithoutShortDescription() throws Exception {
		String out = run("validate", "-asset", "{L2}");
		// The regex accepts any .asset file under /LinkedAsset and a marker count from 1 to 9.
		assertTrue(out.lines().anyMatch(l -> l.matches("\\[validate\\] asset file /LinkedAsset/.*\\.asset has problems true, markers: [1-9]")), out);
		assertTrue(out.contains("[validate] marker com.ibm.ram.common.util.FieldValidationError: The asset has no short description"), out);
	}

	private static RAMAsset asset(RAMSession session, String guid, String name) {
		// Every asset is version 1.0 of type Component, with a readme.txt containing its name plus
		// " notes".
		RAMAsset asset = session.createAsset(guid, "1.0");
		asset.setName(name);
		asset.setShortDescription(name + " for the builder");
		asset.setTypeName("Component");
		RAMArtifact readme = new RAMArtifact();
		readme.setName("readme.txt");
		readme.setContent((name + " notes").getBytes(StandardCharsets.UTF_8));
		asset.getArtifactsRoot().addChild(readme);
		return asset;
	}

	/** The README's start command with -steps; returns the output after checking exit code 0. */
	private String run(String steps, String... more) throws Exception {
		// eclipse.home must point at an installed runtime. Its config.ini is copied into a fresh
		// configuration folder, replacing any earlier copy, because one test calls run twice.
		Path home = Paths.get(System.getProperty("eclipse.home")).toAbsolutePath(), configuration = dir.resolve("configuration");
		Files.createDirectories(configuration);
		Files.copy(home.resolve("configuration/config.ini"), configuration.resolve("config.ini"), StandardCopyOption.REPLACE_EXISTING);
		Path log = dir.resolve("run.log");
		// The child gets the repository folder through -Dram.client.root and its own workspace
		// under the temp folder. -steps and any extra options follow the fixed connection options.
		java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dram.client.root=" + dir.resolve("repositories"), "-jar", home.resolve("plugins/org.eclipse.equinox.launcher.jar").toString(),
				"-configuration", configuration.toString(), "-data", dir.resolve("workspace").toString(), "-consoleLog",
				"-application", "com.ibm.ram.rich.example.app", "-url", URL, "-login", "alice", "-pw", "alice-pw", "-steps", steps));
		command.addAll(java.util.List.of(more));
		// Output and errors go to one log file, which is read back both on success and on timeout.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// After two minutes the process is killed and the test fails, showing the log so far.
		if (!process.waitFor(2, TimeUnit.MINUTES)) {
			process.destroyForcibly();
			fail("the runtime did not end within 2 minutes:\n" + Files.readString(log));
		}
		String out = Files.readString(log);
		assertEquals(0, process.exitValue(), out);
		return out;
	}
}
