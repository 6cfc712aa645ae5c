/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Asset: an asset of a repository (base of the client's asset)
 */
package com.ibm.ram.common.data;

/** An asset of a repository (base of the client's asset) */
public class Asset extends AssetInformation {
	private String fDescription;
	private CommunityInformation fCommunity;
	private UserInformation[] fOwners;
	private Artifact[] fArtifacts;

	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
	/** @return the community */
	public CommunityInformation getCommunity() {
		return fCommunity;
	}
	/** @param value the community */
	public void setCommunity(CommunityInformation value) {
		fCommunity = value;
	}
	/** @return the owners */
	public UserInformation[] getOwners() {
		return fOwners;
	}
	/** @param value the owners */
	public void setOwners(UserInformation[] value) {
		fOwners = value;
	}
	/** @return the artifacts */
	public Artifact[] getArtifacts() {
		return fArtifacts;
	}
	/** @param value the artifacts */
	public void setArtifacts(Artifact[] value) {
		fArtifacts = value;
	}
}
