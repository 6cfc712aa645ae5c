package com.ibm.ram.internal.rich.core.model;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.jaxb.Lifecycle;
import com.ibm.ram.internal.rich.core.util.AssetFileUtilities;
import com.ibm.ram.internal.rich.core.util.RESTUtilities;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetModel;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.common.EventManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Class for handling the RAM Workspace Model and notification to listeners on the model.
 */

public class AssetManager {

    private static final Logger logger = Logger.getLogger(AssetManager.class.getName());
    
    /**
     * Listener notified when the busy state of an asset changes
     */

    public static class AssetInformationListener {
        public void setBusy(boolean isBusy, String message){}
    
    }

    /**
     * Listener manager for the list of Asset listeners
     */
    private class AssetListenerManager extends EventManager {

        public void addAssetListener(AssetModelListener listener) {
            addListenerObject(listener);
        }

        public void removeAssetListener(AssetModelListener listener) {
            removeListenerObject(listener);
        }

        public void dispose() {
            clearListeners();
        }

        AssetModelListener[] getAssetListeners() {
            Object[] objects = super.getListeners();
            AssetModelListener[] listeners = null;
            if (objects != null) {
                listeners = new AssetModelListener[objects.length];
                System.arraycopy(objects, 0, listeners, 0, objects.length);
            }
            return listeners;
        }

    }

    /**
     * Listener interface for changes to the RAM Workspace Model
     */
    public interface AssetModelListener {
        public void artifactsModified(WorkspaceAsset[] remoteAssetsAdded, IResource[] artifactsAdded, List<String> submittingOrDownloadingAssets);
    }
    

    private static AssetManager instance = null;

    private AssetListenerManager listenerManager = new AssetListenerManager();
    
    private List<String> assetSubmitStateChangeList = new ArrayList<String>();
    
    private Map<String,Lifecycle> calculatedLifecycles = new HashMap<String,Lifecycle>();
    
    private Map<String, List<AssetInformationListener>> assetInformationListeners = Collections.synchronizedMap(new HashMap<String, List<AssetInformationListener>>());
    private Map<String,Integer> assetInformationBusyCount = new HashMap<String,Integer>();
    private Map<String,Stack<String>> assetInformationBusyReasonsMap = Collections.synchronizedMap(new HashMap<String,Stack<String>>());
    
    private Map<String, List<String>> transientVersions = Collections.synchronizedMap(new HashMap<String, List<String>>());
    
    private List<String> userAssetLifecycleEditorList = new ArrayList<String> ();
    
    // singleton pattern
    
    private static class InternalAssetManager {
        public static AssetManager singleton = new AssetManager();
    }
    
    public static synchronized AssetManager getInstance() {
        return InternalAssetManager.singleton;
    }
    
    /**
     * Remove older assets from the cache if the max is reached.
     */
    private static int MAX_LOADED_ASSETS = 10;
    
    // RAM workspace model/cache
    
    private AssetModel assetModel = null;
    private LinkedHashMap loadedAssets = new LinkedHashMap(MAX_LOADED_ASSETS, 0.75f, true) {

        /**
         * If the number of entries exceeds the max, return true to remove the oldest entry. 
         */
        protected boolean removeEldestEntry(Map.Entry eldest) {
            if (size() > MAX_LOADED_ASSETS) {
                return true;
            }
            return false;
        }
    };
    
    private HashMap assetToArtifactInfoBuilderMap = new HashMap();
    private int count;

    private static List<String> submittedOrDownloadedAssets = new ArrayList<String>(); 
    
    private AssetManager() {
       
    }

    /**
     * Get the underlying RAMAssetModel for the workspace
     * 
     * @return RAMAssetModel containing all managed RAMAssets from any RAMWorkspaceResource.
     */
    public AssetModel getAssetModel() {
        if(assetModel == null) {
            assetModel = WsmodelFactory.eINSTANCE.createAssetModel();
        }
        return assetModel;
    }

    /**
     * Lookup and return the WorkspaceAsset from the managed asset models
     * 
     * @param assetFile File resource of the accessed RAMAsset
     * @return asset instance if found
     */
    public WorkspaceAsset getWorkspaceAsset(IFile assetFile) {
        WorkspaceAsset asset = null;
        if (assetFile != null && getAssetModel().getWorkspaceAssets().size() > 0) {
            Iterator itr = getAssetModel().getWorkspaceAssets().iterator();
            while (itr.hasNext()) {
                WorkspaceAsset wsAsset = (WorkspaceAsset) itr.next();
                if (assetFile.getFullPath().toString().equals(wsAsset.getAssetFilePath())) {
                    asset = wsAsset;
                    break;
                }
            }
        }
        return asset;
    }

