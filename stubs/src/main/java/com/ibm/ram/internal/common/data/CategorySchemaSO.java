/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.CategorySchemaSO: a category schema of the server and the communities sharing it
 */
package com.ibm.ram.internal.common.data;

/** A category schema of the server and the communities sharing it */
public class CategorySchemaSO {
	private String fURI;
	private String fName;
	private int fSharingType;
	private int[] fCommunityIDs = new int[0];

	/** @return the uri */
	public String getURI() {
		return fURI;
	}
	/** @param value the uri */
	public void setURI(String value) {
		fURI = value;
	}
	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the sharing type */
	public int getSharingType() {
		return fSharingType;
	}
	/** @param value the sharing type */
	public void setSharingType(int value) {
		fSharingType = value;
	}
	/** @return the community ids */
	public int[] getCommunityIDs() {
		return fCommunityIDs;
	}
	/** @param value the community ids */
	public void setCommunityIDs(int[] value) {
		fCommunityIDs = value;
	}
}
