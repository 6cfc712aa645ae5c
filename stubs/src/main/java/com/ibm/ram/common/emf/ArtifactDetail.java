/*
 * Stand-in for the product's artifact detail (com.ibm.ram.common.emf.ArtifactDetail): size and time of an artifact.
 */
package com.ibm.ram.common.emf;

import com.ibm.ram.defaultprofile.Artifact;

import java.sql.Timestamp;

/**
 * The size and last change of one artifact of a manifest.
 */
public class ArtifactDetail {

	private final Artifact artifact;
	private final long size;
	private final Timestamp lastModified;

	/**
	 * @param artifact the artifact
	 * @param size its size in bytes
	 * @param lastModified when it last changed
	 */
	public ArtifactDetail(Artifact artifact, long size, Timestamp lastModified) {
		this.artifact = artifact;
		this.size = size;
		this.lastModified = lastModified;
	}

	/** @return the artifact */
	public Artifact getArtifact() {
		return artifact;
	}

	/** @return the size in bytes */
	public long getSize() {
		return size;
	}

	/** @return when the artifact last changed */
	public Timestamp getLastModified() {
		return lastModified;
	}
}
