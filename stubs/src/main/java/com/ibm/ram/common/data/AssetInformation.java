/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetInformation: summary information of an asset
 */
package com.ibm.ram.common.data;

/** Summary information of an asset */
public class AssetInformation {
	private AssetIdentification fIdentification;
	private String fName;
	private String fShortDescription;
	private String fTypeName;
	private String fCommunityName;
	private int fStateID;
	private String fStateName;
	private long fLastModified;
	private double fAverageRating;

	/** @return the GUID of the identification, or null */
	public String getGUID() {
		return fIdentification == null ? null : fIdentification.getGUID();
	}

	/** @return the version of the identification, or null */
	public String getVersion() {
		return fIdentification == null ? null : fIdentification.getVersion();
	}

	/** @return the identification */
	public AssetIdentification getIdentification() {
		return fIdentification;
	}
	/** @param value the identification */
	public void setIdentification(AssetIdentification value) {
		fIdentification = value;
	}
	/** @return the name */
	public String getName() {
		return fName;
	}
	/** @param value the name */
	public void setName(String value) {
		fName = value;
	}
	/** @return the short description */
	public String getShortDescription() {
		return fShortDescription;
	}
	/** @param value the short description */
	public void setShortDescription(String value) {
		fShortDescription = value;
	}
	/** @return the type name */
	public String getTypeName() {
		return fTypeName;
	}
	/** @param value the type name */
	public void setTypeName(String value) {
		fTypeName = value;
	}
	/** @return the community name */
	public String getCommunityName() {
		return fCommunityName;
	}
	/** @param value the community name */
	public void setCommunityName(String value) {
		fCommunityName = value;
	}
	/** @return the state id */
	public int getStateID() {
		return fStateID;
	}
	/** @param value the state id */
	public void setStateID(int value) {
		fStateID = value;
	}
	/** @return the state name */
	public String getStateName() {
		return fStateName;
	}
	/** @param value the state name */
	public void setStateName(String value) {
		fStateName = value;
	}
	/** @return the last modified */
	public long getLastModified() {
		return fLastModified;
	}
	/** @param value the last modified */
	public void setLastModified(long value) {
		fLastModified = value;
	}
	/** @return the average rating */
	public double getAverageRating() {
		return fAverageRating;
	}
	/** @param value the average rating */
	public void setAverageRating(double value) {
		fAverageRating = value;
	}
}
