/*
 * Stand-in for the discussion service (com.ibm.ram.problems.ProblemService).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.security.IUser;

/**
 * Reads and writes the discussion forums of assets.
 */
public interface ProblemService {

	/** @param id a forum id @return the forum, or null */
	Forum fetchForumById(int id);

	/** @param id a topic id @return a fresh copy of the stored topic, or null */
	Topic fetchTopicById(int id);

	/** @param id a post id @return a fresh copy of the stored post, or null */
	Post fetchPostById(long id);

	/** @param asset an asset @return its forums */
	Forum[] fetchAllForums(IAsset asset);

	/**
	 * Creates a forum of an asset.
	 * 
	 * @param asset the asset
	 * @param user a moderator of the asset
	 * @param title the title
	 * @return the forum
	 */
	Forum createForum(IAsset asset, IUser user, String title);

	/**
	 * Stores a new topic in its forum.
	 * 
	 * @param asset the asset
	 * @param user the author
	 * @param topic a TopicImpl with title, description and forum
	 * @return the stored topic
	 */
	Topic commitNewTopic(IAsset asset, IUser user, Topic topic);

	/**
	 * Stores the changed title, text, state and attachment of a topic.
	 * 
	 * @param asset the asset
	 * @param user the author or a moderator
	 * @param topic the changed copy
	 * @param attachment the attachment to keep, or null for none
	 * @throws CollisionDetectedException when the topic changed since the copy was read
	 */
	void updateTopic(IAsset asset, IUser user, Topic topic, Attachment attachment) throws CollisionDetectedException;

	/**
	 * Deletes a topic with its posts.
	 * 
	 * @param topic the topic
	 * @param user a moderator, or the author of a topic without posts
	 */
	void deleteTopic(Topic topic, IUser user);

	/**
	 * Stores a new post of a topic.
	 * 
	 * @param post a PostImpl with text and topic
	 * @param user the author
	 * @return the stored post
	 */
	Post commitNewPost(Post post, IUser user);

	/**
	 * Stores the changed text of a post.
	 * 
	 * @param asset the asset
	 * @param post the changed copy
	 * @param attachment the attachment to keep, or null for none
	 * @param user the author or a moderator
	 * @throws CollisionDetectedException when the post changed since the copy was read
	 */
	void updatePost(IAsset asset, Post post, Attachment attachment, IUser user) throws CollisionDetectedException;

	/**
	 * Deletes a post.
	 * 
	 * @param post the post
	 * @param user the author or a moderator
	 */
	void deletePost(Post post, IUser user);

	/**
	 * Forgets the error of reporting a topic to its problem-tracking backend.
	 * 
	 * @param asset the asset
	 * @param user the author or a moderator
	 * @param topic the topic
	 */
	void ignoreTopicError(IAsset asset, IUser user, Topic topic);

	/**
	 * Reports a topic to the problem-tracking backend of its forum.
	 * 
	 * @param asset the asset
	 * @param user the user
	 * @param topic the topic
	 * @return the topic as stored now
	 * @throws ProblemException when the forum has no backend or the backend cannot be reached
	 */
	Topic notifyBackendNewProblem(IAsset asset, IUser user, Topic topic);

	/**
	 * Reports a post to the problem-tracking backend of its forum.
	 * 
	 * @param asset the asset
	 * @param user the user
	 * @param post the post
	 * @throws ProblemException when the forum has no backend or the backend cannot be reached
	 */
	void notifyBackendNewProblemResponse(IAsset asset, IUser user, Post post);
}
