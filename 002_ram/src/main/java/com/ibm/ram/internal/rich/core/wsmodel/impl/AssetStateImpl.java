/*
 * Models a lifecycle state with string attributes and a list of actions it owns, exposed through
 * typed accessors and EMF's ID-keyed reflective methods. Attribute setters update the field and
 * notify listening adapters with the old and new values. The actions list is created lazily as a
 * containment list, so adding an action makes this state its container and removing it detaches
 * it. eInverseRemove is the hook EMF calls when an action is taken away from the other side, and
 * it drops the action without calling back. Unknown feature IDs fall through to EObjectImpl.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetState;
import com.ibm.ram.internal.rich.core.wsmodel.AssetStateAction;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A lifecycle state of an asset with the actions allowed from it.
 */
public class AssetStateImpl extends EObjectImpl implements AssetState {

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'id' attribute.
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the 'id' attribute.
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the 'iconPath' attribute.
	 */
	protected static final String ICON_PATH_EDEFAULT = null;

	/**
	 * The cached value of the 'iconPath' attribute.
	 */
	protected String iconPath = ICON_PATH_EDEFAULT;

	/**
	 * The cached value of the 'actions' containment reference list.
	 */
	protected EList actions;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected AssetStateImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// The class literal ties this object to the ASSET_STATE feature IDs used by the reflective
		// switches.
		return WsmodelPackage.Literals.ASSET_STATE;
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
		// The old value is read before assignment so the SET notification can hold both; equal
		// values are not filtered out.
		String oldName = name;
		name = newName;
		// The notification is built only when some adapter is listening and delivery is on.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_STATE__NAME, oldName, name));
		}
	}

	/**
	 * Returns the value of the 'id' attribute.
	 * @return the value
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the 'id' attribute and notifies listeners.
	 * @param newId the new value
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_STATE__ID, oldId, id));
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
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_STATE__DESCRIPTION, oldDescription, description));
		}
	}

	/**
	 * Returns the value of the 'iconPath' attribute.
	 * @return the value
	 */
	public String getIconPath() {
		return iconPath;
	}

	/**
	 * Sets the value of the 'iconPath' attribute and notifies listeners.
	 * @param newIconPath the new value
	 */
	public void setIconPath(String newIconPath) {
		String oldIconPath = iconPath;
		iconPath = newIconPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_STATE__ICON_PATH, oldIconPath, iconPath));
		}
	}

	/**
	 * Returns the contained 'actions' objects, created on first use.
	 * @return the live list
	 */
	public EList getActions() {
		// The list is built on first access, so a state whose actions are never touched keeps the
		// field null; eIsSet relies on this to answer without creating the list.
		if (actions == null) {
			// The containment list accepts only AssetStateAction instances and records this state
			// as their container under the ACTIONS feature, so adding an action held by another
			// state moves it here.
			actions = new EObjectContainmentEList(AssetStateAction.class, this, WsmodelPackage.ASSET_STATE__ACTIONS);
		}
		return actions;
	}

	/**
	 * Releases a contained object that is taken away from this one.
	 * @param otherEnd the contained object
	 * @param featureID the feature that held it
	 * @param msgs the chain so far
	 * @return the chain to dispatch
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Invoked when an action is taken from this state by its other side, for example when the
		// action is added to another container.
		switch (featureID) {
			case WsmodelPackage.ASSET_STATE__ACTIONS:
				// basicRemove drops the element without calling back into the action, which avoids
				// the loop a normal remove would start; any resulting notifications are chained
				// onto msgs for the caller to dispatch.
				return ((InternalEList) getActions()).basicRemove(otherEnd, msgs);
		}
		// Other features need no inverse handling here and go to EObjectImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			case WsmodelPackage.ASSET_STATE__NAME:
				return getName();
			case WsmodelPackage.ASSET_STATE__ID:
				return getId();
			case WsmodelPackage.ASSET_STATE__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ASSET_STATE__ICON_PATH:
				return getIconPath();
			case WsmodelPackage.ASSET_STATE__ACTIONS:
				// Returns the live list rather than a copy, so changes callers make through it
				// affect this state directly.
				return getActions();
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
			case WsmodelPackage.ASSET_STATE__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.ASSET_STATE__ID:
				setId((String) newValue);
				return;
			case WsmodelPackage.ASSET_STATE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.ASSET_STATE__ICON_PATH:
				setIconPath((String) newValue);
				return;
			case WsmodelPackage.ASSET_STATE__ACTIONS:
				// Replacing the actions clears the list first, detaching the current actions, and
				// then adds the new ones; newValue must be a Collection of AssetStateAction
				// objects.
				getActions().clear();
				getActions().addAll((Collection) newValue);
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
			case WsmodelPackage.ASSET_STATE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_STATE__ID:
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_STATE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_STATE__ICON_PATH:
				setIconPath(ICON_PATH_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_STATE__ACTIONS:
				// Unsetting only empties the list and keeps the list object, which eIsSet treats
				// the same as a list that was never created.
				getActions().clear();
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
			case WsmodelPackage.ASSET_STATE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.ASSET_STATE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case WsmodelPackage.ASSET_STATE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ASSET_STATE__ICON_PATH:
				return ICON_PATH_EDEFAULT == null ? iconPath != null : !ICON_PATH_EDEFAULT.equals(iconPath);
			case WsmodelPackage.ASSET_STATE__ACTIONS:
				// Reading the field directly instead of calling getActions avoids creating an
				// empty list just to answer; a null list and an empty list both count as unset.
				return actions != null && !actions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy returns only the inherited text.
		if (eIsProxy()) {
			return super.toString();
		}

		// The actions list is left out of this text; for example, a state named Draft with id d1
		// prints " (name: Draft, id: d1, description: null, iconPath: null)" after the base text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", iconPath: "); //$NON-NLS-1$
		result.append(iconPath);
		result.append(')');
		return result.toString();
	}
} //AssetStateImpl
