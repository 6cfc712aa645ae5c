package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.common.util.ArtifactCacheUtil;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.common.util.ManifestBuilder;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.common.util.SerializationHelper;
import com.ibm.ram.internal.rich.core.builder.DownloadURLArtifactsJob;
import com.ibm.ram.internal.rich.core.exceptions.AssetFileException;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.util.ArtifactUtilities;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelFactoryImpl;
import com.ibm.ram.internal.scm.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Utility class that is responsible for recording transient {@link ArtifactInformation artifact information} from 
 * a given asset for use in updating the opened asset.
 */
public class ArtifactInformationBuilder {
	
	static private final Logger logger = Logger.getLogger(ArtifactInformationBuilder.class.getName()); 
	
	/**
	 * {@link ArtifactInformation} mode value indicating that the artifact information
	 * is simply a placeholder.
	 */
	public static final int MODE_HOLDER = 1;
	
	/**
	 * {@link ArtifactInformation} mode value indicating that the artifact information
	 * represents a WebReference artifact within the asset.
	 */
	public static final int MODE_URL_ARTIFACT = 2;
	
	/* The asset file from which artifact information will be used (or consumed) */
	private AssetFileObject asset = null;
	
	/* An accessor bound to the asset's manifest */
	private ManifestAccessor manifestAccessor = null;
	
	/* A mapping from asset artifact paths to the artifact's label. */
	private HashMap artifactPathToLabelsMap = new HashMap();
	
	/* A mapping from asset artifact paths to the artifact's format. */
	private HashMap artifactPathToFormatsMap = new HashMap();
	
	/* The underlying artifact information holder */
	private ArtifactInformation holder = null;
	
	/* The manifest builder representing the current state of the opened asset */
	private ManifestBuilder manifestBuilder = null;
	
	/* A listener responsible for driving resource changes up into the artifact information */
	private AssetManager.AssetModelListener modelListener = null;
	
	/* The provider of artifact details */
	private ArtifactDetailProvider artifactDetailProvider = null;
	
	
	/**
	 * Construct an artifact information builder to consume information
	 * into the artifact tree when requested. 
	 * 
	 * @param asset The asset to consume artifact information from
	 */
	public ArtifactInformationBuilder(AssetFileObject asset) {
		this(asset, new ManifestAccessor(asset.getAssetManifest(), null, null), new DefaultArtifactDetailProvider(asset));
	}
	
	/**
	 * Construct an artifact information builder representing the state of the given
	 * asset.
	 * 
	 * @param asset The asset file containing the artifacts
	 * @param acc The manifest accessor bound to the asset
	 * @param provider the artifact detail provider
	 */
	private ArtifactInformationBuilder(AssetFileObject asset, ManifestAccessor acc, ArtifactDetailProvider provider) {
		this.asset = asset;
		this.manifestAccessor = acc;
		this.artifactDetailProvider = provider;
	}

	/**
	 * Construct an artifact information builder to publish artifact information items into
	 * the manifest builder.
	 * 
	 * @param asset The asset associated with the manifest builder
	 * @param builder The builder containing asset events
	 * @param provider the artifact detail provider
	 */
	public ArtifactInformationBuilder(AssetFileObject asset, ManifestBuilder builder, ArtifactDetailProvider provider) {
		this(asset, (ManifestAccessor)builder, provider);
		this.manifestBuilder = builder;
	}
	
	/**
	 * Get the artifact information holder.
	 * 
	 * @return The artifact information holder
	 */
	public ArtifactInformation getArtifactInformation() {
		// Built lazily on first call. Labels and formats must be recorded before the children are
		// created, because createAssetInformation looks each one up by its name-based path. The
		// listener is registered only here, once per holder, and dispose removes it.
		if (holder == null) {
			
			// Record labels and formats
			recordLabelsAndFormats();
		
			// Create the artifact information for the root element
			holder = WsmodelFactory.eINSTANCE.createArtifactInformation();
			holder.setMode(MODE_HOLDER);
			
			// Create the artifact information for the children
			if (asset != null && asset.getAssetManifest() != null && asset.getAssetManifest().getSolution() != null) {
				ArtifactInformation[] artifactInfos = createFromAssetArtifacts(asset.getAssetManifest().getSolution().getArtifact(), null);
				holder.getChildren().addAll(Arrays.asList(artifactInfos));
			}
		
			// Add a resource listener to drill changes into information artifacts  
			modelListener = new AssetManager.AssetModelListener() {
				@Override
				public void artifactsModified(WorkspaceAsset[] assets, IResource[] resources, List<String> submittingOrDownloadingAssets) {
					// Dirty marking runs before the labels and dynamic children are rebuilt.
					// isResourceAnArtifact searches the tree as it stood before this change.
					updateSyncStatus(assets, resources, submittingOrDownloadingAssets);
					driveResourceChangesToInformation();
				}
			};
			AssetManager.getInstance().addAssetModelListener(modelListener);
		}
		return holder;
	}

