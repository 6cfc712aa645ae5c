/*
 * Stand-in for the repository API class com.ibm.ram.common.data.ArtifactSearchResult: an artifact of an asset that matched a search
 */
package com.ibm.ram.common.data;

/** An artifact of an asset that matched a search */
public class ArtifactSearchResult {
	private String fName;
	private String fPath;

	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the path */
	public String getPath() {
		return fPath;
	}
	/** @param value the path */
	public void setPath(String value) {
		fPath = value;
	}
}
