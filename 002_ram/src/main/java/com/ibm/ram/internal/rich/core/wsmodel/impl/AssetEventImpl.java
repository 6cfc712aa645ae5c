/*
 * Holds one event in an asset's history as an EMF object: five plain attributes and a single
 * contained UserItem. Attribute setters store the value and send a SET notification only when
 * adapters are attached. Because user is a containment, setUser detaches the old user and attaches
 * the new one through eInverseRemove and eInverseAdd. It gathers all the resulting notifications
 * in one chain and dispatches them together. basicSetUser only stores the field and is the step
 * that both setUser and eInverseRemove share, while the reflective switches forward WsmodelPackage
 * identifiers to these same methods.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetEvent;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An event in the history of an asset.
 */
public class AssetEventImpl extends EObjectImpl implements AssetEvent {

	/**
	 * The default value of the 'shortDescription' attribute.
	 */
	protected static final String SHORT_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'shortDescription' attribute.
	 */
	protected String shortDescription = SHORT_DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the 'user' containment reference.
	 */
	protected UserItem user;

	/**
	 * The default value of the 'description' attribute.
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the 'description' attribute.
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the 'createdTime' attribute.
	 */
	protected static final long CREATED_TIME_EDEFAULT = 0L;

	/**
	 * The cached value of the 'createdTime' attribute.
	 */
	protected long createdTime = CREATED_TIME_EDEFAULT;

	/**
	 * The default value of the 'category' attribute.
	 */
	protected static final String CATEGORY_EDEFAULT = null;

	/**
	 * The cached value of the 'category' attribute.
	 */
	protected String category = CATEGORY_EDEFAULT;

	/**
	 * The default value of the 'title' attribute.
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The cached value of the 'title' attribute.
	 */
	protected String title = TITLE_EDEFAULT;

	/**
	 * Creates an empty object; instances are made by the factory.
	 */
	protected AssetEventImpl() {
		super();
	}

	/**
	 * Returns the class of this object in the workspace model.
	 * @return the meta class
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_EVENT;
	}

	/**
	 * Returns the value of the 'shortDescription' attribute.
	 * @return the value
	 */
	public String getShortDescription() {
		return shortDescription;
	}