    /**
     * Retrieves the object model for the RAMAsset file. The object may be pulled from the cache.
     * 
     * @param assetFile File resource of the accessed RAMWorkspaceResource.RAMAsset
     * @return loaded RAMAsset
     */
    public AssetFileObject getAsset(IFile assetFile) {
        AssetFileObject asset = null;
        if (assetFile == null || !assetFile.exists())
            return null;
        synchronized (loadedAssets) {
            if (loadedAssets.containsKey(assetFile.getFullPath().toString())) {
                asset = (AssetFileObject) loadedAssets.get(assetFile.getFullPath().toString());
            } else {
                asset = loadAsset(assetFile);
            }
        }
        return asset;
    }
    
    /**
     * Get the cached asset for the given resource. If the cached asset has been replaced (ie-modifying an older asset file
     * with a new file) the 'removed' asset will be returned.
     * 
     * @param assetFile File resource
     * @return Previously loaded asset, may be a removed asset (do not editBase off of this)
     */
    public AssetFileObject getRemovedAsset(IFile assetFile) {
        AssetFileObject asset = null;
        if (assetFile == null) return null;
        synchronized(loadedAssets) {
            if (loadedAssets.containsKey(assetFile.getFullPath().toString())) {
                asset = (AssetFileObject)loadedAssets.get(assetFile.getFullPath().toString());
            }
        }
        return asset;
    }

    /**
     * Gets an artifact information builder for the asset file resource path
     * @param assetFilePath path of the asset file resource
     * 
     * @return ArtifactInformationBuilder
     */
    public ArtifactInformationBuilder getArtifactInformationBuilder(String assetFilePath) {
        ArtifactInformationBuilder builder = null;
        if (assetFilePath == null) return builder;
        if (assetToArtifactInfoBuilderMap.containsKey(assetFilePath)) {
            builder = (ArtifactInformationBuilder) assetToArtifactInfoBuilderMap.get(assetFilePath);
        }
        else {
            synchronized(loadedAssets){
                if(loadedAssets.containsKey(assetFilePath)){
                    //Load asset from the cache
                    AssetFileObject asset = (AssetFileObject) loadedAssets.get(assetFilePath);
                    if (asset != null) {
                        // Construct the ArtifactInformationBuilder only if the asset is present in the cache
                        builder = new ArtifactInformationBuilder(asset);
                        assetToArtifactInfoBuilderMap.put(assetFilePath, builder);                     
                    }
                }
            }
        }
        return  builder;
    }

    /**
     * Load the asset from the file resource and replace any cached copy.
     * 
     * @param assetFile IFile resource for the asset.
     */
    private AssetFileObject loadAsset(IFile assetFile) {
        AssetFileObject asset = null;
        synchronized (loadedAssets) {
            loadedAssets.remove(assetFile.getFullPath().toString());
            try {
                asset = AssetFileUtilities.loadAsset(assetFile);
                if (asset != null) {
                    loadedAssets.put(assetFile.getFullPath().toString(), asset);
                }
            } catch (Throwable e) {
                logger.warn("Unable to load asset from resource: " + assetFile.toString()  , e);
            }
        }
        return asset;
    }

    /**
     * Get the file for the workspace asset
     * 
     * @param workspaceAsset Managed Asset
     * @return file resource of the Asset
     */
    public IFile getAssetFile(WorkspaceAsset workspaceAsset) {
        IFile assetFile = null;
        if (workspaceAsset != null) {
            String filePathString = workspaceAsset.getAssetFilePath();
            IPath filePath = Path.fromPortableString(filePathString);
            assetFile = ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
        }
        return assetFile;
    }
    
    /**
     * Retrieve the asset under the workspace model
     * 
     * @param workspaceAsset Managed Asset
     * @return asset with reference to the managed asset file
     */
    public AssetFileObject getAsset(WorkspaceAsset workspaceAsset) {
        AssetFileObject asset = null;
        IFile assetFile = getAssetFile(workspaceAsset);
        asset = getAsset(assetFile);
        return asset;
    }

    /**
     * Remove the asset from the cache
     * 
     * @param assetFile file resource for the asset
     */
    public void clearCache(IResource assetFile) {
        synchronized (loadedAssets) {
            if (assetFile != null) {
                loadedAssets.remove(assetFile.getFullPath().toString());
            }
        }
    }
    
