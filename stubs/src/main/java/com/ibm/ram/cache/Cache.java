/*
 * Stand-in for the repository server's shared cache (com.ibm.ram.cache.Cache): named maps of values in memory.
 */
package com.ibm.ram.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Named maps of cached values shared by every session.
 */
public class Cache {

	private final Map maps = new HashMap();
	private final Map persistent = new HashMap();

	/**
	 * @param name the map name
	 * @return the map, or null when none is stored under the name
	 */
	public synchronized CacheMap getCachedMap(String name) {
		return (CacheMap) maps.get(name);
	}

	/**
	 * @return a new empty map, not yet stored
	 */
	public CacheMap createMap() {
		return new CacheMap();
	}

	/**
	 * Stores a map under a name.
	 * 
	 * @param name the map name
	 * @param map the map
	 * @param keep whether the map keeps its entries when the cache is invalidated
	 * @throws CachedMapAlreadyExistsException when a map is stored under the name
	 */
	public synchronized void setCachedMap(String name, CacheMap map, boolean keep) throws CachedMapAlreadyExistsException {
		if (maps.containsKey(name)) {
			throw new CachedMapAlreadyExistsException(name);
		}
		maps.put(name, map);
		persistent.put(name, Boolean.valueOf(keep));
	}

	/**
	 * Empties every map that does not keep its entries.
	 */
	public synchronized void invalidateCache() {
		for (Iterator it = maps.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			if (!((Boolean) persistent.get(e.getKey())).booleanValue()) {
				((CacheMap) e.getValue()).entries.clear();
			}
		}
	}

	/**
	 * A map of cached values.
	 */
	public static class CacheMap {

		final Map entries = new HashMap();

		/**
		 * @param key the key
		 * @param value the value
		 * @param expiry when the value expires, or null for never
		 * @throws KeyAlreadyExistsException when the key is taken
		 */
		public synchronized void add(String key, Object value, Object expiry) throws KeyAlreadyExistsException {
			if (entries.containsKey(key)) {
				throw new KeyAlreadyExistsException(key);
			}
			entries.put(key, new CacheEntry(value));
		}

		/**
		 * @param key the key
		 * @return its entry, or null
		 */
		public synchronized CacheEntry getCacheEntry(String key) {
			return (CacheEntry) entries.get(key);
		}
	}

	/**
	 * One cached value and whether it is still valid.
	 */
	public static class CacheEntry {

		private final Object value;
		private boolean invalid;

		CacheEntry(Object value) {
			this.value = value;
		}

		/**
		 * @return the value
		 */
		public Object getValue() {
			return value;
		}

		/**
		 * @return whether the value was invalidated
		 */
		public boolean isInvalid() {
			return invalid;
		}

		/**
		 * Marks the value as no longer valid.
		 */
		public void invalidateValue() {
			invalid = true;
		}
	}

	/**
	 * Thrown when a map name is taken.
	 */
	public static class CachedMapAlreadyExistsException extends Exception {
		private static final long serialVersionUID = 1L;

		/**
		 * @param name the map name
		 */
		public CachedMapAlreadyExistsException(String name) {
			super(name);
		}
	}

	/**
	 * Thrown when a key is taken.
	 */
	public static class KeyAlreadyExistsException extends Exception {
		private static final long serialVersionUID = 1L;

		/**
		 * @param key the key
		 */
		public KeyAlreadyExistsException(String key) {
			super(key);
		}
	}
}
