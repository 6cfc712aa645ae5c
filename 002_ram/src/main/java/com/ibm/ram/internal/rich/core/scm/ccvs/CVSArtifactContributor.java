package com.ibm.ram.internal.rich.core.scm.ccvs;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.internal.rich.core.scm.AbstractSCMArtifactContributor;
import com.ibm.ram.internal.rich.core.scm.TeamContributorManager;
import com.ibm.ram.internal.rich.core.scm.ccvs.commands.HeadlessCVSCommands;
import com.ibm.ram.internal.rich.core.util.Messages;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.scm.SCMReference;
import com.ibm.ram.internal.scm.Utilities;
import com.ibm.ram.internal.scm.ccvs.CVSReference;
import com.ibm.ram.internal.scm.ccvs.CVSRepositoryLocation;
import com.ibm.ram.rich.core.scm.TeamContributor;
import com.ibm.ram.scm.SCMException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.core.TeamException;
import org.eclipse.team.internal.ccvs.core.CVSException;
import org.eclipse.team.internal.ccvs.core.CVSProjectSetCapability;
import org.eclipse.team.internal.ccvs.core.CVSProviderPlugin;
import org.eclipse.team.internal.ccvs.core.CVSStatus;
import org.eclipse.team.internal.ccvs.core.CVSTag;
import org.eclipse.team.internal.ccvs.core.CVSTeamProvider;
import org.eclipse.team.internal.ccvs.core.ICVSFile;
import org.eclipse.team.internal.ccvs.core.ICVSFolder;
import org.eclipse.team.internal.ccvs.core.ICVSRemoteFile;
import org.eclipse.team.internal.ccvs.core.ICVSRemoteFolder;
import org.eclipse.team.internal.ccvs.core.ICVSRemoteResource;
import org.eclipse.team.internal.ccvs.core.ICVSRepositoryLocation;
import org.eclipse.team.internal.ccvs.core.ICVSResource;
import org.eclipse.team.internal.ccvs.core.ICVSResourceVisitor;
import org.eclipse.team.internal.ccvs.core.ICVSRunnable;
import org.eclipse.team.internal.ccvs.core.ILogEntry;
import org.eclipse.team.internal.ccvs.core.client.Command;
import org.eclipse.team.internal.ccvs.core.client.RLog;
import org.eclipse.team.internal.ccvs.core.client.RTag;
import org.eclipse.team.internal.ccvs.core.client.Session;
import org.eclipse.team.internal.ccvs.core.client.listeners.ILogEntryListener;
import org.eclipse.team.internal.ccvs.core.client.listeners.LogListener;
import org.eclipse.team.internal.ccvs.core.connection.CVSServerException;
import org.eclipse.team.internal.ccvs.core.resources.CVSWorkspaceRoot;
import org.eclipse.team.internal.ccvs.core.syncinfo.FolderSyncInfo;
import org.eclipse.team.internal.ccvs.core.syncinfo.MutableFolderSyncInfo;
import org.eclipse.team.internal.ccvs.core.syncinfo.ResourceSyncInfo;
import org.eclipse.team.internal.ccvs.core.util.KnownRepositories;
import org.eclipse.team.internal.ccvs.core.util.Util;

/**
 * A single implementation of the CVS artifact contributor.
 * 
 */
public class CVSArtifactContributor extends AbstractSCMArtifactContributor {

	/**
	 * Caches log entries keyed first by full remote path, then by revision, as they arrive from a
	 * log command.
	 */
	public static class LogEntryCache implements ILogEntryListener {

		private Map entries = new HashMap();

		private Map internalGetLogEntries(String path) {
			return (Map) entries.get(path);
		}

		public ILogEntry[] getLogEntries(String path) {
			Map map = internalGetLogEntries(path);
			return (ILogEntry[]) map.values().toArray(
					new ILogEntry[map.values().size()]);
		}

		private ILogEntry internalGetLogEntry(String path, String revision) {
			Map fileEntries = internalGetLogEntries(path);
			if (fileEntries != null) {
				return (ILogEntry) fileEntries.get(revision);
			}
			return null;
		}

		public String[] getCachedFilePaths() {
			return (String[]) entries.keySet().toArray(
					new String[entries.size()]);
		}

		/**
		 * Folders have no revision, so they always give null. A failure reading the revision also
		 * gives null.
		 */
		public synchronized ILogEntry getLogEntry(ICVSRemoteResource resource) {
			if (resource instanceof ICVSRemoteFile) {
				try {
					String path = getFullPath(resource);
					String revision = ((ICVSRemoteFile) resource).getRevision();
					return internalGetLogEntry(path, revision);
				} catch (TeamException e) {
				}
			}
			return null;
		}

		public synchronized ILogEntry[] getLogEntries(
				ICVSRemoteResource resource) {
			Map fileEntries = internalGetLogEntries(getFullPath(resource));
			if (fileEntries != null) {
				return (ILogEntry[]) fileEntries.values().toArray(
						new ILogEntry[fileEntries.size()]);
			}
			return new ILogEntry[] {};
		}

		/**
		 * The key is the repository location followed by the repository relative path, so the same
		 * path in two repositories is kept apart.
		 */
		private String getFullPath(ICVSRemoteResource resource) {
			return Util.appendPath(resource.getRepository().getLocation(false),
					resource.getRepositoryRelativePath());
		}

		public synchronized void clearEntries() {
			entries.clear();
		}

		public synchronized ICVSRemoteFile getImmediatePredecessor(
				ICVSRemoteFile file) throws TeamException {
			ILogEntry[] allLogs = getLogEntries(file);
			String revision = file.getRevision();
			String predecessorRevision = getPredecessorRevision(revision);
			ICVSRemoteFile predecessor = findRevison(allLogs,
					predecessorRevision);
			// If the revision is of the form n.n.n.n.n+ then we may need to
			// find the children of a branch and may need to backup more than
			// one revision
			if (predecessor == null) {
				if (isBrancheRevision(revision)) {
					predecessorRevision = getBaseRevision(revision);
					predecessor = findRevison(allLogs, predecessorRevision);
				}
			}
			return predecessor;
		}