    public void clearArtifactionInformationBuilder(String assetFilePath) {
        ArtifactInformationBuilder builder = (ArtifactInformationBuilder) assetToArtifactInfoBuilderMap.remove(assetFilePath);
        if (builder != null) {
            builder.dispose();
            builder = null;
        }
    }
    
    /**
     * Add the transient version for the guid asset. A transient version is a special version to distinguish that the version
     * is a temporary version.
     * @param guid the guid asset
     * @param version the transient version
     */
    public void addTransientVersion(String guid, String version) {
        if(StringUtils.isBlank(guid) || StringUtils.isBlank(version)) {
            return;
        }
        
        List<String> versions = transientVersions.get(guid);
        if(versions == null) {
            versions = Collections.synchronizedList(new ArrayList<String>());
            transientVersions.put(guid, versions);
        }
        if(! versions.contains(version)) {
            versions.add(version);
        }
    }
    
    /**
     * Removes the transient version for the guid asset.
     * @param guid the guid asset
     * @param version the transient verion to remove
     */
    public void removeTransientVersion(String guid, String version) {
        if(StringUtils.isBlank(guid) || StringUtils.isBlank(version)) {
            return;
        }
        
        List<String> versions = transientVersions.get(guid);
        if(versions != null && versions.contains(version)) {
            versions.remove(version);
        }
    }
    
    /**
     * Indicates whether the version is a transient version.
     * @param guid the guid asset
     * @param version the transient version
     * @return true if the version is a transient version
     */
    public boolean isTransientVersion(String guid, String version) {
        if(StringUtils.isBlank(guid) || StringUtils.isBlank(version)) {
            return false;
        }
        
        List<String> versions = transientVersions.get(guid);
        if(versions != null) {
            return versions.contains(version);
        }
        
        return false;
    }

    /**
     * Add a listener to the Manager's list of interested listeners
     * 
     * @param listener interested listener
     */
    public void addAssetModelListener(AssetModelListener listener) {
        listenerManager.addAssetListener(listener);
    }

    /**
     * Remove a listener from the Manager's list of interested listeners
     * 
     * @param listener interested listener
     */
    public void removeAssetModelListener(AssetModelListener listener) {
        listenerManager.removeAssetListener(listener);
    }

    /**
     * Notifies all interested artifact listeners if a changes occurs on a registered RAMWorkspaceResource
     * 
     * @param remoteAssetsAdded Managed RAMAssets
     * @param artifactsAdded Asset Artifacts
     * @param submittingOrDownloadingAssets the assets being submitted or downloaded
     */
    void fireAssetModelChanges(WorkspaceAsset[] remoteAssetsAdded, IResource[] artifactsAdded, List<String> submittingOrDownloadingAssets) {
        AssetModelListener[] listeners = listenerManager.getAssetListeners();
        if (listeners != null) {
            for (int lc = 0; lc < listeners.length; lc++) {
                try {
                    listeners[lc].artifactsModified(remoteAssetsAdded, artifactsAdded, submittingOrDownloadingAssets);
                } catch (Throwable e) {
                    logger.warn("Asset resource changes listener error",e);
                }
            }
        }

    }
    
    /**
     * Gets the value indicating whether downloading assets from repositories is in progress or not
     * @return boolean
     */
    public boolean isDownloadingAssets(){
       if(this.count>0) return true;
       else return false;
    }
    
    /**
     * Starts downloading the assets from repositories
     */
    public void startDownloading(){
        this.count++;
    }
    
    /**
     * Stop downloading the assets from repositories
     */
    public void stopDownloading(){
       this.count--;
    }

    /**
     * Adds the message which says the changes in submit state
     * @param message
     */
    public void addSubmitStatusChangeMessage(String message){
        if (message == null)
            return;
        if(!assetSubmitStateChangeList.contains(message)){
            assetSubmitStateChangeList.add(message);
        }
    }
    
    /**
     * Gets the submit state change message list
     * @return List String
     */
    public List<String> getSubmitStateChangeMessageList(){
        return assetSubmitStateChangeList;
    }
    
    /**
     * Gets the calculated lifecycle for the AssetFileObject
     * 
     * @param afo AssetFileObject
     * @return Lifecycle
     */
    public Lifecycle getCalculatedLifecycle(AssetFileObject afo) {
        if (afo != null && afo.eResource() != null) {
            String key = afo.eResource().getURI().toString();
            return calculatedLifecycles.get(key);
        }
        return null;
    }
    
