/*
 * Exposes the inherited search results with each asset wrapped in an AssetUIWrapper, built once on
 * first access and reused afterwards.
 */
package pagecode.myAssets;

import com.ibm.ram.repository.assets.IAssetInformation;
import com.ibm.ram.repository.assets.SearchResults;

/**
 * Search results as the pages show them: each asset wrapped in an {@link AssetUIWrapper}.
 */
public class WebUISearchResults extends SearchResults {

	private AssetUIWrapper[] wrappers;

	/**
	 * @param results the results of a search
	 */
	public WebUISearchResults(SearchResults results) {
		super(results);
	}

	/**
	 * @return the assets, each wrapped for display
	 */
	public IAssetInformation[] getAssets() {
		if (wrappers == null) {
			IAssetInformation[] assets = super.getAssets();
			// The array is typed AssetUIWrapper[] although returned as IAssetInformation[];
			// storing any other kind of element into it throws ArrayStoreException.
			wrappers = new AssetUIWrapper[assets.length];
			for (int i = 0; i < assets.length; i++) {
				wrappers[i] = new AssetUIWrapper(assets[i]);
			}
		}
		return wrappers;
	}
}
