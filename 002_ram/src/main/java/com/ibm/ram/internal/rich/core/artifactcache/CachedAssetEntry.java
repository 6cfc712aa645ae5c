/*
 * Models one artifact entry of the cache catalog, built from a key string and an attribute map and
 * written back out as a map of the same shape. The key carries the GUID, the version and an
 * optional artifact path separated by '#'. The attribute map carries timestamps, ETags, connection
 * name, entry hash, cache file name, request status and a map from workspace resource UIDs to
 * paths. getMapFromAttributes writes the keys that readFromAttributes reads, so an entry can be
 * saved and rebuilt with the same values. addWorkspaceResourcePath keeps each path held by at most
 * one UID.
 */
package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.internal.client.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The Class CachedAssetEntry represents a single entry in the cache catalog. Each instance
 * of CachedAssetEntry represents a single artifact in the cache.
 */
public class CachedAssetEntry {
	/**
	 * The separator character used in constructing the catalog entry key.
	 */
	public static final String GUID_SEPARATOR = "#"; //$NON-NLS-1$
	
	/** The key used for for obtaining the last updated value from the catalog attribute's map. */
	public static final String KEY_LAST_UPDATED = "KEY_LAST_UPDATED"; //$NON-NLS-1$
	/** The key used for for obtaining the last modified value from the catalog attribute's map. */
	public static final String KEY_LAST_MODIFIED = "KEY_LAST_MODIFIED"; //$NON-NLS-1$
	/** The key used for for obtaining the connection name of the repository where the content is cached from. */
	public static final String KEY_CONNECTION_NAME = "KEY_CONNECTION_NAME"; //$NON-NLS-1$
	/** The key used for for obtaining the ETags value from the catalog attribute's map. */
	public static final String KEY_ETAGS = "KEY_ETAGS"; //$NON-NLS-1$
	/** The key used for for obtaining the asset name value from the catalog attribute's map. */
	public static final String KEY_ASSET_NAME = "KEY_ASSET_NAME"; //$NON-NLS-1$
	/** The key used for obtaining the entry hash from the catalog attribute's map. */
	public static final String KEY_ENTRY_HASH = "KEY_ENTRY_HASH"; //$NON-NLS-1$
	/** The key used for for obtaining the cache file name from the catalog attribute's map. */
	public static final String KEY_CACHE_FILENAME = "KEY_CACHE_FILENAME"; //$NON-NLS-1$
	/** The key used for obtaining the map of resource references from the catalog attribute's map. */
	public static final String KEY_RESOURCE_REFS = "KEY_RESOURCE_REFS"; //$NON-NLS-1$
	/** The key used for for obtaining the request status from the catalog attribute's map. */
	public static final String KEY_REQUEST_STATUS = "KEY_REQUEST_STATUS"; //$NON-NLS-1$
	/** The key used for obtaining any request status error messages saved for the asset entry. */
	public static final String KEY_REQUEST_STATUS_MSG = "KEY_REQUEST_STATUS_MSG"; //$NON-NLS-1$
	
/**
 * Stores the temporary content of the asset entry if the entry has been modified during the current client session.
 */
	private File cachedContent = null;
	
	/**
	 * Returns the temporary content for the entry.
	 * @return the temporary content for the entry.
	 */
	public File getCachedContent() {
		// Null until setCachedContent is called; the entry only holds the File reference and never
		// reads or writes the file.
		return cachedContent;
	}
	/**
	 * Saves the contents of the entry that has been modified during the client session.
	 * @param cachedContent the contents of the catalog entry that was modified.
	 */
	public void setCachedContent(File cachedContent) {
		this.cachedContent = cachedContent;
	}

	
	/**
	 * The GUID of the artifact in cache
	 */
	private String guid = null;
	/**
	 * The name of the artifact in cache
	 */
	private String assetName = null;
	/**
	 * The version of the artifact in cache
	 */
	private String version = null;
	/**
	 * The artifact path of the artifact in cache
	 */
	private String artifactPath = null;
	/**
	 * The last time that the catalog entry was updated.
	 */
	private long lastUpdated;
	/**
	 * The last time that the cached artifact was modified.
	 */
	private long lastModified;
	/**
	 * The ETags value returned by the server.
	 */
	private long etags;
	/**
	 * The entry hash.
	 */
	private long entryHash = Long.MIN_VALUE;
	
