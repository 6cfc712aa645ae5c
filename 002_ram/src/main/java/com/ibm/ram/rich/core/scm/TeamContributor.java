package com.ibm.ram.rich.core.scm;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.scm.SCMException;

import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * API for enabling Asset Manager assets to be stored and retrieved from a Source Control Management system.
 * <p>
 * <i>Classes extending this class must be instantiable</i>.
 */
public abstract class TeamContributor {

	/**
	 * Properties for an individual reference to the source control management system.
	 */
	public interface ReferenceProperties {

		/**
		 * Get the core properties for this reference to SCM information.  
		 * 
		 * Core properties are to store all information that is necessary for the SCM system to retrieve
		 * the resource or resources to which this reference points.  These are searchable by the SCM
		 * connector only, and should not be publicly visible (e.g. not searchable in the Asset Browser UI).
		 * 
		 * @return the <strong>core</strong> properties that refer to the reference in source control management. These properties must not be null.
		 */
		public Properties getCoreProperties();

		/**
		 * Get the descriptive properties for this reference to SCM information.  
		 * 
		 * Descriptive properties are to store information that may be necessary to describe the 
		 * entity to which this reference points, but is not necessary to retrieve the resource
		 * from the SCM system.  These are searchable in the Asset Browser UI.
		 * 
		 * @return the <strong>descriptive</strong> properties that refer to the reference in source control management.  These properties may be null.
		 */
		public Properties getDescriptiveProperties();
	}

	/**
	 * Creates <code>ReferenceProperties</code> for the asset and the artifact(s).
	 * <p>
	 * The default implementation returns <code>null</code>.
	 * 
	 * @param artifactResources the resources that have been added to source control management.
	 * @param assetModelResource the resource that stores the asset data.
	 * @param asset information about the asset being checked in.
	 * @param monitor a progress monitor, or <code>null</code> if progress reporting is not needed.
	 * @return the artifact references, or <code>null</code> if none are provided.
	 * @throws SCMException
	 */
	public ReferenceProperties[] createArtifactReferences(IResource[] artifactResources, IResource assetModelResource, AssetInformation asset, IProgressMonitor monitor) throws SCMException {		
		// Null means no references are created for the checked-in resources, matching the
		// documented "none are provided" result.
		return null;
	}

	/**
	 * Gets the SCM reference information for the given resources.
	 * <p>
	 * The default implementation returns <code>null</code>.
	 * 
	 * @param resource the resources for which SCM information is requested.
	 * @param monitor a progress monitor, or <code>null</code> if progress reporting is not needed.
	 * @return the SCM references, or <code>null</code> if none are provided.
	 * @throws SCMException
	 */
	public ReferenceProperties[] getSCMInfo(IResource[] resource, IProgressMonitor monitor) throws SCMException {
		// Null here means no SCM information is available for any of the given resources, not an
		// empty result for each one.
		return null;
	}

	/**
	 * Imports an asset and its associated artifacts from a source control management system as a local hierarchy of projects using this connector.
	 * <p>
	 * The default implementation returns <code>null</code>.
	 * 
	 * @param useCurrentBranch whether the current branch should be used.
	 * @param useOtherExistingBranch whether another existing branch should be used.
	 * @param createNewBranch whether a new branch should be created.
	 * @param branchName the name of the branch to use or create.
	 * @param scmArtifacts the artifacts to be imported from the source control system.
	 * @param overwrite indicates whether existing projects in the Eclipse workspace should be overwritten in the event of a name conflict.
	 * @param asset the asset for which artifacts are being imported.
	 * @param monitor a progress monitor, or <code>null</code> if a progress is not required.
	 * @return the projects that were imported, or null if none were.
	 * @throws SCMException 
	 */
	public IProject[] importAsProjects(boolean useCurrentBranch, boolean useOtherExistingBranch, boolean createNewBranch, String branchName, Artifact[] scmArtifacts, 
			boolean overwrite, Asset asset, IProgressMonitor monitor) throws SCMException {
		// None of the branch flags, the branch name or the overwrite flag is read here; null
		// reports that no projects were imported.
		return null;
	}
	
	/**
	 * Removes an existing project before it is replaced.
	 * <p>
	 * The default implementation does nothing.
	 * 
	 * @param project the project to be removed.
	 * @param monitor a progress monitor, or <code>null</code> if a progress is not required.
	 * @throws SCMException - if a problem occurs while contacting the source control management system
	 */
	public void removeExistingProject(IProject project, IProgressMonitor monitor) throws SCMException {
	}

	/**
	 * Validates the branch name according to the rules for your source control system. Some systems do not allow certain
	 * special characters.
	 * 
	 * @param branchName the name the user entered.
	 * @return <code>Status.OK_STATUS</code> if there are no problems, some other IStatus otherwise.
	 */
	public IStatus validateBranchName(String branchName) {
		// Every name passes here, including null and the empty string; any character rules must
		// come from an override.
		return Status.OK_STATUS;
	}
	
	/**
	 * Get a string that corresponds to the notion of reference in the SCM system. If your system has this function under
	 * a difference name, for example as a "changeset", you should return that instead.
	 * 
	 * @return a name to be used in the UI to denote the references in the SCM system.
	 */
	public String getReferenceKindName() {
		// No label is supplied by default, so a subclass that wants the reference kind named in
		// the UI must override this.
		return null;
	}
	
	/**
	 * Determine whether your SCM system supports selecting a branch.
	 * 
	 * @return <code>true</code> if the client supports branch selection.
	 */
	public boolean supportsBranchSelection() {
		// Defaults to true even though every other default here does nothing, so a subclass that
		// never overrides this still reports that branch selection is supported.
		return true;
	}

	/**
	 * Determine whether your SCM system supports branching.
	 * 
	 * @return <code>true</code> if the client supports branching.
	 */
	public boolean supportsBranchCreation() {
		// Also defaults to true, so a subclass without branching support must override this to
		// return false.
		return true;
	}
	
	/**
	 * Checks the given resources into the source control system.
	 * <p>
	 * The default implementation returns <code>null</code>.
	 * 
	 * @param resourcesToCheckin the resources to be checked in.
	 * @param monitor a progress monitor, or <code>null</code> if a progress is not required.
	 * @return updated local resources, or <code>null</code> if no local resources were or need to be synchronized.
	 * @throws SCMException
	 */
	public IResource[] checkinResources(IResource[] resourcesToCheckin, IProgressMonitor monitor)
			throws SCMException {
		// Nothing is checked in by default; null tells the caller that no local resources need to
		// be synchronized afterwards.
		return null;
	}

	/**
	 * Gathers resources to be checked in.
	 * <p>
	 * If no additional resources are needed, then <code>null</code> can be returned from this method.
	 * The default implementation returns <code>null</code>.
	 * 
	 * @param rootParentResources the root parent resources of the check in operation.
	 * @param assetFileResource the resource that stores the asset data.
	 * @return any additional resources for the current check in operation.
	 * @throws SCMException - if any problems occur during the determination of resources to be included with this check in.
	 */
	public IResource[] getResourcesToCheckIn(IResource[] rootParentResources, IResource assetFileResource)
			throws SCMException {
		// Null means the check-in needs no resources beyond the root parents and the asset file.
		return null;
	}
}
