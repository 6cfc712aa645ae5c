package com.ibm.ram.internal.rich.core.artifactcache;

import com.ibm.ram.client.RAMArtifact;
import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.AssetInformation;
import com.ibm.ram.internal.common.util.Utilities;
import com.ibm.ram.rich.core.RichClientCorePlugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;

public class RAMBuilderCache
{
	private static final String RAMBUILDER_CACHE_FOLDER_NAME = "RAMBuilderCache"; //$NON-NLS-1$
	public static final String KEY_CACHED_ENTRIES = "KEY_CACHED_ENTRIES"; //$NON-NLS-1$
	private static final String CACHED_ASSET_INFO_XML = "cachedAssetInfo.xml"; //$NON-NLS-1$

	//the cache location path. static so that all instances have access to the latest cache location
	public static IPath cacheStorageLocation = RichClientCorePlugin.getDefault().getStateLocation().append(RAMBUILDER_CACHE_FOLDER_NAME);
		
	public static final String KEY_MODEL_VERSION = "KEY_MODEL_VERSION"; //$NON-NLS-1$
	public static final String MODEL_VERSION = "1.0.0.0"; //$NON-NLS-1$
	
	//path that this instance is serialising to
	private IPath cacheStorageXMLPath;
	private Map map;

	private static final Logger logger = Logger.getLogger(RAMBuilderCache.class.getName());
		
	public RAMBuilderCache()
	{
	}

	/**
	 * A null attributes map is replaced by an empty default map.
	 */
	public RAMBuilderCache(Map attributes)
	{
		this.map = attributes;
		getMap();
	}
	
	/**
	 * Returns an empty array when no entries map is present. Each call builds new CachedAssetEntry
	 * objects from the stored detail maps.
	 */
	public synchronized CachedAssetEntry[] getAllCachedEntries()
	{
		List<CachedAssetEntry> cachedEntries = new ArrayList<CachedAssetEntry>();
		if(getMap() != null)
		{
			Object entriesObj = getMap().get(KEY_CACHED_ENTRIES);
			if((entriesObj != null) && (entriesObj instanceof Map))
			{
				Map entriesMap = (Map) entriesObj;
				Set keySet = entriesMap.keySet();
				for(Iterator iter = keySet.iterator();iter.hasNext();)
				{
					String key = (String) iter.next();
					Map entryDetails = (Map) entriesMap.get(key);
					cachedEntries.add(new CachedAssetEntry(key, entryDetails));
				}
			}
		}
		return (CachedAssetEntry[]) cachedEntries.toArray(new CachedAssetEntry[cachedEntries.size()]);
	}
	
	/**
	 * Replaces any entry with the same key and saves at once. The call is silently ignored when
	 * the key cannot be built, which happens when the GUID or version is null.
	 */
	public synchronized void addCachedEntry(CachedAssetEntry cachedEntry)
	{
		String key = buildKeyForEntry(cachedEntry);
		if(getMap() != null && key != null)
		{
			Object entriesObj = getMap().get(KEY_CACHED_ENTRIES);
			if((entriesObj != null) && (entriesObj instanceof Map))
			{
				Map entriesMap = (Map) entriesObj;
				//extract the attribute Map from the CachedAssetEntry
				Map mapFromAttributes = cachedEntry.getMapFromAttributes();
				if(logger.isDebugEnabled())
				{
					logger.debug("Adding Cached Entry: " + mapFromAttributes); //$NON-NLS-1$
				}
				entriesMap.put(key, mapFromAttributes);
				saveMapToXML();
			}
		}
	}
	
	/**
	 * The entry's details are ignored. Only its GUID, version and path, which form the key, decide
	 * what is removed.
	 */
	public synchronized void removeCachedEntry(CachedAssetEntry cachedEntry)
	{
		CachedAssetEntry entryToRemove = getCachedEntry(cachedEntry);
		
		if(entryToRemove != null)
		{
			String key = buildKeyForEntry(cachedEntry);
			if(getMap() != null && key != null)
			{
				Object entriesObj = getMap().get(KEY_CACHED_ENTRIES);
				if((entriesObj != null) && (entriesObj instanceof Map))
				{
					Map entriesMap = (Map) entriesObj;
					if(entriesMap.containsKey(key))
					{
						if(logger.isDebugEnabled())
						{
							logger.debug("Removing Cached Entry: " + key + " [" + entriesMap.get(key) + "]"); //$NON-NLS-1$ //$NON-NLS-2$
						}
						entriesMap.remove(key);
						saveMapToXML();
					}
				}
			}
		}
	}
	
