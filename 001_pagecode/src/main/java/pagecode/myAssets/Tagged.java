package pagecode.myAssets;

import com.ibm.faces.component.UIRequest;
import com.ibm.fsearch.InvalidQueryException;
import com.ibm.fsearch.search.FacetSelection;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.SearchResults;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.web.bundles.WebMessages;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import pagecode.PageCodeBase;

/**
 * This is the pagecode class for the Tagged page.
 */
public class Tagged extends PageCodeBase {

	/**
	 * Filled from the "t" request parameter on first read unless setTag set it first. It stays
	 * null when the parameter is absent.
	 */
	private String tag;
	private SearchResults results;
	private AssetUIWrapper[] taggedAssets;

	/**
	 * @return the selected tag
	 */
	public String getTag() {
		if (tag == null){
			tag = (String)UIRequest.getParameter("t");			
		}
		return tag;
	}

	/**
	 * @param tag The tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * @return the assets that are tagged with the given tag
	 */
	public AssetUIWrapper[] getTaggedAssets() {
		if (taggedAssets == null){
			final IAsset[] assets;
			IUser user = getRAMUser();
			// Runs once per instance. Later calls return the cached wrappers even if the tag
			// changes.
			assets = AssetManager.getInstance().getAssetsByUserAndTag(user, getTag());
			taggedAssets = new AssetUIWrapper[assets.length];
			for (int i = 0; i < assets.length; i++){
				taggedAssets[i] = new AssetUIWrapper(assets[i]);
			}
		}
		return taggedAssets;
	}
	
	/**
	 * @return the text for the panel header
	 */
	public String getTaggedHeaderText(){
		// The tag fills placeholder {0} of the bundle pattern.
		return MessageFormat.format(WebMessages.getString("mam_tagged"), new String[] {getTag()}); //$NON-NLS-1$
	}
	
	/**
	 * @return the descriptive text informing the user what he is looking at
	 */
	public String getTaggedDescription(){
		return MessageFormat.format(WebMessages.getString("mam_tagged_description"), new String[] {getTag()}); //$NON-NLS-1$
	}
	
	/**
	 * @return Returns the description of all tagged assets i.e. tagged assets in user's teamspaces
	 */
	public String getAllTaggedDescription(){
		return MessageFormat.format(WebMessages.getString("mam_tagged_all_description"), new String[] {getTag()}); //$NON-NLS-1$
	}

	/**
	 * @return will return all the assets for the current user that are 
	 * tagged with the selected tag
	 */
	public SearchResults getAllTaggedAssets() throws InvalidQueryException{
		if (results == null){
			List facetSelections = new ArrayList();
			// Filters on the "fTag" facet. The same list is passed for both facet arguments.
			FacetSelection fs = new FacetSelection("fTag", getTag());
			facetSelections.add(fs);
			// Asks for results from offset 0 with a limit of 25. The results are cached after the
			// first call.
			results = new WebUISearchResults(AssetManager.getInstance().searchAssets(getRAMUser(), null, facetSelections, facetSelections, null, null, 0, 25, false, false));
		}
		return results;
	}

}
