/*
 * Finds workspace resources marked with builder properties and removes copies that no longer have
 * a reason to exist. A marked resource with no entry in the project's control file and no marked
 * direct members is deleted, or only unmarked when its path is a key in the renamed-resources map.
 * A marked resource that does have an entry is checked against the URL artifact usage cache. Each
 * usage for a brand new resource whose asset or manifest artifact is gone is dropped, the control
 * file is rewritten without that artifact path, and the resource is deleted.
 */
package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.internal.rich.core.artifactcache.RAMBuilderCacheManager;
import com.ibm.ram.internal.rich.core.artifactcache.RAMCopyArtifactEntry;
import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class StaleResourceVisitor implements IResourceVisitor{

	static Logger logger = Logger.getLogger(StaleResourceVisitor.class.getName());
	/**
	 * Read once when the class is initialised, so a log level changed later does not switch the
	 * debug messages below on or off.
	 */
	static boolean isDebug = logger.isDebugEnabled();
	
	IProgressMonitor monitor = new NullProgressMonitor();
	
	/**
	 * Keys are full workspace paths of resources being renamed; when the map is null, no deletion
	 * is skipped.
	 */
	private final Map<String,String> renamedResourcesToAndFromMap;
	
	@Override
	public boolean visit(IResource resource) {
		//IFolder/IFile
		if (RAMBuilderUtilities.hasBuilderProperties(resource)) {
			//XML Bindings to read RAMBuilder's control file
			RAMCopyArtifactEntry entry = RAMBuilderUtilities.findEntryForResourceInProjectControlFile(resource, null);
			// A folder whose direct members still carry builder properties is kept even without
			// its own entry, so those members are visited and judged on their own.
			if (entry == null && !hasLinkedChildren(resource)) {
				try {
					if (isDebug) {
						logger.debug("Found no entry. Deleting resource " + resource.getFullPath().toString());
					}						
					boolean skipDeletion = false;
					// A renamed resource keeps its content but loses its marker, so later builds
					// stop treating it as a builder copy.
					if (renamedResourcesToAndFromMap!=null && renamedResourcesToAndFromMap.containsKey(resource.getFullPath().toString())){
						skipDeletion=true;
						RAMBuilderUtilities.clearBuilderProperties(resource);
					}
					if (!skipDeletion){
						resource.delete(true, monitor);
					}
					// Runs whether the resource was deleted or only unmarked, so the cache manager
					// drops its reference to this path in both cases.
					RAMBuilderCacheManager.getInstance().removeWorkspaceReference(null, null, resource.getFullPath().toPortableString());
				} catch (CoreException e) {
					logger.info("CoreException while cleaning up resources with Build properties", e);
				}
			}
			else{
				// getUsage builds a fresh list, so removing usages from the cache inside the loop
				// below does not disturb the iteration.
				List<URLArtifactBuilderCache.WSArtifactInfo> rp = URLArtifactBuilderCache.getInstance().getUsage(resource.getFullPath().toString());
				if (rp != null && rp.size() > 0){
					for (URLArtifactBuilderCache.WSArtifactInfo info: rp){
						//Step 1: if the resource at that path existed before, we don't keep track of it.
						if (!info.resourceAlreadyExists){
							//Step 2: checks below only for brand new artifacts that don't already exist.
							boolean shouldRemove = false;
							// A null result means the asset is no longer in the workspace, so the
							// usage is stale.
							WorkspaceAsset wsAsset = AssetFileUtilities.getWorkspaceAsset(info.assetID, info.assetVersion, false);
							//check if an entry exists in the asset
							if (wsAsset == null){
								shouldRemove = true;
							}
							else{
								AssetFileObject aoAboutToBeCopied = AssetManager.getInstance().getAsset(wsAsset);
								if (aoAboutToBeCopied != null){
									CommunityInformation comminfo = new CommunityInformation(aoAboutToBeCopied.getTeamspaceId());
									ManifestAccessor mAccessor = new ManifestAccessor((aoAboutToBeCopied!=null)?aoAboutToBeCopied.getAssetManifest():null, null, comminfo);
									String artifactPath = info.artifactPath;
									String aPathCopy = info.artifactPath;
									// Splits the artifact path into folder and file name for the
									// manifest lookup: "docs/a.txt" gives "/docs" and "a.txt", and
									// "a.txt" with no slash gives "/" and "a.txt".
									int lastSlash = artifactPath.lastIndexOf('/');
									if (lastSlash<0){
										artifactPath = "/";
									}
									else{
										artifactPath = artifactPath.substring(0, lastSlash);
										if (!artifactPath.startsWith("/")){
											artifactPath = "/"+artifactPath;
										}
										aPathCopy = aPathCopy.substring(lastSlash+1);
									}
									Artifact anArtifact = mAccessor.getArtifact(artifactPath, aPathCopy);
									if (anArtifact == null){
										shouldRemove = true;
									}
								}
								else{
									shouldRemove = true;
								}
							}
							if (shouldRemove){
								URLArtifactBuilderCache.getInstance().removeUsage(resource.getFullPath().toString(), info);
								IProject project = resource.getProject();
								List prooList = RAMBuilderUtilities.getAllArtifactsToCopyFromXML(project);
								RAMCopyArtifactEntry entryReflectingCopiedAsset = RAMBuilderUtilities.findEntryForResourceInProjectControlFile(resource, prooList);
								String bestArtifactPath = RAMBuilderUtilities.getBestArtifactPathForResourceFromEntry(resource, entryReflectingCopiedAsset);
								if (bestArtifactPath != null){
									if (isDebug) {
										logger.debug("Removing a found entry: " + entryReflectingCopiedAsset.getArtifactPath());
									}											
									// An entry can hold several artifact paths joined by "///";
									// with a single path the whole entry is removed, otherwise
									// only the best matching path is taken out of it.
									String[] paths = entryReflectingCopiedAsset.getArtifactPath().split("///");
									if (paths.length == 1){
										prooList.remove(entryReflectingCopiedAsset);
									}
									else{
										RAMBuilderUtilities.removeArtifactPathsFromEntry(entryReflectingCopiedAsset, new String[]{bestArtifactPath});
									}
									//update the control file to reflect the lack of this asset
									RAMBuilderUtilities.saveArtifactsToCopyToXML(prooList, project);
									try {
										if (isDebug) {
											logger.debug("Removing a found entry's resource: " + resource.getFullPath().toString());
										}											
										// Deletion happens only when a best artifact path was
										// found; otherwise the usage is dropped from the cache but
										// the resource stays.
										resource.delete(true, monitor);
										RAMBuilderCacheManager.getInstance().removeWorkspaceReference(null, null, resource.getFullPath().toPortableString());
									} catch (CoreException e) {
										logger.info("CoreException while cleaning up resources with Build properties", e);
									}
								}
							}
						}
					}
				}
			}
		}
		// Always true, so the visit continues into a folder's members, including those of a folder
		// kept for its marked members.
		return true;		
	}	
	
	
	/**
	 * This method is only relevant for folders
	 * @return Whether the given resource contains any linked children
	 */
	private boolean hasLinkedChildren(IResource res){
		if (res == null){
			return false;
		}
		else if (res.exists()){
			// Only an existing folder is inspected, and only its direct members; a CoreException
			// while listing them is logged and counts as no linked children.
			if (res.getType() == IResource.FOLDER){
				IContainer folder = (IContainer) res;
				try {
					IResource[] members = folder.members();
					for (IResource iResource : members) {
						if (RAMBuilderUtilities.hasBuilderProperties(iResource)){
							return true;
						}
					}
				} catch (CoreException e) {
					logger.warn(e);
				}
			}
		}		
		return false;
	}
		
	/**
	 * Constructor
	 * @param monitor
	 * @param renamedResourcesToAndFromMap A map containing renamedA->NEW and renamedB->NEW
	 */
	public StaleResourceVisitor(IProgressMonitor monitor, Map<String,String> renamedResourcesToAndFromMap){		
		this.renamedResourcesToAndFromMap = renamedResourcesToAndFromMap;
		// A null monitor leaves the NullProgressMonitor in place for the deletes.
		if (monitor!=null){
			this.monitor = monitor;
		}		
	}
}
