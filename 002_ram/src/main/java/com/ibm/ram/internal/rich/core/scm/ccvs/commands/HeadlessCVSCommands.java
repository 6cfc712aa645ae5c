package com.ibm.ram.internal.rich.core.scm.ccvs.commands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.core.TeamException;
import org.eclipse.team.internal.ccvs.core.CVSException;
import org.eclipse.team.internal.ccvs.core.CVSProviderPlugin;
import org.eclipse.team.internal.ccvs.core.CVSStatus;
import org.eclipse.team.internal.ccvs.core.CVSTeamProvider;
import org.eclipse.team.internal.ccvs.core.ICVSFolder;
import org.eclipse.team.internal.ccvs.core.ICVSRepositoryLocation;
import org.eclipse.team.internal.ccvs.core.ICVSResource;
import org.eclipse.team.internal.ccvs.core.Policy;
import org.eclipse.team.internal.ccvs.core.client.Command;
import org.eclipse.team.internal.ccvs.core.client.Session;
import org.eclipse.team.internal.ccvs.core.connection.CVSServerException;
import org.eclipse.team.internal.ccvs.core.resources.CVSWorkspaceRoot;

public class HeadlessCVSCommands {
	
	/**
	 * Adds the given local resources to the CVS module it maps to and commits them.
	 *
	 * @param resources  the local resource(s) to be added.
	 * @param monitor a progress monitor
	 * @param comment the commit comment
	 * @exception CVSException
	 */
	public static void add(final IResource[] resources, IProgressMonitor monitor, String comment) throws CVSException {
		// Resources must be non-null with non-null entries, because each one's project is
		// dereferenced.
		IProject[] projects = getProjectsForResources(resources);
		CVSTeamProvider[] providers = getProviders(projects);
		
		// With no CVS-shared project, nothing is added or committed and no error is raised.
		if (providers.length <= 0){
//			SCM is not associated with any of the projects as this time.
			return;
		}
		
		//Only the first CVS provider found is used for all the selected resources.
		CVSTeamProvider provider = providers[0];
		
		// A parent folder shared by several resources is collected only once. The ADD command
		// receives the folders in this set's order.
		final SortedSet folders = new TreeSet();
		// Files are grouped by keyword substitution mode because each ADD call takes a single -k
		// option.
		final Map files = new HashMap();
		final CVSException[] eHolder = new CVSException[1];

		//Collect the unmanaged folders and files in the set
		for (int i = 0; i < resources.length; i++) {
			final IResource currentResource = resources[i];
			
			// collect all unmanaged parents
			try {
				IContainer parent = currentResource.getParent();
				ICVSResource mParent = CVSWorkspaceRoot.getCVSResourceFor(parent);
				// The walk climbs through unmanaged ancestors. It stops at the project, the
				// workspace root or the first managed folder, so the project itself is never added
				// here.
				while (parent.getType() != IResource.PROJECT && parent.getType() != IResource.ROOT && ! isManaged(mParent)) {
					folders.add(mParent);
					parent = parent.getParent();
					mParent = mParent.getParent();
				}
				
				// now collect all resources in the hierarchy of the target resource of the add
				final TeamException[] exception = new TeamException[1];
				currentResource.accept(new IResourceVisitor() {
					public boolean visit(IResource resource) {
						try {
							ICVSResource mResource = CVSWorkspaceRoot.getCVSResourceFor(resource);
							// skip managed resources and ignored resources (except if it is the target resource for the add)
							if (! isManaged(mResource) && (currentResource.equals(resource) || ! mResource.isIgnored())) {
								if(resource.getType() == IResource.FILE) {
									Command.KSubstOption ksubst = getKSubstOption((IFile) resource);
									Set set = (Set) files.get(ksubst);
									if(set == null) {
										set = new HashSet();
										files.put(ksubst, set);
									}
									set.add(mResource);
								} else if( ! isManagedProject(resource, mResource)) {
									// managed projects are not added as folders
									folders.add(mResource);
								}

							}
							return true;
						} catch (CVSException e) {
							// Returning false only stops descent below this resource, and siblings
							// are still visited. The exception is rethrown after the walk.
							exception[0] = e;
							return false;
						}
					}
				}, IResource.DEPTH_INFINITE, false /*don't include phantoms*/);
				if (exception[0] != null) throw exception[0];
			} catch (CoreException e) {
				throw CVSException.wrapException(e);
			}
		}
		if (eHolder[0] != null) {
			throw eHolder[0];
		}
		
		// Each session uses 10 units: 2 to open and 8 for ADD. For example, two substitution
		// groups plus folders gives 30.
		monitor.beginTask(null, files.size() * 10 + (folders.isEmpty() ? 0 : 10));
		try {
			
			//Add the folders
			if (! folders.isEmpty()) {
				Session s = new Session(getRemoteLocation(provider), getLocalRoot(provider), true);
				s.open(Policy.subMonitorFor(monitor, 2), true);
				try {
					IStatus status = Command.ADD.execute(s,
						Command.NO_GLOBAL_OPTIONS,
						Command.NO_LOCAL_OPTIONS,
						(ICVSResource[]) folders.toArray(new ICVSResource[folders.size()]),
						null,
						Policy.subMonitorFor(monitor, 8));
					// Only SERVER_ERROR aborts. Other non-OK statuses are passed over.
					if (status.getCode() == CVSStatus.SERVER_ERROR) {
						throw new CVSServerException(status);
					}
				} finally {
					// The session is closed even when ADD throws.
					s.close();
				}
			}
			
			//Add the files (one call for each set of "same" options)
			for (Iterator it = files.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				Command.KSubstOption ksubst = (Command.KSubstOption) entry.getKey();
				Set set = (Set) entry.getValue();
				
				Session s = new Session(getRemoteLocation(provider), getLocalRoot(provider), true);
				s.open(Policy.subMonitorFor(monitor, 2), true);
				try {
					IStatus status = Command.ADD.execute(s,
							Command.NO_GLOBAL_OPTIONS,
							new Command.LocalOption[] {
								ksubst // -k<subst> options
							},
							(ICVSResource[]) set.toArray(new ICVSResource[set.size()]),
							null,
							Policy.subMonitorFor(monitor, 8));
					if (status.getCode() == CVSStatus.SERVER_ERROR) {
						throw new CVSServerException(status);
					}
				} finally {
					s.close();
				} 
			}
		} finally {
			monitor.done();
		}	
		//Now commit the given resources
		IStatus commitStatus = commit(resources, true, comment);
		if (commitStatus != null && commitStatus.getCode() == CVSStatus.SERVER_ERROR) {
			throw new CVSServerException(commitStatus);
		}
	}
	
	
	/**
	 * Commits the given local resources to the associated CVS module.
	 * 
	 * @param resources  the local resource(s) to be committed.
	 * @param recurse not used
	 * @param comment the commit comment
	 * @return the status of the commit, or null if no CVS provider is associated with the resources
	 * @exception CVSException
	 */
	public static IStatus commit(final IResource[] resources, final boolean recurse, final String comment) throws CVSException {
		IStatus retStatus = null;
		IProject[] projects = getProjectsForResources(resources);
		CVSTeamProvider[] providers = getProviders(projects);
		
		if (providers.length > 0){
			Session session = new Session(getRemoteLocation(providers[0]), getLocalRoot(providers[0]));
			session.open(null /* no progress monitor needed*/);
			retStatus = Command.COMMIT.execute(session, 
					Command.NO_GLOBAL_OPTIONS,
					new Command.LocalOption[] {
						Command.makeArgumentOption(Command.MESSAGE_OPTION, comment)},
					getCVSArguments(resources), null, null);
			
			session.close();
		}
		return retStatus;
	}
	
