/*
 * Stand-in for the repository server's data graph root implementation.
 */
package com.ibm.ram.repository.sdo.impl;

import com.ibm.ram.repository.sdo.RAMDataRoot;

import java.util.ArrayList;
import java.util.List;

/**
 * A data graph root whose lists the reading call fills.
 */
public class RAMDataRootImpl implements RAMDataRoot {

	private final List users = new ArrayList();
	private final List resourceGroups = new ArrayList();
	private final List repositoryRoles = new ArrayList();
	private final List usergroups = new ArrayList();
	private final List reviewProcesses = new ArrayList();
	private final List classificationSchemas = new ArrayList();

	public List getUsers() {
		return users;
	}

	public List getResourceGroups() {
		return resourceGroups;
	}

	public List getRepositoryRoles() {
		return repositoryRoles;
	}

	public List getUsergroups() {
		return usergroups;
	}

	public List getReviewProcesses() {
		return reviewProcesses;
	}

	public List getClassificationSchemas() {
		return classificationSchemas;
	}
}
