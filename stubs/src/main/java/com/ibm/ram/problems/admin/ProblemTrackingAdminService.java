/*
 * Stand-in for the problem-tracking integration's administration service
 * (com.ibm.ram.problems.admin.ProblemTrackingAdminService).
 */
package com.ibm.ram.problems.admin;

import com.ibm.ram.repository.sdo.ResourceGroup;

/**
 * Reads the problem-tracking configurations of communities.
 */
public interface ProblemTrackingAdminService {

	/**
	 * @param group a community
	 * @return its stored configurations
	 */
	ProblemTrackingRepoConfig[] fetchAllProblemTrackingRepoConfigs(ResourceGroup group);

	/**
	 * @param id a configuration id
	 * @return a working copy of the stored configuration
	 * @throws ProblemException when no configuration of that id is stored
	 */
	ProblemTrackingRepoConfig fetchProblemTrackingRepoConfigById(int id) throws com.ibm.ram.problems.ProblemException;
}