		private ICVSRemoteFile findRevison(ILogEntry[] allLogs,
				String predecessorRevision) throws TeamException {
			for (int i = 0; i < allLogs.length; i++) {
				ILogEntry entry = allLogs[i];
				ICVSRemoteFile file = entry.getRemoteFile();
				if (file.getRevision().equals(predecessorRevision)) {
					return file;
				}
			}
			return null;
		}

		private String getPredecessorRevision(String revision) {
			int[] digits = Util.convertToDigits(revision);
			digits[digits.length - 1]--;
			StringBuffer buffer = new StringBuffer(revision.length());
			for (int i = 0; i < digits.length; i++) {
				buffer.append(Integer.toString(digits[i]));
				if (i < digits.length - 1)
					buffer.append('.');
			}
			return buffer.toString();
		}

		private boolean isBrancheRevision(String revision) {
			if (Util.convertToDigits(revision).length > 2)
				return true;
			return false;
		}

		private String getBaseRevision(String revision) {
			int[] digits = Util.convertToDigits(revision);
			int length = digits.length - 1;
			if (length % 2 == 1)
				length--;
			StringBuffer buffer = new StringBuffer(revision.length());
			for (int i = 0; i < length; i++) {
				buffer.append(Integer.toString(digits[i]));
				if (i < length - 1)
					buffer.append('.');
			}
			return buffer.toString();
		}

		public synchronized void clearEntries(
				org.eclipse.team.internal.ccvs.core.ICVSRemoteResource resource) {
			String remotePath = getFullPath(resource);
			entries.remove(remotePath);
		}

		/**
		 * Revisions are stored per file, so a repeated revision replaces the earlier entry.
		 */
		public void handleLogEntryReceived(ILogEntry entry) {
			ICVSRemoteFile file = entry.getRemoteFile();
			String fullPath = getFullPath(file);
			String revision = entry.getRevision();
			Map fileEntries = internalGetLogEntries(fullPath);
			if (fileEntries == null) {
				fileEntries = new HashMap();
				entries.put(fullPath, fileEntries);
			}
			fileEntries.put(revision, entry);
		}
	}

	private static Logger logger = Logger.getLogger(CVSArtifactContributor.class.getName());

	/**
	 * Return whether or not this resource is under CVS control.
	 * 
	 * TODO - is there a better way of doing this?
	 */
	public boolean isSharedWithCVS(IResource resource) {
		// A resource counts as shared only when its project is under SCM control and CVS reports a
		// remote for it. Null or a failing check gives false.
		boolean shared = false;
		try {
			if (resource != null) {

				if (isProjectUnderSCMControl(resource)) {
					if (CVSWorkspaceRoot.hasRemote(resource))
						shared = true;
				}
			}
		} catch (SCMException e) {
			shared = false;
			logger.warn("Unable to determine whether resource is shared with CVS", e);
		}

		return shared;
	}

	/**
	 * Parses the CVS reference of the given <code>Artifact</code> into a
	 * <code>SCMReference</code>.
	 * 
	 * @param scmArtifact
	 * @return
	 * @throws SCMException
	 */
	@Override
	protected SCMReference getSCMReference(Artifact scmArtifact) throws SCMException {
		Reference ref = scmArtifact.getReference();
		CVSReference cvsRef = CVSReference.parseReferenceValue(ref);
		return cvsRef;
	}

	/**
	 * Gets the name for the SCM reference kind specific to this SCM Provider.
	 * 
	 * @return
	 */
	@Override
	public String getReferenceKindName() {
		return CVSReference.getReferenceKindName();
	}

	@Override
	protected boolean areSCMLocationsEqual(SCMReference ref1,
			SCMReference ref2) {
		boolean equal = false;
		if (ref1 != null && ref2 != null && ref1 instanceof CVSReference &&
				ref2 instanceof CVSReference) {
			CVSReference cvs1 = (CVSReference) ref1;
			CVSReference cvs2 = (CVSReference) ref2;

			String serverHost1 = cvs1.getRepositoryLocation().getHost();
			String serverPort1 = cvs1.getRepositoryLocation().getPort();
			String connectionMethod1 = cvs1.getRepositoryLocation()
					.getConnectionMethod();
			String repositoryLocation1 = cvs1.getRepositoryLocation()
					.getRepositoryDirectory();
			String repositoryRelativePath1 = cvs1.getRepositoryRelativePath();
			String label1 = cvs1.getLabel();
			int referenceTagType1 = cvs1.getTag().getType();
			String referenceTag1 = cvs1.getTag().getName();
			String revision1 = cvs1.getRevision();

			String serverHost2 = cvs2.getRepositoryLocation().getHost();
			String serverPort2 = cvs2.getRepositoryLocation().getPort();
			String connectionMethod2 = cvs2.getRepositoryLocation()
					.getConnectionMethod();
			String repositoryLocation2 = cvs2.getRepositoryLocation()
					.getRepositoryDirectory();
			String repositoryRelativePath2 = cvs2.getRepositoryRelativePath();
			String label2 = cvs2.getLabel();
			int referenceTagType2 = cvs2.getTag().getType();
			String referenceTag2 = cvs2.getTag().getName();
			String revision2 = cvs2.getRevision();

			// All nine fields must be equal, including label, tag type and revision, so the same
			// location at a different tag or revision counts as different. Null or non-CVS
			// references are never equal.
			if (serverHost1.equals(serverHost2)
					&& serverPort1.equals(serverPort2)
					&& connectionMethod1.equals(connectionMethod2)
					&& repositoryLocation1.equals(repositoryLocation2)
					&& repositoryRelativePath1.equals(repositoryRelativePath2)
					&& label1.equals(label2)
					&& referenceTagType1 == referenceTagType2
					&& referenceTag1.equals(referenceTag2)
					&& revision1.equals(revision2)) {
				equal = true;
			}
		}

		return equal;
	}

