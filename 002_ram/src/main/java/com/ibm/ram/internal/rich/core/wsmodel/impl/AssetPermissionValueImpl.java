package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Asset Permission Value</b></em>'.
 * 
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isAddArtifactAllowed <em>Add Artifact Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isBrowseArtifactsAllowed <em>Browse Artifacts Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isDeleteAssetAllowed <em>Delete Asset Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isDownloadAssetAllowed <em>Download Asset Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isReadAssetDetailAllowed <em>Read Asset Detail Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isReviewAssetAllowed <em>Review Asset Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isSubscribeAssetAllowed <em>Subscribe Asset Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isUpdateAllowed <em>Update Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isCreateNewVersionAllowed <em>Create New Version Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isForumsAdministrationAllowed <em>Forums Administration Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isForumsReadAllowed <em>Forums Read Allowed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetPermissionValueImpl#isChangePermissionAllowed <em>Change Permission Allowed</em>}</li>
 * </ul>
 * </p>
 */
public class AssetPermissionValueImpl extends EObjectImpl implements AssetPermissionValue {
	/**
	 * The default value of the '{@link #isAddArtifactAllowed() <em>Add Artifact Allowed</em>}' attribute.
	 * @see #isAddArtifactAllowed()
	 */
	protected static final boolean ADD_ARTIFACT_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAddArtifactAllowed() <em>Add Artifact Allowed</em>}' attribute.
	 * @see #isAddArtifactAllowed()
	 */
	protected boolean addArtifactAllowed = ADD_ARTIFACT_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isBrowseArtifactsAllowed() <em>Browse Artifacts Allowed</em>}' attribute.
	 * @see #isBrowseArtifactsAllowed()
	 */
	protected static final boolean BROWSE_ARTIFACTS_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBrowseArtifactsAllowed() <em>Browse Artifacts Allowed</em>}' attribute.
	 * @see #isBrowseArtifactsAllowed()
	 */
	protected boolean browseArtifactsAllowed = BROWSE_ARTIFACTS_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isDeleteAssetAllowed() <em>Delete Asset Allowed</em>}' attribute.
	 * @see #isDeleteAssetAllowed()
	 */
	protected static final boolean DELETE_ASSET_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeleteAssetAllowed() <em>Delete Asset Allowed</em>}' attribute.
	 * @see #isDeleteAssetAllowed()
	 */
	protected boolean deleteAssetAllowed = DELETE_ASSET_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isDownloadAssetAllowed() <em>Download Asset Allowed</em>}' attribute.
	 * @see #isDownloadAssetAllowed()
	 */
	protected static final boolean DOWNLOAD_ASSET_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDownloadAssetAllowed() <em>Download Asset Allowed</em>}' attribute.
	 * @see #isDownloadAssetAllowed()
	 */
	protected boolean downloadAssetAllowed = DOWNLOAD_ASSET_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isReadAssetDetailAllowed() <em>Read Asset Detail Allowed</em>}' attribute.
	 * @see #isReadAssetDetailAllowed()
	 */
	protected static final boolean READ_ASSET_DETAIL_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReadAssetDetailAllowed() <em>Read Asset Detail Allowed</em>}' attribute.
	 * @see #isReadAssetDetailAllowed()
	 */
	protected boolean readAssetDetailAllowed = READ_ASSET_DETAIL_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isReviewAssetAllowed() <em>Review Asset Allowed</em>}' attribute.
	 * @see #isReviewAssetAllowed()
	 */
	protected static final boolean REVIEW_ASSET_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReviewAssetAllowed() <em>Review Asset Allowed</em>}' attribute.
	 * @see #isReviewAssetAllowed()
	 */
	protected boolean reviewAssetAllowed = REVIEW_ASSET_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isSubscribeAssetAllowed() <em>Subscribe Asset Allowed</em>}' attribute.
	 * @see #isSubscribeAssetAllowed()
	 */
	protected static final boolean SUBSCRIBE_ASSET_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSubscribeAssetAllowed() <em>Subscribe Asset Allowed</em>}' attribute.
	 * @see #isSubscribeAssetAllowed()
	 */
	protected boolean subscribeAssetAllowed = SUBSCRIBE_ASSET_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isUpdateAllowed() <em>Update Allowed</em>}' attribute.
	 * @see #isUpdateAllowed()
	 */
	protected static final boolean UPDATE_ALLOWED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isUpdateAllowed() <em>Update Allowed</em>}' attribute.
	 * @see #isUpdateAllowed()
	 */
	protected boolean updateAllowed = UPDATE_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isCreateNewVersionAllowed() <em>Create New Version Allowed</em>}' attribute.
	 * @see #isCreateNewVersionAllowed()
	 */
	protected static final boolean CREATE_NEW_VERSION_ALLOWED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isCreateNewVersionAllowed() <em>Create New Version Allowed</em>}' attribute.
	 * @see #isCreateNewVersionAllowed()
	 */
	protected boolean createNewVersionAllowed = CREATE_NEW_VERSION_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isForumsAdministrationAllowed() <em>Forums Administration Allowed</em>}' attribute.
	 * @see #isForumsAdministrationAllowed()
	 */
	protected static final boolean FORUMS_ADMINISTRATION_ALLOWED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isForumsAdministrationAllowed() <em>Forums Administration Allowed</em>}' attribute.
	 * @see #isForumsAdministrationAllowed()
	 */
	protected boolean forumsAdministrationAllowed = FORUMS_ADMINISTRATION_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isForumsReadAllowed() <em>Forums Read Allowed</em>}' attribute.
	 * @see #isForumsReadAllowed()
	 */
	protected static final boolean FORUMS_READ_ALLOWED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isForumsReadAllowed() <em>Forums Read Allowed</em>}' attribute.
	 * @see #isForumsReadAllowed()
	 */
	protected boolean forumsReadAllowed = FORUMS_READ_ALLOWED_EDEFAULT;

	/**
	 * The default value of the '{@link #isChangePermissionAllowed() <em>Change Permission Allowed</em>}' attribute.
	 * @see #isChangePermissionAllowed()
	 */
	protected static final boolean CHANGE_PERMISSION_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChangePermissionAllowed() <em>Change Permission Allowed</em>}' attribute.
	 * @see #isChangePermissionAllowed()
	 */
	protected boolean changePermissionAllowed = CHANGE_PERMISSION_ALLOWED_EDEFAULT;

	/**
	 * Protected, so code outside this package can call it only through a subclass. Every flag
	 * starts at its EDEFAULT value.
	 */
	protected AssetPermissionValueImpl() {
		super();
	}

	/**
	 * The feature ID constants used in the reflective methods below must match the features of
	 * this EClass, or a switch will miss them and fall through to the superclass.
	 */
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_PERMISSION_VALUE;
	}

	public boolean isAddArtifactAllowed() {
		return addArtifactAllowed;
	}

	/**
	 * This is the pattern shared by all twelve setters. The old value is captured before
	 * assignment so the notification can carry both values. The notification is sent even when the
	 * new value equals the old one, because nothing compares them.
	 */
	public void setAddArtifactAllowed(boolean newAddArtifactAllowed) {
		boolean oldAddArtifactAllowed = addArtifactAllowed;
		addArtifactAllowed = newAddArtifactAllowed;
		// The notification object is built only when eNotificationRequired() is true. A write with
		// no listeners therefore costs only the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED, oldAddArtifactAllowed, addArtifactAllowed));
	}

	public boolean isBrowseArtifactsAllowed() {
		return browseArtifactsAllowed;
	}

	public void setBrowseArtifactsAllowed(boolean newBrowseArtifactsAllowed) {
		boolean oldBrowseArtifactsAllowed = browseArtifactsAllowed;
		browseArtifactsAllowed = newBrowseArtifactsAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED, oldBrowseArtifactsAllowed, browseArtifactsAllowed));
	}

	public boolean isDeleteAssetAllowed() {
		return deleteAssetAllowed;
	}

	public void setDeleteAssetAllowed(boolean newDeleteAssetAllowed) {
		boolean oldDeleteAssetAllowed = deleteAssetAllowed;
		deleteAssetAllowed = newDeleteAssetAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED, oldDeleteAssetAllowed, deleteAssetAllowed));
	}

	public boolean isDownloadAssetAllowed() {
		return downloadAssetAllowed;
	}

	public void setDownloadAssetAllowed(boolean newDownloadAssetAllowed) {
		boolean oldDownloadAssetAllowed = downloadAssetAllowed;
		downloadAssetAllowed = newDownloadAssetAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED, oldDownloadAssetAllowed, downloadAssetAllowed));
	}

	public boolean isReadAssetDetailAllowed() {
		return readAssetDetailAllowed;
	}

	public void setReadAssetDetailAllowed(boolean newReadAssetDetailAllowed) {
		boolean oldReadAssetDetailAllowed = readAssetDetailAllowed;
		readAssetDetailAllowed = newReadAssetDetailAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED, oldReadAssetDetailAllowed, readAssetDetailAllowed));
	}

	public boolean isReviewAssetAllowed() {
		return reviewAssetAllowed;
	}

	public void setReviewAssetAllowed(boolean newReviewAssetAllowed) {
		boolean oldReviewAssetAllowed = reviewAssetAllowed;
		reviewAssetAllowed = newReviewAssetAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED, oldReviewAssetAllowed, reviewAssetAllowed));
	}

	public boolean isSubscribeAssetAllowed() {
		return subscribeAssetAllowed;
	}

	public void setSubscribeAssetAllowed(boolean newSubscribeAssetAllowed) {
		boolean oldSubscribeAssetAllowed = subscribeAssetAllowed;
		subscribeAssetAllowed = newSubscribeAssetAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED, oldSubscribeAssetAllowed, subscribeAssetAllowed));
	}

	/**
	 * A new instance starts with this flag true. createNewVersionAllowed,
	 * forumsAdministrationAllowed and forumsReadAllowed also start true, and the other eight flags
	 * start false.
	 */
	public boolean isUpdateAllowed() {
		return updateAllowed;
	}

	public void setUpdateAllowed(boolean newUpdateAllowed) {
		boolean oldUpdateAllowed = updateAllowed;
		updateAllowed = newUpdateAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__UPDATE_ALLOWED, oldUpdateAllowed, updateAllowed));
	}

	public boolean isCreateNewVersionAllowed() {
		return createNewVersionAllowed;
	}

	public void setCreateNewVersionAllowed(boolean newCreateNewVersionAllowed) {
		boolean oldCreateNewVersionAllowed = createNewVersionAllowed;
		createNewVersionAllowed = newCreateNewVersionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED, oldCreateNewVersionAllowed, createNewVersionAllowed));
	}

	public boolean isForumsAdministrationAllowed() {
		return forumsAdministrationAllowed;
	}

	public void setForumsAdministrationAllowed(boolean newForumsAdministrationAllowed) {
		boolean oldForumsAdministrationAllowed = forumsAdministrationAllowed;
		forumsAdministrationAllowed = newForumsAdministrationAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED, oldForumsAdministrationAllowed, forumsAdministrationAllowed));
	}

	public boolean isForumsReadAllowed() {
		return forumsReadAllowed;
	}

	public void setForumsReadAllowed(boolean newForumsReadAllowed) {
		boolean oldForumsReadAllowed = forumsReadAllowed;
		forumsReadAllowed = newForumsReadAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED, oldForumsReadAllowed, forumsReadAllowed));
	}

	public boolean isChangePermissionAllowed() {
		return changePermissionAllowed;
	}

	public void setChangePermissionAllowed(boolean newChangePermissionAllowed) {
		boolean oldChangePermissionAllowed = changePermissionAllowed;
		changePermissionAllowed = newChangePermissionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED, oldChangePermissionAllowed, changePermissionAllowed));
	}

	/**
	 * Reflective read keyed by the WsmodelPackage feature IDs. For these twelve IDs the result is
	 * never null: it is always one of the shared Boolean.TRUE or Boolean.FALSE instances, so no
	 * wrapper is allocated per call.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED:
				return isAddArtifactAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED:
				return isBrowseArtifactsAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED:
				return isDeleteAssetAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED:
				return isDownloadAssetAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED:
				return isReadAssetDetailAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED:
				return isReviewAssetAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED:
				return isSubscribeAssetAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__UPDATE_ALLOWED:
				return isUpdateAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED:
				return isCreateNewVersionAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED:
				return isForumsAdministrationAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED:
				return isForumsReadAllowed() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED:
				return isChangePermissionAllowed() ? Boolean.TRUE : Boolean.FALSE;
		}
		// Any feature ID not listed above is delegated to EObjectImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write keyed by the feature IDs in WsmodelPackage. Each value must be a Boolean. A
	 * null value throws NullPointerException on unboxing, and any other type throws
	 * ClassCastException. Writes go through the setters, so notification behaves exactly as for
	 * direct calls.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED:
				setAddArtifactAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED:
				setBrowseArtifactsAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED:
				setDeleteAssetAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED:
				setDownloadAssetAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED:
				setReadAssetDetailAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED:
				setReviewAssetAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED:
				setSubscribeAssetAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__UPDATE_ALLOWED:
				setUpdateAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED:
				setCreateNewVersionAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED:
				setForumsAdministrationAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED:
				setForumsReadAllowed(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED:
				setChangePermissionAllowed(((Boolean)newValue).booleanValue());
				return;
		}
		// Any feature ID not listed above is delegated to EObjectImpl.
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores a flag to its default through the public setter, so listeners get a SET
	 * notification with the old and new values. Unsetting updateAllowed, createNewVersionAllowed,
	 * forumsAdministrationAllowed or forumsReadAllowed makes the flag true again. Unsetting any of
	 * the other eight makes it false.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED:
				setAddArtifactAllowed(ADD_ARTIFACT_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED:
				setBrowseArtifactsAllowed(BROWSE_ARTIFACTS_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED:
				setDeleteAssetAllowed(DELETE_ASSET_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED:
				setDownloadAssetAllowed(DOWNLOAD_ASSET_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED:
				setReadAssetDetailAllowed(READ_ASSET_DETAIL_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED:
				setReviewAssetAllowed(REVIEW_ASSET_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED:
				setSubscribeAssetAllowed(SUBSCRIBE_ASSET_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__UPDATE_ALLOWED:
				setUpdateAllowed(UPDATE_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED:
				setCreateNewVersionAllowed(CREATE_NEW_VERSION_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED:
				setForumsAdministrationAllowed(FORUMS_ADMINISTRATION_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED:
				setForumsReadAllowed(FORUMS_READ_ALLOWED_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED:
				setChangePermissionAllowed(CHANGE_PERMISSION_ALLOWED_EDEFAULT);
				return;
		}
		// Any feature ID not listed above is delegated to EObjectImpl.
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a flag differs from its default. Only flags that differ count as set, which
	 * is what EMF persistence uses to decide what to write. A new instance therefore reports
	 * updateAllowed as unset even though it reads true.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED:
				// This returns the same result as comparing the field with its default only while
				// that default is false. If a false default ever becomes true, this case and the
				// other bare-field cases must compare against the constant instead.
				return addArtifactAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED:
				return browseArtifactsAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED:
				return deleteAssetAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED:
				return downloadAssetAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED:
				return readAssetDetailAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED:
				return reviewAssetAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED:
				return subscribeAssetAllowed;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__UPDATE_ALLOWED:
				// The default here is true, so this flag counts as set only after it has been
				// turned off. The same holds for createNewVersionAllowed,
				// forumsAdministrationAllowed and forumsReadAllowed.
				return updateAllowed != UPDATE_ALLOWED_EDEFAULT;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED:
				return createNewVersionAllowed != CREATE_NEW_VERSION_ALLOWED_EDEFAULT;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED:
				return forumsAdministrationAllowed != FORUMS_ADMINISTRATION_ALLOWED_EDEFAULT;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED:
				return forumsReadAllowed != FORUMS_READ_ALLOWED_EDEFAULT;
			case WsmodelPackage.ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED:
				return changePermissionAllowed;
		}
		// Any feature ID not listed above is delegated to EObjectImpl.
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy shows only the superclass text, without the flag values.
		if (eIsProxy()) return super.toString();

		// Flags are appended in declaration order. A new instance prints "(addArtifactAllowed:
		// false, ..., updateAllowed: true, createNewVersionAllowed: true,
		// forumsAdministrationAllowed: true, forumsReadAllowed: true, changePermissionAllowed:
		// false)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (addArtifactAllowed: ");
		result.append(addArtifactAllowed);
		result.append(", browseArtifactsAllowed: ");
		result.append(browseArtifactsAllowed);
		result.append(", deleteAssetAllowed: ");
		result.append(deleteAssetAllowed);
		result.append(", downloadAssetAllowed: ");
		result.append(downloadAssetAllowed);
		result.append(", readAssetDetailAllowed: ");
		result.append(readAssetDetailAllowed);
		result.append(", reviewAssetAllowed: ");
		result.append(reviewAssetAllowed);
		result.append(", subscribeAssetAllowed: ");
		result.append(subscribeAssetAllowed);
		result.append(", updateAllowed: ");
		result.append(updateAllowed);
		result.append(", createNewVersionAllowed: ");
		result.append(createNewVersionAllowed);
		result.append(", forumsAdministrationAllowed: ");
		result.append(forumsAdministrationAllowed);
		result.append(", forumsReadAllowed: ");
		result.append(forumsReadAllowed);
		result.append(", changePermissionAllowed: ");
		result.append(changePermissionAllowed);
		result.append(')');
		return result.toString();
	}

} // AssetPermissionValueImpl
