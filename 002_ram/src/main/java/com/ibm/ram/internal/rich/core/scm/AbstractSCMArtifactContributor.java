package com.ibm.ram.internal.rich.core.scm;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.scm.SCMReference;
import com.ibm.ram.rich.core.scm.TeamContributor;
import com.ibm.ram.scm.SCMException;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.team.core.RepositoryProvider;
import org.eclipse.team.core.Team;

/**
 * Base contributor class that defines all of the required functionality of a TeamContributor that
 * follows RAM SCM model. This class is abstract such that each SCM can provide its own 
 * specialized implementations of the important methods 
 */
@SuppressWarnings("unchecked")
public abstract class AbstractSCMArtifactContributor extends TeamContributor {
    /**
     * Key in the core reference properties that holds the artifact's workspace full path. It is
     * only set for resources that are covered through their project's map entry.
     */
    public static final String ARTIFACT_FILE_RELATIVE_PATH = "ARTIFACT_FILE_RELATIVE_PATH";
	
	protected static final Logger logger = Logger.getLogger(AbstractSCMArtifactContributor.class.getName());
	
	/**
	 * Returns the ID which uniquely defines the Team provider that an implementation class should
	 * project     
	 * @return The Team provider ID
	 */
	protected abstract String getRepositoryProviderID();
	
	/**
	 * Returns the Team / repository provider that the specified resource belongs to
	 * @param resource The resource for which the provider is required
	 * @return the provider for the resource.
	 */
	protected RepositoryProvider getProjectRepositoryProvider(IResource resource) {
		// A null resource has no project and so no provider. Callers then treat it as not under
		// this contributor's SCM control.
		if (resource != null){
			IProject project = resource.getProject();
			return RepositoryProvider.getProvider(project);
		}
		return null;
	}
	
	public void activate() {
	}
	
	public boolean supportsBranchCreation(){
		return true;
	}

	public boolean supportsBranchSelection() {
		return true;
	}

	/**
	 * The implementing class should add logic in this method to check in the given resource.
	 * @param resourceToCheckin The resource to be checked in.
	 */
	protected abstract void primCheckinSCMManagedResource(IResource resourceToCheckin) throws SCMException;
	
	/**
	 * Determine if the resource is able to be automatically published to the Rational Asset Manager server as
	 * a current version. This is calculated based on whether the resource is contained in a project that is under 
	 * SCM-control, and determining whether or not the version of the resource in the local file system has been checked
	 * into the SCM system.  
	 * @param resourcesToPublish The resources that are about to be published
	 * @return Flags indicating whether each of the resources can be published as-is as a baseline.
	 */
	public boolean[] canPublish(IResource[] resourcesToPublish) throws SCMException {
        // Null input gives a null result, not an empty array, so callers must handle both.
        boolean[] publish = null;
	    if (resourcesToPublish != null){
	        publish = new boolean[resourcesToPublish.length]; 
	        for (int rc = 0; rc < resourcesToPublish.length; rc++){
	            // Resources outside this provider's projects, or with a Team ignore hint, default
	            // to publishable.
	            publish[rc] = true;
	            if (resourcesToPublish != null && isProjectUnderSCMControl(resourcesToPublish[rc]) && !isResourceSCMIgnored(resourcesToPublish[rc])){
	                // A controlled resource that SCM does not manage, or one with local
	                // modifications, cannot be published as a baseline.
	                if (isResourceSCMManaged(resourcesToPublish[rc])){
	                    publish[rc] = !isSCMResourceModified(resourcesToPublish[rc]);
	                } else {
	                    publish[rc] = false;
	                }
	            }
	        }
	        return publish;
	    }
		
		return publish;
	}
	