	/*
	 * Update the asset as dirty if the resources are not downloading and reflect the asset manifest
	 */
	private void updateSyncStatus(WorkspaceAsset[] assets, IResource[] resources, List<String> submittingOrDownloadingAssets) {
		boolean afoSaveRequired = false;
		
		// If asset was modified from outside RAM, mark it dirty
		if (assets != null) {
			for (int i=0; i<assets.length; i++) {
				AssetFileObject afo = AssetManager.getInstance().getAsset(assets[i]);
				// Assets are matched only by manifest id plus version. An asset without either is
				// never compared.
				if (afo != null && afo.getAssetManifest().getId() != null && afo.getAssetManifest().getVersion() != null) {
					if (afo.getAssetManifest().getId().equals(asset.getAssetManifest().getId()) && afo.getAssetManifest().getVersion().equals(asset.getAssetManifest().getVersion())) {
						IFile file = (IFile) asset.getAdapter(IFile.class);
						
						// Check against current or original filename location
						boolean isBeingSubmittedOrDownloaded = file == null? false : submittingOrDownloadingAssets.contains(file.getFullPath().toString());
						if (!isBeingSubmittedOrDownloaded) {
							isBeingSubmittedOrDownloaded = submittingOrDownloadingAssets.contains(AssetFileUtilities.getKey(asset));
						}
						// Assets being submitted or downloaded are not marked dirty, and neither
						// are assets that are already dirty.
						if (isBeingSubmittedOrDownloaded || AssetFileUtilities.isDirty(asset)) {
							continue;
						}
						
						AssetFileUtilities.setDirty(asset, true);
					}
				}
			}
		}
		
		
		// If resource was modified from outside RAM, mark owning asset dirty
		if (resources != null) {
			for (int i=0; i<resources.length; i++) {
				boolean resourceAnArtifact = isResourceAnArtifact(resources[i]);
				// A changed resource with no entry of its own is also tried through its direct
				// parent, one level only.
				if (!resourceAnArtifact && resources[i].getParent() != null) {
					// Perhaps one level up?
					resourceAnArtifact = isResourceAnArtifact(resources[i].getParent());
				}
				
				if (resourceAnArtifact) {
					if (!AssetFileUtilities.isDirty(asset)) {
						boolean isBeingSubmittedOrDownloaded = false;
						IFile file = (IFile) asset.getAdapter(IFile.class);
						if (file!=null && submittingOrDownloadingAssets.contains(file.getFullPath().toString())) {
							isBeingSubmittedOrDownloaded = true;
						}
						if(!isBeingSubmittedOrDownloaded) {
							AssetFileUtilities.setDirty(asset, true);
						}
					}
					// One artifact resource is enough to mark the asset dirty, so the rest are not
					// examined.
					break;
				}
			}
		}
		
		if (afoSaveRequired) {
			try {
				asset.save();
			} catch (AssetFileException e) {
				logger.warn("Unable to mark asset \"" + asset.getAssetManifest().getName() + "\" dirty", e);
			}
		}
	}
	
	protected void driveResourceChangesToInformation() {
		// Clear and repopulate labels/formats
		recordLabelsAndFormats();
		
		// Refresh dynamic artifact lists
		refreshArtifactsFromResources(getArtifactInformation().getChildren());
	}
	
	/**
	 * Only dynamic entries are rebuilt from the workspace. Non-dynamic entries are walked so that
	 * dynamic descendants are found.
	 */
	private void refreshArtifactsFromResources(List informationArtifacts) {
		if (informationArtifacts != null) {
			for (int ac=0; ac<informationArtifacts.size(); ac++) {
				ArtifactInformation artifact = (ArtifactInformation) informationArtifacts.get(ac);
				if (artifact.isDynamic()) {
					try {
						IResource resource = ArtifactUtilities.getIResource(artifact.getPath());
						// The old children are cleared before the members are listed. If members()
						// throws, the entry is left with no children.
						artifact.getChildren().clear();
						// The solution-relative path is passed so that the rebuilt children pick
						// up labels and formats keyed by that path.
						ArtifactInformation[] children = createDynamicChildrenFromResources(resource, ArtifactInformationBuilder.calculateArtifactPathInSolution(artifact), true);
						if (children != null) {
							artifact.getChildren().addAll(Arrays.asList(children));
						}
					} catch (CoreException e) {
						logger.warn("Unable to refresh dynamic artifacts", e);
					}
				} else {
					refreshArtifactsFromResources(artifact.getChildren());
				}
			}
		}
	}
	
	/**
	 * Dispose this builder.
	 */
	public void dispose() {
		if (modelListener != null) {
			AssetManager.getInstance().removeAssetModelListener(modelListener);
		}
		
		if (artifactDetailProvider != null) {
			artifactDetailProvider.dispose();
		}
		
		// A later getArtifactInformation call rebuilds the holder and registers a new listener.
		this.holder = null;
	}
	
