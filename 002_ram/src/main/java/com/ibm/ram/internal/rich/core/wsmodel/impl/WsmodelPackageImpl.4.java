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
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Ecore package implementation for the wsmodel model. It holds the meta-objects for the model's
 * classes, enums and data type, and fills in their structure once. It uses the defaultprofile and
 * emf packages for two feature types.
 */
public class WsmodelPackageImpl extends EPackageImpl implements WsmodelPackage {

	/**
	 * Each meta-object field starts null and is read in initializePackageContents without a null
	 * check. Every one must already hold its EClass, EEnum or EDataType before that method runs,
	 * or the first use below fails with a NullPointerException.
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
	private EEnum syncStatusEEnum = null;
	private EEnum submitStatusEEnum = null;
	private EEnum versionChangeIntentEEnum = null;
	private EDataType cipherEDataType = null;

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
		initEAttribute(getAssetFileObject_ManagementStyle(), theEMFPackage.getManagementStyle(), "managementStyle", "ManagementStyle.STANDARD_LITERAL", 0, 1, AssetFileObject.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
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
