/*
 * Describes an attachment in a discussion as an EMF object: name, id, description, size as a long,
 * and the ids of its topic and post.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface DiscussionAttachment extends EObject {

	String getName();

	void setName(String attachmentName);

	String getDescription();

	void setDescription(String description);

	String getId();

	void setId(String id);

	long getSize();

	void setSize(long size);

	String getTopicID();

	void setTopicID(String topicID);

	String getPostID();

	void setPostID(String postID);
}