	/**
	 * The result is index-aligned with artifactFileResources. A slot stays null when its resource
	 * is not managed by this provider, or when neither the resource nor its project has a map
	 * entry.
	 */
	public ReferenceProperties[] createArtifactReferences(IResource[] artifactFileResources, IResource assetModelResource, AssetInformation asset, IProgressMonitor monitor) throws SCMException {
        ReferenceProperties[] artifactReferences = null;
        if (artifactFileResources != null) {
            artifactReferences = new ReferenceProperties[artifactFileResources.length];
            List rootResources = new ArrayList();
            
            // Only resources in this provider's projects go to the subclass map builder. The map
            // may be keyed by resource or by project.
            for (int ac = 0; ac < artifactFileResources.length; ac++) {
                if (isProjectUnderSCMControl(artifactFileResources[ac])) {
                    rootResources.add(artifactFileResources[ac]);
                }
            }
            
            HashMap resourceToReferenceMap = createResourceToReferenceMap((IResource []) rootResources.toArray(new IResource[rootResources.size()]), assetModelResource, asset);
            
            for (int ac = 0; ac < artifactFileResources.length; ac++) {
                if (isProjectUnderSCMControl(artifactFileResources[ac]) && isResourceSCMManaged(artifactFileResources[ac])) {
                    // An exact resource entry takes precedence, and its stored properties are
                    // returned as they are.
                    if (resourceToReferenceMap.containsKey(artifactFileResources[ac])) {
                        final Properties[] refInfo = (Properties[]) resourceToReferenceMap.get(artifactFileResources[ac]);
                        artifactReferences[ac] = new ReferenceProperties(){
                            public Properties getCoreProperties() {
                                if (refInfo[0] != null) {
                                    return refInfo[0];
                                }
                                return null;
                            }

                            public Properties getDescriptiveProperties() {
                                if (refInfo[1] != null) {
                                    return refInfo[1];
                                }
                                return null;
                            }
                        };
                    }
                    else {
                        /*
                         * if the project is under SCM, and the resource is SCM resource then set the ARTIFACT_FILE_RELATIVE_PATH, IS_FOLDER properties.
                         */
                        final IResource currentArtifactResource = artifactFileResources[ac];
                        // Fallback to the project's entry. Its core properties are copied on each
                        // call, so each artifact gets its own path and IS_FOLDER without changing
                        // the shared entry.
                        if(resourceToReferenceMap.containsKey(artifactFileResources[ac].getProject())) {
                            final Properties[] refInfo = (Properties[]) resourceToReferenceMap.get(artifactFileResources[ac].getProject());
                            artifactReferences[ac] = new ReferenceProperties() {
                                public Properties getCoreProperties() {
                                    if (refInfo[0] != null) {
                                       // propertyNames also returns keys from the defaults list,
                                       // so this copy flattens any defaults into scmProperties.
                                       Properties scmProperties = new Properties();
                                       Properties copyFrom = refInfo[0];
                                       Enumeration namesEnum = copyFrom.propertyNames();
                                       while (namesEnum.hasMoreElements()) {
                                           String propertyName = (String) namesEnum.nextElement();
                                           String propertyValue = copyFrom.getProperty(propertyName);
                                           scmProperties.setProperty(propertyName, propertyValue);
                                       }
                                       // Workspace-relative full path, e.g. "/Proj/src/A.java" for
                                       // file A.java in folder src of project Proj.
                                       String resourcePath = currentArtifactResource.getFullPath().toString();
                                       scmProperties.setProperty(ARTIFACT_FILE_RELATIVE_PATH, resourcePath);
                                       int resourceType = currentArtifactResource.getType();
                                       // Projects count as folders too. Files and the workspace
                                       // root give "false".
                                       boolean isFolder = resourceType == IResource.FOLDER || 
                                                          resourceType == IResource.PROJECT;
                                       scmProperties.setProperty("IS_FOLDER", String.valueOf(isFolder));
                                       return scmProperties;
                                    }
                                    return null;
                                }

                                public Properties getDescriptiveProperties() {
                                    if (refInfo[1] != null) {
                                        return refInfo[1];
                                    }
                                    return null;
                                }
                            };
                        }
                    }
                }
                else {
                        artifactReferences[ac] = null;
                }
            }
        }
        return artifactReferences;
	}

	/**
	 * Maps the given resources (or their projects) to their core and descriptive reference properties.
	 */
	protected abstract HashMap createResourceToReferenceMap(IResource[] rootResources, IResource assetModelResource, AssetInformation asset) throws SCMException;

	public boolean isResourceSCMIgnored(IResource resource) {
		return Team.isIgnoredHint(resource);
	}

	public abstract boolean isResourceSCMManaged(IResource resource) throws SCMException;
	public abstract boolean isSCMResourceModified(IResource resource) throws SCMException;

