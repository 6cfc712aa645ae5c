/*
 * Stand-in for the ClearQuest administration service (com.ibm.ram.problems.cq.CQAdminService).
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.problems.admin.ProblemsConfigFieldDef;
import com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration;

/**
 * What the repository asks of ClearQuest.
 */
public interface CQAdminService {

	/**
	 * @throws CQInstallException when the ClearQuest client cannot be used
	 */
	void validateCQInstall() throws CQInstallException;

	/**
	 * @param config a ClearQuest review
	 * @return a warning about the mapping, or null
	 * @throws CQInstallException when the ClearQuest client cannot be used
	 */
	String validateConfig(ClearQuestReviewConfiguration config) throws CQInstallException;

	/**
	 * @param config a connection
	 * @return the names of the record types of its database
	 * @throws CQInstallException when the ClearQuest client cannot be used
	 */
	String[] getAllEnityDefNames(CQAdminTeamConfig config) throws CQInstallException;

	/**
	 * @param config a ClearQuest review
	 * @return the states of its record type
	 * @throws CQInstallException when the ClearQuest client cannot be used
	 */
	String[] getStateList(ClearQuestReviewConfiguration config) throws CQInstallException;

	/**
	 * @param config a ClearQuest review
	 * @return the fields of its record type
	 * @throws CQInstallException when the ClearQuest client cannot be used
	 */
	ProblemsConfigFieldDef[] getFieldDefs(ClearQuestReviewConfiguration config) throws CQInstallException;

	/**
	 * @param config a connection
	 * @throws CQInstallException when the ClearQuest client cannot be used
	 */
	void validateDefectRepoConfig(CQAdminTeamConfig config) throws CQInstallException;
}