	/**
	 * A check to see if this file belongs to a cached item. If just one file points to a cached item,
	 * the file is assumed to belong to that cached item.
	 * 
	 * @param file
	 * @return true if the file belongs to one of the cache entries.
	 */
	public boolean fileBelongsToCache(File file)
	{
		boolean fileBelongsToCache = false;
		CachedAssetEntry[] entries = getAllCachedEntries();
		
		for(int i = 0; i < entries.length; i++)
		{
			CachedAssetEntry currentEntry = entries[i];
			String cacheEntryFileName = currentEntry.getCacheFileName();
			String filename = file.getName();
			if(cacheEntryFileName.equals(filename))
			{
				fileBelongsToCache = true;
				break;
			}
		}
		return fileBelongsToCache;
	}
	
	/**
	 * A version of getCachedEntry(String guid, String version, String artifactPath)
	 * 
	 * @param artifact
	 * @param assetId
	 * @return
	 */
	public CachedAssetEntry getCachedEntry(RAMArtifact artifact, AssetIdentification assetId)
	{
		String key = buildKeyForEntry(artifact, assetId);
		return getCachedEntry(key);
	}
	
	/**
	 * A version of getCachedEntry(String guid, String version, String artifactPath)
	 * 
	 * @param assetInfo
	 * @param artifactPath
	 * @return
	 */
	public CachedAssetEntry getCachedEntry(AssetInformation assetInfo, String artifactPath)
	{
		return getCachedEntry(assetInfo.getIdentification().getGUID(), assetInfo.getIdentification().getVersion(), artifactPath);
	}
	
	/**
	 * 
	 * @param guid identification of the asset to be retrieved
	 * @param version version of the asset
	 * @param artifactPath path of the artifact
	 * @return proper CachedAssetEntry, or null if none with the supplied details.
	 */
	public CachedAssetEntry getCachedEntry(String guid, String version, String artifactPath)
	{
		String key = null;
		if(guid != null && version != null && artifactPath != null)
		{
			key = buildKeyForEntry(guid, version, artifactPath);
		}
		return getCachedEntry(key);
	}
	
	public CachedAssetEntry getCachedEntry(CachedAssetEntry cachedAssetEntry)
	{
		return getCachedEntry(buildKeyForEntry(cachedAssetEntry));
	}
	
	public CachedAssetEntry getCachedEntry(String cachedEntryKey)
	{
		CachedAssetEntry returnCachedEntry = null;
		if(getMap() != null && cachedEntryKey != null)
		{
			Object entriesObj = getMap().get(KEY_CACHED_ENTRIES);
			if((entriesObj != null) && (entriesObj instanceof Map))
			{
				Map entriesMap = (Map) entriesObj;
				Map cachedEntryMap = (Map) entriesMap.get(cachedEntryKey);
				if(cachedEntryMap != null)
				{
					returnCachedEntry = new CachedAssetEntry(cachedEntryKey, cachedEntryMap);
				}
			}
		}
		return returnCachedEntry;
	}
	
	/**
	 * Returns the path mapped to the first matching UID, in the iteration order of the entries
	 * map.
	 */
	public String getResourcePathMappedToId(String resourceUID)
	{
		String mappedPath = null;
		if(resourceUID != null)
		{
			CachedAssetEntry[] entries = getAllCachedEntries();

			for(int i = 0; i < entries.length; i++)
			{
				CachedAssetEntry currentEntry = entries[i];
				Map resourceReferences = currentEntry.getResourceReferences();
				Set keys = resourceReferences.keySet();
				for(Iterator keyIter = keys.iterator(); keyIter.hasNext();)
				{
					String currentResourceUID = (String) keyIter.next();
					if(resourceUID.equals(currentResourceUID))
					{
						mappedPath = (String) resourceReferences.get(currentResourceUID);
						break;
					}
				}
				if(mappedPath != null)
				{
					return mappedPath;
				}
			}
		}
		return mappedPath;
	}
	
