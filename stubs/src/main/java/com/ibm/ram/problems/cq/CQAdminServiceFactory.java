/*
 * Stand-in for the ClearQuest administration service factory (com.ibm.ram.problems.cq.CQAdminServiceFactory).
 * The service answers from the stand-in for the ClearQuest host (CQServer): its data file and its records.
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.problems.Topic;
import com.ibm.ram.problems.TopicImpl;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsConfigFieldDef;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Makes the ClearQuest administration service.
 */
public class CQAdminServiceFactory {

	/** The factory */
	public static final CQAdminServiceFactory SOLE_INSTANCE = new CQAdminServiceFactory();

	/**
	 * @return the service of this server
	 */
	public CQAdminService createCQAdminService() {
		return new CQAdminService() {

			public void validateCQInstall() throws CQInstallException {
				CQServer.check();
			}

			/**
			 * @return null: the mapping has no warnings; a state that the record type lacks is refused
			 */
			public String validateConfig(ClearQuestReviewConfiguration config) throws CQInstallException {
				String[] names = { config.getApprovedStateName(), config.getRejectedStateName() };
				for (int i = 0; i < names.length; i++) {
					if (!Arrays.asList(getStateList(config)).contains(names[i])) {
						throw new CQInstallException(MessageFormat.format("The record type {0} has no state {1}.", new Object[] { config.getEntityName(), names[i] }), //$NON-NLS-1$
								"Choose the approved and rejected states among the states of the record type."); //$NON-NLS-1$
					}
				}
				return null;
			}

			public String[] getAllEnityDefNames(CQAdminTeamConfig config) throws CQInstallException {
				return CQServer.recordTypes(config);
			}

			public String[] getStateList(ClearQuestReviewConfiguration config) throws CQInstallException {
				return CQServer.states(config.getDefectRepoConfig(), config.getEntityName());
			}

			public ProblemsConfigFieldDef[] getFieldDefs(ClearQuestReviewConfiguration config) throws CQInstallException {
				return CQServer.fields(config.getDefectRepoConfig(), config.getEntityName());
			}

			public void validateDefectRepoConfig(CQAdminTeamConfig config) throws CQInstallException {
				CQServer.database(config);
			}

			public String getCurrentEntityState(ProblemTrackingRepoConfig config, Topic topic) throws CQInstallException {
				return CQServer.record(((TopicImpl) topic).getBackendId()).getState();
			}

			public String getCurrentEntityState(ClearQuestReviewConfiguration config, ClearQuestReviewConfiguration review) throws CQInstallException {
				return CQServer.record(review.getBackendId()).getState();
			}
		};
	}
}
