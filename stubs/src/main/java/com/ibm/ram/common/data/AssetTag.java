/*
 * Stand-in for the repository API class com.ibm.ram.common.data.AssetTag: a tag set on an asset
 */
package com.ibm.ram.common.data;

/** A tag set on an asset */
public class AssetTag {
	private String fTag;
	private String fLabel;
	private UserInformation fOwner;

	/** @return the tag */
	public String getTag() {
		return fTag;
	}
	/** @param value the tag */
	public void setTag(String value) {
		fTag = value;
	}
	/** @return the label */
	public String getLabel() {
		return fLabel;
	}
	/** @param value the label */
	public void setLabel(String value) {
		fLabel = value;
	}
	/** @return the owner */
	public UserInformation getOwner() {
		return fOwner;
	}
	/** @param value the owner */
	public void setOwner(UserInformation value) {
		fOwner = value;
	}
}
