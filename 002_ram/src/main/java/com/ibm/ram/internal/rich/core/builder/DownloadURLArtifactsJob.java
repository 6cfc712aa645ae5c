package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.common.data.RepositoryIdentification;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.RAMURLEncoder;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.jaxb.util.JAXButil;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.RepositoryUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import java.util.List;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;

/**
 * A RAM builder job that checks and download URL artifacts in a given asset. This job
 * will run in the background and will be responsible of downloading the content for URL
 * artifacts that have not been yet downloaded.
 */
public class DownloadURLArtifactsJob extends Job {
	private static final Logger logger = Logger.getLogger(DownloadURLArtifactsJob.class);
	
	/**
	 * Internal class to create an object with information about a URL artifact that points
	 * to an artifact from a repository.
	 */
	public static class ArtifactURLArtifact {
		public RepositoryConnection repository;
		public String assetID;
		public String assetVersion;
		public String artifactPath;
	}
	
	/**
	 * Indicates a given resource is cached usage for a linked artifact (extracted from a URL artifact) pulled
	 * from a repository.
	 * 
	 * @param resource resource to check for cached usage
	 * @return <code>true</code> if the resource if used from the URL artifact cache, <code>false</code>
	 * otherwise.
	 */
	public static boolean isCachedURLArtifact(IResource resource) {
		// Usage is keyed by the resource's full workspace path as a string. A null or empty list
		// means the resource is not cached.
		List<URLArtifactBuilderCache.WSArtifactInfo> usage = URLArtifactBuilderCache.getInstance().getUsage(resource.getFullPath().toString());
		if (usage != null && usage.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Creates the complete URL to an artifact on a given repository.
	 * 
	 * @param artifactPath artifact path
	 * @param assetID asset identifier
	 * @param assetVersion asset version identifier
	 * @param repository target repository
	 * @return the URL pointing to the requested artifact on the target repository.
	 */
	public static String createArtifactURLPath(String artifactPath, String assetID, String assetVersion, RepositoryConnection repository) {
		// Returns null if any argument is null or the server path is blank.
		String urlPath = null;
		if (artifactPath != null &&
				assetID != null &&
				assetVersion != null &&
				repository != null) {
			String serverPath = repository.getServerPath();
			if (!StringUtils.isBlank(serverPath)) {
				urlPath = (serverPath.endsWith("/")) ? serverPath.substring(0, serverPath.length()-1) : serverPath;
				
				String reposEnc = RAMURLEncoder.encode(repository.getId());
				String assetIdEnc = RAMURLEncoder.encode(assetID);
				String assetVersionEnc = RAMURLEncoder.encode(assetVersion);
				// The artifact path is encoded per segment so its '/' separators stay. The IDs are
				// encoded whole.
				String artifactPathEnc = JAXButil.urlEncodePathSegments(artifactPath);
				
				// Shape: <server>/<repository id>/oslc/assets/<asset
				// id>/<version>/artifacts/<path>. getArtifactURLArtifact(String) parses this form
				// back.
				urlPath = urlPath + "/" + reposEnc  + "/oslc/" + "assets" + "/" 
						+ assetIdEnc + "/" + assetVersionEnc + "/" + "artifacts" + "/" 
						+ artifactPathEnc;
			}
		}
		return urlPath;
	}
	
	/**
	 * Creates the complete URL to an artifact's content on a given repository.
	 * 
	 * <p>
	 * In other words, this method will generate a URL that will return the contents for a given 
	 * artifact located at a specified repository. If such URL is dereferenced it will return the
	 * binary (or text) contents representing the artifact contents.  
	 * 
	 * @param artifactPath artifact path
	 * @param assetID asset identifier
	 * @param assetVersion asset version identifier
	 * @param repository target repository
	 * @return the URL pointing to the requested artifact on the target repository.
	 */
	public static String createArtifactContentURLPath(String artifactPath, String assetID, String assetVersion, RepositoryConnection repository) {
		String urlPath = null;
		if (artifactPath != null &&
				assetID != null &&
				assetVersion != null &&
				repository != null) {
			String serverPath = repository.getServerPath();
			if (!StringUtils.isBlank(serverPath)) {
				urlPath = (serverPath.endsWith("/")) ? serverPath.substring(0, serverPath.length()-1) : serverPath;
				
				String assetIdEnc = RAMURLEncoder.encode(assetID);
				String assetVersionEnc = RAMURLEncoder.encode(assetVersion);
				String artifactPathEnc = JAXButil.urlEncodePathSegments(artifactPath);
				
				// There is no repository ID segment here, and the segment is artifactContents, so
				// getArtifactURLArtifact does not parse this form back.
				urlPath = urlPath + "/oslc/" + "assets" + "/" 
						+ assetIdEnc + "/" + assetVersionEnc + "/" + "artifactContents" + "/" 
						+ artifactPathEnc;
			}
		}
		return urlPath;
	}
	
	/**
	 * Extract URL artifact information to a given URL representing a RAM artifact
	 * 
	 * @param urlArtifact URL artifact
	 * @return the extracted URL artifact information
	 */
	public static ArtifactURLArtifact getArtifactURLArtifact(Artifact urlArtifact) {
		// Returns null unless the artifact is a URL artifact with a reference whose value parses
		// and matches a known repository.
		ArtifactURLArtifact info = null;
		
		if (urlArtifact != null && ManifestAccessor.isURLArtifact(urlArtifact) && urlArtifact.getReference() != null) {
			String url = urlArtifact.getReference().getValue();
			info = getArtifactURLArtifact(url);
		}		
		return info;
	}

	/**
	 * Extract URL artifact information to a given URL representing a RAM artifact
	 * 
	 * @param url value of a URL artifact
	 * @return the extracted URL artifact information
	 */
	public static ArtifactURLArtifact getArtifactURLArtifact(String url) {
		ArtifactURLArtifact info = null;
		if (!StringUtils.isBlank(url)) {
			String assetsPath = "/oslc/assets";
			int oslcIndex = url.indexOf(assetsPath);
			if (oslcIndex > -1) {
				int guidIndex = url.indexOf('/', oslcIndex+assetsPath.length());
				int versionIndex = guidIndex > -1 ? url.indexOf('/', guidIndex+1) : -1;
				int versionEndIndex = versionIndex > -1 ? url.indexOf('/', versionIndex+1) : -1;
				int artifactsIndex = versionIndex > -1 ? url.indexOf("artifacts" + "/", versionIndex+1) : -1;
				// The "artifacts/" segment must directly follow the version segment. Any other
				// layout yields null.
				if (versionEndIndex > -1 && artifactsIndex == versionEndIndex + 1) {
					// let's get the repository based on the base URL to this server
					
					// backup 1 index (i.e., position of '/' at position oslcIndex-1)
					// to find the index of the repository GUID
					int repositoryGUIDIndex = url.lastIndexOf('/', oslcIndex-1);
					if (repositoryGUIDIndex > -1) {
						// The ID segments are URL-decoded whole and the path is decoded per
						// segment, mirroring the encoding in createArtifactURLPath.
						String repositoryGUID = JAXButil.urlDecode(url.substring(repositoryGUIDIndex+1, oslcIndex));
						
						String serverPath = url.substring(0,repositoryGUIDIndex);
						String assetGUID = JAXButil.urlDecode(url.substring(guidIndex+1, versionIndex));
						String assetVersion = JAXButil.urlDecode(url.substring(versionIndex+1, versionEndIndex));
						String artifactPath = JAXButil.urlDecodePathSegments(url.substring(artifactsIndex+"artifacts".length()+1));
						
						RepositoryIdentification rid = new RepositoryIdentification(repositoryGUID, serverPath, null);
						// now match to a repository
						RepositoryConnection repository = RepositoriesManager.getInstance().findRepository(rid);
						if (repository != null) {
							info  = new ArtifactURLArtifact();
							info.artifactPath = artifactPath;
							info.assetID = assetGUID;
							info.assetVersion = assetVersion;
							info.repository = repository;
						}
					}
				}
			}
		}
		return info;
	}
	
	private final AssetFileObject asset;
	/**
	 * Create a new instance of this job
	 * 
	 * @param asset the asset to download URL artifacts for
	 */
	public DownloadURLArtifactsJob(AssetFileObject asset) {
		super("Downloading URL artifacts for asset");
		this.asset = asset;
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// A null asset, manifest, solution or artifact list ends the job with OK and no work.
		if (asset != null && 
				asset.getAssetManifest() != null && 
				asset.getAssetManifest().getSolution() != null && 
				asset.getAssetManifest().getSolution().getArtifact() != null) {
			EList<Artifact> rootArtifacts = asset.getAssetManifest().getSolution().getArtifact();
			// Explicit stack walk: folders push their children and only URL artifacts are
			// downloaded. Processing order is not manifest order.
			Stack<Artifact> artifacts = new Stack<Artifact>();

			artifacts.addAll(rootArtifacts);
			
			while (!artifacts.isEmpty()) {
				Artifact artifact = artifacts.pop();
				ArtifactURLArtifact artifactURLArtifact = getArtifactURLArtifact(artifact);
				if (artifactURLArtifact != null) {
					// need to find the destination for downloading the artifact content
					
					IResource artifactResource = null;
					// check if the artifact has the location property
					if (artifact.getReference() != null && artifact.getReference().getDescription() != null) {
						String path = artifact.getReference().getDescription().getValue();
						IResource resource = ArtifactUtilities.getIResource(path);
						if (resource != null && resource.exists()) {
							artifactResource = resource;
						}
					}
					
					// we need to determine the location
					if (artifactResource == null) {
						IResource parentContainer = null;
						// it can only be an artifact or solution
						if (artifact.eContainer() instanceof Artifact) {
							parentContainer = ArtifactUtilities.getIResource((Artifact)artifact.eContainer());
						} else if (artifact.eContainer() instanceof Solution) {
							// For top-level artifacts, the folder comes from the first root
							// artifact that already exists in the workspace. Failing that, the
							// project holding the asset file is used.
							for (Artifact rootArtifact : rootArtifacts) {
								IResource r = ArtifactUtilities.getIResource(rootArtifact);
								if (r != null && r.exists()) {
									parentContainer = r.getParent();
									break;
								}
							}
							
							if (parentContainer == null) {
								// use the asset as the starting point
								Object object = asset.getAdapter(IFile.class);
								if (object instanceof IFile) {
									IFile afoFile = (IFile)object;
									parentContainer = afoFile.getProject();
								}
							}
						}
						
						if (parentContainer instanceof IContainer) {
							IContainer parentFolder = (IContainer)parentContainer;
							// The target file is named after the artifact, inside the chosen
							// folder.
							artifactResource = parentFolder.getFile(new Path(artifact.getName()));
						} else {
							logger.warn("Unable to determine parent artifacts location to download URL artifact");
						}
					}
					
					if (artifactResource != null) {
						// record the usage of this resource in the cache
						URLArtifactBuilderCache.getInstance().addUsage(artifactResource.getFullPath().toString(), 
								new URLArtifactBuilderCache.WSArtifactInfo(asset.getAssetManifest().getId(), 
										asset.getAssetManifest().getVersion(), 
										ArtifactUtilities.calculateArtifactPathInSolution(artifact), 
										artifactResource.exists()));
						
						// use the generic API to pull the linked artifact
						if (!artifactResource.exists()) {
							RAMBuilderUtilities.processArtifactsToLink(artifactResource.getParent(), 
									false, 
									artifactURLArtifact.assetID, 
									artifactURLArtifact.assetVersion, 
									asset.getAssetManifest().getName(), 
									RepositoryUtilities.createRepositoryIdentification(artifactURLArtifact.repository), 
									new String[]{artifactURLArtifact.artifactPath});
						}
					}
				} else if (ManifestAccessor.isFolder(artifact) && artifact.getArtifact() != null) {
					artifacts.addAll(artifact.getArtifact());
				}
			}
		}
		// Always reports OK. A location that cannot be found is only logged.
		return Status.OK_STATUS;
	}
	
}