	/**
	 * Returns whether or not this resource is a modifies local resource
	 * compared to the version under CVS control
	 * 
	 * TODO - is there a better way of doing this?
	 */
	public boolean isResourceModified(IResource resource) {
		// Unshared resources and failures both report unmodified.
		boolean modified = false;
		try {
			if (isSharedWithCVS(resource)) {
				ICVSResource cvsResource = CVSWorkspaceRoot
						.getCVSResourceFor(resource);
				modified = cvsResource.isModified(new NullProgressMonitor());
			}
		} catch (CVSException e) {
			modified = false;
			logger.warn("Unable to determine if file is modified under CVS", e);
		}

		return modified;
	}

	/**
	 * Gets the CVS parameters for this project as it exists in the local
	 * workspace.
	 * 
	 * @return
	 */
	public static CVSReference getReference(IResource resource,
			CVSTeamProvider cvsProvider, String label) throws SCMException {
		CVSReference reference = null;
		if (resource != null) {
			// Tag and revision are read from the project's sync info, but the full path stored in
			// the reference is that of the given resource.
			IProject resourceProject = resource.getProject();
			try {
				CVSWorkspaceRoot cvsWorkspaceRoot = cvsProvider
						.getCVSWorkspaceRoot();
				ICVSResource cvsResource = CVSWorkspaceRoot
						.getCVSResourceFor(resourceProject);
				if (cvsResource != null && !cvsResource.isIgnored()) {

					String tagName = CVSTag.DEFAULT.getName();
					int tagType = CVSTag.DEFAULT.getType();
					// Stays empty for folders, because only file sync info carries a revision.
					String revision = ""; //$NON-NLS-1$
					if (cvsResource.isFolder()) {
						ICVSFolder cvsFolder = (ICVSFolder) cvsResource;
						FolderSyncInfo fsi = cvsFolder.getFolderSyncInfo();
						if (fsi != null && fsi.getTag() != null) {
							tagName = fsi.getTag().getName();
							tagType = fsi.getTag().getType();
						}
					} else {
						ICVSFile cvsFile = (ICVSFile) cvsResource;
						ResourceSyncInfo fsi = cvsFile.getSyncInfo();
						if (fsi != null) {
							revision = fsi.getRevision();
							if (fsi.getTag() != null) {
								tagName = fsi.getTag().getName();
								tagType = fsi.getTag().getType();
							}
						}
					}

					String name = cvsResource.getName();
					String repRelativePath = cvsResource
							.getRepositoryRelativePath();

					com.ibm.ram.internal.scm.ccvs.CVSTag tag = null;
					if (tagName != null) {
						tag = new com.ibm.ram.internal.scm.ccvs.CVSTag(tagName,
								tagType);
					}

					ICVSRepositoryLocation repositoryLocation = cvsWorkspaceRoot
							.getRemoteLocation();
					CVSRepositoryLocation cvsRepLocation = new CVSRepositoryLocation(
							repositoryLocation.getHost(),
							Integer.toString(repositoryLocation.getPort()),
							repositoryLocation.getMethod().getName(),
							repositoryLocation.getRootDirectory());
					// The type is taken from the project, and a project's type is never FILE, so
					// this is always true.
					boolean isDirectory = resourceProject.getType() != IResource.FILE;

					// if a label is given, we should first label the
					// corresponding remote location in order for it to be the
					// same as the local location when publish is done
					if (label != null) {

						// get the remote resource according to the tag name
						ICVSRemoteResource remoteResource = null;
						if (isDirectory)
							remoteResource = repositoryLocation
									.getRemoteFolder(repRelativePath,
											new CVSTag(tagName, tagType));
						else
							remoteResource = repositoryLocation
									.getRemoteFile(repRelativePath,
											new CVSTag(tagName, tagType));

						// tag it with the label using the equivalent options as
						// a normal CVS tag operation
						CVSTag labelTag = new CVSTag(label, CVSTag.VERSION);
						// FORCE_REASSIGNMENT moves the label if it already exists on another
						// revision, so republishing with the same label points it at the current
						// state.
						Command.LocalOption[] labelOptions = new Command.LocalOption[] {
								RTag.FORCE_REASSIGNMENT,
								RTag.CLEAR_FROM_REMOVED, RTag.RECURSE };
						IStatus labelTagStatus = remoteResource.tag(labelTag,
								labelOptions, new NullProgressMonitor());
						if (!labelTagStatus.isOK()) {
							throw new SCMException(
									MessageFormat
											.format(
													Messages.CVSArtifactContributor_UnableToTagRemoteResource,
													new Object[] {
															label,
															labelTagStatus
																	.getMessage() }));
						}
					} else {
						// A missing label is stored as an empty string, so the reference never
						// holds a null label.
						label = ""; //$NON-NLS-1$
					}

					reference = new CVSReference(name, revision,
							repRelativePath, tag, cvsRepLocation,
							isDirectory, label, resource.getFullPath()
									.toString());
				}
			} catch (CVSException e) {
				logger.error(e.getLocalizedMessage(), e);
				throw new SCMException(
						MessageFormat
								.format(
										Messages.CVSArtifactContributor_UnableToCreateReferenceForResource,
										new Object[] { resource.getName() }));
			}
		}
		return reference;
	}

	/**
	 * Gets the CVS repository provider ID
	 * 
	 */
	@Override
	protected String getRepositoryProviderID() {
		return "org.eclipse.team.cvs.core.cvsnature"; //$NON-NLS-1$
	}

	/**
	 * Returns whether or not this resource is managed by the SCM provider
	 * 
	 */
	@Override
	public boolean isResourceSCMManaged(IResource resource) {
		return isSharedWithCVS(resource);
	}

	/**
	 * Returns whether or not this resource is a modifies local resource
	 * compared to the version under SCM control. This is used to silently
	 * commit resources in the Save dialogs when an attachment is an SCM
	 * location
	 */
	@Override
	public boolean isSCMResourceModified(IResource resource) {
		return isResourceModified(resource);
	}