    /**
     * Recalculates the calculated lifecycle details for the asset
     * 
     * @param afo AssetFileObject
     * @param accessor ManifestAccessor
     * @param repository RepositoryConnection
     */
    public void recalculateAssetLifecycle(AssetFileObject afo, ManifestAccessor accessor, RepositoryConnection repository) {
        if (afo != null && afo.eResource() != null) {
            String key = afo.eResource().getURI().toString();
            try {
                Lifecycle calculatedLifecycle = RESTUtilities.getCalculatedLifecycle(afo, accessor, repository);
                if (calculatedLifecycle != null) {
                    calculatedLifecycles.put(key, calculatedLifecycle);
                }
                else {
                    calculatedLifecycles.remove(key);
                }
            } catch (RAMServiceException e) {
                logger.warn("Error calculating lifecycle for asset", e);
            }
        }
    }
    
    /**
     * Removes the calculated lifecycle details for the asset
     * 
     * @param afo AssetFileObject
     */
    public void removeCalculatedLifecycle(AssetFileObject afo) {
        if (afo != null && afo.eResource() != null) {
            String key = afo.eResource().getURI().toString();
            calculatedLifecycles.remove(key);
        }
    }
    
    /**
     * Adds the AsetInformationListener listener to the listener list for the given asset path.
     * @param asset the asset for which the listener needs to be added
     * @param listener the listener to be attached to the asset
     */
    public void addAssetInformationListener(AssetIdentification asset, AssetInformationListener listener){
        if(asset == null || listener == null){
            return;
        }
        
        //Get the key for the asset
        String key = AssetFileUtilities.getKey(asset);
        
        //Get the list for the asset
        List<AssetInformationListener> list =assetInformationListeners.get(key);
        
        if(list == null){
            //create new list and associate it with the asset key
            list = Collections.synchronizedList(new ArrayList<AssetInformationListener>());
            assetInformationListeners.put(key, list);
        }
        
        //Add listener to the list.
        list.add(listener);
        
    }
    
    /**
     * Removes the listener from the list for the particular asset
     * @param asset the asset for which the listener needs to be removed
     * @param listener the listener which needs to be removed
     */
    public void removeAssetInformationListener(AssetIdentification asset, AssetInformationListener listener){
        if(asset == null){
            return;
        }
        //Get the key for the asset
        String key = AssetFileUtilities.getKey(asset);
        
        //Get the list for the asset
        List<AssetInformationListener> list =assetInformationListeners.get(key);
        
        if(list != null) {
            //Remove the listerner from the list
            list.remove(listener);
        }
    }

    /**
     * Indicates whether the given asset is busy or not.
     * @param asset the asset
     * @return returns true if busy. otherwise returns false
     */
    public boolean isBusy(AssetIdentification asset){
        if(asset != null){
            //Get the key for the asset
            String key = AssetFileUtilities.getKey(asset);
            if(assetInformationBusyCount.containsKey(key)){
                Integer busyCount =  assetInformationBusyCount.get(key);
                if(busyCount != null && busyCount > 0 ) return true;
            }
        }
        return false;
    }

    /**
     * Sets the busy state for the asset.
     * This method increases the busy counter by one for busy state and decreases it by one for non-busy state.
     * @param asset the asset
     * @param busy true will increase the counter and false will decrease the counter.
     * @param reason the message or reason why the asset is busy.
     */
    public void setBusy(AssetIdentification asset, boolean busy, String reason){
        if(asset != null && !StringUtils.isBlank(reason)){
            String key = AssetFileUtilities.getKey(asset);
            Stack<String> reasons = assetInformationBusyReasonsMap.get(key);
            if(reasons == null){
                reasons = new Stack<String>();
                assetInformationBusyReasonsMap.put(key, reasons);
                
            }
            if(busy){
                if(!reasons.contains(reason)){
                    reasons.push(reason);
                }
            }else{
                if(reasons.contains(reason)){
                    reasons.remove(reason);
                }
            }
        }
        
        setBusy(asset, busy);
        
    }
    
