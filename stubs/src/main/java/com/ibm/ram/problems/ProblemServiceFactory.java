/*
 * Stand-in for the discussion service factory (com.ibm.ram.problems.ProblemServiceFactory): the forums,
 * topics, posts and attachments live in memory. A forum may report its topics to a problem-tracking
 * repository: a topic reported becomes a record of the forum's record type on the stand-in for the ClearQuest host
 * (CQServer); a report that fails is kept as the topic's error.
 */
package com.ibm.ram.problems;

import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.cq.CQServer;
import com.ibm.ram.problems.cq.CQInstallException;
import com.ibm.ram.repository.assets.AssetManager;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.assets.IInternalAsset;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.core.IRepositoryAccess.CollisionDetectedException;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingConfigurationNotFoundException;
import com.ibm.ram.repository.sdo.Attachment;
import com.ibm.ram.repository.security.IUser;
import com.ibm.ram.repository.security.RAMEntitlementException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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

	/**
	 * Keeps forums, topics and posts of one service instance in three insertion-ordered maps, with
	 * a single id counter shared by all three kinds, so a forum, topic and post never get the same
	 * id from this factory. The maps and the counter are read and changed only while holding the
	 * lock on the forums map. Topic and post reads hand out copies. Updates compare the copy's
	 * change count with the stored one, throw a collision when they differ, and otherwise store
	 * the changes and add one to the count. A new topic in a forum with a problem-tracking
	 * configuration is reported through CQServer once. A failed report is kept on the topic as its
	 * error instead of being thrown. notifyBackendNewProblem tries the report again and throws
	 * that error if it fails again.
	 */
	private final Map forums = new LinkedHashMap(); // id -> ForumImpl
	private final Map topics = new LinkedHashMap(); // id -> TopicImpl
	private final Map posts = new LinkedHashMap(); // id -> PostImpl
	private int nextId = 1;

	private static void assertAuthorOrModerator(IUser user, String uid, IAsset asset, String action) {
		if (!user.getUid().equals(uid) && !AssetManager.getInstance().canModerate(user, asset)) {
			throw new RAMEntitlementException(user.getUid() + " may not " + action); //$NON-NLS-1$
		}
	}

	private static IAsset assetOf(Topic topic) {
		return topic.getForum().getAsset();
	}

	/** Keeps a new attachment of a discussion of the asset in the repository, which serves it by its id. */
	private static void keep(Attachment attachment, IAsset asset) {
		if (attachment != null && attachment.getId() == 0) {
			IRepositoryAccess.FACTORY.getInstance().addAttachment(((IInternalAsset) asset).getAssetSDO(), attachment);
		}
	}

	/** Reports a topic to its backend once, keeping the error on the topic when it fails. */
	private static void report(TopicImpl t, ProblemTrackingRepoConfig config) {
		try {
			if (t.backendId == null) {
				t.backendId = CQServer.createRecord(config, config.getEntityName(), new HashMap());
			}
			t.message = null;
			t.messageType = ProblemConstants.MESSAGE_TYPE_NONE;
		} catch (CQInstallException e) {
			t.message = e.getMessage();
			t.messageType = ProblemConstants.MESSAGE_TYPE_ERROR;
		}
	}

	private final ProblemService service = new ProblemService() {

		public Forum fetchForumById(int id) {
			synchronized (forums) {
				return (Forum) forums.get(Integer.valueOf(id));
			}
		}

		public Topic fetchTopicById(int id) {
			synchronized (forums) {
				TopicImpl t = (TopicImpl) topics.get(Integer.valueOf(id));
				return t == null ? null : t.copy();
			}
		}

		public Post fetchPostById(long id) {
			synchronized (forums) {
				PostImpl p = (PostImpl) posts.get(Long.valueOf(id));
				return p == null ? null : p.copy(fetchTopicById(p.getTopic().getID()));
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
			ProblemTrackingRepoConfig config;
			try {
				config = t.getForum().getProblemsConfig();
			} catch (ProblemTrackingConfigurationNotFoundException e) {
				throw new ProblemException(e.getMessage());
			}
			synchronized (forums) {
				t.setID(nextId++);
				t.setSubmissionDate(new Date());
				t.uid = user.getUid();
				keep(t.getAttachment(), asset);
				if (config != null) {
					t.backendType = config.getType();
					report(t, config);
				}
				topics.put(Integer.valueOf(t.getID()), t);
				((ForumImpl) fetchForumById(t.getForum().getID())).addTopic(t);
			}
			return t.copy();
		}

		public void updateTopic(IAsset asset, IUser user, Topic topic, Attachment attachment) throws CollisionDetectedException {
			synchronized (forums) {
				TopicImpl stored = (TopicImpl) topics.get(Integer.valueOf(topic.getID()));
				if (stored == null) {
					throw new ProblemException("The topic was deleted: " + topic.getTitle()); //$NON-NLS-1$
				}
				assertAuthorOrModerator(user, stored.uid, asset, "change the topic " + stored.getTitle()); //$NON-NLS-1$
				if (((TopicImpl) topic).occ != stored.occ) {
					throw new CollisionDetectedException("The topic was changed by someone else: " + stored.getTitle()); //$NON-NLS-1$
				}
				stored.setTitle(topic.getTitle());
				stored.setDescription(topic.getDescription());
				stored.setState(topic.getState());
				keep(attachment, asset);
				stored.setAttachment(attachment);
				stored.occ++;
			}
		}

		public void deleteTopic(Topic topic, IUser user) {
			synchronized (forums) {
				TopicImpl stored = (TopicImpl) topics.get(Integer.valueOf(topic.getID()));
				if (stored == null) {
					return;
				}
				if (!AssetManager.getInstance().canModerate(user, assetOf(stored)) && (!user.getUid().equals(stored.uid) || stored.getNumPosts() > 0)) {
					throw new RAMEntitlementException(user.getUid() + " may not delete the topic " + stored.getTitle()); //$NON-NLS-1$
				}
				topics.remove(Integer.valueOf(stored.getID()));
				for (Iterator it = stored.posts.iterator(); it.hasNext();) {
					posts.remove(Long.valueOf(((Post) it.next()).getID()));
				}
				((ForumImpl) fetchForumById(stored.getForum().getID())).removeTopic(stored.getID());
			}
		}

		public Post commitNewPost(Post post, IUser user) {
			if (user.isAnonymous()) {
				throw new RAMEntitlementException("Sign in to discuss " + assetOf(post.getTopic()).getName()); //$NON-NLS-1$
			}
			PostImpl p = (PostImpl) post;
			synchronized (forums) {
				TopicImpl stored = (TopicImpl) topics.get(Integer.valueOf(post.getTopic().getID()));
				if (stored == null) {
					throw new ProblemException("The topic was deleted: " + post.getTopic().getTitle()); //$NON-NLS-1$
				}
				p.setID(nextId++);
				p.setSubmissionDate(new Date());
				p.uid = user.getUid();
				p.setTopic(stored);
				keep(p.getAttachment(), assetOf(stored));
				if (p.getReplyToPost() != null) {
					p.setReplyToPost((Post) posts.get(Long.valueOf(p.getReplyToPost().getID())));
				}
				stored.posts.add(p);
				posts.put(Long.valueOf(p.getID()), p);
				return p.copy(stored.copy());
			}
		}

		public void updatePost(IAsset asset, Post post, Attachment attachment, IUser user) throws CollisionDetectedException {
			synchronized (forums) {
				PostImpl stored = (PostImpl) posts.get(Long.valueOf(post.getID()));
				if (stored == null) {
					throw new ProblemException("The post was deleted: " + post.getID()); //$NON-NLS-1$
				}
				assertAuthorOrModerator(user, stored.uid, asset, "change post " + post.getID()); //$NON-NLS-1$
				if (post.getOCC() != stored.getOCC()) {
					throw new CollisionDetectedException("The post was changed by someone else: " + post.getID()); //$NON-NLS-1$
				}
				stored.setDescription(post.getDescription());
				keep(attachment, asset);
				stored.setAttachment(attachment);
				stored.setOCC((int) stored.getOCC() + 1);
			}
		}

		public void deletePost(Post post, IUser user) {
			synchronized (forums) {
				PostImpl stored = (PostImpl) posts.get(Long.valueOf(post.getID()));
				if (stored == null) {
					return;
				}
				assertAuthorOrModerator(user, stored.uid, assetOf(stored.getTopic()), "delete post " + post.getID()); //$NON-NLS-1$
				posts.remove(Long.valueOf(post.getID()));
				((TopicImpl) stored.getTopic()).posts.remove(stored);
			}
		}

		public void ignoreTopicError(IAsset asset, IUser user, Topic topic) {
			synchronized (forums) {
				TopicImpl stored = (TopicImpl) topics.get(Integer.valueOf(topic.getID()));
				if (stored == null) {
					throw new ProblemException("The topic was deleted: " + topic.getTitle()); //$NON-NLS-1$
				}
				assertAuthorOrModerator(user, stored.uid, asset, "change the topic " + stored.getTitle()); //$NON-NLS-1$
				stored.message = null;
				stored.messageType = ProblemConstants.MESSAGE_TYPE_NONE;
			}
		}

		public Topic notifyBackendNewProblem(IAsset asset, IUser user, Topic topic) {
			synchronized (forums) {
				TopicImpl stored = (TopicImpl) topics.get(Integer.valueOf(topic.getID()));
				if (stored == null || stored.getBackendType() == null) {
					throw new ProblemException("The topic is reported to no problem-tracking repository: " + topic.getTitle()); //$NON-NLS-1$
				}
				try {
					report(stored, stored.getForum().getProblemsConfig());
				} catch (ProblemTrackingConfigurationNotFoundException e) {
					throw new ProblemException(e.getMessage());
				}
				if (stored.getMessageType() == ProblemConstants.MESSAGE_TYPE_ERROR) {
					throw new ProblemException(stored.getMessage());
				}
				return stored.copy();
			}
		}

		public void notifyBackendNewProblemResponse(IAsset asset, IUser user, Post post) {
			notifyBackendNewProblem(asset, user, post.getTopic());
		}
	};

	/**
	 * @return the discussion service
	 */
	public ProblemService createProblemService() {
		return service;
	}
}
