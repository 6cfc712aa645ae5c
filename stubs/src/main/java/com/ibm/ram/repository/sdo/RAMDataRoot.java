/*
 * Stand-in for the repository server's data graph root (com.ibm.ram.repository.sdo.RAMDataRoot).
 */
package com.ibm.ram.repository.sdo;

import java.util.List;

/**
 * The root of the data read in one call: the lists hold what that call read.
 */
public interface RAMDataRoot {

	/**
	 * @return the users ({@link User})
	 */
	List getUsers();

	/**
	 * @return the communities ({@link ResourceGroup})
	 */
	List getResourceGroups();

	/**
	 * @return the roles ({@link RepositoryRole})
	 */
	List getRepositoryRoles();

	/**
	 * @return the user groups ({@link UserGroup})
	 */
	List getUsergroups();

	/**
	 * @return the review processes ({@link ReviewProcess}); processes added here are stored when the root is applied
	 */
	List getReviewProcesses();

	/**
	 * @return the classification schemas ({@link ClassificationSchema_sdo})
	 */
	List getClassificationSchemas();
}
