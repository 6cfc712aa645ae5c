/*
 * Stand-in for a discussion topic (com.ibm.ram.problems.Topic).
 */
package com.ibm.ram.problems;

import java.util.Date;

/**
 * A topic of a discussion forum.
 */
public interface Topic {

	/** @return the topic id */
	int getID();

	/** @return the title */
	String getTitle();

	/** @return the text */
	String getDescription();

	/** @return the forum */
	Forum getForum();

	/** @return when the topic was created */
	Date getSubmissionDate();
}
