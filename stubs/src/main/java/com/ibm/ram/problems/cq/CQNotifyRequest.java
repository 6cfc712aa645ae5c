/*
 * Stand-in for a queued request to ClearQuest (com.ibm.ram.problems.cq.CQNotifyRequest).
 */
package com.ibm.ram.problems.cq;

/**
 * A review comment to add to the ClearQuest record of a review.
 */
public class CQNotifyRequest {

	private final String recordId;
	private final String field;
	private final String line;

	CQNotifyRequest(String recordId, String field, String line) {
		this.recordId = recordId;
		this.field = field;
		this.line = line;
	}

	/**
	 * Adds the comment to the field of the record that the review maps the review comments to.
	 * 
	 * @throws CQInstallException when ClearQuest has no such record or writable field
	 */
	void send() throws CQInstallException {
		CQServer.addLine(recordId, field, line);
	}

	/** @return a description of the request */
	public String toString() {
		return recordId + "." + field + ": " + line; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
