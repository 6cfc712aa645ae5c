/*
 * Stand-in for the WSRR integration's connection configuration (com.ibm.ram.wsrr.WSRRAdminTeamConfig).
 */
package com.ibm.ram.wsrr;

import com.ibm.ram.problems.admin.ProblemsConfigImpl;
import com.ibm.ram.repository.core.IRepositoryAccess.UserNotFoundException;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.problems.util.ProblemsUtil;

/**
 * A community's connection to a WSRR server: where it is, who signs in, when it is synchronized
 * and who owns what comes from it.
 */
public class WSRRAdminTeamConfig extends ProblemsConfigImpl {

	/** The type of WSRR configurations */
	public static final String TYPE = "WSRR"; //$NON-NLS-1$

	private String url;
	private String login;
	private String password;
	private String timerInterval;
	private int defaultOwnerId;

	/**
	 * @param groupId the community that owns the connection
	 */
	public WSRRAdminTeamConfig(int groupId) {
		super(TYPE, groupId);
	}

	/**
	 * @return the URL of the WSRR server
	 */
	public String getURL() {
		return url;
	}

	/**
	 * @param url the URL of the WSRR server
	 */
	public void setURL(String url) {
		this.url = url;
	}

	/**
	 * @return the user that signs in to the server, or null
	 */
	public String getLogin() {
		return login;
	}

	/**
	 * @param login the user that signs in to the server
	 */
	public void setLogin(String login) {
		this.login = login;
	}

	/**
	 * @return the password of the login
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password of the login
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the synchronization schedule ("m30", "h2", "d22:00", "wmon:22:00"), or null
	 */
	public String getTimerInterval() {
		return timerInterval;
	}

	/**
	 * @param timerInterval the synchronization schedule
	 */
	public void setTimerInterval(String timerInterval) {
		this.timerInterval = timerInterval;
	}

	/**
	 * @param id the database id of the user who owns the assets that come from the server
	 */
	public void setDefaultOwnerId(int id) {
		this.defaultOwnerId = id;
	}

	/**
	 * @return the user who owns the assets that come from the server, or null when none is set
	 * @throws UserNotFoundException when that user is no longer stored
	 */
	public User getDefaultOwner() throws UserNotFoundException {
		return defaultOwnerId == 0 ? null : ProblemsUtil.lookupUser(defaultOwnerId);
	}
}
