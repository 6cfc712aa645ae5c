/*
 * Stand-in for a post of a discussion topic (com.ibm.ram.problems.Post).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.User;

import java.util.Date;

/**
 * A comment on a discussion topic.
 */
public interface Post {

	/** @return the post id */
	long getID();

	/** @return the text (HTML) */
	String getDescription();

	/** @return the topic */
	Topic getTopic();

	/** @return the post this one answers, or null when it answers the topic */
	Post getReplyToPost();

	/** @return the attached file, or null */
	Attachment getAttachment();

	/** @return the author @throws UserNotFoundException when the author is no longer stored */
	User getUser() throws UserNotFoundException;

	/** @return when the post was made */
	Date getSubmissionDate();

	/** @return the change count, compared on update to detect concurrent changes */
	long getOCC();
}
