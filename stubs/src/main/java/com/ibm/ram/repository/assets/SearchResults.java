/*
 * Stand-in for the repository server's search results (com.ibm.ram.repository.assets.SearchResults).
 */
package com.ibm.ram.repository.assets;

/**
 * One page of the assets that a search found.
 */
public class SearchResults {

	/** No results */
	public static final SearchResults EMPTY_RESULTS = new SearchResults(new IAssetInformation[0], 0);

	private final IAssetInformation[] assets;
	private final Result result;

	/**
	 * @param assets the assets of the page
	 * @param totalMatches how many assets matched in all
	 */
	public SearchResults(IAssetInformation[] assets, int totalMatches) {
		this.assets = assets;
		this.result = new Result(totalMatches);
	}

	/**
	 * @param other results to copy
	 */
	protected SearchResults(SearchResults other) {
		this.assets = other.assets;
		this.result = other.result;
	}

	/**
	 * @return the assets of the page
	 */
	public IAssetInformation[] getAssets() {
		return assets;
	}

	/**
	 * @return the figures of the search
	 */
	public Result getResult() {
		return result;
	}

	/**
	 * The figures of a search.
	 */
	public static class Result {

		private final int totalMatches;

		Result(int totalMatches) {
			this.totalMatches = totalMatches;
		}

		/**
		 * @return how many assets matched in all
		 */
		public int getTotalMatches() {
			return totalMatches;
		}
	}
}