	/**
	 * Same search as getResourcePathMappedToId, but returns the owning entry's artifact path.
	 */
	public String getEntryPathMappedToId(String resourceUID)
	{
		String mappedPath = null;
		if(resourceUID != null)
		{
			CachedAssetEntry[] entries = getAllCachedEntries();

			for(int i = 0; i < entries.length; i++)
			{
				CachedAssetEntry currentEntry = entries[i];
				Map resourceReferences = currentEntry.getResourceReferences();
				Set keys = resourceReferences.keySet();
				for(Iterator keyIter = keys.iterator(); keyIter.hasNext();)
				{
					String currentResourceUID = (String) keyIter.next();
					if(resourceUID.equals(currentResourceUID))
					{
						mappedPath = currentEntry.getArtifactPath();
						break;
					}
				}
				if(mappedPath != null)
				{
					return mappedPath;
				}
			}
		}
		return mappedPath;
	}

	/**
	 * A non-null UID always takes precedence. The mapped path is compared only when the UID is
	 * null.
	 */
	public CachedAssetEntry getCachedEntryUsing(String resourceUID, String mappedPath)
	{
		CachedAssetEntry entry = null;
		CachedAssetEntry[] entries = getAllCachedEntries();

		for(int i = 0; i < entries.length; i++)
		{
			CachedAssetEntry currentEntry = entries[i];
			Map resourceReferences = currentEntry.getResourceReferences();
			Set keys = resourceReferences.keySet();
			for(Iterator keyIter = keys.iterator(); keyIter.hasNext();)
			{
				String currentResourceUID = (String) keyIter.next();
				//if we know the UID, try this first
				if(resourceUID != null && resourceUID.equals(currentResourceUID))
				{
					entry = currentEntry;
					break;
				}
				//do a string comparison to the path as a last resort
				if(resourceUID == null && mappedPath != null)
				{
					String currentMappedPath = (String) resourceReferences.get(currentResourceUID);
					if(currentMappedPath != null && currentMappedPath.equals(mappedPath))
					{
						entry = currentEntry;
						break;
					}
				}
			}
			if(entry != null)
			{
				return entry;
			}
		}
		return entry;
	}

	/**
	 * Artifact path is getPath() + "/" + getName(). Returns null when either argument is null or
	 * the asset has no GUID or version.
	 */
	public static String buildKeyForEntry(RAMArtifact artifact, AssetIdentification assetId)
	{
		String entryKey = null;
		if(artifact != null)
		{
			String artifactPath = artifact.getPath() + "/" + artifact.getName(); //$NON-NLS-1$
			if(assetId != null)
			{
				entryKey = buildKeyForEntry(assetId.getGUID(), assetId.getVersion(),artifactPath);
			}
		}
		return entryKey;
	}

	/**
	 * Key layout is "guid#version#/path". For example, guid "a1", version "2.0" and path
	 * "docs/x.txt" give "a1#2.0#/docs/x.txt". With a null path the key is just "a1#2.0".
	 */
	public static String buildKeyForEntry(String assetId, String assetVersion, String artifactPath)
	{
		String entryKey = null;
		
		if(assetId != null && cacheEntryPathValid(assetId, assetVersion, artifactPath))
		{
			String partialString =  assetId+"#"+assetVersion; //$NON-NLS-1$
			if(artifactPath != null)
			{
				//artifact path always has a leading forward slash.
				if(artifactPath.charAt(0) != '/')
				{
					artifactPath = '/' + artifactPath;
				}
				partialString = partialString+"#"+artifactPath; //$NON-NLS-1$
			}
			entryKey = partialString;
		}
		return entryKey;
	}
	
	public static String buildKeyForEntry(CachedAssetEntry cacheEntry)
	{
		String key = null;
		if(cacheEntry != null)
		{
			key = buildKeyForEntry(cacheEntry.getGuid(), cacheEntry.getVersion(), cacheEntry.getArtifactPath());
		}
		return key;
	}

	public static boolean cacheEntryPathValid(RAMArtifact artifact)
	{
		String artifactPath = artifact.getPath() + "/" + artifact.getName(); //$NON-NLS-1$
		return cacheEntryPathValid(artifact.getAsset().getGUID(), artifact.getAsset().getVersion(), artifactPath);
	}
	
