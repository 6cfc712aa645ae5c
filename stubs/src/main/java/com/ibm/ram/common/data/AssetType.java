/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetType: an asset type of a repository
 */
package com.ibm.ram.common.data;

/** An asset type of a repository */
public class AssetType {
	private String fName;
	private String fDescription;
	private String fURI;

	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
	/** @return the uri */
	public String getURI() {
		return fURI;
	}
	/** @param value the uri */
	public void setURI(String value) {
		fURI = value;
	}
}
