// Stand-in for the client library's com.ibm.ram.internal.client.RAMRichSession: the session the rich client opens.
package com.ibm.ram.internal.client;

import com.ibm.ram.client.RAMSession;

/**
 * A session opened by the rich client for a stored connection.
 */
public class RAMRichSession extends RAMSession {

	/**
	 * @param url the repository URL
	 * @param loginId the user
	 * @param password the password
	 */
	public RAMRichSession(String url, String loginId, String password) {
		super(url, loginId, password);
	}
}
