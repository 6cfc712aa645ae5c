/*
 * Stand-in for the repository server's review constants (com.ibm.ram.repository.review.ReviewConstants).
 */
package com.ibm.ram.repository.review;

/**
 * Names shared by the review processes.
 */
public interface ReviewConstants {

	/** Review field that holds a reviewer's comments; mapped to a field of a ClearQuest record */
	String COMMENTS = "Comments"; //$NON-NLS-1$
}
