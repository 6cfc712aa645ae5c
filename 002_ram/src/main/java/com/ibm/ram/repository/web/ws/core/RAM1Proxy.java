/*
 * Forwards every RAM1 operation to a JAX-RPC stub obtained from RAM1ServiceLocator, so callers can
 * use the service through a plain object. The stub is created once in the constructor and created
 * again lazily by any later call that finds it still null. The proxy also keeps the stub's
 * endpoint address in step with its own _endpoint field. On first creation it copies the stub's
 * address into that field. Afterwards, setEndpoint or a re-creation pushes the field back onto the
 * stub, so an address chosen by the caller survives a rebuilt stub.
 */
package com.ibm.ram.repository.web.ws.core;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

/**
 * Each interface method follows one pattern: ensure the stub exists, then pass every argument
 * through unchanged and return the stub's result. Checked exceptions such as RemoteException
 * propagate directly from the stub to the caller.
 */
public class RAM1Proxy implements RAM1 {
  /**
   * Holds the endpoint address the stub should use. It is null until the first initialisation
   * reads the stub's default address, or until setEndpoint supplies one.
   */
  private String _endpoint = null;
  /**
   * Holds the delegate stub, and null means it has not been obtained yet. Every forwarding method
   * tests this field before use.
   */
  private RAM1 ram1 = null;
  
  public RAM1Proxy() {
    _initRAM1Proxy();
  }
  
  /**
   * Obtains a fresh stub and reconciles its endpoint with _endpoint. If _endpoint is already set,
   * it overrides the stub's address. Otherwise the stub's address becomes the proxy's address.
   */
  private void _initRAM1Proxy() {
    try {
      // The result is cast to javax.xml.rpc.Stub below, so the locator must return a Stub
      // implementation or a ClassCastException follows. If the locator throws ServiceException,
      // the catch below leaves ram1 as it was and reports nothing to the caller.
      ram1 = (new RAM1ServiceLocator()).getRAM1();
      if (ram1 != null) {
        // The property key is the standard JAX-RPC endpoint address property. For example, after
        // setEndpoint(e) and a later re-creation, the new stub is pointed at e rather than at its
        // default.
        if (_endpoint != null)
          ((Stub)ram1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((Stub)ram1)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (ServiceException serviceException) {}
  }
  
  /**
   * Right after construction this returns the stub's default address, or null if no stub could be
   * obtained.
   */
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * The field is updated even when no stub exists yet. The next initialisation then applies it, so
   * calling this before the stub is available is not lost.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    // When a stub already exists, it is reconfigured immediately so the next remote call uses the
    // new address.
    if (ram1 != null)
      ((Stub)ram1)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Exposes the underlying stub, attempting creation first if needed. It can still return null
   * when the locator fails.
   */
  public RAM1 getRAM1() {
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1;
  }
  
  /**
   * Lazy re-creation here lets a proxy whose constructor could not obtain a stub recover on a
   * later call.
   */
  public String getServerPath() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getServerPath();
  }
  
  /**
   * Passes all eleven arguments straight to the stub. The boolean flags and language are
   * interpreted only by the remote side.
   */
  public Asset getAsset(String assetID, String assetVersion, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings, boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, String language) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAsset(assetID, assetVersion, includeManifest, includeTags, includeDiscussions, includeRatings, includePermissions, includeMetrics, includeEvents, includeArtifactDetails, language);
  }
  
  /**
   * The paging values index and maxResults are forwarded unchecked, so range rules are the
   * service's to enforce.
   */
  public SearchResult search(String[] queries, FacetSelection[] facetSelections, boolean sortAscending, String sortVariable, int index, int maxResults, boolean searchArtifacts, boolean recordSearch, String language) throws RemoteException, InvalidQueryException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.search(queries, facetSelections, sortAscending, sortVariable, index, maxResults, searchArtifacts, recordSearch, language);
  }
  
