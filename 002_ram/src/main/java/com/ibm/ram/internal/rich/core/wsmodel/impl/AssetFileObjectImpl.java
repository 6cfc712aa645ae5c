package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.rich.core.exceptions.AssetFileException;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.exceptions.StatusUtil;
import com.ibm.ram.internal.rich.core.model.RepositoriesManager;
import com.ibm.ram.internal.rich.core.util.PersistenceHelper;
import com.ibm.ram.internal.rich.core.util.UIMessages;
import com.ibm.ram.internal.rich.core.util.WorkspaceUtil;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetEvent;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.Forum;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.VersionChangeIntent;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Asset File Object</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getAssetManifest <em>Asset Manifest</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getTeamspaceId <em>Teamspace Id</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getRepositoryConnectionURI <em>Repository Connection URI</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#isPartial <em>Partial</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getLastKnownServerVersion <em>Last Known Server Version</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getManagementStyle <em>Management Style</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getArtifactDetails <em>Artifact Details</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getModelVersion <em>Model Version</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getRepositoryConnectionID <em>Repository Connection ID</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#isMainAsset <em>Main Asset</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetFileObjectImpl#getVersionChangeIntent <em>Version Change Intent</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class AssetFileObjectImpl extends EObjectImpl implements AssetFileObject
{
	/**
	 * The cached value of the '{@link #getAssetManifest() <em>Asset Manifest</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetManifest()
	 * @generated
	 * @ordered
	 */
	protected Asset assetManifest;



	/**
	 * The default value of the '{@link #getTeamspaceId() <em>Teamspace Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeamspaceId()
	 * @generated
	 * @ordered
	 */
	protected static final int TEAMSPACE_ID_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getTeamspaceId() <em>Teamspace Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTeamspaceId()
	 * @generated
	 * @ordered
	 */
	protected int teamspaceId = TEAMSPACE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRepositoryConnectionURI() <em>Repository Connection URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRepositoryConnectionURI()
	 * @generated
	 * @ordered
	 */
	protected static final String REPOSITORY_CONNECTION_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRepositoryConnectionURI() <em>Repository Connection URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRepositoryConnectionURI()
	 * @generated
	 * @ordered
	 */
	protected String repositoryConnectionURI = REPOSITORY_CONNECTION_URI_EDEFAULT;

	/**
	 * The default value of the '{@link #isPartial() <em>Partial</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPartial()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PARTIAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPartial() <em>Partial</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPartial()
	 * @generated
	 * @ordered
	 */
	protected boolean partial = PARTIAL_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastKnownServerVersion() <em>Last Known Server Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastKnownServerVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_KNOWN_SERVER_VERSION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLastKnownServerVersion() <em>Last Known Server Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastKnownServerVersion()
	 * @generated
	 * @ordered
	 */
	protected String lastKnownServerVersion = LAST_KNOWN_SERVER_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getManagementStyle() <em>Management Style</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManagementStyle()
	 * @generated
	 * @ordered
	 */
	protected static final ManagementStyle MANAGEMENT_STYLE_EDEFAULT = ManagementStyle.STANDARD_LITERAL;

	/**
	 * The cached value of the '{@link #getManagementStyle() <em>Management Style</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManagementStyle()
	 * @generated
	 * @ordered
	 */
	protected ManagementStyle managementStyle = MANAGEMENT_STYLE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getArtifactDetails() <em>Artifact Details</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArtifactDetails()
	 * @generated
	 * @ordered
	 */
	protected EMap artifactDetails;

	/**
	 * The default value of the '{@link #getModelVersion() <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModelVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_VERSION_EDEFAULT = "1.1.0.0";

	/**
	 * The cached value of the '{@link #getModelVersion() <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModelVersion()
	 * @generated
	 * @ordered
	 */
	protected String modelVersion = MODEL_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getRepositoryConnectionID() <em>Repository Connection ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRepositoryConnectionID()
	 * @generated
	 * @ordered
	 */
	protected static final String REPOSITORY_CONNECTION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRepositoryConnectionID() <em>Repository Connection ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRepositoryConnectionID()
	 * @generated
	 * @ordered
	 */
	protected String repositoryConnectionID = REPOSITORY_CONNECTION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isMainAsset() <em>Main Asset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMainAsset()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MAIN_ASSET_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isMainAsset() <em>Main Asset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isMainAsset()
	 * @generated
	 * @ordered
	 */
	protected boolean mainAsset = MAIN_ASSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionChangeIntent() <em>Version Change Intent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersionChangeIntent()
	 * @generated
	 * @ordered
	 */
	protected static final VersionChangeIntent VERSION_CHANGE_INTENT_EDEFAULT = VersionChangeIntent.NEW_LITERAL;

	/**
	 * The cached value of the '{@link #getVersionChangeIntent() <em>Version Change Intent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersionChangeIntent()
	 * @generated
	 * @ordered
	 */
	protected VersionChangeIntent versionChangeIntent = VERSION_CHANGE_INTENT_EDEFAULT;

	protected AssetFileObjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_FILE_OBJECT;
	}

	public Asset getAssetManifest() {
		return assetManifest;
	}

	public NotificationChain basicSetAssetManifest(Asset newAssetManifest, NotificationChain msgs) {
		Asset oldAssetManifest = assetManifest;
		assetManifest = newAssetManifest;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST, oldAssetManifest, newAssetManifest);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setAssetManifest(Asset newAssetManifest) {
		if (newAssetManifest != assetManifest) {
			NotificationChain msgs = null;
			if (assetManifest != null)
				msgs = ((InternalEObject)assetManifest).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST, null, msgs);
			if (newAssetManifest != null)
				msgs = ((InternalEObject)newAssetManifest).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST, null, msgs);
			msgs = basicSetAssetManifest(newAssetManifest, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST, newAssetManifest, newAssetManifest));
	}

	public int getTeamspaceId() {
		return teamspaceId;
	}

	public void setTeamspaceId(int newTeamspaceId) {
		int oldTeamspaceId = teamspaceId;
		teamspaceId = newTeamspaceId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__TEAMSPACE_ID, oldTeamspaceId, teamspaceId));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST:
				return basicSetAssetManifest(null, msgs);
			case WsmodelPackage.ASSET_FILE_OBJECT__ARTIFACT_DETAILS:
				return ((InternalEList)getArtifactDetails()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST:
				return getAssetManifest();
			case WsmodelPackage.ASSET_FILE_OBJECT__TEAMSPACE_ID:
				return new Integer(getTeamspaceId());
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI:
				return getRepositoryConnectionURI();
			case WsmodelPackage.ASSET_FILE_OBJECT__PARTIAL:
				return isPartial() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION:
				return getLastKnownServerVersion();
			case WsmodelPackage.ASSET_FILE_OBJECT__MANAGEMENT_STYLE:
				return getManagementStyle();
			case WsmodelPackage.ASSET_FILE_OBJECT__ARTIFACT_DETAILS:
				if (coreType) return getArtifactDetails();
				else return getArtifactDetails().map();
			case WsmodelPackage.ASSET_FILE_OBJECT__MODEL_VERSION:
				return getModelVersion();
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID:
				return getRepositoryConnectionID();
			case WsmodelPackage.ASSET_FILE_OBJECT__MAIN_ASSET:
				return isMainAsset() ? Boolean.TRUE : Boolean.FALSE;
			case WsmodelPackage.ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT:
				return getVersionChangeIntent();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST:
				setAssetManifest((Asset)newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__TEAMSPACE_ID:
				setTeamspaceId(((Integer)newValue).intValue());
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI:
				setRepositoryConnectionURI((String)newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__PARTIAL:
				setPartial(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION:
				setLastKnownServerVersion((String)newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__MANAGEMENT_STYLE:
				setManagementStyle((ManagementStyle)newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__ARTIFACT_DETAILS:
				((EStructuralFeature.Setting)getArtifactDetails()).set(newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__MODEL_VERSION:
				setModelVersion((String)newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID:
				setRepositoryConnectionID((String)newValue);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__MAIN_ASSET:
				setMainAsset(((Boolean)newValue).booleanValue());
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT:
				setVersionChangeIntent((VersionChangeIntent)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST:
				setAssetManifest((Asset)null);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__TEAMSPACE_ID:
				setTeamspaceId(TEAMSPACE_ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI:
				setRepositoryConnectionURI(REPOSITORY_CONNECTION_URI_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__PARTIAL:
				setPartial(PARTIAL_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION:
				setLastKnownServerVersion(LAST_KNOWN_SERVER_VERSION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__MANAGEMENT_STYLE:
				setManagementStyle(MANAGEMENT_STYLE_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__ARTIFACT_DETAILS:
				getArtifactDetails().clear();
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__MODEL_VERSION:
				setModelVersion(MODEL_VERSION_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID:
				setRepositoryConnectionID(REPOSITORY_CONNECTION_ID_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__MAIN_ASSET:
				setMainAsset(MAIN_ASSET_EDEFAULT);
				return;
			case WsmodelPackage.ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT:
				setVersionChangeIntent(VERSION_CHANGE_INTENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case WsmodelPackage.ASSET_FILE_OBJECT__ASSET_MANIFEST:
				return assetManifest != null;
			case WsmodelPackage.ASSET_FILE_OBJECT__TEAMSPACE_ID:
				return teamspaceId != TEAMSPACE_ID_EDEFAULT;
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI:
				return REPOSITORY_CONNECTION_URI_EDEFAULT == null ? repositoryConnectionURI != null : !REPOSITORY_CONNECTION_URI_EDEFAULT.equals(repositoryConnectionURI);
			case WsmodelPackage.ASSET_FILE_OBJECT__PARTIAL:
				return partial != PARTIAL_EDEFAULT;
			case WsmodelPackage.ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION:
				return LAST_KNOWN_SERVER_VERSION_EDEFAULT == null ? lastKnownServerVersion != null : !LAST_KNOWN_SERVER_VERSION_EDEFAULT.equals(lastKnownServerVersion);
			case WsmodelPackage.ASSET_FILE_OBJECT__MANAGEMENT_STYLE:
				return managementStyle != MANAGEMENT_STYLE_EDEFAULT;
			case WsmodelPackage.ASSET_FILE_OBJECT__ARTIFACT_DETAILS:
				return artifactDetails != null && !artifactDetails.isEmpty();
			case WsmodelPackage.ASSET_FILE_OBJECT__MODEL_VERSION:
				return MODEL_VERSION_EDEFAULT == null ? modelVersion != null : !MODEL_VERSION_EDEFAULT.equals(modelVersion);
			case WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID:
				return REPOSITORY_CONNECTION_ID_EDEFAULT == null ? repositoryConnectionID != null : !REPOSITORY_CONNECTION_ID_EDEFAULT.equals(repositoryConnectionID);
			case WsmodelPackage.ASSET_FILE_OBJECT__MAIN_ASSET:
				return mainAsset != MAIN_ASSET_EDEFAULT;
			case WsmodelPackage.ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT:
				return versionChangeIntent != VERSION_CHANGE_INTENT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (teamspaceId: ");
		result.append(teamspaceId);
		result.append(", repositoryConnectionURI: ");
		result.append(repositoryConnectionURI);
		result.append(", partial: ");
		result.append(partial);
		result.append(", lastKnownServerVersion: ");
		result.append(lastKnownServerVersion);
		result.append(", managementStyle: ");
		result.append(managementStyle);
		result.append(", modelVersion: ");
		result.append(modelVersion);
		result.append(", repositoryConnectionID: ");
		result.append(repositoryConnectionID);
		result.append(", mainAsset: ");
		result.append(mainAsset);
		result.append(", versionChangeIntent: ");
		result.append(versionChangeIntent);
		result.append(')');
		return result.toString();
	}

	public Object getAdapter(Class adapter) {
		if ((adapter == IFile.class || adapter == IResource.class)
				&& this.eResource() != null) {
			return WorkspaceUtil.findIFileFrom(this.eResource());
		}
		return null;
		
	}

	public String getLastKnownServerVersion() {
		return lastKnownServerVersion;
	}

	public void setLastKnownServerVersion(String newLastKnownServerVersion) {
		String oldLastKnownServerVersion = lastKnownServerVersion;
		lastKnownServerVersion = newLastKnownServerVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION, oldLastKnownServerVersion, lastKnownServerVersion));
	}

	public ManagementStyle getManagementStyle() {
		return managementStyle;
	}

	public void setManagementStyle(ManagementStyle newManagementStyle) {
		ManagementStyle oldManagementStyle = managementStyle;
		managementStyle = newManagementStyle == null ? MANAGEMENT_STYLE_EDEFAULT : newManagementStyle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__MANAGEMENT_STYLE, oldManagementStyle, managementStyle));
	}

	public EMap getArtifactDetails() {
		if (artifactDetails == null) {
			artifactDetails = new EcoreEMap(WsmodelPackage.Literals.EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY, EAssetToArtifactDetailMapEntryImpl.class, this, WsmodelPackage.ASSET_FILE_OBJECT__ARTIFACT_DETAILS);
		}
		return artifactDetails;
	}

	public String getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(String newModelVersion) {
		String oldModelVersion = modelVersion;
		modelVersion = newModelVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__MODEL_VERSION, oldModelVersion, modelVersion));
	}

	public String getRepositoryConnectionID() {
		return repositoryConnectionID;
	}

	public void setRepositoryConnectionID(String newRepositoryConnectionID) {
		String oldRepositoryConnectionID = repositoryConnectionID;
		repositoryConnectionID = newRepositoryConnectionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID, oldRepositoryConnectionID, repositoryConnectionID));
	}

	/**
	 * The main-asset flag is held by the asset cache when one is found;
	 * otherwise the local field is returned.
	 */
	public boolean isMainAsset() {
		boolean isMain = mainAsset;
		try {
			AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
			if (assetCache != null) {
				isMain = assetCache.isThisMainAsset();
			}
		}catch (Throwable e) {
			//Ignore
		}
		return isMain;
	}

	public void setMainAsset(boolean newMainAsset) {
		boolean oldMainAsset = mainAsset;
		mainAsset = newMainAsset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__MAIN_ASSET, oldMainAsset, mainAsset));
		try {
			AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
			if (assetCache != null) {
				assetCache.setThisMainAsset(newMainAsset);
			}
		}catch (Throwable e) {
			//Ignore
		}
	}

	public VersionChangeIntent getVersionChangeIntent() {
		return versionChangeIntent;
	}

	public void setVersionChangeIntent(VersionChangeIntent newVersionChangeIntent) {
		VersionChangeIntent oldVersionChangeIntent = versionChangeIntent;
		versionChangeIntent = newVersionChangeIntent == null ? VERSION_CHANGE_INTENT_EDEFAULT : newVersionChangeIntent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT, oldVersionChangeIntent, versionChangeIntent));
	}

	public String getRepositoryConnectionURI() {
		return repositoryConnectionURI;
	}

	public void setRepositoryConnectionURI(String newRepositoryConnectionURI) {
		String oldRepositoryConnectionURI = repositoryConnectionURI;
		repositoryConnectionURI = newRepositoryConnectionURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI, oldRepositoryConnectionURI, repositoryConnectionURI));
	}

	public boolean isPartial() {
		return partial;
	}

	public void setPartial(boolean newPartial) {
		boolean oldPartial = partial;
		partial = newPartial;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, WsmodelPackage.ASSET_FILE_OBJECT__PARTIAL, oldPartial, partial));
	}

	public void save() throws AssetFileException {
		PersistenceHelper.save(this);
	}

	public void addArtifactDetail(String path, ArtifactDetail artifactDetail) throws RepositoryException {
		
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		String ROOT = Path.ROOT.toString();
		if (path.startsWith(ROOT)) {
			path = path.substring(ROOT.length());
		}
		assetCache.addArtifactDetail(path, artifactDetail);
	}

	public ArtifactDetail getArtifactDetail(String path) throws RepositoryException {
		if (path == null) {
			return null;
		}
		try {
			String ROOT = Path.ROOT.toString();
			if (path.startsWith(ROOT)) {
				path = path.substring(ROOT.length());
			}
			
			AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
			if(assetCache==null){
				return null;
			}else{
				return assetCache.getArtifactDetail(path);
			}
		} catch (Exception e) {
			throw new RepositoryException(StatusUtil.newError(UIMessages.RepositoryManager_8, e));
		}
	}

	public void removeArtifactDetail(String path) throws RepositoryException {
		if (path == null) {
			return;
		}
		String ROOT = Path.ROOT.toString();
		if (path.startsWith(ROOT)) {
			path = path.substring(ROOT.length());
		}
		try {
			AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
			if (assetCache != null) {
				assetCache.removeArtifactDetail(path);
			}
		} catch (Exception e) {
			throw new RepositoryException(StatusUtil.newError(UIMessages.RepositoryManager_8, e));
		}
	}

	public EList getCachedPermissions() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getCachedPermissions();
		}
	}

	public AssetPermissionValue findPermissionValue(String id,String version) throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		return assetCache.findPermissionValue(id, version);
	}

	public EList getCachedTags() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getCachedTags();
		}
	}

	public void addTagItem(int count,
			String facetName, String itemName, String author)
			throws RepositoryException {
		
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		assetCache.addTagItem(count, facetName, itemName, author);
	}

	public EList getCachedRatingItems() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getCachedRatingItems();
		}
	}

	public EList getCachedOwners() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getOwners();
		}
	}

	public EList getCachedMetricsData() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getCachedAssetMetrics();
		}
	}

	public void addRatingItem(int rating, boolean anonymous,
			String userId, String comments, long lastModifyDate,
			UserItem userItem) throws RepositoryException {
		
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		assetCache.addRatingItem(rating, anonymous, userId, comments, lastModifyDate, userItem);		
	}

	public void addOwner(UserItem owner) throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		EList owners = assetCache.getOwners();
		for (Iterator iterator = owners.iterator(); iterator.hasNext();) {
			UserItem iUserItem = (UserItem) iterator.next();
			if(iUserItem.equals(owner))
				return;
		}
		owners.add(owner);
		
	}

	public void addAssetMetric(AssetMetric metric)
			throws RepositoryException {
		
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		assetCache.addAssetMetric(metric);
	}

	public void addAssetEvent(AssetEvent assetEvent)
			throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		assetCache.addAssetEvent(assetEvent);
		
	}

	public EList getCachedForums() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getCachedForums();
		}
	}

	public EList getCachedAssetEvents() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if(assetCache==null){
			return null;
		}else{
			return assetCache.getAssetEvents();
		}
	}

	public void addForum(Forum forum) throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		assetCache.addForum(forum);
		
	}

	public void setStateOnServer(String stateOnServer) throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		assetCache.setStateOnServer(stateOnServer);
	}

	public String getCachedStateOnServer() throws RepositoryException {
		AssetCache assetCache = RepositoriesManager.getInstance().findAssetCache(this);
		if (assetCache != null && assetCache.getStateOnServer() != null) {
			return assetCache.getStateOnServer();
		} else if (assetCache != null && assetCache.getServerState() != null) {
			return assetCache.getServerState().getName();
		} else {
			return null;
		}
	}

} //AssetFileObjectImpl
