/*
 * Leaf of the artifact tree for one file or web address. It asks ManifestAccessor whether its
 * artifact is a web address and, if it is, exposes the address taken from the artifact's
 * reference.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;

/**
 * A file or web address of the artifact tree.
 */
public class FileNode extends Node {

	/**
	 * @param artifact the artifact
	 * @param parent the folder that holds it
	 */
	public FileNode(Artifact artifact, FolderNode parent) {
		super(artifact, parent);
	}

	public boolean isUrl() {
		return ManifestAccessor.isURLArtifact(getArtifact());
	}

	/**
	 * @return the web address of a web address artifact, else null
	 */
	public String getUrl() {
		// Null for plain files and for web address artifacts that have no reference.
		return isUrl() && getArtifact().getReference() != null ? getArtifact().getReference().getValue() : null;
	}
}
