/*
 * Stand-in for the WSRR integration's administration service (com.ibm.ram.wsrr.WSRRAdminServiceImpl).
 */
package com.ibm.ram.wsrr;

/**
 * Creates WSRR connection configurations.
 */
public class WSRRAdminServiceImpl {

	/**
	 * @param teamId the community that will own the connection
	 * @return a new, not yet stored connection configuration
	 */
	public static WSRRAdminTeamConfig createAdminTeamConfig(int teamId) {
		return new WSRRAdminTeamConfig(teamId);
	}
}
