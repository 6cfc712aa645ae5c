/*
 * Drives the batch submit application end to end: it fills a source repository through the client
 * library, writes the connection store and a workspace project holding an encoded .rbu, then
 * launches the runtime in a separate JVM and checks the target repository and the console output.
 * makeProject boots Equinox in this JVM only to create and save the project, and it shuts the
 * framework down before run starts the child process on the same workspace. The ram.client.root
 * property is state shared across both processes: it is set here before the source session writes
 * and cleared after each test, and the child gets the same directory through -Dram.client.root.
 */
package com.ibm.ram.batch.headless;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMSession;
import com.ibm.ram.internal.client.LocalRepository;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.rich.core.batch.WorkspaceRAMDataSource;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

/**
 * Starts the batch submit application in the Equinox runtime the build assembles (target/eclipse) with the README's
 * command, on a workspace made here: a project holding an .rbu, and the source and target connections in the
 * plug-in's connection store. Needs the packaged plug-in: mvn verify.
 */
class RunnerIT {

	/**
	 * The same strings go into the connection store, the .rbu and LocalRepository.forURL, so each
	 * place names the same repository.
	 */
	private static final String SOURCE = "http://source.example.com:9080/ram", TARGET = "http://target.example.com:9080/ram";

	@TempDir
	Path dir;

	@AfterEach
	void clearRoot() {
		// Clearing it keeps this test's temporary repository root from leaking into later tests in
		// the same JVM.
		System.clearProperty(LocalRepository.ROOT_PROPERTY);
	}

	@Test
	void runnerSubmitsTheSourceAssetsToTheTargetRepository() throws Exception {
		// eclipse.home must point to the assembled runtime; when the property is absent, Paths.get
		// throws NullPointerException.
		Path home = Paths.get(System.getProperty("eclipse.home")).toAbsolutePath();
		// Everything lives under the JUnit temporary directory, so each run starts with an empty
		// workspace, repository tree and configuration area.
		Path repositories = dir.resolve("repositories"), workspace = dir.resolve("workspace"), configuration = dir.resolve("configuration");
		Files.createDirectories(configuration);
		// The child runtime gets its own copy of config.ini in a fresh configuration area, so
		// nothing is written into the installed runtime's configuration folder.
		Files.copy(home.resolve("configuration/config.ini"), configuration.resolve("config.ini"));

		// the source repository with two assets (the client library keeps it under ram.client.root)
		System.setProperty(LocalRepository.ROOT_PROPERTY, repositories.toString());
		// The login and password match the Source entry written to the connection store below.
		RAMSession source = new RAMSession(SOURCE, "alice", "alice-pw");
		storeAsset(source, "{A1}", "Parser");
		storeAsset(source, "{A2}", "Printer");

		storeConnections(workspace, new String[][] {{"Source", SOURCE, "alice", "alice-pw"}, {"Target", TARGET, "bob", "bob-pw"}});
		HashMap<String, Object> sourceConfig = new HashMap<>();
		sourceConfig.put("CONNECTION_URL", SOURCE);
		sourceConfig.put("CONNECTION_USERID", "alice");
		// Each asset is given as guid#version; 1.0 is the version storeAsset gives both assets.
		sourceConfig.put("ASSETS", new String[] {"{A1}#1.0", "{A2}#1.0"});
		HashMap<String, Object> sourceEntry = new HashMap<>();
		sourceEntry.put("SOURCE_TYPE_ID", WorkspaceRAMDataSource.ID);
		sourceEntry.put("SOURCE_CONFIG", Utilities.encodeToString(sourceConfig));
		HashMap<String, Object> rbu = new HashMap<>();
		rbu.put("BATCH_TARGET.CONNECTION_URL", TARGET);
		rbu.put("BATCH_TARGET.CONNECTION_USERID", "bob");
		// SOURCE_CONNECTIONS holds one map per source; here a single source supplies both assets.
		rbu.put("SOURCE_CONNECTIONS", new HashMap[] {sourceEntry});
		makeProject(home, workspace, dir.resolve("setup"), "Batch", "submit.rbu", Utilities.encodeToString(rbu));

		String[] run = run(home, configuration, workspace, repositories, "/Batch/submit.rbu");
		// The output is passed as the assertion message, so a failing run shows the runtime's log.
		assertEquals("0", run[0], run[1]);
		// The target repository is read only after the child process has exited, so it sees what
		// the batch wrote under the shared root.
		LocalRepository target = LocalRepository.forURL(TARGET);
		for (String[] asset : new String[][] {{"{A1}", "Parser"}, {"{A2}", "Printer"}}) {
			Properties info = target.getAssetInfo(asset[0], "1.0");
			assertNotNull(info, asset[1] + " not in the target repository; output:\n" + run[1]);
			assertEquals(asset[1], info.getProperty("name"));
			assertEquals(asset[1] + " notes", Files.readString(target.getArtifactFile(asset[0], "1.0", "readme.txt").toPath()));
			// A status line is any output line that names the asset and contains " - ".
			assertTrue(run[1].lines().anyMatch(line -> line.contains(asset[1]) && line.contains(" - ")), "no status line for " + asset[1]);
		}

		// A second run names a file that was never created, to check the failure path: exit code
		// 1, the error message, and no mention of Log4JToEclipseAppender in the output.
		String[] missing = run(home, configuration, workspace, repositories, "/Batch/missing.rbu");
		assertEquals("1", missing[0], missing[1]);
		assertTrue(missing[1].contains("File /Batch/missing.rbu does not exist in your workspace"), missing[1]);
		assertFalse(missing[1].contains("Log4JToEclipseAppender"), missing[1]);
	}

