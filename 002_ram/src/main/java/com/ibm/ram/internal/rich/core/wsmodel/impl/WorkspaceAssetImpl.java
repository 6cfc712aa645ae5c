package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.model.AssetManager;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Workspace Asset</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#isCorrupt <em>Corrupt</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#getAssetFilePath <em>Asset File Path</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#isHasProblems <em>Has Problems</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#isPending <em>Pending</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.WorkspaceAssetImpl#getOriginalVersion <em>Original Version</em>}</li>
 * </ul>
 */
public class WorkspaceAssetImpl extends EObjectImpl implements WorkspaceAsset {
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
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isCorrupt() <em>Corrupt</em>}' attribute.
	 * @see #isCorrupt()
	 */
	protected static final boolean CORRUPT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCorrupt() <em>Corrupt</em>}' attribute.
	 * @see #isCorrupt()
	 */
	protected boolean corrupt = CORRUPT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAssetFilePath() <em>Asset File Path</em>}' attribute.
	 * @see #getAssetFilePath()
	 */
	protected static final String ASSET_FILE_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAssetFilePath() <em>Asset File Path</em>}' attribute.
	 * @see #getAssetFilePath()
	 */
	protected String assetFilePath = ASSET_FILE_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #isHasProblems() <em>Has Problems</em>}' attribute.
	 * @see #isHasProblems()
	 */
	protected static final boolean HAS_PROBLEMS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHasProblems() <em>Has Problems</em>}' attribute.
	 * @see #isHasProblems()
	 */
	protected boolean hasProblems = HAS_PROBLEMS_EDEFAULT;

	/**
	 * The default value of the '{@link #isPending() <em>Pending</em>}' attribute.
	 * @see #isPending()
	 */
	protected static final boolean PENDING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPending() <em>Pending</em>}' attribute.
	 * @see #isPending()
	 */
	protected boolean pending = PENDING_EDEFAULT;

	/**
	 * The default value of the '{@link #getOriginalVersion() <em>Original Version</em>}' attribute.
	 * @see #getOriginalVersion()
	 */
	protected static final String ORIGINAL_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOriginalVersion() <em>Original Version</em>}' attribute.
	 * @see #getOriginalVersion()
	 */
	protected String originalVersion = ORIGINAL_VERSION_EDEFAULT;

	/**
	 * Protected, so only code in this package or a subclass can create instances directly. All
	 * attributes start at their *_EDEFAULT values, which are null or false.
	 */
	protected WorkspaceAssetImpl() {
		super();
	}

	/**
	 * The WORKSPACE_ASSET literal is the metadata EMF uses for the reflective methods below. The
	 * feature IDs in their switches must belong to this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.WORKSPACE_ASSET;
	}

	public String getName() {
		return name;
	}

	/**
	 * Every setter follows this pattern. The old value is captured before assignment so the
	 * notification carries both values. A notification is built only when listeners need one, and
	 * it is sent even if the value did not change.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__NAME, oldName, name));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__ID, oldId, id));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__VERSION, oldVersion, version));
	}

	public boolean isCorrupt() {
		return corrupt;
	}

	public void setCorrupt(boolean newCorrupt) {
		boolean oldCorrupt = corrupt;
		corrupt = newCorrupt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__CORRUPT, oldCorrupt, corrupt));
	}

	public String getAssetFilePath() {
		return assetFilePath;
	}

	public void setAssetFilePath(String newAssetFilePath) {
		String oldAssetFilePath = assetFilePath;
		assetFilePath = newAssetFilePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__ASSET_FILE_PATH, oldAssetFilePath, assetFilePath));
	}

	public boolean isHasProblems() {
		return hasProblems;
	}

	public void setHasProblems(boolean newHasProblems) {
		boolean oldHasProblems = hasProblems;
		hasProblems = newHasProblems;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__HAS_PROBLEMS, oldHasProblems, hasProblems));
	}

	public boolean isPending() {
		return pending;
	}

	public void setPending(boolean newPending) {
		boolean oldPending = pending;
		pending = newPending;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__PENDING, oldPending, pending));
	}

	public String getOriginalVersion() {
		return originalVersion;
	}

	public void setOriginalVersion(String newOriginalVersion) {
		String oldOriginalVersion = originalVersion;
		originalVersion = newOriginalVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.WORKSPACE_ASSET__ORIGINAL_VERSION, oldOriginalVersion, originalVersion));
	}

	/**
	 * Reflective read by feature ID. Flags come back as the shared Boolean constants. IDs not
	 * listed here go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.WORKSPACE_ASSET__NAME:
				return getName();
			case WsmodelPackage.WORKSPACE_ASSET__ID:
				return getId();
			case WsmodelPackage.WORKSPACE_ASSET__VERSION:
				return getVersion();
			case WsmodelPackage.WORKSPACE_ASSET__CORRUPT:
				return isCorrupt() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.WORKSPACE_ASSET__ASSET_FILE_PATH:
				return getAssetFilePath();
			case WsmodelPackage.WORKSPACE_ASSET__HAS_PROBLEMS:
				return isHasProblems() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.WORKSPACE_ASSET__PENDING:
				return isPending() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.WORKSPACE_ASSET__ORIGINAL_VERSION:
				return getOriginalVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must match the feature's type. A non-String for a string feature throws
	 * ClassCastException, and null for a flag throws NullPointerException on unboxing.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.WORKSPACE_ASSET__NAME:
				setName((String)newValue);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__ID:
				setId((String)newValue);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__VERSION:
				setVersion((String)newValue);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__CORRUPT:
				setCorrupt(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.WORKSPACE_ASSET__ASSET_FILE_PATH:
				setAssetFilePath((String)newValue);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__HAS_PROBLEMS:
				setHasProblems(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.WORKSPACE_ASSET__PENDING:
				setPending(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.WORKSPACE_ASSET__ORIGINAL_VERSION:
				setOriginalVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets go through the setters, so listeners are told when a value returns to its default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.WORKSPACE_ASSET__NAME:
				setName(NAME_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__ID:
				setId(ID_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__CORRUPT:
				setCorrupt(CORRUPT_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__ASSET_FILE_PATH:
				setAssetFilePath(ASSET_FILE_PATH_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__HAS_PROBLEMS:
				setHasProblems(HAS_PROBLEMS_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__PENDING:
				setPending(PENDING_EDEFAULT);
				return;
			case WsmodelPackage.WORKSPACE_ASSET__ORIGINAL_VERSION:
				setOriginalVersion(ORIGINAL_VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * "Set" means "differs from the default". Every string default is null, so any non-null value,
	 * even "", counts. A flag counts only when true.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.WORKSPACE_ASSET__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case WsmodelPackage.WORKSPACE_ASSET__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case WsmodelPackage.WORKSPACE_ASSET__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case WsmodelPackage.WORKSPACE_ASSET__CORRUPT:
				return corrupt != CORRUPT_EDEFAULT;
			case WsmodelPackage.WORKSPACE_ASSET__ASSET_FILE_PATH:
				return ASSET_FILE_PATH_EDEFAULT == null ? assetFilePath != null : !ASSET_FILE_PATH_EDEFAULT.equals(assetFilePath);
			case WsmodelPackage.WORKSPACE_ASSET__HAS_PROBLEMS:
				return hasProblems != HAS_PROBLEMS_EDEFAULT;
			case WsmodelPackage.WORKSPACE_ASSET__PENDING:
				return pending != PENDING_EDEFAULT;
			case WsmodelPackage.WORKSPACE_ASSET__ORIGINAL_VERSION:
				return ORIGINAL_VERSION_EDEFAULT == null ? originalVersion != null : !ORIGINAL_VERSION_EDEFAULT.equals(originalVersion);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base form, because its attributes have not been loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", id: ");
		result.append(id);
		result.append(", version: ");
		result.append(version);
		result.append(", corrupt: ");
		result.append(corrupt);
		result.append(", assetFilePath: ");
		result.append(assetFilePath);
		result.append(", hasProblems: ");
		result.append(hasProblems);
		result.append(", pending: ");
		result.append(pending);
		result.append(", originalVersion: ");
		result.append(originalVersion);
		result.append(')');
		return result.toString();
	}
	
	/**
	 * Only IResource and IFile requests are answered, and both get the same AssetManager lookup
	 * for this asset. Every other adapter type gets null; the request is never passed on to a
	 * superclass or adapter manager.
	 */
	public Object getAdapter(Class adapter) {
		if (!IResource.class.equals(adapter) && !IFile.class.equals(adapter))
			return null;
		return AssetManager.getInstance().getAssetFile(this);
	}


} //WorkspaceAssetImpl
