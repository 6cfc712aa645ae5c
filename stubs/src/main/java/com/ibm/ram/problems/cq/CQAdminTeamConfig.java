/*
 * Stand-in for the ClearQuest connection settings of a community (com.ibm.ram.problems.cq.CQAdminTeamConfig).
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.problems.admin.ProblemsConfigImpl;

/**
 * A connection of a community to a ClearQuest database.
 */
public class CQAdminTeamConfig extends ProblemsConfigImpl {

	/** The type of ClearQuest connections */
	public static final String TYPE = "ClearQuest"; //$NON-NLS-1$

	private String database;
	private String schema;
	private String url;
	private int ownerId;

	/**
	 * A new connection, not stored yet.
	 */
	public CQAdminTeamConfig() {
		super(TYPE, -1);
		setId(-1);
	}

	/**
	 * @param teamId the community
	 */
	public void setTeamId(int teamId) {
		setGroupId(teamId);
	}

	/**
	 * @param ownerId the stored id of the user who owns the connection
	 */
	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	/**
	 * @return the stored id of the user who owns the connection
	 */
	public int getOwnerId() {
		return ownerId;
	}

	/**
	 * @return the connection's name: its database unless it was named otherwise
	 */
	public String getName() {
		return super.getName() != null ? super.getName() : database;
	}

	/**
	 * @return the ClearQuest database
	 */
	public String getDatabase() {
		return database;
	}

	/**
	 * @param database the ClearQuest database
	 */
	public void setDatabase(String database) {
		this.database = database;
	}

	/**
	 * @return the ClearQuest schema repository
	 */
	public String getSchema() {
		return schema;
	}

	/**
	 * @param schema the ClearQuest schema repository
	 */
	public void setSchema(String schema) {
		this.schema = schema;
	}

	/**
	 * @return the URL of the ClearQuest web server
	 */
	public String getURL() {
		return url;
	}

	/**
	 * @param url the URL of the ClearQuest web server
	 */
	public void setURL(String url) {
		this.url = url;
	}
}
