package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetEvent;
import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.AssetState;
import com.ibm.ram.internal.rich.core.wsmodel.Forum;
import com.ibm.ram.internal.rich.core.wsmodel.PolicyResult;
import com.ibm.ram.internal.rich.core.wsmodel.RatingItem;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.SyncStatus;
import com.ibm.ram.internal.rich.core.wsmodel.TagItem;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Asset Cache</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getCachedPermissions <em>Cached Permissions</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getCachedTags <em>Cached Tags</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getCachedRatingItems <em>Cached Rating Items</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getCachedForums <em>Cached Forums</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getSyncStatus <em>Sync Status</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getArtifactDetails <em>Artifact Details</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getConnectionUserName <em>Connection User Name</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getCachedAssetMetrics <em>Cached Asset Metrics</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getOwners <em>Owners</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getAssetEvents <em>Asset Events</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getSubmitStatus <em>Submit Status</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getStateOnServer <em>State On Server</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getAssetVersions <em>Asset Versions</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getAssetExpiration <em>Asset Expiration</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getPolicyResults <em>Policy Results</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getMainAsset <em>Main Asset</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getPendingAsset <em>Pending Asset</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getLastKnownServerRevisionCount <em>Last Known Server Revision Count</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getImportedManifest <em>Imported Manifest</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getLastKnownServerManifest <em>Last Known Server Manifest</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getLocalTimestamp <em>Local Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getRemoteTimestamp <em>Remote Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getImportedLocalTimestamp <em>Imported Local Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getImportedServerTimestamp <em>Imported Server Timestamp</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getCurrentState <em>Current State</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getServerState <em>Server State</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getRestResources <em>Rest Resources</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#isPendingAssetConfirmed <em>Pending Asset Confirmed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#isVersionChangeConfirmed <em>Version Change Confirmed</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#isThisMainAsset <em>This Main Asset</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#getAskedVersionChanges <em>Asked Version Changes</em>}</li>
 *   <li>{@link com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl#isLocalOwnersChanged <em>Local Owners Changed</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AssetCacheImpl extends EObjectImpl implements AssetCache {
	/**
	 * The cached value of the '{@link #getCachedPermissions() <em>Cached Permissions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCachedPermissions()
	 * @generated
	 * @ordered
	 */
	protected EList cachedPermissions;

	/**
	 * The cached value of the '{@link #getCachedTags() <em>Cached Tags</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCachedTags()
	 * @generated
	 * @ordered
	 */
	protected EList cachedTags;

	/**
	 * The cached value of the '{@link #getCachedRatingItems() <em>Cached Rating Items</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCachedRatingItems()
	 * @generated
	 * @ordered
	 */
	protected EList cachedRatingItems;

	/**
	 * The cached value of the '{@link #getCachedForums() <em>Cached Forums</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCachedForums()
	 * @generated
	 * @ordered
	 */
	protected EList cachedForums;

	/**
	 * The default value of the '{@link #getSyncStatus() <em>Sync Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSyncStatus()
	 * @generated
	 * @ordered
	 */
	protected static final SyncStatus SYNC_STATUS_EDEFAULT = SyncStatus.UNKNOWN_LITERAL;

	/**
	 * The cached value of the '{@link #getSyncStatus() <em>Sync Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSyncStatus()
	 * @generated
	 * @ordered
	 */
	protected SyncStatus syncStatus = SYNC_STATUS_EDEFAULT;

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
	 * The default value of the '{@link #getConnectionUserName() <em>Connection User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionUserName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_USER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionUserName() <em>Connection User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionUserName()
	 * @generated
	 * @ordered
	 */
	protected String connectionUserName = CONNECTION_USER_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCachedAssetMetrics() <em>Cached Asset Metrics</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCachedAssetMetrics()
	 * @generated
	 * @ordered
	 */
	protected EList cachedAssetMetrics;

	/**
	 * The cached value of the '{@link #getOwners() <em>Owners</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOwners()
	 * @generated
	 * @ordered
	 */
	protected EList owners;

	/**
	 * The cached value of the '{@link #getAssetEvents() <em>Asset Events</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetEvents()
	 * @generated
	 * @ordered
	 */
	protected EList assetEvents;

	/**
	 * The default value of the '{@link #getSubmitStatus() <em>Submit Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubmitStatus()
	 * @generated
	 * @ordered
	 */
	protected static final SubmitStatus SUBMIT_STATUS_EDEFAULT = SubmitStatus.NEW_LITERAL;

	/**
	 * The cached value of the '{@link #getSubmitStatus() <em>Submit Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubmitStatus()
	 * @generated
	 * @ordered
	 */
	protected SubmitStatus submitStatus = SUBMIT_STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getStateOnServer() <em>State On Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStateOnServer()
	 * @generated
	 * @ordered
	 */
	protected static final String STATE_ON_SERVER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStateOnServer() <em>State On Server</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStateOnServer()
	 * @generated
	 * @ordered
	 */
	protected String stateOnServer = STATE_ON_SERVER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAssetVersions() <em>Asset Versions</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetVersions()
	 * @generated
	 * @ordered
	 */
	protected EList assetVersions;

	/**
	 * The default value of the '{@link #getAssetExpiration() <em>Asset Expiration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetExpiration()
	 * @generated
	 * @ordered
	 */
	protected static final long ASSET_EXPIRATION_EDEFAULT = -1L;

	/**
	 * The cached value of the '{@link #getAssetExpiration() <em>Asset Expiration</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssetExpiration()
	 * @generated
	 * @ordered
	 */
	protected long assetExpiration = ASSET_EXPIRATION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPolicyResults() <em>Policy Results</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPolicyResults()
	 * @generated
	 * @ordered
	 */
	protected EList policyResults;

	/**
	 * The cached value of the '{@link #getMainAsset() <em>Main Asset</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMainAsset()
	 * @generated
	 * @ordered
	 */
	protected AssetInformation mainAsset;

	/**
	 * The cached value of the '{@link #getPendingAsset() <em>Pending Asset</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPendingAsset()
	 * @generated
	 * @ordered
	 */
	protected AssetInformation pendingAsset;

	/**
	 * The default value of the '{@link #getLastKnownServerRevisionCount() <em>Last Known Server Revision Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastKnownServerRevisionCount()
	 * @generated
	 * @ordered
	 */
	protected static final int LAST_KNOWN_SERVER_REVISION_COUNT_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getLastKnownServerRevisionCount() <em>Last Known Server Revision Count</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastKnownServerRevisionCount()
	 * @generated
	 * @ordered
	 */
	protected int lastKnownServerRevisionCount = LAST_KNOWN_SERVER_REVISION_COUNT_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportedManifest() <em>Imported Manifest</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedManifest()
	 * @generated
	 * @ordered
	 */
	protected static final String IMPORTED_MANIFEST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImportedManifest() <em>Imported Manifest</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedManifest()
	 * @generated
	 * @ordered
	 */
	protected String importedManifest = IMPORTED_MANIFEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastKnownServerManifest() <em>Last Known Server Manifest</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastKnownServerManifest()
	 * @generated
	 * @ordered
	 */
	protected static final String LAST_KNOWN_SERVER_MANIFEST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastKnownServerManifest() <em>Last Known Server Manifest</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastKnownServerManifest()
	 * @generated
	 * @ordered
	 */
	protected String lastKnownServerManifest = LAST_KNOWN_SERVER_MANIFEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalTimestamp() <em>Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long LOCAL_TIMESTAMP_EDEFAULT = -1L;

	/**
	 * The cached value of the '{@link #getLocalTimestamp() <em>Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long localTimestamp = LOCAL_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getRemoteTimestamp() <em>Remote Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long REMOTE_TIMESTAMP_EDEFAULT = -1L;

	/**
	 * The cached value of the '{@link #getRemoteTimestamp() <em>Remote Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRemoteTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long remoteTimestamp = REMOTE_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportedLocalTimestamp() <em>Imported Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long IMPORTED_LOCAL_TIMESTAMP_EDEFAULT = -1L;

	/**
	 * The cached value of the '{@link #getImportedLocalTimestamp() <em>Imported Local Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedLocalTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long importedLocalTimestamp = IMPORTED_LOCAL_TIMESTAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #getImportedServerTimestamp() <em>Imported Server Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedServerTimestamp()
	 * @generated
	 * @ordered
	 */
	protected static final long IMPORTED_SERVER_TIMESTAMP_EDEFAULT = -1L;

	/**
	 * The cached value of the '{@link #getImportedServerTimestamp() <em>Imported Server Timestamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImportedServerTimestamp()
	 * @generated
	 * @ordered
	 */
	protected long importedServerTimestamp = IMPORTED_SERVER_TIMESTAMP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCurrentState() <em>Current State</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCurrentState()
	 * @generated
	 * @ordered
	 */
	protected AssetState currentState;

	/**
	 * The cached value of the '{@link #getServerState() <em>Server State</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getServerState()
	 * @generated
	 * @ordered
	 */
	protected AssetState serverState;

	/**
	 * The cached value of the '{@link #getRestResources() <em>Rest Resources</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRestResources()
	 * @generated
	 * @ordered
	 */
	protected EMap restResources;

	/**
	 * The default value of the '{@link #isPendingAssetConfirmed() <em>Pending Asset Confirmed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPendingAssetConfirmed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PENDING_ASSET_CONFIRMED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPendingAssetConfirmed() <em>Pending Asset Confirmed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPendingAssetConfirmed()
	 * @generated
	 * @ordered
	 */
	protected boolean pendingAssetConfirmed = PENDING_ASSET_CONFIRMED_EDEFAULT;

	/**
	 * The default value of the '{@link #isVersionChangeConfirmed() <em>Version Change Confirmed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVersionChangeConfirmed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VERSION_CHANGE_CONFIRMED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVersionChangeConfirmed() <em>Version Change Confirmed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isVersionChangeConfirmed()
	 * @generated
	 * @ordered
	 */
	protected boolean versionChangeConfirmed = VERSION_CHANGE_CONFIRMED_EDEFAULT;

	/**
	 * The default value of the '{@link #isThisMainAsset() <em>This Main Asset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isThisMainAsset()
	 * @generated
	 * @ordered
	 */
	protected static final boolean THIS_MAIN_ASSET_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isThisMainAsset() <em>This Main Asset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isThisMainAsset()
	 * @generated
	 * @ordered
	 */
	protected boolean thisMainAsset = THIS_MAIN_ASSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getAskedVersionChanges() <em>Asked Version Changes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAskedVersionChanges()
	 * @generated
	 * @ordered
	 */
	protected static final String ASKED_VERSION_CHANGES_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAskedVersionChanges() <em>Asked Version Changes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAskedVersionChanges()
	 * @generated
	 * @ordered
	 */
	protected String askedVersionChanges = ASKED_VERSION_CHANGES_EDEFAULT;

	/**
	 * The default value of the '{@link #isLocalOwnersChanged() <em>Local Owners Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLocalOwnersChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOCAL_OWNERS_CHANGED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLocalOwnersChanged() <em>Local Owners Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLocalOwnersChanged()
	 * @generated
	 * @ordered
	 */
	protected boolean localOwnersChanged = LOCAL_OWNERS_CHANGED_EDEFAULT;

	protected AssetCacheImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return WsmodelPackage.Literals.ASSET_CACHE;
	}

	public EList getCachedPermissions() {
		if (cachedPermissions == null) {
			cachedPermissions = new EObjectContainmentEList(AssetPermissionItem.class, this, 0);
		}
		return cachedPermissions;
	}

	public EList getCachedTags() {
		if (cachedTags == null) {
			cachedTags = new EObjectContainmentEList(TagItem.class, this, 1);
		}
		return cachedTags;
	}

	public EList getCachedRatingItems() {
		if (cachedRatingItems == null) {
			cachedRatingItems = new EObjectContainmentEList(RatingItem.class, this, 2);
		}
		return cachedRatingItems;
	}

	public EList getCachedForums() {
		if (cachedForums == null) {
			cachedForums = new EObjectContainmentEList(Forum.class, this, 3);
		}
		return cachedForums;
	}

	public SyncStatus getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(SyncStatus newSyncStatus) {
		SyncStatus oldSyncStatus = syncStatus;
		syncStatus = newSyncStatus == null ? SYNC_STATUS_EDEFAULT : newSyncStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSyncStatus, syncStatus));
	}

	public EMap getArtifactDetails() {
		if (artifactDetails == null) {
			artifactDetails = new EcoreEMap(WsmodelPackage.Literals.EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY, EAssetToArtifactDetailMapEntryImpl.class, this, 5);
		}
		return artifactDetails;
	}

	public String getConnectionUserName() {
		return connectionUserName;
	}

	public void setConnectionUserName(String newConnectionUserName) {
		String oldConnectionUserName = connectionUserName;
		connectionUserName = newConnectionUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldConnectionUserName, connectionUserName));
	}

	public EList getCachedAssetMetrics() {
		if (cachedAssetMetrics == null) {
			cachedAssetMetrics = new EObjectContainmentEList(AssetMetric.class, this, 7);
		}
		return cachedAssetMetrics;
	}

	public EList getOwners() {
		if (owners == null) {
			owners = new EObjectContainmentEList(UserItem.class, this, 8);
		}
		return owners;
	}

	public EList getAssetEvents() {
		if (assetEvents == null) {
			assetEvents = new EObjectContainmentEList(AssetEvent.class, this, 9);
		}
		return assetEvents;
	}

	public SubmitStatus getSubmitStatus() {
		return submitStatus;
	}

	public void setSubmitStatus(SubmitStatus newSubmitStatus) {
		SubmitStatus oldSubmitStatus = submitStatus;
		submitStatus = newSubmitStatus == null ? SUBMIT_STATUS_EDEFAULT : newSubmitStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSubmitStatus, submitStatus));
	}

	public String getStateOnServer() {
		return stateOnServer;
	}

	public void setStateOnServer(String newStateOnServer) {
		String oldStateOnServer = stateOnServer;
		stateOnServer = newStateOnServer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldStateOnServer, stateOnServer));
	}

	public EList getAssetVersions() {
		if (assetVersions == null) {
			assetVersions = new EObjectContainmentEList(AssetInformation.class, this, 12);
		}
		return assetVersions;
	}

	public long getAssetExpiration() {
		return assetExpiration;
	}

	public void setAssetExpiration(long newAssetExpiration) {
		long oldAssetExpiration = assetExpiration;
		assetExpiration = newAssetExpiration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldAssetExpiration, assetExpiration));
	}

	public EList getPolicyResults() {
		if (policyResults == null) {
			policyResults = new EObjectContainmentEList(PolicyResult.class, this, 14);
		}
		return policyResults;
	}

	public AssetInformation getMainAsset() {
		return mainAsset;
	}

	public NotificationChain basicSetMainAsset(AssetInformation newMainAsset, NotificationChain msgs) {
		AssetInformation oldMainAsset = mainAsset;
		mainAsset = newMainAsset;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldMainAsset, newMainAsset);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setMainAsset(AssetInformation newMainAsset) {
		if (newMainAsset != mainAsset) {
			NotificationChain msgs = null;
			if (mainAsset != null)
				msgs = ((InternalEObject)mainAsset).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			if (newMainAsset != null)
				msgs = ((InternalEObject)newMainAsset).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			msgs = basicSetMainAsset(newMainAsset, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newMainAsset, newMainAsset));
	}

	public AssetInformation getPendingAsset() {
		return pendingAsset;
	}

	public NotificationChain basicSetPendingAsset(AssetInformation newPendingAsset, NotificationChain msgs) {
		AssetInformation oldPendingAsset = pendingAsset;
		pendingAsset = newPendingAsset;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldPendingAsset, newPendingAsset);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPendingAsset(AssetInformation newPendingAsset) {
		if (newPendingAsset != pendingAsset) {
			NotificationChain msgs = null;
			if (pendingAsset != null)
				msgs = ((InternalEObject)pendingAsset).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			if (newPendingAsset != null)
				msgs = ((InternalEObject)newPendingAsset).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
			msgs = basicSetPendingAsset(newPendingAsset, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newPendingAsset, newPendingAsset));
	}

	public int getLastKnownServerRevisionCount() {
		return lastKnownServerRevisionCount;
	}

	public void setLastKnownServerRevisionCount(int newLastKnownServerRevisionCount) {
		int oldLastKnownServerRevisionCount = lastKnownServerRevisionCount;
		lastKnownServerRevisionCount = newLastKnownServerRevisionCount;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldLastKnownServerRevisionCount, lastKnownServerRevisionCount));
	}

	public String getImportedManifest() {
		return importedManifest;
	}

	public void setImportedManifest(String newImportedManifest) {
		String oldImportedManifest = importedManifest;
		importedManifest = newImportedManifest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldImportedManifest, importedManifest));
	}

	public String getLastKnownServerManifest() {
		return lastKnownServerManifest;
	}

	public void setLastKnownServerManifest(String newLastKnownServerManifest) {
		String oldLastKnownServerManifest = lastKnownServerManifest;
		lastKnownServerManifest = newLastKnownServerManifest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLastKnownServerManifest, lastKnownServerManifest));
	}

	public long getLocalTimestamp() {
		return localTimestamp;
	}

	public void setLocalTimestamp(long newLocalTimestamp) {
		long oldLocalTimestamp = localTimestamp;
		localTimestamp = newLocalTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldLocalTimestamp, localTimestamp));
	}

	public long getRemoteTimestamp() {
		return remoteTimestamp;
	}

	public void setRemoteTimestamp(long newRemoteTimestamp) {
		long oldRemoteTimestamp = remoteTimestamp;
		remoteTimestamp = newRemoteTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldRemoteTimestamp, remoteTimestamp));
	}

	public long getImportedLocalTimestamp() {
		return importedLocalTimestamp;
	}

	public void setImportedLocalTimestamp(long newImportedLocalTimestamp) {
		long oldImportedLocalTimestamp = importedLocalTimestamp;
		importedLocalTimestamp = newImportedLocalTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldImportedLocalTimestamp, importedLocalTimestamp));
	}

	public long getImportedServerTimestamp() {
		return importedServerTimestamp;
	}

	public void setImportedServerTimestamp(long newImportedServerTimestamp) {
		long oldImportedServerTimestamp = importedServerTimestamp;
		importedServerTimestamp = newImportedServerTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldImportedServerTimestamp, importedServerTimestamp));
	}

	public AssetState getCurrentState() {
		return currentState;
	}

	public NotificationChain basicSetCurrentState(AssetState newCurrentState, NotificationChain msgs) {
		AssetState oldCurrentState = currentState;
		currentState = newCurrentState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldCurrentState, newCurrentState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCurrentState(AssetState newCurrentState) {
		if (newCurrentState != currentState) {
			NotificationChain msgs = null;
			if (currentState != null)
				msgs = ((InternalEObject)currentState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			if (newCurrentState != null)
				msgs = ((InternalEObject)newCurrentState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			msgs = basicSetCurrentState(newCurrentState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newCurrentState, newCurrentState));
	}

	public AssetState getServerState() {
		return serverState;
	}

	public NotificationChain basicSetServerState(AssetState newServerState, NotificationChain msgs) {
		AssetState oldServerState = serverState;
		serverState = newServerState;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldServerState, newServerState);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServerState(AssetState newServerState) {
		if (newServerState != serverState) {
			NotificationChain msgs = null;
			if (serverState != null)
				msgs = ((InternalEObject)serverState).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newServerState != null)
				msgs = ((InternalEObject)newServerState).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetServerState(newServerState, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newServerState, newServerState));
	}

	public EMap getRestResources() {
		if (restResources == null) {
			restResources = new EcoreEMap(WsmodelPackage.Literals.REST_RESOURCE_TO_CACHE_MAP_ENTRY, RESTResourceToCacheMapEntryImpl.class, this, 26);
		}
		return restResources;
	}

	public boolean isPendingAssetConfirmed() {
		return pendingAssetConfirmed;
	}

	public void setPendingAssetConfirmed(boolean newPendingAssetConfirmed) {
		boolean oldPendingAssetConfirmed = pendingAssetConfirmed;
		pendingAssetConfirmed = newPendingAssetConfirmed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldPendingAssetConfirmed, pendingAssetConfirmed));
	}

	public boolean isVersionChangeConfirmed() {
		return versionChangeConfirmed;
	}

	public void setVersionChangeConfirmed(boolean newVersionChangeConfirmed) {
		boolean oldVersionChangeConfirmed = versionChangeConfirmed;
		versionChangeConfirmed = newVersionChangeConfirmed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldVersionChangeConfirmed, versionChangeConfirmed));
	}

	public boolean isThisMainAsset() {
		return thisMainAsset;
	}

	public void setThisMainAsset(boolean newThisMainAsset) {
		boolean oldThisMainAsset = thisMainAsset;
		thisMainAsset = newThisMainAsset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldThisMainAsset, thisMainAsset));
	}

	public String getAskedVersionChanges() {
		return askedVersionChanges;
	}

	public void setAskedVersionChanges(String newAskedVersionChanges) {
		String oldAskedVersionChanges = askedVersionChanges;
		askedVersionChanges = newAskedVersionChanges;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldAskedVersionChanges, askedVersionChanges));
	}

	public boolean isLocalOwnersChanged() {
		return localOwnersChanged;
	}

	public void setLocalOwnersChanged(boolean newLocalOwnersChanged) {
		boolean oldLocalOwnersChanged = localOwnersChanged;
		localOwnersChanged = newLocalOwnersChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldLocalOwnersChanged, localOwnersChanged));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList)getCachedPermissions()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList)getCachedTags()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList)getCachedRatingItems()).basicRemove(otherEnd, msgs);
			case 3:
				return ((InternalEList)getCachedForums()).basicRemove(otherEnd, msgs);
			case 5:
				return ((InternalEList)getArtifactDetails()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList)getCachedAssetMetrics()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList)getOwners()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList)getAssetEvents()).basicRemove(otherEnd, msgs);
			case 12:
				return ((InternalEList)getAssetVersions()).basicRemove(otherEnd, msgs);
			case 14:
				return ((InternalEList)getPolicyResults()).basicRemove(otherEnd, msgs);
			case 15:
				return basicSetMainAsset(null, msgs);
			case 16:
				return basicSetPendingAsset(null, msgs);
			case 24:
				return basicSetCurrentState(null, msgs);
			case 25:
				return basicSetServerState(null, msgs);
			case 26:
				return ((InternalEList)getRestResources()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getCachedPermissions();
			case 1:
				return getCachedTags();
			case 2:
				return getCachedRatingItems();
			case 3:
				return getCachedForums();
			case 4:
				return getSyncStatus();
			case 5:
				if (coreType) return getArtifactDetails();
				else return getArtifactDetails().map();
			case 6:
				return getConnectionUserName();
			case 7:
				return getCachedAssetMetrics();
			case 8:
				return getOwners();
			case 9:
				return getAssetEvents();
			case 10:
				return getSubmitStatus();
			case 11:
				return getStateOnServer();
			case 12:
				return getAssetVersions();
			case 13:
				return new Long(getAssetExpiration());
			case 14:
				return getPolicyResults();
			case 15:
				return getMainAsset();
			case 16:
				return getPendingAsset();
			case 17:
				return new Integer(getLastKnownServerRevisionCount());
			case 18:
				return getImportedManifest();
			case 19:
				return getLastKnownServerManifest();
			case 20:
				return new Long(getLocalTimestamp());
			case 21:
				return new Long(getRemoteTimestamp());
			case 22:
				return new Long(getImportedLocalTimestamp());
			case 23:
				return new Long(getImportedServerTimestamp());
			case 24:
				return getCurrentState();
			case 25:
				return getServerState();
			case 26:
				if (coreType) return getRestResources();
				else return getRestResources().map();
			case 27:
				return isPendingAssetConfirmed() ? Boolean.TRUE : Boolean.FALSE;
			case 28:
				return isVersionChangeConfirmed() ? Boolean.TRUE : Boolean.FALSE;
			case 29:
				return isThisMainAsset() ? Boolean.TRUE : Boolean.FALSE;
			case 30:
				return getAskedVersionChanges();
			case 31:
				return isLocalOwnersChanged() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getCachedPermissions().clear();
				getCachedPermissions().addAll((Collection)newValue);
				return;
			case 1:
				getCachedTags().clear();
				getCachedTags().addAll((Collection)newValue);
				return;
			case 2:
				getCachedRatingItems().clear();
				getCachedRatingItems().addAll((Collection)newValue);
				return;
			case 3:
				getCachedForums().clear();
				getCachedForums().addAll((Collection)newValue);
				return;
			case 4:
				setSyncStatus((SyncStatus)newValue);
				return;
			case 5:
				((EStructuralFeature.Setting)getArtifactDetails()).set(newValue);
				return;
			case 6:
				setConnectionUserName((String)newValue);
				return;
			case 7:
				getCachedAssetMetrics().clear();
				getCachedAssetMetrics().addAll((Collection)newValue);
				return;
			case 8:
				getOwners().clear();
				getOwners().addAll((Collection)newValue);
				return;
			case 9:
				getAssetEvents().clear();
				getAssetEvents().addAll((Collection)newValue);
				return;
			case 10:
				setSubmitStatus((SubmitStatus)newValue);
				return;
			case 11:
				setStateOnServer((String)newValue);
				return;
			case 12:
				getAssetVersions().clear();
				getAssetVersions().addAll((Collection)newValue);
				return;
			case 13:
				setAssetExpiration(((Long)newValue).longValue());
				return;
			case 14:
				getPolicyResults().clear();
				getPolicyResults().addAll((Collection)newValue);
				return;
			case 15:
				setMainAsset((AssetInformation)newValue);
				return;
			case 16:
				setPendingAsset((AssetInformation)newValue);
				return;
			case 17:
				setLastKnownServerRevisionCount(((Integer)newValue).intValue());
				return;
			case 18:
				setImportedManifest((String)newValue);
				return;
			case 19:
				setLastKnownServerManifest((String)newValue);
				return;
			case 20:
				setLocalTimestamp(((Long)newValue).longValue());
				return;
			case 21:
				setRemoteTimestamp(((Long)newValue).longValue());
				return;
			case 22:
				setImportedLocalTimestamp(((Long)newValue).longValue());
				return;
			case 23:
				setImportedServerTimestamp(((Long)newValue).longValue());
				return;
			case 24:
				setCurrentState((AssetState)newValue);
				return;
			case 25:
				setServerState((AssetState)newValue);
				return;
			case 26:
				((EStructuralFeature.Setting)getRestResources()).set(newValue);
				return;
			case 27:
				setPendingAssetConfirmed(((Boolean)newValue).booleanValue());
				return;
			case 28:
				setVersionChangeConfirmed(((Boolean)newValue).booleanValue());
				return;
			case 29:
				setThisMainAsset(((Boolean)newValue).booleanValue());
				return;
			case 30:
				setAskedVersionChanges((String)newValue);
				return;
			case 31:
				setLocalOwnersChanged(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getCachedPermissions().clear();
				return;
			case 1:
				getCachedTags().clear();
				return;
			case 2:
				getCachedRatingItems().clear();
				return;
			case 3:
				getCachedForums().clear();
				return;
			case 4:
				setSyncStatus(SYNC_STATUS_EDEFAULT);
				return;
			case 5:
				getArtifactDetails().clear();
				return;
			case 6:
				setConnectionUserName(CONNECTION_USER_NAME_EDEFAULT);
				return;
			case 7:
				getCachedAssetMetrics().clear();
				return;
			case 8:
				getOwners().clear();
				return;
			case 9:
				getAssetEvents().clear();
				return;
			case 10:
				setSubmitStatus(SUBMIT_STATUS_EDEFAULT);
				return;
			case 11:
				setStateOnServer(STATE_ON_SERVER_EDEFAULT);
				return;
			case 12:
				getAssetVersions().clear();
				return;
			case 13:
				setAssetExpiration(ASSET_EXPIRATION_EDEFAULT);
				return;
			case 14:
				getPolicyResults().clear();
				return;
			case 15:
				setMainAsset((AssetInformation)null);
				return;
			case 16:
				setPendingAsset((AssetInformation)null);
				return;
			case 17:
				setLastKnownServerRevisionCount(LAST_KNOWN_SERVER_REVISION_COUNT_EDEFAULT);
				return;
			case 18:
				setImportedManifest(IMPORTED_MANIFEST_EDEFAULT);
				return;
			case 19:
				setLastKnownServerManifest(LAST_KNOWN_SERVER_MANIFEST_EDEFAULT);
				return;
			case 20:
				setLocalTimestamp(LOCAL_TIMESTAMP_EDEFAULT);
				return;
			case 21:
				setRemoteTimestamp(REMOTE_TIMESTAMP_EDEFAULT);
				return;
			case 22:
				setImportedLocalTimestamp(IMPORTED_LOCAL_TIMESTAMP_EDEFAULT);
				return;
			case 23:
				setImportedServerTimestamp(IMPORTED_SERVER_TIMESTAMP_EDEFAULT);
				return;
			case 24:
				setCurrentState((AssetState)null);
				return;
			case 25:
				setServerState((AssetState)null);
				return;
			case 26:
				getRestResources().clear();
				return;
			case 27:
				setPendingAssetConfirmed(PENDING_ASSET_CONFIRMED_EDEFAULT);
				return;
			case 28:
				setVersionChangeConfirmed(VERSION_CHANGE_CONFIRMED_EDEFAULT);
				return;
			case 29:
				setThisMainAsset(THIS_MAIN_ASSET_EDEFAULT);
				return;
			case 30:
				setAskedVersionChanges(ASKED_VERSION_CHANGES_EDEFAULT);
				return;
			case 31:
				setLocalOwnersChanged(LOCAL_OWNERS_CHANGED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return cachedPermissions != null && !cachedPermissions.isEmpty();
			case 1:
				return cachedTags != null && !cachedTags.isEmpty();
			case 2:
				return cachedRatingItems != null && !cachedRatingItems.isEmpty();
			case 3:
				return cachedForums != null && !cachedForums.isEmpty();
			case 4:
				return syncStatus != SYNC_STATUS_EDEFAULT;
			case 5:
				return artifactDetails != null && !artifactDetails.isEmpty();
			case 6:
				return CONNECTION_USER_NAME_EDEFAULT == null ? connectionUserName != null : !CONNECTION_USER_NAME_EDEFAULT.equals(connectionUserName);
			case 7:
				return cachedAssetMetrics != null && !cachedAssetMetrics.isEmpty();
			case 8:
				return owners != null && !owners.isEmpty();
			case 9:
				return assetEvents != null && !assetEvents.isEmpty();
			case 10:
				return submitStatus != SUBMIT_STATUS_EDEFAULT;
			case 11:
				return STATE_ON_SERVER_EDEFAULT == null ? stateOnServer != null : !STATE_ON_SERVER_EDEFAULT.equals(stateOnServer);
			case 12:
				return assetVersions != null && !assetVersions.isEmpty();
			case 13:
				return assetExpiration != ASSET_EXPIRATION_EDEFAULT;
			case 14:
				return policyResults != null && !policyResults.isEmpty();
			case 15:
				return mainAsset != null;
			case 16:
				return pendingAsset != null;
			case 17:
				return lastKnownServerRevisionCount != LAST_KNOWN_SERVER_REVISION_COUNT_EDEFAULT;
			case 18:
				return IMPORTED_MANIFEST_EDEFAULT == null ? importedManifest != null : !IMPORTED_MANIFEST_EDEFAULT.equals(importedManifest);
			case 19:
				return LAST_KNOWN_SERVER_MANIFEST_EDEFAULT == null ? lastKnownServerManifest != null : !LAST_KNOWN_SERVER_MANIFEST_EDEFAULT.equals(lastKnownServerManifest);
			case 20:
				return localTimestamp != LOCAL_TIMESTAMP_EDEFAULT;
			case 21:
				return remoteTimestamp != REMOTE_TIMESTAMP_EDEFAULT;
			case 22:
				return importedLocalTimestamp != IMPORTED_LOCAL_TIMESTAMP_EDEFAULT;
			case 23:
				return importedServerTimestamp != IMPORTED_SERVER_TIMESTAMP_EDEFAULT;
			case 24:
				return currentState != null;
			case 25:
				return serverState != null;
			case 26:
				return restResources != null && !restResources.isEmpty();
			case 27:
				return pendingAssetConfirmed != PENDING_ASSET_CONFIRMED_EDEFAULT;
			case 28:
				return versionChangeConfirmed != VERSION_CHANGE_CONFIRMED_EDEFAULT;
			case 29:
				return thisMainAsset != THIS_MAIN_ASSET_EDEFAULT;
			case 30:
				return ASKED_VERSION_CHANGES_EDEFAULT == null ? askedVersionChanges != null : !ASKED_VERSION_CHANGES_EDEFAULT.equals(askedVersionChanges);
			case 31:
				return localOwnersChanged != LOCAL_OWNERS_CHANGED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (syncStatus: ");
		result.append(syncStatus);
		result.append(", connectionUserName: ");
		result.append(connectionUserName);
		result.append(", submitStatus: ");
		result.append(submitStatus);
		result.append(", stateOnServer: ");
		result.append(stateOnServer);
		result.append(", assetExpiration: ");
		result.append(assetExpiration);
		result.append(", lastKnownServerRevisionCount: ");
		result.append(lastKnownServerRevisionCount);
		result.append(", importedManifest: ");
		result.append(importedManifest);
		result.append(", lastKnownServerManifest: ");
		result.append(lastKnownServerManifest);
		result.append(", localTimestamp: ");
		result.append(localTimestamp);
		result.append(", remoteTimestamp: ");
		result.append(remoteTimestamp);
		result.append(", importedLocalTimestamp: ");
		result.append(importedLocalTimestamp);
		result.append(", importedServerTimestamp: ");
		result.append(importedServerTimestamp);
		result.append(", pendingAssetConfirmed: ");
		result.append(pendingAssetConfirmed);
		result.append(", versionChangeConfirmed: ");
		result.append(versionChangeConfirmed);
		result.append(", thisMainAsset: ");
		result.append(thisMainAsset);
		result.append(", askedVersionChanges: ");
		result.append(askedVersionChanges);
		result.append(", localOwnersChanged: ");
		result.append(localOwnersChanged);
		result.append(')');
		return result.toString();
	}

	public AssetPermissionValue findPermissionValue(String id, String version) {
		if (id == null || version == null){
			return null;
		}
		
		//look in cached permissions
		for (Iterator iter = getCachedPermissions().iterator(); iter.hasNext();) {
			AssetPermissionItem item = (AssetPermissionItem) iter.next();
			if (id.equals(item.getID()) && version.equals(item.getVersion())){
				if (item.getPermissionvalue() != null) {
					return item.getPermissionvalue();
				}
			}
		}
		
		return null;
	}

	public void addPermissionValue(String id, String version, AssetPermissionValue value) {
		AssetPermissionItem item = WsmodelPackage.eINSTANCE.getWsmodelFactory().createAssetPermissionItem();
		item.setID(id);
		item.setVersion(version);
		item.setPermissionvalue(value);
		getCachedPermissions().add(item);
	}

	public void addTagItem(int count, String facetName, String itemName, String author) {
		TagItem tagItem = WsmodelPackage.eINSTANCE.getWsmodelFactory().createTagItem();
		tagItem.setCount(count);
		tagItem.setFacetName(facetName);
		tagItem.setItemName(itemName);
		UserItem user = WsmodelPackage.eINSTANCE.getWsmodelFactory().createUserItem();
		user.setName(author);
		user.setUID(author);
		tagItem.setAuthor(user);
		getCachedTags().add(tagItem);
	}

	public void addRatingItem(int rating, boolean anonymous, String userID, String comments, long lastModifyDate, UserItem userItem) {
		RatingItem ratingItem = WsmodelPackage.eINSTANCE.getWsmodelFactory().createRatingItem();
		ratingItem.setRating(rating);
		ratingItem.setAnonymous(anonymous);
		ratingItem.setUserID(userID);
		if (comments == null){
			comments = ""; //$NON-NLS-1$
		}
		ratingItem.setComments(comments);
		ratingItem.setLastModifyDate(lastModifyDate);
		ratingItem.setUser(userItem);
		getCachedRatingItems().add(ratingItem);
	}

	public void addForum(Forum forum) {
		getCachedForums().add(forum);
	}
	
	public void addAssetMetric(AssetMetric metric) {
		getCachedAssetMetrics().add(metric);
	}
	
	public void addAssetEvent(AssetEvent assetEvent){
		getAssetEvents().add(assetEvent);
	}

	public void addArtifactDetail(String path, ArtifactDetail artifactDetail) {
		getArtifactDetails().put(path, artifactDetail);
	}
	
	public ArtifactDetail getArtifactDetail(String path) {
		return (ArtifactDetail) getArtifactDetails().get(path);
	}

	public void removeArtifactDetail(String path) {
		getArtifactDetails().removeKey(path);
	}

} //AssetCacheImpl
