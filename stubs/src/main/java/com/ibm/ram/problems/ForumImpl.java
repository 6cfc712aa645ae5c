/*
 * Stand-in for the discussion forum implementation (com.ibm.ram.problems.ForumImpl), kept in memory.
 */
package com.ibm.ram.problems;

import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.assets.IAsset;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingConfigurationNotFoundException;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingRepositoryNotFoundException;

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
	private int problemsConfigId = -1;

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

	public ProblemTrackingRepoConfig getProblemsConfig() throws ProblemTrackingConfigurationNotFoundException {
		if (problemsConfigId < 0) {
			return null;
		}
		try {
			return ProblemsAdminServiceImpl.loadDefectRepoConfig(problemsConfigId);
		} catch (ProblemTrackingRepositoryNotFoundException e) {
			throw new ProblemTrackingConfigurationNotFoundException(e.getMessage());
		}
	}

	/**
	 * @param id the problem-tracking repository the forum reports its topics to, -1 for none
	 */
	public void setProblemsConfigId(int id) {
		problemsConfigId = id;
	}

	synchronized void removeTopic(int id) {
		for (java.util.Iterator it = topics.iterator(); it.hasNext();) {
			if (((Topic) it.next()).getID() == id) {
				it.remove();
			}
		}
	}
}
