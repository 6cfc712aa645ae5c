/*
 * Stand-in for the ClearQuest administration service factory (com.ibm.ram.problems.cq.CQAdminServiceFactory).
 * ClearQuest is not rebuilt: its client is not installed on this server, so every call says so.
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.problems.admin.ProblemsConfigFieldDef;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;

/**
 * Makes the ClearQuest administration service.
 */
public class CQAdminServiceFactory {

	/** The factory */
	public static final CQAdminServiceFactory SOLE_INSTANCE = new CQAdminServiceFactory();

	/**
	 * @return the service of this server, where the ClearQuest client is not installed
	 */
	public CQAdminService createCQAdminService() {
		return new CQAdminService() {
			private CQInstallException notInstalled() {
				return new CQInstallException("The ClearQuest client is not installed on the repository server.", //$NON-NLS-1$
						"Install the ClearQuest client on the repository server and restart it."); //$NON-NLS-1$
			}

			public void validateCQInstall() throws CQInstallException {
				throw notInstalled();
			}

			public String validateConfig(ClearQuestReviewConfiguration config) throws CQInstallException {
				throw notInstalled();
			}

			public String[] getAllEnityDefNames(CQAdminTeamConfig config) throws CQInstallException {
				throw notInstalled();
			}

			public String[] getStateList(ClearQuestReviewConfiguration config) throws CQInstallException {
				throw notInstalled();
			}

			public ProblemsConfigFieldDef[] getFieldDefs(ClearQuestReviewConfiguration config) throws CQInstallException {
				throw notInstalled();
			}

			public void validateDefectRepoConfig(CQAdminTeamConfig config) throws CQInstallException {
				throw notInstalled();
			}
		};
	}
}