	/*
	 * Gets a list of all the CVS team provider associated with the given set of projects
	 */
	private static CVSTeamProvider[] getProviders(IProject[] projects) {
		ArrayList providers = new ArrayList();
		for (int i = 0; i < projects.length; i++) {
			// Passing the CVS type id yields null for projects shared with another provider or not
			// shared.
			RepositoryProvider provider = RepositoryProvider.getProvider(projects[i], CVSProviderPlugin.getTypeId());
			// skip over non-CVS projects
			if(provider == null || !(provider instanceof CVSTeamProvider)) continue;
			if (!providers.contains(provider)){
				providers.add(provider);
			}
		}
		return (CVSTeamProvider[])providers.toArray(new CVSTeamProvider[providers.size()]);
	}
	
	
	/*
	 * Gets a list of unique projects associated with the given set of resources
	 */
	private static IProject[] getProjectsForResources(IResource[] resources){
		ArrayList projectList = new ArrayList();
		for (int i=0; i<resources.length; i++){
			IProject project = resources[i].getProject();
			if (! projectList.contains(project)){
				projectList.add(project);
			}
		}
		return (IProject[])projectList.toArray(new IProject[projectList.size()]);
	}
	
	/**
	 * Returns an array of CVS specific resources corresponding to the given
	 * array of IResource objects.
	 * 
	 * @param resources an array of resources
	 * @return the CVS specific resources for the given resources
	 */
	protected static ICVSResource[] getCVSArguments(IResource[] resources) {
		ICVSResource[] cvsResources = new ICVSResource[resources.length];
		for (int i=0; i < cvsResources.length; i++) {
			cvsResources[i] = CVSWorkspaceRoot.getCVSResourceFor(resources[i]);
		}
		return cvsResources;
	}
	
