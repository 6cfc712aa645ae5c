/*
 * Models one node of an asset's artifact tree, holding its artifact and a link up to its parent.
 * The defaults here describe a leaf: no children, not a folder, not a URL, not the root. RootNode
 * overrides the name, path and root flag. getPath walks up through the parents to build a node's
 * folder path. getChildNode walks down by folder names.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.ram.defaultprofile.Artifact;

import java.util.Collections;
import java.util.List;

/**
 * A node of the artifact tree of an asset: the top (root), a folder, a file or a web address.
 */
public abstract class Node {

	private final Artifact artifact;
	private final Node parent;

	/**
	 * @param artifact the artifact of the node, null for the root
	 * @param parent the parent node, null for the root
	 */
	protected Node(Artifact artifact, Node parent) {
		this.artifact = artifact;
		this.parent = parent;
	}

	/**
	 * @return the artifact of the node, null for the root
	 */
	public Artifact getArtifact() {
		return artifact;
	}

	/**
	 * @return the parent node, null for the root
	 */
	public Node getParent() {
		return parent;
	}

	/**
	 * @return the name shown
	 */
	public String getName() {
		return artifact.getName();
	}

	/**
	 * @return the folder path of the node itself: "/" for the root, "/a/b" for folder b in a
	 */
	public String getPath() {
		// Builds the path recursively from the parent's path. The root's "/" is dropped before
		// joining, so folder a under the root gives "/a" rather than "//a", and folder b under a
		// gives "/a/b".
		String parentPath = parent.getPath();
		return ("/".equals(parentPath) ? "" : parentPath) + '/' + getName(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the folder path that holds the node
	 */
	public String getParentPath() {
		// Unlike getPath, this allows a null parent and answers "/" in that case.
		return parent == null ? "/" : parent.getPath(); //$NON-NLS-1$
	}

	/** @return true for the top of the tree */
	public boolean isRoot() {
		return false;
	}

	/** @return true for folders (and the root) */
	public boolean isFolder() {
		return false;
	}

	/** @return true for web addresses */
	public boolean isUrl() {
		return false;
	}

	/**
	 * @return the child nodes, in manifest order
	 */
	public List getChildren() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Reads the children again from the manifest.
	 */
	public void refreshChildren() {
		// leaves have no children to read
	}

	/**
	 * @param path a folder path below this node: "/" or "" for the node itself, "a/b" or "/a/b" below it
	 * @return the node there, or null
	 */
	public Node getChildNode(String path) {
		Node node = this;
		// Splitting "/a/b" gives "", "a" and "b". Empty segments from a leading, trailing or
		// doubled slash are skipped, so "/" and "" both return this node. A null path gives no
		// segments and also returns this node.
		String[] segments = path == null ? new String[0] : path.split("/"); //$NON-NLS-1$
		for (int i = 0; i < segments.length && node != null; i++) {
			if (segments[i].length() > 0) {
				Node next = null;
				for (java.util.Iterator it = node.getChildren().iterator(); it.hasNext() && next == null;) {
					Node child = (Node) it.next();
					// Only folders match, and the first folder with the name wins. A file with the
					// same name is passed over.
					if (child.isFolder() && child.getName().equals(segments[i])) {
						next = child;
					}
				}
				// When no child matches, node becomes null and the outer loop stops, so a missing
				// segment anywhere makes the result null.
				node = next;
			}
		}
		return node;
	}
}
