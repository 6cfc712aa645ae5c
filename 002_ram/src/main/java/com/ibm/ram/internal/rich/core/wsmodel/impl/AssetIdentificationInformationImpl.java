/*
 * Keeps one long value, lastViewed, as an EMF object with typed and reflective access. The
 * reflective methods route through the typed setter, so change notifications fire the same way
 * whichever path is used.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetIdentificationInformation;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class AssetIdentificationInformationImpl extends EObjectImpl implements AssetIdentificationInformation {
	/**
	 * -1 marks the never-set state: a new object starts at -1, eUnset returns to it, and eIsSet
	 * treats only -1 as unset, so a lastViewed of 0 counts as set.
	 */
	protected static final long LAST_VIEWED_EDEFAULT = -1L;
	protected long lastViewed = LAST_VIEWED_EDEFAULT;
	protected AssetIdentificationInformationImpl() {
		super();
	}
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_IDENTIFICATION_INFORMATION;
	}
	public long getLastViewed() {
		return lastViewed;
	}
	/**
	 * Assigns before notifying, so a listener reading the object sees the new value; a
	 * notification is sent even if the value did not change.
	 */
	public void setLastViewed(long newLastViewed) {
		long oldLastViewed = lastViewed;
		lastViewed = newLastViewed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED, oldLastViewed, lastViewed));
	}
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED:
				// The long is boxed because the reflective API returns Object; eSet expects a Long
				// back and throws ClassCastException for an Integer, or NullPointerException for
				// null.
				return new Long(getLastViewed());
		}
		return super.eGet(featureID, resolve, coreType);
	}
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED:
				setLastViewed(((Long)newValue).longValue());
				return;
		}
		super.eSet(featureID, newValue);
	}
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED:
				setLastViewed(LAST_VIEWED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED:
				return lastViewed != LAST_VIEWED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lastViewed: ");
		result.append(lastViewed);
		result.append(')');
		return result.toString();
	}
} //AssetIdentificationInformationImpl
