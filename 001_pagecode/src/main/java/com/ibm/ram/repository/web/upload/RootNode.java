/*
 * Serves as the top of the artifact tree and carries what the whole tree shares: the manifest
 * accessor, the browse-only flag and the asset's management style. Its name and path are fixed to
 * "/", which ends the upward recursion of Node.getPath and lets that method drop the root when
 * joining.
 */
package com.ibm.ram.repository.web.upload;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.common.util.ManifestAccessor;

import java.util.Collections;
import java.util.List;

/**
 * The top of the artifact tree of a manifest.
 */
public class RootNode extends FolderNode {

	private final ManifestAccessor accessor;
	private final boolean browse;
	private final ManagementStyle managementStyle;

	/**
	 * @param accessor the manifest (a builder while it is edited)
	 * @param browse whether the tree is only browsed, not edited
	 * @param managementStyle the management style of the asset
	 */
	public RootNode(ManifestAccessor accessor, boolean browse, ManagementStyle managementStyle) {
		// The root has no artifact and no parent. getName and getPath are overridden below, so
		// Node never reads either.
		super(null, null);
		this.accessor = accessor;
		this.browse = browse;
		this.managementStyle = managementStyle;
	}

	/**
	 * @return the manifest
	 */
	public ManifestAccessor getManifestAccessor() {
		return accessor;
	}

	/**
	 * @return whether the tree is only browsed
	 */
	public boolean isBrowse() {
		return browse;
	}

	/**
	 * @return the management style of the asset
	 */
	public ManagementStyle getManagementStyle() {
		return managementStyle;
	}

	public boolean isRoot() {
		return true;
	}

	public String getName() {
		return "/"; //$NON-NLS-1$
	}

	public String getPath() {
		return "/"; //$NON-NLS-1$
	}

	protected List getArtifacts() {
		// A manifest with no solution yet gives an empty list instead of failing.
		return accessor.getSolution() == null ? Collections.EMPTY_LIST : accessor.getSolution().getArtifact();
	}
}
