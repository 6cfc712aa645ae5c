/*
 * A model object that records one cached REST resource: a local path, a remote path, a list of
 * header strings and two long values named retreived and accessed. Typed accessors and the
 * reflective eGet/eSet/eUnset/eIsSet switches read and write the same fields by WsmodelPackage
 * feature ID. Each scalar setter notifies any attached adapters, and the header list is created on
 * first read.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.RESTCache;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class RESTCacheImpl extends EObjectImpl implements RESTCache {

	protected static final String LOCAL_PATH_EDEFAULT = null;
	protected String localPath = LOCAL_PATH_EDEFAULT;
	
	/**
	 * With a default of 0L, eIsSet treats a value of 0 as unset, and eUnset writes 0 back.
	 */
	protected static final long RETREIVED_EDEFAULT = 0L;
	protected long retreived = RETREIVED_EDEFAULT;
	
	/**
	 * This list stays null until getHeaders creates it. toString prints "null" for it before that
	 * point.
	 */
	protected EList headers;
	
	protected static final long ACCESSED_EDEFAULT = 0L;
	protected long accessed = ACCESSED_EDEFAULT;
	
	protected static final String REMOTE_PATH_EDEFAULT = null;
	protected String remotePath = REMOTE_PATH_EDEFAULT;
	
	protected RESTCacheImpl() {
		super();
	}
	
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.REST_CACHE;
	}
	
	
	public String getLocalPath() {
		return localPath;
	}

	
	public void setLocalPath(String newLocalPath) {
		String oldLocalPath = localPath;
		localPath = newLocalPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_CACHE__LOCAL_PATH, oldLocalPath, localPath));
	}

	public long getRetreived() {
		return retreived;
	}

	/**
	 * The previous long is captured before the assignment and sent in a SET notification only when
	 * adapters are attached.
	 */
	public void setRetreived(long newRetreived) {
		long oldRetreived = retreived;
		retreived = newRetreived;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_CACHE__RETREIVED, oldRetreived, retreived));
	}

	/**
	 * A unique list, so a header string that is already present is not added a second time. For
	 * example, adding "a", "a" leaves one entry.
	 */
	public EList getHeaders() {
		if (headers == null) {
			headers = new EDataTypeUniqueEList(String.class, this, WsmodelPackage.REST_CACHE__HEADERS);
		}
		return headers;
	}

	public long getAccessed() {
		return accessed;
	}

	public void setAccessed(long newAccessed) {
		long oldAccessed = accessed;
		accessed = newAccessed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_CACHE__ACCESSED, oldAccessed, accessed));
	}

	public String getRemotePath() {
		return remotePath;
	}

	public void setRemotePath(String newRemotePath) {
		String oldRemotePath = remotePath;
		remotePath = newRemotePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.REST_CACHE__REMOTE_PATH, oldRemotePath, remotePath));
	}

	/**
	 * Each call boxes the two long values into new Long objects. Unmatched feature IDs go to the
	 * superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.REST_CACHE__LOCAL_PATH:
				return getLocalPath();
			case WsmodelPackage.REST_CACHE__RETREIVED:
				return new Long(getRetreived());
			case WsmodelPackage.REST_CACHE__HEADERS:
				return getHeaders();
			case WsmodelPackage.REST_CACHE__ACCESSED:
				return new Long(getAccessed());
			case WsmodelPackage.REST_CACHE__REMOTE_PATH:
				return getRemotePath();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A long feature must be given a Long, because a boxed Integer fails the cast. Headers are
	 * replaced by clearing the list and then adding all of the given collection.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.REST_CACHE__LOCAL_PATH:
				setLocalPath((String)newValue);
				return;
			case WsmodelPackage.REST_CACHE__RETREIVED:
				setRetreived(((Long)newValue).longValue());
				return;
			case WsmodelPackage.REST_CACHE__HEADERS:
				getHeaders().clear();
				getHeaders().addAll((Collection)newValue);
				return;
			case WsmodelPackage.REST_CACHE__ACCESSED:
				setAccessed(((Long)newValue).longValue());
				return;
			case WsmodelPackage.REST_CACHE__REMOTE_PATH:
				setRemotePath((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * The header list is emptied rather than set to null. The other features are reset through
	 * their setters, so listeners are notified.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.REST_CACHE__LOCAL_PATH:
				setLocalPath(LOCAL_PATH_EDEFAULT);
				return;
			case WsmodelPackage.REST_CACHE__RETREIVED:
				setRetreived(RETREIVED_EDEFAULT);
				return;
			case WsmodelPackage.REST_CACHE__HEADERS:
				getHeaders().clear();
				return;
			case WsmodelPackage.REST_CACHE__ACCESSED:
				setAccessed(ACCESSED_EDEFAULT);
				return;
			case WsmodelPackage.REST_CACHE__REMOTE_PATH:
				setRemotePath(REMOTE_PATH_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The header list is read directly, so the check does not create it.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.REST_CACHE__LOCAL_PATH:
				return LOCAL_PATH_EDEFAULT == null ? localPath != null : !LOCAL_PATH_EDEFAULT.equals(localPath);
			case WsmodelPackage.REST_CACHE__RETREIVED:
				return retreived != RETREIVED_EDEFAULT;
			case WsmodelPackage.REST_CACHE__HEADERS:
				return headers != null && !headers.isEmpty();
			case WsmodelPackage.REST_CACHE__ACCESSED:
				return accessed != ACCESSED_EDEFAULT;
			case WsmodelPackage.REST_CACHE__REMOTE_PATH:
				return REMOTE_PATH_EDEFAULT == null ? remotePath != null : !REMOTE_PATH_EDEFAULT.equals(remotePath);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Proxies print only the superclass text. Otherwise every field is appended, the two longs as
	 * plain numbers.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (localPath: ");
		result.append(localPath);
		result.append(", retreived: ");
		result.append(retreived);
		result.append(", headers: ");
		result.append(headers);
		result.append(", accessed: ");
		result.append(accessed);
		result.append(", remotePath: ");
		result.append(remotePath);
		result.append(')');
		return result.toString();
	}

} //RESTCacheImpl
