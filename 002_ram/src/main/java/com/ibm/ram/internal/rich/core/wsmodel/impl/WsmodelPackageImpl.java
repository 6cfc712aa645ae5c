package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.common.emf.EMFPackage;
import com.ibm.ram.defaultprofile.DefaultprofilePackage;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;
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
}
