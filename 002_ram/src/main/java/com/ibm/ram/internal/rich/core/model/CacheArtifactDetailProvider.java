/*
 * Keeps a detached working set of an asset's artifact details, keyed by artifact path, and writes
 * it back to the repository's asset cache only when persist runs. The constructor finds the cache
 * through RepositoriesManager and deep-copies each detail, so add, get and remove touch only the
 * private map. persist then reconciles the cache with that map, and dispose nulls the map, so it
 * must be the last call.
 */
package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class CacheArtifactDetailProvider extends ArtifactDetailProvider {
    private AssetFileObject asset;
    private Map<String, ArtifactDetail> copy = new HashMap<String, ArtifactDetail>();
    
    public CacheArtifactDetailProvider(AssetFileObject asset) {
        this.asset = asset;
        loadFromModel();
    }
    
    /**
     * The cache is looked up again on every call rather than held, so persist writes to whichever
     * cache is found at that moment.
     */
    private AssetCache getAssetCache() {
        return RepositoriesManager.getInstance().findAssetCache(this.asset);
    }
    
    private void loadFromModel() {
        this.copy.clear();
        AssetCache cache = getAssetCache();
        if(cache != null) {
            EMap modelArtifactDetails = cache.getArtifactDetails();
            if(modelArtifactDetails != null) {
                Set modelArtifactPaths = modelArtifactDetails.keySet();
                Iterator iterator = modelArtifactPaths.iterator();
                while(iterator.hasNext()) {
                    String artifactPath = (String)iterator.next();
                    ArtifactDetail ad = (ArtifactDetail)modelArtifactDetails.get(artifactPath);
                    // A deep copy, so edits made through this provider stay out of the model until
                    // persist.
                    ArtifactDetail copyAD = (ArtifactDetail)EcoreUtil.copy(ad);
                    copy.put(artifactPath, copyAD);
                }
            }
        } 
    }
    

    /**
     * The given object is stored as is, without copying, and reaches the cache only on persist.
     */
    public void addArtifactDetail(String path, ArtifactDetail artifactDetail) {
        copy.put(path, artifactDetail);        
    }

    public void dispose() {
        if(copy != null) {
            copy.clear();
        }
        copy = null;
        asset = null;
    }

    public ArtifactDetail getArtifactDetail(String path) {
        return (ArtifactDetail)copy.get(path);
    }

    public void persist() {
        AssetCache cache = getAssetCache();
        if(cache != null) {
            // Starts as every key now in the cache; each path still in the working set is struck
            // out below, and the leftovers are deleted. Example: cache holds a and b, working set
            // holds b and c, so b is updated, c is added and a is removed.
            List<String> existingPaths = new ArrayList<String>();
            if(cache.getArtifactDetails() != null) {
                existingPaths.addAll(cache.getArtifactDetails().keySet());
            }
            
            Iterator iterator = copy.keySet().iterator();
            while(iterator.hasNext()) {
                String path = (String)iterator.next();
                existingPaths.remove(path);
                ArtifactDetail copyAD = (ArtifactDetail)copy.get(path);
                ArtifactDetail modelAD = cache.getArtifactDetail(path);
                // The existing model object is updated field by field, so the same instance stays
                // in the cache.
                if(modelAD != null) {
                    modelAD.setDynamicArtifact(copyAD.isDynamicArtifact());
                    modelAD.setFormat(copyAD.getFormat());
                    modelAD.setImportedLocalTimestamp(copyAD.getImportedLocalTimestamp());
                    modelAD.setImportedServerChecksum(copyAD.getImportedServerChecksum());
                    modelAD.setImportedServerTimestamp(copyAD.getImportedServerTimestamp());
                    modelAD.setLabel(copyAD.getLabel());
                    modelAD.setLocalChecksum(copyAD.getLocalChecksum());
                    modelAD.setLocalTimestamp(copyAD.getLocalTimestamp());
                    modelAD.setServerChecksum(copyAD.getServerChecksum());
                    modelAD.setServerTimestamp(copyAD.getServerTimestamp());
                } else {
                    // A path new to the cache gets the working-set object itself, not another
                    // copy.
                    cache.addArtifactDetail(path, copyAD);                    
                }
            }        
            
            Iterator iterator2 = existingPaths.iterator();
            while(iterator2.hasNext()) {
                String notFoundPath = (String)iterator2.next();
                cache.removeArtifactDetail(notFoundPath);
            }
        }

    }
    
    /**
     * The cache keeps this path until persist runs.
     */
    public void removeArtifactDetail(String path) { 
        copy.remove(path);        
    }


}
