/*
 * Stand-in for the repository server's WSRR publishing data (com.ibm.ram.repository.wsrr.publish.PublishAsset).
 */
package com.ibm.ram.repository.wsrr.publish;

import java.util.ArrayList;
import java.util.List;

/**
 * An asset to publish, with the artifacts chosen for it.
 */
public class PublishAsset {

	private final String id;
	private final String name;
	private final String version;
	private final List artifacts = new ArrayList();

	/**
	 * @param id the asset id
	 * @param name the asset name
	 * @param version the asset version
	 */
	public PublishAsset(String id, String name, String version) {
		this.id = id;
		this.name = name;
		this.version = version;
	}

	/**
	 * @return the asset id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the asset name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the asset version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @return the artifacts ({@link PublishArtifact}) to publish, a live list
	 */
	public List getArtifacts() {
		return artifacts;
	}
}
