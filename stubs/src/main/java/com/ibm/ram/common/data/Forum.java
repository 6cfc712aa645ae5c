/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Forum: a discussion forum of an asset
 */
package com.ibm.ram.common.data;

/** A discussion forum of an asset */
public class Forum {
	private int fId;
	private String fTitle;
	private String fDescription;
	private long fSubmissionDate;
	private UserInformation fSubmitter;
	private Topic[] fTopics = new Topic[0];

	/** @return the id */
	public int getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(int value) {
		fId = value;
	}
	/** @return the title */
	public String getTitle() {
		return fTitle;
	}
	/** @param value the title */
	public void setTitle(String value) {
		fTitle = value;
	}
	/** @return the description */
	public String getDescription() {
		return fDescription;
	}
	/** @param value the description */
	public void setDescription(String value) {
		fDescription = value;
	}
	/** @return the submission date */
	public long getSubmissionDate() {
		return fSubmissionDate;
	}
	/** @param value the submission date */
	public void setSubmissionDate(long value) {
		fSubmissionDate = value;
	}
	/** @return the submitter */
	public UserInformation getSubmitter() {
		return fSubmitter;
	}
	/** @param value the submitter */
	public void setSubmitter(UserInformation value) {
		fSubmitter = value;
	}
	/** @return the topics */
	public Topic[] getTopics() {
		return fTopics;
	}
	/** @param value the topics */
	public void setTopics(Topic[] value) {
		fTopics = value;
	}
}
