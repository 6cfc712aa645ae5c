/*
 * Holds an asset's id, version and pending flag as an EMF object, so each value can be read or
 * written either through the typed accessors or reflectively by feature ID. The reflective eGet,
 * eSet, eUnset and eIsSet methods each switch on the WsmodelPackage feature constants and route to
 * the typed accessors, so listeners get the same notifications either way. Feature IDs that match
 * no case fall through to the EObjectImpl superclass.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetIdentification;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AssetIdentificationImpl extends EObjectImpl implements AssetIdentification {
	/**
	 * The defaults also serve as the unset values: eUnset writes them back and eIsSet compares
	 * against them, so id and version count as unset while null, and pending while false.
	 */
	protected static final String ID_EDEFAULT = null;
	protected String id = ID_EDEFAULT;
	protected static final String VERSION_EDEFAULT = null;
	protected String version = VERSION_EDEFAULT;
	protected static final boolean PENDING_EDEFAULT = false;
	protected boolean pending = PENDING_EDEFAULT;
	/**
	 * Protected, so only this package and subclasses can construct instances.
	 */
	protected AssetIdentificationImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_IDENTIFICATION;
	}
	public String getId() {
		return id;
	}
	/**
	 * Stores first, then notifies with both the old and new values; a SET notification goes out
	 * even when newId equals the current id, because no equality check is made.
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_IDENTIFICATION__ID, oldId, id));
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_IDENTIFICATION__VERSION, oldVersion, version));
	}
	public boolean isPending() {
		return pending;
	}
	public void setPending(boolean newPending) {
		boolean oldPending = pending;
		pending = newPending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_IDENTIFICATION__PENDING, oldPending, pending));
	}
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION__ID:
				return getId();
			case WsmodelPackage.ASSET_IDENTIFICATION__VERSION:
				return getVersion();
			case WsmodelPackage.ASSET_IDENTIFICATION__PENDING:
				// Boxes to the shared Boolean constants instead of allocating a new object.
				return isPending() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION__ID:
				setId((String)newValue);
				return;
			case WsmodelPackage.ASSET_IDENTIFICATION__VERSION:
				setVersion((String)newValue);
				return;
			case WsmodelPackage.ASSET_IDENTIFICATION__PENDING:
				// A null newValue throws NullPointerException when unboxed, and a value of any
				// other type throws ClassCastException.
				setPending(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION__ID:
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_IDENTIFICATION__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_IDENTIFICATION__PENDING:
				setPending(PENDING_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION__ID:
				// With a null default this reduces to id != null, so any non-null id reports as
				// set.
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case WsmodelPackage.ASSET_IDENTIFICATION__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case WsmodelPackage.ASSET_IDENTIFICATION__PENDING:
				return pending != PENDING_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	public String toString() {
		// A proxy prints only the base form, without attribute values.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", version: ");
		result.append(version);
		result.append(", pending: ");
		result.append(pending);
		result.append(')');
		return result.toString();
	}
} //AssetIdentificationImpl
