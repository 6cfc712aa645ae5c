/*
 * Stand-in for the repository server's subscription data object (com.ibm.ram.repository.sdo.Subscription).
 */
package com.ibm.ram.repository.sdo;

import com.ibm.ram.common.emf.SubscriptionFrequency;

/**
 * A user's subscription to the changes of an asset, a forum or a topic.
 */
public interface Subscription {

	/**
	 * @return the uid of the subscriber
	 */
	String getUid();

	/**
	 * @return the name the subscriber gave the subscription
	 */
	String getName();

	/**
	 * @return how often the subscriber is told of changes
	 */
	SubscriptionFrequency getFrequency();

	/**
	 * @return the id of the asset
	 */
	String getAssetId();

	/**
	 * @return the version of the asset
	 */
	String getAssetVersion();

	/**
	 * @return the forum id, or -1 when the subscription is not to a forum
	 */
	int getForumId();

	/**
	 * @return the topic id, or -1 when the subscription is not to a topic
	 */
	int getTopicId();
}
