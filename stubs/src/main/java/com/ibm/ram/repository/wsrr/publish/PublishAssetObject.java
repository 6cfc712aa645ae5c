/*
 * Stand-in for the repository server's WSRR publishing request (com.ibm.ram.repository.wsrr.publish.PublishAssetObject).
 */
package com.ibm.ram.repository.wsrr.publish;

import com.ibm.ram.wsrr.WSRRAdminTeamConfig;

import java.util.List;

/**
 * A request to publish an asset to a WSRR server.
 */
public class PublishAssetObject {

	private final PublishAsset asset;
	private final List classifications;
	private final boolean overwrite;
	private final boolean governed;
	private final String serverURL;
	private final String user;
	private final String password;

	/**
	 * @param asset the asset and its artifacts
	 * @param classifications the classification URIs (String) to give the published documents
	 * @param overwrite whether documents already on the server are replaced
	 * @param governed whether the published documents are put under governance
	 * @param server the WSRR server
	 * @param user the user to sign in with
	 * @param password the password
	 */
	public PublishAssetObject(PublishAsset asset, List classifications, boolean overwrite, boolean governed, WSRRAdminTeamConfig server, String user,
			String password) {
		this(asset, classifications, overwrite, governed, server.getURL(), user, password);
	}

	PublishAssetObject(PublishAsset asset, List classifications, boolean overwrite, boolean governed, String serverURL, String user, String password) {
		this.asset = asset;
		this.classifications = classifications;
		this.overwrite = overwrite;
		this.governed = governed;
		this.serverURL = serverURL;
		this.user = user;
		this.password = password;
	}

	/**
	 * @return the asset and its artifacts
	 */
	public PublishAsset getAsset() {
		return asset;
	}

	/**
	 * @return the classification URIs
	 */
	public List getClassifications() {
		return classifications;
	}

	/**
	 * @return whether documents already on the server are replaced
	 */
	public boolean isOverwrite() {
		return overwrite;
	}

	/**
	 * @return whether the published documents are put under governance
	 */
	public boolean isGoverned() {
		return governed;
	}

	/**
	 * @return the URL of the WSRR server
	 */
	public String getServerURL() {
		return serverURL;
	}

	/**
	 * @return the user to sign in with
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
}
