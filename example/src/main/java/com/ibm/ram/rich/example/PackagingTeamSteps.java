/*
 * Runs three independent steps. ras builds a small project with two files, makes an .asset file
 * whose artifacts reference them, packages it as a .ras zip in the workspace folder and reads the
 * zip back. cvs checks a module out over an ext connection whose command runs the local cvs, makes
 * an asset from its top-level files, checks files in, packages with SCM references, then deletes
 * the project and the location and imports them back from the references, also onto branches.
 * clearcase records two snapshot views in the plug-in's preferences, removes one view's project
 * and prints which views stay recorded and whose folders remain.
 */
package com.ibm.ram.rich.example;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.team.internal.ccvs.core.CVSProjectSetCapability;
import org.eclipse.team.internal.ccvs.core.CVSProviderPlugin;
import org.eclipse.team.internal.ccvs.core.CVSTag;
import org.eclipse.team.internal.ccvs.core.ICVSRemoteFolder;
import org.eclipse.team.internal.ccvs.core.ICVSRepositoryLocation;
import org.eclipse.team.internal.ccvs.core.util.KnownRepositories;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.DefaultprofileResourceFactoryImpl;
import com.ibm.ram.internal.rich.core.export.IZipReader;
import com.ibm.ram.internal.rich.core.export.RasZipCreationHandler;
import com.ibm.ram.internal.rich.core.export.ZipFactory;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.model.RefreshRepositoryConnectionJob;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.scm.ClearCaseSCMJob;
import com.ibm.ram.internal.rich.core.scm.ClearCaseUtilities;
import com.ibm.ram.internal.rich.core.scm.TeamContributorManager;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.scm.SCMException;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.rich.core.RichClientCorePlugin;
import com.ibm.ram.rich.core.scm.TeamContributor;

/**
 * The packaging and team steps: package a workspace asset as a .ras zip and read it back ("ras"); keep an asset's artifacts in
 * CVS: reference them by tag while packaging for submit, check a new file in, import the artifacts as a project
 * ("cvs", options -cvsroot, the folder of a local CVS repository, and -cvsmodule, a module in it); the ClearCase
 * snapshot-view cleanup ("clearcase").
 */
public class PackagingTeamSteps {

