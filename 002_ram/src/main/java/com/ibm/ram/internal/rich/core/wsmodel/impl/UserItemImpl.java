package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>User Item</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getPhone <em>Phone</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getEmail <em>Email</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getUID <em>UID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#isRepositoryUser <em>Repository User</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#isAnoymous <em>Anoymous</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#isRegistered <em>Registered</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getPassword <em>Password</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getImageURL <em>Image URL</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getLoginID <em>Login ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getUserGroupIDs <em>User Group IDs</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl#getLotusConnectionURL <em>Lotus Connection URL</em>}</li>
 * </ul>
 */
public class UserItemImpl extends EObjectImpl implements UserItem {
	/**
	 * The default value of the '{@link #getPhone() <em>Phone</em>}' attribute.
	 * @see #getPhone()
	 */
	protected static final String PHONE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPhone() <em>Phone</em>}' attribute.
	 * @see #getPhone()
	 */
	protected String phone = PHONE_EDEFAULT;

	/**
	 * The default value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected static final String EMAIL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEmail() <em>Email</em>}' attribute.
	 * @see #getEmail()
	 */
	protected String email = EMAIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUID() <em>UID</em>}' attribute.
	 * @see #getUID()
	 */
	protected static final String UID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUID() <em>UID</em>}' attribute.
	 * @see #getUID()
	 */
	protected String uID = UID_EDEFAULT;

	/**
	 * The default value of the '{@link #isRepositoryUser() <em>Repository User</em>}' attribute.
	 * @see #isRepositoryUser()
	 */
	protected static final boolean REPOSITORY_USER_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRepositoryUser() <em>Repository User</em>}' attribute.
	 * @see #isRepositoryUser()
	 */
	protected boolean repositoryUser = REPOSITORY_USER_EDEFAULT;

	/**
	 * The default value of the '{@link #isAnoymous() <em>Anoymous</em>}' attribute.
	 * @see #isAnoymous()
	 */
	protected static final boolean ANOYMOUS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAnoymous() <em>Anoymous</em>}' attribute.
	 * @see #isAnoymous()
	 */
	protected boolean anoymous = ANOYMOUS_EDEFAULT;

	/**
	 * The default value of the '{@link #isRegistered() <em>Registered</em>}' attribute.
	 * @see #isRegistered()
	 */
	protected static final boolean REGISTERED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRegistered() <em>Registered</em>}' attribute.
	 * @see #isRegistered()
	 */
	protected boolean registered = REGISTERED_EDEFAULT;

	/**
	 * The default value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * @see #getPassword()
	 */
	protected static final String PASSWORD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPassword() <em>Password</em>}' attribute.
	 * @see #getPassword()
	 */
	protected String password = PASSWORD_EDEFAULT;

	/**
	 * The default value of the '{@link #getImageURL() <em>Image URL</em>}' attribute.
	 * @see #getImageURL()
	 */
	protected static final String IMAGE_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImageURL() <em>Image URL</em>}' attribute.
	 * @see #getImageURL()
	 */
	protected String imageURL = IMAGE_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLoginID() <em>Login ID</em>}' attribute.
	 * @see #getLoginID()
	 */
	protected static final String LOGIN_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoginID() <em>Login ID</em>}' attribute.
	 * @see #getLoginID()
	 */
	protected String loginID = LOGIN_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserGroupIDs() <em>User Group IDs</em>}' attribute list.
	 * @see #getUserGroupIDs()
	 */
	protected EList userGroupIDs;

	/**
	 * The default value of the '{@link #getLotusConnectionURL() <em>Lotus Connection URL</em>}' attribute.
	 * @see #getLotusConnectionURL()
	 */
	protected static final String LOTUS_CONNECTION_URL_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLotusConnectionURL() <em>Lotus Connection URL</em>}' attribute.
	 * @see #getLotusConnectionURL()
	 */
	protected String lotusConnectionURL = LOTUS_CONNECTION_URL_EDEFAULT;

	/**
	 * Protected, so only code in this package or a subclass can create instances directly. Every
	 * attribute starts at its *_EDEFAULT value, and the group ID list is not created until it is
	 * first read.
	 */
	protected UserItemImpl() {
		super();
	}

	/**
	 * The USER_ITEM literal is the metadata EMF uses for the reflective eGet/eSet/eUnset/eIsSet
	 * calls below. The feature IDs used in those switches must belong to this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.USER_ITEM;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Every setter follows this pattern. The old value is captured before assignment so the
	 * notification can carry both old and new. A notification is built only when
	 * eNotificationRequired() reports listeners, and it is sent even when the new value equals the
	 * old one.
	 */
	public void setPhone(String newPhone) {
		String oldPhone = phone;
		phone = newPhone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__PHONE, oldPhone, phone));
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String newEmail) {
		String oldEmail = email;
		email = newEmail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__EMAIL, oldEmail, email));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__NAME, oldName, name));
	}

	public String getUID() {
		return uID;
	}

	public void setUID(String newUID) {
		String oldUID = uID;
		uID = newUID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__UID, oldUID, uID));
	}

	public boolean isRepositoryUser() {
		return repositoryUser;
	}

	/**
	 * Same pattern for a primitive flag. The boolean old and new values go into the notification
	 * unboxed.
	 */
	public void setRepositoryUser(boolean newRepositoryUser) {
		boolean oldRepositoryUser = repositoryUser;
		repositoryUser = newRepositoryUser;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__REPOSITORY_USER, oldRepositoryUser, repositoryUser));
	}

	public boolean isAnoymous() {
		return anoymous;
	}

	public void setAnoymous(boolean newAnoymous) {
		boolean oldAnoymous = anoymous;
		anoymous = newAnoymous;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__ANOYMOUS, oldAnoymous, anoymous));
	}

	public boolean isRegistered() {
		return registered;
	}

	public void setRegistered(boolean newRegistered) {
		boolean oldRegistered = registered;
		registered = newRegistered;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__REGISTERED, oldRegistered, registered));
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String newPassword) {
		String oldPassword = password;
		password = newPassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__PASSWORD, oldPassword, password));
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String newImageURL) {
		String oldImageURL = imageURL;
		imageURL = newImageURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__IMAGE_URL, oldImageURL, imageURL));
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String newLoginID) {
		String oldLoginID = loginID;
		loginID = newLoginID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__LOGIN_ID, oldLoginID, loginID));
	}

	/**
	 * The list is created lazily on first read, so the field stays null until then; eIsSet and
	 * toString read the field without forcing creation. The list holds String values and rejects
	 * duplicates. Adding an ID already present leaves the list unchanged. Because it is owned by
	 * this object with the USER_GROUP_IDS feature ID, changes made through it notify listeners
	 * like a setter would. There is no setter, so callers change this live list in place.
	 */
	public EList getUserGroupIDs() {
		if (userGroupIDs == null) {
			userGroupIDs = new EDataTypeUniqueEList(String.class, this, WsmodelPackage.USER_ITEM__USER_GROUP_IDS);
		}
		return userGroupIDs;
	}

	public String getLotusConnectionURL() {
		return lotusConnectionURL;
	}

	/**
	 * Unlike the other string attributes, the default here is the empty string, not null. Storing
	 * null therefore counts as set in eIsSet.
	 */
	public void setLotusConnectionURL(String newLotusConnectionURL) {
		String oldLotusConnectionURL = lotusConnectionURL;
		lotusConnectionURL = newLotusConnectionURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.USER_ITEM__LOTUS_CONNECTION_URL, oldLotusConnectionURL, lotusConnectionURL));
	}

	/**
	 * Reflective read by feature ID. Flags are returned as the shared Boolean.TRUE/FALSE
	 * constants. resolve and coreType play no part because every feature here is an attribute. IDs
	 * not listed go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.USER_ITEM__PHONE:
				return getPhone();
			case WsmodelPackage.USER_ITEM__EMAIL:
				return getEmail();
			case WsmodelPackage.USER_ITEM__NAME:
				return getName();
			case WsmodelPackage.USER_ITEM__UID:
				return getUID();
			case WsmodelPackage.USER_ITEM__REPOSITORY_USER:
				return isRepositoryUser() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.USER_ITEM__ANOYMOUS:
				return isAnoymous() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.USER_ITEM__REGISTERED:
				return isRegistered() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.USER_ITEM__PASSWORD:
				return getPassword();
			case WsmodelPackage.USER_ITEM__IMAGE_URL:
				return getImageURL();
			case WsmodelPackage.USER_ITEM__LOGIN_ID:
				return getLoginID();
			case WsmodelPackage.USER_ITEM__USER_GROUP_IDS:
				return getUserGroupIDs();
			case WsmodelPackage.USER_ITEM__LOTUS_CONNECTION_URL:
				return getLotusConnectionURL();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. newValue must be a String, a Boolean or a Collection to
	 * match the feature. A wrong type throws ClassCastException, and null for a flag throws
	 * NullPointerException on unboxing.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.USER_ITEM__PHONE:
				setPhone((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__EMAIL:
				setEmail((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__NAME:
				setName((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__UID:
				setUID((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__REPOSITORY_USER:
				setRepositoryUser(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.USER_ITEM__ANOYMOUS:
				setAnoymous(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.USER_ITEM__REGISTERED:
				setRegistered(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.USER_ITEM__PASSWORD:
				setPassword((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__IMAGE_URL:
				setImageURL((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__LOGIN_ID:
				setLoginID((String)newValue);
				return;
			case WsmodelPackage.USER_ITEM__USER_GROUP_IDS:
				// Clearing first makes this a replacement rather than a merge. The result is the
				// incoming collection's values in order, with duplicates dropped, in the same list
				// object.
				getUserGroupIDs().clear();
				getUserGroupIDs().addAll((Collection)newValue);
				return;
			case WsmodelPackage.USER_ITEM__LOTUS_CONNECTION_URL:
				setLotusConnectionURL((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset through its setter, so listeners see the change back to the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.USER_ITEM__PHONE:
				setPhone(PHONE_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__EMAIL:
				setEmail(EMAIL_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__UID:
				setUID(UID_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__REPOSITORY_USER:
				setRepositoryUser(REPOSITORY_USER_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__ANOYMOUS:
				setAnoymous(ANOYMOUS_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__REGISTERED:
				setRegistered(REGISTERED_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__PASSWORD:
				setPassword(PASSWORD_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__IMAGE_URL:
				setImageURL(IMAGE_URL_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__LOGIN_ID:
				setLoginID(LOGIN_ID_EDEFAULT);
				return;
			case WsmodelPackage.USER_ITEM__USER_GROUP_IDS:
				// Forces the list into existence if it was never read, then leaves it empty.
				// eIsSet still reports false afterwards.
				getUserGroupIDs().clear();
				return;
			case WsmodelPackage.USER_ITEM__LOTUS_CONNECTION_URL:
				setLotusConnectionURL(LOTUS_CONNECTION_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * "Set" means "differs from the default", not "was ever assigned". For the null-default
	 * strings, any non-null value counts, including "". The group ID list counts only when it
	 * exists and has at least one entry.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.USER_ITEM__PHONE:
				return PHONE_EDEFAULT == null ? phone != null : !PHONE_EDEFAULT.equals(phone);
			case WsmodelPackage.USER_ITEM__EMAIL:
				return EMAIL_EDEFAULT == null ? email != null : !EMAIL_EDEFAULT.equals(email);
			case WsmodelPackage.USER_ITEM__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.USER_ITEM__UID:
				return UID_EDEFAULT == null ? uID != null : !UID_EDEFAULT.equals(uID);
			case WsmodelPackage.USER_ITEM__REPOSITORY_USER:
				return repositoryUser != REPOSITORY_USER_EDEFAULT;
			case WsmodelPackage.USER_ITEM__ANOYMOUS:
				return anoymous != ANOYMOUS_EDEFAULT;
			case WsmodelPackage.USER_ITEM__REGISTERED:
				return registered != REGISTERED_EDEFAULT;
			case WsmodelPackage.USER_ITEM__PASSWORD:
				return PASSWORD_EDEFAULT == null ? password != null : !PASSWORD_EDEFAULT.equals(password);
			case WsmodelPackage.USER_ITEM__IMAGE_URL:
				return IMAGE_URL_EDEFAULT == null ? imageURL != null : !IMAGE_URL_EDEFAULT.equals(imageURL);
			case WsmodelPackage.USER_ITEM__LOGIN_ID:
				return LOGIN_ID_EDEFAULT == null ? loginID != null : !LOGIN_ID_EDEFAULT.equals(loginID);
			case WsmodelPackage.USER_ITEM__USER_GROUP_IDS:
				return userGroupIDs != null && !userGroupIDs.isEmpty();
			case WsmodelPackage.USER_ITEM__LOTUS_CONNECTION_URL:
				// The default is "", so both null and any non-empty string count as set.
				return LOTUS_CONNECTION_URL_EDEFAULT == null ? lotusConnectionURL != null : !LOTUS_CONNECTION_URL_EDEFAULT.equals(lotusConnectionURL);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base form, because its attributes have not been loaded. Otherwise
	 * every attribute is listed, and userGroupIDs prints as null until the list has been read.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (phone: ");
		result.append(phone);
		result.append(", email: ");
		result.append(email);
		result.append(", name: ");
		result.append(name);
		result.append(", uID: ");
		result.append(uID);
		result.append(", repositoryUser: ");
		result.append(repositoryUser);
		result.append(", anoymous: ");
		result.append(anoymous);
		result.append(", registered: ");
		result.append(registered);
		result.append(", password: ");
		result.append(password);
		result.append(", imageURL: ");
		result.append(imageURL);
		result.append(", loginID: ");
		result.append(loginID);
		result.append(", userGroupIDs: ");
		result.append(userGroupIDs);
		result.append(", lotusConnectionURL: ");
		result.append(lotusConnectionURL);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * Two user items are equal only when both have a non-null UID and the UIDs match. Any other
	 * item, including one whose UID is null, equals only itself. The other side is read through
	 * the UserItem interface, so any implementation can compare equal.
	 */
	public boolean equals(Object that) {
		if (this == that) return true;
		if (that instanceof UserItem) {
			UserItem thatUserItem = (UserItem)that;		
			if (this.getUID() != null && thatUserItem.getUID() != null && this.getUID().equals(thatUserItem.getUID()))
				return true;
		}
		return false;
	}

	/**
	 * Consistent with equals: items with a UID hash by it, others keep the identity hash.
	 */
	public int hashCode() {
		String uid = getUID();
		return uid != null ? uid.hashCode() : super.hashCode();
	}

} //UserItemImpl
