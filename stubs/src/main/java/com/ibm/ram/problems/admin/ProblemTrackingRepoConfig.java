/*
 * Stand-in for the problem-tracking integration's repository configuration
 * (com.ibm.ram.problems.admin.ProblemTrackingRepoConfig).
 */
package com.ibm.ram.problems.admin;

/**
 * The configuration of one problem-tracking repository (such as a WSRR server) of a community.
 */
public interface ProblemTrackingRepoConfig {

	/**
	 * @return the configuration id, 0 or less before it is first stored
	 */
	int getId();

	/**
	 * @return the configuration name
	 */
	String getName();

	/**
	 * @return the kind of repository ("WSRR", "ClearQuest")
	 */
	String getType();

	/**
	 * @return the id of the community that owns the configuration
	 */
	int getGroupId();

	/**
	 * @return the kind of record that topics become in the repository ("Defect"), or null
	 */
	String getEntityName();

	/**
	 * @return the id of the community (team) that owns the configuration
	 */
	int getTeamId();
}
