/*
 * Stand-in for the repository server's subscriptions (com.ibm.ram.repository.subscription.SubscriptionManager):
 * kept in memory.
 */
package com.ibm.ram.repository.subscription;

import com.ibm.ram.common.emf.SubscriptionFrequency;
import com.ibm.ram.problems.Forum;
import com.ibm.ram.problems.Topic;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.sdo.Subscription;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps what users subscribed to.
 */
public class SubscriptionManager {

	private static final SubscriptionManager instance = new SubscriptionManager();

	private final List subscriptions = new ArrayList();

	/**
	 * @return the subscription manager
	 */
	public static SubscriptionManager getInstance() {
		return instance;
	}

	private synchronized Subscription add(IUser user, IAsset asset, int forumId, int topicId, String name, SubscriptionFrequency frequency) {
		if (!AssetManager.getInstance().canSubscribe(user, asset)) {
			throw new RAMEntitlementException(user.getUid() + " may not subscribe to " + asset.getName()); //$NON-NLS-1$
		}
		for (Iterator it = subscriptions.iterator(); it.hasNext();) {
			Entry s = (Entry) it.next();
			if (s.uid.equals(user.getUid()) && s.assetId.equals(asset.getId()) && s.assetVersion.equals(asset.getVersion()) && s.forumId == forumId
					&& s.topicId == topicId) {
				it.remove();
			}
		}
		Entry s = new Entry(user.getUid(), name, frequency != null ? frequency : SubscriptionFrequency.DEFAULT_LITERAL, asset.getId(), asset.getVersion(),
				forumId, topicId);
		subscriptions.add(s);
		return s;
	}

	/**
	 * Subscribes a user to the changes of an asset; it replaces the user's former subscription to it.
	 * 
	 * @param user a registered reader of the asset
	 * @param asset the asset
	 * @param name the name of the subscription
	 * @param frequency how often the user is told
	 * @return the subscription
	 */
	public Subscription addAssetSubscription(IUser user, IAsset asset, String name, SubscriptionFrequency frequency) {
		return add(user, asset, -1, -1, name, frequency);
	}

	/**
	 * Subscribes a user to the posts of a forum.
	 * 
	 * @param user a registered reader of the forum's asset
	 * @param forum the forum
	 * @param name the name of the subscription
	 * @param frequency how often the user is told
	 * @return the subscription
	 */
	public Subscription addForumSubscription(IUser user, Forum forum, String name, SubscriptionFrequency frequency) {
		return add(user, forum.getAsset(), forum.getID(), -1, name, frequency);
	}

	/**
	 * Subscribes a user to the posts of a topic.
	 * 
	 * @param user a registered reader of the asset
	 * @param asset the asset
	 * @param topic the topic
	 * @param name the name of the subscription
	 * @param frequency how often the user is told
	 * @return the subscription
	 */
	public Subscription addTopicSubscription(IUser user, IAsset asset, Topic topic, String name, SubscriptionFrequency frequency) {
		return add(user, asset, topic.getForum().getID(), topic.getID(), name, frequency);
	}

	/**
	 * @param user a user
	 * @return the user's Subscriptions, oldest first
	 */
	public synchronized List getSubscriptions(IUser user) {
		List result = new ArrayList();
		for (Iterator it = subscriptions.iterator(); it.hasNext();) {
			Subscription s = (Subscription) it.next();
			if (s.getUid().equals(user.getUid())) {
				result.add(s);
			}
		}
		return result;
	}

	private static class Entry implements Subscription {
		final String uid;
		final String name;
		final SubscriptionFrequency frequency;
		final String assetId;
		final String assetVersion;
		final int forumId;
		final int topicId;

		Entry(String uid, String name, SubscriptionFrequency frequency, String assetId, String assetVersion, int forumId, int topicId) {
			this.uid = uid;
			this.name = name;
			this.frequency = frequency;
			this.assetId = assetId;
			this.assetVersion = assetVersion;
			this.forumId = forumId;
			this.topicId = topicId;
		}

		public String getUid() {
			return uid;
		}

		public String getName() {
			return name;
		}

		public SubscriptionFrequency getFrequency() {
			return frequency;
		}

		public String getAssetId() {
			return assetId;
		}

		public String getAssetVersion() {
			return assetVersion;
		}

		public int getForumId() {
			return forumId;
		}

		public int getTopicId() {
			return topicId;
		}
	}
}
