/*
 * Stand-in for the discussion service factory (com.ibm.ram.problems.ProblemServiceFactory): the forums
 * and topics live in memory.
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands out the discussion service.
 */
public class ProblemServiceFactory {

	/** The factory */
	public static ProblemServiceFactory soleInstance = new ProblemServiceFactory();

	private final Map forums = new LinkedHashMap(); // id -> ForumImpl
	private final Map topics = new LinkedHashMap(); // id -> TopicImpl
	private int nextId = 1;

	private final ProblemService service = new ProblemService() {

		public Forum fetchForumById(int id) {
			synchronized (forums) {
				return (Forum) forums.get(Integer.valueOf(id));
			}
		}

		public Topic fetchTopicById(int id) {
			synchronized (forums) {
				return (Topic) topics.get(Integer.valueOf(id));
			}
		}

		public Forum[] fetchAllForums(IAsset asset) {
			List result = new ArrayList();
			synchronized (forums) {
				for (Iterator it = forums.values().iterator(); it.hasNext();) {
					Forum f = (Forum) it.next();
					if (f.getAsset().getId().equals(asset.getId()) && f.getAsset().getVersion().equals(asset.getVersion())) {
						result.add(f);
					}
				}
			}
			return (Forum[]) result.toArray(new Forum[result.size()]);
		}

		public Forum createForum(IAsset asset, IUser user, String title) {
			if (!AssetManager.getInstance().canModerate(user, asset)) {
				throw new RAMEntitlementException(user.getUid() + " may not create forums of " + asset.getName()); //$NON-NLS-1$
			}
			ForumImpl forum = new ForumImpl();
			forum.setTitle(title);
			forum.setAsset(asset);
			synchronized (forums) {
				forum.setID(nextId++);
				forums.put(Integer.valueOf(forum.getID()), forum);
			}
			return forum;
		}

		public Topic commitNewTopic(IAsset asset, IUser user, Topic topic) {
			if (user.isAnonymous()) {
				throw new RAMEntitlementException("Sign in to discuss " + asset.getName()); //$NON-NLS-1$
			}
			TopicImpl t = (TopicImpl) topic;
			synchronized (forums) {
				t.setID(nextId++);
				t.setSubmissionDate(new Date());
				topics.put(Integer.valueOf(t.getID()), t);
				((ForumImpl) fetchForumById(t.getForum().getID())).addTopic(t);
			}
			return t;
		}
	};

	/**
	 * @return the discussion service
	 */
	public ProblemService createProblemService() {
		return service;
	}
}
