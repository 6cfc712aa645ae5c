/*
 * Holds one entry of an EMF map whose keys are strings and whose values are contained RESTCache
 * objects. The typed accessors store the key and the value with notification, and the untyped
 * getKey, setKey, getValue and setValue methods pass through to them with casts. The value is a
 * containment reference, so setTypedValue, basicSetTypedValue and eInverseRemove keep the value's
 * container link and this entry's field in step and send their notifications as one chain. The
 * entry also caches the hash of its key and can find the map that contains it.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.RESTCache;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An entry of the map from a REST resource to its locally cached copy.
 */
public class RESTResourceToCacheMapEntryImpl extends EObjectImpl implements BasicEMap.Entry {

	/**
	 * The default value of the 'key' attribute.
	 */
	protected static final String KEY_EDEFAULT = null;

	/**
	 * The cached value of the 'key' attribute.
	 */
	protected String key = KEY_EDEFAULT;

	/**
	 * The cached value of the 'value' containment reference.
	 */
	protected RESTCache value;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected RESTResourceToCacheMapEntryImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// EMF looks up the key and value features behind the ids used below through this class.
		return WsmodelPackage.Literals.REST_RESOURCE_TO_CACHE_MAP_ENTRY;
	}

	/**
	 * Returns the value of the 'key' attribute.
	 * @return the value
	 */
	public String getTypedKey() {
		return key;
	}

	/**
	 * Sets the value of the 'key' attribute and notifies listeners.
	 * @param newKey the new value
	 */
	public void setTypedKey(String newKey) {
		// A null key is allowed and hashes to 0 in getHash.
		String oldKey = key;
		key = newKey;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY, oldKey, key));
		}
	}

	/**
	 * Returns the contained 'value'.
	 * @return the contained object, or null
	 */
	public RESTCache getTypedValue() {
		return value;
	}

	/**
	 * Stores the 'value' without touching the containers; adds the notification to the chain.
	 * @param newValue the new value
	 * @param msgs the chain so far, or null
	 * @return the chain to dispatch
	 */
	public NotificationChain basicSetTypedValue(RESTCache newValue, NotificationChain msgs) {
		// Only the field and the notification change here; the caller must already have handled
		// the value's container link.
		RESTCache oldValue = value;
		value = newValue;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE, oldValue, newValue);
			// The first notification becomes the chain and later ones are appended to it, so the
			// caller dispatches them all at once.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the contained 'value', taking it from its former container, and notifies listeners.
	 * @param newValue the new value
	 */
	public void setTypedValue(RESTCache newValue) {
		// Identity decides, so an equal but distinct RESTCache counts as a new value.
		if (newValue != value) {
			NotificationChain msgs = null;
			if (value != null) {
				// The old value is detached first, clearing its link to this entry.
				msgs = ((InternalEObject) value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE, null, msgs);
			}
			if (newValue != null) {
				// Attaching the new value takes it from any former container, which may add that
				// container's notifications to the chain.
				msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE, null, msgs);
			}
			msgs = basicSetTypedValue(newValue, msgs);
			if (msgs != null) {
				// The detach, attach and field notifications go out together; msgs stays null when
				// no one listens.
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Setting the current value again still sends a SET whose old and new values are the
			// same object.
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE, newValue, newValue));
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
		switch (featureID) {
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE:
				// The value has already handled its own side, so only the field is cleared and its
				// notification added.
				return basicSetTypedValue(null, msgs);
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
		switch (featureID) {
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY:
				return getTypedKey();
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE:
				return getTypedValue();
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
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY:
				setTypedKey((String) newValue);
				return;
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE:
				// A value of another type throws ClassCastException, and null removes the current
				// value through the container-aware setter.
				setTypedValue((RESTCache) newValue);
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
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY:
				setTypedKey(KEY_EDEFAULT);
				return;
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE:
				// Unsetting detaches the value through setTypedValue, so its container link is
				// cleared too.
				setTypedValue((RESTCache) null);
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
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY:
				// The default key is null, so any non-null key counts as set.
				return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
			case WsmodelPackage.REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The cached hash of the key; -1 until computed.
	 */
	protected int hash = -1;

	/**
	 * Returns the hash of the key, computed once.
	 * @return the hash
	 */
	public int getHash() {
		// The hash is computed from the key once and then reused, with -1 meaning not yet
		// computed; a null key gives 0, which later calls return directly.
		if (hash == -1) {
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}

	/**
	 * Sets the cached hash of the key.
	 * @param hash the hash
	 */
	public void setHash(int hash) {
		// The owning map can store a hash here, and getHash then returns it as is.
		this.hash = hash;
	}

	/**
	 * Returns the key of the entry.
	 * @return the key
	 */
	public Object getKey() {
		// These untyped methods let the entry serve as a map entry while the typed accessors keep
		// notification and containment.
		return getTypedKey();
	}

	/**
	 * Sets the key of the entry.
	 * @param key the key, a String
	 */
	public void setKey(Object key) {
		// A key that is not a String throws ClassCastException.
		setTypedKey((String) key);
	}

	/**
	 * Returns the value of the entry.
	 * @return the value
	 */
	public Object getValue() {
		return getTypedValue();
	}

	/**
	 * Sets the value of the entry.
	 * @param value the new value, a RESTCache
	 * @return the previous value
	 */
	public Object setValue(Object value) {
		// The old value is read before the set so it can be returned, as Map.Entry.setValue
		// requires.
		Object oldValue = getValue();
		setTypedValue((RESTCache) value);
		return oldValue;
	}

	/**
	 * Returns the map that holds this entry.
	 * @return the map, or null when the entry is not contained
	 */
	public EMap getEMap() {
		EObject container = eContainer();
		// The value of the feature that contains this entry is the map itself; an entry with no
		// container gives null.
		return container == null ? null : (EMap) container.eGet(eContainmentFeature());
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// Only the key is shown; the value is an object with its own text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: "); //$NON-NLS-1$
		result.append(key);
		result.append(')');
		return result.toString();
	}
} //RESTResourceToCacheMapEntryImpl
