/*
 * Folder of the artifact tree. It builds its child nodes lazily from its artifact's nested
 * artifacts, creating a FolderNode or a FileNode for each, and caches them until refreshChildren
 * discards the cache.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A folder of the artifact tree; its children are read from the manifest when first asked for.
 */
public class FolderNode extends Node {

	/**
	 * Null until the children are first requested and again after refreshChildren; the next
	 * getChildren call rebuilds the list from the current artifacts.
	 */
	private List children;

	/**
	 * @param artifact the folder artifact, null for the root
	 * @param parent the parent node, null for the root
	 */
	public FolderNode(Artifact artifact, Node parent) {
		super(artifact, parent);
	}

	public boolean isFolder() {
		return true;
	}

	/**
	 * @return the artifacts of the folder
	 */
	protected List getArtifacts() {
		return getArtifact().getArtifact();
	}

	public List getChildren() {
		if (children == null) {
			children = new ArrayList();
			for (Iterator it = getArtifacts().iterator(); it.hasNext();) {
				Artifact a = (Artifact) it.next();
				// Children keep the manifest order, and each folder artifact gets its own
				// FolderNode, which builds its children lazily in turn.
				children.add(ManifestAccessor.isFolder(a) ? (Node) new FolderNode(a, this) : new FileNode(a, this));
			}
		}
		return children;
	}

	public void refreshChildren() {
		children = null;
	}
}