	/**
	 * Stores version 1.0 of a Component asset with a readme.txt artifact; for "Parser" the
	 * artifact text is "Parser notes", which is what the test reads back from the target.
	 */
	private static void storeAsset(RAMSession session, String guid, String name) {
		RAMAsset asset = session.createAsset(guid, "1.0");
		asset.setName(name);
		asset.setTypeName("Component");
		RAMArtifact readme = new RAMArtifact();
		readme.setName("readme.txt");
		readme.setContent((name + " notes").getBytes(StandardCharsets.UTF_8));
		asset.getArtifactsRoot().addChild(readme);
		session.put(asset, null);
	}

	/** Writes the connection store (name, URL, login, password) where and as RepositoriesManager keeps it. */
	private static void storeConnections(Path workspace, String[][] connections) throws Exception {
		// This is the path under the workspace metadata from which the plug-in reads its stored
		// connections, so the child runtime finds both of them.
		Path file = workspace.resolve(".metadata/.plugins/com.ibm.ram.rich.core/RepositoryConnections/ActiveConnections.rep");
		XMIResource resource = new XMIResourceImpl(URI.createFileURI(file.toString()));
		RepositoryStore store = WsmodelFactory.eINSTANCE.createRepositoryStore();
		store.setModelVersion("1.0.1.0");
		for (String[] c : connections) {
			RepositoryConnection connection = WsmodelFactory.eINSTANCE.createRepositoryConnection();
			connection.setName(c[0]);
			connection.setUrl(c[1]);
			UserItem user = WsmodelFactory.eINSTANCE.createUserItem();
			user.setLoginID(c[2]);
			user.setPassword(c[3]);
			connection.setUser(user);
			store.getAllRepositoryConnections().add(connection);
		}
		resource.getContents().add(store);
		resource.setEncoding("UTF-8");
		resource.save(null);
	}

