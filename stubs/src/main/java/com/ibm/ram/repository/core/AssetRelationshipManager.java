/*
 * Stand-in for the repository server's relationship types (com.ibm.ram.repository.core.AssetRelationshipManager):
 * the built-in types with their display names, kept in memory.
 */
package com.ibm.ram.repository.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows the types of relationships between assets.
 */
public class AssetRelationshipManager {

	private static final AssetRelationshipManager instance = new AssetRelationshipManager();

	private final AssetRelationTypesLookup lookup = new AssetRelationTypesLookup();

	/**
	 * @return the relationship manager
	 */
	public static AssetRelationshipManager getInstance() {
		return instance;
	}

	/**
	 * @return the lookup of the relationship types
	 */
	public AssetRelationTypesLookup getLookupTables() {
		return lookup;
	}

	/**
	 * Finds relationship types by name.
	 */
	public static class AssetRelationTypesLookup {

		private final Map displayNames = new HashMap();

		AssetRelationTypesLookup() {
			displayNames.put("parent", "Contains"); //$NON-NLS-1$ //$NON-NLS-2$
			displayNames.put("dependency", "Depends on"); //$NON-NLS-1$ //$NON-NLS-2$
			displayNames.put("aggregation", "Aggregates"); //$NON-NLS-1$ //$NON-NLS-2$
			displayNames.put("Publish as", "Published as"); //$NON-NLS-1$ //$NON-NLS-2$
		}

		/**
		 * @param name a relationship type name
		 * @return its display name; the name itself for a type without one
		 */
		public synchronized String getDisplayNameFromName(String name) {
			String display = (String) displayNames.get(name);
			return display != null ? display : name;
		}

		/**
		 * @param name a relationship type name
		 * @param displayName its display name
		 */
		public synchronized void setDisplayName(String name, String displayName) {
			displayNames.put(name, displayName);
		}
	}
}