	/**
	 * Drive changes to the transient information to the manifest.
	 */
	public void driveInformationToManifest() {
		
		// Only a builder made with a ManifestBuilder writes back. One made from a bare asset
		// leaves this as a no-op.
		if (manifestBuilder != null) {
		
			// Get the artifact arrays
			List manifestArtifactsList = new ArrayList();
			if (manifestAccessor != null && manifestAccessor.getManifest() != null && manifestAccessor.getManifest().getSolution() != null && manifestAccessor.getManifest().getSolution().getArtifact() != null) {
				manifestArtifactsList = manifestAccessor.getManifest().getSolution().getArtifact();
			}
			// Artifact details are rebuilt from scratch. Dynamic flags are persisted again during
			// the walk below.
			asset.getArtifactDetails().clear();
			// holder is dereferenced here, so getArtifactInformation must already have been
			// called.
			refreshInformationToManifest(holder.getChildren(), manifestArtifactsList, null, holder);
		}
	}
	
	/**
	 * Ensures that the artifacts in the artifacts array match the artifacts in the manifest artifacts array.
	 * 
	 * @param informationArtifactsList The information artifacts
	 * @param manifestArtifactsList The manifest artifacts
	 * @param parentManifestArtifact The parent manifest artifact
	 * @param parentInformationArtifact The parent information artifact
	 */
	private void refreshInformationToManifest(List informationArtifactsList, List manifestArtifactsList, Artifact parentManifestArtifact, ArtifactInformation parentInformationArtifact) {
		
		ArtifactInformation[] informationArtifacts = (ArtifactInformation[]) informationArtifactsList.toArray(new ArtifactInformation[informationArtifactsList.size()]);
		Artifact[] manifestArtifacts = (Artifact[]) manifestArtifactsList.toArray(new Artifact[manifestArtifactsList.size()]);
		HashMap<ArtifactInformation, Artifact> informationToArtifactMap = new HashMap<ArtifactInformation, Artifact>();
		HashMap nameValueToInformationMap = new HashMap();
		HashMap nameValueToArtifacsMap = new HashMap();
		
		// Traverse the manifest artifacts to create combined name-reference values
		for (int ac=0; ac<manifestArtifacts.length; ac++) {
			// Key is the name joined to the reference value with no separator. For example, name
			// "a" and reference "/p/a" give "a/p/a". When two manifest artifacts share a key, only
			// the last one stays in the map, so the others end up in manifestRemoved.
			String key = manifestArtifacts[ac].getReference() != null? 
					(manifestArtifacts[ac].getName() + manifestArtifacts[ac].getReference().getValue()) : 
					(manifestArtifacts[ac].getName());
			nameValueToArtifacsMap.put(key, manifestArtifacts[ac]);
		}
		
		// Traverse the information children to create the mapping information
		for (int ic=0; ic<informationArtifacts.length; ic++) {
			// The information side uses name plus path. A pair matches only when both the name and
			// the path equal the manifest's name and reference value.
			String key = informationArtifacts[ic].getName() + informationArtifacts[ic].getPath();
			nameValueToInformationMap.put(key, informationArtifacts[ic]);
			
			if (nameValueToArtifacsMap.containsKey(key)) {
				informationToArtifactMap.put(informationArtifacts[ic], (Artifact) nameValueToArtifacsMap.get(key));
			}
		}
		
		// Create list of manifest not in the information
		List manifestRemoved = new ArrayList(manifestArtifactsList);
		// What is left are manifest artifacts with no matching information entry. These are
		// removed below.
		manifestRemoved.removeAll(informationToArtifactMap.values());
		
		// Create the list of information not in the manifest
		List informationAdded = new ArrayList(informationArtifactsList);
		informationAdded.removeAll(informationToArtifactMap.keySet());
		
		// Add entries for any new artifacts
		if (informationAdded.size() > 0) {
			for (int ac=0; ac<informationAdded.size(); ac++) {
				ArtifactInformation aInfo = (ArtifactInformation) informationAdded.get(ac);
				Artifact newArtifact;
				
				// URL entries become either a cached URL artifact or a plain URL artifact,
				// depending on whether their description is non-blank.
				if (aInfo.getMode() == MODE_URL_ARTIFACT) {
					
					boolean[] cachedAndDownloadable = isURLCachedAndDownloadable(aInfo);
					// Need to differentiate between cache & uncache
					if (cachedAndDownloadable[0]) {
						newArtifact = manifestBuilder.addArtifactUrlCache(parentManifestArtifact, aInfo.getName(), aInfo.getPath(), aInfo.getDescription());
					} else {				
						newArtifact = manifestBuilder.addArtifactUrl(parentManifestArtifact, aInfo.getName(), aInfo.getPath());
						// A plain URL keeps its reference value as the reference description only
						// when that value resolves to a workspace resource. An existing
						// description is never overwritten.
						if (aInfo.getReferenceValue() != null && ArtifactUtilities.getIResource(aInfo.getReferenceValue()) != null) {
							Reference reference = newArtifact.getReference();
							if (reference == null) {
								reference = DefaultprofileFactory.eINSTANCE.createReference();
								newArtifact.setReference(reference);
							}
							
							Description description = reference.getDescription();
							if (description == null) {
								description = DefaultprofileFactory.eINSTANCE.createDescription();
								description.setValue(aInfo.getReferenceValue());
								reference.setDescription(description);
							}
						}
					}
				} else {
					// Determine if the information artifact is a file or folder
					IResource resource = ArtifactUtilities.getIResource(aInfo.getPath());
					String artifactName = resource != null ? resource.getName() : aInfo.getName();
					String referencePath = resource != null ? resource.getFullPath().toString() : aInfo.getPath();
					// When the path does not resolve, an entry with no children is treated as a
					// file and one with children as a folder.
					boolean isFile = resource != null ? resource.getType() == IResource.FILE : aInfo.getChildren().size() < 1;
					if (isFile) {
						newArtifact = manifestBuilder.addArtifactFile(parentManifestArtifact, artifactName, null);
					} else {
						newArtifact = manifestBuilder.addArtifactFolder(parentManifestArtifact, artifactName);
					}					
					// The reference is the resolved workspace full path when there is one.
					// Otherwise it is the information path as given.
					ArtifactUtilities.setReference(newArtifact, referencePath);
				}
				if (aInfo.getLabel() != null) {
					manifestBuilder.setLabel(aInfo.getLabel(), newArtifact);
				}
				
				if (aInfo.getType() != null) {
					manifestBuilder.setFormat(aInfo.getType(), newArtifact);
				}
				
				// Take over the type detected for the new artifact
				if (newArtifact.getType() != null) {
					aInfo.setType(newArtifact.getType());
				}
				
				// Children are matched against the new artifact's own child list, which sets up
				// the whole added subtree.
				refreshInformationToManifest(aInfo.getChildren(), newArtifact.getArtifact(), newArtifact, aInfo);
				// If informational artifact is dynamic, persist dynamic flag
				if (aInfo.isDynamic()) {
					try {
						ArtifactDetail ad = ArtifactUtilities.getArtifactDetail(newArtifact, artifactDetailProvider);
						if (ad != null) {
							ad.setDynamicArtifact(aInfo.isDynamic());
						} else {
							ArtifactDetail artifactDetail = WsmodelFactoryImpl.eINSTANCE.createArtifactDetail();
							artifactDetail.setDynamicArtifact(aInfo.isDynamic());
							artifactDetailProvider.addArtifactDetail(ArtifactUtilities.calculateArtifactPathInSolution(newArtifact), artifactDetail);
						}
					} catch (RepositoryException e) {
						logger.warn("Unable to persist artifact dynamic flag", e);
					}
				}
			}
		}
		
		// Remove any artifacts that no longer in the information
		if (manifestRemoved.size() > 0) {
			// Removal runs after additions, and only for manifest artifacts that had no matching
			// information entry.
			for (int mc=0; mc<manifestRemoved.size(); mc++) {
				Artifact artifact = (Artifact) manifestRemoved.get(mc);
				manifestBuilder.removeArtifact(artifact);
			}
		}
		
		// Update the manifest entries and their children
		Iterator itr = informationToArtifactMap.keySet().iterator();
		while (itr.hasNext()) {
			ArtifactInformation artifactInformation = (ArtifactInformation) itr.next();
			Artifact artifact = (Artifact) informationToArtifactMap.get(artifactInformation);
			artifact.setName(artifactInformation.getName());
			
			if (artifact.getReference() == null) {
				artifact.setReference(DefaultprofileFactory.eINSTANCE.createReference());
			}
			// The reference value is always overwritten with the information path, creating a
			// Reference if needed.
			artifact.getReference().setValue(artifactInformation.getPath());
			
			// Set the format and label of the artifact
			manifestBuilder.setFormat(artifactInformation.getType(), artifact);
			manifestBuilder.setLabel(artifactInformation.getLabel(), artifact);
			// URL artifacts have their type forced to "url_cache" or "url" in both models. Their
			// children are not refreshed.
			if (artifactInformation.getMode() == MODE_URL_ARTIFACT) {
				boolean[] isCachedAndDownloadable = isURLCachedAndDownloadable(artifactInformation);
				if (isCachedAndDownloadable[0]) {
					// URL CACHE
					artifact.setType("url_cache");
					artifactInformation.setType("url_cache");
					
					Description d = artifact.getDescription();
					if (d == null) {
						d = DefaultprofileFactory.eINSTANCE.createDescription();
						artifact.setDescription(d);
					}
					d.setValue(artifactInformation.getDescription());
				} else {
					// URL
					artifact.setType("url");
					artifactInformation.setType("url");
				}
			} else {
				// If informational artifact is dynamic, persist dynamic flag
				try {
					// An existing detail always takes the current flag. A new detail is created
					// only for dynamic entries.
					ArtifactDetail ad = ArtifactUtilities.getArtifactDetail(artifact, artifactDetailProvider);
					boolean isDynamic = artifactInformation.isDynamic();
					if (ad != null) {
						if (isDynamic) {
							ad.setDynamicArtifact(isDynamic);
						} else {
							ad.setDynamicArtifact(isDynamic);
						}
					} else if (isDynamic) {
						ArtifactDetail artifactDetail = WsmodelFactoryImpl.eINSTANCE.createArtifactDetail();
						artifactDetail.setDynamicArtifact(artifactInformation.isDynamic());
						artifactDetailProvider.addArtifactDetail(ArtifactUtilities.calculateArtifactPathInSolution(artifact), artifactDetail);
					}
				} catch (RepositoryException e) {
					logger.warn("Unable to persist artifact dynamic flag", e);
				}
				
				// Refresh the children
				refreshInformationToManifest(artifactInformation.getChildren(), artifact.getArtifact(), artifact, artifactInformation);
			}
		}
		
		// Clear collections
		informationToArtifactMap.clear();
		nameValueToInformationMap.clear();
		nameValueToArtifacsMap.clear();
	}

