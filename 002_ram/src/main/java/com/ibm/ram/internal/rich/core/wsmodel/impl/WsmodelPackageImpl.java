package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail;
import com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetEvent;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetIdentification;
import com.ibm.ram.internal.rich.core.wsmodel.AssetIdentificationInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.AssetMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetModel;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric;
import com.ibm.ram.internal.rich.core.wsmodel.AssetState;
import com.ibm.ram.internal.rich.core.wsmodel.AssetStateAction;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship;
import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionPostItem;
import com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem;
import com.ibm.ram.internal.rich.core.wsmodel.Facet;
import com.ibm.ram.internal.rich.core.wsmodel.FacetItem;
import com.ibm.ram.internal.rich.core.wsmodel.Forum;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.MyInformation;
import com.ibm.ram.internal.rich.core.wsmodel.PolicyResult;
import com.ibm.ram.internal.rich.core.wsmodel.RESTCache;
import com.ibm.ram.internal.rich.core.wsmodel.RatingItem;
import com.ibm.ram.internal.rich.core.wsmodel.RecentDownload;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore;
import com.ibm.ram.internal.rich.core.wsmodel.SearchQuery;
import com.ibm.ram.internal.rich.core.wsmodel.SubmitStatus;
import com.ibm.ram.internal.rich.core.wsmodel.Subscription;
import com.ibm.ram.internal.rich.core.wsmodel.SyncStatus;
import com.ibm.ram.internal.rich.core.wsmodel.TagItem;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.ToDo;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.VersionChangeIntent;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;
import java.util.Map;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Runtime metamodel for the workspace model: one EClass per modelled type, three enums and one
 * data type, plus getters returning each class and its features. Callers go through init() rather
 * than constructing it.
 */
public class WsmodelPackageImpl extends EPackageImpl implements WsmodelPackage {
	/**
	 * These fields are null until init() has run; the class getters then return null and the
	 * feature getters throw a NullPointerException.
	 */
	private EClass assetFileObjectEClass = null;

	private EClass assetPermissionItemEClass = null;

	private EClass assetPermissionValueEClass = null;

	private EClass assetRelationshipTypeEClass = null;

	private EClass assetTypeEClass = null;

	private EClass categoryURIEClass = null;

	private EClass discussionPostItemEClass = null;

	private EClass discussionTopicItemEClass = null;

	private EClass groupPermissionEClass = null;

	private EClass ratingItemEClass = null;

	private EClass repositoryConnectionEClass = null;

	private EClass repositoryStoreEClass = null;

	private EClass tagItemEClass = null;

	private EClass teamspaceEClass = null;

	private EClass typeForCreateEClass = null;

	private EClass userItemEClass = null;

	private EClass iAdaptableEClass = null;

	private EClass myInformationEClass = null;

	private EClass facetEClass = null;

	private EClass facetItemEClass = null;

	private EClass subscriptionEClass = null;

	private EClass recentDownloadEClass = null;

	private EClass assetInformationEClass = null;

	private EClass toDoEClass = null;

	private EClass eAssetToAssetCacheMapEntryEClass = null;

	private EClass assetCacheEClass = null;

	private EClass artifactDetailEClass = null;

	private EClass eAssetToArtifactDetailMapEntryEClass = null;

	private EClass assetMetricEClass = null;

	private EClass assetSearchMetricEClass = null;

	private EClass forumEClass = null;

	private EClass assetEventEClass = null;

	private EClass assetModelEClass = null;

	private EClass workspaceAssetEClass = null;

	private EClass artifactInformationEClass = null;

	private EClass assetTypeCommunityRelationshipEClass = null;

	private EClass discussionAttachmentEClass = null;

	private EClass searchQueryEClass = null;

	private EClass policyResultEClass = null;

	private EClass assetAttributeEClass = null;

	private EClass assetIdentificationEClass = null;

	private EClass assetIdentificationInformationEClass = null;

	private EClass assetIdentificationToInformationMapEntryEClass = null;

	private EClass assetStateActionEClass = null;

	private EClass assetStateEClass = null;

	private EClass restCacheEClass = null;

	private EClass restResourceToCacheMapEntryEClass = null;

	/**
	 * Enums and the data type follow the same lifecycle as the EClass fields above.
	 */
	private EEnum syncStatusEEnum = null;

	private EEnum submitStatusEEnum = null;

	private EEnum versionChangeIntentEEnum = null;

	private EDataType cipherEDataType = null;

	/**
	 * Private so that init() is the only way to obtain an instance. The namespace URI here must
	 * match, character for character, the one init() looks up in the package registry, or the
	 * registry lookups there miss this package.
	 */
	private WsmodelPackageImpl() {
		super("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore", WsmodelFactory.eINSTANCE);
	}

	/**
	 * Static and unsynchronized. After the first call, init() skips all setup.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package instance with its contents created, initialized and frozen. Later
	 * calls return whatever the registry holds under the namespace URI.
	 */
	public static WsmodelPackage init() {
		// Second and later calls, including a re-entrant call made while the dependent packages
		// below are initializing, return here instead of building the contents twice.
		if (isInited)
			return (WsmodelPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore");
		// Reuses an instance already held in the registry under this URI if it is of this class.
		// Otherwise it builds a new one. The same URI literal is repeated three times here and
		// must stay in step with the constructor.
		WsmodelPackageImpl theWsmodelPackage = (WsmodelPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore") instanceof WsmodelPackageImpl ? EPackage.Registry.INSTANCE
				.getEPackage("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore") : new WsmodelPackageImpl());
		// Set before the dependent packages are touched, so that if their initialization leads
		// back into init() it takes the early return above instead of recursing.
		isInited = true;
		// Calling eClass() forces the dependent packages' own initialization, so their classifiers
		// exist before this package's contents are set up and can refer to them.
		DefaultprofilePackage.eINSTANCE.eClass();
		EMFPackage.eINSTANCE.eClass();
		// Contents must be created before they are initialized, and both must finish before
		// freeze().
		theWsmodelPackage.createPackageContents();
		theWsmodelPackage.initializePackageContents();
		// freeze() marks the package as finished. Model changes belong in the setup steps above,
		// not after this call.
		theWsmodelPackage.freeze();
		return theWsmodelPackage;
	}

	/**
	 * Every feature getter below fetches by position in the owning class's structural feature
	 * list. Each index must equal the order in which that feature was added to its class. If
	 * features are added, removed or reordered in the model, these numbers must be updated, or the
	 * cast fails or silently returns the wrong feature.
	 */
	public EClass getAssetFileObject() {
		return assetFileObjectEClass;
	}

	/**
	 * AssetFileObject feature positions run 0 to 10, but the getters are not listed in index
	 * order. RepositoryConnectionURI is 2 and Partial is 3, and their getters appear last.
	 */
	public EReference getAssetFileObject_AssetManifest() {
		return (EReference) assetFileObjectEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getAssetFileObject_TeamspaceId() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * Index 4 follows Partial at 3, whose getter appears further down.
	 */
	public EAttribute getAssetFileObject_LastKnownServerVersion() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				4);
	}

