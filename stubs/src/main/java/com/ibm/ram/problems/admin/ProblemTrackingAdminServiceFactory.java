/*
 * Stand-in for the problem-tracking integration's service factory
 * (com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory).
 */
package com.ibm.ram.problems.admin;

/**
 * Hands out the administration service.
 */
public class ProblemTrackingAdminServiceFactory {

	/** The factory */
	public static ProblemTrackingAdminServiceFactory soleInstance = new ProblemTrackingAdminServiceFactory();

	/**
	 * @return the administration service (sic: the product's spelling)
	 */
	public ProblemTrackingAdminService createDefectTackingAdminService() {
		return new ProblemsAdminServiceImpl();
	}
}