	/*
	 * Clear and reacquire formats and labels from the manifest
	 */
	private void recordLabelsAndFormats() {
		// Clear the label and format mappings
		artifactPathToFormatsMap.clear();
		artifactPathToLabelsMap.clear();
				
		// Record any artifact labels and formats
		if (asset.getAssetManifest() != null && asset.getAssetManifest().getSolution() != null) {
			visitAssetArtifacts(asset.getAssetManifest().getSolution().getArtifact(), null);
		}
	}
	
	/*
	 * Record the format and label from all custom asset fields for the artifact and its children.
	 * 
	 */
	private void visitAssetArtifacts(EList artifactList, String parentPath) {
		if (artifactList != null && artifactList.size() > 0) {
			Iterator iterator = artifactList.iterator();
			while (iterator.hasNext()) {
				Artifact artifact = (Artifact) iterator.next();
				// Paths are built from names joined by "/", for example "docs/a.txt". These are
				// the keys the label and format lookups use.
				String artifactPath = parentPath == null? artifact.getName() : parentPath + "/" + artifact.getName();
				String label = manifestAccessor.getLabel(artifact);
				String format = manifestAccessor.getFormat(artifact);
				// Blank labels and formats are not recorded, so lookups return null for them.
				if (label != null && label.trim().length() > 0) {
					this.artifactPathToLabelsMap.put(artifactPath, label);
				}
				if (format != null && format.trim().length() > 0) {
					this.artifactPathToFormatsMap.put(artifactPath, format);
				}
				visitAssetArtifacts(artifact.getArtifact(), artifactPath);
			}
		}
	}
	
