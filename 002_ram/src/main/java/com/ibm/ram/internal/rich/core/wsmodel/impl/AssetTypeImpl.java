/*
 * Describes an asset type with scalar attributes and owns a containment list of community
 * relationship objects. Each scalar setter records the old value, assigns the new one, then
 * notifies listeners if any are attached, and the reflective switches send every feature ID to
 * those setters. The relationship list is created on first access and is the same live list
 * returned by the getter and by eGet, so callers change relationships by editing that list. When a
 * contained relationship is removed through its other end, eInverseRemove detaches it from the
 * list.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship;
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
 * An asset type of a repository: its name, description, URI, configuration and the communities it is related to.
 */
public class AssetTypeImpl extends EObjectImpl implements AssetType {

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the 'id' attribute.
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the 'id' attribute.
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'uri' attribute.
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the 'uri' attribute.
	 */
	protected String uri = URI_EDEFAULT;

	/**
	 * The default value of the 'configuration' attribute.
	 */
	protected static final String CONFIGURATION_EDEFAULT = null;

	/**
	 * The cached value of the 'configuration' attribute.
	 */
	protected String configuration = CONFIGURATION_EDEFAULT;

	/**
	 * The cached value of the 'communityRelationships' containment reference list.
	 */
	protected EList communityRelationships;

	/**
	 * The default value of the 'private' attribute.
	 */
	protected static final boolean PRIVATE_EDEFAULT = false;

	/**
	 * The cached value of the 'private' attribute.
	 */
	protected boolean private_ = PRIVATE_EDEFAULT;

	/**
	 * The default value of the 'restricted' attribute.
	 */
	protected static final boolean RESTRICTED_EDEFAULT = false;

