/*
 * Stand-in for the product's asset manifest builder (com.ibm.ram.common.util.ManifestBuilder): edits a
 * default-profile manifest (general fields, artifact tree with sizes, related assets), checked by a validation
 * manager.
 */
package com.ibm.ram.common.util;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.emf.ArtifactDetails;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.DefaultprofileFactory;
import com.ibm.ram.defaultprofile.Description;
import com.ibm.ram.defaultprofile.Reference;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.defaultprofile.Solution;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Builds or edits the manifest of an asset.
 */
public class ManifestBuilder extends ManifestAccessor {

	private final ResourceSet resourceSet;
	private final boolean editable;
	private ValidationManager validationManager;
	private ArtifactDetails artifactDetails;
	private final Map addedEntries = new LinkedHashMap(); // zip entry name -> Artifact, until taken
	private Artifact lastAddedFile;

	/**
	 * Builds a new, empty manifest.
	 * 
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
		super(manifest);
		this.resourceSet = resourceSet;
		this.editable = editable;
	}

	/**
	 * @return the resource set that holds the manifest
	 */
	public ResourceSet getResourceSet() {
		return resourceSet;
	}

	/**
	 * @return whether the manifest may be changed
	 */
	public boolean isEditable() {
		return editable;
	}

	/**
	 * @param validationManager the validation manager that checks the manifest
	 */
	public void setValidationManager(ValidationManager validationManager) {
		this.validationManager = validationManager;
		validationManager.setManifestBuilder(this);
	}

	/**
	 * @return the validation manager that checks the manifest, or null
	 */
	public ValidationManager getValidationManager() {
		return validationManager;
	}

	/** @param id the asset id */
	public void setId(String id) {
		getManifest().setId(id);
	}

	/** @param name the asset name */
	public void setName(String name) {
		getManifest().setName(name);
	}

	/** @param version the asset version */
	public void setVersion(String version) {
		getManifest().setVersion(version);
	}

	/** @param shortDescription the short description */
	public void setShortDescription(String shortDescription) {
		getManifest().setShortDescription(shortDescription);
	}

	/** @param description the description text */
	public void setDescription(String description) {
		Description d = getManifest().getDescription();
		if (d == null) {
			getManifest().setDescription(d = DefaultprofileFactory.eINSTANCE.createDescription());
		}
		d.setValue(description);
	}

	/**
	 * @return the description text, or null
	 */
	public String getDescription() {
		return getManifest().getDescription() == null ? null : getManifest().getDescription().getValue();
	}

	/**
	 * Starts keeping the sizes and times of the artifacts.
	 */
	public void manageDetails() {
		if (artifactDetails == null) {
			artifactDetails = new ArtifactDetails();
		}
	}

	/**
	 * @return the artifact details, or null before {@link #manageDetails()}
	 */
	public ArtifactDetails getArtifactDetails() {
		return artifactDetails;
	}

	/**
	 * Records the size and time of an artifact (replacing an earlier record).
	 * 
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
	 * 
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the folder name
	 * @return the new artifact
	 */
	public Artifact addArtifactFolder(Artifact parent, String name) {
		return add(parent, name, TYPE_FOLDER);
	}

	/**
	 * Makes sure every folder of a path exists.
	 * 
	 * @param path a folder path in the solution, such as "/docs/api"
	 * @return the last folder, or null for the top
	 */
	public Artifact addArtifactFolder(String path) {
		Artifact folder = null;
		List children = ensureSolution().getArtifact();
		for (Iterator it = splitPath(path).iterator(); it.hasNext();) {
			String segment = (String) it.next();
			Artifact next = findChild(children, segment);
			folder = next != null && isFolder(next) ? next : addArtifactFolder(folder, segment);
			children = folder.getArtifact();
		}
		return folder;
	}

	/**
	 * Adds a file artifact with its size and time.
	 * 
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the file name
	 * @param reference where the file is, or null
	 * @param size its size
	 * @param lastModified its time
	 * @return the new artifact
	 */
	public Artifact addArtifact(Artifact parent, String name, String reference, long size, Timestamp lastModified) {
		Artifact artifact = add(parent, name, null);
		if (reference != null) {
			Reference r = DefaultprofileFactory.eINSTANCE.createReference();
			r.setValue(reference);
			artifact.setReference(r);
		}
		addArtifactDetail(artifact, size, lastModified);
		lastAddedFile = artifact;
		return artifact;
	}

	/**
	 * @param entry an entry of a zip file
	 * @param path the folder the zip file is expanded into
	 * @return the artifact the entry became, or null
	 */
	public Artifact getArtifact(ZipEntry entry, String path) {
		String[] folderAndName = entryPath(entry, path);
		return getArtifact(folderAndName[0], folderAndName[1]);
	}

	/**
	 * Adds the file of a zip entry (with the folders of its path) as an artifact.
	 * 
	 * @param entry an entry of a zip file
	 * @param path the folder the zip file is expanded into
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
		String folder = (path == null ? "" : path) + '/' + (slash < 0 ? "" : name.substring(0, slash)); //$NON-NLS-1$
		return new String[] { folder, name.substring(slash + 1) };
	}

	/**
	 * Hands out (and forgets) the artifacts that zip entries became since the last call.
	 * 
	 * @return zip entry name to Artifact
	 */
	public Map takeAddedZipEntries() {
		Map taken = new LinkedHashMap(addedEntries);
		addedEntries.clear();
		return taken;
	}

	/**
	 * @return the file artifact added last by {@link #addArtifact(Artifact, String, String, long, Timestamp)}, or null
	 */
	public Artifact getLastAddedFile() {
		return lastAddedFile;
	}

	/**
	 * Adds a web address artifact.
	 * 
	 * @param parent the parent folder, or null for the top of the solution
	 * @param name the artifact name
	 * @param url the address
	 * @return the new artifact
	 */
	public Artifact addArtifactUrl(Artifact parent, String name, String url) {
		Artifact artifact = add(parent, name, TYPE_URL);
		Reference r = DefaultprofileFactory.eINSTANCE.createReference();
		r.setValue(url);
		artifact.setReference(r);
		return artifact;
	}

	/**
	 * Removes an artifact with its children and their details.
	 * 
	 * @param artifact the artifact
	 */
	public void removeArtifact(Artifact artifact) {
		removeDetails(artifact);
		EcoreUtil.remove(artifact);
	}

	/**
	 * @param artifact an artifact of the manifest
	 * @return its folder path in the solution, "/" at the top, else "/a/b"
	 */
	public static String getFolderPath(Artifact artifact) {
		StringBuffer path = new StringBuffer();
		for (EObject o = artifact.eContainer(); o instanceof Artifact; o = o.eContainer()) {
			path.insert(0, ((Artifact) o).getName()).insert(0, '/');
		}
		return path.length() == 0 ? "/" : path.toString(); //$NON-NLS-1$
	}

	/**
	 * @return every file artifact of the solution, depth first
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
	 * Relates the asset to another.
	 * 
	 * @param name the related asset's name
	 * @param id its id
	 * @param version its version
	 * @param relationshipName the relationship type name
	 * @return the new RelatedAsset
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
	 * @param relatedAsset a RelatedAsset of the manifest, removed
	 */
	public void removeRelatedAsset(RelatedAsset relatedAsset) {
		getManifest().getRelatedAsset().remove(relatedAsset);
	}
}
