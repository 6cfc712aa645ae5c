/*
 * Stand-in for the discussion forum implementation (com.ibm.ram.problems.ForumImpl), kept in memory.
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.assets.IAsset;

import java.util.ArrayList;
import java.util.List;

/**
 * A discussion forum kept in memory.
 */
public class ForumImpl implements Forum {

	private int id;
	private String title;
	private IAsset asset;
	private final List topics = new ArrayList(); // oldest first

	public int getID() {
		return id;
	}

	/** @param id the forum id */
	public void setID(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	/** @param title the title */
	public void setTitle(String title) {
		this.title = title;
	}

	public IAsset getAsset() {
		return asset;
	}

	/** @param asset the asset that the forum discusses */
	public void setAsset(IAsset asset) {
		this.asset = asset;
	}

	public synchronized int getNumTopics() {
		return topics.size();
	}

	/**
	 * @return copies of the topics, newest first, as a fresh read of the stored forum gives them
	 */
	public synchronized Topic[] getTopics() {
		Topic[] result = new Topic[topics.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((TopicImpl) topics.get(result.length - 1 - i)).copy();
		}
		return result;
	}

	synchronized void addTopic(Topic topic) {
		topics.add(topic);
	}
}
