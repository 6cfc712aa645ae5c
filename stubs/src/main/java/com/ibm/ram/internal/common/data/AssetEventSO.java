/*
 * Stand-in for the repository API class com.ibm.ram.internal.common.data.AssetEventSO: an event in the history of an asset
 */
package com.ibm.ram.internal.common.data;

import com.ibm.ram.common.data.UserInformation;

/** An event in the history of an asset */
public class AssetEventSO {
	private String fTitle;
	private String fCategory;
	private String fDescription;
	private String fShortDescription;
	private long fCreatedTime;
	private UserInformation fAuthor;

	/** @return the title */
	public String getTitle() {
		return fTitle;
	}
	/** @param value the title */
	public void setTitle(String value) {
		fTitle = value;
	}
	/** @return the category */
	public String getCategory() {
		return fCategory;
	}
	/** @param value the category */
	public void setCategory(String value) {
		fCategory = value;
	}
	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
	/** @return the short description */
	public String getShortDescription() {
		return fShortDescription;
	}
	/** @param value the short description */
	public void setShortDescription(String value) {
		fShortDescription = value;
	}
	/** @return the created time */
	public long getCreatedTime() {
		return fCreatedTime;
	}
	/** @param value the created time */
	public void setCreatedTime(long value) {
		fCreatedTime = value;
	}
	/** @return the author */
	public UserInformation getAuthor() {
		return fAuthor;
	}
	/** @param value the author */
	public void setAuthor(UserInformation value) {
		fAuthor = value;
	}
}