	/**
	 * Sets the value of the 'shortDescription' attribute and notifies listeners.
	 * @param newShortDescription the new value
	 */
	public void setShortDescription(String newShortDescription) {
		String oldShortDescription = shortDescription;
		shortDescription = newShortDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__SHORT_DESCRIPTION, oldShortDescription, shortDescription));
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
		// This method only swaps the field and never calls back into the user, because it runs
		// after the user's side has been handled, both from setUser and from eInverseRemove.
		UserItem oldUser = user;
		user = newUser;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__USER, oldUser, newUser);
			// With no chain yet, the notification itself starts one; otherwise it is appended, so
			// a caller can collect several notifications and dispatch them once. When nobody
			// listens, msgs comes back unchanged and may still be null.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Sets the contained 'user', taking it from its former container, and notifies listeners.
	 * @param newUser the new value
	 */
	public void setUser(UserItem newUser) {
		// Containment work happens only for a real change. Passing the current user again skips it
		// and, if someone is listening, still sends a SET whose old and new values are the same
		// object.
		if (newUser != user) {
			NotificationChain msgs = null;
			// The old user is told it is no longer held here. EOPPOSITE_FEATURE_BASE minus the
			// feature identifier is how EMF names a containment that has no opposite feature on
			// the contained side.
			if (user != null) {
				msgs = ((InternalEObject) user).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.ASSET_EVENT__USER, null, msgs);
			}
			if (newUser != null) {
				// eInverseAdd on the new user takes it out of any former container and records
				// this event as its container, adding those notifications to msgs.
				msgs = ((InternalEObject) newUser).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.ASSET_EVENT__USER, null, msgs);
			}
			// The field is written only after both inverse steps, so every notification from the
			// swap ends up in the same chain.
			msgs = basicSetUser(newUser, msgs);
			// msgs is still null when nothing needed to notify, for example when no adapters are
			// attached to any of the objects involved.
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__USER, newUser, newUser));
		}
	}

	/**
	 * Returns the value of the 'description' attribute.
	 * @return the value
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the 'description' attribute and notifies listeners.
	 * @param newDescription the new value
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__DESCRIPTION, oldDescription, description));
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
		// The long overload of ENotificationImpl keeps the old and new time as primitives. Zero is
		// the default, and eIsSet treats it as unset.
		long oldCreatedTime = createdTime;
		createdTime = newCreatedTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__CREATED_TIME, oldCreatedTime, createdTime));
		}
	}

	/**
	 * Returns the value of the 'category' attribute.
	 * @return the value
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * Sets the value of the 'category' attribute and notifies listeners.
	 * @param newCategory the new value
	 */
	public void setCategory(String newCategory) {
		String oldCategory = category;
		category = newCategory;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__CATEGORY, oldCategory, category));
		}
	}

	/**
	 * Returns the value of the 'title' attribute.
	 * @return the value
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the value of the 'title' attribute and notifies listeners.
	 * @param newTitle the new value
	 */
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_EVENT__TITLE, oldTitle, title));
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
		// Reached when the contained user is moved elsewhere or removed. Only the field is
		// cleared, through basicSetUser, because the user already handles its own side of the
		// link.
		switch (featureID) {
			case WsmodelPackage.ASSET_EVENT__USER:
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
		// createdTime comes back boxed as a Long, and the resolve and coreType flags play no part
		// in any case handled here.
		switch (featureID) {
			case WsmodelPackage.ASSET_EVENT__SHORT_DESCRIPTION:
				return getShortDescription();
			case WsmodelPackage.ASSET_EVENT__USER:
				return getUser();
			case WsmodelPackage.ASSET_EVENT__DESCRIPTION:
				return getDescription();
			case WsmodelPackage.ASSET_EVENT__CREATED_TIME:
				return getCreatedTime();
			case WsmodelPackage.ASSET_EVENT__CATEGORY:
				return getCategory();
			case WsmodelPackage.ASSET_EVENT__TITLE:
				return getTitle();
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
			case WsmodelPackage.ASSET_EVENT__SHORT_DESCRIPTION:
				setShortDescription((String) newValue);
				return;
			case WsmodelPackage.ASSET_EVENT__USER:
				// This goes through the full setUser path, so a user set reflectively is also
				// moved out of any earlier container.
				setUser((UserItem) newValue);
				return;
			case WsmodelPackage.ASSET_EVENT__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case WsmodelPackage.ASSET_EVENT__CREATED_TIME:
				// The value must be a Long: an Integer fails the cast, and null fails when it is
				// unboxed.
				setCreatedTime(((Long) newValue));
				return;
			case WsmodelPackage.ASSET_EVENT__CATEGORY:
				setCategory((String) newValue);
				return;
			case WsmodelPackage.ASSET_EVENT__TITLE:
				setTitle((String) newValue);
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
			case WsmodelPackage.ASSET_EVENT__SHORT_DESCRIPTION:
				setShortDescription(SHORT_DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_EVENT__USER:
				// Setting null detaches the current user through the same inverse step as any
				// other setUser call, and it notifies listeners.
				setUser((UserItem) null);
				return;
			case WsmodelPackage.ASSET_EVENT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_EVENT__CREATED_TIME:
				setCreatedTime(CREATED_TIME_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_EVENT__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_EVENT__TITLE:
				setTitle(TITLE_EDEFAULT);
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
			case WsmodelPackage.ASSET_EVENT__SHORT_DESCRIPTION:
				// Every String default here is null, so any non-null value counts as set.
				return SHORT_DESCRIPTION_EDEFAULT == null ? shortDescription != null : !SHORT_DESCRIPTION_EDEFAULT.equals(shortDescription);
			case WsmodelPackage.ASSET_EVENT__USER:
				// The user counts as set whenever one is present.
				return user != null;
			case WsmodelPackage.ASSET_EVENT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case WsmodelPackage.ASSET_EVENT__CREATED_TIME:
				return createdTime != CREATED_TIME_EDEFAULT;
			case WsmodelPackage.ASSET_EVENT__CATEGORY:
				return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
			case WsmodelPackage.ASSET_EVENT__TITLE:
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values after the default text.
	 * @return the text
	 */
	public String toString() {
		// A proxy shows only the superclass text and none of the attribute values.
		if (eIsProxy()) {
			return super.toString();
		}

		// The user is never printed: a new event with only title set to X ends with
		// (shortDescription: null, description: null, createdTime: 0, category: null, title: X).
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (shortDescription: "); //$NON-NLS-1$
		result.append(shortDescription);
		result.append(", description: "); //$NON-NLS-1$
		result.append(description);
		result.append(", createdTime: "); //$NON-NLS-1$
		result.append(createdTime);
		result.append(", category: "); //$NON-NLS-1$
		result.append(category);
		result.append(", title: "); //$NON-NLS-1$
		result.append(title);
		result.append(')');
		return result.toString();
	}
} //AssetEventImpl