	/**
	 * Return whether the resource is already managed by this team provider.
	 * 
	 * @param cvsResource
	 * @return boolean
	 * @throws CVSException
	 */
	static protected boolean isManaged(ICVSResource cvsResource) throws CVSException {
		// A file only needs to be managed. A folder must also carry CVS folder information.
		if (
			cvsResource.isManaged() &&
			( ! cvsResource.isFolder() || ((ICVSFolder) cvsResource).isCVSFolder())
		) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Return whether the resource is a managed project in this repository
	 * 
	 * @param resource
	 * @param cvsResource
	 * @return boolean
	 * @throws CVSException
	 */
	static protected boolean isManagedProject(IResource resource, ICVSResource cvsResource) throws CVSException {
		// The cast is reached only for projects because && short-circuits.
		if (resource.getType() == IResource.PROJECT && ((ICVSFolder) cvsResource).isCVSFolder()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Helper method to get the remote location for the given provider
	 * 
	 * @param provider
	 * @return ICVSRepositoryLocation The remote location of the team provider
	 */
	protected static ICVSRepositoryLocation getRemoteLocation(CVSTeamProvider provider) throws CVSException{
		CVSWorkspaceRoot workspaceRoot = provider.getCVSWorkspaceRoot();
		return workspaceRoot.getRemoteLocation();
	}
	
	/**
	 * Helper method to extract the IFile specific substitution mode option.
	 * 
	 * @param file File resource 
	 * @return KSubstOption
	 */
	protected static Command.KSubstOption getKSubstOption(IFile file){
		return Command.KSubstOption.fromFile(file);
	}
	
	/**
	 * Helper method to get the project local folder of a remote project
	 * 
	 * @param provider CVSTeamProvider
	 * @return ICVSFolder the local folder of the project in Eclipse
	 */
	protected static ICVSFolder getLocalRoot(CVSTeamProvider provider) throws CVSException{
		CVSWorkspaceRoot workspaceRoot = provider.getCVSWorkspaceRoot();
		return workspaceRoot.getLocalRoot();
	}

	private Map getProviderMapping(ResourceMapping[] mappings) throws CoreException {
		Map result = new HashMap();
		for (int j = 0; j < mappings.length; j++) {
			ResourceMapping mapping = mappings[j];
			IProject[] projects = mapping.getProjects();
			for (int k = 0; k < projects.length; k++) {
				IProject project = projects[k];
				RepositoryProvider.getProvider(project, CVSProviderPlugin.getTypeId());			
			}
		}
		return result;
	}
}
