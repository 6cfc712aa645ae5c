/*
 * Converts server forum data into client wsmodel objects. Each forum becomes a Forum that carries
 * its creator and its mapped topics. Each topic carries its submitter and attachment but only a
 * count of its posts, and posts are mapped on their own through the public Post[] overload. A null
 * input at any level gives null rather than an empty result, so callers must check both array and
 * element results. Numeric ids from the server are stored as strings on the client.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.common.data.Attachment;
import com.ibm.ram.common.data.Post;
import com.ibm.ram.common.data.Topic;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionPostItem;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem;
import com.ibm.ram.internal.rich.core.wsmodel.Forum;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Arrays;

public class ForumsMapper {
	
	/**
	 * Maps forums
	 * 
	 * @param forums
	 * @return Forum[]
	 */
	public static Forum[] map(com.ibm.ram.common.data.Forum[] forums) {
		// Stays null when forums is null, so the caller gets null and not an empty array. A null
		// element in forums leaves a null slot in the result.
		Forum[] clientOjb = null;

		if (forums != null) {
			clientOjb = new Forum[forums.length];
			
			for (int fc = 0; fc < clientOjb.length; fc++) {
				clientOjb[fc] = map(forums[fc]);
			}
		}

		return clientOjb;
	}

	/**
	 * map single forum
	 * 
	 * @param forum
	 * @return Forum
	 */
	public static Forum map(com.ibm.ram.common.data.Forum forum) {
		Forum clientOjb = null;

		if (forum != null) {
			clientOjb = WsmodelFactory.eINSTANCE.createForum();
			clientOjb.setId(forum.getId());
			clientOjb.setTitle(forum.getTitle());
			clientOjb.setDescription(forum.getDescription());
			clientOjb.setCreatedTime(forum.getSubmissionDate());
			// The creator is only set when a submitter exists, so it stays unset otherwise.
			if(forum.getSubmitter() != null){
				clientOjb.setCreator(UserMapper.map(forum.getSubmitter()));
			}			
			// This check is needed because map(Topic[]) returns null for a null array, and
			// Arrays.asList cannot wrap that. Mapped topics are appended in server order.
			if (forum.getTopics() != null) {
				clientOjb.getDiscussionTopics().addAll(Arrays.asList(map(forum.getTopics())));
			}
		}

		return clientOjb;
	}
	
	/**
	 * Maps Topic data.
	 * 
	 * @param topics
	 *            to be mapped.
	 * @return
	 */
	private static DiscussionTopicItem[] map(Topic[] topics) {
		DiscussionTopicItem[] clientOjb = null;

		if (topics != null) {
			clientOjb = new DiscussionTopicItem[topics.length];

			for (int tc = 0; tc < clientOjb.length; tc++) {
				clientOjb[tc] = map(topics[tc]);
			}
		}

		return clientOjb;
	}

	/**
	 * Maps Topic data.
	 * 
	 * @param topic
	 * @return
	 */
	private static DiscussionTopicItem map(Topic topic) {
		DiscussionTopicItem clientOjb = null;

		if (topic != null) {
			clientOjb = WsmodelPackage.eINSTANCE.getWsmodelFactory()
					.createDiscussionTopicItem();

			clientOjb.setLastUpdated(topic.getLastUpdatedDate());
			// Topic ids are ints turned into text, so for example 42 becomes "42".
			clientOjb.setID(Integer.toString(topic.getId()));
			clientOjb.setTopicTitle(topic.getTitle());
			clientOjb.setComment(topic.getDescription());
			clientOjb.setUserItem(UserMapper.map(topic.getSubmitter()));
			clientOjb.setTimestamp(topic.getSubmissionDate());
			clientOjb.setAttachment(map(topic.getAttachment()));
			// Only the number of posts is kept here, and it is 0 when posts is null. The posts
			// themselves go through map(Post[]).
			clientOjb.setPostsCount(topic.getPosts() != null ? topic.getPosts().length : 0);

		}

		return clientOjb;
	}
	
	/**
	 * maps posts
	 * 
	 * @param posts
	 * @return DiscussionPostItem[]
	 */
	public static DiscussionPostItem[] map(Post[] posts) {
		DiscussionPostItem[] clientOjb = null;

		if (posts != null) {
			clientOjb = new DiscussionPostItem[posts.length];

			for (int tc = 0; tc < clientOjb.length; tc++) {
				clientOjb[tc] = map(posts[tc]);
			}

		}

		return clientOjb;
	}

	/**
	 * map single post
	 * 
	 * @param post
	 * @return DiscussionPostItem
	 */
	private static DiscussionPostItem map(Post post) {
		DiscussionPostItem clientOjb = null;

		if (post != null) {
			clientOjb = WsmodelPackage.eINSTANCE.getWsmodelFactory()
			.createDiscussionPostItem();

			clientOjb.setComment(post.getDescription());
			// Post ids and reply ids are longs and the topic id is an int, and all three are
			// stored as strings. The reply id is converted whatever its value.
			clientOjb.setID(Long.toString(post.getId()));
			clientOjb.setDiscussionTopicID(Integer.toString(post.getTopicID()));
			clientOjb.setTimestamp(post.getSubmissionDate());
			clientOjb.setReplyToPostID(Long.toString(post.getReplyToPostID()));
			if(post.getSubmitter() != null){
				clientOjb.setUserItem(UserMapper.map(post.getSubmitter()));
			}			
			// map(Attachment) returns null for a missing attachment, so the post's attachment is
			// then null.
			clientOjb.setAttachment(map(post.getAttachment()));			
		}

		return clientOjb;
	}
	
	/**
	 * Maps the attachment of a topic or post
	 * 
	 * @param attachment
	 * @return DiscussionAttachment
	 */
	private static DiscussionAttachment map(Attachment attachment) {
		DiscussionAttachment clientOjb = null;

		if (attachment != null) {
			clientOjb = WsmodelPackage.eINSTANCE.getWsmodelFactory()
					.createDiscussionAttachment();

			clientOjb.setDescription(attachment.getDescription());
			// String.valueOf turns each numeric attachment id into its decimal text.
			clientOjb.setId(String.valueOf(attachment.getId()));
			clientOjb.setName(attachment.getName());
			clientOjb.setPostID(String.valueOf(attachment.getPostID()));
			clientOjb.setTopicID(String.valueOf(attachment.getTopicID()));
		}
		
		return clientOjb;
	}
}
