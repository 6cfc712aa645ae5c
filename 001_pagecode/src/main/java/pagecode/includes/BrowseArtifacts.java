/*
 * Serves the artifact tree of one asset to a browsing page. A lazily built RootNode from the
 * asset's manifest is the single source: the current path picks a folder in it, and that folder's
 * children are cached until the path changes. When a name filter is set, a search over the whole
 * manifest replaces the folder view. collect flattens the file artifacts into lists keyed by
 * folder path, and each match is wrapped in a new FileNode under the folder node found for its
 * key.
 */
package pagecode.includes;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.web.jsf.RAMPhaseListener;
import com.ibm.ram.repository.web.upload.FileNode;
import com.ibm.ram.repository.web.upload.FolderNode;
import com.ibm.ram.repository.web.upload.Node;
import com.ibm.ram.repository.web.upload.RootNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pagecode.PageCodeBase;

/**
 * Page code for browsing the artifact tree of an asset: the current folder, its nodes, and the files whose names
 * hold a filter text.
 */
public class BrowseArtifacts extends PageCodeBase {

	/** The folder path shown, null before one is chosen */
	protected String currentPath;
	/** The nodes of the current folder, null until read */
	protected Node[] currentNodes;
	/** The top of the tree, null until built */
	protected RootNode root;
	/**
	 * Held trimmed; null and blank both read back as "" from getNameFilter, which turns filtering
	 * off.
	 */
	private String nameFilter;

	/**
	 * @return the folder path shown, "/" at first
	 */
	public String getCurrentPath() {
		return currentPath == null ? "/" : currentPath; //$NON-NLS-1$
	}

	/**
	 * @param path the folder path to show
	 */
	public void setCurrentPath(String path) {
		currentPath = path;
		// Dropping the cached children makes the next getCurrentNodes read the new folder; without
		// it the old folder's nodes would still be shown.
		currentNodes = null;
	}

	/**
	 * @return the filter text for artifact names, "" for none
	 */
	public String getNameFilter() {
		return nameFilter == null ? "" : nameFilter; //$NON-NLS-1$
	}

	/**
	 * @param nameFilter the filter text for artifact names
	 */
	public void setNameFilter(String nameFilter) {
		// Trimming means a filter of only blanks becomes empty and shows the plain folder view,
		// not a search.
		this.nameFilter = nameFilter == null ? null : nameFilter.trim();
	}

	/**
	 * @return the node of the current folder, the top when the path names none
	 */
	public Node getCurrentNode() {
		// An unknown or stale path falls back to the top rather than returning null, so
		// getCurrentNodes always has a node to read.
		Node node = getRootNode().getChildNode(getCurrentPath());
		return node == null ? getRootNode() : node;
	}

	/**
	 * @return the nodes of the current folder
	 */
	public Node[] getCurrentNodes() {
		// Read once per path; the same array is returned on every call until setCurrentPath clears
		// it.
		if (currentNodes == null) {
			List children = getCurrentNode().getChildren();
			currentNodes = (Node[]) children.toArray(new Node[children.size()]);
		}
		return currentNodes;
	}

	/**
	 * @return the nodes of the current folder without a filter text, else every file of the tree whose name holds
	 *         it (ignoring case)
	 */
	public Node[] getFilteredNodes() {
		// Both sides are lower-cased, so a filter of "TXT" matches "a.txt"; the current folder
		// plays no part once a filter is set.
		String filter = getNameFilter().toLowerCase();
		if (filter.length() == 0) {
			return getCurrentNodes();
		}
		List list = new ArrayList();
		for (Iterator keys = getAllArtifacts().entrySet().iterator(); keys.hasNext();) {
			Map.Entry e = (Map.Entry) keys.next();
			// The key is a folder path as collect built it, such as "docs/img", and is looked up
			// again in the node tree to give each match its parent.
			Node parent = getRootNode().getChildNode((String) e.getKey());
			for (Iterator it = ((List) e.getValue()).iterator(); it.hasNext();) {
				Artifact a = (Artifact) it.next();
				// Files whose folder key does not resolve to a FolderNode, a null lookup included,
				// are left out of the results.
				if (parent instanceof FolderNode && a.getName().toLowerCase().indexOf(filter) >= 0) {
					list.add(new FileNode(a, (FolderNode) parent));
				}
			}
		}
		return (Node[]) list.toArray(new Node[list.size()]);
	}

	/**
	 * @return the file artifacts of the tree (Lists) by folder path ("/" at the top, "a/b" below)
	 */
	protected Map getAllArtifacts() {
		Map map = new HashMap();
		ManifestAccessor accessor = getRootNode().getManifestAccessor();
		if (accessor.getSolution() != null) {
			collect(accessor.getSolution().getArtifact(), "/", map); //$NON-NLS-1$
		}
		return map;
	}

	/**
	 * Walks the manifest depth first, descending into folder artifacts and appending every other
	 * artifact to the list for its folder path, creating that list on first use; a folder holding
	 * no files adds no key.
	 */
	private static void collect(List artifacts, String path, Map map) {
		for (Iterator it = artifacts.iterator(); it.hasNext();) {
			Artifact a = (Artifact) it.next();
			if (ManifestAccessor.isFolder(a)) {
				// The top is written "/" but its children start fresh, so a folder "docs" under
				// the top gives "docs" and a folder "img" inside it gives "docs/img", never
				// "//docs".
				collect(a.getArtifact(), ("/".equals(path) ? "" : path + '/') + a.getName(), map); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				List list = (List) map.get(path);
				if (list == null) {
					map.put(path, list = new ArrayList());
				}
				list.add(a);
			}
		}
	}

	/**
	 * @return true while the request renders its response
	 */
	protected boolean isRenderPhase() {
		// The request-scope flag is compared with the string "1"; a missing flag yields false.
		return "1".equals(getRequestScope().get(RAMPhaseListener.RENDER_PHASE_FLAG)); //$NON-NLS-1$
	}

	/**
	 * @return true: the tree is browsed, not edited
	 */
	protected boolean isBrowse() {
		return true;
	}

	/**
	 * @return true: the contents may be searched by name
	 */
	protected boolean isSearchable() {
		return true;
	}

	/**
	 * @return the asset of the page
	 */
	public IAsset getAsset() {
		return getRAMAsset(false);
	}

	/**
	 * @return the top of the tree of the asset's manifest
	 */
	protected RootNode getRootNode() {
		// Built on first use and never reset, so every later call, each filtered lookup included,
		// works on the same tree.
		if (root == null) {
			IAsset asset = getAsset();
			root = new RootNode(asset.getManifestAccessor(), isBrowse(), ManagementStyle.get(asset.getManagementStyle()));
		}
		return root;
	}
}
