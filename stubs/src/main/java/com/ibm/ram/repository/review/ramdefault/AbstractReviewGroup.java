/*
 * Stand-in for the repository server's review group (com.ibm.ram.repository.review.ramdefault.AbstractReviewGroup).
 */
package com.ibm.ram.repository.review.ramdefault;

import java.io.Serializable;

/**
 * A group of reviewers of a review process, with the number of reviews it must give.
 */
public abstract class AbstractReviewGroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private int threshold;

	/**
	 * @return how many of the group must review; 0 for all
	 */
	public int getThreshold() {
		return threshold;
	}

	/**
	 * @param threshold how many of the group must review; 0 for all
	 */
	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}
}
