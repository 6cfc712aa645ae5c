/*
 * Forwards TeamContributor calls to a delegate contributor that the subclass builds in the
 * constructor through instantiateContributor, which is only attempted when isSCMFound returns
 * true. Any failure while building the delegate is logged as a warning and leaves
 * contributorInstance null. Each forwarding method checks for a null delegate and then returns
 * null or false, or does nothing, instead of throwing. setInitializationData is empty, so
 * extension configuration data does not affect which delegate is built.
 */
package com.ibm.ram.internal.rich.core.scm;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.rich.core.scm.TeamContributor;
import com.ibm.ram.scm.SCMException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

/**
 * This class wraps a team contributor instance created by the subclass
 * and redirects method calls to it.
 */
public abstract class AbstractSCMArtifactContributorWrapper extends
		TeamContributor implements IExecutableExtension {

	private static Logger logger = Logger
			.getLogger(AbstractSCMArtifactContributorWrapper.class.getName());
	
	/**
	 * Stays null when the SCM is not found or instantiation failed; every forwarding method below
	 * tests it before use.
	 */
	protected TeamContributor contributorInstance = null;
	
	/**
	 * @param teamOldExtensionClass name of the contributor class to instantiate
	 */
	@SuppressWarnings("unchecked")
	public AbstractSCMArtifactContributorWrapper(String teamOldExtensionClass) {
		// Both abstract methods run from this constructor, before any subclass field initializers,
		// so their implementations must not depend on the subclass's own instance fields.
		if (isSCMFound()) {
			try {
				// The argument is the class name passed to the constructor; how it becomes an
				// instance is left to the subclass.
				contributorInstance = instantiateContributor(teamOldExtensionClass);

			} catch (InstantiationException e) {
				logger.log(Level.WARN,"Unable to instantiate contributor through wrapper class: " 
						+ teamOldExtensionClass, e);
			} catch (IllegalAccessException e) {
				logger.log(Level.WARN,"Unable to instantiate contributor through wrapper class: " 
						+ teamOldExtensionClass, e);
			} catch (ClassNotFoundException e) {
				logger.log(Level.WARN,"Unable to instantiate contributor through wrapper class: " 
						+ teamOldExtensionClass, e);
			}catch(Throwable e){
				logger.log(Level.WARN,"Unable to instantiate contributor through wrapper class: " 
						+ teamOldExtensionClass, e);
			}

		}
	}

	// Forward methods to the wrapped contributor
	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#getReferenceKindName()
	 */
	public String getReferenceKindName() {
		if (contributorInstance != null) {
			return contributorInstance.getReferenceKindName();
		}
		// Without a delegate, callers get null rather than a reference kind name.
		return null;	

	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#checkinResources(IResource[], IProgressMonitor)
	 */
	public IResource[] checkinResources(IResource[] resourcesToCheckin,
			IProgressMonitor monitor) throws SCMException {
		if (contributorInstance != null) {
			return contributorInstance.checkinResources(resourcesToCheckin,monitor);
		}
		// Null here means no delegate, not an empty result, so callers must check for null before
		// using the array.
		return null;
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#getResourcesToCheckIn(IResource[], IResource)
	 */
	public IResource[] getResourcesToCheckIn(IResource[] rootParentResources,
			IResource assetFileResource) throws SCMException {
		if (contributorInstance != null) {
			return contributorInstance.getResourcesToCheckIn(
					rootParentResources, assetFileResource);
		}
		// Like checkinResources, null is returned instead of an empty array when no delegate
		// exists.
		return null;
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#createArtifactReferences(IResource[], IResource, AssetInformation, IProgressMonitor)
	 */
	public ReferenceProperties[] createArtifactReferences(
			IResource[] artifactResources, IResource assetModelResource,
			AssetInformation asset, IProgressMonitor monitor)
			throws SCMException {
		if (contributorInstance != null) {
			return contributorInstance.createArtifactReferences(
					artifactResources, assetModelResource, asset,monitor);
		}
		// Null when no delegate exists; otherwise the array comes back from the delegate
		// unchanged.
		return null;
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#getSCMInfo(IResource[], IProgressMonitor)
	 */
	public ReferenceProperties[] getSCMInfo(IResource[] resource, IProgressMonitor monitor)
			throws SCMException {
		if (contributorInstance != null) {
			return contributorInstance.getSCMInfo(resource, monitor);
		}
		// Null when no delegate exists, the same as for the other array-returning methods.
		return null;
	}

	/**
	 * @param teamOldExtensionClass 
	 * @return the contributor instance to forward calls to.
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	@SuppressWarnings("unchecked")
	public abstract TeamContributor instantiateContributor(String teamOldExtensionClass)
	throws InstantiationException, IllegalAccessException,
	ClassNotFoundException;

	/**
	 * @return true if SCM is found / Team plugin is installed
	 */
	protected abstract boolean isSCMFound();

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config,
			String propertyName, Object data) throws CoreException {
		// nothing to initialize

	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#removeExistingProject(IProject, IProgressMonitor)
	 */
	public void removeExistingProject(IProject project, IProgressMonitor monitor)
			throws SCMException {
		// With no delegate, the call is a silent no-op and the project is left untouched.
		if (contributorInstance != null) {
			contributorInstance.removeExistingProject(project,monitor);
		}
		
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#validateBranchName(String)
	 */
	public IStatus validateBranchName(String baseline) {
		if (contributorInstance != null) {
			return contributorInstance.validateBranchName(baseline);
		}
		// A null status is returned rather than an OK or error status, so callers must handle null
		// as well as the delegate's result.
		return null;
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#importAsProjects(boolean, boolean, boolean, String, Artifact[], boolean, Asset, IProgressMonitor)
	 */
	public IProject[] importAsProjects(boolean useCurrentBranch,
			boolean useOtherExistingBranch, boolean newBranch,
			String branchName, Artifact[] scmArtifacts, boolean checkExists,
			Asset asset, IProgressMonitor monitor) throws SCMException {
		if (contributorInstance != null) {
			return contributorInstance.importAsProjects(useCurrentBranch, useOtherExistingBranch, newBranch,
					branchName, scmArtifacts, checkExists, asset,monitor);
		}
		// Null instead of an empty project array when there is no delegate.
		return null;
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#supportsBranchCreation()
	 */
	public boolean supportsBranchCreation() {
		if (contributorInstance != null) {
			return contributorInstance.supportsBranchCreation();
		}
		// Reports branch creation as unsupported when there is no delegate to create the branch.
		return false;
	}

	/**
	 * @see com.ibm.ram.rich.core.scm.TeamContributor#supportsBranchSelection()
	 */
	public boolean supportsBranchSelection() {
		if (contributorInstance != null) {
			return contributorInstance.supportsBranchSelection();
		}
		// Reports branch selection as unsupported when there is no delegate.
		return false;
	}

}
