/*
 * Stand-in for the repository server's relationship type data object (com.ibm.ram.repository.sdo.AssetRelationType).
 */
package com.ibm.ram.repository.sdo;

/**
 * A type of relationship between assets.
 */
public class AssetRelationType {

	private final String name;
	private final String displayName;
	private final boolean preferredEnd;

	/**
	 * @param name the type name
	 * @param displayName the name shown
	 * @param preferredEnd whether this is the end of the relationship that users choose first
	 */
	public AssetRelationType(String name, String displayName, boolean preferredEnd) {
		this.name = name;
		this.displayName = displayName;
		this.preferredEnd = preferredEnd;
	}

	/** @return the type name */
	public String getName() {
		return name;
	}

	/** @return the name shown */
	public String getDisplayName() {
		return displayName;
	}

	/** @return whether this is the preferred end */
	public boolean isPreferredEnd() {
		return preferredEnd;
	}
}
