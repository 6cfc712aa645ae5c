package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.Forum;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Teamspace</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getPermissions <em>Permissions</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getHomepageAssetID <em>Homepage Asset ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getHomepageAssetVersion <em>Homepage Asset Version</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.TeamspaceImpl#getForums <em>Forums</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TeamspaceImpl extends EObjectImpl implements Teamspace {
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPermissions() <em>Permissions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPermissions()
	 * @generated
	 * @ordered
	 */
	protected EList permissions;

	/**
	 * The default value of the '{@link #getHomepageAssetID() <em>Homepage Asset ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHomepageAssetID()
	 * @generated
	 * @ordered
	 */
	protected static final String HOMEPAGE_ASSET_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHomepageAssetID() <em>Homepage Asset ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHomepageAssetID()
	 * @generated
	 * @ordered
	 */
	protected String homepageAssetID = HOMEPAGE_ASSET_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getHomepageAssetVersion() <em>Homepage Asset Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHomepageAssetVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String HOMEPAGE_ASSET_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHomepageAssetVersion() <em>Homepage Asset Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHomepageAssetVersion()
	 * @generated
	 * @ordered
	 */
	protected String homepageAssetVersion = HOMEPAGE_ASSET_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getForums() <em>Forums</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getForums()
	 * @generated
	 * @ordered
	 */
	protected EList forums;

	protected TeamspaceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.TEAMSPACE;
	}

	public int getId() {
		return id;
	}

	public void setId(int newId) {
		int oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId, id));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public EList getPermissions() {
		if (permissions == null) {
			permissions = new EObjectContainmentEList(GroupPermission.class, this, 3);
		}
		return permissions;
	}

	public String getHomepageAssetID() {
		return homepageAssetID;
	}

	public void setHomepageAssetID(String newHomepageAssetID) {
		String oldHomepageAssetID = homepageAssetID;
		homepageAssetID = newHomepageAssetID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldHomepageAssetID, homepageAssetID));
	}

	public String getHomepageAssetVersion() {
		return homepageAssetVersion;
	}

	public void setHomepageAssetVersion(String newHomepageAssetVersion) {
		String oldHomepageAssetVersion = homepageAssetVersion;
		homepageAssetVersion = newHomepageAssetVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldHomepageAssetVersion, homepageAssetVersion));
	}

	public EList getForums() {
		if (forums == null) {
			forums = new EObjectContainmentEList(Forum.class, this, 6);
		}
		return forums;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList)getPermissions()).basicRemove(otherEnd, msgs);
			case 6:
				return ((InternalEList)getForums()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return new Integer(getId());
			case 1:
				return getName();
			case 2:
				return getDescription();
			case 3:
				return getPermissions();
			case 4:
				return getHomepageAssetID();
			case 5:
				return getHomepageAssetVersion();
			case 6:
				return getForums();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setId(((Integer)newValue).intValue());
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				getPermissions().clear();
				getPermissions().addAll((Collection)newValue);
				return;
			case 4:
				setHomepageAssetID((String)newValue);
				return;
			case 5:
				setHomepageAssetVersion((String)newValue);
				return;
			case 6:
				getForums().clear();
				getForums().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setId(ID_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				getPermissions().clear();
				return;
			case 4:
				setHomepageAssetID(HOMEPAGE_ASSET_ID_EDEFAULT);
				return;
			case 5:
				setHomepageAssetVersion(HOMEPAGE_ASSET_VERSION_EDEFAULT);
				return;
			case 6:
				getForums().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return id != ID_EDEFAULT;
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return permissions != null && !permissions.isEmpty();
			case 4:
				return HOMEPAGE_ASSET_ID_EDEFAULT == null ? homepageAssetID != null : !HOMEPAGE_ASSET_ID_EDEFAULT.equals(homepageAssetID);
			case 5:
				return HOMEPAGE_ASSET_VERSION_EDEFAULT == null ? homepageAssetVersion != null : !HOMEPAGE_ASSET_VERSION_EDEFAULT.equals(homepageAssetVersion);
			case 6:
				return forums != null && !forums.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", description: ");
		result.append(description);
		result.append(", homepageAssetID: ");
		result.append(homepageAssetID);
		result.append(", homepageAssetVersion: ");
		result.append(homepageAssetVersion);
		result.append(')');
		return result.toString();
	}

	public void addPermission(GroupPermission groupPermission) {
		getPermissions().add(groupPermission);
	}

} //TeamspaceImpl
