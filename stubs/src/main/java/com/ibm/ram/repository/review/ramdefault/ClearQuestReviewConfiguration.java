/*
 * Stand-in for the repository server's ClearQuest review process definition
 * (com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration): the review is a record of a
 * ClearQuest entity whose approved and rejected states decide it.
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingRepositoryNotFoundException;

import java.util.HashMap;
import java.util.Map;

/**
 * A review process run in ClearQuest.
 */
public class ClearQuestReviewConfiguration extends ReviewConfiguration {

	private static final long serialVersionUID = 1L;

	static final String TYPE = "clearquest"; //$NON-NLS-1$
	private static final String ENTITY_KEY = "entityName"; //$NON-NLS-1$
	private static final String APPROVED_KEY = "approvedState"; //$NON-NLS-1$
	private static final String REJECTED_KEY = "rejectedState"; //$NON-NLS-1$
	private static final String REPO_KEY = "defectRepoId"; //$NON-NLS-1$
	private static final String FIELDS_KEY = "fieldsMap"; //$NON-NLS-1$
	private static final String RESTRICTED_KEY = "userGroupStateRestricted"; //$NON-NLS-1$
	private static final String ADDITIONAL_KEY = "additionalFieldsMap"; //$NON-NLS-1$

	private String entityName;
	private String approvedStateName;
	private String rejectedStateName;
	private int defectRepoId = -1;
	private HashMap fieldsMap = new HashMap();
	private HashMap userGroupStateRestricted = new HashMap();
	private HashMap additionalFieldsMap = new HashMap();

	/**
	 * @return the ClearQuest entity of the review records
	 */
	public String getEntityName() {
		return entityName;
	}

	/**
	 * @param entityName the ClearQuest entity of the review records
	 */
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	/**
	 * @return the state of an approved review
	 */
	public String getApprovedStateName() {
		return approvedStateName;
	}

	/**
	 * @param name the state of an approved review
	 */
	public void setApprovedStateName(String name) {
		approvedStateName = name;
	}

	/**
	 * @return the state of a rejected review
	 */
	public String getRejectedStateName() {
		return rejectedStateName;
	}

	/**
	 * @param name the state of a rejected review
	 */
	public void setRejectedStateName(String name) {
		rejectedStateName = name;
	}

	/**
	 * @param id the ClearQuest connection
	 */
	public void setDefectRepoId(int id) {
		defectRepoId = id;
	}

	/**
	 * @return the ClearQuest connection, or null when none is chosen or it was deleted
	 */
	public ProblemTrackingRepoConfig getDefectRepoConfig() {
		try {
			return defectRepoId < 0 ? null : ProblemsAdminServiceImpl.loadDefectRepoConfig(defectRepoId);
		} catch (ProblemTrackingRepositoryNotFoundException e) {
			return null;
		}
	}

	/**
	 * @return review field name -> ClearQuest field name
	 */
	public Map getFieldsMap() {
		return fieldsMap;
	}

	/**
	 * @return user group id -> List of the states its members may not move a record to
	 */
	public Map getUserGroupStateRestricted() {
		return userGroupStateRestricted;
	}

	/**
	 * @return ClearQuest field name -> value set on every new review record
	 */
	public Map getAdditionalFieldsMap() {
		return additionalFieldsMap;
	}

	String getType() {
		return TYPE;
	}

	public HashMap serialize() {
		HashMap map = super.serialize();
		map.put(ENTITY_KEY, entityName);
		map.put(APPROVED_KEY, approvedStateName);
		map.put(REJECTED_KEY, rejectedStateName);
		map.put(REPO_KEY, Integer.valueOf(defectRepoId));
		map.put(FIELDS_KEY, new HashMap(fieldsMap));
		map.put(RESTRICTED_KEY, new HashMap(userGroupStateRestricted));
		map.put(ADDITIONAL_KEY, new HashMap(additionalFieldsMap));
		return map;
	}

	protected void deserialize(HashMap map) {
		super.deserialize(map);
		entityName = (String) map.get(ENTITY_KEY);
		approvedStateName = (String) map.get(APPROVED_KEY);
		rejectedStateName = (String) map.get(REJECTED_KEY);
		defectRepoId = ((Integer) map.get(REPO_KEY)).intValue();
		fieldsMap = (HashMap) map.get(FIELDS_KEY);
		userGroupStateRestricted = (HashMap) map.get(RESTRICTED_KEY);
		additionalFieldsMap = (HashMap) map.get(ADDITIONAL_KEY);
	}
}