	/**
	 * Runs the steps asked for.
	 * @param example the options and shared state
	 */
	public static void run(Example example) {
		// Each step's name is set before its work starts, so the catch reports which step threw; a
		// failure also skips the remaining steps of this class.
		String step = null;
		try {
			if (example.wants("ras")) { //$NON-NLS-1$
				step = "ras"; //$NON-NLS-1$
				IProject project = project("RasAsset"); //$NON-NLS-1$
				write(project.getFile("readme.txt"), "Read me first"); //$NON-NLS-1$ //$NON-NLS-2$
				write(project.getFolder("src").getFile("Main.java"), "class Main {}"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// readme.txt lies at the project root and becomes a top-level artifact; Main.java
				// lies in src and is wrapped in a folder artifact named src.
				AssetFileObject afo = assetFile(example, project, "{RAS-1}", "Packaged", //$NON-NLS-1$ //$NON-NLS-2$
						new String[] {"/RasAsset/readme.txt", "/RasAsset/src/Main.java"}); //$NON-NLS-1$ //$NON-NLS-2$
				readBack(example, step, pack(afo, false));
			}
			// cvs needs -cvsroot and is skipped without it, even when asked for; -cvsmodule is
			// read inside cvs.
			if (example.wants("cvs") && example.option("cvsroot") != null) { //$NON-NLS-1$ //$NON-NLS-2$
				step = "cvs"; //$NON-NLS-1$
				cvs(example, step);
			}
			if (example.wants("clearcase")) { //$NON-NLS-1$
				step = "clearcase"; //$NON-NLS-1$
				// two snapshot views recorded as the ClearCase connector records the views it makes, each holding a project
				HashMap views = new HashMap();
				IProject[] projects = new IProject[2];
				String[] tags = {"kept_view", "unused_view"}; //$NON-NLS-1$ //$NON-NLS-2$
				// Each view is a folder named by its tag under the workspace location, holding a
				// project located in its project subfolder; the map takes each tag to that
				// folder's file-system path.
				for (int i = 0; i < tags.length; i++) {
					IPath folder = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(tags[i]);
					views.put(tags[i], folder.toFile().getPath());
					IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(tags[i] + "_project"); //$NON-NLS-1$
					description.setLocation(folder.append("project")); //$NON-NLS-1$
					projects[i] = ResourcesPlugin.getWorkspace().getRoot().getProject(description.getName());
					if (!projects[i].exists()) {
						projects[i].create(description, null);
					}
					projects[i].open(null);
				}
				// The views are stored in the XML form ClearCaseUtilities encodes; printViews
				// checks the recorded tags through getCreatedSnapshotTagToLocationMap.
				RichClientCorePlugin.getDefault().getPluginPreferences().setValue(ClearCaseUtilities.PREF_KEY_CLEARCASE_CREATED_SNAPSHOT_VIEWS,
						ClearCaseUtilities.encodeToXML(views));
				printViews(example, step, "before", views); //$NON-NLS-1$
				// the project leaves the workspace (its files stay in the view): the asset model refresh schedules the cleanup
				projects[1].delete(false, true, null);
				Example.settle();
				// Joining the ClearCase job family makes sure any such job still queued or running
				// has ended before the views are printed.
				Job.getJobManager().join(ClearCaseSCMJob.SCM_JOB_FAMILY, null);
				printViews(example, step, "after removing " + projects[1].getName(), views); //$NON-NLS-1$
			}
		} catch (Exception e) {
			e.printStackTrace();
			example.fail(step, e);
		}
	}

	/** Prints each view: whether the plug-in's preference still records it and whether its folder exists. */
	private static void printViews(Example example, String step, String when, HashMap views) {
		// A TreeSet sorts the tags, so the views print in the same order on every run.
		for (Object tag : new TreeSet(views.keySet())) {
			example.print(step, when + ": view " + tag + " recorded " + ClearCaseUtilities.getCreatedSnapshotTagToLocationMap().containsKey(tag) //$NON-NLS-1$ //$NON-NLS-2$
					+ ", folder " + (new File((String) views.get(tag)).exists() ? "exists" : "gone")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/** Checks a CVS module out as a project, makes an asset of its files, packages it for submit, checks a new file in and imports the asset's artifacts again. */
	private static void cvs(Example example, String step) throws Exception {
		// the ext method runs "<rsh> <parameters> <server> server": here "env CVS_HOST=<host> cvs server", no network
		CVSProviderPlugin.getPlugin().setCvsRshCommand("env"); //$NON-NLS-1$
		CVSProviderPlugin.getPlugin().setCvsRshParameters("CVS_HOST={host}"); //$NON-NLS-1$
		CVSProviderPlugin.getPlugin().setCvsServer("cvs"); //$NON-NLS-1$
		String module = example.option("cvsmodule"); //$NON-NLS-1$
		// The location string is :ext:<user running the example>@localhost:<cvsroot>, and
		// getRepository returns a location for it.
		ICVSRepositoryLocation location = KnownRepositories.getInstance().getRepository(":ext:" //$NON-NLS-1$
				+ System.getProperty("user.name") + "@localhost:" + example.option("cvsroot")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(module);
		ICVSRemoteFolder folder = location.getRemoteFolder(module, CVSTag.DEFAULT);
		// Checks out the module's HEAD (CVSTag.DEFAULT) into a workspace project named after the
		// module.
		CVSProjectSetCapability.checkout(new ICVSRemoteFolder[] {folder}, new IProject[] {project}, new NullProgressMonitor());
		IResource[] members = project.members();
		List<String> paths = new ArrayList<>();
		for (IResource member : members) {
			// Only files directly in the project count, leaving out names that start with a dot;
			// with no such file, paths.get(0) below throws.
			if (member.getType() == IResource.FILE && !member.getName().startsWith(".")) { //$NON-NLS-1$
				paths.add(member.getFullPath().toString());
			}
		}
		AssetFileObject afo = assetFile(example, project, "{CVS-1}", "Versioned", paths.toArray(new String[0])); //$NON-NLS-1$ //$NON-NLS-2$
		// The asset file object is adapted to IResource and cast, so it is expected to adapt to
		// its .asset file.
		IFile assetFile = (IFile) afo.getAdapter(IResource.class);
		TeamContributor contributor = TeamContributorManager.getInstance().getTeamContributor(project);
		example.print(step, "contributor " + contributor.getReferenceKindName() + " for " + project.getName()); //$NON-NLS-1$ //$NON-NLS-2$
		// The module's first file stands for the shared files when the SCM info is read.
		IResource shared = ResourcesPlugin.getWorkspace().getRoot().findMember(paths.get(0));
		example.print(step, "SCM info " + shared.getName() + ": TEAM_AREA " //$NON-NLS-1$ //$NON-NLS-2$
				+ contributor.getSCMInfo(new IResource[] {shared}, new NullProgressMonitor())[0].getCoreProperties().getProperty("TEAM_AREA")); //$NON-NLS-1$

		// check in: a new file of the project and the .asset file are added and committed
		IFile added = project.getFile("added.txt"); //$NON-NLS-1$
		write(added, "Added by the example"); //$NON-NLS-1$
		// Prints both the resources the contributor chose from the project and the .asset file,
		// and what checkinResources returned.
		IResource[] toCheckIn = contributor.getResourcesToCheckIn(new IResource[] {project}, assetFile);
		IResource[] left = contributor.checkinResources(toCheckIn, new NullProgressMonitor());
		example.print(step, "checked in " + Arrays.toString(toCheckIn) + ", left " + Arrays.toString(left)); //$NON-NLS-1$ //$NON-NLS-2$

		// submit packaging: the artifacts get CVS references, the remote folder the asset's label
		RasZipCreationHandler handler = pack(afo, true);
		// readBack returns the manifest read from the zip, whose artifacts carry the references
		// the submit packaging wrote.
		Asset packaged = readBack(example, step, handler);
		Artifact first = (Artifact) packaged.getSolution().getArtifact().get(0);
		// \s+ collapses line breaks and runs of spaces in the reference value, so it prints on one
		// line.
		example.print(step, "reference " + first.getName() + " " + first.getReference().getReferenceKind().getName() + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ first.getReference().getValue().replaceAll("\\s+", " ")); //$NON-NLS-1$ //$NON-NLS-2$

		// import as projects: the checked-out project and the CVS location go (as on another machine), the asset's
		// references bring both back
		project.delete(true, true, new NullProgressMonitor());
		KnownRepositories.getInstance().disposeRepository(location);
		example.print(step, "known locations " + knownLocations()); //$NON-NLS-1$
		TeamContributor importer = TeamContributorManager.getInstance().getTeamContributor(first.getReference().getReferenceKind());
		// The importer is chosen by the first artifact's reference kind; this import passes
		// current true and no branch.
		for (IProject p : importCopy(importer, packaged, true, false, false, null)) {
			example.print(step, "imported " + p.getName() + " " + Arrays.toString(p.members()) + ", known locations " + knownLocations()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

		// branching: a new branch from the asset's label, then an existing branch that is not there
		String branch = "RAM_" + packaged.getName() + "_branch"; //$NON-NLS-1$ //$NON-NLS-2$
		// The branch name is RAM_<asset name>_branch, which is RAM_Versioned_branch for this
		// asset.
		importCopy(importer, packaged, false, false, true, branch);
		example.print(step, "branched " + branch); //$NON-NLS-1$
		try {
			// missing_branch does not exist, so an SCMException is expected; it is printed, not
			// treated as a failure, while any other exception ends the step as failed.
			importCopy(importer, packaged, false, true, false, "missing_branch"); //$NON-NLS-1$
		} catch (SCMException e) {
			example.print(step, "refused: " + e.getMessage()); //$NON-NLS-1$
		}
	}

	/**
	 * Lists the known CVS locations as strings, to show the location's disposal and its
	 * re-creation by the import.
	 */
	private static List<String> knownLocations() {
		List<String> known = new ArrayList<>();
		for (ICVSRepositoryLocation l : KnownRepositories.getInstance().getRepositories()) {
			known.add(l.getLocation(false));
		}
		return known;
	}

	/** Imports the artifacts of a copy of the asset: an import turns their references into workspace references. */
	private static IProject[] importCopy(TeamContributor importer, Asset asset, boolean current, boolean existing, boolean create, String branch)
			throws SCMException {
		// The import rewrites the artifacts it receives, so it gets a copy, and packaged keeps its
		// CVS references for the next importCopy call.
		Asset copy = EcoreUtil.copy(asset);
		Artifact[] artifacts = (Artifact[]) copy.getSolution().getArtifact().toArray(new Artifact[0]);
		// Only the solution's top-level artifacts are passed to the import.
		return importer.importAsProjects(current, existing, create, branch, artifacts, false, copy, new NullProgressMonitor());
	}

	/** Packages the asset file as the export (submitting false) or the submit with SCM references does. */
	private static RasZipCreationHandler pack(AssetFileObject afo, boolean submit) throws Exception {
		final File target = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(afo.getAssetManifest().getName() + ".ras").toFile(); //$NON-NLS-1$
		// The anonymous subclass overrides getTargetFile, so the zip goes to <workspace
		// location>/<asset name>.ras; submit is passed for both flags.
		RasZipCreationHandler handler = new RasZipCreationHandler(afo, null, submit, submit) {
			protected File getTargetFile() {
				return target;
			}
		};
		IStatus status = handler.createRasZip(new NullProgressMonitor());
		// A status that is not OK is thrown as an exception, which run reports as the step's
		// failure.
		if (!status.isOK()) {
			throw new IllegalStateException(status.toString());
		}
		return handler;
	}

	/** Reads the created zip back: its manifest, then each artifact of the manifest by its path in the solution. */
	private static Asset readBack(Example example, String step, RasZipCreationHandler handler) throws Exception {
		example.print(step, "wrote " + handler.getCreatedZip()); //$NON-NLS-1$
		// The reader is closed in the finally block, whatever the reads throw.
		IZipReader reader = ZipFactory.createZipReader(handler.getCreatedZip());
		try {
			// The URI only names the resource; the content is loaded from the zip's manifest.rmd
			// stream.
			Resource resource = new DefaultprofileResourceFactoryImpl().createResource(URI.createURI("manifest.rmd")); //$NON-NLS-1$
			try (InputStream in = reader.unzipFile("manifest.rmd")) { //$NON-NLS-1$
				resource.load(in, null);
			}
			Asset asset = (Asset) resource.getContents().get(0);
			example.print(step, "manifest " + asset.getId() + " " + asset.getName() + " " + asset.getSolution().getArtifact().size() //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ " artifacts"); //$NON-NLS-1$
			// eAllContents walks the whole tree, so both folder artifacts and the artifacts nested
			// in them are visited.
			for (Iterator it = asset.eAllContents(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof Artifact) {
					String path = ((Artifact) o).computePathInSolution("/").replaceFirst("^/", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					try (InputStream in = reader.unzipFile(path)) {
						// A null stream means the zip has no entry of that name, which is printed
						// as a folder; otherwise the entry's byte count is printed.
						example.print(step, in == null ? "folder " + path : "artifact " + path + " " + in.readAllBytes().length); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
			}
			return asset;
		} finally {
			reader.close();
		}
	}

	/** Makes an .asset file in the project, of the example's repository, whose artifacts are the given workspace files. */
	private static AssetFileObject assetFile(Example example, IProject project, String guid, String name, String[] paths) throws Exception {
		// Reuses a connection with the same URL and login, else creates one named Example, as
		// BuilderSteps.connect does but without the shared state.
		RepositoryConnection connection = RepositoriesManager.getInstance().findRepository(example.option("url"), example.option("login")); //$NON-NLS-1$ //$NON-NLS-2$
		if (connection == null) {
			connection = RepositoriesManager.getInstance().createRepositoryConnection("Example", example.option("url"), //$NON-NLS-1$ //$NON-NLS-2$
					example.option("login"), example.option("pw"), example.option("login"), false, false); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		// A null server path means the connection has not been refreshed yet; after one refresh it
		// must be set, or the step fails with the connection's status message.
		if (connection.getServerPath() == null) {
			Example.settle(); // the plug-in's own refresh of the stored connections first, as in the other steps
			Job refresh = new RefreshRepositoryConnectionJob(connection);
			refresh.schedule();
			refresh.join();
			if (connection.getServerPath() == null) { // an .asset file of a connection never refreshed does not load
				throw new IllegalStateException(connection.getName() + ": " + connection.getCurrentStatusMessage()); //$NON-NLS-1$
			}
		}
		AssetFileObject afo = AssetFileUtilities.createAFO(new AssetIdentification(guid, "1.0"), connection, project, new NullProgressMonitor()); //$NON-NLS-1$
		Asset manifest = afo.getAssetManifest();
		manifest.setName(name);
		manifest.setVersion("1.0"); //$NON-NLS-1$
		// A new solution replaces whatever the created manifest had, so the artifacts are exactly
		// the given paths.
		Solution solution = DefaultprofileFactory.eINSTANCE.createSolution();
		manifest.setSolution(solution);
		for (String path : paths) {
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
			Artifact artifact = DefaultprofileFactory.eINSTANCE.createArtifact();
			artifact.setName(resource.getName());
			// Each artifact's reference is its workspace path.
			ArtifactUtilities.setReference(artifact, path);
			// A file whose parent is a folder gets its own folder artifact named after that
			// folder, so two files in one folder give two folder artifacts; a file at the project
			// root is added directly.
			if (resource.getParent() instanceof IFolder) {
				Artifact folder = DefaultprofileFactory.eINSTANCE.createArtifact();
				folder.setName(resource.getParent().getName());
				folder.setType("folder"); //$NON-NLS-1$
				folder.getArtifact().add(artifact);
				solution.getArtifact().add(folder);
			} else {
				solution.getArtifact().add(artifact);
			}
		}
		afo.eResource().save(null);
		// The refresh makes the workspace see the .asset file just saved.
		project.refreshLocal(IResource.DEPTH_INFINITE, null);
		// The resource's platform URI becomes a workspace path, which finds the IFile.
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new org.eclipse.core.runtime.Path(afo.eResource().getURI().toPlatformString(true)));
		// Printed under cvs only when the cvs step runs and the GUID starts with {CVS; otherwise
		// it is printed under ras.
		example.print(example.wants("cvs") && guid.startsWith("{CVS") ? "cvs" : "ras", "asset file " + file.getFullPath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		// Returns the manager's object for the file, not afo.
		return AssetManager.getInstance().getAsset(file);
	}

	private static IProject project(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists()) {
			project.create(null);
		}
		project.open(null);
		return project;
	}

	private static void write(IFile file, String text) throws Exception {
		// Only the direct parent folder is created; deeper missing folders are not.
		if (file.getParent() instanceof IFolder && !file.getParent().exists()) {
			((IFolder) file.getParent()).create(true, true, null);
		}
		InputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		// Existing content is overwritten, so a rerun replaces it.
		if (file.exists()) {
			file.setContents(in, true, false, null);
		} else {
			file.create(in, true, null);
		}
	}
}