	/*
	 * Returns true if the given resource was found as an installed resource within the opened asset.
	 */
	private boolean isResourceAnArtifact(IResource resource) {
		// Relies on holder having been built. Only the model listener calls this, and that
		// listener exists only after the holder is built.
		if (findArtifactInfoForResource(holder.getChildren(), resource) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/*
	 * Returns the first artifact information object found representing the given resource.
	 */
	private ArtifactInformation findArtifactInfoForResource(EList artifactList, IResource resource) {
		ArtifactInformation returnedInfo = null;
		if (artifactList != null && artifactList.size() > 0) {
			Iterator iterator = artifactList.iterator();
			while (iterator.hasNext()) {
				ArtifactInformation artifactInfo = (ArtifactInformation) iterator.next();
				
				String artifactPath = artifactInfo.getPath();
				// Compared against the resource's full workspace path. The search is depth-first
				// and the first match wins.
				if (artifactPath != null && artifactPath.equals(resource.getFullPath().toString())) {
					return artifactInfo;
				}
				
				returnedInfo = findArtifactInfoForResource(artifactInfo.getChildren(), resource);
				if (returnedInfo != null) {
					break;
				}
			}
		}
		return returnedInfo;
	}
	
	/*
	 * Returns a transient copy of the given list of artifacts
	 */
	private ArtifactInformation[] createFromAssetArtifacts(EList artifactList, String parentPath) {
		// Returns null when the list is null, and an empty array when the list is empty.
		ArtifactInformation[] copy = null;
		if (artifactList != null) {
			Artifact[] artifacts = (Artifact[]) artifactList.toArray(new Artifact[artifactList.size()]);
			copy = new ArtifactInformation[artifacts.length];
			for (int ac=0; ac<artifacts.length; ac++) {
				copy[ac] = createAssetInformation(artifacts[ac], parentPath);
			}
		}
		return copy;
	}
	
	/*
	 * Returns a transient representation of the dynamic artifact and all its children.
	 */
	private ArtifactInformation[] createDynamicChildrenFromResources(IResource parentResource, String parentPath, boolean recordLabelsAndFormats) throws CoreException {
		ArtifactInformation[] copy = null;
		if (parentResource instanceof IContainer) {
			
			List childrenList = new ArrayList();
			IResource[] resourceChildren = ((IContainer)parentResource).members();
			for (int rc=0; rc<resourceChildren.length; rc++) {
				// Asset files and cached URL downloads are never listed as artifacts. Folders are
				// marked dynamic and files are not.
				if (!AssetFileUtilities.isAssetFile(resourceChildren[rc]) && !DownloadURLArtifactsJob.isCachedURLArtifact(resourceChildren[rc])) {
					ArtifactInformation artifact = WsmodelFactory.eINSTANCE.createArtifactInformation();
					artifact.setDynamic(resourceChildren[rc].getType() != IResource.FILE);
					
					String artifactPath = null;
					// The path is computed only when labels and formats are recorded. Otherwise it
					// stays null and nested children receive a null parent path.
					if (recordLabelsAndFormats) {
						artifactPath = parentPath == null? resourceChildren[rc].getName() : parentPath + "/" + resourceChildren[rc].getName();
						artifact.setType((String) artifactPathToFormatsMap.get(artifactPath));
						artifact.setLabel((String) artifactPathToLabelsMap.get(artifactPath));
					}
					
					artifact.setName(resourceChildren[rc].getName());
					artifact.setPath(resourceChildren[rc].getFullPath().toString());
					
					ArtifactInformation[] createChildrenFromResources = createDynamicChildrenFromResources(resourceChildren[rc], artifactPath, recordLabelsAndFormats);
					if (createChildrenFromResources != null && createChildrenFromResources.length > 0) {
						artifact.getChildren().addAll(Arrays.asList(createChildrenFromResources));
					}
					childrenList.add(artifact);
				}
			}

			copy = (ArtifactInformation[]) childrenList.toArray(new ArtifactInformation[childrenList.size()]);
		}
		// Returns null when the resource is not a container, for example a file or a missing
		// resource.
		return copy;
	}
	
	/*
	 * Returns a transient copy of the given artifact.
	 */
	private ArtifactInformation createAssetInformation(Artifact artifact, String parentPath) {
		ArtifactInformation copy = null;
		// Returns null when the artifact or the builder's asset is null.
		if (artifact != null && asset != null) {
			String artifactPath = parentPath == null? artifact.getName() : parentPath + "/" + artifact.getName();
			
			copy = WsmodelFactory.eINSTANCE.createArtifactInformation();
			copy.setName(artifact.getName());
			copy.setPath(getArtifactReferencePath(artifact));
			copy.setLabel((String) artifactPathToLabelsMap.get(artifactPath));
			copy.setType((String) artifactPathToFormatsMap.get(artifactPath));
			
			// URL artifacts are never dynamic.
			if (ManifestAccessor.isURLArtifact(artifact) || ManifestAccessor.isURLCacheArtifact(artifact)) {
				copy.setMode(MODE_URL_ARTIFACT);
				copy.setDynamic(false);
				
				if (ManifestAccessor.isURLCacheArtifact(artifact)) {
					// The description is normalized so CACHE_DOWNLOADABLE is always present,
					// defaulting to false. A non-blank description is what marks the entry as
					// cached.
					Map<String, Boolean> map = ArtifactCacheUtil.deserialize(artifact.getDescription());
					if (!map.containsKey("CACHE_DOWNLOADABLE")) {
						map.put("CACHE_DOWNLOADABLE", false);
					}
					try {
						copy.setDescription(new SerializationHelper(map).serialize());
					} catch (Exception e) {
						logger.warn(e.getMessage(), e);
					}
				} else {
					// A null description makes isURLCachedAndDownloadable report the entry as not
					// cached.
					copy.setDescription(null);
				}
				
				if (artifact.getReference() != null && artifact.getReference().getDescription() != null) {
					copy.setReferenceValue(artifact.getReference().getDescription().getValue());
				}
			} else {
				// Get SCM information
				Utilities.SCMInformation scmInformation = Utilities.getSCMInformation(artifact);
				if (scmInformation.scmFile) {
					// An SCM description value takes precedence over the SCM reference value.
					if (scmInformation.scmDescriptionPresent) {
						copy.setReferenceValue(scmInformation.scmDescriptionValue);
					} else if (scmInformation.scmReference != null) {
						copy.setReferenceValue(scmInformation.scmReference.getValue());
					}
				}
				
				// Was dynamic artifact flag set?
				try {
					ArtifactDetail ad = ArtifactUtilities.getArtifactDetail(artifact, artifactDetailProvider);
					// A missing detail means not dynamic. Dynamic artifacts take their children
					// from the workspace, and all others take them from the manifest.
					copy.setDynamic(ad == null? false : ad.isDynamicArtifact());
					if (copy.isDynamic()) {
						IResource resource = ArtifactUtilities.getIResource(artifact);
						
						ArtifactInformation[] childrenArtifactList = createDynamicChildrenFromResources(resource, artifactPath, true);
						if (childrenArtifactList != null && childrenArtifactList.length > 0) {
							copy.getChildren().addAll(Arrays.asList(childrenArtifactList));
						}
					} else {
						ArtifactInformation[] childrenArtifactList = createFromAssetArtifacts(artifact.getArtifact(), artifactPath);
						copy.getChildren().addAll(Arrays.asList(childrenArtifactList));
					}
				} catch (RepositoryException e) {
					logger.warn("Unable to determine if artifact is dynamic", e);
				} catch (CoreException e) {
					logger.warn("Unable to determine children artifacts from resources", e);
				}
			}
		}
		return copy;
	}
	
	/**
	 * Determines whether adding a child artifact to the specified artifact is allowed.
	 * @param parent the artifact to test
	 * @return <code>true</code> if allowed; <code>false</code> otherwise
	 */
	public static boolean isAddingChildArtifactAllowed(ArtifactInformation parent) {
		boolean allowed = false;
		if (parent != null) {
			// URL artifacts never take children. The holder always does. Other entries take
			// children only when they resolve to a non-file resource, so an unresolved entry gives
			// false.
			if (MODE_URL_ARTIFACT == parent.getMode()) {
				allowed = false;
			} else if (ArtifactInformationBuilder.MODE_HOLDER == parent.getMode()) {
				allowed = true;
			} else {
				IResource resource = ArtifactInformationBuilder.getIResource(parent);
				if (resource != null) {
					allowed = resource.getType() != IResource.FILE;
				}
			}
		}
		return allowed;
	}
	
	/**
	 * Returns the {@link IResource resource} associated with the given artifact.
	 *
	 * @param artifact The information artifact whose resource will be returned
	 * @return The artifact's resource
	 */
	public static IResource getIResource(ArtifactInformation artifact) {
		IResource resource = null;
		// The holder and URL artifacts have no workspace resource, so null is returned for them.
		if (artifact != null && artifact.getMode() != MODE_HOLDER && artifact.getMode() != MODE_URL_ARTIFACT) {
			resource = ArtifactUtilities.getIResource(artifact.getPath());
		}
		return resource;
	}
	
	/*
	 * Returns true if any parent artifact is a dynamic artifact
	 */
	private static boolean isAnyParentDynamic(ArtifactInformation artifact) {
		// Walks the eContainer chain upward and stops when the container is null.
		boolean dynamic = false;
		if (artifact != null) {
			ArtifactInformation parent = (ArtifactInformation)artifact.eContainer();
			if (parent != null && parent.isDynamic()) {
				dynamic = true;	
			}  else {
				dynamic = isAnyParentDynamic(parent);
			}
		}
		return dynamic;
	}
	
	/**
	 * Returns true if the given artifact can be deleted.
	 * 
	 * <p>Artifacts can be deleted if:
	 * <ul>
	 * 	<li>the artifact represents a web reference</li>
	 * 	<li>the artifact is the holder</li>
	 * 	<li>the artifact does not have a parent that is dynamic</li>
	 * </ul>
	 *
	 * @param artifact the artifact to test
	 * @return <code>true</code> if allowed; <code>false</code> otherwise
	 */
	public static boolean isDeletingArtifactAllowed(ArtifactInformation artifact) {
		boolean allowed = false;
		if (artifact != null) {
			if (MODE_URL_ARTIFACT == artifact.getMode()) {
				allowed = true;
			} else if (ArtifactInformationBuilder.MODE_HOLDER == artifact.getMode()) {
				allowed = true;
			} else {
				// Entries under a dynamic ancestor come from the workspace listing, so they cannot
				// be deleted individually.
				allowed = !isAnyParentDynamic(artifact);
			}
		}
		return allowed;		
	}

	/**
	 * Returns the path of this artifact relative to the solution.
	 *
	 * @param artifact the artifact whose path will be returned
	 * @return the solution-relative path, or an empty string if the artifact is null
	 */
	public static String calculateArtifactPathInSolution(ArtifactInformation artifact) {
		// The holder is left out. For example, holder > "docs" > "a.txt" gives "docs/a.txt", which
		// matches the keys recorded by visitAssetArtifacts.
		String path = "";
		
		if (artifact != null) {
			// Do not include the holder artifact
			Object container = artifact.eContainer();
			if (container instanceof ArtifactInformation) {
				ArtifactInformation parentArtifact = (ArtifactInformation)container;
				if (parentArtifact.getMode() != ArtifactInformationBuilder.MODE_HOLDER) {
					path = ArtifactInformationBuilder.calculateArtifactPathInSolution(parentArtifact) + "/" + artifact.getName();
				} else {
					path = artifact.getName();
				}
			} else {
				path = artifact.getName();
			}
		}
		
		return path;
	}

	/**
	 * Returns the hierarchy for the given artifact starting with the root-most parent
	 * and finishing with the given artifact itself.
	 *
	 * @param artifact An artifact information
	 * @return A list containing the hierarchy of the given artifact
	 */
	public static List<ArtifactInformation> calculateArtifactHierarchy(ArtifactInformation artifact) {
		// Each container is inserted at the front. For example, holder > "docs" > "a.txt" gives
		// [holder, docs, a.txt]. A null argument gives an empty list.
		List<ArtifactInformation> hierarchy = new ArrayList<ArtifactInformation>();
		while (artifact != null) {
			hierarchy.add(0, artifact);
			EObject container = artifact.eContainer();
			artifact = container instanceof ArtifactInformation? (ArtifactInformation) container : null;
		}
		return hierarchy;
	}

	/**
	 * Returns the reference of an artifact regardless of where the artifact is relative to the manifest.
	 * @param artifact : Artifact object.
	 * @return reference value of the artifact or null, if there's no value.
	 */
	public static String getArtifactReferencePath(Artifact artifact) {
		String path = null;
		if (artifact != null) {
			// URL artifacts with a reference use the raw reference value. All others use the
			// resource path.
			if (artifact.getReference() != null && (ManifestAccessor.isURLArtifact(artifact) || ManifestAccessor.isURLCacheArtifact(artifact))) {
				path = artifact.getReference().getValue();
			} else {
				path = ArtifactUtilities.getArtifactResourcePath(artifact);
			}
		}
		return path;
	}

	/**
	 * Returns information on whether the web-URL is downloaded to the asset.
	 * 
	 * @param artifact the web reference artifact to test
	 * @return boolean[] - if cached is true, then boolean[] will be in the following order:
	 *                      [0] - is cached?
	 *                      [1] - is downloadable?
	 */
	public static boolean[] isURLCachedAndDownloadable(ArtifactInformation artifact) {
		// Defaults to {false, false}. Index 1 is read only when the entry is cached.
		boolean[] cached = new boolean[2];
		
		if (artifact != null && artifact.getMode() == MODE_URL_ARTIFACT) {	
			String description = artifact.getDescription();	
			if (!StringUtils.isBlank(description)) {
				cached[0] = true;
	
				Description d = DefaultprofileFactory.eINSTANCE.createDescription();
				d.setValue(description);
				Map<String, Boolean> map = ArtifactCacheUtil.deserialize(d);
				cached[1] = map.get("CACHE_DOWNLOADABLE");
			}
		}
		return cached;
	}
	
	/**
	 * Sets information on whether the web-URL is downloaded to the asset.
	 * 
	 * @param urlArtifact the web reference artifact to update
	 * @param cached whether the web-URL is cached
	 * @param downloadable whether the cached web-URL is downloadable
	 */
	public static void setURLCachedAndDownloadable(ArtifactInformation urlArtifact, boolean cached, boolean downloadable) {
		// Only URL entries are changed.
		if (urlArtifact != null && urlArtifact.getMode() == MODE_URL_ARTIFACT) {
			if (cached) {
				String description = urlArtifact.getDescription();
				Map<String, Boolean> map;
				if (!StringUtils.isBlank(description)) {
					Description d = DefaultprofileFactory.eINSTANCE.createDescription();
					d.setValue(description);
					map = ArtifactCacheUtil.deserialize(d);
				} else {
					// With a blank description, a fresh map is started, holding only the
					// downloadable flag.
					map = new HashMap<String, Boolean>(1);
				}
				// Overwrites any earlier CACHE_DOWNLOADABLE value while keeping the other keys.
				map.put("CACHE_DOWNLOADABLE", downloadable);
				
				try {
					urlArtifact.setDescription(new SerializationHelper(map).serialize());
				} catch (Exception e) {
					logger.warn(e.getMessage(), e);
				}
			} else {
				// Clearing the description is what marks the entry as not cached.
				urlArtifact.setDescription(null);
			}
		}
	}
	
	/**
	 * Returns the artifact information associated with the given path.
	 *
	 * @param artifactPath The asset-relative path of the artifact to return
	 * @return An artifact information with the given path, or null if none exists
	 */
	public ArtifactInformation getArtifactInformation(String artifactPath) {
		ArtifactInformation artifact = null;
		// A null path returns null.
		if (artifactPath != null) {
			ArtifactInformation parent = getArtifactInformation();
			// Empty segments are skipped, so "docs//a" resolves the same as "docs/a". A path with
			// no segments, such as "/", returns the holder.
			StringTokenizer tokenizer = new StringTokenizer(artifactPath, "/", false);
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken();
				ArtifactInformation tokenChild = null;
				EList children = parent.getChildren();
				if (children != null && children.size() > 0) {
					for (int cc=0; cc<children.size(); cc++) {
						ArtifactInformation child = (ArtifactInformation) children.get(cc);
						// Matches by name only. The first child with that name wins.
						if (token.equals(child.getName())) {
							tokenChild = child;
							break;
						}
					}
				}
				// Any unmatched segment makes the whole lookup return null.
				if (tokenChild == null) {
					parent = null;
					break;
				}
				parent = tokenChild;
			}
			artifact = parent;
		}
		return artifact;
	}
	
	/**
	 * Returns the artifacts associated with the given resource.
	 *
	 * @param resource The resource associated with a number of artifacts
	 * @return All artifacts associated with the given resource
	 */
	public ArtifactInformation[] getArtifactsForResource(IResource resource) {
		List artifacts = new ArrayList();
		if (resource != null) {
			ArtifactInformation parent = getArtifactInformation();
			// Walks the whole tree depth-first and returns every match, not only the first. The
			// order is not tree order.
			Stack artifactStack = new Stack();
			artifactStack.addAll(parent.getChildren());
			while (!artifactStack.empty()) {
				ArtifactInformation artifact = (ArtifactInformation) artifactStack.pop();
				IResource artifactResource = getIResource(artifact);
				if (resource.equals(artifactResource)) {
					artifacts.add(artifact);
				}
				artifactStack.addAll(artifact.getChildren());
			}
		}
		return (ArtifactInformation[]) artifacts.toArray(new ArtifactInformation[artifacts.size()]);
	}
}