  public AssetType[] getAllAssetTypes() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAllAssetTypes();
  }
  
  public TODO[] getMyOriginatedToDos() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getMyOriginatedToDos();
  }
  
  /**
   * All eight arguments, including the long time value, are forwarded as given, and no defaults
   * are applied here.
   */
  public MyInformation getMyInformation(int maxRecentAssetsToReview, int maxRecentDownloads, long downloadsSinceTime, int maxRecentUpdated, int maxRecentSubscriptions, int maxRecentTasks, boolean includeTags, String language) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getMyInformation(maxRecentAssetsToReview, maxRecentDownloads, downloadsSinceTime, maxRecentUpdated, maxRecentSubscriptions, maxRecentTasks, includeTags, language);
  }
  
  public String[] getSearchSuggestions(String searchText) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getSearchSuggestions(searchText);
  }
  
  public void createAssetSubscription(String assetID, String assetVersion, String subscriptionName) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.createAssetSubscription(assetID, assetVersion, subscriptionName);
  }
  
  public AssetFeedback rateAsset(String assetID, String assetVersion, String feedback, int rating, boolean rateAnonymously) throws RemoteException, InvalidRatingException, InvalidTextLengthException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.rateAsset(assetID, assetVersion, feedback, rating, rateAnonymously);
  }
  
  public GroupPermission[] getGroupPermission(int[] groupIDs) throws RemoteException, ResourceGroupNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getGroupPermission(groupIDs);
  }
  
  public void deleteSubscription(Subscription subscription) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.deleteSubscription(subscription);
  }
  
  public Group[] getCreateGroups() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getCreateGroups();
  }
  
  /**
   * The timestamp range and activityTypes array go to the stub as received, and a null array is
   * passed on as null.
   */
  public Activity[] getActivities(long fromTimeStamp, long toTimeStamp, String assetID, String assetVersion, int[] activityTypes, String language) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getActivities(fromTimeStamp, toTimeStamp, assetID, assetVersion, activityTypes, language);
  }
  
  public String getVersion() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getVersion();
  }
  
  public Attribute[] getAllAttributes() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAllAttributes();
  }
  
  public void deleteTags(String tagLabels) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.deleteTags(tagLabels);
  }
  
  public void deleteAsset(String assetID, String assetVersion) throws RemoteException, EntitlementException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.deleteAsset(assetID, assetVersion);
  }
  
  /**
   * The two arrays are forwarded without checking that their lengths match.
   */
  public AssetPermission[] getAssetPermissions(String[] assetIDs, String[] assetVersions) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAssetPermissions(assetIDs, assetVersions);
  }
  
  public String[] getAllClassificationSchemaURI() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAllClassificationSchemaURI();
  }
  
  public Constants getConstants() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getConstants();
  }
  
  public void deleteAssetTags(String assetId, String assetVersion, String tagLabels) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.deleteAssetTags(assetId, assetVersion, tagLabels);
  }
  
  public AssetRelationType[] getAllAssetRelationTypes() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAllAssetRelationTypes();
  }
  
  public TODO requestAccessTeamSpace(int teamSpaceId, String additionalComments) throws RemoteException, ResourceGroupNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.requestAccessTeamSpace(teamSpaceId, additionalComments);
  }
  
  public void createSearchSubscription(String[] textQueries, FacetSelection[] facetSelections, String subscriptionName) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.createSearchSubscription(textQueries, facetSelections, subscriptionName);
  }
  
  public void addTag(String assetId, String assetVersion, String tagLabels) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.addTag(assetId, assetVersion, tagLabels);
  }
  
  public Group[] getAdminGroups() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAdminGroups();
  }
  
  public State[] getAllStates() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAllStates();
  }
  
  /**
   * The declared exception list mirrors the RAM1 interface, so each checked exception thrown by
   * the stub reaches the caller unwrapped.
   */
  public boolean shouldSubmitAskReviewOptions(String newManifest, String assetTypeURI, int communityID, String originalAssetID, String originalAssetVersion) throws RemoteException, ResourceGroupNotFoundException, ParseException, AssetTypeNotFoundException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.shouldSubmitAskReviewOptions(newManifest, assetTypeURI, communityID, originalAssetID, originalAssetVersion);
  }
  
  public void renameTag(String oldLabel, String newLabel) throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    ram1.renameTag(oldLabel, newLabel);
  }
  
  public AssetEvent[] getAssetEvents(String assetID, String assetVersion, int maxResults, long lastRun, String language) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getAssetEvents(assetID, assetVersion, maxResults, lastRun, language);
  }
  
  public Group[] getMemberGroups() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getMemberGroups();
  }
  
  public UserInformation getUser() throws RemoteException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.getUser();
  }
  
  public TODO requestAssetAccess(String assetID, String assetVersion, String additionalComments) throws RemoteException, AssetNotFoundException{
    if (ram1 == null)
      _initRAM1Proxy();
    return ram1.requestAssetAccess(assetID, assetVersion, additionalComments);
  }
  
  
}
