/*
 * Holds four attribute values that describe how one asset type is configured for a single
 * community. The values can be read and written through typed getters and setters, or through the
 * reflective eGet, eSet, eUnset and eIsSet switches, which are keyed by feature IDs from
 * WsmodelPackage. Every write goes through the typed setter, including reflective sets and unsets,
 * so listeners get exactly one SET notification carrying the old and new value. No state is shared
 * beyond what EObjectImpl inherits.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * How an asset type is configured for one community.
 */
public class AssetTypeCommunityRelationshipImpl extends EObjectImpl implements AssetTypeCommunityRelationship {

	/**
	 * The default value of the 'communityID' attribute.
	 */
	protected static final int COMMUNITY_ID_EDEFAULT = 0;

	/**
	 * The cached value of the 'communityID' attribute.
	 */
	protected int communityID = COMMUNITY_ID_EDEFAULT;

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the 'configuration' attribute.
	 */
	protected static final String CONFIGURATION_EDEFAULT = null;

	/**
	 * The cached value of the 'configuration' attribute.
	 */
	protected String configuration = CONFIGURATION_EDEFAULT;

	/**
	 * The default value of the 'local' attribute.
	 */
	protected static final boolean LOCAL_EDEFAULT = false;

	/**
	 * The cached value of the 'local' attribute.
	 */
	protected boolean local = LOCAL_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected AssetTypeCommunityRelationshipImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// The feature IDs used in the switches below must match this EClass, because reflective
		// callers look features up through it.
		return WsmodelPackage.Literals.ASSET_TYPE_COMMUNITY_RELATIONSHIP;
	}

	/**
	 * Returns the value of the 'communityID' attribute.
	 * @return the value
	 */
	public int getCommunityID() {
		return communityID;
	}

	/**
	 * Sets the value of the 'communityID' attribute and notifies listeners.
	 * @param newCommunityID the new value
	 */
	public void setCommunityID(int newCommunityID) {
		// The old value is read before the assignment so the notification can report both, and
		// swapping these lines would report the new value twice. The eNotificationRequired check
		// avoids building a notification when no adapter is attached. A notification is still sent
		// when the value does not change; setting 5 over 5 sends old 5 and new 5.
		int oldCommunityID = communityID;
		communityID = newCommunityID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID, oldCommunityID, communityID));
		}
	}

	/**
	 * Returns the value of the 'description' attribute.
	 * @return the value
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the 'description' attribute and notifies listeners.
	 * @param newDescription the new value
	 */
	public void setDescription(String newDescription) {
		// A null argument is stored as given and reported as the new value, and an empty string is
		// kept distinct from null.
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION, oldDescription, description));
		}
	}

	/**
	 * Returns the value of the 'configuration' attribute.
	 * @return the value
	 */
	public String getConfiguration() {
		return configuration;
	}

	/**
	 * Sets the value of the 'configuration' attribute and notifies listeners.
	 * @param newConfiguration the new value
	 */
	public void setConfiguration(String newConfiguration) {
		String oldConfiguration = configuration;
		configuration = newConfiguration;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION, oldConfiguration, configuration));
		}
	}

	/**
	 * Returns the value of the 'local' attribute.
	 * @return the value
	 */
	public boolean isLocal() {
		return local;
	}

	/**
	 * Sets the value of the 'local' attribute and notifies listeners.
	 * @param newLocal the new value
	 */
	public void setLocal(boolean newLocal) {
		boolean oldLocal = local;
		local = newLocal;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL, oldLocal, local));
		}
	}

	/**
	 * Returns the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param resolve whether to resolve proxies
	 * @param coreType whether to return the core type
	 * @return the value
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The int and boolean attributes come back autoboxed as Integer and Boolean. Any ID not
		// listed here is passed to the superclass.
		switch (featureID) {
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID:
				return getCommunityID();
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION:
				return getConfiguration();
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL:
				return isLocal();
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
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID:
				// The cast unboxes the argument, so a null or a non-Integer value throws before
				// the field changes. The Boolean cast for 'local' below behaves the same way.
				setCommunityID(((Integer) newValue));
				return;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION:
				setConfiguration((String) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL:
				setLocal(((Boolean) newValue));
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		// Each reset calls the typed setter, so unsetting sends an ordinary SET notification;
		// unsetting a communityID of 7 reports old 7 and new 0.
		switch (featureID) {
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID:
				setCommunityID(COMMUNITY_ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION:
				setConfiguration(CONFIGURATION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL:
				setLocal(LOCAL_EDEFAULT);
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
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID:
				// Whether a feature is set is judged by comparing it with its default, not by
				// tracking assignment, so a communityID explicitly set to 0, or 'local' set to
				// false, reads as unset.
				return communityID != COMMUNITY_ID_EDEFAULT;
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION:
				// Because the default is null, this is a plain non-null test: an empty string
				// counts as set and only null counts as unset.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION:
				return CONFIGURATION_EDEFAULT == null ? configuration != null : !CONFIGURATION_EDEFAULT.equals(configuration);
			case WsmodelPackage.ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL:
				return local != LOCAL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy returns only the inherited text, with no attribute list.
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends the attributes after the inherited text, giving for example " (communityID: 5,
		// description: null, configuration: abc, local: true)". Null strings print as the word
		// null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (communityID: "); //$NON-NLS-1$
		result.append(communityID);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", configuration: "); //$NON-NLS-1$
		result.append(configuration);
		result.append(", local: "); //$NON-NLS-1$
		result.append(local);
		result.append(')');
		return result.toString();
	}
} //AssetTypeCommunityRelationshipImpl
