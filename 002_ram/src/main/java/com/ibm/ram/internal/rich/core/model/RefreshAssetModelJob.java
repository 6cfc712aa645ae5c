package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.AssetResourceChanges;
import com.ibm.ram.internal.rich.core.builder.DownloadURLArtifactsJob;
import com.ibm.ram.internal.rich.core.scm.ClearCaseSCMJob;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.PersistenceHelper;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.validation.AssetValidationJob;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetModel;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

/**
 * The interactive client model refresh job
 * @see RefreshAssetModelJob#run(IProgressMonitor)
 *
 */
public class RefreshAssetModelJob extends Job {

	/**
	 * Job name
	 */
	public static final String JOB_NAME = UIMessages.RefreshAssetModelJob_RefreshAssetsJobName;
	/**
	 * Logger
	 */
	private static final Logger logger = Logger
	.getLogger(RefreshAssetModelJob.class.getName());
	/**
	 * Null means a full workspace scan; non-null means only the listed resource deltas are
	 * applied.
	 */
	private AssetResourceChanges changes = null;

	/**
	 * Constructor
	 * @param changes 
	 * @see Job#Job(String)
	 */
	public RefreshAssetModelJob(AssetResourceChanges changes) {
		super(JOB_NAME);
		this.changes = changes;
	}

	/**
	 * Run job
	 */
	protected IStatus run(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		// With no change set, the model is rebuilt from every asset file in the workspace.
		// Otherwise only the reported deltas are applied incrementally.
		if (changes == null) {
			status = loadAssetsInWorkspace(monitor);
		} else {
			status = processAssetChanges(changes, monitor);
		}

		return status;
	}

	/**
	 * Process asset changes
	 * @param changes
	 * @param monitor
	 * @return status
	 */
	private IStatus processAssetChanges(AssetResourceChanges changes, IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		AssetManager manager = AssetManager.getInstance();
		AssetModel model = manager.getAssetModel();

		List changeList = changes.getResourceChangesList();
		List changedResources = new ArrayList();
		List assetFiles = new ArrayList();
		// One unit of work per change. Delta kinds other than ADDED, REMOVED and CHANGED fall
		// through the switch without reporting work.
		monitor.beginTask(UIMessages.RefreshAssetModelJob_RefreshingAssetModel, changeList.size());
		// Step 1: Sort through the existing asset files and identify the non-asset files
		for (Iterator i = changeList.iterator(); i.hasNext();) {
			AssetResourceChanges.ResourceChange change = (AssetResourceChanges.ResourceChange) i
			.next();
			IResource resource = change.getResource();
			switch (change.getType()) {
			case IResourceDelta.ADDED:
				if (AssetFileUtilities.isAssetFile(resource)) {
					logger.debug("Added asset file: " + resource); //$NON-NLS-1$
					IFile assetFile = (IFile) resource;
					AssetFileObject asset = loadAsset(assetFile);
					WorkspaceAsset workspaceAsset = createWorkspaceAsset(asset, assetFile);
					// The workspace asset is still built, and may create an asset cache, even when
					// the file is already tracked. It is added only if absent, so a repeated ADDED
					// delta does not create a duplicate entry.
					if (workspaceAsset != null && manager.getWorkspaceAsset(assetFile) == null) {
						model.getWorkspaceAssets().add(workspaceAsset);
					}
					// The file is queued for validation even if no workspace asset was built, for
					// example when it holds a partial asset.
					assetFiles.add(assetFile);
				} else {
					changedResources.add(resource); // ie. not an .asset file
				}
				monitor.worked(1);
				break;
			case IResourceDelta.REMOVED:
				if (AssetFileUtilities.isAssetFile(resource)) {
					logger.debug("Removing asset file: " + resource); //$NON-NLS-1$
					// The workspace association of the removed asset is disposed before its model
					// entry and cached data are dropped.
					AssetFileUtilities.disposeAssetWorkspaceAssociation(AssetManager
							.getInstance().getRemovedAsset((IFile) resource));
					WorkspaceAsset workspaceAsset = manager.getWorkspaceAsset((IFile) resource);
					model.getWorkspaceAssets().remove(workspaceAsset); // ie. an .asset file
					manager.clearCache(resource);
				} else {
					logger.debug("Removing resource: " + resource); //$NON-NLS-1$
					changedResources.add(resource); // ie. not an .asset file
					// Removing a whole project is also reported as a changed resource, in addition
					// to scheduling the ClearCase job.
					if (resource instanceof IProject) {
						// a project was removed, schedule a ClearCase SCM job
						new ClearCaseSCMJob().schedule();
					}
				}
				monitor.worked(1);
				break;
			case IResourceDelta.CHANGED:
				if (AssetFileUtilities.isAssetFile(resource)) {
					logger.debug("Changed asset file: " + resource); //$NON-NLS-1$
					IFile assetFile = (IFile) resource;
					// The cache entry is cleared before the file is reloaded, so the load below
					// starts from the changed file.
					manager.clearCache(assetFile);
					AssetFileObject asset = loadAsset(assetFile);
					WorkspaceAsset oldWorkspaceAsset = manager.getWorkspaceAsset(assetFile);
					WorkspaceAsset workspaceAsset = createWorkspaceAsset(asset, assetFile);
					if (workspaceAsset != null) {
						int index = -1;
						if(oldWorkspaceAsset != null){
							index = model.getWorkspaceAssets().indexOf(oldWorkspaceAsset); // ie. an .asset file
						}
						// Replacing at the old index keeps the asset's position in the model list.
						// An asset not found in the list is appended.
						if(index > -1){
							model.getWorkspaceAssets().set(index, workspaceAsset); 
						}else{
							model.getWorkspaceAssets().add(workspaceAsset);
						}
					}
					assetFiles.add(assetFile);
				} else {
					logger.debug("Changed resource: " + resource); //$NON-NLS-1$
					changedResources.add(resource); // ie. not an .asset file
				}
				monitor.worked(1);
				break;
			}
		}

		// Step 2: Validate the asset files
		if (assetFiles.size() > 0 || changedResources.size() > 0) {
			WorkspaceAsset[] assets = null;
			if (assetFiles.size() > 0) {
				assets = new WorkspaceAsset[assetFiles.size()];
				for (int j = 0; j < assetFiles.size(); j++) {
					// The lookup can return null, and such null slots are passed to the validation
					// job as they are.
					assets[j] = AssetManager.getInstance().getWorkspaceAsset((IFile) assetFiles.get(j));
					if(assets[j]!=null){
						manager.clearArtifactionInformationBuilder(assets[j].getAssetFilePath());
					}
				}
				AssetValidationJob job = new AssetValidationJob(assets);
				job.schedule();
			}	

			// The assets argument is null when only non-asset resources changed.
			manager.fireAssetModelChanges(assets, (IResource[])changedResources.toArray(new IResource[changedResources.size()]), changes.getSubmittingOrDownloadingAssets());
		}
		monitor.done();
		return status;
	}

