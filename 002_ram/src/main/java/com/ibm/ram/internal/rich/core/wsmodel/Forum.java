/*
 * Models one discussion forum as an EMF object: integer id, title, description, creator, creation
 * time, and getter-only lists of topics and assets, with addDiscussionTopic adding topics one at a
 * time.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Forum extends EObject {

	int getId();

	void setId(int value);

	EList getDiscussionTopics();

	String getTitle();

	void setTitle(String value);

	long getCreatedTime();

	void setCreatedTime(long value);

	UserItem getCreator();

	void setCreator(UserItem value);

	String getDescription();

	void setDescription(String comment);

	EList getAssets();

	void addDiscussionTopic(DiscussionTopicItem topic);
}
