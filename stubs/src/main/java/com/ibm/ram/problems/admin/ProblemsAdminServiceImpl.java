/*
 * Stand-in for the problem-tracking integration's administration service implementation
 * (com.ibm.ram.problems.admin.ProblemsAdminServiceImpl): it keeps the configurations in memory.
 */
package com.ibm.ram.problems.admin;

import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingRepositoryNotFoundException;
import com.ibm.ram.repository.sdo.ResourceGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores the problem-tracking configurations of all communities.
 */
public class ProblemsAdminServiceImpl implements ProblemTrackingAdminService {

	private static final Map configs = new LinkedHashMap();
	private static int nextId = 1;

	public ProblemTrackingRepoConfig[] fetchAllProblemTrackingRepoConfigs(ResourceGroup group) {
		List result = new ArrayList();
		synchronized (configs) {
			for (Iterator it = configs.values().iterator(); it.hasNext();) {
				ProblemsConfigImpl c = (ProblemsConfigImpl) it.next();
				if (c.getGroupId() == group.getId()) {
					result.add(c.createWorkingCopy());
				}
			}
		}
		return (ProblemTrackingRepoConfig[]) result.toArray(new ProblemTrackingRepoConfig[result.size()]);
	}

	/**
	 * @param id a configuration id
	 * @return a copy of the stored configuration
	 * @throws ProblemTrackingRepositoryNotFoundException when none has that id
	 */
	public static ProblemTrackingRepoConfig loadDefectRepoConfig(int id) throws ProblemTrackingRepositoryNotFoundException {
		synchronized (configs) {
			ProblemsConfigImpl c = (ProblemsConfigImpl) configs.get(Integer.valueOf(id));
			if (c == null) {
				throw new ProblemTrackingRepositoryNotFoundException(String.valueOf(id));
			}
			return c.createWorkingCopy();
		}
	}

	/**
	 * Stores a configuration, giving a new one its id.
	 * 
	 * @param config the configuration
	 */
	public static void storeDefectRepoConfig(ProblemTrackingRepoConfig config) {
		ProblemsConfigImpl c = (ProblemsConfigImpl) config;
		synchronized (configs) {
			if (c.getId() <= 0) {
				c.setId(nextId++);
			}
			configs.put(Integer.valueOf(c.getId()), c.createWorkingCopy());
		}
	}

	public void deleteRepo(ResourceGroup group, ProblemTrackingRepoConfig config) throws java.io.FileNotFoundException {
		synchronized (configs) {
			ProblemsConfigImpl c = (ProblemsConfigImpl) configs.get(Integer.valueOf(config.getId()));
			if (c == null || c.getGroupId() != group.getId()) {
				throw new java.io.FileNotFoundException(config.getName());
			}
			configs.remove(Integer.valueOf(config.getId()));
		}
	}

	/**
	 * @see com.ibm.ram.problems.admin.ProblemTrackingAdminService#fetchProblemTrackingRepoConfigById(int)
	 */
	public ProblemTrackingRepoConfig fetchProblemTrackingRepoConfigById(int id) {
		try {
			return loadDefectRepoConfig(id);
		} catch (ProblemTrackingRepositoryNotFoundException e) {
			throw new com.ibm.ram.problems.ProblemException(e.getMessage());
		}
	}

	/**
	 * Stores a configuration; one of id -1 is new and gets an id.
	 * 
	 * @param config the configuration
	 * @param checkOCC whether to refuse a configuration of an id that is not stored
	 * @return the stored configuration
	 * @throws ProblemTrackingRepositoryNotFoundException when checkOCC finds no stored configuration of its id
	 */
	public static ProblemTrackingRepoConfig storeDefectRepoConfig(ProblemTrackingRepoConfig config, boolean checkOCC) throws ProblemTrackingRepositoryNotFoundException {
		ProblemsConfigImpl c = (ProblemsConfigImpl) config;
		if (c.getId() == -1) {
			c.setId(0);
		} else if (checkOCC) {
			loadDefectRepoConfig(c.getId());
		}
		storeDefectRepoConfig(c);
		return loadDefectRepoConfig(c.getId());
	}

	/**
	 * @param id the id of a configuration to delete
	 */
	public static void deleteDefectRepoConfig(int id) {
		synchronized (configs) {
			configs.remove(Integer.valueOf(id));
		}
	}
}
