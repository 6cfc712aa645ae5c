/*
 * Stand-in for a discussion topic (com.ibm.ram.problems.Topic).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.sdo.User;

import java.util.Date;

/**
 * A topic of a discussion forum.
 */
public interface Topic {

	/** @return the topic id */
	int getID();

	/** @return the title */
	String getTitle();

	/** @return the text */
	String getDescription();

	/** @return the forum */
	Forum getForum();

	/** @return when the topic was created */
	Date getSubmissionDate();

	/** @return the posts, newest first */
	Post[] getPosts();

	/** @return the number of posts */
	int getNumPosts();

	/** @return the attached file, or null */
	Attachment getAttachment();

	/** @return the author @throws UserNotFoundException when the author is no longer stored */
	User getUser() throws UserNotFoundException;

	/** @return the state of the record in the problem-tracking backend, or null */
	String getState();

	/** @return the problem-tracking backend the topic is reported to ("ClearQuest"), or null */
	String getBackendType();

	/** @return the last error reporting the topic to its backend, or null */
	String getMessage();

	/** @return {@link ProblemConstants#MESSAGE_TYPE_ERROR} when reporting to the backend failed */
	int getMessageType();
}
