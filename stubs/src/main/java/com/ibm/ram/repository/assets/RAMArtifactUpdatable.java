/*
 * Stand-in for the repository server's artifact of a manifest being edited
 * (com.ibm.ram.repository.assets.RAMArtifactUpdatable).
 */
package com.ibm.ram.repository.assets;

import com.ibm.ram.common.emf.ArtifactDetail;
import com.ibm.ram.common.util.ManifestBuilder;

/**
 * An artifact of a manifest being edited, read through its detail.
 */
public class RAMArtifactUpdatable implements IArtifactUpdatable {

	private final IAsset asset;
	private final ArtifactDetail detail;
	private final ManifestBuilder builder;

	/**
	 * @param asset the stored asset, or null while it is being submitted
	 * @param detail the detail of the artifact
	 * @param builder the builder of the manifest
	 */
	public RAMArtifactUpdatable(IAsset asset, ArtifactDetail detail, ManifestBuilder builder) {
		this.asset = asset;
		this.detail = detail;
		this.builder = builder;
	}

	/** @return the stored asset, or null */
	public IAsset getAsset() {
		return asset;
	}

	public String getName() {
		return detail.getArtifact().getName();
	}

	public String getPath() {
		return ManifestBuilder.getFolderPath(detail.getArtifact());
	}

	public String getPrimaryType() {
		return builder.getFormat(detail.getArtifact());
	}

	public long getSize() {
		return detail.getSize();
	}
}