	/**
	 * Check to see if the details supplied are good enough to build the location to store this file in the cache.
	 * 
	 * @param assetId
	 * @param assetVersion
	 * @param artifactPath
	 * @return
	 */
	public static boolean cacheEntryPathValid(String assetId, String assetVersion, String artifactPath)
	{
		if(assetId != null && assetVersion != null)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Does nothing until loadMapFromXML has set cacheStorageXMLPath, so an instance that never
	 * loaded never persists. The whole map is rewritten on every call.
	 */
	public synchronized void saveMapToXML()
	{
		if(cacheStorageXMLPath != null)
		{
			File cachedInfo = cacheStorageXMLPath.toFile();
			if(!cachedInfo.exists())
			{
				if(!cacheStorageLocation.toFile().exists())
				{
					// mkdir creates only the last folder, so the parent state location must
					// already exist.
					cacheStorageLocation.toFile().mkdir();
				}
				
				try
				{
					cachedInfo.createNewFile();
				}
				catch (IOException e)
				{
					logger.error("Could not create the cache storage xml file", e); //$NON-NLS-1$
				}
			}
	
			try
			{
				if(map != null)
				{
					String encodedMap = Utilities.encodeToString(getMap());
					BufferedWriter writer = new BufferedWriter(new FileWriter(cachedInfo));
					writer.write(encodedMap);
					writer.flush();
					writer.close();
				}
			}
			catch (IOException e)
			{
				logger.error("Could not write the artifact cache entries to " //$NON-NLS-1$
						+ cachedInfo.getAbsolutePath(), e);
			}
		}
	}
	
	/**
	 * Sets the file this instance later saves to, even when that file does not exist yet. Returns
	 * null if the file is missing or cannot be read, leaving the in-memory map unchanged.
	 */
	public synchronized Map loadMapFromXML()
	{
		if(cacheStorageLocation != null)
		{
			cacheStorageXMLPath = cacheStorageLocation.append(CACHED_ASSET_INFO_XML);
			File cachedInfo = cacheStorageXMLPath.toFile();
			
			if(!cachedInfo.exists())
			{
				return null;
			}
			else
			{
				BufferedReader bufread = null;
				try
				{
					bufread = new BufferedReader(new FileReader(cachedInfo));
					String readLine = null;
					StringBuffer xmlbuf = new StringBuffer();
					while((readLine = bufread.readLine()) != null)
					{
						// Lines are joined without line breaks before decoding.
						xmlbuf.append(readLine);
					}
					map = Utilities.decodeXML(xmlbuf.toString());
					//if there were no entries, populate it with an empty map
					if(map.get(KEY_CACHED_ENTRIES) == null)
					{
						map.put(KEY_CACHED_ENTRIES, new HashMap());
					}
					
					return map;
				}
				catch (IOException e)
				{
					logger.error("Could not read the cached artifact entries from " //$NON-NLS-1$
							+ cachedInfo.getAbsolutePath(), e);
				}
				finally
				{
					if(bufread != null)
					{
						try
						{
							bufread.close();
						}
						catch (IOException e)
						{
							//nothing more can be done if closing fails
						}
					}
				}
			}
		}
		return null;
	}
	
	public static IPath getCacheStorageLocation()
	{
		return cacheStorageLocation;
	}

	//lazily creates an empty map holding no entries and the current model version
	private Map getMap()
	{
		if(map == null)
		{
			map = new HashMap();
			map.put(KEY_CACHED_ENTRIES, new HashMap());
			map.put(KEY_MODEL_VERSION, MODEL_VERSION);
		}
		return map;
	}

	/**
	 * Delete all files (but not folders) in the given storage location that is not currently being pointed to by
	 * a CachedAssetEntry
	 * 
	 * @param dir
	 */
	public void cleanNonCacheItems(File dir)
	{
		if(dir != null)
		{
			File[] cacheFiles = dir.listFiles();

			//remove files not belonging to a cache entry
			if(cacheFiles != null)
			{
				for(int i = 0; i < cacheFiles.length; i++)
				{
					if(!cacheFiles[i].isDirectory())
					{
						if(!fileBelongsToCache(cacheFiles[i]))
						{
							cacheFiles[i].delete();
						}
					}
				}
			}
		}
		else
		{
			File cacheStorageRoot = cacheStorageLocation.toFile();
			File[] cacheFiles = cacheStorageRoot.listFiles();
			if(cacheFiles != null)
			{
				for(int i = 0; i < cacheFiles.length; i++)
				{
					if(cacheFiles[i].isDirectory())
					{
						cleanNonCacheItems(cacheFiles[i]);
					}
				}
			}
		}
	}
}
