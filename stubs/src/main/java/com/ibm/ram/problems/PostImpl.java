/*
 * Stand-in for the post implementation (com.ibm.ram.problems.PostImpl).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.User;

import java.util.Date;

/**
 * A post of a discussion topic.
 */
public class PostImpl implements Post {

	private long id;
	private String description;
	private Topic topic;
	private Post replyToPost;
	private Attachment attachment;
	String uid;
	private Date submissionDate;
	private long occ;

	public long getID() {
		return id;
	}

	void setID(long id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	/** @param description the text (HTML) */
	public void setDescription(String description) {
		this.description = description;
	}

	public Topic getTopic() {
		return topic;
	}

	/** @param topic the topic */
	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	public Post getReplyToPost() {
		return replyToPost;
	}

	/** @param post the post this one answers, or null */
	public void setReplyToPost(Post post) {
		replyToPost = post;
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

	public Date getSubmissionDate() {
		return submissionDate;
	}

	void setSubmissionDate(Date date) {
		submissionDate = date;
	}

	public long getOCC() {
		return occ;
	}

	/** @param occ the change count that the edited copy was read with */
	public void setOCC(int occ) {
		this.occ = occ;
	}

	PostImpl copy(Topic of) {
		PostImpl copy = new PostImpl();
		copy.id = id;
		copy.description = description;
		copy.topic = of;
		copy.replyToPost = replyToPost;
		copy.attachment = attachment;
		copy.uid = uid;
		copy.submissionDate = submissionDate;
		copy.occ = occ;
		return copy;
	}
}
