/*
 * Stand-in for a policy finding about one artifact (com.ibm.ram.policy.ArtifactResultDetail).
 */
package com.ibm.ram.policy;

/**
 * A finding about one artifact of the asset.
 */
public class ArtifactResultDetail extends ResultDetail {

	private final String name;
	private final String path;

	/**
	 * @param returnCode 0 information, 1 warning, 2 error
	 * @param message the finding
	 * @param path the folder of the artifact in the asset
	 * @param name the artifact's name
	 */
	public ArtifactResultDetail(int returnCode, String message, String path, String name) {
		super(returnCode, message);
		this.path = path;
		this.name = name;
	}

	/** @return the artifact's name */
	public String getName() {
		return name;
	}

	/** @return the folder of the artifact in the asset */
	public String getPath() {
		return path;
	}
}