	/**
	 * The cached value of the 'restricted' attribute.
	 */
	protected boolean restricted = RESTRICTED_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected AssetTypeImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// Reflective access, and the switch cases keyed by ASSET_TYPE__ IDs, depend on this
		// EClass.
		return WsmodelPackage.Literals.ASSET_TYPE;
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
		// The setters in this class share one order: capture the old value, assign, then notify
		// only if an adapter needs it. Reversing the first two steps would lose the old value in
		// the notification.
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__DESCRIPTION, oldDescription, description));
		}
	}

	/**
	 * Returns the value of the 'id' attribute.
	 * @return the value
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets the value of the 'id' attribute and notifies listeners.
	 * @param newId the new value
	 */
	public void setId(int newId) {
		// An id of 0 is indistinguishable from the default, so eIsSet reports such an object as
		// having no id.
		int oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__ID, oldId, id));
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
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__NAME, oldName, name));
		}
	}

	/**
	 * Returns the value of the 'uri' attribute.
	 * @return the value
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Sets the value of the 'uri' attribute and notifies listeners.
	 * @param newUri the new value
	 */
	public void setUri(String newUri) {
		// The uri is kept as plain text; nothing here parses or checks it, so any string,
		// including null, is stored as given.
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__URI, oldUri, uri));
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
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__CONFIGURATION, oldConfiguration, configuration));
		}
	}

	/**
	 * Returns the contained 'communityRelationships' objects, created on first use.
	 * @return the live list
	 */
	public EList getCommunityRelationships() {
		// The list stays null until the first call. Code that must not create it, such as eIsSet
		// and toString, reads the field directly. This list type makes this object the container
		// of each relationship added, and adding one that is already held by another container
		// moves it here.
		if (communityRelationships == null) {
			communityRelationships = new EObjectContainmentEList(AssetTypeCommunityRelationship.class, this, WsmodelPackage.ASSET_TYPE__COMMUNITY_RELATIONSHIPS);
		}
		return communityRelationships;
	}

	/**
	 * Returns the value of the 'private' attribute.
	 * @return the value
	 */
	public boolean isPrivate() {
		return private_;
	}

	/**
	 * Sets the value of the 'private' attribute and notifies listeners.
	 * @param newPrivate the new value
	 */
	public void setPrivate(boolean newPrivate) {
		boolean oldPrivate = private_;
		// The field carries a trailing underscore because private is a Java keyword; the getter
		// and setter use the plain name.
		private_ = newPrivate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__PRIVATE, oldPrivate, private_));
		}
	}

	/**
	 * Returns the value of the 'restricted' attribute.
	 * @return the value
	 */
	public boolean isRestricted() {
		return restricted;
	}

	/**
	 * Sets the value of the 'restricted' attribute and notifies listeners.
	 * @param newRestricted the new value
	 */
	public void setRestricted(boolean newRestricted) {
		boolean oldRestricted = restricted;
		restricted = newRestricted;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_TYPE__RESTRICTED, oldRestricted, restricted));
		}
	}

	/**
	 * Releases a contained object that is taken away from this one.
	 * @param otherEnd the contained object
	 * @param featureID the feature that held it
	 * @param msgs the chain so far
	 * @return the chain to dispatch
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// basicRemove takes the relationship out without calling back into it, since the other end
		// is already being handled. Its notification is appended to msgs, and the caller
		// dispatches the chain. IDs not listed here go to the superclass.
		switch (featureID) {
			case WsmodelPackage.ASSET_TYPE__COMMUNITY_RELATIONSHIPS:
				return ((InternalEList) getCommunityRelationships()).basicRemove(otherEnd, msgs);
		}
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
		// Scalars are returned autoboxed, and the relationship case returns the live list itself,
		// creating it if needed.
		switch (featureID) {
			case WsmodelPackage.ASSET_TYPE__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ASSET_TYPE__ID:
				return getId();
			case WsmodelPackage.ASSET_TYPE__NAME:
				return getName();
			case WsmodelPackage.ASSET_TYPE__URI:
				return getUri();
			case WsmodelPackage.ASSET_TYPE__CONFIGURATION:
				return getConfiguration();
			case WsmodelPackage.ASSET_TYPE__COMMUNITY_RELATIONSHIPS:
				return getCommunityRelationships();
			case WsmodelPackage.ASSET_TYPE__PRIVATE:
				return isPrivate();
			case WsmodelPackage.ASSET_TYPE__RESTRICTED:
				return isRestricted();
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
			case WsmodelPackage.ASSET_TYPE__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE__ID:
				setId(((Integer) newValue));
				return;
			case WsmodelPackage.ASSET_TYPE__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE__URI:
				setUri((String) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE__CONFIGURATION:
				setConfiguration((String) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE__COMMUNITY_RELATIONSHIPS:
				// The list is replaced by clearing it first, which releases every current
				// relationship from containment, and then adding the new collection in order.
				// Setting [a, b] over [c] leaves [a, b], and c has no container. The cast happens
				// after the clear, so a non-Collection argument throws with the list already
				// emptied.
				getCommunityRelationships().clear();
				getCommunityRelationships().addAll((Collection) newValue);
				return;
			case WsmodelPackage.ASSET_TYPE__PRIVATE:
				// Unboxing casts throw on null or on a value of the wrong wrapper type.
				setPrivate(((Boolean) newValue));
				return;
			case WsmodelPackage.ASSET_TYPE__RESTRICTED:
				setRestricted(((Boolean) newValue));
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
			case WsmodelPackage.ASSET_TYPE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE__ID:
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE__URI:
				setUri(URI_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE__CONFIGURATION:
				setConfiguration(CONFIGURATION_EDEFAULT);
				return;
			// Unsetting empties the list but keeps the list object, which later getter calls
			// reuse.
			case WsmodelPackage.ASSET_TYPE__COMMUNITY_RELATIONSHIPS:
				getCommunityRelationships().clear();
				return;
			case WsmodelPackage.ASSET_TYPE__PRIVATE:
				setPrivate(PRIVATE_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_TYPE__RESTRICTED:
				setRestricted(RESTRICTED_EDEFAULT);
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
			case WsmodelPackage.ASSET_TYPE__DESCRIPTION:
				// Every string default is null, so each of these checks reduces to a non-null
				// test.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ASSET_TYPE__ID:
				return id != ID_EDEFAULT;
			case WsmodelPackage.ASSET_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.ASSET_TYPE__URI:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case WsmodelPackage.ASSET_TYPE__CONFIGURATION:
				return CONFIGURATION_EDEFAULT == null ? configuration != null : !CONFIGURATION_EDEFAULT.equals(configuration);
			case WsmodelPackage.ASSET_TYPE__COMMUNITY_RELATIONSHIPS:
				// The field is read directly so that asking never creates the list; a list that
				// was never created and one that was emptied both count as unset.
				return communityRelationships != null && !communityRelationships.isEmpty();
			case WsmodelPackage.ASSET_TYPE__PRIVATE:
				return private_ != PRIVATE_EDEFAULT;
			case WsmodelPackage.ASSET_TYPE__RESTRICTED:
				return restricted != RESTRICTED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy yields only the inherited text.
		if (eIsProxy()) {
			return super.toString();
		}

		// Only the scalar attributes are printed; the relationship list is left out, giving for
		// example " (description: null, id: 3, name: abc, uri: null, configuration: null, private:
		// false, restricted: true)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(", name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", uri: "); //$NON-NLS-1$
		result.append(uri);
		result.append(", configuration: "); //$NON-NLS-1$
		result.append(configuration);
		result.append(", private: "); //$NON-NLS-1$
		result.append(private_);
		result.append(", restricted: "); //$NON-NLS-1$
		result.append(restricted);
		result.append(')');
		return result.toString();
	}
} //AssetTypeImpl
