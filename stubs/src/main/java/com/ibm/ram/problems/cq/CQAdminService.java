/*
 * Stand-in for the ClearQuest administration service (com.ibm.ram.problems.cq.CQAdminService).
 */
package com.ibm.ram.problems.cq;

import com.ibm.ram.problems.Topic;
import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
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
	 * @throws CQInstallException when the review's record type lacks its approved or rejected state
	 */
	String validateConfig(ClearQuestReviewConfiguration config) throws CQInstallException;

	/**
	 * @param config a connection
	 * @return the names of the record types of its database
	 * @throws CQInstallException when ClearQuest has no such database
	 */
	String[] getAllEnityDefNames(CQAdminTeamConfig config) throws CQInstallException;

	/**
	 * @param config a ClearQuest review
	 * @return the states of its record type
	 * @throws CQInstallException when ClearQuest has no such database or record type
	 */
	String[] getStateList(ClearQuestReviewConfiguration config) throws CQInstallException;

	/**
	 * @param config a ClearQuest review
	 * @return the fields of its record type
	 * @throws CQInstallException when ClearQuest has no such database or record type
	 */
	ProblemsConfigFieldDef[] getFieldDefs(ClearQuestReviewConfiguration config) throws CQInstallException;

	/**
	 * @param config a connection
	 * @throws CQInstallException when ClearQuest has no database of its name, schema repository and URL
	 */
	void validateDefectRepoConfig(CQAdminTeamConfig config) throws CQInstallException;

	/**
	 * @param config the problem-tracking repository of a forum
	 * @param topic a topic reported to it
	 * @return the state of the topic's record
	 * @throws CQInstallException when ClearQuest has no record of the topic
	 */
	String getCurrentEntityState(ProblemTrackingRepoConfig config, Topic topic) throws CQInstallException;

	/**
	 * @param config a ClearQuest review
	 * @param review the review whose record is read
	 * @return the state of the review's record
	 * @throws CQInstallException when ClearQuest has no record of the review
	 */
	String getCurrentEntityState(ClearQuestReviewConfiguration config, ClearQuestReviewConfiguration review) throws CQInstallException;
}
