/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Attachment: a file attached to a forum topic or post
 */
package com.ibm.ram.common.data;

/** A file attached to a forum topic or post */
public class Attachment {
	private long fId;
	private long fPostID;
	private long fTopicID;
	private String fName;
	private String fDescription;

	/** @return the id */
	public long getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(long value) {
		fId = value;
	}
	/** @return the post id */
	public long getPostID() {
		return fPostID;
	}
	/** @param value the post id */
	public void setPostID(long value) {
		fPostID = value;
	}
	/** @return the topic id */
	public long getTopicID() {
		return fTopicID;
	}
	/** @param value the topic id */
	public void setTopicID(long value) {
		fTopicID = value;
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
