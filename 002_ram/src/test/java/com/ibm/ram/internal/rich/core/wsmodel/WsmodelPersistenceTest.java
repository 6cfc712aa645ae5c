/*
 * Saves workspace model objects as XMI files in a temporary folder, loads them back and checks
 * what survives: a connection store with its user, an asset file with its manifest and nested
 * artifacts, and the main-asset flag. One test installs a store in the repositories manager
 * singleton, so that writing an asset file's server state can find its connection's cache. The
 * after-each hook puts null back, so no test sees another test's store.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;

/**
 * Saves and loads the workspace model through the registered package, as the plug-in does.
 */
class WsmodelPersistenceTest {

	/**
	 * Objects come from the registered package's factory, so the saved files name that package and
	 * loading resolves them back to the same generated classes.
	 */
	private static final WsmodelFactory FACTORY = WsmodelPackage.eINSTANCE.getWsmodelFactory();

	@TempDir
	Path dir;

	@AfterEach
	void forgetStore() throws Exception {
		// The manager is a singleton shared by every test in the JVM, so its model is cleared
		// after each test.
		useStore(null);
	}

	@Test
	void storeAndAssetFileRoundTrip() throws Exception {
		RepositoryStore store = FACTORY.createRepositoryStore();
		RepositoryConnection connection = FACTORY.createRepositoryConnection();
		connection.setName("Local");
		connection.setUrl("http://localhost:9080/ram/");
		UserItem user = FACTORY.createUserItem();
		user.setLoginID("alice");
		user.setPassword("s3cret-pw");
		connection.setUser(user);
		store.getAllRepositoryConnections().add(connection);

		Asset manifest = DefaultprofileFactory.eINSTANCE.createAsset();
		manifest.setId("{A1}");
		manifest.setName("Parser");
		manifest.setVersion("1.0");
		Solution solution = DefaultprofileFactory.eINSTANCE.createSolution();
		Artifact folder = DefaultprofileFactory.eINSTANCE.createArtifact();
		folder.setName("doc");
		Artifact readme = DefaultprofileFactory.eINSTANCE.createArtifact();
		readme.setName("readme.txt");
		folder.getArtifact().add(readme);
		solution.getArtifact().add(folder);
		manifest.setSolution(solution);
		AssetFileObject assetFile = FACTORY.createAssetFileObject();
		assetFile.setAssetManifest(manifest);
		assetFile.setRepositoryConnectionID("Local");
		assetFile.setTeamspaceId(3);

		File repFile = save(store, "ActiveConnections.rep");
		File asset = save(assetFile, "Parser.asset");
		String repText = Files.readString(repFile.toPath());
		// The saved text has the password attribute but not the plain value, yet loading returns
		// the plain value, so the password is encoded on save and decoded on load.
		assertFalse(repText.contains("s3cret-pw"));
		assertTrue(repText.contains("password="));

		RepositoryStore loadedStore = (RepositoryStore) load(repFile);
		RepositoryConnection loadedConnection = (RepositoryConnection) loadedStore.getAllRepositoryConnections().get(0);
		// The URL was set with a trailing slash and comes back without it.
		assertEquals("http://localhost:9080/ram", loadedConnection.getUrl());
		assertEquals("alice", loadedConnection.getUser().getLoginID());
		assertEquals("s3cret-pw", loadedConnection.getUser().getPassword());

		AssetFileObject loadedAsset = (AssetFileObject) load(asset);
		Asset loadedManifest = loadedAsset.getAssetManifest();
		assertEquals("{A1}", loadedManifest.getId());
		assertEquals("Parser", loadedManifest.getName());
		assertEquals("1.0", loadedManifest.getVersion());
		Artifact loadedFolder = (Artifact) loadedManifest.getSolution().getArtifact().get(0);
		// The nested file's path is built from its parents' names: folder doc, then readme.txt,
		// joined and opened with "/".
		assertEquals("/doc/readme.txt", ((Artifact) loadedFolder.getArtifact().get(0)).computePathInSolution("/"));
		assertEquals(3, loadedAsset.getTeamspaceId());
		assertEquals("Local", loadedAsset.getRepositoryConnectionID());
		// The management style was never set, so the loaded value is its default.
		assertEquals(ManagementStyle.STANDARD_LITERAL, loadedAsset.getManagementStyle());
	}

	@Test
	void stateOnServerIsReadWhereItIsWritten() throws Exception {
		RepositoryStore store = FACTORY.createRepositoryStore();
		RepositoryConnection connection = FACTORY.createRepositoryConnection();
		store.getAllRepositoryConnections().add(connection);
		AssetFileObject assetFile = FACTORY.createAssetFileObject();
		// A platform resource URI gives the asset file a URI whose string is the key the
		// connection's cache is registered under on the next line.
		Resource resource = newResourceSet().createResource(URI.createPlatformResourceURI("/p/Parser.asset", true));
		resource.getContents().add(assetFile);
		connection.addAssetCache(resource.getURI().toString(), FACTORY.createAssetCache());
		// The store is installed only after the cache is keyed; the setter is expected to reach
		// the connection's cache through the manager's store.
		useStore(store);

		assetFile.setStateOnServer("Approved");

		// The value is read back through the cache getter, which passes only if the setter wrote
		// into that same cache.
		assertEquals("Approved", assetFile.getCachedStateOnServer());
	}

	@Test
	void mainAssetIsKeptWithoutCache() throws Exception {
		AssetFileObject assetFile = FACTORY.createAssetFileObject();

		// No store is installed here, so the flag is shown to be kept without any connection
		// cache, both in memory and after a save and load.
		assetFile.setMainAsset(false);

		assertFalse(assetFile.isMainAsset());
		assertFalse(((AssetFileObject) load(save(assetFile, "Side.asset"))).isMainAsset());
	}

	@Test
	void userItemsWithTheSameUIDAreOneSetElement() {
		UserItem alice = FACTORY.createUserItem();
		alice.setUID("alice");
		UserItem again = FACTORY.createUserItem();
		again.setUID("alice");

		// Two distinct objects with equal UIDs collapse into one set element, so user items
		// compare and hash by UID.
		assertEquals(1, new HashSet<UserItem>(Arrays.asList(alice, again)).size());
	}

	private File save(EObject root, String name) throws Exception {
		File file = dir.resolve(name).toFile();
		// Every save and every load uses a fresh resource set, so a load reads the file from disk
		// instead of returning a resource already in memory.
		Resource resource = newResourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().add(root);
		resource.save(null);
		return file;
	}

	private static EObject load(File file) {
		return newResourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so .rep and .asset files are
		// read and written alike.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return resourceSet;
	}

	private static void useStore(RepositoryStore store) throws Exception {
		// Replaces the singleton's private repositoriesModel field by reflection; passing null
		// clears it.
		Field model = RepositoriesManager.class.getDeclaredField("repositoriesModel");
		model.setAccessible(true);
		model.set(RepositoriesManager.getInstance(), store);
	}
}
