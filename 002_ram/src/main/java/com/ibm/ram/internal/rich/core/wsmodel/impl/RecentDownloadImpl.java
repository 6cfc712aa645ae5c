/*
 * An EMF model object holding a long timestamp and one contained asset-information child, and
 * notifying listeners when either changes. Setters keep the old value, store the new one and, when
 * listeners are attached, send a SET notification with feature number 0 for the timestamp or 1 for
 * the asset. Replacing the child first detaches the old one and attaches the new one through
 * inverse calls, gathering notifications into one chain that is dispatched at the end. The
 * reflective eGet, eSet, eUnset and eIsSet methods route those same feature numbers to the typed
 * accessors and pass other numbers to the superclass.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RecentDownload;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RecentDownloadImpl extends EObjectImpl implements RecentDownload {
    protected RecentDownloadImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return WsmodelPackage.Literals.RECENT_DOWNLOAD;
    }

    /**
     * The default value of the '{@link #getTimeStamp() <em>Time Stamp</em>}' attribute.
     *
     * @see #getTimeStamp()
     */
    protected static final long TIME_STAMP_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getTimeStamp() <em>Time Stamp</em>}' attribute.
     *
     * @see #getTimeStamp()
     */
    protected long timeStamp = RecentDownloadImpl.TIME_STAMP_EDEFAULT;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(final long newTimeStamp) {
        // The old value is captured before assignment so the notification can report both the
        // previous and the new timestamp.
        final long oldTimeStamp = timeStamp;            timeStamp = newTimeStamp;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTimeStamp, timeStamp));
        }
    }

    /**
     * The cached value of the '{@link #getAssetInformation() <em>Asset Information</em>}' containment reference.
     *
     * @see #getAssetInformation()
     */
    protected AssetInformation assetInformation;

    public AssetInformation getAssetInformation() {
        return assetInformation;
    }

    /**
     * Stores the child without updating its container link. The SET notification becomes the chain
     * when msgs is null, or is appended to it otherwise. The caller must dispatch the returned
     * chain.
     */
    public NotificationChain basicSetAssetInformation(final AssetInformation newAssetInformation, NotificationChain msgs) {
        final AssetInformation oldAssetInformation = assetInformation;
        assetInformation = newAssetInformation;
        if (eNotificationRequired()) {
            final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldAssetInformation, newAssetInformation);
            if (msgs == null) {
				msgs = notification;
			}
			else {
				msgs.add(notification);
			}
        }
        return msgs;
    }

    public void setAssetInformation(final AssetInformation newAssetInformation) {
        // Identity comparison, so only a different object triggers the detach and attach steps.
        if (newAssetInformation != assetInformation) {
            NotificationChain msgs = null;
            if (assetInformation != null) {
				// EOPPOSITE_FEATURE_BASE minus feature number 1 tells the old child it was held
				// through feature 1 of this object.
				msgs=((InternalEObject)assetInformation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			}
            if (newAssetInformation != null) {
				msgs=((InternalEObject)newAssetInformation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			}
            // Runs after the inverse calls so their notifications and this one travel in a single
            // chain.
            msgs = basicSetAssetInformation(newAssetInformation, msgs);
            if (msgs != null) {
				msgs.dispatch();
			}
        }
        else
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.SET, 1, newAssetInformation, newAssetInformation));
			}
    }

    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
        switch (featureID) {
        case 1:
            // The child has been removed from this container elsewhere, so only the field is
            // cleared, without calling back into the child.
            return basicSetAssetInformation(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
        case 0:
            // The primitive timestamp is boxed because the reflective API returns an Object.
            return new Long(getTimeStamp());
        case 1:
            return getAssetInformation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
        case 0:
            // newValue must be a Long. Another type raises ClassCastException, and null raises
            // NullPointerException on unboxing.
            setTimeStamp(((Long)newValue).longValue());
            return;
        case 1:
            setAssetInformation((AssetInformation)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(final int featureID) {
        switch (featureID) {
        case 0:
            // Restoring the default of 0 makes eIsSet report this feature as unset.
            setTimeStamp(RecentDownloadImpl.TIME_STAMP_EDEFAULT);
            return;
        case 1:
            setAssetInformation((AssetInformation)null);
            return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(final int featureID) {
        switch (featureID) {
        case 0:
            // A timestamp explicitly set to 0 counts as unset: setTimeStamp(0L) followed by
            // eIsSet(0) returns false.
            return timeStamp != RecentDownloadImpl.TIME_STAMP_EDEFAULT;
        case 1:
            return assetInformation != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        // A proxy prints only the superclass text and skips the timestamp.
        if (eIsProxy()) {
			return super.toString();
		}

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (timeStamp: ");
        result.append(timeStamp);
        result.append(')');
        return result.toString();
    }

    public Object getAdapter(final Class adapter) {
        // Returns null whatever adapter type is requested.
        return null;
    }
} //RecentDownloadImpl
