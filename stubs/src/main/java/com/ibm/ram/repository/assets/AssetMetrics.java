/*
 * Stand-in for the repository server's asset metrics (com.ibm.ram.repository.assets.AssetMetrics).
 */
package com.ibm.ram.repository.assets;

import java.sql.Timestamp;

/**
 * Figures about an asset.
 */
public class AssetMetrics {

	private final Timestamp lastArtifactsUpdateDate;

	/**
	 * @param lastArtifactsUpdateDate when the artifacts last changed
	 */
	public AssetMetrics(Timestamp lastArtifactsUpdateDate) {
		this.lastArtifactsUpdateDate = lastArtifactsUpdateDate;
	}

	/**
	 * @return when the artifacts of the asset last changed
	 */
	public Timestamp getLastArtifactsUpdateDate() {
		return lastArtifactsUpdateDate;
	}
}
