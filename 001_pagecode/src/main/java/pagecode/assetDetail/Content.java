/*
 * Prepares the content tab of an asset detail page. checkRender puts the artifacts, two fixed
 * flags, the asset's id and version, and the asset's "parent"-related assets into the view root
 * attributes, where the page reads them. The last artifact update date and the contained assets
 * are each computed once and then cached in fields.
 */
package pagecode.assetDetail;

import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.repository.assets.IArtifact;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Content extends AssetDetailBase {

    private Timestamp lastUpdate = null;
    
    private RelatedAsset [] containedAssets; 
    
	public String checkRender() {
		String retVal = super.checkRender();
		Map attributes = getFacesContext().getViewRoot().getAttributes();
        if (attributes != null) {	   
    		attributes.put("artifacts", getArtifacts());
    		attributes.put("updateTags", getUpdateTags());
    		// param1 and param2 carry the asset's id and version for the page's own use.
    		attributes.put("param1", getAsset().getId());
    		attributes.put("param2", getAsset().getVersion());
    		attributes.put("searchableContents", getSearchableContent());
    		attributes.put("containedAssets", getContainedAssets());
        }
		return retVal;
	}
	
	private IArtifact[] getArtifacts() {
		return getAsset().getArtifacts();
	}	
	
	public String getArtifactCount() {
		return Long.toString(getArtifacts().length);
	}
	
	private String getUpdateTags() {
		// The two flags are passed as the strings "false" and "true" rather than as booleans.
		return Boolean.FALSE.toString();
	}
	
	private String getSearchableContent() {
		return Boolean.TRUE.toString();
	}
    
    public Timestamp getLastUpdateDate() {        
        if(lastUpdate == null){
        	// Fetched from the asset metrics on first use; while the metric stays null it is
        	// fetched again on every call.
        	lastUpdate = getAssetMetrics().getLastArtifactsUpdateDate();
        }       
        return lastUpdate;
    }
	
	private RelatedAsset[] getContainedAssets() {
		if(containedAssets == null) {
			// Starting from an empty array means an asset with no "parent" relations caches an
			// empty result, so the scan is not repeated.
			containedAssets = new RelatedAsset[0];
			List raList = new ArrayList();
			if(!getAsset().getManifestAccessor().getRelatedAssets().isEmpty()){
				Iterator iter = asset.getManifestAccessor().getRelatedAssets().iterator();
				RelatedAsset ra;
				while(iter.hasNext()){
					ra = (RelatedAsset)iter.next();
					if(ra.getRelationshipType().equals("parent")) {
							raList.add(ra);
					}
				}
				if(!raList.isEmpty()){
					containedAssets = (RelatedAsset[])raList.toArray(new RelatedAsset[raList.size()]);
				}
			}
		}
		return containedAssets;
	}
}
