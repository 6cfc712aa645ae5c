/*
 * Drives the RAM rich-client core through a scripted sequence of repository steps and prints what
 * each step leaves behind. run picks the steps from Example.wants and from what earlier steps
 * returned. The connection from connect gates the asset, search and logout steps. The
 * AssetFileObject from bringIn, or one reloaded from an .asset file left by an earlier run, gates
 * the save and server steps. Every background Job is scheduled and joined through run(Job), so the
 * steps go strictly in order and read a job's result only after it has finished. connect also
 * stores the connection in the Example under "connection", and changeAndSave reads it back from
 * there.
 */
package com.ibm.ram.rich.example;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.Job;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.internal.rich.core.artifactcache.RAMCopyArtifactEntry;
import com.ibm.ram.internal.rich.core.builder.DownloadURLArtifactsJob;
import com.ibm.ram.internal.rich.core.builder.RAMBuilderUtilities;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.model.RefreshServerAssetJob;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.search.RepositorySearchAsset;
import com.ibm.ram.internal.rich.core.search.SearchResultJob;
import com.ibm.ram.internal.rich.core.util.AssetFileHandler;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RAMServiceUtilities;
import com.ibm.ram.internal.rich.core.util.RichClientDataHandler;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.rich.core.IAssetIdentifier;
import com.ibm.ram.rich.core.RichClientCorePlugin;

/**
 * The repository steps, as the UI does them: add a connection and refresh it (connection), bring an asset into the
 * workspace as an .asset file and load it back (asset), change and save it (save), refresh its server state and
 * download its URL artifacts (server), search (search), log out (logout). Options: -url -login -pw, -asset (the
 * GUID to bring in, version -version, default 1.0), -link (the GUID of an asset whose readme.txt the asset links), -query (the search), -badurl (a URL with no repository).
 */
public class RepositorySteps {

	/**
	 * Name of the workspace project that bringIn creates or opens, and where run looks for an
	 * .asset file left by an earlier run.
	 */
	private static final String PROJECT = "Assets"; //$NON-NLS-1$

