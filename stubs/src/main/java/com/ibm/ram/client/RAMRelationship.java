// Stand-in for the client library's com.ibm.ram.client.RAMRelationship: a relationship of an asset to another asset.
package com.ibm.ram.client;

/**
 * A relationship from an asset to a child asset of the same session.
 */
public class RAMRelationship {
	private final RAMSession session;
	private final String relationshipTypeName;
	private final String childAssetGUID;
	private final String childAssetVersion;

	/**
	 * @param session the session of both assets
	 * @param relationshipTypeName the relationship type (e.g. "dependency")
	 * @param childAssetGUID the child's GUID
	 * @param childAssetVersion the child's version
	 */
	public RAMRelationship(RAMSession session, String relationshipTypeName, String childAssetGUID, String childAssetVersion) {
		this.session = session;
		this.relationshipTypeName = relationshipTypeName;
		this.childAssetGUID = childAssetGUID;
		this.childAssetVersion = childAssetVersion;
	}

	/** @return the relationship type name */
	public String getRelationshipTypeName() {
		return relationshipTypeName;
	}

	/** @return the child's GUID */
	public String getChildAssetGUID() {
		return childAssetGUID;
	}

	/** @return the child's version */
	public String getChildAssetVersion() {
		return childAssetVersion;
	}

	/** @return the child asset, read from the session */
	public RAMAsset getChildAsset() {
		return session.getAsset(childAssetGUID, childAssetVersion);
	}
}
