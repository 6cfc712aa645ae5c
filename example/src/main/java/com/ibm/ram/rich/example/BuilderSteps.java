/*
 * Drives the rich client's builder the way the UI would, in a fixed order: link, classpath, copy,
 * stale and clean on one project named Linked, then validate on a project of its own. The artifact
 * steps run only when -artifacts is given, and each step after link also needs the project to
 * exist, from this run or an earlier one. The repository connection is made once and kept in the
 * example's shared state, so later steps reuse it. After each build or copy, settle waits until no
 * job is running or waiting, so the printed files, control file entries and markers show the
 * finished result.
 */
package com.ibm.ram.rich.example;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.rich.core.builder.RAMBuilderUtilities;
import com.ibm.ram.internal.rich.core.builder.RAMNature;
import com.ibm.ram.internal.rich.core.container.RAMClasspathContainer;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.util.AssetFileHandler;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RAMServiceUtilities;
import com.ibm.ram.internal.rich.core.validation.AssetValidationJob;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.rich.core.RichClientCorePlugin;

/**
 * The builder's steps, as the UI does them: link the artifacts of a repository asset into a project (the RAM nature and a
 * .settings/rambuildercontrol.xml naming the asset, then a workspace build, and, in a linked folder, a file deleted
 * and a build, which splits the folder's entry into its files: link), put the first artifact's cached
 * file on the project's Java class path by the asset container (classpath), copy a linked file into another project,
 * which the linked-file listener gives a control file entry and the nature (copy), drop all but the first artifact
 * from the control file and build again, which removes the others as stale (stale), remove the linked files by a
 * clean build (clean), and validate an .asset file with a fault, an empty short description (validate). Options: -url
 * -login -pw, -asset (GUID, version -version, default 1.0), -artifacts (artifact paths, comma separated).
 */
public class BuilderSteps {