	/**
	 * Specifies the name of the cache file
	 */
	private String cacheFileName = null;
	/**
	 * The connection name of the repository where the cached artifact was retrieved from.
	 */
	private String connectionName = null;
	/**
	 * The resourceReferences
	 */
	private Map resourceReferences = null;
	/**
	 * The request status
	 */	
	private int requestStatus = 0;
	/**
	 * The request status error message
	 */	
	private String requestStatusErrorMessage = null;

	/**
	 * Instantiates a new cached asset entry.
	 *
	 * @param key the key combining the asset GUID/Version/ArtifactPath
	 * @param attributes the set of attributes for the given asset constraint
	 */
	public CachedAssetEntry(String key, Map attributes) {
		// The two steps set different fields, so their order does not change the result, but a
		// null key throws before any attribute is read.
		parseKey(key);
		readFromAttributes(attributes);
	}	

	/**
	 * Read from the attributes in the map the necessary fields and adds it to the CacheAssetEntry
	 *
	 * @param attributes the attribute map of data for the cacheEntry
	 */
	private void readFromAttributes(Map attributes) {
		// A null map leaves every field at its default: zero for the times, ETags and status,
		// Long.MIN_VALUE for the entry hash, and null for the strings and references.
		if(attributes != null) {
			if (attributes.get(KEY_LAST_UPDATED) != null) {
				// The stored value must be a Long; any other type throws ClassCastException here,
				// and the same holds for the other numeric keys.
				Long lastLong = (Long)attributes.get(KEY_LAST_UPDATED);		
				lastUpdated = lastLong.longValue();
			}
			if (attributes.get(KEY_CONNECTION_NAME) != null) {
				connectionName = (String)attributes.get(KEY_CONNECTION_NAME);	
			}
			if (attributes.get(KEY_ETAGS) != null) {
				Long etagsLong = (Long)attributes.get(KEY_ETAGS);		
				etags = etagsLong.longValue();
			}
			if (attributes.get(KEY_ASSET_NAME) != null) {
				assetName = (String)attributes.get(KEY_ASSET_NAME);	
			}
			if (attributes.get(KEY_LAST_MODIFIED) != null) {
				Long lastModLong = (Long)attributes.get(KEY_LAST_MODIFIED);		
				lastModified = lastModLong.longValue();
			}
			if (attributes.get(KEY_ENTRY_HASH) != null) {
				Long entryHashLong = (Long)attributes.get(KEY_ENTRY_HASH);		
				entryHash = entryHashLong.longValue();
				//the entry hash is the cache file name unless an explicit file name is stored
				cacheFileName = Long.toString(entryHash);
			}
			if (attributes.get(KEY_RESOURCE_REFS) != null) {
				// The map is kept by reference, not copied, so later add and remove calls also
				// change the map that was passed in.
				resourceReferences = (Map)attributes.get(KEY_RESOURCE_REFS);
			}
			if (attributes.get(KEY_REQUEST_STATUS) != null) {
				// The status must be stored as an Integer, matching the autoboxed int that
				// getMapFromAttributes writes.
				requestStatus = ((Integer)attributes.get(KEY_REQUEST_STATUS)).intValue();
			}
			if (attributes.get(KEY_REQUEST_STATUS_MSG) != null) {
				requestStatusErrorMessage = (String)attributes.get(KEY_REQUEST_STATUS_MSG);
			}
			// This is read after the entry hash, so an explicit name wins. For example, hash 12345
			// with file name "a.bin" ends with "a.bin"; without a file name it ends with "12345".
			if (attributes.get(KEY_CACHE_FILENAME) != null) {
				cacheFileName = (String)attributes.get(KEY_CACHE_FILENAME);
			}
		}
	}
	
	/**
	 * Returns a map representing the asset constraints currently defined for the attributes of the CacheAssetEntry instance..
	 * @return the map representing the asset constraints
	 */
	public Map getMapFromAttributes() {
		// Builds a fresh map on every call. Every key is always present, with null values for
		// unset strings.
		Map attrMap = new HashMap();
		attrMap.put(KEY_LAST_UPDATED, new Long(lastUpdated));
		attrMap.put(KEY_LAST_MODIFIED, new Long(lastModified));
		attrMap.put(KEY_CONNECTION_NAME, connectionName);
		attrMap.put(KEY_ETAGS, new Long(etags));
		attrMap.put(KEY_ASSET_NAME, assetName);
		attrMap.put(KEY_ENTRY_HASH, new Long(entryHash));
		// Goes through the getter so the written value is never null, even for an entry that had
		// no references; it is the live map, not a copy.
		attrMap.put(KEY_RESOURCE_REFS, getResourceReferences());
		// requestStatus is autoboxed to an Integer, the type readFromAttributes expects back.
		attrMap.put(KEY_REQUEST_STATUS, requestStatus);
		attrMap.put(KEY_REQUEST_STATUS_MSG, requestStatusErrorMessage);
			//Put the filename into the attribute map, falling back to the entry hash when no name is set
		if (StringUtils.isBlank(cacheFileName)){
			attrMap.put(KEY_CACHE_FILENAME, Long.toString(entryHash));
		} else {
			attrMap.put(KEY_CACHE_FILENAME, cacheFileName);
		}
		
		return attrMap;
	}
	
