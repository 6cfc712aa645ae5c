/*
 * Holds one subscription as an EMF model object: two strings, two ints, two longs and a contained
 * UserItem. Each typed setter stores the value first and then sends a SET notification with the
 * old and new value, but only when eNotificationRequired reports that someone is listening. The
 * reflective eGet, eSet, eUnset and eIsSet switch on the feature IDs from WsmodelPackage and route
 * to the typed accessors; any other ID falls back to EObjectImpl. The user reference is a
 * containment, so setUser, basicSetUser and eInverseRemove work together to keep the user's
 * container in step with this field and gather every resulting notification into one chain.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.Subscription;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * A subscription of the user in a repository.
 */
public class SubscriptionImpl extends EObjectImpl implements Subscription {

	/**
	 * The default value of the 'name' attribute.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the 'name' attribute.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the 'parameters' attribute.
	 */
	protected static final String PARAMETERS_EDEFAULT = null;

	/**
	 * The cached value of the 'parameters' attribute.
	 */
	protected String parameters = PARAMETERS_EDEFAULT;

	/**
	 * The default value of the 'subscriptionTypeID' attribute.
	 */
	protected static final int SUBSCRIPTION_TYPE_ID_EDEFAULT = 0;

	/**
	 * The cached value of the 'subscriptionTypeID' attribute.
	 */
	protected int subscriptionTypeID = SUBSCRIPTION_TYPE_ID_EDEFAULT;

	/**
	 * The cached value of the 'user' containment reference.
	 */
	protected UserItem user;

	/**
	 * The default value of the 'createdTime' attribute.
	 */
	protected static final long CREATED_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the 'createdTime' attribute.
	 */
	protected long createdTime = CREATED_TIME_EDEFAULT;

	/**
	 * The default value of the 'lastRunTime' attribute.
	 */
	protected static final long LAST_RUN_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the 'lastRunTime' attribute.
	 */
	protected long lastRunTime = LAST_RUN_TIME_EDEFAULT;

	/**
	 * The default value of the 'id' attribute.
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the 'id' attribute.
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected SubscriptionImpl() {
		// Fields start at their EDEFAULT values, which are null strings and zero numbers, so
		// eIsSet reports every feature of a fresh object as unset.
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		// The SUBSCRIPTION__* feature IDs used below index this EClass's features, so the class
		// and the IDs must change together.
		return WsmodelPackage.Literals.SUBSCRIPTION;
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
		// The old value is captured before the write so the notification can carry both values.
		// Nothing compares them, so a SET is sent even when newName equals the old name.
		String oldName = name;
		name = newName;
		// eNotificationRequired is false when no adapter is attached or delivery is off, so an
		// unobserved object never builds the notification.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__NAME, oldName, name));
		}
	}

	/**
	 * Returns the value of the 'parameters' attribute.
	 * @return the value
	 */
	public String getParameters() {
		return parameters;
	}