	/**
	 * The control file's destination and every linked path are built from these two names.
	 */
	private static final String PROJECT = "Linked", FILES = "lib"; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Runs the steps asked for; a step that throws is reported as failed.
	 * @param example the options and shared state
	 */
	public static void run(Example example) {
		// Each step sets this name inside its if-condition, so a failure is reported under the
		// last step whose condition got as far as wants. Without -artifacts only validate ever
		// sets it, because && stops before the assignment.
		String step = null;
		try {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IProject project = workspace.getRoot().getProject(PROJECT);
			// the steps that link need the artifacts to link
			boolean artifacts = example.option("artifacts") != null; //$NON-NLS-1$
			if (artifacts && Arrays.asList("link", "classpath", "copy", "stale", "clean").stream().anyMatch(example::wants)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
				// only for these steps: the workspace of the other steps keeps its setting
				IWorkspaceDescription description = workspace.getDescription();
				description.setAutoBuilding(false); // the steps build explicitly, as the UI's Build and Clean commands do
				workspace.setDescription(description);
			}
			// Without -version every step uses 1.0, both in the control file key and in the class
			// path container.
			String version = example.option("version") == null ? "1.0" : example.option("version"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			if (artifacts && example.wants(step = "link")) { //$NON-NLS-1$
				RepositoryConnection connection = connect(example);
				if (!project.exists()) {
					project.create(null);
				}
				project.open(null);
				// The comma-separated artifacts become a single entry: for -artifacts a.jar,b.jar
				// and version 1.0, the key is <GUID>#1.0#a.jar///b.jar.
				writeControlFile(project, example, version, example.option("artifacts").replace(",", "///"), connection); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// The nature is toggled only when it is absent, so a second run on an existing
				// project does not flip it again.
				if (!RAMNature.hasRAMNature(project)) {
					RAMNature.toggleNature(project);
				}
				// Prints the natures and the first builder of the build spec to show that the
				// nature took effect.
				example.print(step, "project " + PROJECT + " natures " + String.join(",", project.getDescription().getNatureIds()) + ", builder " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ project.getDescription().getBuildSpec()[0].getBuilderName());
				// With auto-build off, this explicit full build is where the control file's
				// artifacts get linked; settle then waits for the jobs the build starts.
				workspace.build(IncrementalProjectBuilder.FULL_BUILD, null);
				settle();
				printProject(example, step, project);
				// Only folder members of lib are touched, and linked file artifacts are left as
				// they are; lib must exist after the build, or members() throws.
				for (IResource linked : project.getFolder(FILES).members()) {
					if (linked.getType() == IResource.FOLDER) { // a linked folder artifact: deleting a file in it splits its link
						((IFolder) linked).members()[0].delete(true, null);
						workspace.build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
						settle();
						example.print(step, "deleted a file in " + linked.getName() + ", control file entries " + RAMBuilderUtilities.getAllArtifactsToCopyFromXML(project)); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
			// classpath, copy, stale and clean all act on the Linked project and are skipped
			// without notice when it does not exist.
			if (artifacts && example.wants(step = "classpath") && project.exists()) { //$NON-NLS-1$
				classpath(example, step, project, version);
			}
			if (artifacts && example.wants(step = "copy") && project.exists()) { //$NON-NLS-1$
				IProject copy = workspace.getRoot().getProject(PROJECT + "Copy"); //$NON-NLS-1$
				if (!copy.exists()) {
					copy.create(null);
				}
				copy.open(null);
				// The first artifact is taken to be linked directly under lib by its artifact
				// path: for -artifacts a.jar,b.jar this is /Linked/lib/a.jar.
				IFile linked = project.getFile(FILES + "/" + example.option("artifacts").split(",")[0]); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				// The target's lib folder is created first, because copying a file needs its
				// parent folder to exist.
				if (!copy.getFolder(FILES).exists()) {
					copy.getFolder(FILES).create(true, true, null);
				}
				// to the same place in another project: the linked-file listener gives the copy an entry of its own
				linked.copy(copy.getFile(linked.getProjectRelativePath()).getFullPath(), true, null);
				settle();
				example.print(step, "copied " + linked.getFullPath() + ": " + PROJECT + "Copy natures " + String.join(",", copy.getDescription().getNatureIds()) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
						+ ", control file entries " + RAMBuilderUtilities.getAllArtifactsToCopyFromXML(copy)); //$NON-NLS-1$
			}
			if (artifacts && example.wants(step = "stale") && project.exists()) { //$NON-NLS-1$
				// The control file is rewritten with only the first artifact, so the full build
				// finds the other linked files no longer listed.
				writeControlFile(project, example, version, example.option("artifacts").split(",")[0], connect(example)); //$NON-NLS-1$ //$NON-NLS-2$
				workspace.build(IncrementalProjectBuilder.FULL_BUILD, null);
				settle();
				printProject(example, step, project);
			}
			if (artifacts && example.wants(step = "clean") && project.exists()) { //$NON-NLS-1$
				// The clean build covers the whole workspace; printProject then shows which linked
				// files and markers remain.
				workspace.build(IncrementalProjectBuilder.CLEAN_BUILD, null);
				settle();
				printProject(example, step, project);
			}
			if (example.wants(step = "validate")) { //$NON-NLS-1$
				// validate depends neither on -artifacts nor on the Linked project; it needs only
				// a connection.
				validate(example, step, connect(example), version);
			}
		} catch (Exception e) {
			e.printStackTrace();
			example.fail(step, e);
		}
	}

	/** The connection of an earlier step, else a stored or new one, refreshed. */
	private static RepositoryConnection connect(Example example) throws Exception {
		// The "connection" key lives in Example's state for the whole run, so every call after the
		// first returns the same connection without refreshing it again.
		RepositoryConnection connection = (RepositoryConnection) example.get("connection"); //$NON-NLS-1$
		if (connection == null) {
			settle(); // the plug-in's own refresh of the stored connections first: two refreshes at once share its constants map
			String user = example.option("login"); //$NON-NLS-1$
			// An existing connection with the same URL and login is reused before a new one named
			// Example is created.
			connection = RepositoriesManager.getInstance().findRepository(example.option("url"), user); //$NON-NLS-1$
			if (connection == null) {
				connection = RepositoriesManager.getInstance().createRepositoryConnection("Example", example.option("url"), user, //$NON-NLS-1$ //$NON-NLS-2$
						example.option("pw"), user, false, false); //$NON-NLS-1$
			}
			Job refresh = new RefreshRepositoryConnectionJob(connection);
			refresh.schedule();
			// join makes the refresh synchronous, so the connection is refreshed before any step
			// uses it.
			refresh.join();
			example.put("connection", connection); //$NON-NLS-1$
		}
		return connection;
	}

	/** Writes the project's control file: one entry linking the artifacts (paths joined by "///") of the asset into /lib. */
	private static void writeControlFile(IProject project, Example example, String version, String paths, RepositoryConnection connection) throws Exception {
		// The key has the form <GUID>#<version>#<paths>; for GUID G, version 1.0 and path a.jar it
		// is G#1.0#a.jar. The destination /lib and preserveArtifactPath false are fixed, and the
		// connection element holds the connection's URL.
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ramcopyartifactentries>\n<copyartifactentry>\n<key>" + example.option("asset") //$NON-NLS-1$ //$NON-NLS-2$
				+ "#" + version + "#" + paths + "</key>\n<assetname>" + example.option("asset") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ "</assetname>\n<destination>/" + FILES + "</destination>\n<connection>" + connection.getUrl() //$NON-NLS-1$ //$NON-NLS-2$
				+ "</connection>\n<preserveArtifactPath>false</preserveArtifactPath>\n</copyartifactentry>\n</ramcopyartifactentries>\n"; //$NON-NLS-1$
		IFile control = project.getFile(".settings/rambuildercontrol.xml"); //$NON-NLS-1$
		// .settings is created when missing, because the control file cannot be created inside a
		// missing folder.
		if (!control.getParent().exists()) {
			project.getFolder(".settings").create(true, true, null); //$NON-NLS-1$
		}
		// An existing control file is overwritten, so each write replaces all earlier entries
		// instead of adding one.
		if (control.exists()) {
			control.setContents(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), true, false, null);
		} else {
			control.create(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), true, null);
		}
	}

	/** Makes the project a Java project whose class path holds the container of the first artifact; prints what it resolves to. */
	private static void classpath(Example example, String step, IProject project, String version) throws Exception {
		IProjectDescription description = project.getDescription();
		// The nature list is copied with one extra slot at the end for the Java nature; the
		// existing natures, the RAM nature among them, keep their places.
		String[] natures = Arrays.copyOf(description.getNatureIds(), description.getNatureIds().length + 1);
		natures[natures.length - 1] = JavaCore.NATURE_ID;
		description.setNatureIds(natures);
		project.setDescription(description, null);
		IJavaProject java = JavaCore.create(project);
		// com.ibm.ram.ASSET_CONTAINER/<host of the repository>/<GUID>/<version>/<artifact path, opened and closed by '#'>
		IPath path = new Path(RAMClasspathContainer.containerId).append(new URL(example.option("url")).getHost()).append(example.option("asset")) //$NON-NLS-1$ //$NON-NLS-2$
				.append(version).append("#").append(example.option("artifacts").split(",")[0] + "#"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The raw class path becomes this single container entry, and any earlier entries are
		// dropped. For URL host h, GUID G, version 1.0 and first artifact a.jar, the path is
		// <containerId>/h/G/1.0/#/a.jar#.
		java.setRawClasspath(new IClasspathEntry[] {JavaCore.newContainerEntry(path)}, null);
		// getClasspathContainer resolves the container at this point, and its description is
		// printed.
		example.print(step, "container " + path + ": " + JavaCore.getClasspathContainer(path, java).getDescription()); //$NON-NLS-1$ //$NON-NLS-2$
		// Entries that cannot be resolved are ignored (true); an entry whose path is an existing
		// file on disk is marked as the cached file.
		for (IClasspathEntry entry : java.getResolvedClasspath(true)) {
			example.print(step, "class path entry " + entry.getPath() + (entry.getPath().toFile().isFile() ? " (cached file)" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/** Waits for the jobs that run or wait to run; sleeping ones (the artifact cache refresher) stay asleep. */
	private static void settle() throws InterruptedException {
		// Sleeps at least once before checking, so jobs scheduled just before the call have time
		// to show up; the calls in this class use this private settle, not Example.settle.
		do {
			Thread.sleep(300);
		} while (Arrays.stream(Job.getJobManager().find(null)).anyMatch(j -> j.getState() == Job.RUNNING || j.getState() == Job.WAITING));
	}

	/** Prints the linked files (content, read-only, derived, cache key) and the problem markers of the project. */
	private static void printProject(Example example, String step, IProject project) throws Exception {
		// Visits every resource of the project; only files with the ramCacheEntryKey persistent
		// property count as linked, so ordinary files and folders are skipped.
		project.accept(r -> {
			String key = r.getType() == IResource.FILE ? r.getPersistentProperty(new QualifiedName(RichClientCorePlugin.getPluginId(), "ramCacheEntryKey")) : null; //$NON-NLS-1$
			if (key != null) {
				example.print(step, "linked " + r.getProjectRelativePath() + ", " + r.getLocation().toFile().length() + " bytes, read-only " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						+ r.getResourceAttributes().isReadOnly() + ", derived " + r.isDerived() + ", key " + key); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Returning true keeps the visitor descending into folders such as lib.
			return true;
		});
		// Collects problem markers of every subtype (true), anywhere in the project.
		IMarker[] markers = project.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
		example.print(step, "files in " + FILES + ": " + (project.getFolder(FILES).exists() ? project.getFolder(FILES).members().length : 0) + ", markers: " + markers.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (IMarker m : markers) {
			// ram-cause is read as an int, and 0 is printed when the marker has none.
			example.print(step, "marker " + m.getType() + " on " + m.getResource().getProjectRelativePath() + " cause " + m.getAttribute("ram-cause", 0) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ ": " + m.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/** Brings the asset in as an .asset file, empties its short description, saves it and runs the validation job. */
	private static void validate(Example example, String step, RepositoryConnection connection, String version) throws Exception {
		// The manifest is fetched from the server by GUID and version, using the connection's id,
		// URL and user login.
		Asset manifest = RAMServiceUtilities.getAssetManifest(connection, AssetFileUtilities.createAssetIdentification(example.option("asset"), version, //$NON-NLS-1$
				null, null, false, connection.getId(), connection.getUrl(), connection.getUser().getLoginID()).getIdentification());
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(PROJECT + "Asset"); //$NON-NLS-1$
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		// Creates the .asset file in the LinkedAsset project from the fetched manifest, with the
		// standard management style.
		AssetFileObject afo = AssetFileHandler.createAssetInWorkspaceFromManifest(manifest, connection, 0, project, false, false, true,
				ManagementStyle.STANDARD_LITERAL, null);
		// The empty short description is the fault the validation is expected to report.
		afo.getAssetManifest().setShortDescription(""); //$NON-NLS-1$
		afo.save();
		IFile file = (IFile) afo.getAdapter(IFile.class);
		// settle runs before the asset manager is asked, so the workspace asset for the new file
		// exists when it is looked up.
		settle();
		WorkspaceAsset asset = AssetManager.getInstance().getWorkspaceAsset(file);
		Job job = new AssetValidationJob(new WorkspaceAsset[] {asset});
		job.schedule();
		job.join();
		// Only markers of exactly the plug-in's AssetProblemMarker type (no subtypes), and only on
		// the file itself.
		IMarker[] markers = file.findMarkers(RichClientCorePlugin.getPluginId() + ".AssetProblemMarker", false, IResource.DEPTH_ZERO); //$NON-NLS-1$
		example.print(step, "asset file " + file.getFullPath() + " has problems " + asset.isHasProblems() + ", markers: " + markers.length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		for (IMarker m : markers) {
			example.print(step, "marker " + m.getAttribute("RAM_MARKER_ATTRIBUTE_PROBLEM_TYPE", "") + ": " + m.getAttribute(IMarker.MESSAGE, "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		}
	}
}
