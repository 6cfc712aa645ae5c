/*
 * A model object that holds the outcome of one policy check. It stores an integer status, a
 * message, the policy's name, description and ID, and two lists of detail statuses and detail
 * messages. Typed getters and setters reach the same fields as the reflective
 * eGet/eSet/eUnset/eIsSet switches, which pick a feature by its WsmodelPackage ID. Each scalar
 * setter sends a SET notification to any attached adapters. The two lists are created the first
 * time they are read, and feature IDs this class does not handle are passed to the EObjectImpl
 * superclass.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.PolicyResult;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class PolicyResultImpl extends EObjectImpl implements PolicyResult {
	
	/**
	 * The default status is -1, so eIsSet reports status as unset whenever it equals -1. Setting
	 * -1 on purpose therefore looks the same as never setting it, and eUnset puts this value back.
	 */
	protected static final int STATUS_EDEFAULT = -1;
	protected int status = STATUS_EDEFAULT;
	
	protected static final String MESSAGE_EDEFAULT = null;
	protected String message = MESSAGE_EDEFAULT;
	
	protected static final String POLICY_NAME_EDEFAULT = null;
	protected String policyName = POLICY_NAME_EDEFAULT;
	
	protected static final String POLICY_DESCRIPTION_EDEFAULT = null;
	protected String policyDescription = POLICY_DESCRIPTION_EDEFAULT;
	
	protected static final String POLICY_ID_EDEFAULT = null;
	protected String policyID = POLICY_ID_EDEFAULT;
	
	/**
	 * This list stays null until getDetailStatuses first creates it. eIsSet and toString read the
	 * field directly, so before first access the feature counts as unset and prints as "null".
	 */
	protected EList detailStatuses;
	
	protected EList detailMessages;
	
	protected PolicyResultImpl() {
		super();
	}
	
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.POLICY_RESULT;
	}

	public int getStatus() {
		return status;
	}

	
	/**
	 * The old value is saved before the assignment so the notification can carry both old and new
	 * values. The notification object is only built when eNotificationRequired reports that some
	 * adapter is listening.
	 */
	public void setStatus(int newStatus) {
		int oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.POLICY_RESULT__STATUS, oldStatus, status));
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.POLICY_RESULT__MESSAGE, oldMessage, message));
	}
	
	public String getPolicyName() {
		return policyName;
	}
	
	public void setPolicyName(String newPolicyName) {
		String oldPolicyName = policyName;
		policyName = newPolicyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.POLICY_RESULT__POLICY_NAME, oldPolicyName, policyName));
	}
	
	public String getPolicyDescription() {
		return policyDescription;
	}

	public void setPolicyDescription(String newPolicyDescription) {
		String oldPolicyDescription = policyDescription;
		policyDescription = newPolicyDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.POLICY_RESULT__POLICY_DESCRIPTION, oldPolicyDescription, policyDescription));
	}
	
	public String getPolicyID() {
		return policyID;
	}
	
	public void setPolicyID(String newPolicyID) {
		String oldPolicyID = policyID;
		policyID = newPolicyID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.POLICY_RESULT__POLICY_ID, oldPolicyID, policyID));
	}
	
	/**
	 * An EDataTypeUniqueEList refuses an element it already holds, so adding 2, 2, 5 leaves [2,
	 * 5]. Changes to the list notify under the DETAIL_STATUSES feature ID.
	 */
	public EList getDetailStatuses() {
		if (detailStatuses == null) {
			detailStatuses = new EDataTypeUniqueEList(Integer.class, this, WsmodelPackage.POLICY_RESULT__DETAIL_STATUSES);
		}
		return detailStatuses;
	}
	
	/**
	 * Same lazy, unique creation as the status list, so a repeated message string is stored only
	 * once.
	 */
	public EList getDetailMessages() {
		if (detailMessages == null) {
			detailMessages = new EDataTypeUniqueEList(String.class, this, WsmodelPackage.POLICY_RESULT__DETAIL_MESSAGES);
		}
		return detailMessages;
	}
	
	/**
	 * The status int is boxed into a new Integer for the reflective caller. Any feature ID not
	 * matched here falls through to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.POLICY_RESULT__STATUS:
				return new Integer(getStatus());
			case WsmodelPackage.POLICY_RESULT__MESSAGE:
				return getMessage();
			case WsmodelPackage.POLICY_RESULT__POLICY_NAME:
				return getPolicyName();
			case WsmodelPackage.POLICY_RESULT__POLICY_DESCRIPTION:
				return getPolicyDescription();
			case WsmodelPackage.POLICY_RESULT__POLICY_ID:
				return getPolicyID();
			case WsmodelPackage.POLICY_RESULT__DETAIL_STATUSES:
				return getDetailStatuses();
			case WsmodelPackage.POLICY_RESULT__DETAIL_MESSAGES:
				return getDetailMessages();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts fail on a wrong type, and a null status throws a NullPointerException at intValue.
	 * A list feature is replaced by clearing it and then adding all of newValue, so listeners see
	 * both changes, and repeated elements in newValue are dropped.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.POLICY_RESULT__STATUS:
				setStatus(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.POLICY_RESULT__MESSAGE:
				setMessage((String)newValue);
				return;
			case WsmodelPackage.POLICY_RESULT__POLICY_NAME:
				setPolicyName((String)newValue);
				return;
			case WsmodelPackage.POLICY_RESULT__POLICY_DESCRIPTION:
				setPolicyDescription((String)newValue);
				return;
			case WsmodelPackage.POLICY_RESULT__POLICY_ID:
				setPolicyID((String)newValue);
				return;
			case WsmodelPackage.POLICY_RESULT__DETAIL_STATUSES:
				getDetailStatuses().clear();
				getDetailStatuses().addAll((Collection)newValue);
				return;
			case WsmodelPackage.POLICY_RESULT__DETAIL_MESSAGES:
				getDetailMessages().clear();
				getDetailMessages().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Scalars are reset through their setters, so listeners still get a SET notification. Lists
	 * are emptied rather than set to null, and eIsSet then reports them unset because they are
	 * empty.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.POLICY_RESULT__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case WsmodelPackage.POLICY_RESULT__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case WsmodelPackage.POLICY_RESULT__POLICY_NAME:
				setPolicyName(POLICY_NAME_EDEFAULT);
				return;
			case WsmodelPackage.POLICY_RESULT__POLICY_DESCRIPTION:
				setPolicyDescription(POLICY_DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.POLICY_RESULT__POLICY_ID:
				setPolicyID(POLICY_ID_EDEFAULT);
				return;
			case WsmodelPackage.POLICY_RESULT__DETAIL_STATUSES:
				getDetailStatuses().clear();
				return;
			case WsmodelPackage.POLICY_RESULT__DETAIL_MESSAGES:
				getDetailMessages().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The fields are checked directly rather than through the getters, so asking whether a list is
	 * set never creates it.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.POLICY_RESULT__STATUS:
				return status != STATUS_EDEFAULT;
			case WsmodelPackage.POLICY_RESULT__MESSAGE:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case WsmodelPackage.POLICY_RESULT__POLICY_NAME:
				return POLICY_NAME_EDEFAULT == null ? policyName != null : !POLICY_NAME_EDEFAULT.equals(policyName);
			case WsmodelPackage.POLICY_RESULT__POLICY_DESCRIPTION:
				return POLICY_DESCRIPTION_EDEFAULT == null ? policyDescription != null : !POLICY_DESCRIPTION_EDEFAULT.equals(policyDescription);
			case WsmodelPackage.POLICY_RESULT__POLICY_ID:
				return POLICY_ID_EDEFAULT == null ? policyID != null : !POLICY_ID_EDEFAULT.equals(policyID);
			case WsmodelPackage.POLICY_RESULT__DETAIL_STATUSES:
				return detailStatuses != null && !detailStatuses.isEmpty();
			case WsmodelPackage.POLICY_RESULT__DETAIL_MESSAGES:
				return detailMessages != null && !detailMessages.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy has no loaded state, so only the superclass text is returned for it.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: ");
		result.append(status);
		result.append(", message: ");
		result.append(message);
		result.append(", policyName: ");
		result.append(policyName);
		result.append(", policyDescription: ");
		result.append(policyDescription);
		result.append(", policyID: ");
		result.append(policyID);
		result.append(", detailStatuses: ");
		result.append(detailStatuses);
		result.append(", detailMessages: ");
		result.append(detailMessages);
		result.append(')');
		return result.toString();
	}

} //PolicyResultImpl