    /**
     * Sets the busy state for the asset.
     * This method increases the busy counter by one for busy state and decreases it by one for non-busy state.
     * @param asset the asset
     * @param busy true will increase the counter and false will decrease the counter.
     */
    public void setBusy(AssetIdentification asset, boolean busy){
        if(asset != null ){
            String key = AssetFileUtilities.getKey(asset);
            boolean isChanged = false;
            Integer busyCount =  assetInformationBusyCount.get(key);
            int busyValue = busyCount == null ? 0 : busyCount.intValue();
            boolean oldBusy = busyValue > 0;
            if(busy){
                //Increase busy count
                busyValue++;
            } else {
                //Decrease busy count
                busyValue--;
            }
            if(busyValue < 0){
                busyValue = 0;
            }
            boolean newBusy = busyValue > 0;
            assetInformationBusyCount.put(key, new Integer(busyValue));
            
            //boolean exclusive-or used to check whether oldBusy and newBusy is not same. 
            isChanged = oldBusy ^ newBusy;
           
            if(isChanged){
                //Busy state changes
                
                //Get the list of listeners attached to this asset key
                List<AssetInformationListener> list =assetInformationListeners.get(key);
                 
                if(list != null){
                    String reason = null;
                    Stack<String> stack =  assetInformationBusyReasonsMap.get(key);
                    if(stack != null && !stack.isEmpty()){
                        reason = stack.peek();
                    }
                    
                    //Notify all the listeners of the state change
                    for (AssetInformationListener assetInformationListener : list) {
                        assetInformationListener.setBusy(busy, reason);
                    }
                }
            }
            
        }
    }    
    
    public void dispose(){
        assetInformationListeners.clear();
        assetToArtifactInfoBuilderMap.clear();
        calculatedLifecycles.clear();
        listenerManager.dispose();
        assetInformationBusyCount.clear();
    }

    /**
     * Used to indicate that the array of assets will be sumbmitted to the repository or downloaded from the repository.
     * Call endSubmittingOrDownloadingAssets() after the call to indicate the end of an operation.
     * @param assets
     */
    public static void startSubmittingOrDownloadingAssets(AssetFileObject[] assets) {
        if (assets != null) {
            for (int ac = 0; ac < assets.length; ac++) {
                if (assets[ac] != null) {
                    IFile file = (IFile) assets[ac].getAdapter(IFile.class);
                    String assetPath = (file != null ? file.getFullPath().toString() : null);
                    if (assetPath != null && !submittedOrDownloadedAssets.contains(assetPath)) {
                        submittedOrDownloadedAssets.add(assetPath);
                        logger.debug("submittingOrDownloadingAssets(): Added: " + assetPath);
                    }
                    String assetKey = AssetFileUtilities.getKey(assets[ac]);
                    if (!submittedOrDownloadedAssets.contains(assetKey)) {
                        submittedOrDownloadedAssets.add(assetKey);
                    }
                    logger.debug("submittingOrDownloadingAssets(): Added: " + assetKey);
                }
            }
        }
    }
    
    /**
     * Used to indicate that the array of assets that are being submitted to the repository or downloaded from the repository operation is over.
     * @param assets the array of assets affected by this operation
     */
    public static void endSubmittingOrDownloadingAssets(AssetFileObject[] assets) {
        if (assets != null) {
            for (int ac = 0; ac < assets.length; ac++) {
                if (assets[ac] != null) {
                    IFile file = (IFile) assets[ac].getAdapter(IFile.class);
                    String assetPath = (file == null ? null : file.getFullPath().toString());
                    if (assetPath != null) {
                        submittedOrDownloadedAssets.remove(assetPath);
                        logger.debug("submittingOrDownloadingAssets(): Removed: " + assetPath);
                    }
                    String assetKey = AssetFileUtilities.getKey(assets[ac]);
                    submittedOrDownloadedAssets.remove(assetKey);
                    logger.debug("submittingOrDownloadingAssets(): Removed: " + assetKey);
                }
            }
        }
    }
    
    /**
     * Returns a copy of the list of assets being submitted or downloaded
     * @return a copy, can be empty but never null.
     */
    public static List<String> getSubmittingOrDownloadingAssetsCopy() {
        return new ArrayList<String>(AssetManager.submittedOrDownloadedAssets); 
    }
    
    public boolean isUserLifecycleEditor(AssetIdentification asset, String userID){
        boolean editor = false;
        if(asset != null && !StringUtils.isBlank(userID)){
            String key = userID + "::::" + AssetFileUtilities.getKey(asset);
            editor = userAssetLifecycleEditorList.contains(key);
        }
        return editor;
    }
    
    public void setUserLifecycleEditor(AssetIdentification asset, String userID,boolean isEditor){
        if(asset != null && !StringUtils.isBlank(userID)){
            String key = userID + "::::" + AssetFileUtilities.getKey(asset);
            if(isEditor){
                if(!userAssetLifecycleEditorList.contains(key)){
                    userAssetLifecycleEditorList.add(key);
                }
            }else{
                userAssetLifecycleEditorList.remove(key);
            }
        }
    }
}
