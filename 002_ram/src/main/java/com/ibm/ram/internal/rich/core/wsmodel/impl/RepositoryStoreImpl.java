/*
 * A model object that serves as the root holder for repository connections and a model version
 * string. The connections live in a containment list that is created on first read.
 * addRepositoryConnection and reflective eSet both add to that list, and eInverseRemove takes an
 * entry out when a connection is detached. The reflective eGet/eSet/eUnset/eIsSet switches cover
 * the list and the version string, and other feature IDs go to the superclass.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore;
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

public class RepositoryStoreImpl extends EObjectImpl implements RepositoryStore {

	protected EList allRepositoryConnections;
	
	/**
	 * eIsSet is false while the version equals this default string, and eUnset restores it.
	 */
	protected static final String MODEL_VERSION_EDEFAULT = "1.1.0.0";
	protected String modelVersion = MODEL_VERSION_EDEFAULT;
		
	protected RepositoryStoreImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.REPOSITORY_STORE;
	}

	/**
	 * An EObjectContainmentEList makes this store the container of each connection it holds.
	 * Adding one that is already held does not create a second entry.
	 */
	public EList getAllRepositoryConnections() {
		if (allRepositoryConnections == null) {
			allRepositoryConnections = new EObjectContainmentEList(RepositoryConnection.class, this, WsmodelPackage.REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS);
		}
		return allRepositoryConnections;
	}
		
	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String newModelVersion) {
		String oldModelVersion = modelVersion;
		modelVersion = newModelVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REPOSITORY_STORE__MODEL_VERSION, oldModelVersion, modelVersion));
	}
	
	/**
	 * Adding through the containment list sets this store as the connection's container.
	 */
	public void addRepositoryConnection(RepositoryConnection repositoryConnection) {
		getAllRepositoryConnections().add(repositoryConnection);
	}

	/**
	 * Called when a contained connection detaches. basicRemove drops it from the list without
	 * calling the connection back.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WsmodelPackage.REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS:
				return ((InternalEList)getAllRepositoryConnections()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS:
				return getAllRepositoryConnections();
			case WsmodelPackage.REPOSITORY_STORE__MODEL_VERSION:
				return getModelVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The list is replaced by clearing it and then adding all of the given collection, so every
	 * connection that was removed loses this store as its container.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS:
				getAllRepositoryConnections().clear();
				getAllRepositoryConnections().addAll((Collection)newValue);
				return;
			case WsmodelPackage.REPOSITORY_STORE__MODEL_VERSION:
				setModelVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS:
				getAllRepositoryConnections().clear();
				return;
			case WsmodelPackage.REPOSITORY_STORE__MODEL_VERSION:
				setModelVersion(MODEL_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The field is read directly, so checking the list does not create it.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS:
				return allRepositoryConnections != null && !allRepositoryConnections.isEmpty();
			case WsmodelPackage.REPOSITORY_STORE__MODEL_VERSION:
				return MODEL_VERSION_EDEFAULT == null ? modelVersion != null : !MODEL_VERSION_EDEFAULT.equals(modelVersion);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the model version is printed, and the connection list is left out.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (modelVersion: ");
		result.append(modelVersion);
		result.append(')');
		return result.toString();
	}

} //RepositoryStoreImpl
