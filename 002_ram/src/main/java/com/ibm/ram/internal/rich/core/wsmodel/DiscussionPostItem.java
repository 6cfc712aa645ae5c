package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * One post in a discussion topic, possibly replying to another post.
 */
public interface DiscussionPostItem extends EObject {

	/**
	 * This is the comment added to a topic post.
	 * 
	 */
	String getComment();

	void setComment(String comment);

	String getDiscussionTopicID();

	void setDiscussionTopicID(String id);

	/**
	 * <p>
	 * This is the ID associated to the post.
	 * </p>
	 * @return post ID
	 */
	String getID();

	void setID(String id);

	long getTimestamp();

	void setTimestamp(long longValue);

	/**
	 * This is who made the post
	 * 
	 */
	UserItem getUserItem();

	void setUserItem(UserItem value);

	/**
	 * Id of the post this one answers, which points within the same topic.
	 */
	String getReplyToPostID();

	void setReplyToPostID(String replyToPostID);

	/**
	 * At most one attachment per post.
	 */
	DiscussionAttachment getAttachment();

	void setAttachment(DiscussionAttachment attachment);
}
