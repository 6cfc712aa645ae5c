/*
 * Stand-in for the repository API class com.ibm.ram.common.data.CommunityInformation: a community (teamspace) of a repository
 */
package com.ibm.ram.common.data;

/** A community (teamspace) of a repository */
public class CommunityInformation {
	private int fId;
	private String fName;
	private String fDescription;

	/** Creates an empty community. */
	public CommunityInformation() {
	}

	/** Creates the community with the given id. */
	public CommunityInformation(int id) {
		fId = id;
	}

	/** Equal when the ids are equal. */
	public boolean equals(Object o) {
		return o instanceof CommunityInformation && ((CommunityInformation) o).fId == fId;
	}

	/** The id. */
	public int hashCode() {
		return fId;
	}

	/** @return the id */
	public int getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(int value) {
		fId = value;
	}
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
}
