/*
 * Keeps a persistent record, keyed by workspace resource path, of which asset artifacts led to
 * each resource being created. Each usage is held as a string map of asset ID, version, artifact
 * path and an already-exists flag, and getUsage turns those maps back into WSArtifactInfo objects.
 * addUsage and removeUsage change the in-memory map and then save it whole to a cache file, while
 * load replaces the map from that file. The single instance is created and loaded on the first
 * call to getInstance.
 */
package com.ibm.ram.internal.rich.core.builder;

import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.internal.rich.core.artifactcache.RAMBuilderCache;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;

public class URLArtifactBuilderCache {
	
	/**
	 * Representation of an entry into the usage cache
	 */
	public static final class WSArtifactInfo{
		public String assetID;
		public String assetVersion;
		public String artifactPath;
		/**
		 * True when a resource already existed at the path before the copy; StaleResourceVisitor
		 * never judges such usages stale.
		 */
		public boolean resourceAlreadyExists;
		
		public WSArtifactInfo(){
		}
		
		public WSArtifactInfo(String assetID, String assetVersion,
				String artifactPath,boolean resourceAlreadyExists) {
			super();
			this.assetID = assetID;
			this.assetVersion = assetVersion;
			this.artifactPath = artifactPath;
			this.resourceAlreadyExists = resourceAlreadyExists;
		}
	
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof WSArtifactInfo){
				WSArtifactInfo oInfo = (WSArtifactInfo)obj;
				// Two infos match on asset ID, version and artifact path only;
				// resourceAlreadyExists is ignored, and a null field on the other object makes
				// them unequal.
				if (oInfo.assetID!=null && oInfo.assetID.equals(this.assetID)
						&& oInfo.assetVersion!=null && oInfo.assetVersion.equals(this.assetVersion)
						&& oInfo.artifactPath!=null && oInfo.artifactPath.equals(this.artifactPath)){
					return true;
				}
				else{
					return false;
				}
			}
			// Any object that is not a WSArtifactInfo falls back to identity comparison.
			return super.equals(obj);
		}
		
	}
	
	
	
	private static final IPath cacheFileLocation = RAMBuilderCache.cacheStorageLocation.append("urlArtifacts.cache");
	private static final Logger logger = Logger.getLogger(URLArtifactBuilderCache.class);

	/**
	 * Keys of the per-usage string maps, which are what get encoded into the cache file.
	 */
	private static final String KEY_ASSET_ID = "KEY_ASSET_ID";
	private static final String KEY_ASSET_VERSION = "KEY_ASSET_VERSION";
	private static final String KEY_ARTIFACT_PATH = "KEY_ARTIFACT_PATH";
	private static final String KEY_ARTIFACT_ALREADY_EXISTS = "KEY_ARTIFACT_ALREADY_EXISTS";

	private static URLArtifactBuilderCache instance = null;

	public static URLArtifactBuilderCache getInstance(){
		if (instance == null){
			instance = new URLArtifactBuilderCache();
			instance.load();
		}
		return instance;
	}

	//Maps a workspace resource path of an artifact that was pulled from a web url to assets it influences
	private Map<String,List<Map<String,String>>> resourceToRequestingAssetMap = new HashMap<String, List<Map<String,String>>>();

	private URLArtifactBuilderCache(){
	load();
	}

	
	/**
	 * Returns null when the path has no record, otherwise a new list; a missing flag reads as
	 * false through Boolean.valueOf.
	 */
	public synchronized List<WSArtifactInfo> getUsage(String path){
		List<WSArtifactInfo> returnVal = null;
		List<Map<String,String>> methodRval = resourceToRequestingAssetMap.get(path);
		if (methodRval != null){
			returnVal = new ArrayList<WSArtifactInfo>();
			for (Map<String, String> map : methodRval) {
				WSArtifactInfo info = new WSArtifactInfo();
				info.artifactPath = map.get(KEY_ARTIFACT_PATH);
				info.assetID = map.get(KEY_ASSET_ID);
				info.assetVersion = map.get(KEY_ASSET_VERSION);
				info.resourceAlreadyExists = Boolean.valueOf(map.get(KEY_ARTIFACT_ALREADY_EXISTS));
				returnVal.add(info);
			}
			return returnVal;
		}
		
		return returnVal;
	}
	
	public synchronized void addUsage(String resourcePath,WSArtifactInfo artifactInfo){
		Map<String, String> mapForArtifact = new HashMap<String, String>();
		mapForArtifact.put(KEY_ASSET_ID, artifactInfo.assetID);
		mapForArtifact.put(KEY_ASSET_VERSION, artifactInfo.assetVersion);
		mapForArtifact.put(KEY_ARTIFACT_PATH, artifactInfo.artifactPath);
		mapForArtifact.put(KEY_ARTIFACT_ALREADY_EXISTS, Boolean.toString(artifactInfo.resourceAlreadyExists));
		List<Map<String,String>> methodRval = resourceToRequestingAssetMap.get(resourcePath);
		if (methodRval == null){
			methodRval = new ArrayList<Map<String, String>>();
			resourceToRequestingAssetMap.put(resourcePath, methodRval);
		}
		boolean alreadyExists = false;
		for (Map<String, String> map : methodRval) {
			// Duplicates are detected on ID, version and path, so re-adding a usage with a
			// different flag keeps the first one; the argument's three fields must not be null.
			if (artifactInfo.assetID.equals(map.get(KEY_ASSET_ID)) && artifactInfo.assetVersion.equals(map.get(KEY_ASSET_VERSION)) && artifactInfo.artifactPath.equals(map.get(KEY_ARTIFACT_PATH))){
				alreadyExists = true;
			}
		}
		if (!alreadyExists){
			methodRval.add(mapForArtifact);
		}
		// Saved on every call, even when the usage was already present.
		save();
	}
	
	public synchronized void removeUsage(String resourcePath,WSArtifactInfo artifactInfo){
		List<Map<String,String>> methodRval = resourceToRequestingAssetMap.get(resourcePath);
		if (methodRval != null){
			for (Map<String, String> map : methodRval) {
				WSArtifactInfo info = new WSArtifactInfo();
				info.artifactPath = map.get(KEY_ARTIFACT_PATH);
				info.assetID = map.get(KEY_ASSET_ID);
				info.assetVersion = map.get(KEY_ASSET_VERSION);
				if (info.equals(artifactInfo)){
					// Only the first match is removed, and breaking at once stops iteration over
					// the list just modified. A list left empty stays in the map, so getUsage then
					// returns an empty list rather than null.
					methodRval.remove(map);
					break;
				}
			}
		}
		// Also saved when nothing matched.
		save();
	}
	
	/**
	 * Saves the information contained in the cache into an XML file
	 */
	public synchronized void save(){	
		File cacheFile = cacheFileLocation.toFile();
		
		if (!cacheFile.exists()) {
			if (!cacheFileLocation.toFile().exists())
				cacheFileLocation.removeLastSegments(1).toFile().mkdir();
			try {
				cacheFile.createNewFile();
			} catch (IOException e) {
				logger.error("Could not create the cache storage xml file", e);
			}
		}
		try {
			if (resourceToRequestingAssetMap!=null){
				// The whole map is encoded and written over the file's previous contents.
				String xml = Utilities.encodeToString(resourceToRequestingAssetMap);
				BufferedWriter writer = new BufferedWriter(new FileWriter(cacheFile));
				writer.write(xml);
				writer.flush();
				writer.close();
			}
		} catch (IOException e) {
			logger.error("Could not write the artifact cache entries to " + cacheFile.getAbsolutePath(), e);
		}
	}
	
	/**
	 * Loads the information from the XML file into the {@link URLArtifactBuilderCache#resourceToRequestingAssetMap} object.
	 */
	public synchronized void load(){
		File cacheFile = cacheFileLocation.toFile();
		if (cacheFile.exists()){
			try{
				BufferedReader rd= new BufferedReader(new FileReader(cacheFile));
				String line = null;				
				StringBuffer buffer = new StringBuffer();
				// Lines are joined without line breaks before decoding.
				while ((line = rd.readLine()) != null) {
					buffer.append(line);
				}
				rd.close();
				// Replaces the in-memory map entirely; when the file is missing or cannot be read,
				// the current map is left unchanged.
				resourceToRequestingAssetMap = Utilities.decodeXML(buffer.toString());
				return;
			}
			catch (IOException e){
				logger.error("Could not read the cached artifact entries from " + cacheFile.getAbsolutePath(), e);
			}
		}		
	}
}