	/**
	 * Create a workspace asset from an assetFileObject
	 * @param assetFileObject
	 * @param assetFile
	 * @return workspace asset
	 */
	private WorkspaceAsset createWorkspaceAsset(AssetFileObject assetFileObject, IFile assetFile) {
		// Returns null for a null file or a partial asset. A file that failed to load still yields
		// an entry, marked corrupt, so it stays visible in the model.
		WorkspaceAsset wsa = null;
		if (assetFile != null) {
			if (assetFileObject == null || !assetFileObject.isPartial()) {
				// We have the main asset file, not a partial
				wsa = WsmodelFactory.eINSTANCE.createWorkspaceAsset();
				wsa.setAssetFilePath(assetFile.getFullPath().toString());
				if (assetFileObject != null) {
					wsa.setCorrupt(false);
					wsa.setId(assetFileObject.getAssetManifest().getId());
					// An asset that is not the main asset is marked pending.
					wsa.setPending(!assetFileObject.isMainAsset()); // If the asset is not the main asset, it is a pending one.
					wsa.setName(assetFileObject.getAssetManifest().getName());
					wsa.setVersion(assetFileObject.getAssetManifest().getVersion());
					wsa.setOriginalVersion(assetFileObject.getLastKnownServerVersion());
					// work with the repository manager to ensure that an asset 
					// cache exists for the newly loaded asset.
					final RepositoriesManager repositoriesManager = RepositoriesManager.getInstance();
					AssetCache assetCache = repositoriesManager
					.findAssetCache(assetFileObject);
					// A cache is created only when none exists, both the repository URI and ID are
					// non-blank, and exactly one connection matches.
					if (assetCache == null) {
						// get the repositoryURI of the asset
						String repoUri = assetFileObject.getRepositoryConnectionURI();
						String repoID = assetFileObject.getRepositoryConnectionID();
						if (!StringUtils.isBlank(repoUri) && !StringUtils.isBlank(repoID)) {
							final RepositoryConnection repositoryConnection = repositoriesManager
							.findRepository(RepositoryUtilities.createRepositoryIdentification(repoID, repoUri, null), 
									new RepositoriesManager.RepositoryConnectionMatcher() {
								public RepositoryConnection matches(
										List<RepositoryConnection> connections) {
									RepositoryConnection repConnection = null;
									// No match, or more than one match, returns null, so no cache
									// is created.
									if (connections != null && connections.size() == 1) {
										repConnection = connections.get(0);
									} 
									return repConnection;
								}
							}, false);
							if (repositoryConnection != null) {
								repositoriesManager.createAssetCache(
										assetFileObject, repositoryConnection);
							}
						}
					}
				} else {
					// Essentially, this asset couldn't be loaded...
					wsa.setCorrupt(true);
				}
			}
		}
		return wsa;
	}

