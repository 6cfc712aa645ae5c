/*
 * A model object for a single rating. It holds an integer rating, an anonymous flag, a user ID
 * string, comments, a long lastModifyDate and a reference to a UserItem. Scalar features work like
 * plain fields with SET notifications. The user reference goes through EMF's inverse protocol
 * instead: setUser tells the old and new UserItem about the change, basicSetUser stores the field
 * and queues a notification, and the NotificationChain is dispatched once at the end. The
 * reflective eGet/eSet/eUnset/eIsSet switches route every feature through these same methods.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.RatingItem;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class RatingItemImpl extends EObjectImpl implements RatingItem {

	protected static final int RATING_EDEFAULT = 0;
	protected int rating = RATING_EDEFAULT;

	/**
	 * The default is false, so eIsSet can simply return the flag: true means it is set, false
	 * means it is unset.
	 */
	protected static final boolean ANONYMOUS_EDEFAULT = false;
	protected boolean anonymous = ANONYMOUS_EDEFAULT;

	protected static final String USER_ID_EDEFAULT = null;

	protected String userID = USER_ID_EDEFAULT;

	protected static final String COMMENTS_EDEFAULT = null;
	protected String comments = COMMENTS_EDEFAULT;

	protected static final long LAST_MODIFY_DATE_EDEFAULT = 0L;

	protected long lastModifyDate = LAST_MODIFY_DATE_EDEFAULT;
	
	/**
	 * This field is only written by basicSetUser, and the change reaches it either from setUser or
	 * from the user side through eInverseRemove.
	 */
	protected UserItem user;

	protected RatingItemImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.RATING_ITEM;
	}

	public int getRating() {
		return rating;
	}

	public void setRating(int newRating) {
		int oldRating = rating;
		rating = newRating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__RATING, oldRating, rating));
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean newAnonymous) {
		boolean oldAnonymous = anonymous;
		anonymous = newAnonymous;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__ANONYMOUS, oldAnonymous, anonymous));
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String newUserID) {
		String oldUserID = userID;
		userID = newUserID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__USER_ID, oldUserID, userID));
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__COMMENTS, oldComments, comments));
	}

	public long getLastModifyDate() {
		return lastModifyDate;
	}

	public void setLastModifyDate(long newLastModifyDate) {
		long oldLastModifyDate = lastModifyDate;
		lastModifyDate = newLastModifyDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__LAST_MODIFY_DATE, oldLastModifyDate, lastModifyDate));
	}

	public UserItem getUser() {
		return user;
	}
	
	/**
	 * Stores the new user without telling the other object. If adapters listen, the SET
	 * notification starts a new chain when msgs is null, or is added to the given one. The caller
	 * must dispatch the returned chain.
	 */
	public NotificationChain basicSetUser(UserItem newUser, NotificationChain msgs) {
		UserItem oldUser = user;
		user = newUser;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__USER, oldUser, newUser);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * When the user changes, the old user is told to drop this item, the new user is told to take
	 * it, and the field is then stored, all into one chain that is dispatched once. Setting the
	 * same user again changes nothing but still sends a SET notification whose old and new values
	 * are equal.
	 */
	public void setUser(UserItem newUser) {
		if (newUser != user) {
			NotificationChain msgs = null;
			if (user != null)
				msgs = ((InternalEObject)user).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.RATING_ITEM__USER, null, msgs);
			if (newUser != null)
				msgs = ((InternalEObject)newUser).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.RATING_ITEM__USER, null, msgs);
			msgs = basicSetUser(newUser, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.RATING_ITEM__USER, newUser, newUser));
	}

	/**
	 * Called when the user side detaches this item. The field is cleared through basicSetUser so
	 * that no inverse call is made back, which would otherwise loop.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WsmodelPackage.RATING_ITEM__USER:
				return basicSetUser(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.RATING_ITEM__RATING:
				return new Integer(getRating());
			case WsmodelPackage.RATING_ITEM__ANONYMOUS:
				// The shared Boolean constants are returned instead of new objects.
				return isAnonymous() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.RATING_ITEM__USER_ID:
				return getUserID();
			case WsmodelPackage.RATING_ITEM__COMMENTS:
				return getComments();
			case WsmodelPackage.RATING_ITEM__LAST_MODIFY_DATE:
				return new Long(getLastModifyDate());
			case WsmodelPackage.RATING_ITEM__USER:
				return getUser();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.RATING_ITEM__RATING:
				setRating(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.RATING_ITEM__ANONYMOUS:
				setAnonymous(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.RATING_ITEM__USER_ID:
				setUserID((String)newValue);
				return;
			case WsmodelPackage.RATING_ITEM__COMMENTS:
				setComments((String)newValue);
				return;
			case WsmodelPackage.RATING_ITEM__LAST_MODIFY_DATE:
				setLastModifyDate(((Long)newValue).longValue());
				return;
			case WsmodelPackage.RATING_ITEM__USER:
				// Reflective writes go through setUser, so the inverse handling and notifications
				// still happen.
				setUser((UserItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.RATING_ITEM__RATING:
				setRating(RATING_EDEFAULT);
				return;
			case WsmodelPackage.RATING_ITEM__ANONYMOUS:
				setAnonymous(ANONYMOUS_EDEFAULT);
				return;
			case WsmodelPackage.RATING_ITEM__USER_ID:
				setUserID(USER_ID_EDEFAULT);
				return;
			case WsmodelPackage.RATING_ITEM__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case WsmodelPackage.RATING_ITEM__LAST_MODIFY_DATE:
				setLastModifyDate(LAST_MODIFY_DATE_EDEFAULT);
				return;
			case WsmodelPackage.RATING_ITEM__USER:
				// The cast to UserItem picks the typed setUser overload for the null argument.
				setUser((UserItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A rating of 0 and a lastModifyDate of 0 both count as unset, because they match the
	 * defaults.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.RATING_ITEM__RATING:
				return rating != RATING_EDEFAULT;
			case WsmodelPackage.RATING_ITEM__ANONYMOUS:
				return anonymous;
			case WsmodelPackage.RATING_ITEM__USER_ID:
				return USER_ID_EDEFAULT == null ? userID != null : !USER_ID_EDEFAULT.equals(userID);
			case WsmodelPackage.RATING_ITEM__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case WsmodelPackage.RATING_ITEM__LAST_MODIFY_DATE:
				return lastModifyDate != LAST_MODIFY_DATE_EDEFAULT;
			case WsmodelPackage.RATING_ITEM__USER:
				return user != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The user reference is left out of the text, so printing an item does not print the linked
	 * user.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rating: ");
		result.append(rating);
		result.append(", anonymous: ");
		result.append(anonymous);
		result.append(", userID: ");
		result.append(userID);
		result.append(", comments: ");
		result.append(comments);
		result.append(", lastModifyDate: ");
		result.append(lastModifyDate);
		result.append(')');
		return result.toString();
	}

} //RatingItemImpl
