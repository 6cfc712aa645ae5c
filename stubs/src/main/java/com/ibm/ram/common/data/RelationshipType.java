/*
 * Stand-in for the repository API class com.ibm.ram.common.data.RelationshipType: a relationship type between assets
 */
package com.ibm.ram.common.data;

/** A relationship type between assets */
public class RelationshipType {
	private String fName;
	private String fDisplayName;
	private String fReverseName;
	private boolean fPreferredEnd;

	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the display name */
	public String getDisplayName() {
		return fDisplayName;
	}
	/** @param value the display name */
	public void setDisplayName(String value) {
		fDisplayName = value;
	}
	/** @return the reverse name */
	public String getReverseName() {
		return fReverseName;
	}
	/** @param value the reverse name */
	public void setReverseName(String value) {
		fReverseName = value;
	}
	/** @return the preferred end */
	public boolean isPreferredEnd() {
		return fPreferredEnd;
	}
	/** @param value the preferred end */
	public void setPreferredEnd(boolean value) {
		fPreferredEnd = value;
	}
}
