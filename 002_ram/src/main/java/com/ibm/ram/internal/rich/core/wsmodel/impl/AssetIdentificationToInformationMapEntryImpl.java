/*
 * Models one entry of an EMF map from an AssetIdentification key to its
 * AssetIdentificationInformation value. Both ends are plain references that may be proxies. The
 * typed getters resolve a proxy on access, store the resolved object in the field and send a
 * RESOLVE notification, while the basicGet variants return whatever is stored. The untyped
 * BasicEMap.Entry methods getKey, setKey, getValue and setValue delegate to the typed ones, and
 * getHash caches the key's hash for the owning map's lookups.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetIdentification;
import com.ibm.ram.internal.rich.core.wsmodel.AssetIdentificationInformation;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AssetIdentificationToInformationMapEntryImpl extends EObjectImpl implements BasicEMap.Entry {
	protected AssetIdentification key;
	protected AssetIdentificationInformation value;
	protected AssetIdentificationToInformationMapEntryImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY;
	}
	public AssetIdentification getTypedKey() {
		// Only a non-null proxy is resolved; when eResolveProxy hands back the same object, the
		// field keeps it and no RESOLVE notification is sent.
		if (key != null && key.eIsProxy()) {
			InternalEObject oldKey = (InternalEObject)key;
			key = (AssetIdentification)eResolveProxy(oldKey);
			if (key != oldKey) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY, oldKey, key));
			}
		}
		return key;
	}
	/**
	 * Skips proxy resolution, so the result may still be an unresolved proxy; eGet uses this when
	 * resolve is false.
	 */
	public AssetIdentification basicGetTypedKey() {
		return key;
	}
	public void setTypedKey(AssetIdentification newKey) {
		AssetIdentification oldKey = key;
		key = newKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY, oldKey, key));
	}
	public AssetIdentificationInformation getTypedValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject)value;
			value = (AssetIdentificationInformation)eResolveProxy(oldValue);
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE, oldValue, value));
			}
		}
		return value;
	}
	public AssetIdentificationInformation basicGetTypedValue() {
		return value;
	}
	public void setTypedValue(AssetIdentificationInformation newValue) {
		AssetIdentificationInformation oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE, oldValue, value));
	}
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY:
				// With resolve true a proxy key is resolved and stored back into the field; with
				// false the stored reference is returned as is.
				if (resolve) return getTypedKey();
				return basicGetTypedKey();
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE:
				if (resolve) return getTypedValue();
				return basicGetTypedValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY:
				setTypedKey((AssetIdentification)newValue);
				return;
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE:
				setTypedValue((AssetIdentificationInformation)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY:
				// Unsetting clears the reference to null, which is exactly what eIsSet tests, and
				// still fires a SET notification.
				setTypedKey((AssetIdentification)null);
				return;
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE:
				setTypedValue((AssetIdentificationInformation)null);
				return;
		}
		super.eUnset(featureID);
	}
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY:
				return key != null;
			case WsmodelPackage.ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE:
				return value != null;
		}
		return super.eIsSet(featureID);
	}
	/**
	 * The cached hash value.
	 * @see #getHash()
	 * @see #setHash(int)
	 */
	protected int hash = -1;
	/**
	 * Returns the cached hash value.
	 * @see #setHash(int)
	 */
	public int getHash() {
		// -1 marks the hash as not yet computed: the first call hashes the key (0 for a null key)
		// and stores the result. A key whose hashCode is itself -1 is rehashed on every call.
		if (hash == -1) {
			// getKey goes through getTypedKey, so computing the hash may resolve a proxy key and
			// fire a RESOLVE notification.
			Object theKey = getKey();
			hash = (theKey == null ? 0 : theKey.hashCode());
		}
		return hash;
	}
	/**
	 * Sets the cached hash value.
	 * @see #getHash()
	 */
	public void setHash(int hash) {
		this.hash = hash;
	}
	/**
	 * Returns the key.
	 */
	public Object getKey() {
		return getTypedKey();
	}
	/**
	 * Sets the key.
	 */
	public void setKey(Object key) {
		// A key that is not an AssetIdentification throws ClassCastException before anything is
		// stored.
		setTypedKey((AssetIdentification)key);
	}
	/**
	 * Returns the value.
	 */
	public Object getValue() {
		return getTypedValue();
	}
	/**
	 * Sets the value.
	 */
	public Object setValue(Object value) {
		// The old value is read through getValue, so it comes back resolved if it was a proxy, and
		// that resolution notifies before the SET notification from setTypedValue.
		Object oldValue = getValue();
		setTypedValue((AssetIdentificationInformation)value);
		return oldValue;
	}
	/**
	 * Returns the entry map.
	 */
	public EMap getEMap() {
		EObject container = eContainer();
		// The map is the value of whichever containing feature holds this entry; an entry with no
		// container returns null.
		return container == null ? null : (EMap)container.eGet(eContainmentFeature());
	}
} //AssetIdentificationToInformationMapEntryImpl
