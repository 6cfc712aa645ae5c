/*
 * Records a category URI string, an integer sharing type and a list of integer community IDs,
 * using the same notify-on-set pattern and reflective accessors as the other model objects. The ID
 * list is created lazily, holds Integer values and rejects duplicates. It is the same live list
 * returned by the getter and by eGet, so it is changed in place rather than through a setter.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * The URI of a category schema of a repository, with its sharing type and the communities that use it.
 */
public class CategoryURIImpl extends EObjectImpl implements CategoryURI {

	/**
	 * The default value of the 'uRI' attribute.
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the 'uRI' attribute.
	 */
	protected String uRI = URI_EDEFAULT;

	/**
	 * The default value of the 'sharingType' attribute.
	 */
	protected static final int SHARING_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the 'sharingType' attribute.
	 */
	protected int sharingType = SHARING_TYPE_EDEFAULT;

	/**
	 * The cached value of the 'communityIDs' attribute list.
	 */
	protected EList communityIDs;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected CategoryURIImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.CATEGORY_URI;
	}

	/**
	 * Returns the value of the 'uRI' attribute.
	 * @return the value
	 */
	public String getURI() {
		return uRI;
	}

	/**
	 * Sets the value of the 'uRI' attribute and notifies listeners.
	 * @param newURI the new value
	 */
	public void setURI(String newURI) {
		// The old value is captured before assignment so the SET notification carries both values.
		// A null URI is stored as given.
		String oldURI = uRI;
		uRI = newURI;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.CATEGORY_URI__URI, oldURI, uRI));
		}
	}

	/**
	 * Returns the value of the 'sharingType' attribute.
	 * @return the value
	 */
	public int getSharingType() {
		return sharingType;
	}

	/**
	 * Sets the value of the 'sharingType' attribute and notifies listeners.
	 * @param newSharingType the new value
	 */
	public void setSharingType(int newSharingType) {
		// A sharing type of 0 equals the default, so eIsSet treats it as unset even when it was
		// assigned explicitly.
		int oldSharingType = sharingType;
		sharingType = newSharingType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.CATEGORY_URI__SHARING_TYPE, oldSharingType, sharingType));
		}
	}

	/**
	 * Returns the values of the 'communityIDs' attribute list, created on first use.
	 * @return the live list
	 */
	public EList getCommunityIDs() {
		// Created on first access. The list is unique, so adding an ID that is already present is
		// ignored and the same ID never appears twice.
		if (communityIDs == null) {
			communityIDs = new EDataTypeUniqueEList(Integer.class, this, WsmodelPackage.CATEGORY_URI__COMMUNITY_IDS);
		}
		return communityIDs;
	}

	/**
	 * Returns the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param resolve whether to resolve proxies
	 * @param coreType whether to return the core type
	 * @return the value
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.CATEGORY_URI__URI:
				return getURI();
			case WsmodelPackage.CATEGORY_URI__SHARING_TYPE:
				return getSharingType();
			case WsmodelPackage.CATEGORY_URI__COMMUNITY_IDS:
				return getCommunityIDs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.CATEGORY_URI__URI:
				setURI((String) newValue);
				return;
			case WsmodelPackage.CATEGORY_URI__SHARING_TYPE:
				setSharingType(((Integer) newValue));
				return;
			case WsmodelPackage.CATEGORY_URI__COMMUNITY_IDS:
				// Clears the list, then adds the new values in order, dropping duplicates: setting
				// [3, 3, 5] leaves [3, 5]. The argument must be a Collection.
				getCommunityIDs().clear();
				getCommunityIDs().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.CATEGORY_URI__URI:
				setURI(URI_EDEFAULT);
				return;
			case WsmodelPackage.CATEGORY_URI__SHARING_TYPE:
				setSharingType(SHARING_TYPE_EDEFAULT);
				return;
			case WsmodelPackage.CATEGORY_URI__COMMUNITY_IDS:
				// Only the contents are cleared; the list object is kept for later calls.
				getCommunityIDs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Tells whether a feature differs from its default value.
	 * @param featureID the feature
	 * @return true if it is set
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.CATEGORY_URI__URI:
				return URI_EDEFAULT == null ? uRI != null : !URI_EDEFAULT.equals(uRI);
			case WsmodelPackage.CATEGORY_URI__SHARING_TYPE:
				return sharingType != SHARING_TYPE_EDEFAULT;
			case WsmodelPackage.CATEGORY_URI__COMMUNITY_IDS:
				// The field is read directly so this check never creates the list; null and empty
				// both count as unset.
				return communityIDs != null && !communityIDs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (uRI: "); //$NON-NLS-1$
		result.append(uRI);
		result.append(", sharingType: "); //$NON-NLS-1$
		result.append(sharingType);
		result.append(", communityIDs: "); //$NON-NLS-1$
		// Prints null if the list was never created, [] once it has been created and emptied, and
		// for example [3, 5] otherwise.
		result.append(communityIDs);
		result.append(')');
		return result.toString();
	}
} //CategoryURIImpl
