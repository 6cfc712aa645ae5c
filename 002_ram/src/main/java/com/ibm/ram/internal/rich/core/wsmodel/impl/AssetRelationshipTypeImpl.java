/*
 * Holds the four attributes of an asset relationship kind in plain fields and exposes them in two
 * ways: through typed getters and setters, and through the integer-keyed reflective methods eGet,
 * eSet, eUnset and eIsSet that EMF uses for generic access. Every write, typed or reflective, goes
 * through a setter. The setter replaces the field and then, only when some adapter is listening,
 * sends a SET notification carrying the old and new values. The reflective methods switch on
 * WsmodelPackage feature IDs and pass any other ID to EObjectImpl, so these switches must stay in
 * step with the package's ID constants.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A kind of relationship between assets, with its display name and the name of its reverse direction.
 */
public class AssetRelationshipTypeImpl extends EObjectImpl implements AssetRelationshipType {

	/**
	 * The default value of the 'displayName' attribute.
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'displayName' attribute.
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'preferredEnd' attribute.
	 */
	protected static final boolean PREFERRED_END_EDEFAULT = false;

	/**
	 * The cached value of the 'preferredEnd' attribute.
	 */
	protected boolean preferredEnd = PREFERRED_END_EDEFAULT;

	/**
	 * The default value of the 'reverseName' attribute.
	 */
	protected static final String REVERSE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'reverseName' attribute.
	 */
	protected String reverseName = REVERSE_NAME_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected AssetRelationshipTypeImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// Reflective code in EObjectImpl asks this method for the class describing this object,
		// and the switches below rely on feature IDs from the same WsmodelPackage.
		return WsmodelPackage.Literals.ASSET_RELATIONSHIP_TYPE;
	}

	/**
	 * Returns the value of the 'displayName' attribute.
	 * @return the value
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the value of the 'displayName' attribute and notifies listeners.
	 * @param newDisplayName the new value
	 */
	public void setDisplayName(String newDisplayName) {
		// The old value is read before the field is overwritten so the notification can report
		// both; nothing compares them, so setting the same value again still notifies.
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		// This is false when no adapters are attached or delivery is turned off, which skips
		// building a notification object on every plain write.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME, oldDisplayName, displayName));
		}
	}

	/**
	 * Returns the value of the 'name' attribute.
	 * @return the value
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the 'name' attribute and notifies listeners.
	 * @param newName the new value
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_RELATIONSHIP_TYPE__NAME, oldName, name));
		}
	}

	/**
	 * Returns the value of the 'preferredEnd' attribute.
	 * @return the value
	 */
	public boolean isPreferredEnd() {
		return preferredEnd;
	}

	/**
	 * Sets the value of the 'preferredEnd' attribute and notifies listeners.
	 * @param newPreferredEnd the new value
	 */
	public void setPreferredEnd(boolean newPreferredEnd) {
		// This follows the same pattern as the string setters but with primitive values, so the
		// boolean form of the ENotificationImpl constructor is chosen.
		boolean oldPreferredEnd = preferredEnd;
		preferredEnd = newPreferredEnd;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_RELATIONSHIP_TYPE__PREFERRED_END, oldPreferredEnd, preferredEnd));
		}
	}

	/**
	 * Returns the value of the 'reverseName' attribute.
	 * @return the value
	 */
	public String getReverseName() {
		return reverseName;
	}

	/**
	 * Sets the value of the 'reverseName' attribute and notifies listeners.
	 * @param newReverseName the new value
	 */
	public void setReverseName(String newReverseName) {
		String oldReverseName = reverseName;
		reverseName = newReverseName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_RELATIONSHIP_TYPE__REVERSE_NAME, oldReverseName, reverseName));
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
		// Each case calls the typed getter, so a subclass that overrides a getter also changes
		// reflective reads; resolve and coreType have no effect on these plain attributes.
		switch (featureID) {
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME:
				return getDisplayName();
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__NAME:
				return getName();
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__PREFERRED_END:
				// The primitive is autoboxed, so reflective callers receive a Boolean.
				return isPreferredEnd();
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__REVERSE_NAME:
				return getReverseName();
		}
		// IDs not declared by this class are handled by EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME:
				// A value that is not a String raises ClassCastException, while null passes the
				// cast and clears the attribute.
				setDisplayName((String) newValue);
				return;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__PREFERRED_END:
				// The cast result is unboxed, so newValue must be a non-null Boolean; null would
				// throw NullPointerException.
				setPreferredEnd(((Boolean) newValue));
				return;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__REVERSE_NAME:
				setReverseName((String) newValue);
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
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME:
				// Resetting goes through the setters, so listeners receive an ordinary SET
				// notification back to the default rather than a separate unset event.
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__PREFERRED_END:
				setPreferredEnd(PREFERRED_END_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__REVERSE_NAME:
				setReverseName(REVERSE_NAME_EDEFAULT);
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
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME:
				// Because the default is null, the attribute counts as set exactly when the field
				// is non-null; the equals branch matters only for a non-null default.
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__PREFERRED_END:
				// The default is false, so only true counts as set.
				return preferredEnd != PREFERRED_END_EDEFAULT;
			case WsmodelPackage.ASSET_RELATIONSHIP_TYPE__REVERSE_NAME:
				return REVERSE_NAME_EDEFAULT == null ? reverseName != null : !REVERSE_NAME_EDEFAULT.equals(reverseName);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy has no loaded attribute values, so only the inherited text, which carries the
		// proxy URI, is returned.
		if (eIsProxy()) {
			return super.toString();
		}

		// For example, name dependsOn with preferredEnd true and the other fields unset gives the
		// base text followed by " (displayName: null, name: dependsOn, preferredEnd: true,
		// reverseName: null)"; StringBuffer prints null fields as the word null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (displayName: "); //$NON-NLS-1$
		result.append(displayName);
		result.append(", name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", preferredEnd: "); //$NON-NLS-1$
		result.append(preferredEnd);
		result.append(", reverseName: "); //$NON-NLS-1$
		result.append(reverseName);
		result.append(')');
		return result.toString();
	}
} //AssetRelationshipTypeImpl
