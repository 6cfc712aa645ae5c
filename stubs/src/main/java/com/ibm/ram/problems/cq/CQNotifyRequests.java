/*
 * Stand-in for the requests to ClearQuest that wait to be sent again (com.ibm.ram.problems.cq.CQNotifyRequests).
 */
package com.ibm.ram.problems.cq;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests that failed and wait to be sent again.
 */
public class CQNotifyRequests {

	private final List requests = new ArrayList();

	/** @param request a request to send again */
	public void addRequest(CQNotifyRequest request) {
		requests.add(request);
	}

	/** @return the waiting requests */
	public CQNotifyRequest[] getRequests() {
		return (CQNotifyRequest[]) requests.toArray(new CQNotifyRequest[requests.size()]);
	}
}
