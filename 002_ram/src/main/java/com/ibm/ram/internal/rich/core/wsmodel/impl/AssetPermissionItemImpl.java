/*
 * EMF model object with two string attributes (feature IDs 0 and 1) and one containment reference
 * to an AssetPermissionValue (ID 2). Setting the reference runs a two-sided handshake: the old
 * child is told to drop this container, the new child to take it, and every resulting notification
 * is gathered into one NotificationChain and dispatched together. The reflective eGet, eSet,
 * eUnset and eIsSet switches map feature IDs onto these accessors, and unknown IDs go to
 * EObjectImpl.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Asset Permission Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionItemImpl#getID <em>ID</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionItemImpl#getVersion <em>Version</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionItemImpl#getPermissionvalue <em>Permissionvalue</em>}</li>
 * </ul>
 */
public class AssetPermissionItemImpl extends EObjectImpl implements AssetPermissionItem {
    /**
     * The default value of the '{@link #getID() <em>ID</em>}' attribute.
     * 
     * @see #getID()
     */
    protected static final String ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getID() <em>ID</em>}' attribute.
     * 
     * @see #getID()
     */
    protected String iD = ID_EDEFAULT;

    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * 
     * @see #getVersion()
     */
    protected static final String VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     * 
     * @see #getVersion()
     */
    protected String version = VERSION_EDEFAULT;

    /**
     * The cached value of the '{@link #getPermissionvalue() <em>Permissionvalue</em>}' containment reference.
     * 
     * @see #getPermissionvalue()
     */
    protected AssetPermissionValue permissionvalue;

    protected AssetPermissionItemImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return WsmodelPackage.Literals.ASSET_PERMISSION_ITEM;
    }

    public String getID() {
        return iD;
    }

    public void setID(String newID) {
        String oldID = iD;
        iD = newID;
        // The old value is captured before assignment so the SET event carries both values; the
        // event is built only when adapters are listening.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldID, iD));
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String newVersion) {
        String oldVersion = version;
        version = newVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVersion, version));
    }

    public AssetPermissionValue getPermissionvalue() {
        return permissionvalue;
    }

    /**
     * Only swaps the field and queues a SET event; it does not touch the child's container
     * pointer, so callers must handle that side. May return null when msgs was null and nobody is
     * listening.
     */
    public NotificationChain basicSetPermissionvalue(AssetPermissionValue newPermissionvalue, NotificationChain msgs) {
        AssetPermissionValue oldPermissionvalue = permissionvalue;
        permissionvalue = newPermissionvalue;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldPermissionvalue, newPermissionvalue);
            // The first notification becomes the chain itself; later ones are appended so a single
            // dispatch delivers them all.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setPermissionvalue(AssetPermissionValue newPermissionvalue) {
        // Compared by identity: passing the same instance skips the handshake and only emits a SET
        // whose old and new values are equal.
        if (newPermissionvalue != permissionvalue) {
            NotificationChain msgs = null;
            if (permissionvalue != null)
                msgs = ((InternalEObject)permissionvalue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            if (newPermissionvalue != null)
                msgs = ((InternalEObject)newPermissionvalue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            // The field is changed after both inverse calls, so the chain holds the children's
            // events first and this object's SET last.
            msgs = basicSetPermissionvalue(newPermissionvalue, msgs);
            // msgs stays null when no object involved needed notification, so there is nothing to
            // dispatch.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, newPermissionvalue, newPermissionvalue));
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 2 :
                // Reached when the contained value moves to another container; the field is
                // cleared without calling back into the value, which has already left.
                return basicSetPermissionvalue(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0 :
                return getID();
            case 1 :
                return getVersion();
            case 2 :
                return getPermissionvalue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0 :
                setID((String)newValue);
                return;
            case 1 :
                setVersion((String)newValue);
                return;
            case 2 :
                setPermissionvalue((AssetPermissionValue)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case 0 :
                setID(ID_EDEFAULT);
                return;
            case 1 :
                setVersion(VERSION_EDEFAULT);
                return;
            case 2 :
                // Going through setPermissionvalue rather than clearing the field detaches the
                // current value from this container and notifies listeners.
                setPermissionvalue((AssetPermissionValue)null);
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0 :
                // With a null default, the ID counts as set exactly when it is non-null.
                return ID_EDEFAULT == null ? iD != null : !ID_EDEFAULT.equals(iD);
            case 1 :
                return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
            case 2 :
                // The reference has no default, so any contained value counts as set.
                return permissionvalue != null;
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        // For an unresolved proxy only the base description is returned, without attribute values.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // Only the two string attributes are listed; the contained permission value is left out.
        result.append(" (iD: ");
        result.append(iD);
        result.append(", version: ");
        result.append(version);
        result.append(')');
        return result.toString();
    }

} //AssetPermissionItemImpl
