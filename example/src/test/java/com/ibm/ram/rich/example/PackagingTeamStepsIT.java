/*
 * Sets up a scratch world once, runs the example application in a separate JVM with only the ras,
 * cvs and clearcase steps, and keeps what it printed. Setup builds a CVS repository with one
 * imported module, the repository folder that -url must find, and a stale .ras file. The tests
 * then compare that output with the files the run left in the workspace and in the CVS repository.
 * The tests only read the shared static fields, so they can run in any order, but every one
 * depends on runSteps having ended with exit code 0.
 */
package com.ibm.ram.rich.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.internal.client.LocalRepository;

/**
 * Runs the packaging and team steps of the example application once, on a fresh workspace, a local CVS repository made here
 * with Debian's cvs (module "demo" holding hello.txt) and an empty repository folder for -url, and checks what they
 * left: the .ras zip, the CVS repository, the imported project, the ClearCase snapshot views. Needs the packaged runtime (mvn verify) and cvs on the PATH.
 */
class PackagingTeamStepsIT {

	@TempDir
	static Path dir;

	/**
	 * workspace is the launched application's -data folder. cvsroot is passed as -cvsroot and is
	 * read again by rlog in the CVS test.
	 */
	static Path workspace, cvsroot;

	/**
	 * Holds the application's stdout and stderr together, read from example.log after the process
	 * ended; the tests search it for the "[step] ..." lines.
	 */
	static String output;

