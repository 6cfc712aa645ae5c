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
	 * Deletes a configuration of a community.
	 * 
	 * @param group the community that owns it
	 * @param config the configuration
	 * @throws java.io.FileNotFoundException when the community does not own it
	 * @throws java.io.IOException never by the in-memory store
	 * @throws ClassNotFoundException never by the in-memory store
	 */
	void deleteRepo(ResourceGroup group, ProblemTrackingRepoConfig config) throws java.io.FileNotFoundException, java.io.IOException, ClassNotFoundException;

	/**
	 * @param id a configuration id
	 * @return a working copy of the stored configuration
	 * @throws ProblemException when no configuration of that id is stored
	 */
	ProblemTrackingRepoConfig fetchProblemTrackingRepoConfigById(int id) throws com.ibm.ram.problems.ProblemException;
}
