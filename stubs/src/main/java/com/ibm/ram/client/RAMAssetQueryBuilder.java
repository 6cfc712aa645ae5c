// Stand-in for the client library's com.ibm.ram.client.RAMAssetQueryBuilder: a query for assets of a session.
package com.ibm.ram.client;

/**
 * A query for assets: blank-separated terms, "field:value" (guid, version, name, type, community, state, owner, tag)
 * or keywords, all of which must match.
 */
public class RAMAssetQueryBuilder {
	private final RAMSession session;
	private String queryString;

	/**
	 * @param session the session queried
	 * @param queryString the query
	 */
	public RAMAssetQueryBuilder(RAMSession session, String queryString) {
		this.session = session;
		this.queryString = queryString;
	}

	/** @return the query text */
	public String getQueryString() {
		return queryString;
	}

	/** @param value the query text */
	public void setQueryString(String value) {
		queryString = value;
	}

	/** @return the session queried */
	public RAMSession getSession() {
		return session;
	}

	/** @return the assets of the session that match */
	public RAMAsset[] getResults() {
		return session.queryAssets(this);
	}
}
