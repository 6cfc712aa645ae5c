// Stand-in for the RAM common manifest editor com.ibm.ram.common.util.ManifestBuilder: edits a RAS manifest (the
// default-profile EMF model): general fields, asset type, artifact tree, labels and formats; keeps artifact details
// and the validation manager of the manifest.

package com.ibm.ram.common.util;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.common.emf.util.ArtifactAdapter;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.ReferenceKind;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.DefaultprofileResourceFactoryImpl;

/**
 * Edits a RAS manifest.
 */
public class ManifestBuilder extends ManifestAccessor {

	private ValidationManager validationManager;
	private ArtifactDetails artifactDetails;
	private ArtifactAdapter artifactAdapter;

	/**
	 * @param manifest the manifest to edit
	 * @param resourceSet where classification schemas are loaded, or null for the manifest's own
	 * @param community the community the asset belongs to, or null
	 */
	public ManifestBuilder(Asset manifest, ResourceSet resourceSet, CommunityInformation community) {
		super(manifest, resourceSet, community);
	}

	/**
	 * Creates a resource set for manifests and the documents they refer to: XMI for every document, and the
	 * repository-relative addresses ("classif/...", "config/...") resolved against the repository.
	 * @param serverPath the web address of the repository, or null
	 * @return the resource set
	 */
	public static ResourceSet createResourceSet(String serverPath) {
		DefaultprofilePackage.eINSTANCE.getClass();
		EMFPackage.eINSTANCE.getClass();
		ResourceSet set = new ResourceSetImpl();
		Map factories = set.getResourceFactoryRegistry().getExtensionToFactoryMap();
		factories.put("rmd", new DefaultprofileResourceFactoryImpl()); //$NON-NLS-1$
		factories.put(Resource.Factory.Registry.DEFAULT_EXTENSION, new XMIResourceFactoryImpl());
		if (serverPath != null) {
			String base = serverPath.endsWith("/") ? serverPath : serverPath + "/"; //$NON-NLS-1$ //$NON-NLS-2$
			Map uriMap = set.getURIConverter().getURIMap();
			uriMap.put(URI.createURI("classif/"), URI.createURI(base + "classif/")); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return set;
	}

	/**
	 * @return the resource set of the manifest (a new one, holding the manifest, if it has none)
	 */
	public ResourceSet getManifestResourceSet() {
		ResourceSet set = getResourceSet();
		if (set == null) {
			set = createResourceSet(null);
			Resource resource = getManifest().eResource();
			if (resource == null) {
				resource = set.createResource(URI.createURI("manifest.rmd")); //$NON-NLS-1$
				resource.getContents().add(getManifest());
			} else {
				set.getResources().add(resource);
			}
		}
		return set;
	}

	/**
	 * Starts keeping the details of the manifest's artifacts up to date.
	 */
	public void manageDetails() {
		if (artifactAdapter == null) {
			artifactDetails = new ArtifactDetails();
			artifactAdapter = new ArtifactAdapter(artifactDetails, getManifest());
		}
	}

	/**
	 * @return the adapter keeping the artifact details, or null before {@link #manageDetails()}
	 */
	public ArtifactAdapter getArtifactAdapter() {
		return artifactAdapter;
	}

	/**
	 * @return the artifact details, or null before {@link #manageDetails()}
	 */
	public ArtifactDetails getArtifactDetails() {
		return artifactDetails;
	}

	/**
	 * Stops keeping artifact details.
	 */
	public void dispose() {
		if (artifactAdapter != null) {
			getManifest().eAdapters().remove(artifactAdapter);
			artifactAdapter = null;
		}
	}

	/**
	 * @param validationManager the validation manager of the manifest; it is told about this builder
	 */
	public void setValidationManager(ValidationManager validationManager) {
		this.validationManager = validationManager;
		if (validationManager != null) {
			validationManager.setBuilder(this);
		}
	}

	/**
	 * @return the validation manager, or null
	 */
	public ValidationManager getValidationManager() {
		return validationManager;
	}

	/** @param name the asset name */
	public void setName(String name) {
		getManifest().setName(name);
	}

	/** @param shortDescription the short description */
	public void setShortDescription(String shortDescription) {
		getManifest().setShortDescription(shortDescription);
	}

	/** @param description the description text */
	public void setDescription(String description) {
		Description d = getManifest().getDescription();
		if (d == null) {
			d = DefaultprofileFactory.eINSTANCE.createDescription();
			getManifest().setDescription(d);
		}
		d.setValue(description);
	}

	/** @param state the state name */
	public void setState(String state) {
		getManifest().setState(state);
	}

	/**
	 * Sets the asset type: the node at the given address is chosen in the asset type descriptor group.
	 * @param assetTypeURI the address of the asset type, or null to remove it
	 */
	public void setAssetTypeURI(URI assetTypeURI) {
		DescriptorGroup group = getDescriptorGroup(ASSET_TYPE_GROUP, assetTypeURI != null);
		if (group != null) {
			group.getNodeDescriptor().clear();
			if (assetTypeURI != null) {
				NodeDescriptor node = DefaultprofileFactory.eINSTANCE.createNodeDescriptor();
				((InternalEObject) node).eSetProxyURI(assetTypeURI);
				group.getNodeDescriptor().add(node);
			}
		}
	}

	/**
	 * Lists the custom attributes of the asset.
	 * @param resolve whether to load the schemas to name the values
	 * @param schemaURIs schemas to list even when no node of them is chosen
	 * @param forEditing whether the result is to be edited (every call makes new objects, so this changes nothing)
	 * @return the {@link ManifestAccessor.CustomAttribute}s by name
	 */
	public Map initializeCustomAttributes(boolean resolve, List schemaURIs, boolean forEditing) {
		return initializeCustomAttributes(resolve, schemaURIs);
	}

	/**
	 * @return the solution, created when missing
	 */
	protected Solution ensureSolution() {
		if (getManifest().getSolution() == null) {
			getManifest().setSolution(DefaultprofileFactory.eINSTANCE.createSolution());
		}
		return getManifest().getSolution();
	}

	private Artifact add(Artifact parent, String name, String type) {
		Artifact artifact = DefaultprofileFactory.eINSTANCE.createArtifact();
		artifact.setName(name);
		artifact.setType(type);
		(parent == null ? ensureSolution().getArtifact() : parent.getArtifact()).add(artifact);
		return artifact;
	}

	/**
	 * Adds a folder artifact.
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the folder name
	 * @return the new artifact
	 */
	public Artifact addArtifactFolder(Artifact parent, String name) {
		return add(parent, name, TYPE_FOLDER);
	}

	/**
	 * Makes sure every folder of a path exists.
	 * @param path a folder path in the solution, such as "/docs/api"
	 * @return the last folder, or null for an empty path
	 */
	public Artifact addArtifactFolder(String path) {
		Artifact folder = null;
		EList children = ensureSolution().getArtifact();
		for (String segment : splitPath(path)) {
			Artifact next = findChild(children, segment);
			folder = next != null ? next : addArtifactFolder(folder, segment);
			children = folder.getArtifact();
		}
		return folder;
	}

	/**
	 * Adds a file artifact.
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the file name
	 * @param reference where the file is, or null
	 * @return the new artifact
	 */
	public Artifact addArtifactFile(Artifact parent, String name, String reference) {
		Artifact artifact = add(parent, name, null);
		if (reference != null) {
			artifact.setReference(reference(reference, null));
		}
		return artifact;
	}

	/**
	 * Adds a local file as an artifact of a folder.
	 * @param file the file
	 * @param parentPath the folder path in the solution ("/" for the top)
	 * @return the new artifact
	 */
	public Artifact addArtifact(File file, String parentPath) {
		return addArtifactFile(addArtifactFolder(parentPath), file.getName(), null);
	}

	/**
	 * Adds a web address artifact.
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the artifact name
	 * @param url the address
	 * @return the new artifact
	 */
	public Artifact addArtifactUrl(Artifact parent, String name, String url) {
		Artifact artifact = add(parent, name, TYPE_URL);
		artifact.setReference(reference(url, TYPE_URL));
		return artifact;
	}

	/**
	 * Adds a web address artifact whose content is kept with the asset.
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the artifact name
	 * @param url the address
	 * @param description the cache settings (a serialized map), or null
	 * @return the new artifact
	 */
	public Artifact addArtifactUrlCache(Artifact parent, String name, String url, String description) {
		Artifact artifact = add(parent, name, TYPE_URL_CACHE);
		artifact.setReference(reference(url, TYPE_URL));
		if (description != null) {
			Description d = DefaultprofileFactory.eINSTANCE.createDescription();
			d.setValue(description);
			artifact.setDescription(d);
		}
		return artifact;
	}

	private static Reference reference(String value, String kind) {
		Reference reference = DefaultprofileFactory.eINSTANCE.createReference();
		reference.setValue(value);
		if (kind != null) {
			ReferenceKind referenceKind = DefaultprofileFactory.eINSTANCE.createReferenceKind();
			referenceKind.setName(kind);
			reference.setReferenceKind(referenceKind);
		}
		return reference;
	}

	/**
	 * Removes an artifact with its children.
	 * @param artifact the artifact
	 */
	public void removeArtifact(Artifact artifact) {
		EcoreUtil.remove(artifact);
	}

	/**
	 * @param label the label, or null to remove it
	 * @param artifact the artifact
	 */
	public void setLabel(String label, Artifact artifact) {
		artifact.setLabel(label);
	}

	/**
	 * Sets the format of an artifact, which is its type; folders and web addresses keep theirs.
	 * @param format the format, or null to remove it
	 * @param artifact the artifact
	 */
	public void setFormat(String format, Artifact artifact) {
		if (!TYPE_FOLDER.equals(artifact.getType()) && !isURLArtifact(artifact) && !isURLCacheArtifact(artifact)) {
			artifact.setType(format);
		}
	}
}
