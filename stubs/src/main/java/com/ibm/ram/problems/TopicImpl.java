/*
 * Stand-in for the discussion topic implementation (com.ibm.ram.problems.TopicImpl).
 */
package com.ibm.ram.problems;

import java.util.Date;

/**
 * A discussion topic.
 */
public class TopicImpl implements Topic {

	private int id;
	private String title;
	private String description;
	private Forum forum;
	private Date submissionDate;

	public int getID() {
		return id;
	}

	void setID(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	/** @param title the title */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	/** @param description the text */
	public void setDescription(String description) {
		this.description = description;
	}

	public Forum getForum() {
		return forum;
	}

	/** @param forum the forum */
	public void setForum(Forum forum) {
		this.forum = forum;
	}

	public Date getSubmissionDate() {
		return submissionDate;
	}

	TopicImpl copy() {
		TopicImpl copy = new TopicImpl();
		copy.id = id;
		copy.title = title;
		copy.description = description;
		copy.forum = forum;
		copy.submissionDate = submissionDate;
		return copy;
	}

	void setSubmissionDate(Date submissionDate) {
		this.submissionDate = submissionDate;
	}
}