	/**
	 * Parses the key and separates the GUID/version/artifactPath.
	 *
	 * @param key the key to parse.
	 */
	private void parseKey(String key) {
		// '#' has no special meaning in a regular expression, so split cuts at each literal '#'.
		// For example, "g1#1.0#docs/a.txt" gives GUID "g1", version "1.0" and path "docs/a.txt",
		// while "g1#1.0" leaves the path null.
		String[] segments = key.split(GUID_SEPARATOR);
		// Any other segment count leaves GUID, version and path all null; this covers a key with
		// no '#' and a path that itself contains '#'. split drops trailing empty segments, so
		// "g1#1.0#" counts as two.
		if (segments.length == 2 || segments.length == 3) {
			guid = segments[0];
			version = segments[1];
			if (segments.length == 3) {
				artifactPath = segments[2];  //Having the artifactPath in the key is to ensure
									  // correct matching when getting and putting entries.
				}
		}
	}
	
	/**
	 * Returns the guid for this catalog entry.
	 * @return the guid for this catalog entry.
	 */
	public String getGuid() {
		return guid;
	}

	/**
	 * Saves a guid for this catalog entry.
	 * @param guid for this catalog entry.
	 */	
	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Returns the version for this catalog entry.
	 * @return the version for this catalog entry.
	 */	
	public String getVersion() {
		return version;
	}

	/**
	 * Saves the version for this catalog entry.
	 * @param version for this catalog entry.
	 */	
	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returns the artifact path of the asset for this catalog entry.
	 * @return the artifact path of the asset for this catalog entry.
	 */
	public String getArtifactPath() {
		return artifactPath;
	}

	/**
	 * Saves the artifact path of the asset for this catalog entry.
	 * @param artifactPath the artifact path of the asset for this catalog entry.
	 */
	public void setArtifactPath(String artifactPath) {
		this.artifactPath = artifactPath;
	}

	/**
	 * Returns the time that this catalog entry was last updated.
	 * @return the time that this catalog entry was last updated.
	 */	
	public long getLastUpdated() {
		return lastUpdated;
	}

	/**
	 * Saves the time that this catalog entry was last updated.
	 * @param lastUpdated the time that this catalog entry was last updated.
	 */	
	public void setLastUpdated(long lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	/**
	 * Returns the ETags value for this catalog entry.
	 * @return the ETags value for this catalog entry.
	 */	
	public long getEtags() {
		return etags;
	}
	
	/**
	 * Saves the ETags value for this catalog entry.
	 * @param etags the ETags value for this catalog entry.
	 */	
	public void setEtags(long etags) {
		this.etags = etags;
	}

	/**
	 * Returns the connection name for the repository for this catalog entry.
	 * @return the connection name for the repository for this catalog entry.
	 */	
	public String getConnectionName() {
		return connectionName;
	}

	/**
	 * Saves the connection name for the repository for this catalog entry.
	 * @param connectionName the connection name for the repository for this catalog entry.
	 */	
	public void setConnectionName(String connectionName) {
		this.connectionName = connectionName; 
	}

	/**
	 * Returns the asset name for this catalog entry.
	 * @return the asset name for this catalog entry.
	 */	
	public String getAssetName() {
		return assetName;
	}
	
	
	/**
	 * Saves the asset name for this catalog entry.
	 * @param assetName the asset name for this catalog entry.
	 */	
	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}
	
	/**
	 * Returns the time that this catalog entry was modified in the server.
	 * @return the time that this catalog entry was modified in the server.
	 */	
	public long getLastModified() {
		return lastModified;
	}
	
