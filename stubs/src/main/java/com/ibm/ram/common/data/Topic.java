/*
 * Stand-in for the repository API class com.ibm.ram.common.data.Topic: a topic of a forum
 */
package com.ibm.ram.common.data;

/** A topic of a forum */
public class Topic {
	private int fId;
	private String fTitle;
	private String fDescription;
	private long fSubmissionDate;
	private long fLastUpdatedDate;
	private UserInformation fSubmitter;
	private Attachment fAttachment;
	private Post[] fPosts = new Post[0];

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
	/** @return the last updated date */
	public long getLastUpdatedDate() {
		return fLastUpdatedDate;
	}
	/** @param value the last updated date */
	public void setLastUpdatedDate(long value) {
		fLastUpdatedDate = value;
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
	/** @return the posts */
	public Post[] getPosts() {
		return fPosts;
	}
	/** @param value the posts */
	public void setPosts(Post[] value) {
		fPosts = value;
	}
}
