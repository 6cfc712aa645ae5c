// Stand-in for the RAM common manifest editor com.ibm.ram.common.util.ManifestBuilder: edits a RAS manifest (the
// default-profile EMF model): general fields, asset type, artifact tree, labels and formats; keeps artifact details
// and the validation manager of the manifest.

package com.ibm.ram.common.util;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactDetail;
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
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;
import com.ibm.ram.defaultprofile.util.DefaultprofileResourceFactoryImpl;

/**
 * Edits a RAS manifest.
 */
public class ManifestBuilder extends ManifestAccessor {

	private ValidationManager validationManager;
	private ArtifactDetails artifactDetails;
	private ArtifactAdapter artifactAdapter;
	private boolean editable = true;
	private final Map addedEntries = new LinkedHashMap(); // zip entry name -> Artifact, until taken
	private Artifact lastAddedFile;

	/**
	 * @param manifest the manifest to edit
	 * @param resourceSet where classification schemas are loaded, or null for the manifest's own
	 * @param community the community the asset belongs to, or null
	 */
	public ManifestBuilder(Asset manifest, ResourceSet resourceSet, CommunityInformation community) {
		super(manifest, resourceSet, community);
	}

	/**
	 * Builds a new, empty manifest.
	 * @param resourceSet the resource set that holds the manifest
	 * @param editable whether the manifest may be changed
	 */
	public ManifestBuilder(ResourceSet resourceSet, boolean editable) {
		this(DefaultprofileFactory.eINSTANCE.createAsset(), resourceSet, editable);
	}

	/**
	 * @param manifest the manifest to edit
	 * @param resourceSet the resource set that holds the manifest
	 * @param editable whether the manifest may be changed
	 */
	public ManifestBuilder(Asset manifest, ResourceSet resourceSet, boolean editable) {
		this(manifest, resourceSet, (CommunityInformation) null);
		this.editable = editable;
	}

	/**
	 * @return whether the manifest may be changed
	 */
	public boolean isEditable() {
		return editable;
	}

	/** @param id the asset id */
	public void setId(String id) {
		getManifest().setId(id);
	}

	/** @param version the asset version */
	public void setVersion(String version) {
		getManifest().setVersion(version);
	}

	/**
	 * @return the description text, or null
	 */
	public String getDescription() {
		return getManifest().getDescription() == null ? null : getManifest().getDescription().getValue();
	}

	/**
	 * Records the size and time of an artifact (replacing an earlier record).
	 * @param artifact the artifact
	 * @param size its size
	 * @param lastModified its time
	 */
	public void addArtifactDetail(Artifact artifact, long size, Timestamp lastModified) {
		manageDetails();
		removeDetails(artifact);
		artifactDetails.getArtifactDetails().add(new ArtifactDetail(artifact, size, lastModified));
	}

	private void removeDetails(EObject artifact) {
		if (artifactDetails != null) {
			for (Iterator it = artifactDetails.getArtifactDetails().iterator(); it.hasNext();) {
				if (EcoreUtil.isAncestor(artifact, ((ArtifactDetail) it.next()).getArtifact())) {
					it.remove();
				}
			}
		}
	}

	/**
	 * Adds a file artifact with its size and time.
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the file name
	 * @param reference the reference value, or null
	 * @param size the file size
	 * @param lastModified the file time
	 * @return the new artifact
	 */
	public Artifact addArtifact(Artifact parent, String name, String reference, long size, Timestamp lastModified) {
		Artifact artifact = addArtifactFile(parent, name, reference);
		addArtifactDetail(artifact, size, lastModified);
		lastAddedFile = artifact;
		return artifact;
	}

	/**
	 * @param entry an entry of an uploaded zip
	 * @param path the folder the zip is expanded into
	 * @return the artifact of that entry, or null
	 */
	public Artifact getArtifact(ZipEntry entry, String path) {
		String[] folderAndName = entryPath(entry, path);
		return getArtifact(folderAndName[0], folderAndName[1]);
	}

	/**
	 * Adds the file artifact of a zip entry, with the folders of its path.
	 * @param entry an entry of an uploaded zip
	 * @param path the folder the zip is expanded into
	 * @return the new artifact
	 */
	public Artifact addArtifact(ZipEntry entry, String path) {
		String[] folderAndName = entryPath(entry, path);
		Artifact artifact = addArtifact(addArtifactFolder(folderAndName[0]), folderAndName[1], null, Math.max(entry.getSize(), 0),
				new Timestamp(entry.getTime()));
		addedEntries.put(entry.getName(), artifact);
		return artifact;
	}

	private static String[] entryPath(ZipEntry entry, String path) {
		String name = entry.getName();
		int slash = name.lastIndexOf('/');
		String folder = (path == null ? "" : path) + '/' + (slash < 0 ? "" : name.substring(0, slash)); //$NON-NLS-1$ //$NON-NLS-2$
		return new String[] { folder, name.substring(slash + 1) };
	}

	/**
	 * @return the artifacts added from zip entries since the last call, by entry name
	 */
	public Map takeAddedZipEntries() {
		Map taken = new LinkedHashMap(addedEntries);
		addedEntries.clear();
		return taken;
	}

	/**
	 * @return the file artifact added last, or null
	 */
	public Artifact getLastAddedFile() {
		return lastAddedFile;
	}

	/**
	 * @param artifact an artifact
	 * @return the path of its folder in the solution, "/" at the top
	 */
	public static String getFolderPath(Artifact artifact) {
		StringBuffer path = new StringBuffer();
		for (EObject o = artifact.eContainer(); o instanceof Artifact; o = o.eContainer()) {
			path.insert(0, ((Artifact) o).getName()).insert(0, '/');
		}
		return path.length() == 0 ? "/" : path.toString(); //$NON-NLS-1$
	}

	/**
	 * @return the file artifacts of the solution, depth first
	 */
	public List getFileArtifacts() {
		List files = new ArrayList();
		if (getSolution() != null) {
			collectFiles(getSolution().getArtifact(), files);
		}
		return files;
	}

	private static void collectFiles(List artifacts, List into) {
		for (Iterator it = artifacts.iterator(); it.hasNext();) {
			Artifact a = (Artifact) it.next();
			if (isFolder(a)) {
				collectFiles(a.getArtifact(), into);
			} else if (!isURLArtifact(a)) {
				into.add(a);
			}
		}
	}

	/**
	 * Adds a related asset.
	 * @param name its name
	 * @param id its id
	 * @param version its version
	 * @param relationshipName the name of the relationship
	 * @return the new related asset
	 */
	public RelatedAsset addRelatedAsset(String name, String id, String version, String relationshipName) {
		RelatedAsset ra = DefaultprofileFactory.eINSTANCE.createRelatedAsset();
		ra.setName(name);
		ra.setAssetId(id);
		ra.setAssetVersion(version);
		ra.setRelationshipType(relationshipName);
		getManifest().getRelatedAsset().add(ra);
		return ra;
	}

	/**
	 * @param relatedAsset a related asset of the manifest
	 */
	public void removeRelatedAsset(RelatedAsset relatedAsset) {
		getManifest().getRelatedAsset().remove(relatedAsset);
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
			validationManager.setManifestBuilder(this);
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
		removeDetails(artifact);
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