	/**
	 * Sets the value of the 'parameters' attribute and notifies listeners.
	 * @param newParameters the new value
	 */
	public void setParameters(String newParameters) {
		String oldParameters = parameters;
		parameters = newParameters;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__PARAMETERS, oldParameters, parameters));
		}
	}

	/**
	 * Returns the value of the 'subscriptionTypeID' attribute.
	 * @return the value
	 */
	public int getSubscriptionTypeID() {
		return subscriptionTypeID;
	}

	/**
	 * Sets the value of the 'subscriptionTypeID' attribute and notifies listeners.
	 * @param newSubscriptionTypeID the new value
	 */
	public void setSubscriptionTypeID(int newSubscriptionTypeID) {
		// The int overload of ENotificationImpl is used, so listeners read the values with
		// getOldIntValue and getNewIntValue rather than as boxed objects.
		int oldSubscriptionTypeID = subscriptionTypeID;
		subscriptionTypeID = newSubscriptionTypeID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__SUBSCRIPTION_TYPE_ID, oldSubscriptionTypeID, subscriptionTypeID));
		}
	}

	/**
	 * Returns the contained 'user'.
	 * @return the contained object, or null
	 */
	public UserItem getUser() {
		return user;
	}

	/**
	 * Stores the 'user' without touching the containers; adds the notification to the chain.
	 * @param newUser the new value
	 * @param msgs the chain so far, or null
	 * @return the chain to dispatch
	 */
	public NotificationChain basicSetUser(UserItem newUser, NotificationChain msgs) {
		// Only the field and its notification change here. The user's own container link is left
		// to the caller, which is setUser or an eInverseRemove callback.
		UserItem oldUser = user;
		user = newUser;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__USER, oldUser, newUser);
			// ENotificationImpl is itself a NotificationChain, so a null chain simply becomes this
			// notification; otherwise the notification is appended for the caller to dispatch.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		// Nothing is dispatched here. A null return means no listener needed notifying and no
		// earlier chain existed.
		return msgs;
	}

	/**
	 * Sets the contained 'user', taking it from its former container, and notifies listeners.
	 * @param newUser the new value
	 */
	public void setUser(UserItem newUser) {
		// The comparison is by identity: passing the current user again skips every container
		// change and falls through to the touch notification below.
		if (newUser != user) {
			NotificationChain msgs = null;
			if (user != null) {
				// The old user is detached first, which clears its container link. The negative ID
				// (EOPPOSITE_FEATURE_BASE minus the feature) marks a containment that has no
				// declared opposite.
				msgs = ((InternalEObject) user).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.SUBSCRIPTION__USER, null, msgs);
			}
			if (newUser != null) {
				// eInverseAdd takes the new user out of any former container and makes this object
				// its container. For example, moving a UserItem from another Subscription calls
				// that subscription's eInverseRemove, which sets its user field to null.
				msgs = ((InternalEObject) newUser).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.SUBSCRIPTION__USER, null, msgs);
			}
			// The field is written last, so the notifications from all three steps share one
			// chain.
			msgs = basicSetUser(newUser, msgs);
			if (msgs != null) {
				// The collected notifications are delivered together, after the object graph is
				// consistent again.
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			// Old and new are the same object, but listeners still see the touch.
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__USER, newUser, newUser));
		}
	}

	/**
	 * Returns the value of the 'createdTime' attribute.
	 * @return the value
	 */
	public long getCreatedTime() {
		return createdTime;
	}

	/**
	 * Sets the value of the 'createdTime' attribute and notifies listeners.
	 * @param newCreatedTime the new value
	 */
	public void setCreatedTime(long newCreatedTime) {
		long oldCreatedTime = createdTime;
		createdTime = newCreatedTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__CREATED_TIME, oldCreatedTime, createdTime));
		}
	}

	/**
	 * Returns the value of the 'lastRunTime' attribute.
	 * @return the value
	 */
	public long getLastRunTime() {
		return lastRunTime;
	}

	/**
	 * Sets the value of the 'lastRunTime' attribute and notifies listeners.
	 * @param newLastRunTime the new value
	 */
	public void setLastRunTime(long newLastRunTime) {
		long oldLastRunTime = lastRunTime;
		lastRunTime = newLastRunTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__LAST_RUN_TIME, oldLastRunTime, lastRunTime));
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
		int oldId = id;
		id = newId;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.SUBSCRIPTION__ID, oldId, id));
		}
	}

	/**
	 * Returns no adapter, like the other adaptable model objects.
	 * @param adapter the adapter type
	 * @return null
	 */
	public Object getAdapter(Class adapter) {
		// This always returns null, whatever type is asked for.
		return null;
	}

	/**
	 * Releases a contained object that is taken away from this one.
	 * @param otherEnd the contained object
	 * @param featureID the feature that held it
	 * @param msgs the chain so far
	 * @return the chain to dispatch
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// This is reached when the contained user is moved to another container or detached. Only
		// the field is cleared here, because the caller is already changing the user's container
		// link.
		switch (featureID) {
			case WsmodelPackage.SUBSCRIPTION__USER:
				return basicSetUser(null, msgs);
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
		// Primitive values come back boxed, as Integer for the ints and Long for the longs;
		// resolve and coreType play no part for these features.
		switch (featureID) {
			case WsmodelPackage.SUBSCRIPTION__NAME:
				return getName();
			case WsmodelPackage.SUBSCRIPTION__PARAMETERS:
				return getParameters();
			case WsmodelPackage.SUBSCRIPTION__SUBSCRIPTION_TYPE_ID:
				return getSubscriptionTypeID();
			case WsmodelPackage.SUBSCRIPTION__USER:
				return getUser();
			case WsmodelPackage.SUBSCRIPTION__CREATED_TIME:
				return getCreatedTime();
			case WsmodelPackage.SUBSCRIPTION__LAST_RUN_TIME:
				return getLastRunTime();
			case WsmodelPackage.SUBSCRIPTION__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Sets the value of a feature by its identifier.
	 * @param featureID the feature
	 * @param newValue the new value
	 */
	public void eSet(int featureID, Object newValue) {
		// newValue must be the feature's boxed type, for example a Long for createdTime. A null
		// Integer or Long fails when it is unboxed.
		switch (featureID) {
			case WsmodelPackage.SUBSCRIPTION__NAME:
				setName((String) newValue);
				return;
			case WsmodelPackage.SUBSCRIPTION__PARAMETERS:
				setParameters((String) newValue);
				return;
			case WsmodelPackage.SUBSCRIPTION__SUBSCRIPTION_TYPE_ID:
				setSubscriptionTypeID(((Integer) newValue));
				return;
			case WsmodelPackage.SUBSCRIPTION__USER:
				setUser((UserItem) newValue);
				return;
			case WsmodelPackage.SUBSCRIPTION__CREATED_TIME:
				setCreatedTime(((Long) newValue));
				return;
			case WsmodelPackage.SUBSCRIPTION__LAST_RUN_TIME:
				setLastRunTime(((Long) newValue));
				return;
			case WsmodelPackage.SUBSCRIPTION__ID:
				setId(((Integer) newValue));
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature to its default value.
	 * @param featureID the feature
	 */
	public void eUnset(int featureID) {
		// Each reset goes through the public setter, so listeners receive a SET rather than an
		// UNSET notification. Unsetting the user also detaches it from this object through
		// setUser.
		switch (featureID) {
			case WsmodelPackage.SUBSCRIPTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.SUBSCRIPTION__PARAMETERS:
				setParameters(PARAMETERS_EDEFAULT);
				return;
			case WsmodelPackage.SUBSCRIPTION__SUBSCRIPTION_TYPE_ID:
				setSubscriptionTypeID(SUBSCRIPTION_TYPE_ID_EDEFAULT);
				return;
			case WsmodelPackage.SUBSCRIPTION__USER:
				setUser((UserItem) null);
				return;
			case WsmodelPackage.SUBSCRIPTION__CREATED_TIME:
				setCreatedTime(CREATED_TIME_EDEFAULT);
				return;
			case WsmodelPackage.SUBSCRIPTION__LAST_RUN_TIME:
				setLastRunTime(LAST_RUN_TIME_EDEFAULT);
				return;
			case WsmodelPackage.SUBSCRIPTION__ID:
				setId(ID_EDEFAULT);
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
		// With null defaults the ternary reduces to a null test. Numbers count as set only when
		// non-zero, so after setId(0) the id reports as unset.
		switch (featureID) {
			case WsmodelPackage.SUBSCRIPTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.SUBSCRIPTION__PARAMETERS:
				return PARAMETERS_EDEFAULT == null ? parameters != null : !PARAMETERS_EDEFAULT.equals(parameters);
			case WsmodelPackage.SUBSCRIPTION__SUBSCRIPTION_TYPE_ID:
				return subscriptionTypeID != SUBSCRIPTION_TYPE_ID_EDEFAULT;
			case WsmodelPackage.SUBSCRIPTION__USER:
				return user != null;
			case WsmodelPackage.SUBSCRIPTION__CREATED_TIME:
				return createdTime != CREATED_TIME_EDEFAULT;
			case WsmodelPackage.SUBSCRIPTION__LAST_RUN_TIME:
				return lastRunTime != LAST_RUN_TIME_EDEFAULT;
			case WsmodelPackage.SUBSCRIPTION__ID:
				return id != ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// The user reference is not printed. A fresh object prints the inherited text followed by
		// " (name: null, parameters: null, subscriptionTypeID: 0, createdTime: 0, lastRunTime: 0,
		// id: 0)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", parameters: "); //$NON-NLS-1$
		result.append(parameters);
		result.append(", subscriptionTypeID: "); //$NON-NLS-1$
		result.append(subscriptionTypeID);
		result.append(", createdTime: "); //$NON-NLS-1$
		result.append(createdTime);
		result.append(", lastRunTime: "); //$NON-NLS-1$
		result.append(lastRunTime);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(')');
		return result.toString();
	}
} //SubscriptionImpl
