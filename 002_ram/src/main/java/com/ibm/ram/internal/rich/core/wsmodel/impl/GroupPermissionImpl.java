package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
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

/**
 * An implementation of the model object '
 * <em><b>Group Permission</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.GroupPermissionImpl#getGroupID <em>Group
 * ID</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.GroupPermissionImpl#getUser <em>User</em>}
 * </li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.GroupPermissionImpl#isCreateAssetAllowed
 * <em>Create Asset Allowed</em>}</li>
 * <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.GroupPermissionImpl#isGroupAdmin <em>
 * Group Admin</em>}</li>
 * <li>
 * {@link com.ibm.ram.internal.rich.core.wsmodel.impl.GroupPermissionImpl#getTypesForCreate <em>
 * Types For Create</em>}</li>
 * </ul>
 * </p>
 * Feature IDs follow the order of the features above, starting at 0.
 */
public class GroupPermissionImpl extends EObjectImpl implements GroupPermission {
	/**
	 * The default value of the '{@link #getGroupID() <em>Group ID</em>}' attribute.
	 * 
	 * @see #getGroupID()
	 */
	protected static final int GROUP_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getGroupID() <em>Group ID</em>}' attribute.
	 * 
	 * @see #getGroupID()
	 */
	protected int groupID = GROUP_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUser() <em>User</em>}' reference.
	 * 
	 * @see #getUser()
	 */
	protected UserItem user;

	/**
	 * The default value of the '{@link #isCreateAssetAllowed() <em>Create Asset Allowed</em>}'
	 * attribute.
	 * 
	 * @see #isCreateAssetAllowed()
	 */
	protected static final boolean CREATE_ASSET_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCreateAssetAllowed() <em>Create Asset Allowed</em>}'
	 * attribute.
	 * 
	 * @see #isCreateAssetAllowed()
	 */
	protected boolean createAssetAllowed = CREATE_ASSET_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isGroupAdmin() <em>Group Admin</em>}' attribute.
	 * 
	 * @see #isGroupAdmin()
	 */
	protected static final boolean GROUP_ADMIN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGroupAdmin() <em>Group Admin</em>}' attribute.
	 * 
	 * @see #isGroupAdmin()
	 */
	protected boolean groupAdmin = GROUP_ADMIN_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTypesForCreate() <em>Types For Create</em>}' containment
	 * reference list.
	 * 
	 * @see #getTypesForCreate()
	 */
	protected EList typesForCreate;

	/**
	 * Protected, so only this package and subclasses can construct a GroupPermissionImpl directly.
	 */
	protected GroupPermissionImpl() {
		super();
	}

	/**
	 * The feature IDs used in the switches below (0 groupID, 1 user, 2 createAssetAllowed, 3
	 * groupAdmin, 4 typesForCreate) are positions in this EClass.
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.GROUP_PERMISSION;
	}

	public int getGroupID() {
		return groupID;
	}

	/**
	 * The notification carries the old and new value. It is built only when
	 * eNotificationRequired() is true, so an object with no listeners allocates nothing.
	 */
	public void setGroupID(int newGroupID) {
		int oldGroupID = groupID;
		groupID = newGroupID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldGroupID, groupID));
	}

	public UserItem getUser() {
		return user;
	}

	/**
	 * Sets the field without touching the other end. The SET notification is added to msgs instead
	 * of being sent, so the caller can dispatch everything in one batch. The result may be null
	 * when nothing is listening.
	 */
	public NotificationChain basicSetUser(UserItem newUser, NotificationChain msgs) {
		UserItem oldUser = user;
		user = newUser;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					1, oldUser, newUser);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a new value, the old user is detached first and the new one attached, before the field
	 * changes. The -2 passed is EOPPOSITE_FEATURE_BASE (-1) minus feature ID 1, so the other
	 * object reads it as this object's user feature. If the same instance is set again, no inverse
	 * calls are made, but listeners still get a SET with equal old and new values.
	 */
	public void setUser(UserItem newUser) {
		if (newUser != user) {
			NotificationChain msgs = null;
			if (user != null)
				msgs = ((InternalEObject) user).eInverseRemove(this, -2, null, msgs);
			if (newUser != null)
				msgs = ((InternalEObject) newUser).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetUser(newUser, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newUser, newUser));
	}

	/**
	 * Created lazily on first access and reused after that. Feature ID 4 tags its notifications.
	 * As a containment list, each added TypeForCreate gets this object as its container.
	 */
	public EList getTypesForCreate() {
		if (typesForCreate == null) {
			typesForCreate = new EObjectContainmentEList(TypeForCreate.class, this, 4);
		}
		return typesForCreate;
	}

	public boolean isCreateAssetAllowed() {
		return createAssetAllowed;
	}

	public void setCreateAssetAllowed(boolean newCreateAssetAllowed) {
		boolean oldCreateAssetAllowed = createAssetAllowed;
		createAssetAllowed = newCreateAssetAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCreateAssetAllowed, createAssetAllowed));
	}

	public boolean isGroupAdmin() {
		return groupAdmin;
	}

	public void setGroupAdmin(boolean newGroupAdmin) {
		boolean oldGroupAdmin = groupAdmin;
		groupAdmin = newGroupAdmin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldGroupAdmin, groupAdmin));
	}

	/**
	 * The other end calls this while it detaches. Case 1 uses basicSetUser so it does not call
	 * back into that end. Case 4 removes the element without inverse handling for the same reason.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return basicSetUser(null, msgs);
			case 4:
				return ((InternalEList) getTypesForCreate()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Ints are boxed and booleans map to the shared Boolean constants. For feature 4 the live list
	 * is returned, so changes to it change this object.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getGroupID());
			case 1:
				return getUser();
			case 2:
				return isCreateAssetAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return isGroupAdmin() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getTypesForCreate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must match the feature's type. A null Integer or Boolean throws
	 * NullPointerException when unboxed, and a wrong type throws ClassCastException. For feature 4
	 * the list is cleared first, so its contents are replaced rather than appended to.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setGroupID(((Integer) newValue).intValue());
				return;
			case 1:
				setUser((UserItem) newValue);
				return;
			case 2:
				setCreateAssetAllowed(((Boolean) newValue).booleanValue());
				return;
			case 3:
				setGroupAdmin(((Boolean) newValue).booleanValue());
				return;
			case 4:
				getTypesForCreate().clear();
				getTypesForCreate().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Reverts to the defaults. The list is emptied but kept, so eIsSet then reports it unset.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setGroupID(GROUP_ID_EDEFAULT);
				return;
			case 1:
				setUser((UserItem) null);
				return;
			case 2:
				setCreateAssetAllowed(CREATE_ASSET_ALLOWED_EDEFAULT);
				return;
			case 3:
				setGroupAdmin(GROUP_ADMIN_EDEFAULT);
				return;
			case 4:
				getTypesForCreate().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * An attribute counts as set only when it differs from its default, so setGroupID(0) or
	 * setGroupAdmin(false) reads as unset. A null list and an empty list both read as unset. The
	 * field is checked directly so that the query never creates the list.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return groupID != GROUP_ID_EDEFAULT;
			case 1:
				return user != null;
			case 2:
				return createAssetAllowed != CREATE_ASSET_ALLOWED_EDEFAULT;
			case 3:
				return groupAdmin != GROUP_ADMIN_EDEFAULT;
			case 4:
				return typesForCreate != null && !typesForCreate.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text. The user and typesForCreate features are never
	 * printed.
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (groupID: ");
		result.append(groupID);
		result.append(", createAssetAllowed: ");
		result.append(createAssetAllowed);
		result.append(", groupAdmin: ");
		result.append(groupAdmin);
		result.append(')');
		return result.toString();
	}

	/**
	 * Adding goes through the containment list, so container assignment and notifications apply as
	 * they do for any other add.
	 */
	public void addTypeForCreate(TypeForCreate typeForCreate) {
		this.getTypesForCreate().add(typeForCreate);
		
	}

} //GroupPermissionImpl
