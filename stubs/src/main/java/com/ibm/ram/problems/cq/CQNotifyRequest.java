/*
 * Stand-in for a queued request to ClearQuest (com.ibm.ram.problems.cq.CQNotifyRequest).
 */
package com.ibm.ram.problems.cq;

/**
 * A review comment to add to the ClearQuest record of a review.
 */
public class CQNotifyRequest {

	private final String assetName;
	private final String uid;
	private final boolean accepted;
	private final String comment;

	CQNotifyRequest(String assetName, String uid, boolean accepted, String comment) {
		this.assetName = assetName;
		this.uid = uid;
		this.accepted = accepted;
		this.comment = comment;
	}

	/** @return a description of the request */
	public String toString() {
		return uid + (accepted ? " accepted " : " rejected ") + assetName + ": " + comment; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