	/**
	 * Runs the steps asked for; a step that throws is reported as failed.
	 * @param example the options and shared state
	 */
	public static void run(Example example) {
		// Holds the name last passed to wants. The conditions short-circuit, so when the
		// connection or asset is missing the name is not updated, and a later exception is
		// reported under the previous step's name.
		String step = null;
		try {
			RepositoryConnection connection = null;
			if (example.wants(step = "connection")) { //$NON-NLS-1$
				connection = connect(example, step);
			}
			// Runs only when -badurl is given as well as asked for. The connection uses the same
			// login and password under a made-up name, is refreshed so its failure status is
			// printed, and is deleted again afterwards.
			if (example.wants(step = "badurl") && example.option("badurl") != null) { //$NON-NLS-1$ //$NON-NLS-2$
				RepositoryConnection bad = RepositoriesManager.getInstance().createRepositoryConnection("Nowhere", example.option("badurl"), //$NON-NLS-1$ //$NON-NLS-2$
						example.option("login"), example.option("pw"), example.option("login"), false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				refresh(example, step, bad);
				// Counted while the bad connection is still in the store.
				example.print(step, "with id " + RepositoriesManager.getInstance().getAllRepositoriesWithId("x").length); //$NON-NLS-1$ //$NON-NLS-2$
				RepositoriesManager.getInstance().deleteRepositoryConnection(bad);
			}
			AssetFileObject afo = null;
			if (connection != null && example.wants(step = "asset")) { //$NON-NLS-1$
				afo = bringIn(example, step, connection);
			}
			// The path is built from the -asset GUID under .settings of the Assets project. It is
			// computed even when the asset step ran, but it is only used when that step produced
			// nothing.
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT).getFile(".settings/" + example.option("asset") + ".asset"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (afo == null && file.exists()) { // brought in by an earlier run
				afo = load(file);
			}
			// save and server work on whichever object is current: the one bringIn returned, the
			// reloaded one, or after save the object changeAndSave read back from disk.
			if (afo != null && example.wants(step = "save")) { //$NON-NLS-1$
				afo = changeAndSave(example, step, afo);
			}
			if (afo != null && example.wants(step = "server")) { //$NON-NLS-1$
				refreshServerState(example, step, afo, connection);
			}
			if (connection != null && example.wants(step = "search")) { //$NON-NLS-1$
				search(example, step, connection);
			}
			if (connection != null && example.wants(step = "logout")) { //$NON-NLS-1$
				// Logout comes last, so the search above still runs on a logged-in connection. The
				// count shows how many connections the store still holds afterwards.
				RepositoriesManager.getInstance().logoutRepositoryConnection(connection);
				example.print(step, "logged out: " + connection.isLoggedOff() + ", stored connections " //$NON-NLS-1$ //$NON-NLS-2$
						+ RepositoriesManager.getInstance().getAllRepositories().length);
			}
		} catch (Exception e) {
			// The stack trace goes to the console and fail records the step. All remaining steps
			// are skipped because they share this one try block.
			e.printStackTrace();
			example.fail(step, e);
		}
	}

	/** Adds the connection to the store, opens a client session on it and refreshes it. */
	private static RepositoryConnection connect(Example example, String step) throws Exception {
		RepositoriesManager manager = RepositoriesManager.getInstance();
		String user = example.option("login"); //$NON-NLS-1$
		// Reuses a stored connection for the same URL and login, so repeated runs do not add a
		// second entry. Only when none matches is one created, with the login passed in both of
		// its user positions.
		RepositoryConnection connection = manager.findRepository(example.option("url"), user); //$NON-NLS-1$
		if (connection == null) {
			connection = manager.createRepositoryConnection("Example", example.option("url"), user, example.option("pw"), user, false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// Logs in only a connection marked as logged off, such as one left by an earlier run's
		// logout step.
		if (connection.isLoggedOff()) {
			manager.loginRepositoryConnection(connection);
		}
		// the refresh that logging in starts and the plug-in's own refresh of the stored connections first: two
		// refreshes of a connection at once fill its lists twice (communities) and share its constants map
		Example.settle();
		example.print(step, "stored connections: " + manager.getAllRepositories().length + ", " + connection.getName() + " " + connection.getUrl()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// This explicit refresh runs after settle, so it is the only refresh touching the
		// connection while the connection fills its lists.
		refresh(example, step, connection);
		// The session is made from the connection's repository identifier and is only used to
		// print the login id and server URL it resolved.
		RAMSession session = RichClientCorePlugin.getDefault().createClientSession(RepositoryUtilities.getRepositoryIdentifier(connection), true);
		example.print(step, "session: " + session.getRAMServerLoginid() + "@" + session.getRAMServerURL()); //$NON-NLS-1$ //$NON-NLS-2$
		// Stored so that changeAndSave can build its link URL against the same connection.
		example.put("connection", connection); //$NON-NLS-1$
		return connection;
	}

	/** Runs the connection refresh job and prints what it put into the connection. */
	private static void refresh(Example example, String step, RepositoryConnection connection) throws Exception {
		// The job is scheduled and joined by run(Job), so the connection fields read below are the
		// ones the finished refresh left.
		RefreshRepositoryConnectionJob job = new RefreshRepositoryConnectionJob(connection);
		IStatus status = run(job);
		example.print(step, "refresh " + connection.getName() + ": " + severity(status) + " " + status.getPlugin() + " code " + status.getCode() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ " \"" + status.getMessage() + "\"; connection status " + connection.getCurrentStatus() + " \"" + connection.getCurrentStatusMessage() + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// A failed refresh, as in the badurl step, prints only the status line above. User, types,
		// communities and my information are read only after an OK refresh.
		if (!status.isOK()) {
			return;
		}
		example.print(step, "server " + connection.getId() + " at " + connection.getServerPath() + ", user " + connection.getUser().getName() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ " (" + connection.getUser().getUID() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		StringBuilder types = new StringBuilder();
		for (Iterator i = connection.getAssetTypes().iterator(); i.hasNext();) {
			types.append(' ').append(((AssetType) i.next()).getName());
		}
		example.print(step, "asset types:" + types); //$NON-NLS-1$
		StringBuilder communities = new StringBuilder();
		for (Iterator i = connection.getAllTeamspaces().iterator(); i.hasNext();) {
			Teamspace t = (Teamspace) i.next();
			// Each community shows its create-asset permission as RepositoryUtilities computes it
			// from this connection, e.g. " Team (may create)".
			communities.append(' ').append(t.getName()).append(" (").append(RepositoryUtilities.hasCreateAssetPermission(connection, t) ? "may create" : "may not create").append(')'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		example.print(step, "communities:" + communities); //$NON-NLS-1$
		MyInformation my = connection.getMyInformation();
		example.print(step, "my information: " + my.getRecentUpdatedAssets().size() + " recently updated, " + my.getRecentDownload().size() //$NON-NLS-1$ //$NON-NLS-2$
				+ " downloads, " + my.getSubscriptions().size() + " subscriptions, " + my.getRecentTasks().size() + " to-dos, " + my.getQueries().size() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ " saved queries, " + my.getTotalTags() + " tags"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Fetches the asset's manifest and makes an .asset file of it in a workspace project, then loads it back. */
	private static AssetFileObject bringIn(Example example, String step, RepositoryConnection connection) throws Exception {
		// Version defaults to 1.0 when -version is absent; the GUID always comes from -asset.
		String guid = example.option("asset"), version = example.option("version") == null ? "1.0" : example.option("version"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The identification carries the connection's id, URL and login id, so the manifest fetch
		// and the permission load below are tied to this repository.
		AssetIdentification id = AssetFileUtilities.createAssetIdentification(guid, version, null, null, false, connection.getId(), connection.getUrl(),
				connection.getUser().getLoginID()).getIdentification();
		Asset manifest = RAMServiceUtilities.getAssetManifest(connection, id);
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT);
		// IProject.create leaves a new project closed, so open is called in both cases before a
		// file is made in it.
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		AssetFileObject created = AssetFileHandler.createAssetInWorkspaceFromManifest(manifest, connection, 0, project, false, false, true,
				ManagementStyle.STANDARD_LITERAL, null);
		// The created object adapts to the IFile it was written to, which is used for the reload
		// and for the artifact tree below.
		IFile file = (IFile) created.getAdapter(IFile.class);
		// Permissions are loaded from the server and written into the asset cache found for the
		// new object, keyed by the same GUID and version.
		AssetFileHandler.saveAssetPermissionToCache(guid, version, RichClientDataHandler.loadAssetPermissionsFromServer(connection, id, null),
				RepositoriesManager.getInstance().findAssetCache(created));
		example.print(step, "asset file " + file.getFullPath() + " of " + manifest.getName() + " " + manifest.getVersion()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		Example.settle(); // the asset model refresh started by the new file
		// Lists every workspace asset in the model, not only the new one, each through its
		// IAssetIdentifier adapter.
		for (Iterator i = AssetManager.getInstance().getAssetModel().getWorkspaceAssets().iterator(); i.hasNext();) {
			WorkspaceAsset wa = (WorkspaceAsset) i.next();
			IAssetIdentifier identifier = (IAssetIdentifier) Platform.getAdapterManager().getAdapter(wa, IAssetIdentifier.class);
			example.print(step, "workspace asset " + wa.getName() + " " + wa.getVersion() + " at " + wa.getAssetFilePath() + ", identifier " + identifier.getGUID() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ " " + identifier.getVersion() + " @ " + identifier.getRepository().getURL()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Reloaded from the file so that what is printed is what was written, not the object the
		// create call handed back.
		AssetFileObject loaded = load(file);
		example.print(step, "loaded back: " + loaded.getAssetManifest().getName() + ", description \"" + loaded.getAssetManifest().getShortDescription() + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The artifact tree is looked up by the file's workspace path string. Its root is never
		// printed, only the root's descendants.
		ArtifactInformation root = AssetManager.getInstance().getArtifactInformationBuilder(file.getFullPath().toString()).getArtifactInformation();
		printArtifacts(example, step, root, ""); //$NON-NLS-1$
		return loaded;
	}

	/**
	 * Clears the manager's cache entry for the file before getAsset, so the object returned is not
	 * one held from before the file changed.
	 */
	private static AssetFileObject load(IFile file) {
		AssetManager.getInstance().clearCache(file);
		return AssetManager.getInstance().getAsset(file);
	}

	/**
	 * Depth first: each child is printed, then its own children two spaces further in. A node
	 * without children prints nothing, and the reference value is added only when it is set,
	 * giving "(type)" or "(type, value)".
	 */
	private static void printArtifacts(Example example, String step, ArtifactInformation node, String indent) {
		for (Iterator i = node.getChildren().iterator(); i.hasNext();) {
			ArtifactInformation child = (ArtifactInformation) i.next();
			example.print(step, indent + "artifact " + child.getPath() + " (" + child.getType() + (child.getReferenceValue() == null ? "" : ", " + child.getReferenceValue()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			printArtifacts(example, step, child, indent + "  "); //$NON-NLS-1$
		}
	}

	/**
	 * Changes the short description of the asset and, with -link, adds a URL artifact linking the readme.txt of that
	 * asset (as the editor does when an artifact of a search result is dropped on the asset); saves the file and loads
	 * it back.
	 */
	private static AssetFileObject changeAndSave(Example example, String step, AssetFileObject afo) throws Exception {
		// The text is fixed, so the description printed after the reload shows that the save
		// reached the file.
		afo.getAssetManifest().setShortDescription("Changed in the workspace"); //$NON-NLS-1$
		if (example.option("link") != null) { //$NON-NLS-1$
			Artifact link = DefaultprofileFactory.eINSTANCE.createArtifact();
			link.setName("linked-readme.txt"); //$NON-NLS-1$
			link.setType(ManifestAccessor.TYPE_URL);
			link.setReference(DefaultprofileFactory.eINSTANCE.createReference());
			// The URL always names readme.txt of the -link asset at version 1.0, on the connection
			// that connect stored.
			link.getReference().setValue(DownloadURLArtifactsJob.createArtifactURLPath("readme.txt", example.option("link"), "1.0", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					(RepositoryConnection) example.get("connection"))); //$NON-NLS-1$
			// Added to the solution's artifact list, so the link is written out with the rest of
			// the manifest on save.
			afo.getAssetManifest().getSolution().getArtifact().add(link);
			example.print(step, "URL artifact " + link.getName() + " -> " + link.getReference().getValue()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Saves first and then reloads from the same file, so the printed description comes from
		// disk.
		afo.save();
		IFile file = (IFile) afo.getAdapter(IFile.class);
		AssetFileObject loaded = load(file);
		example.print(step, "saved and loaded back: description \"" + loaded.getAssetManifest().getShortDescription() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
		return loaded;
	}

	/** Refreshes the asset's server state, then has its URL artifacts linked into the project (by the RAM builder). */
	private static void refreshServerState(Example example, String step, AssetFileObject afo, RepositoryConnection connection) throws Exception {
		// The cache is looked up for the object and handed to the job; the job's own server
		// information is read back below.
		AssetCache cache = RepositoriesManager.getInstance().findAssetCache(afo);
		RefreshServerAssetJob job = new RefreshServerAssetJob(afo, connection, cache, true);
		IStatus status = run(job);
		// From here on, cache is the job's server information, not the cache looked up above.
		cache = job.getServerAssetInformation();
		// The job's own error message is printed instead of the status message when it is set. A
		// missing current state prints as null.
		example.print(step, "refresh: " + severity(status) + " \"" + (job.getErrorMessage() == null ? status.getMessage() : job.getErrorMessage()) + "\", submit status " + cache.getSubmitStatus() + ", state on server " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ cache.getStateOnServer() + ", current state " + (cache.getCurrentState() == null ? null : cache.getCurrentState().getName())); //$NON-NLS-1$
		example.print(step, "versions " + cache.getAssetVersions().size() + ", permissions " + cache.getCachedPermissions().size() + ", tags " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ cache.getCachedTags().size() + ", ratings " + cache.getCachedRatingItems().size() + ", forums " + cache.getCachedForums().size() //$NON-NLS-1$ //$NON-NLS-2$
				+ ", owners " + cache.getOwners().size() + ", sync " + cache.getSyncStatus()); //$NON-NLS-1$ //$NON-NLS-2$
		for (Iterator i = cache.getCachedPermissions().iterator(); i.hasNext();) {
			AssetPermissionValue p = ((AssetPermissionItem) i.next()).getPermissionvalue();
			example.print(step, "permission: download " + p.isDownloadAssetAllowed() + ", add artifact " + p.isAddArtifactAllowed() + ", delete " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ p.isDeleteAssetAllowed());
		}
		// Runs after the refresh, so the download works on the asset as just refreshed. Its status
		// is only printed, never checked.
		IStatus download = run(new DownloadURLArtifactsJob(afo));
		IProject project = ((IFile) afo.getAdapter(IFile.class)).getProject();
		StringBuilder links = new StringBuilder();
		// The copy entries are read from the project's builder control XML, and each is printed as
		// key -> destination.
		for (Iterator i = RAMBuilderUtilities.getAllArtifactsToCopyFromXML(project).iterator(); i.hasNext();) {
			RAMCopyArtifactEntry entry = (RAMCopyArtifactEntry) i.next();
			links.append(' ').append(entry.getEntryKey()).append(" -> ").append(entry.getArtifactDestination()); //$NON-NLS-1$
		}
		// Checks linked-readme.txt in the project root, the name changeAndSave gives the -link URL
		// artifact.
		example.print(step, "URL artifacts download: " + severity(download) + ", builder links:" + links + ", cached linked-readme.txt: " //$NON-NLS-1$ //$NON-NLS-2$
				+ DownloadURLArtifactsJob.isCachedURLArtifact(project.getFile("linked-readme.txt"))); //$NON-NLS-1$
	}

	/** Searches the connection and prints each asset found. */
	private static void search(Example example, String step, RepositoryConnection connection) throws InterruptedException {
		String query = example.option("query"); //$NON-NLS-1$
		// Searches only this connection with the single -query string; the remaining arguments are
		// passed as they stand.
		SearchResultJob job = new SearchResultJob("Example search", new RepositoryConnection[] {connection}, new String[] {query}, null, false, false, //$NON-NLS-1$
				false, null, true, false, 0, -1);
		IStatus status = run(job);
		RepositorySearchAsset[] assets = job.getSearchResult().getAssets();
		if (assets == null) { // no repository answered
			assets = new RepositorySearchAsset[0];
		}
		example.print(step, "search \"" + query + "\": " + severity(status) + " \"" + status.getMessage() + "\", " + assets.length + " asset(s)"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		for (RepositorySearchAsset a : assets) {
			example.print(step, "found " + a.getAsset().getName() + " " + a.getAsset().getVersion() + " (" + a.getAsset().getGUID() + ") in " + a.getRepository().getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	/**
	 * Blocks the caller until the job ends. join returns only then, so getResult gives the final
	 * status rather than null.
	 */
	private static IStatus run(Job job) throws InterruptedException {
		job.schedule();
		job.join();
		return job.getResult();
	}

	/**
	 * isOK is tested first. ERROR and WARNING each get their own label, and INFO and CANCEL share
	 * one, so a WARNING status prints "WARNING" and a CANCEL status prints "INFO/CANCEL".
	 */
	private static String severity(IStatus status) {
		return status.isOK() ? "OK" : status.getSeverity() == IStatus.ERROR ? "ERROR" : status.getSeverity() == IStatus.WARNING ? "WARNING" : "INFO/CANCEL"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
