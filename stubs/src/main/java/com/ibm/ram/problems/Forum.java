/*
 * Stand-in for the discussion forum of an asset (com.ibm.ram.problems.Forum).
 */
package com.ibm.ram.problems;

import com.ibm.ram.repository.assets.IAsset;

/**
 * A discussion forum of an asset.
 */
public interface Forum {

	/** @return the forum id */
	int getID();

	/** @return the title */
	String getTitle();

	/** @return the asset that the forum discusses */
	IAsset getAsset();

	/** @return the number of topics */
	int getNumTopics();

	/** @return the topics, newest first */
	Topic[] getTopics();
}
