package com.ibm.ram.internal.rich.core.scm;

import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.rich.core.scm.TeamContributor;
import com.ibm.ram.scm.SCMException;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.team.core.RepositoryProvider;

/**
 * This class provides access to basic utility functions for building 
 * and processing artifacts.
 */
public class Utilities {
	
	/**
	 * Returns the repository provider of the project that contains the given resource.
	 * 
	 * @param resource any resource
	 * @return the repository provider of the resource's project, or null if the resource is null
	 * or its project is not shared
	 */
	public static RepositoryProvider getRepositoryProvider(IResource resource) {
		RepositoryProvider repositoryProvider = null;
		if(resource != null) {
			IProject project = resource.getProject();
			if(project != null && RepositoryProvider.isShared(project)) {
				repositoryProvider = RepositoryProvider.getProvider(project);	
			}
		}
		return repositoryProvider;
	}
	

	/**
	 * 
	 * @param artifact
	 * @return provider shared with the resource pointed to by the artifact
	 */
	public static RepositoryProvider getRepositoryProvider(Artifact artifact) {
		return getRepositoryProvider(ArtifactUtilities.getIResource(artifact));
	}
	
	/**
	 * Convenience method to get all child artifacts for a given asset
	 * 
	 * @param asset The root asset to collect the artifacts from
	 * @return All artifacts associated with the given asset. Null if the asset or its solution is null.
	 */
	public static Artifact[] getAllArtifacts(Asset asset){
		Artifact[] artifacts = null;
		if (asset != null && asset.getSolution() != null){
			List allArtifacts = new ArrayList();
			if (asset.getSolution() != null){
				List rootArtifacts = asset.getSolution().getArtifact();
				if (rootArtifacts != null){
					Iterator rootArtifactItr = rootArtifacts.iterator();
					while (rootArtifactItr.hasNext()){
						// Results are in depth-first pre-order, with each root followed by all its
						// descendants before the next root. For example, root A with child B, B
						// with child C, then root D gives A, B, C, D.
						Artifact artifact = (Artifact)rootArtifactItr.next();
						allArtifacts.add(artifact);
						//Check if this artifact has child artifacts also
						allArtifacts.addAll(getAllChildren(artifact));
					}
				}
				// When the solution exists but its artifact list is null, this returns an empty
				// array, not null.
				artifacts = (Artifact[])allArtifacts.toArray(new Artifact[allArtifacts.size()]);
			}
		}
		return artifacts;
	}
	
	/**
	 * Convenience method to get the root artifacts for a given asset
	 * 
	 * @param asset The asset to extract the root artifacts from
	 * @return The root artifacts or null if the asset, its solution or its artifact list is null.
	 */
	public static Artifact[] getRootArtifacts(Asset asset){
		Artifact[] rootArtifacts = null;
		if (asset != null && asset.getSolution() != null && asset.getSolution() != null){
			List rootArtifactList = asset.getSolution().getArtifact();
			if (rootArtifactList != null){
				rootArtifacts =	(Artifact[])rootArtifactList.toArray(new Artifact[rootArtifactList.size()]);
			}
		}
		return rootArtifacts;
	}
	
	
	/**
	 * Private util method to get all children of the given artifact
	 * Recursively searches the model 
	 * @param artifact
	 * @return A list of all children of the given artifact 
	 */
	private static List getAllChildren(Artifact artifact){
		// Recursion depth equals the depth of the artifact tree. Every descendant is returned in
		// pre-order, and the given artifact itself is not included.
		List children = new ArrayList();
		if (artifact != null){
			List childrenList = artifact.getArtifact();
			Iterator childItr = childrenList.iterator();
			while (childItr.hasNext()){
				Artifact child = (Artifact)childItr.next();
				children.add(child);
				//Recurse
				children.addAll(getAllChildren(child));
			}
			return children;
		}
		return children;
	}
	
	/**
	 * Static utility method to resolve the resources from an Artifact[]
	 * 
	 * @param artifacts
	 * @return IResource[]
	 */
	public static IResource[] getResources(Artifact[] artifacts){
		IResource[] resources = null;
		if (artifacts != null){
			// The result is parallel to the input: index i holds whatever getIResource resolves
			// for artifacts[i].
			resources = new IResource[artifacts.length];
			for (int rc = 0; rc < resources.length; rc++){
				resources[rc] = ArtifactUtilities.getIResource(artifacts[rc]);
			}
			return resources;
		}
		return resources;
	}
	
	/**
	 * Static utility method to resolve the local files from an IResource[]
	 * 
	 * @param resources
	 * @return File[], with null entries for resources without a location
	 */
	public static File[] getFiles(IResource[] resources){
		File[] files = null;
		if (resources != null){
			// Same length and order as the input. Null entries are kept so indexes still line up
			// with the resources array.
			files = new File[resources.length];
			for (int rc = 0; rc < files.length; rc++){
				if (resources[rc] != null && resources[rc].getLocation() != null){
					files[rc] = resources[rc].getLocation().toFile();
				} else {
					files[rc] = null;
				}
				
			}
			return files;
		}
		return files;
	}
	
	/**
	 * Given an array of resources, get all the associated projects.
	 * 
	 * @param resources
	 * @return project array
	 */
	public static IProject[] getProjects(IResource[] resources){
		IProject[] projects = null;
		if (resources != null){
			// Parallel to the input and not de-duplicated, so resources in one project repeat that
			// project. A null resource gives a null entry.
			projects = new IProject[resources.length];
			for (int rc = 0; rc< projects.length; rc++){
				if (resources[rc] != null){
					projects[rc] = resources[rc].getProject();
				} else {
					projects[rc] = null;
				}

			}
			return projects;
		}
		return projects;
	}
	
	
	/**
	 * Returns a list of resources that are actually managed by an configured SCM.
	 * This is a convenience method to assist with working with resources that are under SCM. 
	 * Multiple SCMs are not allowed. If multiple SCMs are present, an SCMException will result.
	 * 
	 * @param artifactResources list of resources which also includes resources not managed by SCM
	 * @return array of IResource that are managed by SCM or an empty array if none are managed
	 * @throws SCMException 
	 */
	public static IResource[] getSCMResources(IResource[] artifactResources) throws SCMException {
		// Null or empty input gives an empty array, never null. Resources with no contributor are
		// dropped without error.
		TeamContributor contributor = null;
		ArrayList filteredResources = new ArrayList();
		if (artifactResources != null && artifactResources.length > 0){
			for (int i=0; i<artifactResources.length; i++){
				boolean add = false;
				
				//Look up the team contributor responsible for this resource
				TeamContributor currentContributor = TeamContributorManager.getInstance().getTeamContributor(artifactResources[i]);
				//The first time through the loop, set the contributor if one is found
				if (contributor == null && currentContributor != null){
					contributor = currentContributor;
				} else if (currentContributor != null && currentContributor != contributor){
					throw new SCMException(UIMessages.Utilities_MultipleSCMsNotSupported);
				}
				if (currentContributor != null){
					add = true;
				}
				if(add){
					filteredResources.add(artifactResources[i]);
				}
			}
		}
		return (IResource[])filteredResources.toArray(new IResource[filteredResources.size()]);
	}
}