	/**
	 * Saves the time that this catalog entry was modified in the server.
	 * @param lastModified the time that this catalog entry was modified in the server.
	 */	
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}

	/**
	 * Adds a resource path for the GUID of an artifact reference in the workspace. 
	 * @param resourceUID the resource UID for the item in the workspace.
	 * @param pathToResource the path to the item in the workspace.
	 */
	public void addWorkspaceResourcePath(String resourceUID, String pathToResource){
			//Add the resourcePath only if it is not already in our map

		if (resourceUID != null) {
			// The getter creates the map if needed, which is why the field can be used directly
			// below.
			Map resourceRefs = getResourceReferences();
			
			//if we have a reference to this path, then we should remove it since the artifact
			//  has been moved
			if(resourceRefs.containsValue(pathToResource)){
				Set keySet = resourceRefs.keySet();
				Iterator keyIter = keySet.iterator();
				while(keyIter.hasNext()){
					String key = (String)keyIter.next();
					String currentValue = (String)resourceRefs.get(key);
					if(currentValue != null && currentValue.equals(pathToResource)){
						// Removing through the iterator lets the key set shrink while it is being
						// walked without a ConcurrentModificationException.
						keyIter.remove();
					}
				}
			}

			// An existing UID is never overwritten: with {A=p1}, adding (A, p2) leaves A at p1.
			if (!resourceRefs.containsKey(resourceUID)){			
				resourceReferences.put(resourceUID, pathToResource);
			} 
		}
	}
	
	/**
	 * Removes an existing path from the list of workspace locations.
	 * @param resourceUID the resource UID for the location to remove.
	 * @param pathToRemove the path to remove.
	 */
	public void removeWorkspaceResourcePath(String resourceUID, String pathToRemove){
		
		// Both arguments are optional and applied independently: the UID's entry is removed first,
		// then every remaining UID whose path equals pathToRemove.
		if (resourceUID != null) {
			if(getResourceReferences().containsKey(resourceUID)){
				resourceReferences.remove(resourceUID);				
			} 
		}
		if (pathToRemove != null) {
			if(getResourceReferences().containsValue(pathToRemove)) {
					//iterate through keys and remove if path refers to pathToRemove
				Set keys = resourceReferences.keySet();
				Iterator iter = keys.iterator();
				while(iter.hasNext()){
					String currentResourceUID = (String)iter.next();
					if(pathToRemove.equals(resourceReferences.get(currentResourceUID))){
						iter.remove();
					}
				}					
			} 
		}

	}
	
	/**
	 * Returns the map of all GUID resource references for this catalog entry
	 * @return the map of all GUID resource references
	 */
	public Map getResourceReferences(){
		// Creates the map on first use so callers never get null. The returned map is the entry's
		// own, so changing it changes the entry.
		if (resourceReferences == null) {
			resourceReferences = new HashMap();
		}		
		return resourceReferences;
	}
	
	/**
	 * Saves the status of the most recent request to refresh the catalog entry.
	 * @param requestStatus the status of the most recent request to refresh the catalog entry.
	 */
	public void setRequestStatus(int requestStatus){
		this.requestStatus = requestStatus;
	}
	
	/**
	 * Returns the status of the most recent request to refresh the catalog entry.
	 * @return the status of the most recent request to refresh the catalog entry.
	 */
	public int getRequestStatus(){
		return this.requestStatus;
	}
	
	/**
	 * Saves the error message of the most recent request to refresh the catalog entry.
	 * @param requestStatusErrorMessage the error message of the most recent request to refresh the catalog entry.
	 */
	public void setRequestStatusErrorMessage(String requestStatusErrorMessage){
		this.requestStatusErrorMessage = requestStatusErrorMessage;
	}
	
	/**
	 * Returns the error message of the most recent request to refresh the catalog entry.
	 * @return the error message of the most recent request to refresh the catalog entry.
	 */
	public String getRequestStatusErrorMessage(){
		return this.requestStatusErrorMessage;
	}

	/**
	 * Saves the name of the cache file containing the cached artifacts.
	 * @param cacheFileName the name of the cache file containing the cached artifacts.
	 */
	public void setCacheFileName(String cacheFileName){
		// A null or blank name makes getMapFromAttributes fall back to the entry hash, but
		// getCacheFileName still returns the null or blank value.
		this.cacheFileName = cacheFileName;
	}
	
	/**
	 * Returns the name of the cache file containing the cached artifacts.
	 * @return the name of the cache file containing the cached artifacts.
	 */	
	public String getCacheFileName(){
		return this.cacheFileName;
	}
}
