/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Post: a post in a forum topic
 */
package com.ibm.ram.common.data;

/** A post in a forum topic */
public class Post {
	private long fId;
	private int fTopicID;
	private long fReplyToPostID;
	private String fDescription;
	private long fSubmissionDate;
	private UserInformation fSubmitter;
	private Attachment fAttachment;

	/** @return the id */
	public long getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(long value) {
		fId = value;
	}
	/** @return the topic id */
	public int getTopicID() {
		return fTopicID;
	}
	/** @param value the topic id */
	public void setTopicID(int value) {
		fTopicID = value;
	}
	/** @return the reply to post id */
	public long getReplyToPostID() {
		return fReplyToPostID;
	}
	/** @param value the reply to post id */
	public void setReplyToPostID(long value) {
		fReplyToPostID = value;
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
	/** @return the attachment */
	public Attachment getAttachment() {
		return fAttachment;
	}
	/** @param value the attachment */
	public void setAttachment(Attachment value) {
		fAttachment = value;
	}
}
