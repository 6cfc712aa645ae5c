// Stand-in for the RAM client library's activity team information com.ibm.ram.internal.activities.RAMActivityTeamInfo.

package com.ibm.ram.internal.activities;

import java.util.Properties;

/**
 * The source-control facts of the project in which an asset is used: server, kind and area.
 */
public class RAMActivityTeamInfo {

	private String teamServer;
	private String teamType;
	private String teamArea;

	/**
	 * Takes the team facts from the core properties of a source-control reference (keys TEAM_SERVER,
	 * TEAM_TYPE and TEAM_AREA).
	 * @param coreScmProperties the properties, or null
	 */
	public void initialize(Properties coreScmProperties) {
		if (coreScmProperties != null) {
			teamServer = coreScmProperties.getProperty("TEAM_SERVER"); //$NON-NLS-1$
			teamType = coreScmProperties.getProperty("TEAM_TYPE"); //$NON-NLS-1$
			teamArea = coreScmProperties.getProperty("TEAM_AREA"); //$NON-NLS-1$
		}
	}

	/**
	 * @return the source-control server, or null
	 */
	public String getTeamServer() {
		return teamServer;
	}

	/**
	 * @return the kind of source control, such as "cvs", or null
	 */
	public String getTeamType() {
		return teamType;
	}

	/**
	 * @return the area (repository folder) in source control, or null
	 */
	public String getTeamArea() {
		return teamArea;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return teamType + ":" + teamServer + ":" + teamArea; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
