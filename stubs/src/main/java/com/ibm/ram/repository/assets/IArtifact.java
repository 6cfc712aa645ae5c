/*
 * Stand-in for the repository server's artifact (com.ibm.ram.repository.assets.IArtifact).
 */
package com.ibm.ram.repository.assets;

/**
 * A file, folder or URL of an asset.
 */
public interface IArtifact {

	/**
	 * @return the artifact name
	 */
	String getName();

	/**
	 * @return the folder path of the artifact within the asset, "" at the top
	 */
	String getPath();
}