	/**
	 * Returns whether or not this <code>TeamContributor</code> can handle
	 * this <code>ReferenceKind</code>.
	 * 
	 */
	public boolean canHandleReferenceKind(ReferenceKind referenceKind) {
		boolean canHandle = false;
		if (referenceKind != null) {
			// The kind name must be exactly "cvs", and the match is case sensitive.
			canHandle = "cvs".equals(referenceKind.getName());
		}
		return canHandle;
	}

	/**
	 * Returns whether or not this resource should be ignored by this SCM
	 * provider
	 * 
	 */
	@Override
	public boolean isResourceSCMIgnored(IResource resource) {
		// When a CVS resource exists, its ignore state replaces the superclass result. If reading
		// it fails, the superclass result is kept.
		boolean ignored = super.isResourceSCMIgnored(resource);
		ICVSResource cvsResource = CVSWorkspaceRoot
				.getCVSResourceFor(resource);
		if (cvsResource != null) {
			try {
				ignored = cvsResource.isIgnored();
			} catch (CVSException e) {
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		return ignored;
	}
	
	protected List primGetUnPublishableArtifacts (HashMap projectSCMResourceToArtifactMap, IResource assetResource)
	{
		List unpublished = new ArrayList();
		// An artifact is unpublishable when its resource is not under CVS or has local changes. A
		// null or empty map gives an empty list.
		if (projectSCMResourceToArtifactMap != null && projectSCMResourceToArtifactMap.size() > 0)
		{
			Iterator resourceItr = projectSCMResourceToArtifactMap.keySet().iterator();
			while (resourceItr.hasNext())
			{
				IResource resource = (IResource) resourceItr.next();
				Artifact artifact = (Artifact) projectSCMResourceToArtifactMap.get(resource);
				boolean publish = true;
				if (isResourceSCMManaged(resource))
				{
					publish = !isSCMResourceModified(resource);	
				}
				else
				{
					publish = false;
				}
					
				if (!publish)
				{
					unpublished.add(artifact);
				}
			}
			return unpublished;
		}
		return unpublished;
	}

	/**
	 * Deletes the existing project if it exists and is under SCM control.
	 */
	@Override
	public void removeExistingProject(IProject project,
			IProgressMonitor monitor) throws SCMException {
		// Check if the project is shared with CVS AND the project exists. If
		// the project is not shared with CVS, the existing project must have
		// been an invalid SCM mapping. If the folder is empty, team contributor
		// can't see it and one of the two if conditions below fail.
		if (isProjectUnderSCMControl(project) && project.exists()) {
			try {
				// A forced delete also removes files that are out of sync with the workspace.
				project.delete(true, monitor);
				// Force a checkpoint so the underlying CVS client gets a chance
				// to act.
				ResourcesPlugin.getWorkspace().checkpoint(true);

			} catch (CoreException e) {
				throw new SCMException(
						MessageFormat
								.format(
										Messages.AbstractSCMArtifactContributor_SCM_UnableToRemoveExistingProject,
										new Object[] { project.getName() }));
			}
		}
	}

	/**
	 * Validate the branch name for CVS.
	 * 
	 */
	@Override
	public IStatus validateBranchName(String branchName) {
		IStatus status = null;

		// Returns null, not an OK status, when the name is valid.
		IStatus tagStat = CVSTag.validateTagName(branchName);
		if (tagStat != null && !tagStat.isOK()) {
			status = tagStat;
		}
		return status;
	}

	/**
	 * Logout or release any resources allocated during the checking of a
	 * resource
	 * 
	 * @param monitor
	 */
	public void cleanup(IProgressMonitor monitor) {
		// No resources
	}

	/**
	 * Check the resources into CVS
	 * 
	 */
	@Override
	public IResource[] checkinResources(IResource[] resourcesToCheckin,
			IProgressMonitor monitor) throws SCMException {
		List addCVSResources = new ArrayList();
		List allCVSResources = new ArrayList();
		monitor
				.subTask(Messages.CVSArtifactContributor_Monitor_DeterminingNewCVSResources);

		//First determine which resources should be added to CVS and which need
		// to be checked in
		for (int rc = 0; rc < resourcesToCheckin.length; rc++) {

			// if not under CVS control, skip because user is not trying to
			// check rtc files back into CVS
			if (isProjectUnderSCMControl(resourcesToCheckin[rc])) {
				if (isSCMResourceModified(resourcesToCheckin[rc])) {
					allCVSResources.add(resourcesToCheckin[rc]);
				}

				if (!isResourceSCMManaged(resourcesToCheckin[rc])) {
					addCVSResources.add(resourcesToCheckin[rc]);
					allCVSResources.add(resourcesToCheckin[rc]);
				}
			}
		}

		// Add any files and folders in the array list before attempting to call
		// third party APIs
		monitor
				.subTask(Messages.CVSArtifactContributor_Monitor_AddingResourcesToCVS);
		IResource[] newResources = (IResource[]) addCVSResources
				.toArray(new IResource[addCVSResources.size()]);
		IResource[] allResources = (IResource[]) allCVSResources
				.toArray(new IResource[allCVSResources.size()]);

		// New resources must be added to CVS before the commit, or the commit would not include
		// them.
		if (newResources.length > 0) {
			try {
				HeadlessCVSCommands
						.add(newResources,
								monitor,
								Messages.CVSArtifactContributor_CheckedInWhenUploadedToRAM);
			} catch (CVSException e) {
				throw new SCMException(
						Messages.CVSArtifactContributor_UnableToCheckin, e);
			}
		}

		// Now attempt to check CVS resources in
		if (allResources.length > 0) {
			try {
				primCheckinCVSResources(allResources);
			} catch (CVSException e) {
				throw new SCMException(
						Messages.CVSArtifactContributor_UnableToCheckin, e);
			}
		}
		// Get an array of resources that exist on disk in case anything has
		// changed since the class was instantiated
		return getResourcesToCheckIn(resourcesToCheckin, null);
	}
	
	private void primCheckinCVSResources (IResource [] resources) throws CVSException
	{
		IStatus status = HeadlessCVSCommands.commit(resources, true,
				Messages.CVSArtifactContributor_AutoCheckinComment);	
		if (status != null && status.getCode() == CVSStatus.SERVER_ERROR) {
			throw new CVSServerException(status);
		}
	}
	
	@Override
	protected void primCheckinSCMManagedResource (IResource resource) throws SCMException
	{
		// Only check in if the resource is SCM managed.
		if (isResourceSCMManaged(resource)) {		
			// Commits just this resource. Resources that are not under CVS are left alone without
			// error.
			IResource [] resources = new IResource [1];
			resources[0] = resource;
			try {
				primCheckinCVSResources(resources);	
			} catch (CVSException e)
			{
				throw new SCMException (MessageFormat.format(Messages.CVSArtifactContributor_UnableToCheckinResource,
						new Object [] {resource.getLocation().toString()}), e);
			}
		}
	}
	
	@Override
	protected HashMap createResourceToReferenceMap (IResource [] rootSCMResources, IResource assetResource, AssetInformation asset) throws SCMException 
	{
		HashMap map = new HashMap();
		String label;
		// References are built only when the asset resource is a file. Otherwise the map is empty.
		// Each value holds the core properties first, then the descriptive properties.
		if (assetResource != null && assetResource instanceof IFile) {
			label = Utilities
					.getAssetLabel(asset);
			for (int rc = 0; rc < rootSCMResources.length; rc++) {

				CVSTeamProvider repositoryProvider = (CVSTeamProvider) com.ibm.ram.internal.rich.core.scm.Utilities
						.getRepositoryProvider(rootSCMResources[rc]);
				SCMReference scmReference = getReference(
						rootSCMResources[rc], repositoryProvider, label);

				if (scmReference != null) {
					Properties coreProps = scmReference.getCoreProperties();
					Properties descriptiveProps = scmReference
							.getDescriptiveProperties();
					map.put(rootSCMResources[rc], new Properties[] {coreProps, descriptiveProps });
				}
			}
			return map;
		}	
		return map;
	}
	
	/**
	 * Returns an array with the same dimension as the number of resources
	 * passed as a parameter, where each element in the array contains the
	 * properties for the given resource
	 * 
	 * 
	 */
	@Override
	public TeamContributor.ReferenceProperties[] getSCMInfo(IResource[] resources,
			IProgressMonitor monitor) throws SCMException {

		TeamContributor.ReferenceProperties[] scmReferences = null;

		// Returns null, not an empty array, when no resources are given. An element stays null
		// when no reference could be built for its resource.
		if (resources != null && resources.length > 0) {
			scmReferences = new TeamContributor.ReferenceProperties[resources.length];
			HashMap map = new HashMap();

			for (int rc = 0; rc < resources.length; rc++) {

				CVSTeamProvider repositoryProvider = (CVSTeamProvider) com.ibm.ram.internal.rich.core.scm.Utilities
						.getRepositoryProvider(resources[rc]);
				CVSReference reference = getReference(resources[rc],
						repositoryProvider, null);
	
				if (reference != null) {

					Properties coreProps = reference.getCoreProperties();
					// The team keys are written into the core properties returned by the
					// reference, next to its own entries.
					coreProps
							.put(
									"TEAM_SERVER",
									reference
											.getRepositoryLocation()
											.getHost());
					coreProps
							.put("TEAM_TYPE",
									getReferenceKindName());
					coreProps
							.put(
									"TEAM_AREA",
									reference
											.getRepositoryLocation()
											.getRepositoryDirectory());
					final Properties descriptiveProps = reference
							.getDescriptiveProperties();
					final Properties teamProps = coreProps;
					// Reassign to final
					scmReferences[rc] = new TeamContributor.ReferenceProperties() {

						@Override
						public Properties getCoreProperties() {
							return teamProps;
						};

						@Override
						public Properties getDescriptiveProperties() {
							return descriptiveProps;
						};

					};

				}

				else {
					scmReferences[rc] = null;
				}

			}
		}

		return scmReferences;
	}
	
	/**
	 * Gets the actual resources that should be checked in beneath the given
	 * resource.
	 * 
	 * @param resource
	 * @param resources
	 * @param cvsContributor
	 */
	@Override
	protected void determineChildrenToCheckin(IResource resource,
			List resources, AbstractSCMArtifactContributor cvsContributor) {
		// An ignored resource prunes its whole subtree. Unmanaged resources are always collected,
		// and managed ones only when modified. Children are still visited if the check throws.
		if (!cvsContributor.isResourceSCMIgnored(resource)) {
			try {
				if (cvsContributor.isResourceSCMManaged(resource)) {
					if (cvsContributor.isSCMResourceModified(resource)) {
						addUnique(resources, resource);
					}
				} else {
					addUnique(resources, resource);
				}
			} catch (SCMException e) {
				logger.warn(
								"Unable to determine children resources to checkin",
								e);
			}
			if (resource instanceof IContainer) {
				IContainer container = (IContainer) resource;
				try {
					IResource[] children = container.members();
					if (children != null) {
						for (int cc = 0; cc < children.length; cc++) {
							determineChildrenToCheckin(children[cc], resources,
									cvsContributor);
						}
					}
				} catch (CoreException e) {
					logger
							.warn(
									"Unable to determine children resources to checkin",
									e);
				}
			}
		}
	}

	/**
	 * Perform the actual import of the project from CVS to the local system
	 * 
	 * @param useCurrentLatestBranch
	 * @param useOtherExistingBranch
	 * @param createNewBranch
	 * @param branchName
	 * @param artifact
	 * @param asset
	 * @param projectsImportedThroughSCM
	 * @param overwrite
	 * @param monitor
	 * @return
	 * @throws SCMException
	 */
	@Override
	protected IProject performImport(boolean useCurrentLatestBranch, boolean useOtherExistingBranch,
			boolean createNewBranch, String branchName, Artifact artifact,
			Asset asset, List projectsImportedThroughSCM, boolean overwrite,
			IProgressMonitor monitor) throws SCMException {
		IProject project = null;

		// check for cancelation
		if (monitor.isCanceled()) {
			return project;
		}
		monitor
				.setTaskName(UIMessages.CVSArtifactUIContributor_ParsingCVSReferenceTaskName);
		Reference reference = artifact.getReference();
		CVSReference cvsRef = CVSReference.parseReferenceValue(reference);

		// determine if repository is already in CVS list
		String serverHost = cvsRef.getRepositoryLocation().getHost();
		String serverPort = cvsRef.getRepositoryLocation().getPort();
		String connectionMethod = cvsRef.getRepositoryLocation()
				.getConnectionMethod();
		String repositoryLocation = cvsRef.getRepositoryLocation()
				.getRepositoryDirectory();

		// note that the repository relative path is used by the CVS
		// implementation for both checking in and out
		String repositoryRelativePath = cvsRef.getRepositoryRelativePath();
		String label = cvsRef.getLabel();
		int referenceTagType = cvsRef.getTag().getType();
		String referenceTag = cvsRef.getTag().getName();
		String revision = cvsRef.getRevision();

		// use 1st segment of artifact relative path as project to import
		int stopIndex = cvsRef.getArtifactFileRelativePath().length() - 1;
		int secondSlash = cvsRef.getArtifactFileRelativePath().substring(1)
				.indexOf('/');
		if (secondSlash != -1)
			stopIndex = secondSlash;
		String projectName = cvsRef.getArtifactFileRelativePath().substring(1,
				stopIndex + 1);

		// check for cancelation
		if (monitor.isCanceled()) {
			return project;
		}
		ICVSRepositoryLocation repository = getCurrentRepository(serverHost,
				serverPort, connectionMethod, repositoryLocation);

		// check for cancelation
		if (monitor.isCanceled()) {
			return project;
		}
		monitor
				.setTaskName(UIMessages.CVSArtifactUIContributor_DeterminingRemoteCVSFolderTaskName);
		CVSTag referenceCVSTag = new CVSTag(referenceTag, referenceTagType);
		if (useCurrentLatestBranch) {
			// check for cancelation
			if (monitor.isCanceled()) {
				return project;
			}
			ICVSRemoteFolder remoteFolder = repository.getRemoteFolder(
					repositoryRelativePath, referenceCVSTag);

			// now get folder as local project
			project = importCVSFolderAsProject(projectName, monitor,
					remoteFolder, projectsImportedThroughSCM, overwrite);
		} else {
			// new branching choices
			CVSTag newTag = null;
			CVSTag[] currentTags = null;
			
			Set tags = getTags(repository, repositoryRelativePath, referenceCVSTag);
			currentTags = (CVSTag[]) tags.toArray(new CVSTag[tags.size()]);

			// First check to see if the tag exists
			if (currentTags != null) {
				for (int tc = 0; tc < currentTags.length; tc++) {
					// Only tags of type BRANCH count, so a version tag with the same name does not
					// match.
					if (currentTags[tc].getType() == CVSTag.BRANCH
							&& currentTags[tc].getName().equals(branchName)) {
						// there is a match, get the new tag stored in the tags
						// list
						newTag = currentTags[tc];
						break;
					}
				}
			}

			// if the tag doesn't exist, create a tag on CVS
			if (newTag == null) {
				// useOtherExistingBranch requires the branch to exist already, and createNewBranch
				// requires it not to exist. Either mismatch is an error before anything is tagged
				// or checked out.
				if (useOtherExistingBranch)
					throw new SCMException(
							MessageFormat
									.format(
											UIMessages.CVSArtifactUIContributor_CannotFindExistingBranch,
											new Object[] { branchName }));
				// label it first then branch it so that it is the same as
				// when initially tagged.
				CVSTag labelCVSTag = new CVSTag(label, CVSTag.VERSION);
				ICVSRemoteFolder remoteFolder = repository.getRemoteFolder(
						repositoryRelativePath, labelCVSTag);
				newTag = new CVSTag(branchName, CVSTag.BRANCH);
				
				// Since we are labeling and branching a project we keep a local selection of
				// projects.  In order for this to work properly we need to pass in local variables
				// into live classes
				
				final CVSTag branchTag = newTag;
				final CVSTag labelTag = labelCVSTag;
				
				// now get folder as local project
				project = importCVSFolderAsProject(projectName, monitor,
						remoteFolder, projectsImportedThroughSCM, overwrite);
				
				final IProject branchProject = project;

				RepositoryProvider provider = RepositoryProvider
						.getProvider(project, CVSProviderPlugin.getTypeId());
				
				final CVSTeamProvider cvsprovider = (CVSTeamProvider) provider;
				
				try {
					// branch the project
					makeBranch(repository, cvsprovider,
							new IResource[] { branchProject }, labelTag,
							branchTag, true, true,
							new NullProgressMonitor());
				} catch (TeamException e) {
					throw new SCMException(e);
				}
			} else {
				// if the tag exists, check out the existing branch
				if (createNewBranch)
					throw new SCMException(
							MessageFormat
									.format(
											UIMessages.CVSArtifactUIContributor_CannotCreateExistingBranch,
											new Object[] { newTag.getName() }));

				if (monitor.isCanceled()) {
					return project;
				}

				// get the remote folder on the existing branch
				ICVSRemoteFolder newRemoteFolder = repository
						.getRemoteFolder(repositoryRelativePath, newTag);

				// now get folder as local project
				project = importCVSFolderAsProject(projectName, monitor,
						newRemoteFolder, projectsImportedThroughSCM, overwrite);
			}
		}

		return project;
	}

	/**
	 * Get all of the tags found in the remote log of the folder at the
	 * given repository relative path.
	 * 
	 * @param repository
	 * @param repositoryRelativePath
	 * @param referenceCVSTag
	 * @return
	 * @throws SCMException 
	 */
	private Set getTags(ICVSRepositoryLocation repository,
			String repositoryRelativePath, CVSTag referenceCVSTag) throws SCMException {
		
		// Create the CVS command
		RLog rlog = new RLog();
		// Create the CVS session
		Session session = new Session(repository, CVSWorkspaceRoot.getCVSFolderFor(
			ResourcesPlugin.getWorkspace().getRoot()), false);
		// fetch all of the log entries and save in the cache
		LogEntryCache logEntries = new LogEntryCache();
		// rlog on the folder at the reference tag reports every revision of every file beneath it.
		// Each entry is delivered to the cache through the listener.
		try {
			session.open(new NullProgressMonitor());
			ICVSRemoteFolder originalRemoteFolder = repository
					.getRemoteFolder(repositoryRelativePath, referenceCVSTag);
			LogListener listener = new LogListener(logEntries);
			rlog.execute(session, Command.NO_GLOBAL_OPTIONS,
					Command.NO_LOCAL_OPTIONS,
					(ICVSRemoteResource[]) new ICVSRemoteResource[] { originalRemoteFolder },
					listener, new NullProgressMonitor());
		} catch (CVSException e) {
			throw new SCMException(e);
		} finally {
			session.close();
		}

		// compute all tags and save in list
		String[] keys = logEntries.getCachedFilePaths();
		// Tags are gathered from all revisions of all files and merged into one set.
		Set tags = new HashSet();
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			ILogEntry[] entries = logEntries.getLogEntries(key);
			for (int j = 0; j < entries.length; j++) {
				ILogEntry entry = entries[j];
				tags.addAll(Arrays.asList(entry.getTags()));
			}
		}
		return tags;
	}

	/**
	 * Tag the remote file using both the source and destination tags. When
	 * making a branch, the source is the version that is assigned the branch
	 * and the destination is the symbolic branch name. 
	 * 
	 * @throws TeamException
	 */
	private void makeBranch(ICVSRepositoryLocation repository,
			CVSTeamProvider provider, IResource[] resources, CVSTag versionTag,
			final CVSTag branchTag, boolean moveToBranch, boolean recurse,
			IProgressMonitor monitor) throws TeamException {
		try {
			final ICVSResource[] arguments = getCVSArguments(resources);
			final Command.LocalOption[] localOptions = getLocalOptions(recurse);
			IStatus status = null;
			// With a version tag, the version is applied first and the branch tag only if that
			// succeeds. Each tag runs in its own session, closed in finally. The status of
			// whichever command ran last decides the exception below.
			if (versionTag != null) {
				Session session = new Session(repository,
						CVSWorkspaceRoot.getCVSFolderFor(ResourcesPlugin.getWorkspace().getRoot()),
						true);
				session.open(new NullProgressMonitor(), true);
				try {
					status = Command.CUSTOM_TAG.execute(session,
							Command.NO_GLOBAL_OPTIONS, localOptions, versionTag,
							arguments, null, new NullProgressMonitor());
				} finally {
					session.close();
				}
				if (status.isOK()) {
					session = new Session(repository,
							CVSWorkspaceRoot.getCVSFolderFor(ResourcesPlugin.getWorkspace().getRoot()),
							true);
					session.open(new NullProgressMonitor(), true);
					try {
						status = Command.CUSTOM_TAG.execute(session,
								Command.NO_GLOBAL_OPTIONS, localOptions,
								branchTag, arguments, null,
								new NullProgressMonitor());
					} finally {
						session.close();
					}
				}
			} else {
				// When we don't care which version is used to create the
				// branch tag, we only use one tag call.
				Session session = new Session(repository,
						CVSWorkspaceRoot.getCVSFolderFor(ResourcesPlugin.getWorkspace().getRoot()),
						true);
				session.open(new NullProgressMonitor(), true);
				try {
					status = Command.CUSTOM_TAG.execute(session,
							Command.NO_GLOBAL_OPTIONS, localOptions,
							branchTag, arguments, null,
							new NullProgressMonitor());
				} finally {
					session.close();
				}
			}
			if (!status.isOK()) {
				throw new CVSServerException(status);
			}
			// Rewrites only the local sync info so that later commits go to the branch. No server
			// command is run for this.
			if (moveToBranch) {
				// move to the branch we just made
				setTag(provider, resources, branchTag, recurse,
						new NullProgressMonitor());
			}
		} finally {
			monitor.done();
		}
	}

	/**
	 * Method getLocalOptions.
	 * 
	 * @param recurse
	 * @return LocalOption[]
	 */
	protected Command.LocalOption[] getLocalOptions(boolean recurse) {
		// Recursion is the default, and non-recursive tagging is requested by adding
		// DO_NOT_RECURSE.
		if (!recurse) {
			return new Command.LocalOption[] { Command.DO_NOT_RECURSE };
		}
		return Command.NO_LOCAL_OPTIONS;
	}

	/**
	 * Method getCVSArguments.
	 * 
	 * @return ICVSResource[]
	 */
	protected ICVSResource[] getCVSArguments(IResource[] resources) {
		ICVSResource[] cvsResources = new ICVSResource[resources.length];
		for (int i = 0; i < cvsResources.length; i++) {
			cvsResources[i] = CVSWorkspaceRoot.getCVSResourceFor(resources[i]);
		}
		return cvsResources;
	}

	/**
	 * Sets the tag for all given resources to the tag provided
	 * 
	 * @param provider
	 * @param resources
	 * @param tag
	 * @param recurse
	 * @param monitor
	 * @throws TeamException
	 */
	private void setTag(final CVSTeamProvider provider,
			final IResource[] resources, final CVSTag tag,
			final boolean recurse, IProgressMonitor monitor)
			throws TeamException {

		// Tag our local resources and their contents
		ICVSFolder localRoot = CVSWorkspaceRoot.getCVSFolderFor(ResourcesPlugin
				.getWorkspace().getRoot());
		// Runs the whole traversal as one CVS workspace operation, so the sync info changes for
		// all resources are made together.
		localRoot.run(new ICVSRunnable() {
			public void run(IProgressMonitor progress) throws CVSException {
				try {
					progress.beginTask(null, 100);

					// Add the sync traversal visitor
					for (int i = 0; i < resources.length; i++) {
						CVSWorkspaceRoot.getCVSResourceFor(resources[i])
								.accept(new ICVSResourceVisitor() {
									public void visitFile(ICVSFile file)
											throws CVSException {
										// Files without sync bytes are not under CVS and are
										// skipped. Only the tag field of the existing bytes is
										// replaced.
										byte[] syncBytes = file.getSyncBytes();
										if (syncBytes != null) {
											file
													.setSyncBytes(
															ResourceSyncInfo
																	.setTag(
																			syncBytes,
																			tag),
															0);
										}
									};

									public void visitFolder(ICVSFolder folder)
											throws CVSException {
										FolderSyncInfo info = folder
												.getFolderSyncInfo();
										if (info != null) {
											MutableFolderSyncInfo newInfo = info
													.cloneMutable();
											newInfo.setTag(tag);
											folder.setFolderSyncInfo(newInfo);
										}
									}
								}, recurse);
					}

				} finally {
					progress.done();
				}
			}
		}, monitor);
	}

	/**
	 * Get the current CVS repository that matches the host and repository
	 * parameters.
	 * 
	 * @param serverHost
	 * @param repositoryLocation
	 * @return
	 */
	private ICVSRepositoryLocation getCurrentRepository(String serverHost,
			String serverPort, String connectionMethod,
			String repositoryLocation) {
		// if a repository already exists with the exact given host and
		// repository location, then use this one
		ICVSRepositoryLocation addedRepository = null;
		ICVSRepositoryLocation[] currentRepositories = KnownRepositories
				.getInstance().getRepositories();

		// Only a repository already known to the workbench is used, and host, method, port and
		// root must all match. If several match, the last one wins. If none match, the result is
		// null.
		for (int rc = 0; rc < currentRepositories.length; rc++) {
			// check the host, port, repository path, and the connection method
			// to ensure that the location matches exactly
			if (currentRepositories[rc].getHost().equals(serverHost)
					&& currentRepositories[rc].getMethod().getName().equals(
							connectionMethod)
					&& Integer.toString(currentRepositories[rc].getPort())
							.equals(serverPort)
					&& currentRepositories[rc].getRootDirectory().equals(
							repositoryLocation)) {
				addedRepository = currentRepositories[rc];
			}
		}
		// As the comment above says, a location not yet known is created from the reference and added.
		if (addedRepository == null) {
			String location = ":" + connectionMethod + ":" + serverHost + ":" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ ("0".equals(serverPort) ? "" : serverPort) + repositoryLocation; //$NON-NLS-1$ //$NON-NLS-2$
			try {
				addedRepository = KnownRepositories.getInstance().addRepository(
						KnownRepositories.getInstance().getRepository(location), true);
			} catch (CVSException e) {
				logger.error("Unable to add the CVS repository location " + location, e); //$NON-NLS-1$
			}
		}
		return addedRepository;
	}

	/**
	 * Import this CVS folder.
	 * 
	 */
	private IProject importCVSFolderAsProject(String projectName,
			IProgressMonitor monitor, ICVSRemoteFolder remoteFolder,
			List projectsImportedThroughSCM, boolean overwrite)
			throws SCMException {
		IProject project = null;
		// now get folder as local project
		monitor
				.setTaskName(UIMessages.CVSArtifactUIContributor_CheckingOutProjectTaskName
						+ projectName);
		IProject importedProject = ResourcesPlugin.getWorkspace().getRoot()
				.getProject(projectName);
		boolean doImport = true;
		// An existing project that was already checked out earlier in this import is not checked
		// out again, and project stays null for it. An existing project with a team contributor is
		// deleted first when overwrite is set, and reused as it is otherwise. An existing project
		// with no contributor is checked out over.
		if (importedProject.exists()) {
			// project already exists
			if (projectsImportedThroughSCM.contains(importedProject)) {
				doImport = false;
			} else {
				TeamContributor contributor = TeamContributorManager
						.getInstance().getTeamContributor(importedProject);
				if (contributor != null) {
					if (overwrite) {
						contributor.removeExistingProject(importedProject,
								monitor);
					} else {
						doImport = false;
						project = importedProject;
					}
				}
			}
		}

		if (doImport) {
			try {
				CVSProjectSetCapability.checkout(
						new ICVSRemoteFolder[] { remoteFolder },
						new IProject[] { importedProject }, monitor);
				// only add the link after the folder has been checked out

				projectsImportedThroughSCM.add(importedProject);

				project = importedProject;

				// Force a checkpoint so the underlying CVS client gets a chance
				// to act.
				ResourcesPlugin.getWorkspace().checkpoint(true);
			} catch (TeamException e) {
				logger.error(e.getMessage());
				throw new SCMException(e);
			}
		}
		return project;
	}

	/**
	 * Returns the list of tags on the remote file.
	 * 
	 * @param file
	 *            the remote file
	 * @param monitor
	 *            a progress monitor
	 * @return list of tags
	 */
	private CVSTag[] fetchTags(ICVSRemoteFile file, IProgressMonitor monitor)
			throws TeamException {
		// Collects the tags of every revision of the file in a set, so each tag is listed once. No
		// log entries give an empty array.
		Set tagSet = new HashSet();
		ILogEntry[] entries = file.getLogEntries(monitor);
		for (int j = 0; j < entries.length; j++) {
			CVSTag[] tags = entries[j].getTags();
			for (int k = 0; k < tags.length; k++) {
				tagSet.add(tags[k]);
			}
		}
		return (CVSTag[]) tagSet.toArray(new CVSTag[0]);
	}
}
