// Stand-in for the client library's com.ibm.ram.client.RAMFolderArtifact: a folder of artifacts of an asset.
package com.ibm.ram.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.ibm.ram.common.data.Artifact;
import com.ibm.ram.common.data.FolderArtifact;

/**
 * A folder artifact (the root one stands for the solution).
 */
public class RAMFolderArtifact extends FolderArtifact {

	/** Creates an empty folder. */
	public RAMFolderArtifact() {
		setType("folder"); //$NON-NLS-1$
		setChildren(new Artifact[0]);
	}

	/**
	 * Builds the folder tree of stored files. Like every artifact, a folder's path is the path of its parent folder.
	 * @param asset the asset
	 * @param parentPath the path of the parent folder, null for the root folder of the solution
	 * @param dir the stored folder
	 */
	public RAMFolderArtifact(RAMAsset asset, String parentPath, File dir) {
		this();
		setPath(parentPath == null ? "" : parentPath); //$NON-NLS-1$
		setName(dir.getName());
		String path = parentPath == null ? "" : parentPath + "/" + dir.getName(); //$NON-NLS-1$ //$NON-NLS-2$
		File[] files = dir.listFiles();
		List<Artifact> children = new ArrayList<Artifact>();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (int i = 0; i < files.length; i++) {
				children.add(files[i].isDirectory() ? new RAMFolderArtifact(asset, path, files[i]) : new RAMArtifact(asset, path, files[i]));
			}
		}
		setChildren(children.toArray(new Artifact[children.size()]));
	}

	/**
	 * Adds a child.
	 * @param child the artifact
	 */
	public void addChild(Artifact child) {
		List<Artifact> children = new ArrayList<Artifact>(java.util.Arrays.asList(getChildren()));
		children.add(child);
		setChildren(children.toArray(new Artifact[children.size()]));
	}

	/**
	 * @param path a path relative to this folder, segments separated by '/'
	 * @return the artifact there, or null
	 */
	public Artifact getChild(String path) {
		String p = path == null ? "" : path.replace('\\', '/'); //$NON-NLS-1$
		while (p.startsWith("/")) { //$NON-NLS-1$
			p = p.substring(1);
		}
		if (p.length() == 0) {
			return this;
		}
		int slash = p.indexOf('/');
		String first = slash < 0 ? p : p.substring(0, slash);
		Artifact[] children = getChildren();
		for (int i = 0; i < children.length; i++) {
			if (first.equals(children[i].getName())) {
				if (slash < 0) {
					return children[i];
				}
				return children[i] instanceof RAMFolderArtifact ? ((RAMFolderArtifact) children[i]).getChild(p.substring(slash + 1)) : null;
			}
		}
		return null;
	}
}