	/**
	 * @param existingInProject A resource in the project in question.
	 * @return true when the project's repository provider has this contributor's provider ID.
	 */
	public boolean isProjectUnderSCMControl(IResource existingInProject) throws SCMException {
		boolean control = false;
		RepositoryProvider repositoryProvider = getProjectRepositoryProvider(existingInProject);
		// Matching is by provider ID, so a project shared through a different provider counts as
		// not controlled.
		if(repositoryProvider != null && getRepositoryProviderID().equals(repositoryProvider.getID())){
			control = true;
		}
		return control;
	}
	
	/**
	 * Null or empty artifactResources gives an empty array, and the asset file's project is then
	 * ignored too. Null or non-existent artifacts are skipped.
	 */
	public IResource[] getResourcesToCheckIn(IResource[] artifactResources, IResource assetFileResource) throws SCMException {
        List resources = new ArrayList();
        List projects = new ArrayList();
        if (artifactResources != null && artifactResources.length > 0) {
            for (int rc = 0; rc < artifactResources.length; rc++) {
                IResource artifactFile = artifactResources[rc];
                if (artifactFile != null && artifactFile.exists()){
                    IProject project = artifactFile.getProject();
                    // The contains check comes first, so each project's provider is looked up only
                    // once.
                    if (!projects.contains(project) && isProjectUnderSCMControl(project)){
                        projects.add(project);
                    }
                }
            }
            if (assetFileResource != null){
                IProject project = assetFileResource.getProject();
                if (!projects.contains(project) && isProjectUnderSCMControl(project)){
                    projects.add(project);
                }
            }
            List visitedProjects = new ArrayList();
            for (int pc = 0; pc < projects.size(); pc++){ 
                IProject project = (IProject)projects.get(pc);
                if (!visitedProjects.contains(project)){
                    // The subclass appends the check-in candidates for the project to resources.
                    determineChildrenToCheckin(project, resources, this);
                    visitedProjects.add(project);
                }
                
            }
            visitedProjects.clear();
        }
        return (IResource[]) resources.toArray(new IResource[resources.size()]);
	}
	protected abstract void determineChildrenToCheckin(IResource parentResource, List resources, AbstractSCMArtifactContributor contributor);
	
    /**
     * The runnable runs only for managed resources. Unmanaged ones, and ones whose status could
     * not be determined, return false without running it.
     */
    public boolean modifyWithCheckin(IResource resourceToModify, Runnable runnable, IProgressMonitor monitor) throws SCMException {
        boolean modified = false;
        boolean resourceSCMManaged = false;
        try {
            // A failure here is only logged, and the resource is treated as unmanaged.
            resourceSCMManaged = isResourceSCMManaged(resourceToModify);
        }
        catch (SCMException e) {
            //did our best effort, report error and try to proceed
            logger.warn("Unable to determine if resource is managed by SCM: " + resourceToModify.getFullPath().toString(), e);
        }
        if (resourceSCMManaged) {   
            runnable.run();
            modified = true;
            // If check-in throws, the runnable has already changed the resource, but true is never
            // returned.
            primCheckinSCMManagedResource(resourceToModify);
        }
        return modified;
    }
    
    /**
     * Adds a resource to a resource list if it's not already there.  Same resource check is 
     * performed by comparing the location, essentially the file path at which the resource 
     * exists.     
     * @param resourceList The resource list to be appended to if a unique resource is found
     * @param resource The resource in consideration
     */
    protected void addUnique(List resourceList, IResource resource) {
        if (resource == null || resourceList == null){
            return;
        } 
        boolean exists = false; 
        for (Iterator iter = resourceList.iterator(); iter.hasNext();){
            IResource existingResource = (IResource)iter.next();
            if (existingResource.getLocation().equals(resource.getLocation())){
                exists = true;
                break;
            }
        }
        if (!exists) {
            resourceList.add(resource);
        }
    }	
    