	/** Starts the runtime in this JVM (no application) to create a workspace project holding one file. */
	private static void makeProject(Path home, Path workspace, Path setup, String project, String file, String text) throws Exception {
		// Starting from the installed config.ini keeps the same bundle list; the locations set
		// below then override its entries.
		Properties ini = new Properties();
		try (InputStream in = Files.newInputStream(home.resolve("configuration/config.ini"))) {
			ini.load(in);
		}
		Map<String, String> p = new HashMap<>();
		ini.stringPropertyNames().forEach(k -> p.put(k, ini.getProperty(k)));
		p.put("osgi.install.area", home.toUri().toString());
		p.put("osgi.syspath", home.resolve("plugins").toString());
		p.put("osgi.framework", home.resolve("plugins/org.eclipse.osgi.jar").toUri().toString());
		// The separate setup configuration area keeps this in-process start from touching the one
		// the child process uses.
		p.put("osgi.configuration.area", setup.toUri().toString());
		p.put("osgi.instance.area", workspace.toUri().toString());
		// eclipse.ignoreApp starts the framework without running an application, and
		// osgi.noShutdown keeps it up after startup returns, so the workspace calls below can run.
		p.put("eclipse.ignoreApp", "true");
		p.put("osgi.noShutdown", "true");
		EclipseStarter.setInitialProperties(p);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		try {
			Bundle resources = null;
			for (Bundle b : context.getBundles()) {
				// Keeps the last bundle named org.eclipse.core.resources; if there is none,
				// resources stays null and loadClass throws NullPointerException.
				resources = "org.eclipse.core.resources".equals(b.getSymbolicName()) ? b : resources;
			}
			// The workspace API is reached by reflection through the bundle's class loader, so the
			// calls go to the classes and instances of the framework just started.
			Class<?> monitor = resources.loadClass("org.eclipse.core.runtime.IProgressMonitor");
			Class<?> iWorkspace = resources.loadClass("org.eclipse.core.resources.IWorkspace");
			Class<?> iProject = resources.loadClass("org.eclipse.core.resources.IProject");
			Object ws = resources.loadClass("org.eclipse.core.resources.ResourcesPlugin").getMethod("getWorkspace").invoke(null);
			Object root = iWorkspace.getMethod("getRoot").invoke(ws);
			Object proj = root.getClass().getMethod("getProject", String.class).invoke(root, project);
			// The project must be created and opened before getFile and IFile.create can add the
			// file to it.
			iProject.getMethod("create", monitor).invoke(proj, (Object) null);
			iProject.getMethod("open", monitor).invoke(proj, (Object) null);
			Object f = iProject.getMethod("getFile", String.class).invoke(proj, file);
			resources.loadClass("org.eclipse.core.resources.IFile").getMethod("create", InputStream.class, boolean.class, monitor)
					.invoke(f, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), true, null);
			// Saving the workspace before shutdown writes the project's metadata, so the child
			// runtime started on the same -data folder sees the project.
			iWorkspace.getMethod("save", boolean.class, monitor).invoke(ws, true, null);
		} finally {
			// Shutting down in finally stops the framework even if a reflective call threw.
			EclipseStarter.shutdown();
		}
	}

	/** The README's start command; returns the exit code and the whole output. */
	private static String[] run(Path home, Path configuration, Path workspace, Path repositories, String rbu) throws Exception {
		// The log lives in the temporary directory; redirectErrorStream sends both standard output
		// and standard error into it.
		Path log = Files.createTempFile(workspace.getParent(), "runner", ".log");
		// Uses the test's own java binary with the Equinox launcher; -consoleLog routes the
		// runtime log to the console and so into the log file, which the failure checks read.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dram.client.root=" + repositories, "-jar", home.resolve("plugins/org.eclipse.equinox.launcher.jar").toString(),
				"-configuration", configuration.toString(), "-data", workspace.toString(), "-consoleLog",
				"-application", "com.ibm.ram.rich.core.batchRunner", "-file", rbu)
				.redirectErrorStream(true).redirectOutput(log.toFile()).start();
		// A run that lasts more than three minutes is killed, and the test fails with whatever
		// output it produced.
		if (!process.waitFor(3, TimeUnit.MINUTES)) {
			process.destroyForcibly();
			fail("the runtime did not end within 3 minutes:\n" + Files.readString(log));
		}
		return new String[] {String.valueOf(process.exitValue()), Files.readString(log)};
	}
}
