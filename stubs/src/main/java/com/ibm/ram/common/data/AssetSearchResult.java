/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetSearchResult: an asset that matched a search with its matching artifacts
 */
package com.ibm.ram.common.data;

/** An asset that matched a search with its matching artifacts */
public class AssetSearchResult {
	private AssetInformation fAsset;
	private ArtifactSearchResult[] fMatchingArtifacts = new ArtifactSearchResult[0];

	/** @return the asset */
	public AssetInformation getAsset() {
		return fAsset;
	}
	/** @param value the asset */
	public void setAsset(AssetInformation value) {
		fAsset = value;
	}
	/** @return the matching artifacts */
	public ArtifactSearchResult[] getMatchingArtifacts() {
		return fMatchingArtifacts;
	}
	/** @param value the matching artifacts */
	public void setMatchingArtifacts(ArtifactSearchResult[] value) {
		fMatchingArtifacts = value;
	}
}