	public EAttribute getAssetFileObject_ManagementStyle() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				5);
	}

	public EReference getAssetFileObject_ArtifactDetails() {
		return (EReference) assetFileObjectEClass.getEStructuralFeatures().get(
				6);
	}

	public EAttribute getAssetFileObject_ModelVersion() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				7);
	}

	public EAttribute getAssetFileObject_RepositoryConnectionID() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				8);
	}

	public EAttribute getAssetFileObject_MainAsset() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				9);
	}

	public EAttribute getAssetFileObject_VersionChangeIntent() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				10);
	}

	/**
	 * Position 2 in the feature list, even though this getter comes after the one for position 10.
	 */
	public EAttribute getAssetFileObject_RepositoryConnectionURI() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				2);
	}

	/**
	 * Position 3, between TeamspaceId at 1 and LastKnownServerVersion at 4.
	 */
	public EAttribute getAssetFileObject_Partial() {
		return (EAttribute) assetFileObjectEClass.getEStructuralFeatures().get(
				3);
	}

	public EClass getAssetPermissionItem() {
		return assetPermissionItemEClass;
	}

	/**
	 * AssetPermissionItem has the ID and version as its first two features, with the permission
	 * value reference at 2.
	 */
	public EAttribute getAssetPermissionItem_ID() {
		return (EAttribute) assetPermissionItemEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getAssetPermissionItem_Version() {
		return (EAttribute) assetPermissionItemEClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getAssetPermissionItem_Permissionvalue() {
		return (EReference) assetPermissionItemEClass.getEStructuralFeatures()
				.get(2);
	}

	public EClass getAssetPermissionValue() {
		return assetPermissionValueEClass;
	}

	/**
	 * The twelve permission flags occupy positions 0 to 11 in the order listed here.
	 */
	public EAttribute getAssetPermissionValue_AddArtifactAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getAssetPermissionValue_BrowseArtifactsAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getAssetPermissionValue_DeleteAssetAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getAssetPermissionValue_DownloadAssetAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(3);
	}

	public EAttribute getAssetPermissionValue_ReadAssetDetailAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(4);
	}

	public EAttribute getAssetPermissionValue_ReviewAssetAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(5);
	}

	public EAttribute getAssetPermissionValue_SubscribeAssetAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(6);
	}

	public EAttribute getAssetPermissionValue_UpdateAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(7);
	}

	public EAttribute getAssetPermissionValue_CreateNewVersionAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(8);
	}

	public EAttribute getAssetPermissionValue_ForumsAdministrationAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(9);
	}

	public EAttribute getAssetPermissionValue_ForumsReadAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(10);
	}

	public EAttribute getAssetPermissionValue_ChangePermissionAllowed() {
		return (EAttribute) assetPermissionValueEClass.getEStructuralFeatures()
				.get(11);
	}

	public EClass getAssetRelationshipType() {
		return assetRelationshipTypeEClass;
	}

	public EAttribute getAssetRelationshipType_DisplayName() {
		return (EAttribute) assetRelationshipTypeEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getAssetRelationshipType_Name() {
		return (EAttribute) assetRelationshipTypeEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getAssetRelationshipType_PreferredEnd() {
		return (EAttribute) assetRelationshipTypeEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getAssetRelationshipType_ReverseName() {
		return (EAttribute) assetRelationshipTypeEClass.getEStructuralFeatures()
				.get(3);
	}

	/**
	 * AssetType mixes attributes and a reference. Position 5 is the CommunityRelationships
	 * reference and must be cast as an EReference, not an EAttribute.
	 */
	public EClass getAssetType() {
		return assetTypeEClass;
	}

	public EAttribute getAssetType_Description() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getAssetType_Id() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				1);
	}

	public EAttribute getAssetType_Name() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				2);
	}

	public EAttribute getAssetType_Uri() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				3);
	}

	public EAttribute getAssetType_Configuration() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				4);
	}

	public EReference getAssetType_CommunityRelationships() {
		return (EReference) assetTypeEClass.getEStructuralFeatures().get(
				5);
	}

	public EAttribute getAssetType_Private() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				6);
	}

	public EAttribute getAssetType_Restricted() {
		return (EAttribute) assetTypeEClass.getEStructuralFeatures().get(
				7);
	}

	public EClass getCategoryURI() {
		return categoryURIEClass;
	}

	public EAttribute getCategoryURI_URI() {
		return (EAttribute) categoryURIEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getCategoryURI_SharingType() {
		return (EAttribute) categoryURIEClass.getEStructuralFeatures().get(
				1);
	}

	public EAttribute getCategoryURI_CommunityIDs() {
		return (EAttribute) categoryURIEClass.getEStructuralFeatures().get(
				2);
	}

	public EClass getDiscussionPostItem() {
		return discussionPostItemEClass;
	}

	public EAttribute getDiscussionPostItem_Comment() {
		return (EAttribute) discussionPostItemEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getDiscussionPostItem_DiscussionTopicID() {
		return (EAttribute) discussionPostItemEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getDiscussionPostItem_ID() {
		return (EAttribute) discussionPostItemEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getDiscussionPostItem_Timestamp() {
		return (EAttribute) discussionPostItemEClass.getEStructuralFeatures()
				.get(3);
	}

	public EReference getDiscussionPostItem_UserItem() {
		return (EReference) discussionPostItemEClass.getEStructuralFeatures()
				.get(4);
	}

	public EAttribute getDiscussionPostItem_ReplyToPostID() {
		return (EAttribute) discussionPostItemEClass.getEStructuralFeatures()
				.get(5);
	}

	public EReference getDiscussionPostItem_Attachment() {
		return (EReference) discussionPostItemEClass.getEStructuralFeatures()
				.get(6);
	}

	public EClass getDiscussionTopicItem() {
		return discussionTopicItemEClass;
	}

	public EAttribute getDiscussionTopicItem_Comment() {
		return (EAttribute) discussionTopicItemEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getDiscussionTopicItem_LastUpdated() {
		return (EAttribute) discussionTopicItemEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getDiscussionTopicItem_ID() {
		return (EAttribute) discussionTopicItemEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getDiscussionTopicItem_Timestamp() {
		return (EAttribute) discussionTopicItemEClass.getEStructuralFeatures()
				.get(3);
	}

	public EReference getDiscussionTopicItem_UserItem() {
		return (EReference) discussionTopicItemEClass.getEStructuralFeatures()
				.get(4);
	}

	public EReference getDiscussionTopicItem_DiscussionPosts() {
		return (EReference) discussionTopicItemEClass.getEStructuralFeatures()
				.get(5);
	}

	public EAttribute getDiscussionTopicItem_TopicTitle() {
		return (EAttribute) discussionTopicItemEClass.getEStructuralFeatures()
				.get(6);
	}

	public EReference getDiscussionTopicItem_Attachment() {
		return (EReference) discussionTopicItemEClass.getEStructuralFeatures()
				.get(7);
	}

	public EAttribute getDiscussionTopicItem_PostsCount() {
		return (EAttribute) discussionTopicItemEClass.getEStructuralFeatures()
				.get(8);
	}

	public EClass getGroupPermission() {
		return groupPermissionEClass;
	}

	public EAttribute getGroupPermission_GroupID() {
		return (EAttribute) groupPermissionEClass.getEStructuralFeatures().get(
				0);
	}

	public EReference getGroupPermission_User() {
		return (EReference) groupPermissionEClass.getEStructuralFeatures().get(
				1);
	}

	public EAttribute getGroupPermission_CreateAssetAllowed() {
		return (EAttribute) groupPermissionEClass.getEStructuralFeatures().get(
				2);
	}

	public EAttribute getGroupPermission_GroupAdmin() {
		return (EAttribute) groupPermissionEClass.getEStructuralFeatures().get(
				3);
	}

	public EReference getGroupPermission_TypesForCreate() {
		return (EReference) groupPermissionEClass.getEStructuralFeatures().get(
				4);
	}

	public EClass getRatingItem() {
		return ratingItemEClass;
	}

	public EAttribute getRatingItem_Rating() {
		return (EAttribute) ratingItemEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getRatingItem_Anonymous() {
		return (EAttribute) ratingItemEClass.getEStructuralFeatures()
				.get(1);
	}

	public EAttribute getRatingItem_UserID() {
		return (EAttribute) ratingItemEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getRatingItem_Comments() {
		return (EAttribute) ratingItemEClass.getEStructuralFeatures().get(
				3);
	}

	public EAttribute getRatingItem_LastModifyDate() {
		return (EAttribute) ratingItemEClass.getEStructuralFeatures()
				.get(4);
	}

	public EReference getRatingItem_User() {
		return (EReference) ratingItemEClass.getEStructuralFeatures()
				.get(5);
	}

	/**
	 * RepositoryConnection feature positions run 0 to 23. Position 7 belongs to MyInformation,
	 * whose getter appears last, so the getters here jump from 6 to 8.
	 */
	public EClass getRepositoryConnection() {
		return repositoryConnectionEClass;
	}

	public EAttribute getRepositoryConnection_Url() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(0);
	}

	public EAttribute getRepositoryConnection_ServerPath() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(1);
	}

	public EReference getRepositoryConnection_User() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(2);
	}

	public EAttribute getRepositoryConnection_Name() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(3);
	}

	public EAttribute getRepositoryConnection_AnonymousLogin() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(4);
	}

	public EAttribute getRepositoryConnection_Selected() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(5);
	}

	public EAttribute getRepositoryConnection_CachePasswordNeeded() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(6);
	}

	/**
	 * Starts at 8 because 7 is taken by MyInformation.
	 */
	public EReference getRepositoryConnection_AssetRelationTypes() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(8);
	}

	public EReference getRepositoryConnection_AssetTypes() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(9);
	}

	public EReference getRepositoryConnection_CreateTeamspaces() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(10);
	}

	public EReference getRepositoryConnection_AllTeamspaces() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(11);
	}

	public EReference getRepositoryConnection_CategoryURIs() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(12);
	}

	public EReference getRepositoryConnection_AssetCache() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(13);
	}

	public EAttribute getRepositoryConnection_CurrentStatus() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(14);
	}

	public EAttribute getRepositoryConnection_CurrentStatusMessage() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(15);
	}

	public EAttribute getRepositoryConnection_Id() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(16);
	}

	public EReference getRepositoryConnection_Constants() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(17);
	}

	public EReference getRepositoryConnection_AssetAttributes() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(18);
	}

	public EReference getRepositoryConnection_AssetIdentificationInformations() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(19);
	}

	public EReference getRepositoryConnection_CachedResources() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(20);
	}

	public EAttribute getRepositoryConnection_ServicesVersion() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(21);
	}

	public EAttribute getRepositoryConnection_AutoLogin() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(22);
	}

	public EAttribute getRepositoryConnection_LoggedOff() {
		return (EAttribute) repositoryConnectionEClass.getEStructuralFeatures()
				.get(23);
	}

	/**
	 * Position 7, between CachePasswordNeeded at 6 and AssetRelationTypes at 8, despite appearing
	 * after the getter for 23.
	 */
	public EReference getRepositoryConnection_MyInformation() {
		return (EReference) repositoryConnectionEClass.getEStructuralFeatures()
				.get(7);
	}

	public EClass getRepositoryStore() {
		return repositoryStoreEClass;
	}

	/**
	 * RepositoryStore holds the connection list at 0 and its own model version at 1, separate from
	 * the AssetFileObject model version feature.
	 */
	public EReference getRepositoryStore_AllRepositoryConnections() {
		return (EReference) repositoryStoreEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getRepositoryStore_ModelVersion() {
		return (EAttribute) repositoryStoreEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * TagItem has three attributes at 0 to 2, followed by the Author reference at 3.
	 */
	public EClass getTagItem() {
		return tagItemEClass;
	}

	public EAttribute getTagItem_Count() {
		return (EAttribute) tagItemEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getTagItem_FacetName() {
		return (EAttribute) tagItemEClass.getEStructuralFeatures().get(
				1);
	}

	public EAttribute getTagItem_ItemName() {
		return (EAttribute) tagItemEClass.getEStructuralFeatures().get(
				2);
	}

	public EReference getTagItem_Author() {
		return (EReference) tagItemEClass.getEStructuralFeatures().get(
				3);
	}

	public EClass getTeamspace() {
		return teamspaceEClass;
	}

	public EAttribute getTeamspace_Id() {
		return (EAttribute) teamspaceEClass.getEStructuralFeatures().get(
				0);
	}

	public EAttribute getTeamspace_Name() {
		return (EAttribute) teamspaceEClass.getEStructuralFeatures().get(
				1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getTeamspace_Description()
	{
		return (EAttribute)teamspaceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getTeamspace_Permissions()
	{
		return (EReference)teamspaceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getTeamspace_HomepageAssetID()
	{
		return (EAttribute)teamspaceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getTeamspace_HomepageAssetVersion()
	{
		return (EAttribute)teamspaceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getTeamspace_Forums()
	{
		return (EReference)teamspaceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate <em>Type For Create</em>}'
	 * . <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Type For Create</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate
	 * @generated
	 */
	@Override
	public EClass getTypeForCreate()
	{
		return typeForCreateEClass;
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.UserItem <em>User Item</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>User Item</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.UserItem
	 * @generated
	 */
	@Override
	public EClass getUserItem()
	{
		return userItemEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_Phone()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_Email()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_Name()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_UID()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_RepositoryUser()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_Anoymous()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_Registered()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_Password()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_ImageURL()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_LoginID()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_UserGroupIDs()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getUserItem_LotusConnectionURL()
	{
		return (EAttribute)userItemEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.IAdaptable
	 * <em>IAdaptable</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>IAdaptable</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.IAdaptable
	 * @generated
	 */
	@Override
	public EClass getIAdaptable()
	{
		return iAdaptableEClass;
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.MyInformation <em>My Information</em>}'
	 * . <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>My Information</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.MyInformation
	 * @generated
	 */
	@Override
	public EClass getMyInformation()
	{
		return myInformationEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalAssetsToReview()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalRecentDownloads()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalSubscriptions()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalTasks()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_TagsFacet()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalTags()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalRecentAssetsToReview()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getMyInformation_TotalRecentUpdatedAssets()
	{
		return (EAttribute)myInformationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_Subscriptions()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_RecentDownload()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_RecentAssetsToReview()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_RecentUpdatedAssets()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_RecentTasks()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_RepositoryConnection()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_Queries()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_MostPopular()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMyInformation_RepositorySubmitted()
	{
		return (EReference)myInformationEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.Facet <em>Facet</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Facet</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Facet
	 * @generated
	 */
	@Override
	public EClass getFacet()
	{
		return facetEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.Facet#getDisplayName
	 * <em>Display Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Display Name</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Facet#getDisplayName()
	 * @see #getFacet()
	 * @generated
	 */
	@Override
	public EAttribute getFacet_DisplayName()
	{
		return (EAttribute)facetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getFacet_FacetName()
	{
		return (EAttribute)facetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getFacet_Items()
	{
		return (EReference)facetEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.FacetItem
	 * <em>Facet Item</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Facet Item</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.FacetItem
	 * @generated
	 */
	@Override
	public EClass getFacetItem()
	{
		return facetItemEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.FacetItem#getDisplayName
	 * <em>Display Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Display Name</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.FacetItem#getDisplayName()
	 * @see #getFacetItem()
	 * @generated
	 */
	@Override
	public EAttribute getFacetItem_DisplayName()
	{
		return (EAttribute)facetItemEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getFacetItem_FacetName()
	{
		return (EAttribute)facetItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getFacetItem_ItemName()
	{
		return (EAttribute)facetItemEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getFacetItem_Count()
	{
		return (EAttribute)facetItemEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.Subscription
	 * <em>Subscription</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Subscription</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Subscription
	 * @generated
	 */
	@Override
	public EClass getSubscription()
	{
		return subscriptionEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.Subscription#getName
	 * <em>Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Subscription#getName()
	 * @see #getSubscription()
	 * @generated
	 */
	@Override
	public EAttribute getSubscription_Name()
	{
		return (EAttribute)subscriptionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.Subscription#getParameters
	 * <em>Parameters</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Parameters</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Subscription#getParameters()
	 * @see #getSubscription()
	 * @generated
	 */
	@Override
	public EAttribute getSubscription_Parameters()
	{
		return (EAttribute)subscriptionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSubscription_SubscriptionTypeID()
	{
		return (EAttribute)subscriptionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSubscription_User()
	{
		return (EReference)subscriptionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSubscription_CreatedTime()
	{
		return (EAttribute)subscriptionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSubscription_LastRunTime()
	{
		return (EAttribute)subscriptionEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getSubscription_Id()
	{
		return (EAttribute)subscriptionEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.RecentDownload
	 * <em>Recent Download</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Recent Download</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.RecentDownload
	 * @generated
	 */
	@Override
	public EClass getRecentDownload()
	{
		return recentDownloadEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.RecentDownload#getTimeStamp
	 * <em>Time Stamp</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Time Stamp</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.RecentDownload#getTimeStamp()
	 * @see #getRecentDownload()
	 * @generated
	 */
	@Override
	public EAttribute getRecentDownload_TimeStamp()
	{
		return (EAttribute)recentDownloadEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getRecentDownload_AssetInformation()
	{
		return (EReference)recentDownloadEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation
	 * <em>Asset Information</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Asset Information</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation
	 * @generated
	 */
	@Override
	public EClass getAssetInformation()
	{
		return assetInformationEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getDescription
	 * <em>Description</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getDescription()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_Description()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getGroupName
	 * <em>Group Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Group Name</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getGroupName()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_GroupName()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getId
	 * <em>Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getId()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_Id()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getLastModified
	 * <em>Last Modified</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Last Modified</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getLastModified()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_LastModified()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getName
	 * <em>Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getName()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_Name()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_ShortDescription()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_StateName()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getVersion
	 * <em>Version</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getVersion()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_Version()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getAverageRating
	 * <em>Average Rating</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Average Rating</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getAverageRating()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_AverageRating()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getStateID
	 * <em>State ID</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>State ID</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getStateID()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_StateID()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getTypeName
	 * <em>Type Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Name</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation#getTypeName()
	 * @see #getAssetInformation()
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_TypeName()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetInformation_RepositoryConnection()
	{
		return (EReference)assetInformationEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetInformation_Pending()
	{
		return (EAttribute)assetInformationEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ToDo <em>To Do</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>To Do</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo
	 * @generated
	 */
	@Override
	public EClass getToDo()
	{
		return toDoEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ToDo#getCompletedComment
	 * <em>Completed Comment</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Completed Comment</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo#getCompletedComment()
	 * @see #getToDo()
	 * @generated
	 */
	@Override
	public EAttribute getToDo_CompletedComment()
	{
		return (EAttribute)toDoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ToDo#getCompletedTime
	 * <em>Completed Time</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Completed Time</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo#getCompletedTime()
	 * @see #getToDo()
	 * @generated
	 */
	@Override
	public EAttribute getToDo_CompletedTime()
	{
		return (EAttribute)toDoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ToDo#getCreatedTime
	 * <em>Created Time</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Created Time</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo#getCreatedTime()
	 * @see #getToDo()
	 * @generated
	 */
	@Override
	public EAttribute getToDo_CreatedTime()
	{
		return (EAttribute)toDoEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getToDo_TargetUsers()
	{
		return (EReference)toDoEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ToDo#getTodoLink
	 * <em>Todo Link</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Todo Link</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo#getTodoLink()
	 * @see #getToDo()
	 * @generated
	 */
	@Override
	public EAttribute getToDo_TodoLink()
	{
		return (EAttribute)toDoEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getToDo_TodoDescription()
	{
		return (EAttribute)toDoEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '<em>Todo Origin</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Todo Origin</em>'.
	 * @see #getToDo()
	 * @generated
	 */
	@Override
	public EReference getToDo_TodoOrigin()
	{
		return (EReference)toDoEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ToDo#getTodoType
	 * <em>Todo Type</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Todo Type</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo#getTodoType()
	 * @see #getToDo()
	 * @generated
	 */
	@Override
	public EAttribute getToDo_TodoType()
	{
		return (EAttribute)toDoEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '
	 * {@link java.util.Map.Entry <em>EAsset To Asset Cache Map Entry</em>}
	 * '. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>EAsset To Asset Cache Map Entry</em>'.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	@Override
	public EClass getEAssetToAssetCacheMapEntry()
	{
		return eAssetToAssetCacheMapEntryEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry
	 * <em>Key</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEAssetToAssetCacheMapEntry()
	 * @generated
	 */
	@Override
	public EAttribute getEAssetToAssetCacheMapEntry_Key()
	{
		return (EAttribute)eAssetToAssetCacheMapEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link java.util.Map.Entry <em>Value</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getEAssetToAssetCacheMapEntry()
	 * @generated
	 */
	@Override
	public EReference getEAssetToAssetCacheMapEntry_Value()
	{
		return (EReference)eAssetToAssetCacheMapEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache
	 * <em>Asset Cache</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Asset Cache</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache
	 * @generated
	 */
	@Override
	public EClass getAssetCache()
	{
		return assetCacheEClass;
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedPermissions
	 * <em>Cached Permissions</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '<em>Cached
	 *         Permissions</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedPermissions()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EReference getAssetCache_CachedPermissions()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedTags
	 * <em>Cached Tags</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '<em>Cached
	 *         Tags</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedTags()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EReference getAssetCache_CachedTags()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedRatingItems
	 * <em>Cached Rating Items</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '<em>Cached
	 *         Rating Items</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedRatingItems()
	 * @see #getAssetCache()
	 * @generated
	 */

	@Override
	public EReference getAssetCache_CachedRatingItems()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedForums
	 * <em>Cached Forums</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '<em>Cached
	 *         Forums</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedForums()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EReference getAssetCache_CachedForums()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getSyncStatus
	 * <em>Sync Status</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Sync Status</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getSyncStatus()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_SyncStatus()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getArtifactDetails
	 * <em>Artifact Details</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '<em>Artifact Details</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getArtifactDetails()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EReference getAssetCache_ArtifactDetails()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getConnectionUserName
	 * <em>Connection User Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Connection User Name</em>'
	 * .
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getConnectionUserName()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_ConnectionUserName()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the reference '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedAssetMetrics
	 * <em>Cached Asset Metrics</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the reference '<em>Cached
	 *         Asset Metrics</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache#getCachedAssetMetrics()
	 * @see #getAssetCache()
	 * @generated
	 */
	@Override
	public EReference getAssetCache_CachedAssetMetrics()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_Owners()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_AssetEvents()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_SubmitStatus()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_StateOnServer()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_AssetVersions()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_AssetExpiration()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_PolicyResults()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_MainAsset()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_PendingAsset()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_LastKnownServerRevisionCount()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_ImportedManifest()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_LastKnownServerManifest()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_LocalTimestamp()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_RemoteTimestamp()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_ImportedLocalTimestamp()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_ImportedServerTimestamp()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(23);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_CurrentState()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_ServerState()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getAssetCache_RestResources()
	{
		return (EReference)assetCacheEClass.getEStructuralFeatures().get(26);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_PendingAssetConfirmed()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(27);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_VersionChangeConfirmed()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(28);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_ThisMainAsset()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(29);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_AskedVersionChanges()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(30);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetCache_LocalOwnersChanged()
	{
		return (EAttribute)assetCacheEClass.getEStructuralFeatures().get(31);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail
	 * <em>Artifact Detail</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Artifact Detail</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail
	 * @generated
	 */
	@Override
	public EClass getArtifactDetail()
	{
		return artifactDetailEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail#getDynamicArtifact
	 * <em>Dynamic Artifact</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Dynamic Artifact</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail#getDynamicArtifact()
	 * @see #getArtifactDetail()
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_DynamicArtifact()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_Label()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail#getFormat
	 * <em>Format</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '<em>Format</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail#getFormat()
	 * @see #getArtifactDetail()
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_Format()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_ServerTimestamp()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_ImportedLocalTimestamp()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_ImportedServerTimestamp()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_LocalTimestamp()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_ServerChecksum()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_ImportedServerChecksum()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getArtifactDetail_LocalChecksum()
	{
		return (EAttribute)artifactDetailEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class
	 * '<em>EAsset To Artifact Detail Map Entry</em>'.
	 * @generated
	 */
	@Override
	public EClass getEAssetToArtifactDetailMapEntry()
	{
		return eAssetToArtifactDetailMapEntryEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getEAssetToArtifactDetailMapEntry_Key()
	{
		return (EAttribute)eAssetToArtifactDetailMapEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getEAssetToArtifactDetailMapEntry_Value()
	{
		return (EReference)eAssetToArtifactDetailMapEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetMetric
	 * <em>Asset Metric</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Asset Metric</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetMetric
	 * @generated
	 */
	@Override
	public EClass getAssetMetric()
	{
		return assetMetricEClass;
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getRank
	 * <em>Rank</em>}'. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @return the meta object for the attribute '<em>Rank</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getRank()
	 * @see #getAssetMetric()
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_Rank()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_AverageDownloadForType()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getNumberOfAsset
	 * <em>Number Of Asset</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Number Of Asset</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getNumberOfAsset()
	 * @see #getAssetMetric()
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_NumberOfAsset()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getSearchNumber
	 * <em>Search Number</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Search Number</em>'.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getSearchNumber()
	 * @see #getAssetMetric()
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_SearchNumber()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getArtifactBrowseCount
	 * <em>Artifact Browse Count</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Artifact Browse Count</em>'
	 * .
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetMetric#getArtifactBrowseCount()
	 * @see #getAssetMetric()
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_ArtifactBrowseCount()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_CreationTime()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_DownloadCnt()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_UniqueDownloadCnt()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getAssetMetric_UsageTime()
	{
		return (EAttribute)assetMetricEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Whether the package contents have already been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta objects of the package: every class with its features, the enums and the
	 * data type, in identifier order. Runs once; {@link #initializePackageContents()} fills them in.
	 */
	public void createPackageContents() {
		if (this.isCreated) {
			return;
		}
		this.isCreated = true;

		this.assetFileObjectEClass = createEClass(ASSET_FILE_OBJECT);
		createEReference(this.assetFileObjectEClass, ASSET_FILE_OBJECT__ASSET_MANIFEST);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__TEAMSPACE_ID);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__PARTIAL);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__MANAGEMENT_STYLE);
		createEReference(this.assetFileObjectEClass, ASSET_FILE_OBJECT__ARTIFACT_DETAILS);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__MODEL_VERSION);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__MAIN_ASSET);
		createEAttribute(this.assetFileObjectEClass, ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT);

		this.assetPermissionItemEClass = createEClass(ASSET_PERMISSION_ITEM);
		createEAttribute(this.assetPermissionItemEClass, ASSET_PERMISSION_ITEM__ID);
		createEAttribute(this.assetPermissionItemEClass, ASSET_PERMISSION_ITEM__VERSION);
		createEReference(this.assetPermissionItemEClass, ASSET_PERMISSION_ITEM__PERMISSIONVALUE);

		this.assetPermissionValueEClass = createEClass(ASSET_PERMISSION_VALUE);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__UPDATE_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED);
		createEAttribute(this.assetPermissionValueEClass, ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED);

		this.assetRelationshipTypeEClass = createEClass(ASSET_RELATIONSHIP_TYPE);
		createEAttribute(this.assetRelationshipTypeEClass, ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME);
		createEAttribute(this.assetRelationshipTypeEClass, ASSET_RELATIONSHIP_TYPE__NAME);
		createEAttribute(this.assetRelationshipTypeEClass, ASSET_RELATIONSHIP_TYPE__PREFERRED_END);
		createEAttribute(this.assetRelationshipTypeEClass, ASSET_RELATIONSHIP_TYPE__REVERSE_NAME);

		this.assetTypeEClass = createEClass(ASSET_TYPE);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__DESCRIPTION);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__ID);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__NAME);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__URI);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__CONFIGURATION);
		createEReference(this.assetTypeEClass, ASSET_TYPE__COMMUNITY_RELATIONSHIPS);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__PRIVATE);
		createEAttribute(this.assetTypeEClass, ASSET_TYPE__RESTRICTED);

		this.categoryURIEClass = createEClass(CATEGORY_URI);
		createEAttribute(this.categoryURIEClass, CATEGORY_URI__URI);
		createEAttribute(this.categoryURIEClass, CATEGORY_URI__SHARING_TYPE);
		createEAttribute(this.categoryURIEClass, CATEGORY_URI__COMMUNITY_IDS);

		this.discussionPostItemEClass = createEClass(DISCUSSION_POST_ITEM);
		createEAttribute(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__COMMENT);
		createEAttribute(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__DISCUSSION_TOPIC_ID);
		createEAttribute(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__ID);
		createEAttribute(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__TIMESTAMP);
		createEReference(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__USER_ITEM);
		createEAttribute(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__REPLY_TO_POST_ID);
		createEReference(this.discussionPostItemEClass, DISCUSSION_POST_ITEM__ATTACHMENT);

		this.discussionTopicItemEClass = createEClass(DISCUSSION_TOPIC_ITEM);
		createEAttribute(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__COMMENT);
		createEAttribute(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__LAST_UPDATED);
		createEAttribute(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__ID);
		createEAttribute(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__TIMESTAMP);
		createEReference(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__USER_ITEM);
		createEReference(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__DISCUSSION_POSTS);
		createEAttribute(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__TOPIC_TITLE);
		createEReference(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__ATTACHMENT);
		createEAttribute(this.discussionTopicItemEClass, DISCUSSION_TOPIC_ITEM__POSTS_COUNT);

		this.groupPermissionEClass = createEClass(GROUP_PERMISSION);
		createEAttribute(this.groupPermissionEClass, GROUP_PERMISSION__GROUP_ID);
		createEReference(this.groupPermissionEClass, GROUP_PERMISSION__USER);
		createEAttribute(this.groupPermissionEClass, GROUP_PERMISSION__CREATE_ASSET_ALLOWED);
		createEAttribute(this.groupPermissionEClass, GROUP_PERMISSION__GROUP_ADMIN);
		createEReference(this.groupPermissionEClass, GROUP_PERMISSION__TYPES_FOR_CREATE);

		this.ratingItemEClass = createEClass(RATING_ITEM);
		createEAttribute(this.ratingItemEClass, RATING_ITEM__RATING);
		createEAttribute(this.ratingItemEClass, RATING_ITEM__ANONYMOUS);
		createEAttribute(this.ratingItemEClass, RATING_ITEM__USER_ID);
		createEAttribute(this.ratingItemEClass, RATING_ITEM__COMMENTS);
		createEAttribute(this.ratingItemEClass, RATING_ITEM__LAST_MODIFY_DATE);
		createEReference(this.ratingItemEClass, RATING_ITEM__USER);

		this.myInformationEClass = createEClass(MY_INFORMATION);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_RECENT_DOWNLOADS);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_SUBSCRIPTIONS);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_TASKS);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_TAGS);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW);
		createEAttribute(this.myInformationEClass, MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS);
		createEReference(this.myInformationEClass, MY_INFORMATION__TAGS_FACET);
		createEReference(this.myInformationEClass, MY_INFORMATION__SUBSCRIPTIONS);
		createEReference(this.myInformationEClass, MY_INFORMATION__RECENT_DOWNLOAD);
		createEReference(this.myInformationEClass, MY_INFORMATION__RECENT_ASSETS_TO_REVIEW);
		createEReference(this.myInformationEClass, MY_INFORMATION__RECENT_UPDATED_ASSETS);
		createEReference(this.myInformationEClass, MY_INFORMATION__RECENT_TASKS);
		createEReference(this.myInformationEClass, MY_INFORMATION__REPOSITORY_CONNECTION);
		createEReference(this.myInformationEClass, MY_INFORMATION__QUERIES);
		createEReference(this.myInformationEClass, MY_INFORMATION__MOST_POPULAR);
		createEReference(this.myInformationEClass, MY_INFORMATION__REPOSITORY_SUBMITTED);

		this.repositoryConnectionEClass = createEClass(REPOSITORY_CONNECTION);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__URL);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__SERVER_PATH);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__USER);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__NAME);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ANONYMOUS_LOGIN);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__SELECTED);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CACHE_PASSWORD_NEEDED);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__MY_INFORMATION);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ASSET_RELATION_TYPES);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ASSET_TYPES);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CREATE_TEAMSPACES);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ALL_TEAMSPACES);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CATEGORY_UR_IS);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ASSET_CACHE);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CURRENT_STATUS);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CURRENT_STATUS_MESSAGE);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ID);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CONSTANTS);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ASSET_ATTRIBUTES);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__ASSET_IDENTIFICATION_INFORMATIONS);
		createEReference(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__CACHED_RESOURCES);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__SERVICES_VERSION);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__AUTO_LOGIN);
		createEAttribute(this.repositoryConnectionEClass, REPOSITORY_CONNECTION__LOGGED_OFF);

		this.repositoryStoreEClass = createEClass(REPOSITORY_STORE);
		createEReference(this.repositoryStoreEClass, REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS);
		createEAttribute(this.repositoryStoreEClass, REPOSITORY_STORE__MODEL_VERSION);

		this.tagItemEClass = createEClass(TAG_ITEM);
		createEAttribute(this.tagItemEClass, TAG_ITEM__COUNT);
		createEAttribute(this.tagItemEClass, TAG_ITEM__FACET_NAME);
		createEAttribute(this.tagItemEClass, TAG_ITEM__ITEM_NAME);
		createEReference(this.tagItemEClass, TAG_ITEM__AUTHOR);

		this.teamspaceEClass = createEClass(TEAMSPACE);
		createEAttribute(this.teamspaceEClass, TEAMSPACE__ID);
		createEAttribute(this.teamspaceEClass, TEAMSPACE__NAME);
		createEAttribute(this.teamspaceEClass, TEAMSPACE__DESCRIPTION);
		createEReference(this.teamspaceEClass, TEAMSPACE__PERMISSIONS);
		createEAttribute(this.teamspaceEClass, TEAMSPACE__HOMEPAGE_ASSET_ID);
		createEAttribute(this.teamspaceEClass, TEAMSPACE__HOMEPAGE_ASSET_VERSION);
		createEReference(this.teamspaceEClass, TEAMSPACE__FORUMS);

		this.typeForCreateEClass = createEClass(TYPE_FOR_CREATE);

		this.userItemEClass = createEClass(USER_ITEM);
		createEAttribute(this.userItemEClass, USER_ITEM__PHONE);
		createEAttribute(this.userItemEClass, USER_ITEM__EMAIL);
		createEAttribute(this.userItemEClass, USER_ITEM__NAME);
		createEAttribute(this.userItemEClass, USER_ITEM__UID);
		createEAttribute(this.userItemEClass, USER_ITEM__REPOSITORY_USER);
		createEAttribute(this.userItemEClass, USER_ITEM__ANOYMOUS);
		createEAttribute(this.userItemEClass, USER_ITEM__REGISTERED);
		createEAttribute(this.userItemEClass, USER_ITEM__PASSWORD);
		createEAttribute(this.userItemEClass, USER_ITEM__IMAGE_URL);
		createEAttribute(this.userItemEClass, USER_ITEM__LOGIN_ID);
		createEAttribute(this.userItemEClass, USER_ITEM__USER_GROUP_IDS);
		createEAttribute(this.userItemEClass, USER_ITEM__LOTUS_CONNECTION_URL);

		this.iAdaptableEClass = createEClass(IADAPTABLE);

		this.facetEClass = createEClass(FACET);
		createEAttribute(this.facetEClass, FACET__DISPLAY_NAME);
		createEAttribute(this.facetEClass, FACET__FACET_NAME);
		createEReference(this.facetEClass, FACET__ITEMS);

		this.facetItemEClass = createEClass(FACET_ITEM);
		createEAttribute(this.facetItemEClass, FACET_ITEM__DISPLAY_NAME);
		createEAttribute(this.facetItemEClass, FACET_ITEM__FACET_NAME);
		createEAttribute(this.facetItemEClass, FACET_ITEM__ITEM_NAME);
		createEAttribute(this.facetItemEClass, FACET_ITEM__COUNT);

		this.subscriptionEClass = createEClass(SUBSCRIPTION);
		createEAttribute(this.subscriptionEClass, SUBSCRIPTION__NAME);
		createEAttribute(this.subscriptionEClass, SUBSCRIPTION__PARAMETERS);
		createEAttribute(this.subscriptionEClass, SUBSCRIPTION__SUBSCRIPTION_TYPE_ID);
		createEReference(this.subscriptionEClass, SUBSCRIPTION__USER);
		createEAttribute(this.subscriptionEClass, SUBSCRIPTION__CREATED_TIME);
		createEAttribute(this.subscriptionEClass, SUBSCRIPTION__LAST_RUN_TIME);
		createEAttribute(this.subscriptionEClass, SUBSCRIPTION__ID);

		this.recentDownloadEClass = createEClass(RECENT_DOWNLOAD);
		createEAttribute(this.recentDownloadEClass, RECENT_DOWNLOAD__TIME_STAMP);
		createEReference(this.recentDownloadEClass, RECENT_DOWNLOAD__ASSET_INFORMATION);

		this.assetInformationEClass = createEClass(ASSET_INFORMATION);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__DESCRIPTION);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__GROUP_NAME);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__ID);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__LAST_MODIFIED);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__NAME);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__SHORT_DESCRIPTION);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__STATE_NAME);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__VERSION);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__AVERAGE_RATING);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__STATE_ID);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__TYPE_NAME);
		createEReference(this.assetInformationEClass, ASSET_INFORMATION__REPOSITORY_CONNECTION);
		createEAttribute(this.assetInformationEClass, ASSET_INFORMATION__PENDING);

		this.toDoEClass = createEClass(TO_DO);
		createEAttribute(this.toDoEClass, TO_DO__COMPLETED_COMMENT);
		createEAttribute(this.toDoEClass, TO_DO__COMPLETED_TIME);
		createEAttribute(this.toDoEClass, TO_DO__CREATED_TIME);
		createEReference(this.toDoEClass, TO_DO__TARGET_USERS);
		createEAttribute(this.toDoEClass, TO_DO__TODO_LINK);
		createEAttribute(this.toDoEClass, TO_DO__TODO_DESCRIPTION);
		createEReference(this.toDoEClass, TO_DO__TODO_ORIGIN);
		createEAttribute(this.toDoEClass, TO_DO__TODO_TYPE);

		this.eAssetToAssetCacheMapEntryEClass = createEClass(EASSET_TO_ASSET_CACHE_MAP_ENTRY);
		createEAttribute(this.eAssetToAssetCacheMapEntryEClass, EASSET_TO_ASSET_CACHE_MAP_ENTRY__KEY);
		createEReference(this.eAssetToAssetCacheMapEntryEClass, EASSET_TO_ASSET_CACHE_MAP_ENTRY__VALUE);

		this.assetCacheEClass = createEClass(ASSET_CACHE);
		createEReference(this.assetCacheEClass, ASSET_CACHE__CACHED_PERMISSIONS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__CACHED_TAGS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__CACHED_RATING_ITEMS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__CACHED_FORUMS);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__SYNC_STATUS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__ARTIFACT_DETAILS);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__CONNECTION_USER_NAME);
		createEReference(this.assetCacheEClass, ASSET_CACHE__CACHED_ASSET_METRICS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__OWNERS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__ASSET_EVENTS);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__SUBMIT_STATUS);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__STATE_ON_SERVER);
		createEReference(this.assetCacheEClass, ASSET_CACHE__ASSET_VERSIONS);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__ASSET_EXPIRATION);
		createEReference(this.assetCacheEClass, ASSET_CACHE__POLICY_RESULTS);
		createEReference(this.assetCacheEClass, ASSET_CACHE__MAIN_ASSET);
		createEReference(this.assetCacheEClass, ASSET_CACHE__PENDING_ASSET);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__LAST_KNOWN_SERVER_REVISION_COUNT);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__IMPORTED_MANIFEST);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__LAST_KNOWN_SERVER_MANIFEST);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__LOCAL_TIMESTAMP);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__REMOTE_TIMESTAMP);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__IMPORTED_LOCAL_TIMESTAMP);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__IMPORTED_SERVER_TIMESTAMP);
		createEReference(this.assetCacheEClass, ASSET_CACHE__CURRENT_STATE);
		createEReference(this.assetCacheEClass, ASSET_CACHE__SERVER_STATE);
		createEReference(this.assetCacheEClass, ASSET_CACHE__REST_RESOURCES);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__PENDING_ASSET_CONFIRMED);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__VERSION_CHANGE_CONFIRMED);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__THIS_MAIN_ASSET);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__ASKED_VERSION_CHANGES);
		createEAttribute(this.assetCacheEClass, ASSET_CACHE__LOCAL_OWNERS_CHANGED);

		this.artifactDetailEClass = createEClass(ARTIFACT_DETAIL);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__DYNAMIC_ARTIFACT);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__LABEL);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__FORMAT);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__SERVER_TIMESTAMP);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__LOCAL_TIMESTAMP);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__SERVER_CHECKSUM);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM);
		createEAttribute(this.artifactDetailEClass, ARTIFACT_DETAIL__LOCAL_CHECKSUM);

		this.eAssetToArtifactDetailMapEntryEClass = createEClass(EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY);
		createEAttribute(this.eAssetToArtifactDetailMapEntryEClass, EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY__KEY);
		createEReference(this.eAssetToArtifactDetailMapEntryEClass, EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY__VALUE);

		this.assetMetricEClass = createEClass(ASSET_METRIC);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__RANK);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__AVERAGE_DOWNLOAD_FOR_TYPE);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__NUMBER_OF_ASSET);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__SEARCH_NUMBER);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__ARTIFACT_BROWSE_COUNT);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__CREATION_TIME);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__DOWNLOAD_CNT);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__UNIQUE_DOWNLOAD_CNT);
		createEAttribute(this.assetMetricEClass, ASSET_METRIC__USAGE_TIME);
		createEReference(this.assetMetricEClass, ASSET_METRIC__SEARCH_METRICS);

		this.assetSearchMetricEClass = createEClass(ASSET_SEARCH_METRIC);
		createEAttribute(this.assetSearchMetricEClass, ASSET_SEARCH_METRIC__RANK);
		createEAttribute(this.assetSearchMetricEClass, ASSET_SEARCH_METRIC__SEARCH_COUNT);
		createEAttribute(this.assetSearchMetricEClass, ASSET_SEARCH_METRIC__DOWNLOAD_COUNT);
		createEAttribute(this.assetSearchMetricEClass, ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE);
		createEAttribute(this.assetSearchMetricEClass, ASSET_SEARCH_METRIC__TERMS);
		createEAttribute(this.assetSearchMetricEClass, ASSET_SEARCH_METRIC__FACETS);

		this.forumEClass = createEClass(FORUM);
		createEAttribute(this.forumEClass, FORUM__ID);
		createEReference(this.forumEClass, FORUM__DISCUSSION_TOPICS);
		createEAttribute(this.forumEClass, FORUM__TITLE);
		createEAttribute(this.forumEClass, FORUM__CREATED_TIME);
		createEReference(this.forumEClass, FORUM__CREATOR);
		createEAttribute(this.forumEClass, FORUM__DESCRIPTION);
		createEReference(this.forumEClass, FORUM__ASSETS);

		this.assetEventEClass = createEClass(ASSET_EVENT);
		createEAttribute(this.assetEventEClass, ASSET_EVENT__SHORT_DESCRIPTION);
		createEReference(this.assetEventEClass, ASSET_EVENT__USER);
		createEAttribute(this.assetEventEClass, ASSET_EVENT__DESCRIPTION);
		createEAttribute(this.assetEventEClass, ASSET_EVENT__CREATED_TIME);
		createEAttribute(this.assetEventEClass, ASSET_EVENT__CATEGORY);
		createEAttribute(this.assetEventEClass, ASSET_EVENT__TITLE);

		this.assetModelEClass = createEClass(ASSET_MODEL);
		createEReference(this.assetModelEClass, ASSET_MODEL__WORKSPACE_ASSETS);

		this.workspaceAssetEClass = createEClass(WORKSPACE_ASSET);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__NAME);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__ID);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__VERSION);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__CORRUPT);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__ASSET_FILE_PATH);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__HAS_PROBLEMS);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__PENDING);
		createEAttribute(this.workspaceAssetEClass, WORKSPACE_ASSET__ORIGINAL_VERSION);

		this.artifactInformationEClass = createEClass(ARTIFACT_INFORMATION);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__NAME);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__PATH);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__MODE);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__DYNAMIC);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__LABEL);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__TYPE);
		createEReference(this.artifactInformationEClass, ARTIFACT_INFORMATION__CHILDREN);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__DESCRIPTION);
		createEAttribute(this.artifactInformationEClass, ARTIFACT_INFORMATION__REFERENCE_VALUE);

		this.assetTypeCommunityRelationshipEClass = createEClass(ASSET_TYPE_COMMUNITY_RELATIONSHIP);
		createEAttribute(this.assetTypeCommunityRelationshipEClass, ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID);
		createEAttribute(this.assetTypeCommunityRelationshipEClass, ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION);
		createEAttribute(this.assetTypeCommunityRelationshipEClass, ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION);
		createEAttribute(this.assetTypeCommunityRelationshipEClass, ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL);

		this.discussionAttachmentEClass = createEClass(DISCUSSION_ATTACHMENT);
		createEAttribute(this.discussionAttachmentEClass, DISCUSSION_ATTACHMENT__NAME);
		createEAttribute(this.discussionAttachmentEClass, DISCUSSION_ATTACHMENT__DESCRIPTION);
		createEAttribute(this.discussionAttachmentEClass, DISCUSSION_ATTACHMENT__ID);
		createEAttribute(this.discussionAttachmentEClass, DISCUSSION_ATTACHMENT__SIZE);
		createEAttribute(this.discussionAttachmentEClass, DISCUSSION_ATTACHMENT__TOPIC_ID);
		createEAttribute(this.discussionAttachmentEClass, DISCUSSION_ATTACHMENT__POST_ID);

		this.searchQueryEClass = createEClass(SEARCH_QUERY);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__NAME);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__QUERY);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__SEARCH_MODES);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__SORT_FIELD);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__SORT_ASCENDING);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__LAST_RUN);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__PATH);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__COLUMNS);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__INDEX);
		createEAttribute(this.searchQueryEClass, SEARCH_QUERY__LENGTH);

		this.policyResultEClass = createEClass(POLICY_RESULT);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__STATUS);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__MESSAGE);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__POLICY_NAME);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__POLICY_DESCRIPTION);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__POLICY_ID);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__DETAIL_STATUSES);
		createEAttribute(this.policyResultEClass, POLICY_RESULT__DETAIL_MESSAGES);

		this.assetAttributeEClass = createEClass(ASSET_ATTRIBUTE);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__NAME);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__DESCRIPTION);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__TYPE);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__SINGLE_SETTING);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__RESTRICTED_SETTINGS);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__URI);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__VALID_SETTINGS);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__VALUES);
		createEAttribute(this.assetAttributeEClass, ASSET_ATTRIBUTE__CONFIGURATION);

		this.assetIdentificationEClass = createEClass(ASSET_IDENTIFICATION);
		createEAttribute(this.assetIdentificationEClass, ASSET_IDENTIFICATION__ID);
		createEAttribute(this.assetIdentificationEClass, ASSET_IDENTIFICATION__VERSION);
		createEAttribute(this.assetIdentificationEClass, ASSET_IDENTIFICATION__PENDING);

		this.assetIdentificationInformationEClass = createEClass(ASSET_IDENTIFICATION_INFORMATION);
		createEAttribute(this.assetIdentificationInformationEClass, ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED);

		this.assetIdentificationToInformationMapEntryEClass = createEClass(ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY);
		createEReference(this.assetIdentificationToInformationMapEntryEClass, ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY);
		createEReference(this.assetIdentificationToInformationMapEntryEClass, ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE);

		this.assetStateActionEClass = createEClass(ASSET_STATE_ACTION);
		createEAttribute(this.assetStateActionEClass, ASSET_STATE_ACTION__NAME);
		createEAttribute(this.assetStateActionEClass, ASSET_STATE_ACTION__ID);
		createEAttribute(this.assetStateActionEClass, ASSET_STATE_ACTION__DESCRIPTION);
		createEAttribute(this.assetStateActionEClass, ASSET_STATE_ACTION__ICON_PATH);
		createEAttribute(this.assetStateActionEClass, ASSET_STATE_ACTION__TARGET_STATE_ID);

		this.assetStateEClass = createEClass(ASSET_STATE);
		createEAttribute(this.assetStateEClass, ASSET_STATE__NAME);
		createEAttribute(this.assetStateEClass, ASSET_STATE__ID);
		createEAttribute(this.assetStateEClass, ASSET_STATE__DESCRIPTION);
		createEAttribute(this.assetStateEClass, ASSET_STATE__ICON_PATH);
		createEReference(this.assetStateEClass, ASSET_STATE__ACTIONS);

		this.restCacheEClass = createEClass(REST_CACHE);
		createEAttribute(this.restCacheEClass, REST_CACHE__LOCAL_PATH);
		createEAttribute(this.restCacheEClass, REST_CACHE__RETREIVED);
		createEAttribute(this.restCacheEClass, REST_CACHE__HEADERS);
		createEAttribute(this.restCacheEClass, REST_CACHE__ACCESSED);
		createEAttribute(this.restCacheEClass, REST_CACHE__REMOTE_PATH);

		this.restResourceToCacheMapEntryEClass = createEClass(REST_RESOURCE_TO_CACHE_MAP_ENTRY);
		createEAttribute(this.restResourceToCacheMapEntryEClass, REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY);
		createEReference(this.restResourceToCacheMapEntryEClass, REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE);

		this.syncStatusEEnum = createEEnum(SYNC_STATUS);
		this.submitStatusEEnum = createEEnum(SUBMIT_STATUS);
		this.versionChangeIntentEEnum = createEEnum(VERSION_CHANGE_INTENT);

		this.cipherEDataType = createEDataType(CIPHER);
	}

	/**
	 * Returns the meta object for the reference '<em>Search Metrics</em>' of '<em>Asset Metric</em>'.
	 * @return the meta object for the reference '<em>Search Metrics</em>'.
	 */
	public EReference getAssetMetric_SearchMetrics() {
		// Index 9 is the tenth feature of Asset Metric, so that class must hold at least ten
		// features, with a reference in that slot. If an attribute sits there, the cast throws
		// ClassCastException. If there are fewer features, get throws IndexOutOfBoundsException.
		return (EReference)assetMetricEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '<em>Asset Search Metric</em>'.
	 * @return the meta object for class '<em>Asset Search Metric</em>'.
	 */
	public EClass getAssetSearchMetric() {
		// Class getters return the stored field with no lookup, so they stay null until the field
		// is assigned and are not affected by feature order.
		return assetSearchMetricEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Rank</em>'.
	 * @return the meta object for the attribute '<em>Rank</em>'.
	 * @see #getAssetSearchMetric()
	 */
	public EAttribute getAssetSearchMetric_Rank() {
		// Each class's accessors read fixed literal positions starting at 0. The six Asset Search
		// Metric getters cover 0 to 5, so the class must declare these features in exactly this
		// order.
		return (EAttribute)assetSearchMetricEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Search Count</em>'.
	 * @return the meta object for the attribute '<em>Search Count</em>'.
	 * @see #getAssetSearchMetric()
	 */
	public EAttribute getAssetSearchMetric_SearchCount() {
		return (EAttribute)assetSearchMetricEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Download Count</em>'.
	 * @return the meta object for the attribute '<em>Download Count</em>'.
	 * @see #getAssetSearchMetric()
	 */
	public EAttribute getAssetSearchMetric_DownloadCount() {
		return (EAttribute)assetSearchMetricEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Average Asset Type</em>'.
	 * @return the meta object for the attribute '<em>Average Asset Type</em>'.
	 * @see #getAssetSearchMetric()
	 */
	public EAttribute getAssetSearchMetric_AverageAssetType() {
		return (EAttribute)assetSearchMetricEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Terms</em>'.
	 * @return the meta object for the attribute '<em>Terms</em>'.
	 * @see #getAssetSearchMetric()
	 */
	public EAttribute getAssetSearchMetric_Terms() {
		return (EAttribute)assetSearchMetricEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Facets</em>'.
	 * @return the meta object for the attribute '<em>Facets</em>'.
	 * @see #getAssetSearchMetric()
	 */
	public EAttribute getAssetSearchMetric_Facets() {
		return (EAttribute)assetSearchMetricEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '<em>Forum</em>'.
	 * @return the meta object for class '<em>Forum</em>'.
	 */
	public EClass getForum() {
		return forumEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Id</em>'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see #getForum()
	 */
	public EAttribute getForum_Id() {
		return (EAttribute)forumEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '<em>Discussion Topics</em>'.
	 * @return the meta object for the reference '<em>Discussion Topics</em>'.
	 * @see #getForum()
	 */
	public EReference getForum_DiscussionTopics() {
		// Discussion Topics at 1 is a reference between the Id and Title attributes, so attributes
		// and references interleave in this list. Inserting or moving a Forum feature shifts every
		// later index (Title at 2 through Assets at 6), and each literal below must be renumbered
		// to match.
		return (EReference)forumEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Title</em>'.
	 * @return the meta object for the attribute '<em>Title</em>'.
	 * @see #getForum()
	 */
	public EAttribute getForum_Title() {
		return (EAttribute)forumEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Created Time</em>'.
	 * @return the meta object for the attribute '<em>Created Time</em>'.
	 * @see #getForum()
	 */
	public EAttribute getForum_CreatedTime() {
		return (EAttribute)forumEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '<em>Creator</em>'.
	 * @return the meta object for the reference '<em>Creator</em>'.
	 * @see #getForum()
	 */
	public EReference getForum_Creator() {
		// Creator at 4 is a reference, so Forum has references at 1, 4 and 6 and attributes at the
		// other positions. Each cast must follow the kind stored at its slot.
		return (EReference)forumEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getForum()
	 */
	public EAttribute getForum_Description() {
		return (EAttribute)forumEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '<em>Assets</em>'.
	 * @return the meta object for the reference '<em>Assets</em>'.
	 * @see #getForum()
	 */
	public EReference getForum_Assets() {
		return (EReference)forumEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '<em>Asset Event</em>'.
	 * @return the meta object for class '<em>Asset Event</em>'.
	 */
	public EClass getAssetEvent() {
		return assetEventEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Short Description</em>'.
	 * @return the meta object for the attribute '<em>Short Description</em>'.
	 * @see #getAssetEvent()
	 */
	public EAttribute getAssetEvent_ShortDescription() {
		return (EAttribute)assetEventEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '<em>User</em>'.
	 * @return the meta object for the reference '<em>User</em>'.
	 * @see #getAssetEvent()
	 */
	public EReference getAssetEvent_User() {
		// User at 1 is a reference surrounded by attributes. If this slot ever holds an attribute,
		// the EReference cast fails at the first call.
		return (EReference)assetEventEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getAssetEvent()
	 */
	public EAttribute getAssetEvent_Description() {
		return (EAttribute)assetEventEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Created Time</em>'.
	 * @return the meta object for the attribute '<em>Created Time</em>'.
	 * @see #getAssetEvent()
	 */
	public EAttribute getAssetEvent_CreatedTime() {
		return (EAttribute)assetEventEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Category</em>'.
	 * @return the meta object for the attribute '<em>Category</em>'.
	 * @see #getAssetEvent()
	 */
	public EAttribute getAssetEvent_Category() {
		return (EAttribute)assetEventEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Title</em>'.
	 * @return the meta object for the attribute '<em>Title</em>'.
	 * @see #getAssetEvent()
	 */
	public EAttribute getAssetEvent_Title() {
		return (EAttribute)assetEventEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '<em>Asset Model</em>'.
	 * @return the meta object for class '<em>Asset Model</em>'.
	 */
	public EClass getAssetModel() {
		return assetModelEClass;
	}

	/**
	 * Returns the meta object for the reference '<em>Workspace Assets</em>'.
	 * @return the meta object for the reference '<em>Workspace Assets</em>'.
	 * @see #getAssetModel()
	 */
	public EReference getAssetModel_WorkspaceAssets() {
		// Workspace Assets at 0 is the only Asset Model feature read here, and it is a reference.
		return (EReference)assetModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '<em>Workspace Asset</em>'.
	 * @return the meta object for class '<em>Workspace Asset</em>'.
	 */
	public EClass getWorkspaceAsset() {
		return workspaceAssetEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_Name() {
		// Workspace Asset features run 0 to 7 as Name, Id, Version, Corrupt, Asset File Path, Has
		// Problems, Pending, Original Version. Reading Original Version at 7 needs all eight to be
		// present.
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Id</em>'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_Id() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Version</em>'.
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_Version() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Corrupt</em>'.
	 * @return the meta object for the attribute '<em>Corrupt</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_Corrupt() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Asset File Path</em>'.
	 * @return the meta object for the attribute '<em>Asset File Path</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_AssetFilePath() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Has Problems</em>'.
	 * @return the meta object for the attribute '<em>Has Problems</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_HasProblems() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>Pending</em>'.
	 * @return the meta object for the attribute '<em>Pending</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_Pending() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>Original Version</em>'.
	 * @return the meta object for the attribute '<em>Original Version</em>'.
	 * @see #getWorkspaceAsset()
	 */
	public EAttribute getWorkspaceAsset_OriginalVersion() {
		return (EAttribute)workspaceAssetEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '<em>Artifact Information</em>'.
	 * @return the meta object for class '<em>Artifact Information</em>'.
	 */
	public EClass getArtifactInformation() {
		return artifactInformationEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Name() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Path</em>'.
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Path() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Mode</em>'.
	 * @return the meta object for the attribute '<em>Mode</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Mode() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Dynamic</em>'.
	 * @return the meta object for the attribute '<em>Dynamic</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Dynamic() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Label</em>'.
	 * @return the meta object for the attribute '<em>Label</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Label() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Type</em>'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Type() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the reference '<em>Children</em>'.
	 * @return the meta object for the reference '<em>Children</em>'.
	 * @see #getArtifactInformation()
	 */
	public EReference getArtifactInformation_Children() {
		// Children at 6 is the only reference among the nine Artifact Information features.
		// Description and Reference Value follow it at 7 and 8, so adding a feature before
		// Children moves all three.
		return (EReference)artifactInformationEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_Description() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '<em>Reference Value</em>'.
	 * @return the meta object for the attribute '<em>Reference Value</em>'.
	 * @see #getArtifactInformation()
	 */
	public EAttribute getArtifactInformation_ReferenceValue() {
		return (EAttribute)artifactInformationEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '<em>Asset Type Community Relationship</em>'.
	 * @return the meta object for class '<em>Asset Type Community Relationship</em>'.
	 */
	public EClass getAssetTypeCommunityRelationship() {
		return assetTypeCommunityRelationshipEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Community ID</em>'.
	 * @return the meta object for the attribute '<em>Community ID</em>'.
	 * @see #getAssetTypeCommunityRelationship()
	 */
	public EAttribute getAssetTypeCommunityRelationship_CommunityID() {
		return (EAttribute)assetTypeCommunityRelationshipEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getAssetTypeCommunityRelationship()
	 */
	public EAttribute getAssetTypeCommunityRelationship_Description() {
		return (EAttribute)assetTypeCommunityRelationshipEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Configuration</em>'.
	 * @return the meta object for the attribute '<em>Configuration</em>'.
	 * @see #getAssetTypeCommunityRelationship()
	 */
	public EAttribute getAssetTypeCommunityRelationship_Configuration() {
		return (EAttribute)assetTypeCommunityRelationshipEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Local</em>'.
	 * @return the meta object for the attribute '<em>Local</em>'.
	 * @see #getAssetTypeCommunityRelationship()
	 */
	public EAttribute getAssetTypeCommunityRelationship_Local() {
		// Local at 3 is the fourth Asset Type Community Relationship feature. All four in this
		// group are attributes.
		return (EAttribute)assetTypeCommunityRelationshipEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '<em>Discussion Attachment</em>'.
	 * @return the meta object for class '<em>Discussion Attachment</em>'.
	 */
	public EClass getDiscussionAttachment() {
		return discussionAttachmentEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getDiscussionAttachment()
	 */
	public EAttribute getDiscussionAttachment_Name() {
		return (EAttribute)discussionAttachmentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getDiscussionAttachment()
	 */
	public EAttribute getDiscussionAttachment_Description() {
		return (EAttribute)discussionAttachmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Id</em>'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see #getDiscussionAttachment()
	 */
	public EAttribute getDiscussionAttachment_Id() {
		return (EAttribute)discussionAttachmentEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Size</em>'.
	 * @return the meta object for the attribute '<em>Size</em>'.
	 * @see #getDiscussionAttachment()
	 */
	public EAttribute getDiscussionAttachment_Size() {
		return (EAttribute)discussionAttachmentEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Topic ID</em>'.
	 * @return the meta object for the attribute '<em>Topic ID</em>'.
	 * @see #getDiscussionAttachment()
	 */
	public EAttribute getDiscussionAttachment_TopicID() {
		return (EAttribute)discussionAttachmentEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Post ID</em>'.
	 * @return the meta object for the attribute '<em>Post ID</em>'.
	 * @see #getDiscussionAttachment()
	 */
	public EAttribute getDiscussionAttachment_PostID() {
		// Post ID at 5 is the sixth Discussion Attachment feature; Topic ID sits just before it at
		// 4.
		return (EAttribute)discussionAttachmentEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for class '<em>Search Query</em>'.
	 * @return the meta object for class '<em>Search Query</em>'.
	 */
	public EClass getSearchQuery() {
		return searchQueryEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_Name() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Query</em>'.
	 * @return the meta object for the attribute '<em>Query</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_Query() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Search Modes</em>'.
	 * @return the meta object for the attribute '<em>Search Modes</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_SearchModes() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Sort Field</em>'.
	 * @return the meta object for the attribute '<em>Sort Field</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_SortField() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Sort Ascending</em>'.
	 * @return the meta object for the attribute '<em>Sort Ascending</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_SortAscending() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Last Run</em>'.
	 * @return the meta object for the attribute '<em>Last Run</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_LastRun() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>Path</em>'.
	 * @return the meta object for the attribute '<em>Path</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_Path() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>Columns</em>'.
	 * @return the meta object for the attribute '<em>Columns</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_Columns() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '<em>Index</em>'.
	 * @return the meta object for the attribute '<em>Index</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_Index() {
		// Index and Length at 8 and 9 are the last two of ten Search Query features. A feature
		// added anywhere before them shifts both.
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '<em>Length</em>'.
	 * @return the meta object for the attribute '<em>Length</em>'.
	 * @see #getSearchQuery()
	 */
	public EAttribute getSearchQuery_Length() {
		return (EAttribute)searchQueryEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '<em>Policy Result</em>'.
	 * @return the meta object for class '<em>Policy Result</em>'.
	 */
	public EClass getPolicyResult() {
		return policyResultEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Status</em>'.
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_Status() {
		// All seven Policy Result features are attributes, at 0 to 6. Because each position is a
		// literal, renumbering them means editing every getter in this group by hand.
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Message</em>'.
	 * @return the meta object for the attribute '<em>Message</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_Message() {
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Policy Name</em>'.
	 * @return the meta object for the attribute '<em>Policy Name</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_PolicyName() {
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Policy Description</em>'.
	 * @return the meta object for the attribute '<em>Policy Description</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_PolicyDescription() {
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Policy ID</em>'.
	 * @return the meta object for the attribute '<em>Policy ID</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_PolicyID() {
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Detail Statuses</em>'.
	 * @return the meta object for the attribute '<em>Detail Statuses</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_DetailStatuses() {
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>Detail Messages</em>'.
	 * @return the meta object for the attribute '<em>Detail Messages</em>'.
	 * @see #getPolicyResult()
	 */
	public EAttribute getPolicyResult_DetailMessages() {
		return (EAttribute)policyResultEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '<em>Asset Attribute</em>'.
	 * @return the meta object for class '<em>Asset Attribute</em>'.
	 */
	public EClass getAssetAttribute() {
		return assetAttributeEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_Name() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_Description() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Type</em>'.
	 * @return the meta object for the attribute '<em>Type</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_Type() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Single Setting</em>'.
	 * @return the meta object for the attribute '<em>Single Setting</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_SingleSetting() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Restricted Settings</em>'.
	 * @return the meta object for the attribute '<em>Restricted Settings</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_RestrictedSettings() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '<em>Uri</em>'.
	 * @return the meta object for the attribute '<em>Uri</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_Uri() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '<em>Valid Settings</em>'.
	 * @return the meta object for the attribute '<em>Valid Settings</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_ValidSettings() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '<em>Values</em>'.
	 * @return the meta object for the attribute '<em>Values</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_Values() {
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '<em>Configuration</em>'.
	 * @return the meta object for the attribute '<em>Configuration</em>'.
	 * @see #getAssetAttribute()
	 */
	public EAttribute getAssetAttribute_Configuration() {
		// Configuration at 8 is the ninth Asset Attribute feature. All nine accessors in this
		// group cast to EAttribute, so a reference added among them would break the casts after
		// it.
		return (EAttribute)assetAttributeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '<em>Asset Identification</em>'.
	 * @return the meta object for class '<em>Asset Identification</em>'.
	 */
	public EClass getAssetIdentification() {
		return assetIdentificationEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Id</em>'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see #getAssetIdentification()
	 */
	public EAttribute getAssetIdentification_Id() {
		return (EAttribute)assetIdentificationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Version</em>'.
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see #getAssetIdentification()
	 */
	public EAttribute getAssetIdentification_Version() {
		return (EAttribute)assetIdentificationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Pending</em>'.
	 * @return the meta object for the attribute '<em>Pending</em>'.
	 * @see #getAssetIdentification()
	 */
	public EAttribute getAssetIdentification_Pending() {
		// Pending at 2 is the third Asset Identification feature, after Id and Version.
		return (EAttribute)assetIdentificationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '<em>Asset Identification Information</em>'.
	 * @return the meta object for class '<em>Asset Identification Information</em>'.
	 */
	public EClass getAssetIdentificationInformation() {
		return assetIdentificationInformationEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Last Viewed</em>'.
	 * @return the meta object for the attribute '<em>Last Viewed</em>'.
	 * @see #getAssetIdentificationInformation()
	 */
	public EAttribute getAssetIdentificationInformation_LastViewed() {
		// Last Viewed at 0 is the only feature read from Asset Identification Information.
		return (EAttribute)assetIdentificationInformationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '<em>Asset Identification To Information Map Entry</em>'.
	 * @return the meta object for class '<em>Asset Identification To Information Map Entry</em>'.
	 */
	public EClass getAssetIdentificationToInformationMapEntry() {
		return assetIdentificationToInformationMapEntryEClass;
	}

	/**
	 * Returns the meta object for the reference '<em>Key</em>'.
	 * @return the meta object for the reference '<em>Key</em>'.
	 * @see #getAssetIdentificationToInformationMapEntry()
	 */
	public EReference getAssetIdentificationToInformationMapEntry_Key() {
		// This entry's key at 0 is a reference, cast to EReference. The REST map entry's key at
		// the same index is an attribute. Both entry classes keep the key at 0 and the value at 1.
		return (EReference)assetIdentificationToInformationMapEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '<em>Value</em>'.
	 * @return the meta object for the reference '<em>Value</em>'.
	 * @see #getAssetIdentificationToInformationMapEntry()
	 */
	public EReference getAssetIdentificationToInformationMapEntry_Value() {
		return (EReference)assetIdentificationToInformationMapEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '<em>Asset State Action</em>'.
	 * @return the meta object for class '<em>Asset State Action</em>'.
	 */
	public EClass getAssetStateAction() {
		return assetStateActionEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getAssetStateAction()
	 */
	public EAttribute getAssetStateAction_Name() {
		return (EAttribute)assetStateActionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Id</em>'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see #getAssetStateAction()
	 */
	public EAttribute getAssetStateAction_Id() {
		return (EAttribute)assetStateActionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getAssetStateAction()
	 */
	public EAttribute getAssetStateAction_Description() {
		return (EAttribute)assetStateActionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Icon Path</em>'.
	 * @return the meta object for the attribute '<em>Icon Path</em>'.
	 * @see #getAssetStateAction()
	 */
	public EAttribute getAssetStateAction_IconPath() {
		return (EAttribute)assetStateActionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Target State ID</em>'.
	 * @return the meta object for the attribute '<em>Target State ID</em>'.
	 * @see #getAssetStateAction()
	 */
	public EAttribute getAssetStateAction_TargetStateID() {
		// Target State ID at 4 is the last of five Asset State Action attributes.
		return (EAttribute)assetStateActionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '<em>Asset State</em>'.
	 * @return the meta object for class '<em>Asset State</em>'.
	 */
	public EClass getAssetState() {
		return assetStateEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Name</em>'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see #getAssetState()
	 */
	public EAttribute getAssetState_Name() {
		return (EAttribute)assetStateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Id</em>'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see #getAssetState()
	 */
	public EAttribute getAssetState_Id() {
		return (EAttribute)assetStateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Description</em>'.
	 * @return the meta object for the attribute '<em>Description</em>'.
	 * @see #getAssetState()
	 */
	public EAttribute getAssetState_Description() {
		return (EAttribute)assetStateEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Icon Path</em>'.
	 * @return the meta object for the attribute '<em>Icon Path</em>'.
	 * @see #getAssetState()
	 */
	public EAttribute getAssetState_IconPath() {
		return (EAttribute)assetStateEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the reference '<em>Actions</em>'.
	 * @return the meta object for the reference '<em>Actions</em>'.
	 * @see #getAssetState()
	 */
	public EReference getAssetState_Actions() {
		// Actions at 4 is the last Asset State feature and the only reference; the four attributes
		// before it sit at 0 to 3. A feature appended after Actions leaves every index here
		// intact, but one inserted earlier does not.
		return (EReference)assetStateEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '<em>REST Cache</em>'.
	 * @return the meta object for class '<em>REST Cache</em>'.
	 */
	public EClass getRESTCache() {
		return restCacheEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Local Path</em>'.
	 * @return the meta object for the attribute '<em>Local Path</em>'.
	 * @see #getRESTCache()
	 */
	public EAttribute getRESTCache_LocalPath() {
		return (EAttribute)restCacheEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '<em>Retreived</em>'.
	 * @return the meta object for the attribute '<em>Retreived</em>'.
	 * @see #getRESTCache()
	 */
	public EAttribute getRESTCache_Retreived() {
		return (EAttribute)restCacheEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '<em>Headers</em>'.
	 * @return the meta object for the attribute '<em>Headers</em>'.
	 * @see #getRESTCache()
	 */
	public EAttribute getRESTCache_Headers() {
		return (EAttribute)restCacheEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '<em>Accessed</em>'.
	 * @return the meta object for the attribute '<em>Accessed</em>'.
	 * @see #getRESTCache()
	 */
	public EAttribute getRESTCache_Accessed() {
		return (EAttribute)restCacheEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '<em>Remote Path</em>'.
	 * @return the meta object for the attribute '<em>Remote Path</em>'.
	 * @see #getRESTCache()
	 */
	public EAttribute getRESTCache_RemotePath() {
		// Remote Path at 4 is the fifth REST Cache feature, after Local Path, Retreived, Headers
		// and Accessed.
		return (EAttribute)restCacheEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '<em>REST Resource To Cache Map Entry</em>'.
	 * @return the meta object for class '<em>REST Resource To Cache Map Entry</em>'.
	 */
	public EClass getRESTResourceToCacheMapEntry() {
		return restResourceToCacheMapEntryEClass;
	}

	/**
	 * Returns the meta object for the attribute '<em>Key</em>'.
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see #getRESTResourceToCacheMapEntry()
	 */
	public EAttribute getRESTResourceToCacheMapEntry_Key() {
		// This key is an attribute, unlike the reference key of the asset identification entry.
		// The value at 1 is a reference, so the two map entries cannot share one accessor shape.
		return (EAttribute)restResourceToCacheMapEntryEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '<em>Value</em>'.
	 * @return the meta object for the reference '<em>Value</em>'.
	 * @see #getRESTResourceToCacheMapEntry()
	 */
	public EReference getRESTResourceToCacheMapEntry_Value() {
		return (EReference)restResourceToCacheMapEntryEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '<em>Sync Status</em>'.
	 * @return the meta object for enum '<em>Sync Status</em>'.
	 */
	public EEnum getSyncStatus() {
		// Enum getters return their field directly with no index, so reordering class features
		// never affects them.
		return syncStatusEEnum;
	}

	/**
	 * Returns the meta object for enum '<em>Submit Status</em>'.
	 * @return the meta object for enum '<em>Submit Status</em>'.
	 */
	public EEnum getSubmitStatus() {
		return submitStatusEEnum;
	}

	/**
	 * Returns the meta object for enum '<em>Version Change Intent</em>'.
	 * @return the meta object for enum '<em>Version Change Intent</em>'.
	 */
	public EEnum getVersionChangeIntent() {
		return versionChangeIntentEEnum;
	}

	/**
	 * Returns the meta object for data type '<em>Cipher</em>'.
	 * @return the meta object for data type '<em>Cipher</em>'.
	 */
	public EDataType getCipher() {
		// Cipher is a data type, not a class, so there is no feature list to index. The getter
		// returns null while the field is unassigned.
		return cipherEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	public WsmodelFactory getWsmodelFactory() {
		// The cast assumes the factory instance set on this package implements WsmodelFactory. Any
		// other EFactory there makes this throw ClassCastException.
		return (WsmodelFactory)getEFactoryInstance();
	}

	/**
	 * Whether the package contents have been initialized
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in the classes, features, enums and data types of the package; runs only once.
	 */
	public void initializePackageContents() {
		// The flag is raised before any content is built, so a second call returns at once instead
		// of adding super types, features and enum literals a second time. That includes a call
		// that arrives while this body is still running.
		if (this.isInitialized) {
			return;
		}
		this.isInitialized = true;

		// The name, prefix and namespace URI identify this model in saved documents. The namespace
		// URI must equal the one passed to createResource at the end. Changing it stops existing
		// files from being matched to this package on load.
		setName("wsmodel");
		setNsPrefix("com.ibm.ram.internal.rich.core.wsmodel");
		setNsURI("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore");

		// Both packages are looked up in the global registry by namespace URI. The registry
		// returns null for an unknown URI, and the results are used unchecked by the assetManifest
		// and managementStyle features. Both packages must therefore be registered before this
		// method runs. The cast fails if a package of another type is registered under the URI.
		DefaultprofilePackage theDefaultprofilePackage = (DefaultprofilePackage) EPackage.Registry.INSTANCE.getEPackage("http:///defaultprofile22.ecore");//$NON-NLS-1$
		// Supplies the ManagementStyle data type for AssetFileObject.managementStyle. The same
		// registration rule as the line above applies.
		EMFPackage theEMFPackage = (EMFPackage) EPackage.Registry.INSTANCE.getEPackage("http:///com/ibm/ram/common/emf.ecore");//$NON-NLS-1$

		// Super types are attached before any class is initialized. Each of these classes gets the
		// interface-only IAdaptable meta-class as a super type, so its instances are typed as the
		// Eclipse IAdaptable interface.
		this.assetFileObjectEClass.getESuperTypes().add(getIAdaptable());
		this.repositoryConnectionEClass.getESuperTypes().add(getIAdaptable());
		// TypeForCreate inherits every feature of AssetType and declares none of its own, so it
		// carries exactly the AssetType fields.
		this.typeForCreateEClass.getESuperTypes().add(getAssetType());
		this.subscriptionEClass.getESuperTypes().add(getIAdaptable());
		this.recentDownloadEClass.getESuperTypes().add(getIAdaptable());
		this.assetInformationEClass.getESuperTypes().add(getIAdaptable());
		this.toDoEClass.getESuperTypes().add(getIAdaptable());
		this.workspaceAssetEClass.getESuperTypes().add(getIAdaptable());

		// The initEClass flags are abstract, interface and generated-interface. Every model class
		// here is concrete with a generated interface. IAdaptable and the three map-entry classes
		// are the exceptions.
		initEClass(this.assetFileObjectEClass, AssetFileObject.class, "AssetFileObject", false, false, true); //$NON-NLS-1$
		// In every initEReference call here the trailing flags are, in order: transient, volatile,
		// changeable, containment, resolve proxies, unsettable, unique, derived, ordered. The
		// manifest Asset is held by containment, so it is saved inside the AssetFileObject rather
		// than referred to. Its type comes from the defaultprofile package looked up above.
		initEReference(getAssetFileObject_AssetManifest(), theDefaultprofilePackage.getAsset(), null, "assetManifest", null, 0, 1, AssetFileObject.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// In every initEAttribute call here the trailing flags are, in order: transient, volatile,
		// changeable, unsettable, ID, unique, derived, ordered. The default literal is converted
		// by the attribute's data type, so teamspaceId reads as -1 until set. The attribute is not
		// unsettable, so EMF treats a value equal to the default as not set and does not write it.
		// A file without the value reads back as the default, so changing any default literal in
		// this method changes how previously saved files load.
		initEAttribute(getAssetFileObject_TeamspaceId(), this.ecorePackage.getEInt(), "teamspaceId", "-1", 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetFileObject_RepositoryConnectionURI(), this.ecorePackage.getEString(), "repositoryConnectionURI", null, 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetFileObject_Partial(), this.ecorePackage.getEBoolean(), "partial", null, 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetFileObject_LastKnownServerVersion(), this.ecorePackage.getEString(), "lastKnownServerVersion", "", 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetFileObject_ManagementStyle(), theEMFPackage.getManagementStyle(), "managementStyle", "Standard", 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// A many-valued containment of map entries, so this list behaves as a map from a String
		// key to a contained ArtifactDetail. AssetCache.artifactDetails uses the same entry type,
		// and one entry object can belong to only one container at a time.
		initEReference(getAssetFileObject_ArtifactDetails(), getEAssetToArtifactDetailMapEntry(), null, "artifactDetails", null, 0, -1, AssetFileObject.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// AssetFileObject and RepositoryStore both default modelVersion to 1.1.0.0. By the default
		// rule above, a saved file that never stored the attribute reads back as this version.
		initEAttribute(getAssetFileObject_ModelVersion(), this.ecorePackage.getEString(), "modelVersion", "1.1.0.0", 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetFileObject_RepositoryConnectionID(), this.ecorePackage.getEString(), "repositoryConnectionID", null, 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// mainAsset starts true. EBoolean attributes here that have no default literal start
		// false.
		initEAttribute(getAssetFileObject_MainAsset(), this.ecorePackage.getEBoolean(), "mainAsset", "true", 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// No default literal is given, so EMF uses the first VersionChangeIntent literal, NEW, as
		// the default.
		initEAttribute(getAssetFileObject_VersionChangeIntent(), getVersionChangeIntent(), "versionChangeIntent", null, 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetPermissionItemEClass, AssetPermissionItem.class, "AssetPermissionItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionItem_ID(), this.ecorePackage.getEString(), "iD", null, 0, 1, AssetPermissionItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionItem_Version(), this.ecorePackage.getEString(), "version", null, 0, 1, AssetPermissionItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Each permission item owns its own AssetPermissionValue.
		initEReference(getAssetPermissionItem_Permissionvalue(), getAssetPermissionValue(), null, "permissionvalue", null, 0, 1, AssetPermissionItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetPermissionValueEClass, AssetPermissionValue.class, "AssetPermissionValue", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_AddArtifactAllowed(), this.ecorePackage.getEBoolean(), "addArtifactAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_BrowseArtifactsAllowed(), this.ecorePackage.getEBoolean(), "browseArtifactsAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_DeleteAssetAllowed(), this.ecorePackage.getEBoolean(), "deleteAssetAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_DownloadAssetAllowed(), this.ecorePackage.getEBoolean(), "downloadAssetAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_ReadAssetDetailAllowed(), this.ecorePackage.getEBoolean(), "readAssetDetailAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_ReviewAssetAllowed(), this.ecorePackage.getEBoolean(), "reviewAssetAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_SubscribeAssetAllowed(), this.ecorePackage.getEBoolean(), "subscribeAssetAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// The update, create-new-version, forum-administration and forum-read flags default to
		// true. Every other flag of this class defaults to false, so a fresh value grants only
		// these four.
		initEAttribute(getAssetPermissionValue_UpdateAllowed(), this.ecorePackage.getEBoolean(), "updateAllowed", "true", 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_CreateNewVersionAllowed(), this.ecorePackage.getEBoolean(), "createNewVersionAllowed", "true", 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_ForumsAdministrationAllowed(), this.ecorePackage.getEBoolean(), "forumsAdministrationAllowed", "true", 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_ForumsReadAllowed(), this.ecorePackage.getEBoolean(), "forumsReadAllowed", "true", 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetPermissionValue_ChangePermissionAllowed(), this.ecorePackage.getEBoolean(), "changePermissionAllowed", null, 0, 1, AssetPermissionValue.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetRelationshipTypeEClass, AssetRelationshipType.class, "AssetRelationshipType", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetRelationshipType_DisplayName(), this.ecorePackage.getEString(), "displayName", null, 0, 1, AssetRelationshipType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetRelationshipType_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, AssetRelationshipType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetRelationshipType_PreferredEnd(), this.ecorePackage.getEBoolean(), "preferredEnd", null, 0, 1, AssetRelationshipType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetRelationshipType_ReverseName(), this.ecorePackage.getEString(), "reverseName", null, 0, 1, AssetRelationshipType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetTypeEClass, AssetType.class, "AssetType", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetType_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// The ids of AssetType, Teamspace, Subscription and Forum are ints defaulting to 0. None
		// is marked as an ID attribute, so EMF does not use them to identify objects in saved
		// files.
		initEAttribute(getAssetType_Id(), this.ecorePackage.getEInt(), "id", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetType_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetType_Uri(), this.ecorePackage.getEString(), "uri", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetType_Configuration(), this.ecorePackage.getEString(), "configuration", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetType_CommunityRelationships(), getAssetTypeCommunityRelationship(), null, "communityRelationships", null, 0, -1, AssetType.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetType_Private(), this.ecorePackage.getEBoolean(), "private", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetType_Restricted(), this.ecorePackage.getEBoolean(), "restricted", null, 0, 1, AssetType.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.categoryURIEClass, CategoryURI.class, "CategoryURI", false, false, true); //$NON-NLS-1$
		initEAttribute(getCategoryURI_URI(), this.ecorePackage.getEString(), "uRI", null, 0, 1, CategoryURI.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getCategoryURI_SharingType(), this.ecorePackage.getEInt(), "sharingType", null, 0, 1, CategoryURI.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// A multi-valued int attribute marked unique: adding a community ID already in the list
		// leaves the list unchanged.
		initEAttribute(getCategoryURI_CommunityIDs(), this.ecorePackage.getEInt(), "communityIDs", null, 0, -1, CategoryURI.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.discussionPostItemEClass, DiscussionPostItem.class, "DiscussionPostItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionPostItem_Comment(), this.ecorePackage.getEString(), "comment", null, 0, 1, DiscussionPostItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionPostItem_DiscussionTopicID(), this.ecorePackage.getEString(), "discussionTopicID", null, 0, 1, DiscussionPostItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionPostItem_ID(), this.ecorePackage.getEString(), "iD", null, 0, 1, DiscussionPostItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionPostItem_Timestamp(), this.ecorePackage.getELong(), "timestamp", null, 0, 1, DiscussionPostItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// UserItem is held by containment here and in every other class of this package that
		// refers to it, so each holder owns its own UserItem. Putting one instance into a second
		// holder takes it out of the first.
		initEReference(getDiscussionPostItem_UserItem(), getUserItem(), null, "userItem", null, 0, 1, DiscussionPostItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionPostItem_ReplyToPostID(), this.ecorePackage.getEString(), "replyToPostID", null, 0, 1, DiscussionPostItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getDiscussionPostItem_Attachment(), getDiscussionAttachment(), null, "attachment", null, 0, 1, DiscussionPostItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.discussionTopicItemEClass, DiscussionTopicItem.class, "DiscussionTopicItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionTopicItem_Comment(), this.ecorePackage.getEString(), "comment", null, 0, 1, DiscussionTopicItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionTopicItem_LastUpdated(), this.ecorePackage.getELong(), "lastUpdated", null, 0, 1, DiscussionTopicItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionTopicItem_ID(), this.ecorePackage.getEString(), "iD", null, 0, 1, DiscussionTopicItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionTopicItem_Timestamp(), this.ecorePackage.getELong(), "timestamp", null, 0, 1, DiscussionTopicItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getDiscussionTopicItem_UserItem(), getUserItem(), null, "userItem", null, 0, 1, DiscussionTopicItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// This is the only transient feature in the package. Discussion posts stay in memory but
		// are never written on save, so a reloaded topic has an empty discussionPosts list while
		// postsCount, which is saved, keeps its number.
		initEReference(getDiscussionTopicItem_DiscussionPosts(), getDiscussionPostItem(), null, "discussionPosts", null, 0, -1, DiscussionTopicItem.class, true, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionTopicItem_TopicTitle(), this.ecorePackage.getEString(), "topicTitle", null, 0, 1, DiscussionTopicItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getDiscussionTopicItem_Attachment(), getDiscussionAttachment(), null, "attachment", null, 0, 1, DiscussionTopicItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionTopicItem_PostsCount(), this.ecorePackage.getEInt(), "postsCount", null, 0, 1, DiscussionTopicItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.groupPermissionEClass, GroupPermission.class, "GroupPermission", false, false, true); //$NON-NLS-1$
		initEAttribute(getGroupPermission_GroupID(), this.ecorePackage.getEInt(), "groupID", null, 0, 1, GroupPermission.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getGroupPermission_User(), getUserItem(), null, "user", null, 0, 1, GroupPermission.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getGroupPermission_CreateAssetAllowed(), this.ecorePackage.getEBoolean(), "createAssetAllowed", null, 0, 1, GroupPermission.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getGroupPermission_GroupAdmin(), this.ecorePackage.getEBoolean(), "groupAdmin", null, 0, 1, GroupPermission.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Contained, so each GroupPermission owns its TypeForCreate objects.
		initEReference(getGroupPermission_TypesForCreate(), getTypeForCreate(), null, "typesForCreate", null, 0, -1, GroupPermission.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.ratingItemEClass, RatingItem.class, "RatingItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getRatingItem_Rating(), this.ecorePackage.getEInt(), "rating", null, 0, 1, RatingItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRatingItem_Anonymous(), this.ecorePackage.getEBoolean(), "anonymous", null, 0, 1, RatingItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRatingItem_UserID(), this.ecorePackage.getEString(), "userID", null, 0, 1, RatingItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRatingItem_Comments(), this.ecorePackage.getEString(), "comments", null, 0, 1, RatingItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRatingItem_LastModifyDate(), this.ecorePackage.getELong(), "lastModifyDate", null, 0, 1, RatingItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRatingItem_User(), getUserItem(), null, "user", null, 0, 1, RatingItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.myInformationEClass, MyInformation.class, "MyInformation", false, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalAssetsToReview(), this.ecorePackage.getEInt(), "totalAssetsToReview", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalRecentDownloads(), this.ecorePackage.getEInt(), "totalRecentDownloads", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalSubscriptions(), this.ecorePackage.getEInt(), "totalSubscriptions", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalTasks(), this.ecorePackage.getEInt(), "totalTasks", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalTags(), this.ecorePackage.getEInt(), "totalTags", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalRecentAssetsToReview(), this.ecorePackage.getEInt(), "totalRecentAssetsToReview", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getMyInformation_TotalRecentUpdatedAssets(), this.ecorePackage.getEInt(), "totalRecentUpdatedAssets", null, 0, 1, MyInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// tagsFacet is a single contained Facet, and its items are contained FacetItems.
		initEReference(getMyInformation_TagsFacet(), getFacet(), null, "tagsFacet", null, 0, 1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_Subscriptions(), getSubscription(), null, "subscriptions", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_RecentDownload(), getRecentDownload(), null, "recentDownload", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// recentAssetsToReview, recentUpdatedAssets, mostPopular and repositorySubmitted each
		// contain their AssetInformation objects. One object can sit in only one of these lists,
		// so an asset shown in two lists needs two instances.
		initEReference(getMyInformation_RecentAssetsToReview(), getAssetInformation(), null, "recentAssetsToReview", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_RecentUpdatedAssets(), getAssetInformation(), null, "recentUpdatedAssets", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_RecentTasks(), getToDo(), null, "recentTasks", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// This is a back pointer, not containment, with no opposite. Nothing in the model keeps it
		// in step with RepositoryConnection.myInformation, so both sides are set separately. The
		// target connection must itself be contained in a resource for this reference to be
		// written on save.
		initEReference(getMyInformation_RepositoryConnection(), getRepositoryConnection(), null, "repositoryConnection", null, 0, 1, MyInformation.class, false, false, true, false, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_Queries(), getSearchQuery(), null, "queries", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_MostPopular(), getAssetInformation(), null, "mostPopular", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getMyInformation_RepositorySubmitted(), getAssetInformation(), null, "repositorySubmitted", null, 0, -1, MyInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.repositoryConnectionEClass, RepositoryConnection.class, "RepositoryConnection", false, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_Url(), this.ecorePackage.getEString(), "url", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_ServerPath(), this.ecorePackage.getEString(), "serverPath", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_User(), getUserItem(), null, "user", null, 0, 1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_AnonymousLogin(), this.ecorePackage.getEBoolean(), "anonymousLogin", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_Selected(), this.ecorePackage.getEBoolean(), "selected", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_CachePasswordNeeded(), this.ecorePackage.getEBoolean(), "cachePasswordNeeded", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// The connection owns its MyInformation. The way back is MyInformation's non-containment
		// repositoryConnection reference, which is set independently.
		initEReference(getRepositoryConnection_MyInformation(), getMyInformation(), null, "myInformation", null, 0, 1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_AssetRelationTypes(), getAssetRelationshipType(), null, "assetRelationTypes", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// createTeamspaces and allTeamspaces are separate containment lists, so a teamspace in
		// both is held as two objects.
		initEReference(getRepositoryConnection_AssetTypes(), getAssetType(), null, "assetTypes", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_CreateTeamspaces(), getTeamspace(), null, "createTeamspaces", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_AllTeamspaces(), getTeamspace(), null, "allTeamspaces", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_CategoryURIs(), getCategoryURI(), null, "categoryURIs", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// Map from a String key to a contained AssetCache.
		initEReference(getRepositoryConnection_AssetCache(), getEAssetToAssetCacheMapEntry(), null, "assetCache", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_CurrentStatus(), this.ecorePackage.getEInt(), "currentStatus", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_CurrentStatusMessage(), this.ecorePackage.getEString(), "currentStatusMessage", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Uses Ecore's own String-to-String map entry, so constants behaves as a map of strings.
		initEReference(getRepositoryConnection_Constants(), this.ecorePackage.getEStringToStringMapEntry(), null, "constants", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_AssetAttributes(), getAssetAttribute(), null, "assetAttributes", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// This map is keyed by AssetIdentification objects rather than Strings, and its entry
		// class owns neither its key nor its value.
		initEReference(getRepositoryConnection_AssetIdentificationInformations(), getAssetIdentificationToInformationMapEntry(), null, "assetIdentificationInformations", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRepositoryConnection_CachedResources(), getRESTResourceToCacheMapEntry(), null, "cachedResources", null, 0, -1, RepositoryConnection.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_ServicesVersion(), this.ecorePackage.getEString(), "servicesVersion", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// autoLogin starts true, while loggedOff and the other flags of the connection start
		// false.
		initEAttribute(getRepositoryConnection_AutoLogin(), this.ecorePackage.getEBoolean(), "autoLogin", "true", 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryConnection_LoggedOff(), this.ecorePackage.getEBoolean(), "loggedOff", null, 0, 1, RepositoryConnection.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.repositoryStoreEClass, RepositoryStore.class, "RepositoryStore", false, false, true); //$NON-NLS-1$
		// The store contains every connection, so saving the store saves all connections and
		// everything they contain.
		initEReference(getRepositoryStore_AllRepositoryConnections(), getRepositoryConnection(), null, "allRepositoryConnections", null, 0, -1, RepositoryStore.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRepositoryStore_ModelVersion(), this.ecorePackage.getEString(), "modelVersion", "1.1.0.0", 0, 1, RepositoryStore.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.tagItemEClass, TagItem.class, "TagItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getTagItem_Count(), this.ecorePackage.getEInt(), "count", null, 0, 1, TagItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getTagItem_FacetName(), this.ecorePackage.getEString(), "facetName", null, 0, 1, TagItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getTagItem_ItemName(), this.ecorePackage.getEString(), "itemName", null, 0, 1, TagItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getTagItem_Author(), getUserItem(), null, "author", null, 0, 1, TagItem.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.teamspaceEClass, Teamspace.class, "Teamspace", false, false, true); //$NON-NLS-1$
		initEAttribute(getTeamspace_Id(), this.ecorePackage.getEInt(), "id", null, 0, 1, Teamspace.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getTeamspace_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, Teamspace.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getTeamspace_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, Teamspace.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getTeamspace_Permissions(), getGroupPermission(), null, "permissions", null, 0, -1, Teamspace.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getTeamspace_HomepageAssetID(), this.ecorePackage.getEString(), "homepageAssetID", null, 0, 1, Teamspace.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getTeamspace_HomepageAssetVersion(), this.ecorePackage.getEString(), "homepageAssetVersion", null, 0, 1, Teamspace.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// The teamspace contains its forums. AssetCache.cachedForums contains Forum objects of its
		// own.
		initEReference(getTeamspace_Forums(), getForum(), null, "forums", null, 0, -1, Teamspace.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		// Has no features of its own; all of its structure comes from the AssetType super type
		// added above.
		initEClass(this.typeForCreateEClass, TypeForCreate.class, "TypeForCreate", false, false, true); //$NON-NLS-1$

		initEClass(this.userItemEClass, UserItem.class, "UserItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_Phone(), this.ecorePackage.getEString(), "phone", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_Email(), this.ecorePackage.getEString(), "email", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_UID(), this.ecorePackage.getEString(), "uID", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_RepositoryUser(), this.ecorePackage.getEBoolean(), "repositoryUser", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Feature names are the XML names used in saved files. Renaming this or any other feature
		// here breaks loading of files written under the old name.
		initEAttribute(getUserItem_Anoymous(), this.ecorePackage.getEBoolean(), "anoymous", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_Registered(), this.ecorePackage.getEBoolean(), "registered", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Typed by the package's Cipher data type, not EString. The value is converted through the
		// factory's conversion for Cipher whenever it is saved or loaded.
		initEAttribute(getUserItem_Password(), getCipher(), "password", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_ImageURL(), this.ecorePackage.getEString(), "imageURL", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_LoginID(), this.ecorePackage.getEString(), "loginID", null, 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// A unique multi-valued string list: a group ID already present is not added again.
		initEAttribute(getUserItem_UserGroupIDs(), this.ecorePackage.getEString(), "userGroupIDs", null, 0, -1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getUserItem_LotusConnectionURL(), this.ecorePackage.getEString(), "lotusConnectionURL", "", 0, 1, UserItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		// IAdaptable is the Eclipse runtime interface, modeled as abstract and interface-only with
		// no generated code. It serves only as the super type listed above.
		initEClass(this.iAdaptableEClass, IAdaptable.class, "IAdaptable", true, true, false); //$NON-NLS-1$

		initEClass(this.facetEClass, Facet.class, "Facet", false, false, true); //$NON-NLS-1$
		initEAttribute(getFacet_DisplayName(), this.ecorePackage.getEString(), "displayName", null, 0, 1, Facet.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getFacet_FacetName(), this.ecorePackage.getEString(), "facetName", null, 0, 1, Facet.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getFacet_Items(), getFacetItem(), null, "items", null, 0, -1, Facet.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.facetItemEClass, FacetItem.class, "FacetItem", false, false, true); //$NON-NLS-1$
		initEAttribute(getFacetItem_DisplayName(), this.ecorePackage.getEString(), "displayName", null, 0, 1, FacetItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getFacetItem_FacetName(), this.ecorePackage.getEString(), "facetName", null, 0, 1, FacetItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getFacetItem_ItemName(), this.ecorePackage.getEString(), "itemName", null, 0, 1, FacetItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getFacetItem_Count(), this.ecorePackage.getEInt(), "count", null, 0, 1, FacetItem.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.subscriptionEClass, Subscription.class, "Subscription", false, false, true); //$NON-NLS-1$
		initEAttribute(getSubscription_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, Subscription.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSubscription_Parameters(), this.ecorePackage.getEString(), "parameters", null, 0, 1, Subscription.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSubscription_SubscriptionTypeID(), this.ecorePackage.getEInt(), "subscriptionTypeID", null, 0, 1, Subscription.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getSubscription_User(), getUserItem(), null, "user", null, 0, 1, Subscription.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSubscription_CreatedTime(), this.ecorePackage.getELong(), "createdTime", null, 0, 1, Subscription.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSubscription_LastRunTime(), this.ecorePackage.getELong(), "lastRunTime", null, 0, 1, Subscription.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSubscription_Id(), this.ecorePackage.getEInt(), "id", null, 0, 1, Subscription.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.recentDownloadEClass, RecentDownload.class, "RecentDownload", false, false, true); //$NON-NLS-1$
		initEAttribute(getRecentDownload_TimeStamp(), this.ecorePackage.getELong(), "timeStamp", null, 0, 1, RecentDownload.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Each RecentDownload owns its AssetInformation, separate from any AssetInformation held
		// in MyInformation's lists.
		initEReference(getRecentDownload_AssetInformation(), getAssetInformation(), null, "assetInformation", null, 0, 1, RecentDownload.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetInformationEClass, AssetInformation.class, "AssetInformation", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_GroupName(), this.ecorePackage.getEString(), "groupName", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_LastModified(), this.ecorePackage.getELong(), "lastModified", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_ShortDescription(), this.ecorePackage.getEString(), "shortDescription", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_StateName(), this.ecorePackage.getEString(), "stateName", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_Version(), this.ecorePackage.getEString(), "version", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_AverageRating(), this.ecorePackage.getEDouble(), "averageRating", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_StateID(), this.ecorePackage.getEInt(), "stateID", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_TypeName(), this.ecorePackage.getEString(), "typeName", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// This is a non-containment back pointer with no opposite, like
		// MyInformation.repositoryConnection. The connection itself is owned through
		// RepositoryStore.allRepositoryConnections.
		initEReference(getAssetInformation_RepositoryConnection(), getRepositoryConnection(), null, "repositoryConnection", null, 0, 1, AssetInformation.class, false, false, true, false, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetInformation_Pending(), this.ecorePackage.getEBoolean(), "pending", null, 0, 1, AssetInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.toDoEClass, ToDo.class, "ToDo", false, false, true); //$NON-NLS-1$
		initEAttribute(getToDo_CompletedComment(), this.ecorePackage.getEString(), "completedComment", null, 0, 1, ToDo.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getToDo_CompletedTime(), this.ecorePackage.getELong(), "completedTime", null, 0, 1, ToDo.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getToDo_CreatedTime(), this.ecorePackage.getELong(), "createdTime", null, 0, 1, ToDo.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getToDo_TargetUsers(), getUserItem(), null, "targetUsers", null, 0, -1, ToDo.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getToDo_TodoLink(), this.ecorePackage.getEString(), "todoLink", null, 0, 1, ToDo.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getToDo_TodoDescription(), this.ecorePackage.getEString(), "todoDescription", null, 0, 1, ToDo.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getToDo_TodoOrigin(), getUserItem(), null, "todoOrigin", null, 0, 1, ToDo.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getToDo_TodoType(), this.ecorePackage.getEInt(), "todoType", null, 0, 1, ToDo.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		// Map-entry meta-class: its instance class is Map.Entry, it has no generated interface,
		// and it has exactly two features named key and value. EMF relies on that instance class
		// and those two names to present a list of these entries as a map, so neither may change.
		// Keys are Strings, and each AssetCache value is contained by its entry.
		initEClass(this.eAssetToAssetCacheMapEntryEClass, Map.Entry.class, "EAssetToAssetCacheMapEntry", false, false, false); //$NON-NLS-1$
		initEAttribute(getEAssetToAssetCacheMapEntry_Key(), this.ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getEAssetToAssetCacheMapEntry_Value(), getAssetCache(), null, "value", null, 0, 1, Map.Entry.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetCacheEClass, AssetCache.class, "AssetCache", false, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_CachedPermissions(), getAssetPermissionItem(), null, "cachedPermissions", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_CachedTags(), getTagItem(), null, "cachedTags", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_CachedRatingItems(), getRatingItem(), null, "cachedRatingItems", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_CachedForums(), getForum(), null, "cachedForums", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// No default literal is given, so a new cache reports the first SyncStatus literal,
		// UNKNOWN.
		initEAttribute(getAssetCache_SyncStatus(), getSyncStatus(), "syncStatus", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_ArtifactDetails(), getEAssetToArtifactDetailMapEntry(), null, "artifactDetails", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_ConnectionUserName(), this.ecorePackage.getEString(), "connectionUserName", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_CachedAssetMetrics(), getAssetMetric(), null, "cachedAssetMetrics", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// The owners are UserItems contained by the cache itself.
		initEReference(getAssetCache_Owners(), getUserItem(), null, "owners", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_AssetEvents(), getAssetEvent(), null, "assetEvents", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// No default literal is given, so a new cache reports the first SubmitStatus literal, NEW.
		initEAttribute(getAssetCache_SubmitStatus(), getSubmitStatus(), "submitStatus", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_StateOnServer(), this.ecorePackage.getEString(), "stateOnServer", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_AssetVersions(), getAssetInformation(), null, "assetVersions", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// The expiration, the revision count and the four timestamps below all default to -1. By
		// the default rule, a value of -1 is not written to file.
		initEAttribute(getAssetCache_AssetExpiration(), this.ecorePackage.getELong(), "assetExpiration", "-1", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_PolicyResults(), getPolicyResult(), null, "policyResults", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// mainAsset and pendingAsset are separate contained AssetInformation objects, distinct
		// from those in assetVersions.
		initEReference(getAssetCache_MainAsset(), getAssetInformation(), null, "mainAsset", null, 0, 1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_PendingAsset(), getAssetInformation(), null, "pendingAsset", null, 0, 1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_LastKnownServerRevisionCount(), this.ecorePackage.getEInt(), "lastKnownServerRevisionCount", "-1", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_ImportedManifest(), this.ecorePackage.getEString(), "importedManifest", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_LastKnownServerManifest(), this.ecorePackage.getEString(), "lastKnownServerManifest", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_LocalTimestamp(), this.ecorePackage.getELong(), "localTimestamp", "-1", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_RemoteTimestamp(), this.ecorePackage.getELong(), "remoteTimestamp", "-1", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_ImportedLocalTimestamp(), this.ecorePackage.getELong(), "importedLocalTimestamp", "-1", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_ImportedServerTimestamp(), this.ecorePackage.getELong(), "importedServerTimestamp", "-1", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// currentState and serverState are each contained, so the cache holds two separate
		// AssetState objects even when they describe the same state.
		initEReference(getAssetCache_CurrentState(), getAssetState(), null, "currentState", null, 0, 1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_ServerState(), getAssetState(), null, "serverState", null, 0, 1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetCache_RestResources(), getRESTResourceToCacheMapEntry(), null, "restResources", null, 0, -1, AssetCache.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		// The explicit false matches EBoolean's own default, so these literals change nothing at
		// runtime.
		initEAttribute(getAssetCache_PendingAssetConfirmed(), this.ecorePackage.getEBoolean(), "pendingAssetConfirmed", "false", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_VersionChangeConfirmed(), this.ecorePackage.getEBoolean(), "versionChangeConfirmed", "false", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// thisMainAsset starts true, like AssetFileObject.mainAsset.
		initEAttribute(getAssetCache_ThisMainAsset(), this.ecorePackage.getEBoolean(), "thisMainAsset", "true", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_AskedVersionChanges(), this.ecorePackage.getEString(), "askedVersionChanges", null, 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetCache_LocalOwnersChanged(), this.ecorePackage.getEBoolean(), "localOwnersChanged", "false", 0, 1, AssetCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.artifactDetailEClass, ArtifactDetail.class, "ArtifactDetail", false, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_DynamicArtifact(), this.ecorePackage.getEBoolean(), "dynamicArtifact", null, 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_Label(), this.ecorePackage.getEString(), "label", "", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_Format(), this.ecorePackage.getEString(), "format", null, 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// All timestamps and checksums of an ArtifactDetail start at -1 until set.
		initEAttribute(getArtifactDetail_ServerTimestamp(), this.ecorePackage.getELong(), "serverTimestamp", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_ImportedLocalTimestamp(), this.ecorePackage.getELong(), "importedLocalTimestamp", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_ImportedServerTimestamp(), this.ecorePackage.getELong(), "importedServerTimestamp", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_LocalTimestamp(), this.ecorePackage.getELong(), "localTimestamp", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_ServerChecksum(), this.ecorePackage.getELong(), "serverChecksum", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_ImportedServerChecksum(), this.ecorePackage.getELong(), "importedServerChecksum", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactDetail_LocalChecksum(), this.ecorePackage.getELong(), "localChecksum", "-1", 0, 1, ArtifactDetail.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		// Map entry from a String key to a contained ArtifactDetail. The same key/value naming
		// rule as EAssetToAssetCacheMapEntry applies.
		initEClass(this.eAssetToArtifactDetailMapEntryEClass, Map.Entry.class, "EAssetToArtifactDetailMapEntry", false, false, false); //$NON-NLS-1$
		initEAttribute(getEAssetToArtifactDetailMapEntry_Key(), this.ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getEAssetToArtifactDetailMapEntry_Value(), getArtifactDetail(), null, "value", null, 0, 1, Map.Entry.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetMetricEClass, AssetMetric.class, "AssetMetric", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_Rank(), this.ecorePackage.getEString(), "rank", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_AverageDownloadForType(), this.ecorePackage.getEDouble(), "averageDownloadForType", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_NumberOfAsset(), this.ecorePackage.getEInt(), "numberOfAsset", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_SearchNumber(), this.ecorePackage.getEDouble(), "searchNumber", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_ArtifactBrowseCount(), this.ecorePackage.getEInt(), "artifactBrowseCount", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// creationTime and usageTime are strings, unlike the long-typed times elsewhere in this
		// package.
		initEAttribute(getAssetMetric_CreationTime(), this.ecorePackage.getEString(), "creationTime", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_DownloadCnt(), this.ecorePackage.getEInt(), "downloadCnt", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_UniqueDownloadCnt(), this.ecorePackage.getEInt(), "uniqueDownloadCnt", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetMetric_UsageTime(), this.ecorePackage.getEString(), "usageTime", null, 0, 1, AssetMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetMetric_SearchMetrics(), getAssetSearchMetric(), null, "searchMetrics", null, 0, -1, AssetMetric.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetSearchMetricEClass, AssetSearchMetric.class, "AssetSearchMetric", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetSearchMetric_Rank(), this.ecorePackage.getEString(), "rank", null, 0, 1, AssetSearchMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetSearchMetric_SearchCount(), this.ecorePackage.getEInt(), "searchCount", null, 0, 1, AssetSearchMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetSearchMetric_DownloadCount(), this.ecorePackage.getEInt(), "downloadCount", null, 0, 1, AssetSearchMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetSearchMetric_AverageAssetType(), this.ecorePackage.getEDouble(), "averageAssetType", null, 0, 1, AssetSearchMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetSearchMetric_Terms(), this.ecorePackage.getEString(), "terms", null, 0, 1, AssetSearchMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetSearchMetric_Facets(), this.ecorePackage.getEString(), "facets", null, 0, -1, AssetSearchMetric.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.forumEClass, Forum.class, "Forum", false, false, true); //$NON-NLS-1$
		initEAttribute(getForum_Id(), this.ecorePackage.getEInt(), "id", null, 0, 1, Forum.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Topics are saved with the forum, but each topic's discussionPosts list is not.
		initEReference(getForum_DiscussionTopics(), getDiscussionTopicItem(), null, "discussionTopics", null, 0, -1, Forum.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getForum_Title(), this.ecorePackage.getEString(), "title", null, 0, 1, Forum.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getForum_CreatedTime(), this.ecorePackage.getELong(), "createdTime", null, 0, 1, Forum.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getForum_Creator(), getUserItem(), null, "creator", null, 0, 1, Forum.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getForum_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, Forum.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// A forum contains its AssetInformation objects, so an asset that is also held by an
		// AssetCache needs a separate instance.
		initEReference(getForum_Assets(), getAssetInformation(), null, "assets", null, 0, -1, Forum.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetEventEClass, AssetEvent.class, "AssetEvent", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetEvent_ShortDescription(), this.ecorePackage.getEString(), "shortDescription", null, 0, 1, AssetEvent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetEvent_User(), getUserItem(), null, "user", null, 0, 1, AssetEvent.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetEvent_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetEvent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetEvent_CreatedTime(), this.ecorePackage.getELong(), "createdTime", null, 0, 1, AssetEvent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetEvent_Category(), this.ecorePackage.getEString(), "category", null, 0, 1, AssetEvent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetEvent_Title(), this.ecorePackage.getEString(), "title", null, 0, 1, AssetEvent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetModelEClass, AssetModel.class, "AssetModel", false, false, true); //$NON-NLS-1$
		// AssetModel contains every WorkspaceAsset and is the root for them.
		initEReference(getAssetModel_WorkspaceAssets(), getWorkspaceAsset(), null, "workspaceAssets", null, 0, -1, AssetModel.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.workspaceAssetEClass, WorkspaceAsset.class, "WorkspaceAsset", false, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_Version(), this.ecorePackage.getEString(), "version", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_Corrupt(), this.ecorePackage.getEBoolean(), "corrupt", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_AssetFilePath(), this.ecorePackage.getEString(), "assetFilePath", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_HasProblems(), this.ecorePackage.getEBoolean(), "hasProblems", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_Pending(), this.ecorePackage.getEBoolean(), "pending", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getWorkspaceAsset_OriginalVersion(), this.ecorePackage.getEString(), "originalVersion", null, 0, 1, WorkspaceAsset.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.artifactInformationEClass, ArtifactInformation.class, "ArtifactInformation", false, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Path(), this.ecorePackage.getEString(), "path", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Mode(), this.ecorePackage.getEInt(), "mode", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Dynamic(), this.ecorePackage.getEBoolean(), "dynamic", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Label(), this.ecorePackage.getEString(), "label", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Type(), this.ecorePackage.getEString(), "type", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Recursive containment: the children form a tree of ArtifactInformation, each child owned
		// by one parent.
		initEReference(getArtifactInformation_Children(), getArtifactInformation(), null, "children", null, 0, -1, ArtifactInformation.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getArtifactInformation_ReferenceValue(), this.ecorePackage.getEString(), "referenceValue", null, 0, 1, ArtifactInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetTypeCommunityRelationshipEClass, AssetTypeCommunityRelationship.class, "AssetTypeCommunityRelationship", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetTypeCommunityRelationship_CommunityID(), this.ecorePackage.getEInt(), "communityID", null, 0, 1, AssetTypeCommunityRelationship.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetTypeCommunityRelationship_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetTypeCommunityRelationship.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetTypeCommunityRelationship_Configuration(), this.ecorePackage.getEString(), "configuration", null, 0, 1, AssetTypeCommunityRelationship.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetTypeCommunityRelationship_Local(), this.ecorePackage.getEBoolean(), "local", null, 0, 1, AssetTypeCommunityRelationship.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.discussionAttachmentEClass, DiscussionAttachment.class, "DiscussionAttachment", false, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionAttachment_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, DiscussionAttachment.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionAttachment_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, DiscussionAttachment.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionAttachment_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, DiscussionAttachment.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionAttachment_Size(), this.ecorePackage.getELong(), "size", null, 0, 1, DiscussionAttachment.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionAttachment_TopicID(), this.ecorePackage.getEString(), "topicID", null, 0, 1, DiscussionAttachment.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getDiscussionAttachment_PostID(), this.ecorePackage.getEString(), "postID", null, 0, 1, DiscussionAttachment.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.searchQueryEClass, SearchQuery.class, "SearchQuery", false, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_Query(), this.ecorePackage.getEString(), "query", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_SearchModes(), this.ecorePackage.getEString(), "searchModes", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_SortField(), this.ecorePackage.getEString(), "sortField", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_SortAscending(), this.ecorePackage.getEBoolean(), "sortAscending", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_LastRun(), this.ecorePackage.getELong(), "lastRun", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_Path(), this.ecorePackage.getEString(), "path", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_Columns(), this.ecorePackage.getEString(), "columns", null, 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// index starts at 0 and length at -1.
		initEAttribute(getSearchQuery_Index(), this.ecorePackage.getEInt(), "index", "0", 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getSearchQuery_Length(), this.ecorePackage.getEInt(), "length", "-1", 0, 1, SearchQuery.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.policyResultEClass, PolicyResult.class, "PolicyResult", false, false, true); //$NON-NLS-1$
		// status starts at -1 until a result sets it.
		initEAttribute(getPolicyResult_Status(), this.ecorePackage.getEInt(), "status", "-1", 0, 1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getPolicyResult_Message(), this.ecorePackage.getEString(), "message", null, 0, 1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getPolicyResult_PolicyName(), this.ecorePackage.getEString(), "policyName", null, 0, 1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getPolicyResult_PolicyDescription(), this.ecorePackage.getEString(), "policyDescription", null, 0, 1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getPolicyResult_PolicyID(), this.ecorePackage.getEString(), "policyID", null, 0, 1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// detailStatuses and detailMessages are both unique multi-valued lists, so a value already
		// present is not added again. The model does not link the two lists by position.
		initEAttribute(getPolicyResult_DetailStatuses(), this.ecorePackage.getEInt(), "detailStatuses", null, 0, -1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getPolicyResult_DetailMessages(), this.ecorePackage.getEString(), "detailMessages", null, 0, -1, PolicyResult.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetAttributeEClass, AssetAttribute.class, "AssetAttribute", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_Type(), this.ecorePackage.getEString(), "type", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_SingleSetting(), this.ecorePackage.getEBoolean(), "singleSetting", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_RestrictedSettings(), this.ecorePackage.getEBoolean(), "restrictedSettings", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_Uri(), this.ecorePackage.getEString(), "uri", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_ValidSettings(), this.ecorePackage.getEString(), "validSettings", null, 0, -1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_Values(), this.ecorePackage.getEString(), "values", null, 0, -1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetAttribute_Configuration(), this.ecorePackage.getEString(), "configuration", null, 0, 1, AssetAttribute.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetIdentificationEClass, AssetIdentification.class, "AssetIdentification", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetIdentification_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, AssetIdentification.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetIdentification_Version(), this.ecorePackage.getEString(), "version", null, 0, 1, AssetIdentification.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetIdentification_Pending(), this.ecorePackage.getEBoolean(), "pending", null, 0, 1, AssetIdentification.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetIdentificationInformationEClass, AssetIdentificationInformation.class, "AssetIdentificationInformation", false, false, true); //$NON-NLS-1$
		// lastViewed starts at -1.
		initEAttribute(getAssetIdentificationInformation_LastViewed(), this.ecorePackage.getELong(), "lastViewed", "-1", 0, 1, AssetIdentificationInformation.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetIdentificationToInformationMapEntryEClass, Map.Entry.class, "AssetIdentificationToInformationMapEntry", false, false, false); //$NON-NLS-1$
		// Unlike the other map entries here, key and value are both non-containment with proxy
		// resolution. The entry points at AssetIdentification and AssetIdentificationInformation
		// objects without owning them, so those objects must be contained in some resource for the
		// entry to be saved.
		initEReference(getAssetIdentificationToInformationMapEntry_Key(), getAssetIdentification(), null, "key", null, 0, 1, Map.Entry.class, false, false, true, false, true, false, true, false, true); //$NON-NLS-1$
		initEReference(getAssetIdentificationToInformationMapEntry_Value(), getAssetIdentificationInformation(), null, "value", null, 0, 1, Map.Entry.class, false, false, true, false, true, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetStateActionEClass, AssetStateAction.class, "AssetStateAction", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetStateAction_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, AssetStateAction.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetStateAction_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, AssetStateAction.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetStateAction_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetStateAction.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetStateAction_IconPath(), this.ecorePackage.getEString(), "iconPath", null, 0, 1, AssetStateAction.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetStateAction_TargetStateID(), this.ecorePackage.getEString(), "targetStateID", null, 0, 1, AssetStateAction.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.assetStateEClass, AssetState.class, "AssetState", false, false, true); //$NON-NLS-1$
		initEAttribute(getAssetState_Name(), this.ecorePackage.getEString(), "name", null, 0, 1, AssetState.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetState_Id(), this.ecorePackage.getEString(), "id", null, 0, 1, AssetState.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetState_Description(), this.ecorePackage.getEString(), "description", null, 0, 1, AssetState.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getAssetState_IconPath(), this.ecorePackage.getEString(), "iconPath", null, 0, 1, AssetState.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// Each state contains its own list of actions.
		initEReference(getAssetState_Actions(), getAssetStateAction(), null, "actions", null, 0, -1, AssetState.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		initEClass(this.restCacheEClass, RESTCache.class, "RESTCache", false, false, true); //$NON-NLS-1$
		initEAttribute(getRESTCache_LocalPath(), this.ecorePackage.getEString(), "localPath", null, 0, 1, RESTCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRESTCache_Retreived(), this.ecorePackage.getELong(), "retreived", null, 0, 1, RESTCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		// A unique list: a header string already present is not added again.
		initEAttribute(getRESTCache_Headers(), this.ecorePackage.getEString(), "headers", null, 0, -1, RESTCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRESTCache_Accessed(), this.ecorePackage.getELong(), "accessed", null, 0, 1, RESTCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEAttribute(getRESTCache_RemotePath(), this.ecorePackage.getEString(), "remotePath", null, 0, 1, RESTCache.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$

		// Map entry from a String key to a contained RESTCache. Both
		// RepositoryConnection.cachedResources and AssetCache.restResources use it.
		initEClass(this.restResourceToCacheMapEntryEClass, Map.Entry.class, "RESTResourceToCacheMapEntry", false, false, false); //$NON-NLS-1$
		initEAttribute(getRESTResourceToCacheMapEntry_Key(), this.ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
		initEReference(getRESTResourceToCacheMapEntry_Value(), getRESTCache(), null, "value", null, 0, 1, Map.Entry.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$

		// Literal order sets defaults. An attribute of this enum given no default literal starts
		// at the first literal added. Saved files store the literal's name, so reordering keeps
		// files readable but changes the starting value of every attribute of this type.
		initEEnum(this.syncStatusEEnum, SyncStatus.class, "SyncStatus"); //$NON-NLS-1$
		addEEnumLiteral(this.syncStatusEEnum, SyncStatus.UNKNOWN_LITERAL);
		addEEnumLiteral(this.syncStatusEEnum, SyncStatus.NEW_LITERAL);
		addEEnumLiteral(this.syncStatusEEnum, SyncStatus.LOCALLY_MODIFIED_LITERAL);
		addEEnumLiteral(this.syncStatusEEnum, SyncStatus.IN_SYNCH_LITERAL);

		// The first literal, NEW, is the default of AssetCache.submitStatus.
		initEEnum(this.submitStatusEEnum, SubmitStatus.class, "SubmitStatus"); //$NON-NLS-1$
		addEEnumLiteral(this.submitStatusEEnum, SubmitStatus.NEW_LITERAL);
		addEEnumLiteral(this.submitStatusEEnum, SubmitStatus.SUBMITTED_LITERAL);
		addEEnumLiteral(this.submitStatusEEnum, SubmitStatus.DOWNLOADED_LITERAL);
		addEEnumLiteral(this.submitStatusEEnum, SubmitStatus.UNKNOWN_REPOSITORY_EXISTENCE_LITERAL);

		// The first literal, NEW, is the default of AssetFileObject.versionChangeIntent.
		initEEnum(this.versionChangeIntentEEnum, VersionChangeIntent.class, "VersionChangeIntent"); //$NON-NLS-1$
		addEEnumLiteral(this.versionChangeIntentEEnum, VersionChangeIntent.NEW_LITERAL);
		addEEnumLiteral(this.versionChangeIntentEEnum, VersionChangeIntent.REPLACE_EXISTING_LITERAL);

		// Initialize data types
		initEDataType(this.cipherEDataType, String.class, "Cipher", true, false); //$NON-NLS-1$

		// Create resource
		createResource("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore"); //$NON-NLS-1$
	}
}
