/*
 * Stand-in for the discussion service (com.ibm.ram.problems.ProblemService).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.security.IUser;

/**
 * Reads and writes the discussion forums of assets.
 */
public interface ProblemService {

	/** @param id a forum id @return the forum, or null */
	Forum fetchForumById(int id);

	/** @param id a topic id @return the topic, or null */
	Topic fetchTopicById(int id);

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
}
