/*
 * Stand-in for the repository server's WSRR publishing data (com.ibm.ram.repository.wsrr.publish.PublishArtifact).
 */
package com.ibm.ram.repository.wsrr.publish;

/**
 * An artifact of an asset to publish.
 */
public class PublishArtifact {

	private final PublishAsset asset;
	private final String path;
	private final String name;

	/**
	 * @param asset the asset it belongs to
	 * @param path its folder within the asset
	 * @param name its name
	 */
	public PublishArtifact(PublishAsset asset, String path, String name) {
		this.asset = asset;
		this.path = path;
		this.name = name;
	}

	/**
	 * @return the asset it belongs to
	 */
	public PublishAsset getAsset() {
		return asset;
	}

	/**
	 * @return its folder within the asset
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @return its name
	 */
	public String getName() {
		return name;
	}
}