    /**
     * Imports a versioned artifact located in source control and imports it as a project in thw workspace 
     */
    public IProject[] importAsProjects(boolean useCurrentBranch, boolean useOtherExistingBranch, boolean createNewBranch, String branchName, Artifact[] scmArtifacts, boolean checkExists, Asset asset, IProgressMonitor monitor) throws SCMException {
        List importedProjectsList = new ArrayList();
        HashMap projectPathToReferenceMap = new HashMap();
        
        for (int i = 0; i < scmArtifacts.length; i++) {
            SCMReference scmReference = getSCMReference(scmArtifacts[i]);
            String relativePath = scmReference.getArtifactFileRelativePath();
            String projectPath = null;
            
            /*Get the root folder of the artifact
             * eg:input : /RTC_FE49_2_Project/SampleFile1  or /RTC_FE49_2_Project
             *    output : /RTC_FE49_2_Project
             */
            int indexOf = relativePath.indexOf("/", 1);
            if(indexOf != -1) {
            	projectPath = relativePath.substring(0, indexOf);
            }
            else {
            	projectPath = relativePath;
            }
            
            List artifactsInProject = null;
            // A new list must be stored in the map, which the put below does. For an existing list
            // the put is a no-op.
            if (!projectPathToReferenceMap.containsKey(projectPath)) {
                artifactsInProject = new ArrayList();
            }
            else {
                artifactsInProject = (List) projectPathToReferenceMap.get(projectPath);
            }
            artifactsInProject.add(scmArtifacts[i]);
            projectPathToReferenceMap.put(projectPath, artifactsInProject);
        }

        try {
            Set projectKeySet = projectPathToReferenceMap.keySet();
            // One work unit per project group. Each import gets a SubProgressMonitor of one unit.
            monitor.beginTask(UIMessages.AbstractSCMArtifactContributor_ImportAsProjects, projectKeySet.size());
            
            Iterator keyIter = projectKeySet.iterator();
            List projectsImportedThroughSCM = new ArrayList();
            
            while (keyIter.hasNext()) {
                String projectName = (String) keyIter.next();
                List artifactsInProject = (List) projectPathToReferenceMap.get(projectName);
        
                if (artifactsInProject != null && artifactsInProject.size() > 0) {
                    
                    Artifact scmArtifact = (Artifact)artifactsInProject.get(0);
                    // Only the first artifact drives the import. The others in the same project
                    // rely on that single import.
                    importedProjectsList.add(performImport(useCurrentBranch, useOtherExistingBranch, createNewBranch, branchName, scmArtifact, asset, projectsImportedThroughSCM,checkExists, new SubProgressMonitor(monitor, 1)));
                    
                    // References are updated after the import, so that findMember can resolve
                    // paths in the newly imported project.
                    updateReferences(artifactsInProject);
                }
            }
        }
        
        catch (SCMException e) {
            // A user cancel ends the import quietly and returns the projects imported so far.
            // Other SCM errors propagate.
            if (e.isUserCancel()) {
                logger.debug(e.getMessage());
            }
            else {
                throw e;
            }
        }
        finally {
            // Runs on success, cancel and error alike.
            monitor.done();
        }
        return (IProject[]) importedProjectsList.toArray(new IProject[importedProjectsList.size()]);
    }
    
    protected abstract SCMReference getSCMReference(Artifact artifact) throws SCMException;
    
    protected abstract IProject performImport(boolean useCurrentBranch, boolean selectExistingBranch,boolean createNewBranch, String branchName, Artifact scmArtifact, Asset asset, List projectsImportedThroughSCM, boolean checkExists, IProgressMonitor monitor)
            throws SCMException;
    
    protected abstract boolean areSCMLocationsEqual(SCMReference ref1, SCMReference ref2);
    
    /**
     * Updates the references of the given artifacts to their workspace paths
     * @param artifactsInProject the artifacts
     */
    private void updateReferences(List artifactsInProject) throws SCMException {
        if (artifactsInProject != null && artifactsInProject.size() > 0) {
            for (Iterator artifactsIter = artifactsInProject.iterator(); artifactsIter.hasNext();) {
                Artifact currentArtifact = (Artifact) artifactsIter.next();            
                SCMReference ref = getSCMReference(currentArtifact);
                if (ref.getArtifactFileRelativePath() != null) {
                    IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(ref.getArtifactFileRelativePath());
                    // Artifacts whose path is not found in the workspace keep their old reference.
                    if (resource != null) {
                        ArtifactUtilities.setReference(currentArtifact, resource.getFullPath().toPortableString());
                    }
                }
            }
        }
    }

}
