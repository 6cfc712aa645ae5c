/*
 * Stand-in for the repository server's ClearQuest review process definition
 * (com.ibm.ram.repository.review.ramdefault.ClearQuestReviewConfiguration): the review is a record of a
 * ClearQuest entity whose approved and rejected states decide it. The users and user groups given access on the
 * definition page, the review record's id and its state as last read are kept with the definition.
 */
package com.ibm.ram.repository.review.ramdefault;

import com.ibm.ram.problems.admin.ProblemTrackingRepoConfig;
import com.ibm.ram.problems.admin.ProblemsAdminServiceImpl;
import com.ibm.ram.repository.core.IRepositoryAccess.ProblemTrackingRepositoryNotFoundException;
import com.ibm.ram.repository.sdo.ResourceGroup;
import com.ibm.ram.repository.sdo.User;
import com.ibm.ram.repository.sdo.UserGroup;
import com.ibm.ram.repository.security.SecurityManager;

import java.util.HashMap;
import java.util.Iterator;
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
	private static final String USERS_KEY = "authorizedUsers"; //$NON-NLS-1$
	private static final String USER_GROUPS_KEY = "authorizedUserGroups"; //$NON-NLS-1$
	private static final String BACKEND_ID_KEY = "backendId"; //$NON-NLS-1$
	private static final String STATE_KEY = "state"; //$NON-NLS-1$

	private String backendId;
	private String state;
	private String message;
	private int messageType;
	private transient com.ibm.ram.problems.cq.CQNotifyRequests requests = new com.ibm.ram.problems.cq.CQNotifyRequests();
	private String approvedStateName;
	private String rejectedStateName;
	private int defectRepoId = -1;
	private HashMap fieldsMap = new HashMap();
	private HashMap userGroupStateRestricted = new HashMap();
	private HashMap additionalFieldsMap = new HashMap();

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

	String getReviewType() {
		return TYPE;
	}

	public HashMap serialize() {
		HashMap map = super.serialize();
		map.put(ENTITY_KEY, getEntityName());
		map.put(APPROVED_KEY, approvedStateName);
		map.put(REJECTED_KEY, rejectedStateName);
		map.put(REPO_KEY, Integer.valueOf(defectRepoId));
		map.put(FIELDS_KEY, new HashMap(fieldsMap));
		map.put(RESTRICTED_KEY, new HashMap(userGroupStateRestricted));
		map.put(ADDITIONAL_KEY, new HashMap(additionalFieldsMap));
		map.put(USERS_KEY, getUsersWithAccessIds());
		int[] groupIds = new int[getUserGroupsWithAccess().length];
		for (int i = 0; i < groupIds.length; i++) {
			groupIds[i] = getUserGroupsWithAccess()[i].getId();
		}
		map.put(USER_GROUPS_KEY, groupIds);
		map.put(BACKEND_ID_KEY, backendId);
		map.put(STATE_KEY, state);
		return map;
	}

	private static boolean named(Object ids, int id) {
		for (int i = 0; i < ((int[]) ids).length; i++) {
			if (((int[]) ids)[i] == id) {
				return true;
			}
		}
		return false;
	}

	protected void deserialize(HashMap map) {
		super.deserialize(map);
		setEntityName((String) map.get(ENTITY_KEY));
		approvedStateName = (String) map.get(APPROVED_KEY);
		rejectedStateName = (String) map.get(REJECTED_KEY);
		defectRepoId = ((Integer) map.get(REPO_KEY)).intValue();
		fieldsMap = (HashMap) map.get(FIELDS_KEY);
		userGroupStateRestricted = (HashMap) map.get(RESTRICTED_KEY);
		additionalFieldsMap = (HashMap) map.get(ADDITIONAL_KEY);
		SecurityManager sm = SecurityManager.getManager();
		for (Iterator it = sm.getStoredUsers().iterator(); it.hasNext();) {
			User user = (User) it.next();
			if (named(map.get(USERS_KEY), user.getId())) {
				giveUserAccess(user);
			}
		}
		for (Iterator g = sm.getRepositoryGroups(null).iterator(); g.hasNext();) {
			for (Iterator it = sm.getUserGroups((ResourceGroup) g.next()).iterator(); it.hasNext();) {
				UserGroup group = (UserGroup) it.next();
				if (named(map.get(USER_GROUPS_KEY), group.getId())) {
					giveUserGroupAccess(group);
				}
			}
		}
		backendId = (String) map.get(BACKEND_ID_KEY);
		state = (String) map.get(STATE_KEY);
	}

	/** @return the id of the review's record in ClearQuest, or null before it is created */
	public String getBackendId() {
		return backendId;
	}

	/** @param id the id of the review's record in ClearQuest */
	public void setBackendId(String id) {
		backendId = id;
	}

	/** @return "ClearQuest" */
	public String getBackendType() {
		return "ClearQuest"; //$NON-NLS-1$
	}

	/** @return the state of the review's record as last read, or null */
	public String getState() {
		return state;
	}

	/** @param next the state of the review's record read from ClearQuest */
	public void setNextState(String next) {
		state = next;
	}

	/** @return the last error talking to ClearQuest, or null */
	public String getMessage() {
		return message;
	}

	/** @param message the last error talking to ClearQuest */
	public void setMessage(String message) {
		this.message = message;
	}

	/** @return 4 after an error talking to ClearQuest, else 0 */
	public int getMessageType() {
		return messageType;
	}

	/** @param type 4 after an error talking to ClearQuest, else 0 */
	public void setMessageType(int type) {
		messageType = type;
	}

	/** @return the requests that wait to be sent again */
	public com.ibm.ram.problems.cq.CQNotifyRequests getCQNotifyRequests() {
		if (requests == null) {
			requests = new com.ibm.ram.problems.cq.CQNotifyRequests();
		}
		return requests;
	}

	/** @param requests the requests that wait to be sent again */
	public void setCQNotifyRequests(com.ibm.ram.problems.cq.CQNotifyRequests requests) {
		this.requests = requests;
	}
}
