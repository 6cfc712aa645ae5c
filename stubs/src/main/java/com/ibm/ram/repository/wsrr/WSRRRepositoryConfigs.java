/*
 * Stand-in for the repository's list of WSRR connections (com.ibm.ram.repository.wsrr.WSRRRepositoryConfigs).
 */
package com.ibm.ram.repository.wsrr;

import com.ibm.ram.problems.admin.ProblemTrackingAdminService;
import com.ibm.ram.problems.admin.ProblemTrackingAdminServiceFactory;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.repository.core.IRepositoryAccess;
import com.ibm.ram.repository.sdo.ResourceGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The WSRR connections of all communities.
 */
public class WSRRRepositoryConfigs {

	/** The configuration type of a WSRR connection */
	public static final String WSRR_TYPE = "WSRR"; //$NON-NLS-1$

	/**
	 * @return the WSRR connections ({@link ProblemTrackingRepoConfig}) of every community
	 */
	public List getWSRRRepoConfigs() {
		ProblemTrackingAdminService service = ProblemTrackingAdminServiceFactory.soleInstance.createDefectTackingAdminService();
		List result = new ArrayList();
		for (Iterator it = IRepositoryAccess.FACTORY.getInstance().getResourceGroups().iterator(); it.hasNext();) {
			ProblemTrackingRepoConfig[] configs = service.fetchAllProblemTrackingRepoConfigs((ResourceGroup) it.next());
			for (int i = 0; i < configs.length; i++) {
				if (WSRR_TYPE.equals(configs[i].getType())) {
					result.add(configs[i]);
				}
			}
		}
		return result;
	}
}
