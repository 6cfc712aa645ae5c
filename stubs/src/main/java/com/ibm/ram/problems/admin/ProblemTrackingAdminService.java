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
}
