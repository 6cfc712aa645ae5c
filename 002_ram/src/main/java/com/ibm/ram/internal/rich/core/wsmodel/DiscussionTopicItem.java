/*
 * Models one discussion topic as an EMF object: title, content comment, creating user, creation
 * and last update times as longs, an attachment, a stored post count and a getter-only list of
 * posts.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DiscussionTopicItem extends EObject {

	/**
	 * This is the dicussion forum topic content.
	 * 
	 */
	String getComment();

	void setComment(String comment);

	long getLastUpdated();

	void setLastUpdated(long lastUpdated);

	String getID();

	void setID(String id);

	long getTimestamp();

	void setTimestamp(long longValue);

	/**
	 * This is the user that created the topic.
	 * 
	 */
	UserItem getUserItem();

	void setUserItem(UserItem value);

	EList getDiscussionPosts();

	String getTopicTitle();

	void setTopicTitle(String topicTitle);

	DiscussionAttachment getAttachment();

	void setAttachment(DiscussionAttachment newAttachment);

	int getPostsCount();

	void setPostsCount(int postsCount);

	/**
	 * Posts can be added one at a time here or through the list returned by getDiscussionPosts.
	 */
	void addDiscussionPost(DiscussionPostItem discPostItem);
}
