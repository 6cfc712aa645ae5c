package com.ibm.ram.internal.rich.core.search;

import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.common.data.AssetSearchResult;
import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class that contains the results of a search. It can aggregate different
 * search results from different repositories
 * 
 */
public class RichSearchResult {
	public static final String PREF_KEY_ASSET_SEARCH_MAXCOUNT_LIMIT = "PREF_KEY_ASSET_SEARCH_MAXCOUNT_LIMIT"; //$NON-NLS-1$

	public static final int PREF_SEARCH_MAXCOUNT_DEFAULT = -1;

	public static final String PREF_KEY_SEARCH_SCOPE_ASSET = "PREF_KEY_SEARCH_SCOPE_ASSET"; //$NON-NLS-1$

	public static final boolean PREF_SEARCH_SCOPE_ASSET_DEFAULT = true;

	public static final String PREF_KEY_SEARCH_SCOPE_ARTIFACT = "PREF_KEY_SEARCH_SCOPE_ARTIFACT"; //$NON-NLS-1$

	public static final boolean PREF_SEARCH_SCOPE_ARTIFACT_DEFAULT = false;

	public static final String PREF_KEY_SEARCH_SCOPE_FORUMS = "PREF_KEY_SEARCH_SCOPE_FORUMS"; //$NON-NLS-1$

	public static final boolean PREF_SEARCH_SCOPE_FORUMS_DEFAULT = false;

	public static final String PREF_KEY_SEARCH_SCOPE_REMOTEASSETS = "PREF_KEY_SEARCH_SCOPE_REMOTEASSETS"; //$NON-NLS-1$

	public static final boolean PREF_SEARCH_SCOPE_REMOTEASSETS_DEFAULT = false;

	/** The total number of assets */
	private int totalCount = 0;

	/** The array of assets */
	private RepositorySearchAsset[] assets = null;

	/** A HashMap of facets */
	private HashMap facetNameToFilterMap = new HashMap();

	private long searchTime;

	private RepositoryFilter tags;

	private RepositoryFilter[] facets;
	
	/**
	 * Nothing in this class fills this map. It is handed out live so callers can add to it.
	 */
	private Map exceptionToRepositoryMap = new HashMap();

	/**
	 * Constructor for RichSearchResult
	 */
	public RichSearchResult() {
	}

	/**
	 * Takes in a search result and adds the assets to the list of assets being
	 * kept by the RichSearchResult.
	 * 
	 * @param resultSO
	 *            a search result.
	 */
	public void addResult(RepositoryConnection repository, SearchResultSO resultSO) {
		
		if (resultSO == null || repository == null){
			return;
		}
		// Sums the totals reported by each server, not the assets received, so it can exceed
		// getAssets().length.
		totalCount = totalCount + resultSO.getTotalResultsCount();

		// The array is rebuilt on each call, keeping earlier assets first and appending the new
		// ones in call order.
		List inAssetsList = new ArrayList();
		if (assets != null){
			inAssetsList.addAll(Arrays.asList(assets));	
		}
		SearchAssetInformationSO[] inAssets = resultSO.getSearchAssets();
		AssetSearchResult[] searchResults = resultSO.getAssetSearchResults();
		
		// Key format is GUID#version#pending, e.g. "abc#1.0#false". The pending flag keeps a
		// pending and a non-pending asset with the same GUID and version apart. A null GUID
		// becomes "null".
		HashMap guidVersionToAssetSearchResultsMap = new HashMap();
		if(searchResults !=null){
			for (int i = 0; i < searchResults.length; i++) {
				String mapKey = new StringBuilder(String.valueOf(searchResults[i].getAsset().getIdentification().getGUID())).append("#")
					.append(searchResults[i].getAsset().getIdentification().getVersion()).append("#")
					.append(searchResults[i].getAsset().getIdentification().isPendingAsset())
					.toString();
				// On a duplicate key, the later entry replaces the earlier one.
				guidVersionToAssetSearchResultsMap.put(mapKey, searchResults[i].getMatchingArtifacts());
			}
		}
		
		if(inAssets != null){
			for (int i = 0; i < inAssets.length; i++) {
				String mapKey = new StringBuilder(String.valueOf(inAssets[i].getIdentification().getGUID())).append("#")
					.append(inAssets[i].getIdentification().getVersion()).append("#")
					.append(inAssets[i].getIdentification().isPendingAsset())
					.toString();
				// Null when no artifact result shares the key.
				ArtifactSearchResult[] artifactSearcResults = (ArtifactSearchResult[])guidVersionToAssetSearchResultsMap.get(mapKey);
				inAssetsList.add(new RepositorySearchAsset(repository, inAssets[i], artifactSearcResults));
			}
		}	
		assets = (RepositorySearchAsset[])inAssetsList.toArray(new RepositorySearchAsset[inAssetsList.size()]);
		
		// A call without tags keeps the tags merged from the earlier repositories.
		SearchFilter incomingTags = resultSO.getTags();
		if (incomingTags != null){
			// Tags and facets share one map. A facet with the same name as the tags filter merges
			// into it.
			RepositoryFilter currentFilter = (RepositoryFilter)facetNameToFilterMap.get(incomingTags.getName());
			if(currentFilter == null){
				currentFilter = new RepositoryFilter();
				facetNameToFilterMap.put(incomingTags.getName(), currentFilter);
			}
			currentFilter.addResult(incomingTags, repository);
			tags = currentFilter;
		}
		
		SearchFilter[] filters = resultSO.getFacets();
		
		if(filters != null){
			
			for(int i = 0; i < filters.length; i++){
				RepositoryFilter currentFilter = (RepositoryFilter)facetNameToFilterMap.get(filters[i].getName());
				
				if(currentFilter == null){
					currentFilter = new RepositoryFilter();
					facetNameToFilterMap.put(filters[i].getName(), currentFilter);
				}
				currentFilter.addResult(filters[i], repository);
			}
			
			// Rebuilt only when this call carries facets, otherwise the previous array stays.
			// Because tags share the map, the array also contains the tags filter.
			facets = (RepositoryFilter[])facetNameToFilterMap.values().toArray(new RepositoryFilter[facetNameToFilterMap.values().size()]);

		}
	}

	public int getTotalAssetCount() {
		return totalCount;
	}

	public long getSearchTime() {
		return searchTime;
	}

	public void setSearchTime(long searchTime) {
		this.searchTime = searchTime;
	}

	/**
	 * Getter for the assetResults. These have the repository that came from as
	 * well as the asset
	 * 
	 * @return the searched assets
	 */
	public RepositorySearchAsset[] getAssets() {
		return assets;
	}

	/**
	 * Returns the tags for the assets
	 * 
	 * @return tags for the assets
	 */
	public RepositoryFilter getTags() {
		return tags;
	}

	/**
	 * Returns the facets for the assets
	 * 
	 * @return facets for the assets
	 */
	public RepositoryFilter[] getFacets() {
		return facets;
	}

	/**
	 * @return the exceptionToRepositoryMap
	 */
	public Map getExceptionToRepositoryMap() {
		return exceptionToRepositoryMap;
	}

}