	@BeforeAll
	static void runSteps() throws Exception {
		workspace = dir.resolve("workspace");
		cvsroot = dir.resolve("cvs");
		// cvs import takes the contents of the folder it runs in, so hello.txt becomes
		// demo/hello.txt at vendor revision 1.1.1.1.
		Path module = dir.resolve("import/demo");
		Files.createDirectories(module);
		Files.writeString(module.resolve("hello.txt"), "hello from cvs");
		// init has to come first, because it creates the CVSROOT administrative files that import
		// needs.
		cvs(dir, "-d", cvsroot.toString(), "init");
		// "demo" is the module, and "vendor" and "start" are the vendor and release tags that
		// import requires. -m supplies the log message so no editor opens.
		cvs(module, "-Q", "-d", cvsroot.toString(), "import", "-m", "first", "demo", "vendor", "start");
		// the repository of -url, whose connection the steps' .asset files name: the client stand-in answers only a URL
		// whose repository folder exists ("No repository answers at ..." otherwise, and the file does not load)
		System.setProperty(LocalRepository.ROOT_PROPERTY, dir.resolve("repositories").toString());
		try {
			// forURL resolves under the root property that is set just above, so the property must
			// be set for this call. The child process is given the same root through
			// -Dram.client.root.
			Files.createDirectories(LocalRepository.forURL("http://example.com/ram").getFolder().toPath());
		} finally {
			System.clearProperty(LocalRepository.ROOT_PROPERTY);
		}
		// a stale export where the asset's .ras goes: the new zip must replace it, not follow it
		Files.createDirectories(workspace);
		// The first test reads the file's leading bytes to tell a replaced file from one the zip
		// was only added to.
		Files.writeString(workspace.resolve("Packaged.ras"), "an older export");

		// The build must pass eclipse.home; without it Paths.get receives null and throws
		// NullPointerException.
		Path home = Paths.get(System.getProperty("eclipse.home")).toAbsolutePath();
		// This configuration folder is private and holds only a copy of config.ini, so the
		// launcher keeps its state here rather than in the runtime's own folder.
		Path configuration = Files.createDirectories(dir.resolve("configuration"));
		Files.copy(home.resolve("configuration/config.ini"), configuration.resolve("config.ini"));
		File log = dir.resolve("example.log").toFile();
		// The child uses the same java binary as the test JVM. stderr is merged into the log, and
		// -consoleLog sends log entries to the console, so everything ends up in output.
		Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dram.client.root=" + dir.resolve("repositories"), "-jar", home.resolve("plugins/org.eclipse.equinox.launcher.jar").toString(),
				"-configuration", configuration.toString(), "-data", workspace.toString(), "-consoleLog",
				"-application", "com.ibm.ram.rich.example.app", "-url", "http://example.com/ram", "-login", "alice", "-pw", "pw",
				"-cvsroot", cvsroot.toString(), "-cvsmodule", "demo", "-steps", "ras,cvs,clearcase")
				.redirectErrorStream(true).redirectOutput(log).start();
		// waitFor returns false on timeout, so this assertion fails first; exitValue on a running
		// process would throw IllegalThreadStateException.
		assertTrue(p.waitFor(3, TimeUnit.MINUTES), "the example did not end");
		output = Files.readString(log.toPath());
		// Passing output as the message makes a non-zero exit show the whole log.
		assertEquals(0, p.exitValue(), output);
	}

	@Test
	void rasZipHoldsTheAssetsFilesAndManifestAndIsReadBack() throws Exception {
		// the zip replaced the older file (java.util.zip would still read a zip appended to it)
		assertTrue(new String(Files.readAllBytes(workspace.resolve("Packaged.ras")), StandardCharsets.ISO_8859_1).startsWith("PK\3\4"));
		try (ZipFile zip = new ZipFile(workspace.resolve("Packaged.ras").toFile())) {
			assertEquals("Read me first", new String(zip.getInputStream(zip.getEntry("readme.txt")).readAllBytes(), StandardCharsets.UTF_8));
			assertEquals("class Main {}", new String(zip.getInputStream(zip.getEntry("src/Main.java")).readAllBytes(), StandardCharsets.UTF_8));
			String manifest = new String(zip.getInputStream(zip.getEntry("manifest.rmd")).readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(manifest.contains("name=\"Packaged\"") && manifest.contains("id=\"{RAS-1}\""), manifest);
			assertTrue(zip.getEntry("src/").isDirectory());
			// The four entries are readme.txt, src/, src/Main.java and manifest.rmd, so the zip
			// holds nothing else.
			assertEquals(4, zip.size());
		}
		assertTrue(output.contains("[ras] manifest {RAS-1} Packaged 2 artifacts"), output);
		// read back by the manifest's paths: the folder artifact "src" is the zip's directory entry "src/"
		assertTrue(output.contains("[ras] folder src") && output.contains("[ras] artifact src/Main.java 13"), output);
	}

	@Test
	void cvsKeepsTheCheckedInFileTheAssetTagAndTheBranchAndTheProjectIsImported() throws Exception {
		assertTrue(output.contains("[cvs] SCM info hello.txt: TEAM_AREA " + cvsroot), output);
		// CVS keeps a ",v" file for each file it has committed, so this file shows that added.txt
		// was committed to module demo and not just added locally.
		assertTrue(Files.exists(cvsroot.resolve("demo/added.txt,v")), output);
		// rlog -h reads the header, including the symbolic names, straight from the repository
		// without a checkout.
		String rlog = cvs(dir, "-d", cvsroot.toString(), "rlog", "-h", "demo/hello.txt");
		assertTrue(rlog.contains("RAM_Versioned_1_0: 1.1.1.1") && rlog.contains("RAM_Versioned_branch: 1.1.1.1.0.2"), rlog);
		assertTrue(output.contains("[cvs] reference hello.txt cvs") && output.contains("LABEL=RAM_Versioned_1_0"), output);
		// the import adds the CVS location that the workspace no longer knew, then the project comes back from CVS (at
		// the new branch, after the branching step) with the file checked in
		assertTrue(output.contains("known locations [:ext:localhost:" + cvsroot + "]"), output);
		assertEquals("hello from cvs", Files.readString(workspace.resolve("demo/hello.txt")));
		// Entries lists every file of the checkout, so a line for added.txt shows it came back
		// from CVS.
		assertTrue(Files.readString(workspace.resolve("demo/CVS/Entries")).contains("/added.txt/"));
		// CVS/Tag holds "T" followed by the name for a sticky branch tag; trim removes the
		// trailing newline.
		assertEquals("TRAM_Versioned_branch", Files.readString(workspace.resolve("demo/CVS/Tag")).trim());
		// The step asks for a branch that the module lacks; the refusal must be printed while the
		// run still exits 0.
		assertTrue(output.contains("[cvs] refused: Cannot find the existing branch missing_branch"), output);
	}

	@Test
	void removingAProjectCleansUpTheSnapshotViewThatNoProjectUses() {
		// The clearcase step prints each view's state before and after it removes
		// unused_view_project.
		assertTrue(output.contains("[clearcase] before: view unused_view recorded true, folder exists"), output);
		// Removing the only project that used unused_view must drop that view's record and folder.
		// kept_view is still used, so it keeps both.
		assertTrue(output.contains("[clearcase] after removing unused_view_project: view unused_view recorded false, folder gone")
				&& output.contains("[clearcase] after removing unused_view_project: view kept_view recorded true, folder exists"), output);
		// This checks on disk what the printed lines claim.
		assertTrue(Files.exists(workspace.resolve("kept_view/project/.project")) && !Files.exists(workspace.resolve("unused_view")));
	}

	/**
	 * Prepends "cvs" and runs it in the given folder, so cvs must be on the PATH. Output is read
	 * to the end before waitFor, so the child cannot block on a full pipe. A non-zero exit fails
	 * with that output as the message, and the output is returned so rlog can be parsed.
	 */
	private static String cvs(Path in, String... args) throws Exception {
		String[] command = new String[args.length + 1];
		command[0] = "cvs";
		System.arraycopy(args, 0, command, 1, args.length);
		Process p = new ProcessBuilder(command).directory(in.toFile()).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, p.waitFor(), out);
		return out;
	}
}
