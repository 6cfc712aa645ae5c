/*
 * Stand-in for the repository API class com.ibm.ram.common.data.RepositoryIdentification: identity of a repository connection (id, server URL, login id)
 */
package com.ibm.ram.common.data;

import java.util.Objects;

/** Identity of a repository connection (id, server URL, login id) */
public class RepositoryIdentification {
	private String fId;
	private String fServerURL;
	private String fLoginId;

	/** Creates an empty identification. */
	public RepositoryIdentification() {
	}

	/** Creates an identification of the repository at <code>serverURL</code> as <code>loginId</code>. */
	public RepositoryIdentification(String id, String serverURL, String loginId) {
		fId = id;
		fServerURL = serverURL;
		fLoginId = loginId;
	}

	/** Equal when id, server URL and login id (read through the getters) are equal. */
	public boolean equals(Object o) {
		if (!(o instanceof RepositoryIdentification)) {
			return false;
		}
		RepositoryIdentification other = (RepositoryIdentification) o;
		return Objects.equals(getId(), other.getId()) && Objects.equals(getServerURL(), other.getServerURL())
				&& Objects.equals(getLoginId(), other.getLoginId());
	}

	/** Hash of id, server URL and login id. */
	public int hashCode() {
		return Objects.hash(getId(), getServerURL(), getLoginId());
	}

	/** The server URL and login id. */
	public String toString() {
		return getServerURL() + " (" + getLoginId() + ")";
	}

	/** @return the id */
	public String getId() {
		return fId;
	}
	/** @param value the id */
	public void setId(String value) {
		fId = value;
	}
	/** @return the server url */
	public String getServerURL() {
		return fServerURL;
	}
	/** @param value the server url */
	public void setServerURL(String value) {
		fServerURL = value;
	}
	/** @return the login id */
	public String getLoginId() {
		return fLoginId;
	}
	/** @param value the login id */
	public void setLoginId(String value) {
		fLoginId = value;
	}
}
