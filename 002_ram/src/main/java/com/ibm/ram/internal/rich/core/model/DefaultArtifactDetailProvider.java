/*
 * Reads and writes artifact details straight on the repository's asset cache for one asset, with
 * no working copy, so persist has nothing to do. The cache is found on first use and then kept;
 * while none is found, each call looks again, reads return null and writes are dropped.
 */
package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;

public class DefaultArtifactDetailProvider extends ArtifactDetailProvider {
    private AssetFileObject asset;
    private AssetCache cache;
    
    public DefaultArtifactDetailProvider(AssetFileObject asset) {
        this.asset = asset;
    }
    
    private AssetCache getAssetCache() {
        if(this.cache == null) {
            this.cache = RepositoriesManager.getInstance().findAssetCache(this.asset);
        }
        return this.cache;
    }

    public void addArtifactDetail(String path, ArtifactDetail artifactDetail) {
        AssetCache assetCache = getAssetCache();
        if(assetCache != null) {
            assetCache.addArtifactDetail(path,  artifactDetail);
        }
    }

    /**
     * Clearing the kept cache means a later call would look it up again, but with the asset
     * nulled.
     */
    public void dispose() {
        this.asset = null;
        this.cache = null;
    }

    public ArtifactDetail getArtifactDetail(String path) {
        AssetCache assetCache = getAssetCache();
        if(assetCache != null) {
            return assetCache.getArtifactDetail(path);
        } else {
            return null;
        }
    }

    public void persist() { 
        // dont need to
    }

    public void removeArtifactDetail(String path) {
        AssetCache assetCache = getAssetCache();
        if(assetCache != null) {
            assetCache.removeArtifactDetail(path);
        }
    }

}
