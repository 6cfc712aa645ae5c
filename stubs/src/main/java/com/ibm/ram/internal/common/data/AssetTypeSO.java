/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetTypeSO: an asset type with its configuration and community relationships
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetType;

/** An asset type with its configuration and community relationships */
public class AssetTypeSO extends AssetType {
	private int fId;
	private String fConfiguration;
	private boolean fPrivate;
	private boolean fRestricted;
	private AssetTypeCommunityRelationshipSO[] fCommunityRelationships = new AssetTypeCommunityRelationshipSO[0];

	/** @return the id */
	public int getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(int value) {
		fId = value;
	}
	/** @return the configuration */
	public String getConfiguration() {
		return fConfiguration;
	}
	/** @param value the configuration */
	public void setConfiguration(String value) {
		fConfiguration = value;
	}
	/** @return the private */
	public boolean isPrivate() {
		return fPrivate;
	}
	/** @param value the private */
	public void setPrivate(boolean value) {
		fPrivate = value;
	}
	/** @return the restricted */
	public boolean isRestricted() {
		return fRestricted;
	}
	/** @param value the restricted */
	public void setRestricted(boolean value) {
		fRestricted = value;
	}
	/** @return the community relationships */
	public AssetTypeCommunityRelationshipSO[] getCommunityRelationships() {
		return fCommunityRelationships;
	}
	/** @param value the community relationships */
	public void setCommunityRelationships(AssetTypeCommunityRelationshipSO[] value) {
		fCommunityRelationships = value;
	}
}
