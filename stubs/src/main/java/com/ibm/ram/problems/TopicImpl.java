/*
 * Stand-in for the discussion topic implementation (com.ibm.ram.problems.TopicImpl).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A discussion topic.
 */
public class TopicImpl implements Topic {

	private int id;
	private String title;
	private String description;
	private Forum forum;
	private Date submissionDate;
	private Attachment attachment;
	String uid;
	private String state;
	String backendType;
	String backendId;
	String message;
	int messageType;
	long occ;
	List posts = new ArrayList(); // PostImpl, oldest first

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

	public Post[] getPosts() {
		Post[] result = new Post[posts.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((PostImpl) posts.get(result.length - 1 - i)).copy(this);
		}
		return result;
	}

	public int getNumPosts() {
		return posts.size();
	}

	public Attachment getAttachment() {
		return attachment;
	}

	/** @param attachment the attached file, or null */
	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

	public User getUser() throws UserNotFoundException {
		return IRepositoryAccess.FACTORY.getInstance().getUser(uid);
	}

	public String getState() {
		return state;
	}

	/** @param state the state of the record in the backend */
	public void setState(String state) {
		this.state = state;
	}

	public String getBackendType() {
		return backendType;
	}

	/** @return the id of the topic's record in its problem-tracking repository, or null before it is reported */
	public String getBackendId() {
		return backendId;
	}

	public String getMessage() {
		return message;
	}

	public int getMessageType() {
		return messageType;
	}

	TopicImpl copy() {
		TopicImpl copy = new TopicImpl();
		copy.id = id;
		copy.title = title;
		copy.description = description;
		copy.forum = forum;
		copy.submissionDate = submissionDate;
		copy.attachment = attachment;
		copy.uid = uid;
		copy.state = state;
		copy.backendType = backendType;
		copy.backendId = backendId;
		copy.message = message;
		copy.messageType = messageType;
		copy.occ = occ;
		copy.posts = new ArrayList(posts);
		return copy;
	}

	void setSubmissionDate(Date submissionDate) {
		this.submissionDate = submissionDate;
	}
}
