/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.SearchResultSO: the result of a search with its facets
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchResult;

/** The result of a search with its facets */
public class SearchResultSO extends SearchResult {
	private SearchAssetInformationSO[] fSearchAssets = new SearchAssetInformationSO[0];
	private AssetSearchResult[] fAssetSearchResults = new AssetSearchResult[0];
	private SearchFilter fTags;
	private SearchFilter[] fFacets = new SearchFilter[0];

	/** @return the search assets */
	public SearchAssetInformationSO[] getSearchAssets() {
		return fSearchAssets;
	}
	/** @param value the search assets */
	public void setSearchAssets(SearchAssetInformationSO[] value) {
		fSearchAssets = value;
	}
	/** @return the found assets (the same array as {@link #getSearchAssets()}) */
	public AssetInformation[] getAssets() {
		return fSearchAssets;
	}
	/** @return the asset search results */
	public AssetSearchResult[] getAssetSearchResults() {
		return fAssetSearchResults;
	}
	/** @param value the asset search results */
	public void setAssetSearchResults(AssetSearchResult[] value) {
		fAssetSearchResults = value;
	}
	/** @return the tags */
	public SearchFilter getTags() {
		return fTags;
	}
	/** @param value the tags */
	public void setTags(SearchFilter value) {
		fTags = value;
	}
	/** @return the facets */
	public SearchFilter[] getFacets() {
		return fFacets;
	}
	/** @param value the facets */
	public void setFacets(SearchFilter[] value) {
		fFacets = value;
	}
}
