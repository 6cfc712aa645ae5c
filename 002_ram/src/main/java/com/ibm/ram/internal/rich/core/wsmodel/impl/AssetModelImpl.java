/*
 * EMF model object that holds one containment list of WorkspaceAsset objects under feature ID 0.
 * The list is created lazily by getWorkspaceAssets, and the reflective eGet, eSet, eUnset and
 * eIsSet switches all reach feature 0 through that getter, so callers never see a null list. Any
 * other feature ID falls through to EObjectImpl.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetModel;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Asset Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetModelImpl#getWorkspaceAssets <em>Workspace Assets</em>}</li>
 * </ul>
 */
public class AssetModelImpl extends EObjectImpl implements AssetModel {
    /**
     * The cached value of the '{@link #getWorkspaceAssets() <em>Workspace Assets</em>}' containment reference list.
     * 
     * @see #getWorkspaceAssets()
     */
    protected EList workspaceAssets;

    protected AssetModelImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return WsmodelPackage.Literals.ASSET_MODEL;
    }

    public EList getWorkspaceAssets() {
        if (workspaceAssets == null) {
            // The list is bound to this object with feature ID 0, so each asset added to it gets
            // this model as its container and leaves any earlier container.
            workspaceAssets = new EObjectContainmentEList(WorkspaceAsset.class, this, 0);
        }
        return workspaceAssets;
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0 :
                // The removed asset is already detaching itself, so basicRemove drops it from the
                // list without calling back into it.
                return ((InternalEList)getWorkspaceAssets()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0 :
                return getWorkspaceAssets();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0 :
                // Clearing before addAll makes this a full replacement rather than a merge;
                // newValue must be a Collection or the cast throws ClassCastException.
                getWorkspaceAssets().clear();
                getWorkspaceAssets().addAll((Collection)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case 0 :
                getWorkspaceAssets().clear();
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0 :
                // Reading the field directly avoids creating the list just to answer, and an empty
                // list counts as unset.
                return workspaceAssets != null && !workspaceAssets.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //AssetModelImpl