	/**
	 * Load assets in workspace
	 * @param monitor
	 * @return status
	 */
	private IStatus loadAssetsInWorkspace(IProgressMonitor monitor) {
		IStatus status = Status.OK_STATUS;
		// The 100 units are split into 20 for finding the files and 80 for loading them.
		monitor.beginTask(UIMessages.RefreshAssetModelJob_RefreshingAssets, 100);
		/* Step 1: Add all asset files to the model */
		IFile[] files = getAssetFilesInWorkspace(new SubProgressMonitor(
				monitor, 20));
		monitor.worked(20);
		AssetManager assetManager = AssetManager.getInstance();
		AssetModel model = assetManager.getAssetModel();
		// A full load replaces the model contents rather than merging with them.
		model.getWorkspaceAssets().clear();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				monitor
				.subTask(UIMessages.RefreshAssetModelJob_LoadingAssetFile
						+ files[i].getName());
				AssetFileObject assetFileObject = loadAsset(files[i]);
				// create the workspace asset from the asset file object
				WorkspaceAsset wsa = createWorkspaceAsset(assetFileObject, files[i]);
				if (wsa != null) {
					model.getWorkspaceAssets().add(wsa);
				}
				monitor.worked(((i + 1) / files.length) * 80);
			}
			WorkspaceAsset[] workspaceAssets = (WorkspaceAsset[]) model
			.getWorkspaceAssets().toArray(
					new WorkspaceAsset[model
					                   .getWorkspaceAssets().size()]);
			// Validation is scheduled only when at least one asset was added to the model.
			if (workspaceAssets != null && workspaceAssets.length > 0) {
				AssetValidationJob validateAssetsJob = new AssetValidationJob(
						workspaceAssets);
				validateAssetsJob.schedule();
			}
		}
		monitor.done();
		return status;
	}

	/**
	 * Load asset from file
	 * @param assetFile
	 * @return asset file object
	 */
	private AssetFileObject loadAsset(IFile assetFile) {
		AssetFileObject assetFileObject = null;
		try {
			// Any exception is logged and turned into a null result, which createWorkspaceAsset
			// records as a corrupt entry.
			assetFileObject = AssetManager.getInstance().getAsset(assetFile);
			if (assetFileObject != null) { // schedule a job to update the URL artifacts
				// The URL artifact update starts after a 5000 ms delay.
				new DownloadURLArtifactsJob(assetFileObject).schedule(5000);
			}
		} catch (Exception e) {
			logger.warn("Unable to load asset from file: " + assetFile, e);//$NON-NLS-1$
		}
		return assetFileObject;
	}

	/**
	 * Finds the <tt>.asset</tt> files in all accessible workspace projects
	 * 
	 * @param monitor
	 *            the progress monitor to use for reporting progress to the user.
	 * 
	 * @return an array of the files found.
	 */
	private IFile[] getAssetFilesInWorkspace(SubProgressMonitor monitor) {
		ArrayList assets = new ArrayList();
		monitor.beginTask(UIMessages.RefreshAssetModelJob_FindingAllAssets, 100);
		IProject[] projects = ResourcesPlugin.getWorkspace().getRoot().getProjects();
		for (int i = 0; i < projects.length; i++) {
			IProject project = projects[i];
			// Grab the project to make sure it is accessible to the user in the workspace
			if (project.isAccessible()) {
				// A failure in one project is logged, and the scan continues with the remaining
				// projects.
				try {
					// fetch and add all the asset files that were found in this project 
					List assetResources = PersistenceHelper.findAssetsIFiles(project);
					if (assetResources != null && assetResources.size() > 0) {
						assets.addAll(assetResources);
					}
				} catch (CoreException e) {
					//Continue after logging a warning on the fact that we could not read the project
					logger.warn("Unable to determine asset files in project", e);//$NON-NLS-1$
				}
			}
		}
		monitor.worked(100);
		return (IFile[]) assets.toArray(new IFile[assets.size()]);
	}
}
