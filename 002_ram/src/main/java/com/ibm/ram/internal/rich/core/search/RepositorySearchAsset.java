package com.ibm.ram.internal.rich.core.search;

import com.ibm.ram.common.data.ArtifactSearchResult;
import com.ibm.ram.internal.common.data.SearchAssetInformationSO;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

/**
 * Represents an asset from a search result. It contains the asset and the
 * repository it came from
 * 
 *
 */
public class RepositorySearchAsset {

	private RepositoryConnection repository;

	private SearchAssetInformationSO asset;

	/**
	 * Null when the search result had no artifact matches keyed to this asset's GUID, version and
	 * pending flag.
	 */
	private ArtifactSearchResult[] artifactResults;

	/**
	 * Constructor
	 * 
	 * @param repository
	 *            the repository to which the asset belongs
	 * @param asset
	 *            the asset
	 * @param artifactResults
	 *            the artifacts in the asset that matched the search query
	 */
	public RepositorySearchAsset(RepositoryConnection repository, SearchAssetInformationSO asset,
			ArtifactSearchResult[] artifactResults) {
		// The arrays and objects are stored as given, without copying.
		this.repository = repository;
		this.asset = asset;
		this.artifactResults = artifactResults;
	}

	/**
	 * Returns the asset
	 * 
	 * @return the asset
	 */
	public SearchAssetInformationSO getAsset() {
		return asset;
	}

	/**
	 * Returns the repository the asset belongs to.
	 * 
	 * @return the repository the asset belongs to.
	 */
	public RepositoryConnection getRepository() {
		return repository;
	}

	/**
	 * Returns the artifact search results for the asset
	 * 
	 * @return the artifact search results for the asset
	 */
	public ArtifactSearchResult[] getArtifactResults() {
		return artifactResults;
	}
}
