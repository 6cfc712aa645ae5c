package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl;

/**
 * The package of the workspace model: one meta object for each class, feature, enum and data type,
 * with the identifiers that the generated implementation classes use in their reflective methods
 * and notifications. Class identifiers follow the order in which
 * {@link WsmodelPackageImpl#createPackageContents()} creates the classes; feature identifiers follow
 * the order of each class's features, inherited features first.
 */
public interface WsmodelPackage extends EPackage {

	/** The package name. */
	String eNAME = "wsmodel"; //$NON-NLS-1$

	/** The package namespace URI, under which the package is registered and saved files refer to it. */
	String eNS_URI = "http:///com/ibm/ram/internal/rich/core/wsmodel.ecore"; //$NON-NLS-1$

	/** The package namespace prefix used in saved files. */
	String eNS_PREFIX = "com.ibm.ram.internal.rich.core.wsmodel"; //$NON-NLS-1$

	/** The singleton instance of the package, built and registered on first use. */
	WsmodelPackage eINSTANCE = WsmodelPackageImpl.init();

	/** The identifier of the 'Asset File Object' class. */
	int ASSET_FILE_OBJECT = 0;

	/** The feature identifier of the 'assetManifest' reference of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__ASSET_MANIFEST = 0;

	/** The feature identifier of the 'teamspaceId' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__TEAMSPACE_ID = 1;

	/** The feature identifier of the 'repositoryConnectionURI' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI = 2;

	/** The feature identifier of the 'partial' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__PARTIAL = 3;

	/** The feature identifier of the 'lastKnownServerVersion' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION = 4;

	/** The feature identifier of the 'managementStyle' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__MANAGEMENT_STYLE = 5;

	/** The feature identifier of the 'artifactDetails' reference of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__ARTIFACT_DETAILS = 6;

	/** The feature identifier of the 'modelVersion' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__MODEL_VERSION = 7;

	/** The feature identifier of the 'repositoryConnectionID' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID = 8;

	/** The feature identifier of the 'mainAsset' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__MAIN_ASSET = 9;

	/** The feature identifier of the 'versionChangeIntent' attribute of 'Asset File Object'. */
	int ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT = 10;

	/** The number of structural features of 'Asset File Object'. */
	int ASSET_FILE_OBJECT_FEATURE_COUNT = 11;

	/** The identifier of the 'Asset Permission Item' class. */
	int ASSET_PERMISSION_ITEM = 1;

	/** The feature identifier of the 'iD' attribute of 'Asset Permission Item'. */
	int ASSET_PERMISSION_ITEM__ID = 0;

	/** The feature identifier of the 'version' attribute of 'Asset Permission Item'. */
	int ASSET_PERMISSION_ITEM__VERSION = 1;

	/** The feature identifier of the 'permissionvalue' reference of 'Asset Permission Item'. */
	int ASSET_PERMISSION_ITEM__PERMISSIONVALUE = 2;

	/** The number of structural features of 'Asset Permission Item'. */
	int ASSET_PERMISSION_ITEM_FEATURE_COUNT = 3;

	/** The identifier of the 'Asset Permission Value' class. */
	int ASSET_PERMISSION_VALUE = 2;

	/** The feature identifier of the 'addArtifactAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED = 0;

	/** The feature identifier of the 'browseArtifactsAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED = 1;

	/** The feature identifier of the 'deleteAssetAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED = 2;

	/** The feature identifier of the 'downloadAssetAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED = 3;

	/** The feature identifier of the 'readAssetDetailAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED = 4;

	/** The feature identifier of the 'reviewAssetAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED = 5;

	/** The feature identifier of the 'subscribeAssetAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED = 6;

	/** The feature identifier of the 'updateAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__UPDATE_ALLOWED = 7;

	/** The feature identifier of the 'createNewVersionAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED = 8;

	/** The feature identifier of the 'forumsAdministrationAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED = 9;

	/** The feature identifier of the 'forumsReadAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED = 10;

	/** The feature identifier of the 'changePermissionAllowed' attribute of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED = 11;

	/** The number of structural features of 'Asset Permission Value'. */
	int ASSET_PERMISSION_VALUE_FEATURE_COUNT = 12;

	/** The identifier of the 'Asset Relationship Type' class. */
	int ASSET_RELATIONSHIP_TYPE = 3;

	/** The feature identifier of the 'displayName' attribute of 'Asset Relationship Type'. */
	int ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME = 0;

	/** The feature identifier of the 'name' attribute of 'Asset Relationship Type'. */
	int ASSET_RELATIONSHIP_TYPE__NAME = 1;

	/** The feature identifier of the 'preferredEnd' attribute of 'Asset Relationship Type'. */
	int ASSET_RELATIONSHIP_TYPE__PREFERRED_END = 2;

	/** The feature identifier of the 'reverseName' attribute of 'Asset Relationship Type'. */
	int ASSET_RELATIONSHIP_TYPE__REVERSE_NAME = 3;

	/** The number of structural features of 'Asset Relationship Type'. */
	int ASSET_RELATIONSHIP_TYPE_FEATURE_COUNT = 4;

	/** The identifier of the 'Asset Type' class. */
	int ASSET_TYPE = 4;

	/** The feature identifier of the 'description' attribute of 'Asset Type'. */
	int ASSET_TYPE__DESCRIPTION = 0;

	/** The feature identifier of the 'id' attribute of 'Asset Type'. */
	int ASSET_TYPE__ID = 1;

	/** The feature identifier of the 'name' attribute of 'Asset Type'. */
	int ASSET_TYPE__NAME = 2;

	/** The feature identifier of the 'uri' attribute of 'Asset Type'. */
	int ASSET_TYPE__URI = 3;

	/** The feature identifier of the 'configuration' attribute of 'Asset Type'. */
	int ASSET_TYPE__CONFIGURATION = 4;

	/** The feature identifier of the 'communityRelationships' reference of 'Asset Type'. */
	int ASSET_TYPE__COMMUNITY_RELATIONSHIPS = 5;

	/** The feature identifier of the 'private' attribute of 'Asset Type'. */
	int ASSET_TYPE__PRIVATE = 6;

	/** The feature identifier of the 'restricted' attribute of 'Asset Type'. */
	int ASSET_TYPE__RESTRICTED = 7;

	/** The number of structural features of 'Asset Type'. */
	int ASSET_TYPE_FEATURE_COUNT = 8;

	/** The identifier of the 'Category URI' class. */
	int CATEGORY_URI = 5;

	/** The feature identifier of the 'uRI' attribute of 'Category URI'. */
	int CATEGORY_URI__URI = 0;

	/** The feature identifier of the 'sharingType' attribute of 'Category URI'. */
	int CATEGORY_URI__SHARING_TYPE = 1;

	/** The feature identifier of the 'communityIDs' attribute of 'Category URI'. */
	int CATEGORY_URI__COMMUNITY_IDS = 2;

	/** The number of structural features of 'Category URI'. */
	int CATEGORY_URI_FEATURE_COUNT = 3;

	/** The identifier of the 'Discussion Post Item' class. */
	int DISCUSSION_POST_ITEM = 6;

	/** The feature identifier of the 'comment' attribute of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__COMMENT = 0;

	/** The feature identifier of the 'discussionTopicID' attribute of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__DISCUSSION_TOPIC_ID = 1;

	/** The feature identifier of the 'iD' attribute of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__ID = 2;

	/** The feature identifier of the 'timestamp' attribute of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__TIMESTAMP = 3;

	/** The feature identifier of the 'userItem' reference of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__USER_ITEM = 4;

	/** The feature identifier of the 'replyToPostID' attribute of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__REPLY_TO_POST_ID = 5;

	/** The feature identifier of the 'attachment' reference of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM__ATTACHMENT = 6;

	/** The number of structural features of 'Discussion Post Item'. */
	int DISCUSSION_POST_ITEM_FEATURE_COUNT = 7;

	/** The identifier of the 'Discussion Topic Item' class. */
	int DISCUSSION_TOPIC_ITEM = 7;

	/** The feature identifier of the 'comment' attribute of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__COMMENT = 0;

	/** The feature identifier of the 'lastUpdated' attribute of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__LAST_UPDATED = 1;

	/** The feature identifier of the 'iD' attribute of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__ID = 2;

	/** The feature identifier of the 'timestamp' attribute of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__TIMESTAMP = 3;

	/** The feature identifier of the 'userItem' reference of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__USER_ITEM = 4;

	/** The feature identifier of the 'discussionPosts' reference of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__DISCUSSION_POSTS = 5;

	/** The feature identifier of the 'topicTitle' attribute of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__TOPIC_TITLE = 6;

	/** The feature identifier of the 'attachment' reference of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__ATTACHMENT = 7;

	/** The feature identifier of the 'postsCount' attribute of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM__POSTS_COUNT = 8;

	/** The number of structural features of 'Discussion Topic Item'. */
	int DISCUSSION_TOPIC_ITEM_FEATURE_COUNT = 9;

	/** The identifier of the 'Group Permission' class. */
	int GROUP_PERMISSION = 8;

	/** The feature identifier of the 'groupID' attribute of 'Group Permission'. */
	int GROUP_PERMISSION__GROUP_ID = 0;

	/** The feature identifier of the 'user' reference of 'Group Permission'. */
	int GROUP_PERMISSION__USER = 1;

	/** The feature identifier of the 'createAssetAllowed' attribute of 'Group Permission'. */
	int GROUP_PERMISSION__CREATE_ASSET_ALLOWED = 2;

	/** The feature identifier of the 'groupAdmin' attribute of 'Group Permission'. */
	int GROUP_PERMISSION__GROUP_ADMIN = 3;

	/** The feature identifier of the 'typesForCreate' reference of 'Group Permission'. */
	int GROUP_PERMISSION__TYPES_FOR_CREATE = 4;

	/** The number of structural features of 'Group Permission'. */
	int GROUP_PERMISSION_FEATURE_COUNT = 5;

	/** The identifier of the 'Rating Item' class. */
	int RATING_ITEM = 9;

	/** The feature identifier of the 'rating' attribute of 'Rating Item'. */
	int RATING_ITEM__RATING = 0;

	/** The feature identifier of the 'anonymous' attribute of 'Rating Item'. */
	int RATING_ITEM__ANONYMOUS = 1;

	/** The feature identifier of the 'userID' attribute of 'Rating Item'. */
	int RATING_ITEM__USER_ID = 2;

	/** The feature identifier of the 'comments' attribute of 'Rating Item'. */
	int RATING_ITEM__COMMENTS = 3;

	/** The feature identifier of the 'lastModifyDate' attribute of 'Rating Item'. */
	int RATING_ITEM__LAST_MODIFY_DATE = 4;

	/** The feature identifier of the 'user' reference of 'Rating Item'. */
	int RATING_ITEM__USER = 5;

	/** The number of structural features of 'Rating Item'. */
	int RATING_ITEM_FEATURE_COUNT = 6;

	/** The identifier of the 'My Information' class. */
	int MY_INFORMATION = 10;

	/** The feature identifier of the 'totalAssetsToReview' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW = 0;

	/** The feature identifier of the 'totalRecentDownloads' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_RECENT_DOWNLOADS = 1;

	/** The feature identifier of the 'totalSubscriptions' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_SUBSCRIPTIONS = 2;

	/** The feature identifier of the 'totalTasks' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_TASKS = 3;

	/** The feature identifier of the 'totalTags' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_TAGS = 4;

	/** The feature identifier of the 'totalRecentAssetsToReview' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW = 5;

	/** The feature identifier of the 'totalRecentUpdatedAssets' attribute of 'My Information'. */
	int MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS = 6;

	/** The feature identifier of the 'tagsFacet' reference of 'My Information'. */
	int MY_INFORMATION__TAGS_FACET = 7;

	/** The feature identifier of the 'subscriptions' reference of 'My Information'. */
	int MY_INFORMATION__SUBSCRIPTIONS = 8;

	/** The feature identifier of the 'recentDownload' reference of 'My Information'. */
	int MY_INFORMATION__RECENT_DOWNLOAD = 9;

	/** The feature identifier of the 'recentAssetsToReview' reference of 'My Information'. */
	int MY_INFORMATION__RECENT_ASSETS_TO_REVIEW = 10;

	/** The feature identifier of the 'recentUpdatedAssets' reference of 'My Information'. */
	int MY_INFORMATION__RECENT_UPDATED_ASSETS = 11;

	/** The feature identifier of the 'recentTasks' reference of 'My Information'. */
	int MY_INFORMATION__RECENT_TASKS = 12;

	/** The feature identifier of the 'repositoryConnection' reference of 'My Information'. */
	int MY_INFORMATION__REPOSITORY_CONNECTION = 13;

	/** The feature identifier of the 'queries' reference of 'My Information'. */
	int MY_INFORMATION__QUERIES = 14;

	/** The feature identifier of the 'mostPopular' reference of 'My Information'. */
	int MY_INFORMATION__MOST_POPULAR = 15;

	/** The feature identifier of the 'repositorySubmitted' reference of 'My Information'. */
	int MY_INFORMATION__REPOSITORY_SUBMITTED = 16;

	/** The number of structural features of 'My Information'. */
	int MY_INFORMATION_FEATURE_COUNT = 17;

	/** The identifier of the 'Repository Connection' class. */
	int REPOSITORY_CONNECTION = 11;

	/** The feature identifier of the 'url' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__URL = 0;

	/** The feature identifier of the 'serverPath' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__SERVER_PATH = 1;

	/** The feature identifier of the 'user' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__USER = 2;

	/** The feature identifier of the 'name' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__NAME = 3;

	/** The feature identifier of the 'anonymousLogin' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ANONYMOUS_LOGIN = 4;

	/** The feature identifier of the 'selected' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__SELECTED = 5;

	/** The feature identifier of the 'cachePasswordNeeded' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CACHE_PASSWORD_NEEDED = 6;

	/** The feature identifier of the 'myInformation' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__MY_INFORMATION = 7;

	/** The feature identifier of the 'assetRelationTypes' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ASSET_RELATION_TYPES = 8;

	/** The feature identifier of the 'assetTypes' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ASSET_TYPES = 9;

	/** The feature identifier of the 'createTeamspaces' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CREATE_TEAMSPACES = 10;

	/** The feature identifier of the 'allTeamspaces' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ALL_TEAMSPACES = 11;

	/** The feature identifier of the 'categoryURIs' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CATEGORY_UR_IS = 12;

	/** The feature identifier of the 'assetCache' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ASSET_CACHE = 13;

	/** The feature identifier of the 'currentStatus' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CURRENT_STATUS = 14;

	/** The feature identifier of the 'currentStatusMessage' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CURRENT_STATUS_MESSAGE = 15;

	/** The feature identifier of the 'id' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ID = 16;

	/** The feature identifier of the 'constants' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CONSTANTS = 17;

	/** The feature identifier of the 'assetAttributes' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ASSET_ATTRIBUTES = 18;

	/** The feature identifier of the 'assetIdentificationInformations' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__ASSET_IDENTIFICATION_INFORMATIONS = 19;

	/** The feature identifier of the 'cachedResources' reference of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__CACHED_RESOURCES = 20;

	/** The feature identifier of the 'servicesVersion' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__SERVICES_VERSION = 21;

	/** The feature identifier of the 'autoLogin' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__AUTO_LOGIN = 22;

	/** The feature identifier of the 'loggedOff' attribute of 'Repository Connection'. */
	int REPOSITORY_CONNECTION__LOGGED_OFF = 23;

	/** The number of structural features of 'Repository Connection'. */
	int REPOSITORY_CONNECTION_FEATURE_COUNT = 24;

	/** The identifier of the 'Repository Store' class. */
	int REPOSITORY_STORE = 12;

	/** The feature identifier of the 'allRepositoryConnections' reference of 'Repository Store'. */
	int REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS = 0;

	/** The feature identifier of the 'modelVersion' attribute of 'Repository Store'. */
	int REPOSITORY_STORE__MODEL_VERSION = 1;

	/** The number of structural features of 'Repository Store'. */
	int REPOSITORY_STORE_FEATURE_COUNT = 2;

	/** The identifier of the 'Tag Item' class. */
	int TAG_ITEM = 13;

	/** The feature identifier of the 'count' attribute of 'Tag Item'. */
	int TAG_ITEM__COUNT = 0;

	/** The feature identifier of the 'facetName' attribute of 'Tag Item'. */
	int TAG_ITEM__FACET_NAME = 1;

	/** The feature identifier of the 'itemName' attribute of 'Tag Item'. */
	int TAG_ITEM__ITEM_NAME = 2;

	/** The feature identifier of the 'author' reference of 'Tag Item'. */
	int TAG_ITEM__AUTHOR = 3;

	/** The number of structural features of 'Tag Item'. */
	int TAG_ITEM_FEATURE_COUNT = 4;

	/** The identifier of the 'Teamspace' class. */
	int TEAMSPACE = 14;

	/** The feature identifier of the 'id' attribute of 'Teamspace'. */
	int TEAMSPACE__ID = 0;

	/** The feature identifier of the 'name' attribute of 'Teamspace'. */
	int TEAMSPACE__NAME = 1;

	/** The feature identifier of the 'description' attribute of 'Teamspace'. */
	int TEAMSPACE__DESCRIPTION = 2;

	/** The feature identifier of the 'permissions' reference of 'Teamspace'. */
	int TEAMSPACE__PERMISSIONS = 3;

	/** The feature identifier of the 'homepageAssetID' attribute of 'Teamspace'. */
	int TEAMSPACE__HOMEPAGE_ASSET_ID = 4;

	/** The feature identifier of the 'homepageAssetVersion' attribute of 'Teamspace'. */
	int TEAMSPACE__HOMEPAGE_ASSET_VERSION = 5;

	/** The feature identifier of the 'forums' reference of 'Teamspace'. */
	int TEAMSPACE__FORUMS = 6;

	/** The number of structural features of 'Teamspace'. */
	int TEAMSPACE_FEATURE_COUNT = 7;

	/** The identifier of the 'Type For Create' class. */
	int TYPE_FOR_CREATE = 15;

	/** The feature identifier of the 'description' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__DESCRIPTION = 0;

	/** The feature identifier of the 'id' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__ID = 1;

	/** The feature identifier of the 'name' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__NAME = 2;

	/** The feature identifier of the 'uri' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__URI = 3;

	/** The feature identifier of the 'configuration' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__CONFIGURATION = 4;

	/** The feature identifier of the 'communityRelationships' reference of 'Type For Create'. */
	int TYPE_FOR_CREATE__COMMUNITY_RELATIONSHIPS = 5;

	/** The feature identifier of the 'private' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__PRIVATE = 6;

	/** The feature identifier of the 'restricted' attribute of 'Type For Create'. */
	int TYPE_FOR_CREATE__RESTRICTED = 7;

	/** The number of structural features of 'Type For Create'. */
	int TYPE_FOR_CREATE_FEATURE_COUNT = 8;

	/** The identifier of the 'User Item' class. */
	int USER_ITEM = 16;

	/** The feature identifier of the 'phone' attribute of 'User Item'. */
	int USER_ITEM__PHONE = 0;

	/** The feature identifier of the 'email' attribute of 'User Item'. */
	int USER_ITEM__EMAIL = 1;

	/** The feature identifier of the 'name' attribute of 'User Item'. */
	int USER_ITEM__NAME = 2;

	/** The feature identifier of the 'uID' attribute of 'User Item'. */
	int USER_ITEM__UID = 3;

	/** The feature identifier of the 'repositoryUser' attribute of 'User Item'. */
	int USER_ITEM__REPOSITORY_USER = 4;

	/** The feature identifier of the 'anoymous' attribute of 'User Item'. */
	int USER_ITEM__ANOYMOUS = 5;

	/** The feature identifier of the 'registered' attribute of 'User Item'. */
	int USER_ITEM__REGISTERED = 6;

	/** The feature identifier of the 'password' attribute of 'User Item'. */
	int USER_ITEM__PASSWORD = 7;

	/** The feature identifier of the 'imageURL' attribute of 'User Item'. */
	int USER_ITEM__IMAGE_URL = 8;

	/** The feature identifier of the 'loginID' attribute of 'User Item'. */
	int USER_ITEM__LOGIN_ID = 9;

	/** The feature identifier of the 'userGroupIDs' attribute of 'User Item'. */
	int USER_ITEM__USER_GROUP_IDS = 10;

	/** The feature identifier of the 'lotusConnectionURL' attribute of 'User Item'. */
	int USER_ITEM__LOTUS_CONNECTION_URL = 11;

	/** The number of structural features of 'User Item'. */
	int USER_ITEM_FEATURE_COUNT = 12;

	/** The identifier of the 'IAdaptable' class. */
	int IADAPTABLE = 17;

	/** The number of structural features of 'IAdaptable'. */
	int IADAPTABLE_FEATURE_COUNT = 0;

	/** The identifier of the 'Facet' class. */
	int FACET = 18;

	/** The feature identifier of the 'displayName' attribute of 'Facet'. */
	int FACET__DISPLAY_NAME = 0;

	/** The feature identifier of the 'facetName' attribute of 'Facet'. */
	int FACET__FACET_NAME = 1;

	/** The feature identifier of the 'items' reference of 'Facet'. */
	int FACET__ITEMS = 2;

	/** The number of structural features of 'Facet'. */
	int FACET_FEATURE_COUNT = 3;

	/** The identifier of the 'Facet Item' class. */
	int FACET_ITEM = 19;

	/** The feature identifier of the 'displayName' attribute of 'Facet Item'. */
	int FACET_ITEM__DISPLAY_NAME = 0;

	/** The feature identifier of the 'facetName' attribute of 'Facet Item'. */
	int FACET_ITEM__FACET_NAME = 1;

	/** The feature identifier of the 'itemName' attribute of 'Facet Item'. */
	int FACET_ITEM__ITEM_NAME = 2;

	/** The feature identifier of the 'count' attribute of 'Facet Item'. */
	int FACET_ITEM__COUNT = 3;

	/** The number of structural features of 'Facet Item'. */
	int FACET_ITEM_FEATURE_COUNT = 4;

	/** The identifier of the 'Subscription' class. */
	int SUBSCRIPTION = 20;

	/** The feature identifier of the 'name' attribute of 'Subscription'. */
	int SUBSCRIPTION__NAME = 0;

	/** The feature identifier of the 'parameters' attribute of 'Subscription'. */
	int SUBSCRIPTION__PARAMETERS = 1;

	/** The feature identifier of the 'subscriptionTypeID' attribute of 'Subscription'. */
	int SUBSCRIPTION__SUBSCRIPTION_TYPE_ID = 2;

	/** The feature identifier of the 'user' reference of 'Subscription'. */
	int SUBSCRIPTION__USER = 3;

	/** The feature identifier of the 'createdTime' attribute of 'Subscription'. */
	int SUBSCRIPTION__CREATED_TIME = 4;

	/** The feature identifier of the 'lastRunTime' attribute of 'Subscription'. */
	int SUBSCRIPTION__LAST_RUN_TIME = 5;

	/** The feature identifier of the 'id' attribute of 'Subscription'. */
	int SUBSCRIPTION__ID = 6;

	/** The number of structural features of 'Subscription'. */
	int SUBSCRIPTION_FEATURE_COUNT = 7;

	/** The identifier of the 'Recent Download' class. */
	int RECENT_DOWNLOAD = 21;

	/** The feature identifier of the 'timeStamp' attribute of 'Recent Download'. */
	int RECENT_DOWNLOAD__TIME_STAMP = 0;

	/** The feature identifier of the 'assetInformation' reference of 'Recent Download'. */
	int RECENT_DOWNLOAD__ASSET_INFORMATION = 1;

	/** The number of structural features of 'Recent Download'. */
	int RECENT_DOWNLOAD_FEATURE_COUNT = 2;

	/** The identifier of the 'Asset Information' class. */
	int ASSET_INFORMATION = 22;

	/** The feature identifier of the 'description' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__DESCRIPTION = 0;

	/** The feature identifier of the 'groupName' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__GROUP_NAME = 1;

	/** The feature identifier of the 'id' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__ID = 2;

	/** The feature identifier of the 'lastModified' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__LAST_MODIFIED = 3;

	/** The feature identifier of the 'name' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__NAME = 4;

	/** The feature identifier of the 'shortDescription' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__SHORT_DESCRIPTION = 5;

	/** The feature identifier of the 'stateName' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__STATE_NAME = 6;

	/** The feature identifier of the 'version' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__VERSION = 7;

	/** The feature identifier of the 'averageRating' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__AVERAGE_RATING = 8;

	/** The feature identifier of the 'stateID' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__STATE_ID = 9;

	/** The feature identifier of the 'typeName' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__TYPE_NAME = 10;

	/** The feature identifier of the 'repositoryConnection' reference of 'Asset Information'. */
	int ASSET_INFORMATION__REPOSITORY_CONNECTION = 11;

	/** The feature identifier of the 'pending' attribute of 'Asset Information'. */
	int ASSET_INFORMATION__PENDING = 12;

	/** The number of structural features of 'Asset Information'. */
	int ASSET_INFORMATION_FEATURE_COUNT = 13;

	/** The identifier of the 'To Do' class. */
	int TO_DO = 23;

	/** The feature identifier of the 'completedComment' attribute of 'To Do'. */
	int TO_DO__COMPLETED_COMMENT = 0;

	/** The feature identifier of the 'completedTime' attribute of 'To Do'. */
	int TO_DO__COMPLETED_TIME = 1;

	/** The feature identifier of the 'createdTime' attribute of 'To Do'. */
	int TO_DO__CREATED_TIME = 2;

	/** The feature identifier of the 'targetUsers' reference of 'To Do'. */
	int TO_DO__TARGET_USERS = 3;

	/** The feature identifier of the 'todoLink' attribute of 'To Do'. */
	int TO_DO__TODO_LINK = 4;

	/** The feature identifier of the 'todoDescription' attribute of 'To Do'. */
	int TO_DO__TODO_DESCRIPTION = 5;

	/** The feature identifier of the 'todoOrigin' reference of 'To Do'. */
	int TO_DO__TODO_ORIGIN = 6;

	/** The feature identifier of the 'todoType' attribute of 'To Do'. */
	int TO_DO__TODO_TYPE = 7;

	/** The number of structural features of 'To Do'. */
	int TO_DO_FEATURE_COUNT = 8;

	/** The identifier of the 'EAsset To Asset Cache Map Entry' class. */
	int EASSET_TO_ASSET_CACHE_MAP_ENTRY = 24;

	/** The feature identifier of the 'key' attribute of 'EAsset To Asset Cache Map Entry'. */
	int EASSET_TO_ASSET_CACHE_MAP_ENTRY__KEY = 0;

	/** The feature identifier of the 'value' reference of 'EAsset To Asset Cache Map Entry'. */
	int EASSET_TO_ASSET_CACHE_MAP_ENTRY__VALUE = 1;

	/** The number of structural features of 'EAsset To Asset Cache Map Entry'. */
	int EASSET_TO_ASSET_CACHE_MAP_ENTRY_FEATURE_COUNT = 2;

	/** The identifier of the 'Asset Cache' class. */
	int ASSET_CACHE = 25;

	/** The feature identifier of the 'cachedPermissions' reference of 'Asset Cache'. */
	int ASSET_CACHE__CACHED_PERMISSIONS = 0;

	/** The feature identifier of the 'cachedTags' reference of 'Asset Cache'. */
	int ASSET_CACHE__CACHED_TAGS = 1;

	/** The feature identifier of the 'cachedRatingItems' reference of 'Asset Cache'. */
	int ASSET_CACHE__CACHED_RATING_ITEMS = 2;

	/** The feature identifier of the 'cachedForums' reference of 'Asset Cache'. */
	int ASSET_CACHE__CACHED_FORUMS = 3;

	/** The feature identifier of the 'syncStatus' attribute of 'Asset Cache'. */
	int ASSET_CACHE__SYNC_STATUS = 4;

	/** The feature identifier of the 'artifactDetails' reference of 'Asset Cache'. */
	int ASSET_CACHE__ARTIFACT_DETAILS = 5;

	/** The feature identifier of the 'connectionUserName' attribute of 'Asset Cache'. */
	int ASSET_CACHE__CONNECTION_USER_NAME = 6;

	/** The feature identifier of the 'cachedAssetMetrics' reference of 'Asset Cache'. */
	int ASSET_CACHE__CACHED_ASSET_METRICS = 7;

	/** The feature identifier of the 'owners' reference of 'Asset Cache'. */
	int ASSET_CACHE__OWNERS = 8;

	/** The feature identifier of the 'assetEvents' reference of 'Asset Cache'. */
	int ASSET_CACHE__ASSET_EVENTS = 9;

	/** The feature identifier of the 'submitStatus' attribute of 'Asset Cache'. */
	int ASSET_CACHE__SUBMIT_STATUS = 10;

	/** The feature identifier of the 'stateOnServer' attribute of 'Asset Cache'. */
	int ASSET_CACHE__STATE_ON_SERVER = 11;

	/** The feature identifier of the 'assetVersions' reference of 'Asset Cache'. */
	int ASSET_CACHE__ASSET_VERSIONS = 12;

	/** The feature identifier of the 'assetExpiration' attribute of 'Asset Cache'. */
	int ASSET_CACHE__ASSET_EXPIRATION = 13;

	/** The feature identifier of the 'policyResults' reference of 'Asset Cache'. */
	int ASSET_CACHE__POLICY_RESULTS = 14;

	/** The feature identifier of the 'mainAsset' reference of 'Asset Cache'. */
	int ASSET_CACHE__MAIN_ASSET = 15;

	/** The feature identifier of the 'pendingAsset' reference of 'Asset Cache'. */
	int ASSET_CACHE__PENDING_ASSET = 16;

	/** The feature identifier of the 'lastKnownServerRevisionCount' attribute of 'Asset Cache'. */
	int ASSET_CACHE__LAST_KNOWN_SERVER_REVISION_COUNT = 17;

	/** The feature identifier of the 'importedManifest' attribute of 'Asset Cache'. */
	int ASSET_CACHE__IMPORTED_MANIFEST = 18;

	/** The feature identifier of the 'lastKnownServerManifest' attribute of 'Asset Cache'. */
	int ASSET_CACHE__LAST_KNOWN_SERVER_MANIFEST = 19;

	/** The feature identifier of the 'localTimestamp' attribute of 'Asset Cache'. */
	int ASSET_CACHE__LOCAL_TIMESTAMP = 20;

	/** The feature identifier of the 'remoteTimestamp' attribute of 'Asset Cache'. */
	int ASSET_CACHE__REMOTE_TIMESTAMP = 21;

	/** The feature identifier of the 'importedLocalTimestamp' attribute of 'Asset Cache'. */
	int ASSET_CACHE__IMPORTED_LOCAL_TIMESTAMP = 22;

	/** The feature identifier of the 'importedServerTimestamp' attribute of 'Asset Cache'. */
	int ASSET_CACHE__IMPORTED_SERVER_TIMESTAMP = 23;

	/** The feature identifier of the 'currentState' reference of 'Asset Cache'. */
	int ASSET_CACHE__CURRENT_STATE = 24;

	/** The feature identifier of the 'serverState' reference of 'Asset Cache'. */
	int ASSET_CACHE__SERVER_STATE = 25;

	/** The feature identifier of the 'restResources' reference of 'Asset Cache'. */
	int ASSET_CACHE__REST_RESOURCES = 26;

	/** The feature identifier of the 'pendingAssetConfirmed' attribute of 'Asset Cache'. */
	int ASSET_CACHE__PENDING_ASSET_CONFIRMED = 27;

	/** The feature identifier of the 'versionChangeConfirmed' attribute of 'Asset Cache'. */
	int ASSET_CACHE__VERSION_CHANGE_CONFIRMED = 28;

	/** The feature identifier of the 'thisMainAsset' attribute of 'Asset Cache'. */
	int ASSET_CACHE__THIS_MAIN_ASSET = 29;

	/** The feature identifier of the 'askedVersionChanges' attribute of 'Asset Cache'. */
	int ASSET_CACHE__ASKED_VERSION_CHANGES = 30;

	/** The feature identifier of the 'localOwnersChanged' attribute of 'Asset Cache'. */
	int ASSET_CACHE__LOCAL_OWNERS_CHANGED = 31;

	/** The number of structural features of 'Asset Cache'. */
	int ASSET_CACHE_FEATURE_COUNT = 32;

	/** The identifier of the 'Artifact Detail' class. */
	int ARTIFACT_DETAIL = 26;

	/** The feature identifier of the 'dynamicArtifact' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__DYNAMIC_ARTIFACT = 0;

	/** The feature identifier of the 'label' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__LABEL = 1;

	/** The feature identifier of the 'format' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__FORMAT = 2;

	/** The feature identifier of the 'serverTimestamp' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__SERVER_TIMESTAMP = 3;

	/** The feature identifier of the 'importedLocalTimestamp' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP = 4;

	/** The feature identifier of the 'importedServerTimestamp' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP = 5;

	/** The feature identifier of the 'localTimestamp' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__LOCAL_TIMESTAMP = 6;

	/** The feature identifier of the 'serverChecksum' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__SERVER_CHECKSUM = 7;

	/** The feature identifier of the 'importedServerChecksum' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM = 8;

	/** The feature identifier of the 'localChecksum' attribute of 'Artifact Detail'. */
	int ARTIFACT_DETAIL__LOCAL_CHECKSUM = 9;

	/** The number of structural features of 'Artifact Detail'. */
	int ARTIFACT_DETAIL_FEATURE_COUNT = 10;

	/** The identifier of the 'EAsset To Artifact Detail Map Entry' class. */
	int EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY = 27;

	/** The feature identifier of the 'key' attribute of 'EAsset To Artifact Detail Map Entry'. */
	int EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY__KEY = 0;

	/** The feature identifier of the 'value' reference of 'EAsset To Artifact Detail Map Entry'. */
	int EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY__VALUE = 1;

	/** The number of structural features of 'EAsset To Artifact Detail Map Entry'. */
	int EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY_FEATURE_COUNT = 2;

	/** The identifier of the 'Asset Metric' class. */
	int ASSET_METRIC = 28;

	/** The feature identifier of the 'rank' attribute of 'Asset Metric'. */
	int ASSET_METRIC__RANK = 0;

	/** The feature identifier of the 'averageDownloadForType' attribute of 'Asset Metric'. */
	int ASSET_METRIC__AVERAGE_DOWNLOAD_FOR_TYPE = 1;

	/** The feature identifier of the 'numberOfAsset' attribute of 'Asset Metric'. */
	int ASSET_METRIC__NUMBER_OF_ASSET = 2;

	/** The feature identifier of the 'searchNumber' attribute of 'Asset Metric'. */
	int ASSET_METRIC__SEARCH_NUMBER = 3;

	/** The feature identifier of the 'artifactBrowseCount' attribute of 'Asset Metric'. */
	int ASSET_METRIC__ARTIFACT_BROWSE_COUNT = 4;

	/** The feature identifier of the 'creationTime' attribute of 'Asset Metric'. */
	int ASSET_METRIC__CREATION_TIME = 5;

	/** The feature identifier of the 'downloadCnt' attribute of 'Asset Metric'. */
	int ASSET_METRIC__DOWNLOAD_CNT = 6;

	/** The feature identifier of the 'uniqueDownloadCnt' attribute of 'Asset Metric'. */
	int ASSET_METRIC__UNIQUE_DOWNLOAD_CNT = 7;

	/** The feature identifier of the 'usageTime' attribute of 'Asset Metric'. */
	int ASSET_METRIC__USAGE_TIME = 8;

	/** The feature identifier of the 'searchMetrics' reference of 'Asset Metric'. */
	int ASSET_METRIC__SEARCH_METRICS = 9;

	/** The number of structural features of 'Asset Metric'. */
	int ASSET_METRIC_FEATURE_COUNT = 10;

	/** The identifier of the 'Asset Search Metric' class. */
	int ASSET_SEARCH_METRIC = 29;

	/** The feature identifier of the 'rank' attribute of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC__RANK = 0;

	/** The feature identifier of the 'searchCount' attribute of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC__SEARCH_COUNT = 1;

	/** The feature identifier of the 'downloadCount' attribute of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC__DOWNLOAD_COUNT = 2;

	/** The feature identifier of the 'averageAssetType' attribute of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE = 3;

	/** The feature identifier of the 'terms' attribute of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC__TERMS = 4;

	/** The feature identifier of the 'facets' attribute of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC__FACETS = 5;

	/** The number of structural features of 'Asset Search Metric'. */
	int ASSET_SEARCH_METRIC_FEATURE_COUNT = 6;

	/** The identifier of the 'Forum' class. */
	int FORUM = 30;

	/** The feature identifier of the 'id' attribute of 'Forum'. */
	int FORUM__ID = 0;

	/** The feature identifier of the 'discussionTopics' reference of 'Forum'. */
	int FORUM__DISCUSSION_TOPICS = 1;

	/** The feature identifier of the 'title' attribute of 'Forum'. */
	int FORUM__TITLE = 2;

	/** The feature identifier of the 'createdTime' attribute of 'Forum'. */
	int FORUM__CREATED_TIME = 3;

	/** The feature identifier of the 'creator' reference of 'Forum'. */
	int FORUM__CREATOR = 4;

	/** The feature identifier of the 'description' attribute of 'Forum'. */
	int FORUM__DESCRIPTION = 5;

	/** The feature identifier of the 'assets' reference of 'Forum'. */
	int FORUM__ASSETS = 6;

	/** The number of structural features of 'Forum'. */
	int FORUM_FEATURE_COUNT = 7;

	/** The identifier of the 'Asset Event' class. */
	int ASSET_EVENT = 31;

	/** The feature identifier of the 'shortDescription' attribute of 'Asset Event'. */
	int ASSET_EVENT__SHORT_DESCRIPTION = 0;

	/** The feature identifier of the 'user' reference of 'Asset Event'. */
	int ASSET_EVENT__USER = 1;

	/** The feature identifier of the 'description' attribute of 'Asset Event'. */
	int ASSET_EVENT__DESCRIPTION = 2;

	/** The feature identifier of the 'createdTime' attribute of 'Asset Event'. */
	int ASSET_EVENT__CREATED_TIME = 3;

	/** The feature identifier of the 'category' attribute of 'Asset Event'. */
	int ASSET_EVENT__CATEGORY = 4;

	/** The feature identifier of the 'title' attribute of 'Asset Event'. */
	int ASSET_EVENT__TITLE = 5;

	/** The number of structural features of 'Asset Event'. */
	int ASSET_EVENT_FEATURE_COUNT = 6;

	/** The identifier of the 'Asset Model' class. */
	int ASSET_MODEL = 32;

	/** The feature identifier of the 'workspaceAssets' reference of 'Asset Model'. */
	int ASSET_MODEL__WORKSPACE_ASSETS = 0;

	/** The number of structural features of 'Asset Model'. */
	int ASSET_MODEL_FEATURE_COUNT = 1;

	/** The identifier of the 'Workspace Asset' class. */
	int WORKSPACE_ASSET = 33;

	/** The feature identifier of the 'name' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__NAME = 0;

	/** The feature identifier of the 'id' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__ID = 1;

	/** The feature identifier of the 'version' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__VERSION = 2;

	/** The feature identifier of the 'corrupt' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__CORRUPT = 3;

	/** The feature identifier of the 'assetFilePath' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__ASSET_FILE_PATH = 4;

	/** The feature identifier of the 'hasProblems' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__HAS_PROBLEMS = 5;

	/** The feature identifier of the 'pending' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__PENDING = 6;

	/** The feature identifier of the 'originalVersion' attribute of 'Workspace Asset'. */
	int WORKSPACE_ASSET__ORIGINAL_VERSION = 7;

	/** The number of structural features of 'Workspace Asset'. */
	int WORKSPACE_ASSET_FEATURE_COUNT = 8;

	/** The identifier of the 'Artifact Information' class. */
	int ARTIFACT_INFORMATION = 34;

	/** The feature identifier of the 'name' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__NAME = 0;

	/** The feature identifier of the 'path' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__PATH = 1;

	/** The feature identifier of the 'mode' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__MODE = 2;

	/** The feature identifier of the 'dynamic' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__DYNAMIC = 3;

	/** The feature identifier of the 'label' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__LABEL = 4;

	/** The feature identifier of the 'type' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__TYPE = 5;

	/** The feature identifier of the 'children' reference of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__CHILDREN = 6;

	/** The feature identifier of the 'description' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__DESCRIPTION = 7;

	/** The feature identifier of the 'referenceValue' attribute of 'Artifact Information'. */
	int ARTIFACT_INFORMATION__REFERENCE_VALUE = 8;

	/** The number of structural features of 'Artifact Information'. */
	int ARTIFACT_INFORMATION_FEATURE_COUNT = 9;

	/** The identifier of the 'Asset Type Community Relationship' class. */
	int ASSET_TYPE_COMMUNITY_RELATIONSHIP = 35;

	/** The feature identifier of the 'communityID' attribute of 'Asset Type Community Relationship'. */
	int ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID = 0;

	/** The feature identifier of the 'description' attribute of 'Asset Type Community Relationship'. */
	int ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION = 1;

	/** The feature identifier of the 'configuration' attribute of 'Asset Type Community Relationship'. */
	int ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION = 2;

	/** The feature identifier of the 'local' attribute of 'Asset Type Community Relationship'. */
	int ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL = 3;

	/** The number of structural features of 'Asset Type Community Relationship'. */
	int ASSET_TYPE_COMMUNITY_RELATIONSHIP_FEATURE_COUNT = 4;

	/** The identifier of the 'Discussion Attachment' class. */
	int DISCUSSION_ATTACHMENT = 36;

	/** The feature identifier of the 'name' attribute of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT__NAME = 0;

	/** The feature identifier of the 'description' attribute of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT__DESCRIPTION = 1;

	/** The feature identifier of the 'id' attribute of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT__ID = 2;

	/** The feature identifier of the 'size' attribute of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT__SIZE = 3;

	/** The feature identifier of the 'topicID' attribute of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT__TOPIC_ID = 4;

	/** The feature identifier of the 'postID' attribute of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT__POST_ID = 5;

	/** The number of structural features of 'Discussion Attachment'. */
	int DISCUSSION_ATTACHMENT_FEATURE_COUNT = 6;

	/** The identifier of the 'Search Query' class. */
	int SEARCH_QUERY = 37;

	/** The feature identifier of the 'name' attribute of 'Search Query'. */
	int SEARCH_QUERY__NAME = 0;

	/** The feature identifier of the 'query' attribute of 'Search Query'. */
	int SEARCH_QUERY__QUERY = 1;

	/** The feature identifier of the 'searchModes' attribute of 'Search Query'. */
	int SEARCH_QUERY__SEARCH_MODES = 2;

	/** The feature identifier of the 'sortField' attribute of 'Search Query'. */
	int SEARCH_QUERY__SORT_FIELD = 3;

	/** The feature identifier of the 'sortAscending' attribute of 'Search Query'. */
	int SEARCH_QUERY__SORT_ASCENDING = 4;

	/** The feature identifier of the 'lastRun' attribute of 'Search Query'. */
	int SEARCH_QUERY__LAST_RUN = 5;

	/** The feature identifier of the 'path' attribute of 'Search Query'. */
	int SEARCH_QUERY__PATH = 6;

	/** The feature identifier of the 'columns' attribute of 'Search Query'. */
	int SEARCH_QUERY__COLUMNS = 7;

	/** The feature identifier of the 'index' attribute of 'Search Query'. */
	int SEARCH_QUERY__INDEX = 8;

	/** The feature identifier of the 'length' attribute of 'Search Query'. */
	int SEARCH_QUERY__LENGTH = 9;

	/** The number of structural features of 'Search Query'. */
	int SEARCH_QUERY_FEATURE_COUNT = 10;

	/** The identifier of the 'Policy Result' class. */
	int POLICY_RESULT = 38;

	/** The feature identifier of the 'status' attribute of 'Policy Result'. */
	int POLICY_RESULT__STATUS = 0;

	/** The feature identifier of the 'message' attribute of 'Policy Result'. */
	int POLICY_RESULT__MESSAGE = 1;

	/** The feature identifier of the 'policyName' attribute of 'Policy Result'. */
	int POLICY_RESULT__POLICY_NAME = 2;

	/** The feature identifier of the 'policyDescription' attribute of 'Policy Result'. */
	int POLICY_RESULT__POLICY_DESCRIPTION = 3;

	/** The feature identifier of the 'policyID' attribute of 'Policy Result'. */
	int POLICY_RESULT__POLICY_ID = 4;

	/** The feature identifier of the 'detailStatuses' attribute of 'Policy Result'. */
	int POLICY_RESULT__DETAIL_STATUSES = 5;

	/** The feature identifier of the 'detailMessages' attribute of 'Policy Result'. */
	int POLICY_RESULT__DETAIL_MESSAGES = 6;

	/** The number of structural features of 'Policy Result'. */
	int POLICY_RESULT_FEATURE_COUNT = 7;

	/** The identifier of the 'Asset Attribute' class. */
	int ASSET_ATTRIBUTE = 39;

	/** The feature identifier of the 'name' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__NAME = 0;

	/** The feature identifier of the 'description' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__DESCRIPTION = 1;

	/** The feature identifier of the 'type' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__TYPE = 2;

	/** The feature identifier of the 'singleSetting' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__SINGLE_SETTING = 3;

	/** The feature identifier of the 'restrictedSettings' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__RESTRICTED_SETTINGS = 4;

	/** The feature identifier of the 'uri' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__URI = 5;

	/** The feature identifier of the 'validSettings' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__VALID_SETTINGS = 6;

	/** The feature identifier of the 'values' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__VALUES = 7;

	/** The feature identifier of the 'configuration' attribute of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE__CONFIGURATION = 8;

	/** The number of structural features of 'Asset Attribute'. */
	int ASSET_ATTRIBUTE_FEATURE_COUNT = 9;

	/** The identifier of the 'Asset Identification' class. */
	int ASSET_IDENTIFICATION = 40;

	/** The feature identifier of the 'id' attribute of 'Asset Identification'. */
	int ASSET_IDENTIFICATION__ID = 0;

	/** The feature identifier of the 'version' attribute of 'Asset Identification'. */
	int ASSET_IDENTIFICATION__VERSION = 1;

	/** The feature identifier of the 'pending' attribute of 'Asset Identification'. */
	int ASSET_IDENTIFICATION__PENDING = 2;

	/** The number of structural features of 'Asset Identification'. */
	int ASSET_IDENTIFICATION_FEATURE_COUNT = 3;

	/** The identifier of the 'Asset Identification Information' class. */
	int ASSET_IDENTIFICATION_INFORMATION = 41;

	/** The feature identifier of the 'lastViewed' attribute of 'Asset Identification Information'. */
	int ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED = 0;

	/** The number of structural features of 'Asset Identification Information'. */
	int ASSET_IDENTIFICATION_INFORMATION_FEATURE_COUNT = 1;

	/** The identifier of the 'Asset Identification To Information Map Entry' class. */
	int ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY = 42;

	/** The feature identifier of the 'key' reference of 'Asset Identification To Information Map Entry'. */
	int ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY = 0;

	/** The feature identifier of the 'value' reference of 'Asset Identification To Information Map Entry'. */
	int ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE = 1;

	/** The number of structural features of 'Asset Identification To Information Map Entry'. */
	int ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY_FEATURE_COUNT = 2;

	/** The identifier of the 'Asset State Action' class. */
	int ASSET_STATE_ACTION = 43;

	/** The feature identifier of the 'name' attribute of 'Asset State Action'. */
	int ASSET_STATE_ACTION__NAME = 0;

	/** The feature identifier of the 'id' attribute of 'Asset State Action'. */
	int ASSET_STATE_ACTION__ID = 1;

	/** The feature identifier of the 'description' attribute of 'Asset State Action'. */
	int ASSET_STATE_ACTION__DESCRIPTION = 2;

	/** The feature identifier of the 'iconPath' attribute of 'Asset State Action'. */
	int ASSET_STATE_ACTION__ICON_PATH = 3;

	/** The feature identifier of the 'targetStateID' attribute of 'Asset State Action'. */
	int ASSET_STATE_ACTION__TARGET_STATE_ID = 4;

	/** The number of structural features of 'Asset State Action'. */
	int ASSET_STATE_ACTION_FEATURE_COUNT = 5;

	/** The identifier of the 'Asset State' class. */
	int ASSET_STATE = 44;

	/** The feature identifier of the 'name' attribute of 'Asset State'. */
	int ASSET_STATE__NAME = 0;

	/** The feature identifier of the 'id' attribute of 'Asset State'. */
	int ASSET_STATE__ID = 1;

	/** The feature identifier of the 'description' attribute of 'Asset State'. */
	int ASSET_STATE__DESCRIPTION = 2;

	/** The feature identifier of the 'iconPath' attribute of 'Asset State'. */
	int ASSET_STATE__ICON_PATH = 3;

	/** The feature identifier of the 'actions' reference of 'Asset State'. */
	int ASSET_STATE__ACTIONS = 4;

	/** The number of structural features of 'Asset State'. */
	int ASSET_STATE_FEATURE_COUNT = 5;

	/** The identifier of the 'RESTCache' class. */
	int REST_CACHE = 45;

	/** The feature identifier of the 'localPath' attribute of 'RESTCache'. */
	int REST_CACHE__LOCAL_PATH = 0;

	/** The feature identifier of the 'retreived' attribute of 'RESTCache'. */
	int REST_CACHE__RETREIVED = 1;

	/** The feature identifier of the 'headers' attribute of 'RESTCache'. */
	int REST_CACHE__HEADERS = 2;

	/** The feature identifier of the 'accessed' attribute of 'RESTCache'. */
	int REST_CACHE__ACCESSED = 3;

	/** The feature identifier of the 'remotePath' attribute of 'RESTCache'. */
	int REST_CACHE__REMOTE_PATH = 4;

	/** The number of structural features of 'RESTCache'. */
	int REST_CACHE_FEATURE_COUNT = 5;

	/** The identifier of the 'RESTResource To Cache Map Entry' class. */
	int REST_RESOURCE_TO_CACHE_MAP_ENTRY = 46;

	/** The feature identifier of the 'key' attribute of 'RESTResource To Cache Map Entry'. */
	int REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY = 0;

	/** The feature identifier of the 'value' reference of 'RESTResource To Cache Map Entry'. */
	int REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE = 1;

	/** The number of structural features of 'RESTResource To Cache Map Entry'. */
	int REST_RESOURCE_TO_CACHE_MAP_ENTRY_FEATURE_COUNT = 2;

	/** The identifier of the 'Sync Status' enum. */
	int SYNC_STATUS = 47;

	/** The identifier of the 'Submit Status' enum. */
	int SUBMIT_STATUS = 48;

	/** The identifier of the 'Version Change Intent' enum. */
	int VERSION_CHANGE_INTENT = 49;

	/** The identifier of the 'Cipher' data type. */
	int CIPHER = 50;

	/**
	 * Returns the meta object for the 'Asset File Object' class.
	 * @return the meta object for the class
	 */
	EClass getAssetFileObject();

	/**
	 * Returns the meta object for the 'assetManifest' reference of 'Asset File Object'.
	 * @return the meta object for the reference
	 */
	EReference getAssetFileObject_AssetManifest();

	/**
	 * Returns the meta object for the 'teamspaceId' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_TeamspaceId();

	/**
	 * Returns the meta object for the 'repositoryConnectionURI' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_RepositoryConnectionURI();

	/**
	 * Returns the meta object for the 'partial' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_Partial();

	/**
	 * Returns the meta object for the 'lastKnownServerVersion' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_LastKnownServerVersion();

	/**
	 * Returns the meta object for the 'managementStyle' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_ManagementStyle();

	/**
	 * Returns the meta object for the 'artifactDetails' reference of 'Asset File Object'.
	 * @return the meta object for the reference
	 */
	EReference getAssetFileObject_ArtifactDetails();

	/**
	 * Returns the meta object for the 'modelVersion' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_ModelVersion();

	/**
	 * Returns the meta object for the 'repositoryConnectionID' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_RepositoryConnectionID();

	/**
	 * Returns the meta object for the 'mainAsset' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_MainAsset();

	/**
	 * Returns the meta object for the 'versionChangeIntent' attribute of 'Asset File Object'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetFileObject_VersionChangeIntent();

	/**
	 * Returns the meta object for the 'Asset Permission Item' class.
	 * @return the meta object for the class
	 */
	EClass getAssetPermissionItem();

	/**
	 * Returns the meta object for the 'iD' attribute of 'Asset Permission Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionItem_ID();

	/**
	 * Returns the meta object for the 'version' attribute of 'Asset Permission Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionItem_Version();

	/**
	 * Returns the meta object for the 'permissionvalue' reference of 'Asset Permission Item'.
	 * @return the meta object for the reference
	 */
	EReference getAssetPermissionItem_Permissionvalue();

	/**
	 * Returns the meta object for the 'Asset Permission Value' class.
	 * @return the meta object for the class
	 */
	EClass getAssetPermissionValue();

	/**
	 * Returns the meta object for the 'addArtifactAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_AddArtifactAllowed();

	/**
	 * Returns the meta object for the 'browseArtifactsAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_BrowseArtifactsAllowed();

	/**
	 * Returns the meta object for the 'deleteAssetAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_DeleteAssetAllowed();

	/**
	 * Returns the meta object for the 'downloadAssetAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_DownloadAssetAllowed();

	/**
	 * Returns the meta object for the 'readAssetDetailAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_ReadAssetDetailAllowed();

	/**
	 * Returns the meta object for the 'reviewAssetAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_ReviewAssetAllowed();

	/**
	 * Returns the meta object for the 'subscribeAssetAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_SubscribeAssetAllowed();

	/**
	 * Returns the meta object for the 'updateAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_UpdateAllowed();

	/**
	 * Returns the meta object for the 'createNewVersionAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_CreateNewVersionAllowed();

	/**
	 * Returns the meta object for the 'forumsAdministrationAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_ForumsAdministrationAllowed();

	/**
	 * Returns the meta object for the 'forumsReadAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_ForumsReadAllowed();

	/**
	 * Returns the meta object for the 'changePermissionAllowed' attribute of 'Asset Permission Value'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetPermissionValue_ChangePermissionAllowed();

	/**
	 * Returns the meta object for the 'Asset Relationship Type' class.
	 * @return the meta object for the class
	 */
	EClass getAssetRelationshipType();

	/**
	 * Returns the meta object for the 'displayName' attribute of 'Asset Relationship Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetRelationshipType_DisplayName();

	/**
	 * Returns the meta object for the 'name' attribute of 'Asset Relationship Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetRelationshipType_Name();

	/**
	 * Returns the meta object for the 'preferredEnd' attribute of 'Asset Relationship Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetRelationshipType_PreferredEnd();

	/**
	 * Returns the meta object for the 'reverseName' attribute of 'Asset Relationship Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetRelationshipType_ReverseName();

	/**
	 * Returns the meta object for the 'Asset Type' class.
	 * @return the meta object for the class
	 */
	EClass getAssetType();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Description();

	/**
	 * Returns the meta object for the 'id' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Id();

	/**
	 * Returns the meta object for the 'name' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Name();

	/**
	 * Returns the meta object for the 'uri' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Uri();

	/**
	 * Returns the meta object for the 'configuration' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Configuration();

	/**
	 * Returns the meta object for the 'communityRelationships' reference of 'Asset Type'.
	 * @return the meta object for the reference
	 */
	EReference getAssetType_CommunityRelationships();

	/**
	 * Returns the meta object for the 'private' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Private();

	/**
	 * Returns the meta object for the 'restricted' attribute of 'Asset Type'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetType_Restricted();

	/**
	 * Returns the meta object for the 'Category URI' class.
	 * @return the meta object for the class
	 */
	EClass getCategoryURI();

	/**
	 * Returns the meta object for the 'uRI' attribute of 'Category URI'.
	 * @return the meta object for the attribute
	 */
	EAttribute getCategoryURI_URI();

	/**
	 * Returns the meta object for the 'sharingType' attribute of 'Category URI'.
	 * @return the meta object for the attribute
	 */
	EAttribute getCategoryURI_SharingType();

	/**
	 * Returns the meta object for the 'communityIDs' attribute of 'Category URI'.
	 * @return the meta object for the attribute
	 */
	EAttribute getCategoryURI_CommunityIDs();

	/**
	 * Returns the meta object for the 'Discussion Post Item' class.
	 * @return the meta object for the class
	 */
	EClass getDiscussionPostItem();

	/**
	 * Returns the meta object for the 'comment' attribute of 'Discussion Post Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionPostItem_Comment();

	/**
	 * Returns the meta object for the 'discussionTopicID' attribute of 'Discussion Post Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionPostItem_DiscussionTopicID();

	/**
	 * Returns the meta object for the 'iD' attribute of 'Discussion Post Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionPostItem_ID();

	/**
	 * Returns the meta object for the 'timestamp' attribute of 'Discussion Post Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionPostItem_Timestamp();

	/**
	 * Returns the meta object for the 'userItem' reference of 'Discussion Post Item'.
	 * @return the meta object for the reference
	 */
	EReference getDiscussionPostItem_UserItem();

	/**
	 * Returns the meta object for the 'replyToPostID' attribute of 'Discussion Post Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionPostItem_ReplyToPostID();

	/**
	 * Returns the meta object for the 'attachment' reference of 'Discussion Post Item'.
	 * @return the meta object for the reference
	 */
	EReference getDiscussionPostItem_Attachment();

	/**
	 * Returns the meta object for the 'Discussion Topic Item' class.
	 * @return the meta object for the class
	 */
	EClass getDiscussionTopicItem();

	/**
	 * Returns the meta object for the 'comment' attribute of 'Discussion Topic Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionTopicItem_Comment();

	/**
	 * Returns the meta object for the 'lastUpdated' attribute of 'Discussion Topic Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionTopicItem_LastUpdated();

	/**
	 * Returns the meta object for the 'iD' attribute of 'Discussion Topic Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionTopicItem_ID();

	/**
	 * Returns the meta object for the 'timestamp' attribute of 'Discussion Topic Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionTopicItem_Timestamp();

	/**
	 * Returns the meta object for the 'userItem' reference of 'Discussion Topic Item'.
	 * @return the meta object for the reference
	 */
	EReference getDiscussionTopicItem_UserItem();

	/**
	 * Returns the meta object for the 'discussionPosts' reference of 'Discussion Topic Item'.
	 * @return the meta object for the reference
	 */
	EReference getDiscussionTopicItem_DiscussionPosts();

	/**
	 * Returns the meta object for the 'topicTitle' attribute of 'Discussion Topic Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionTopicItem_TopicTitle();

	/**
	 * Returns the meta object for the 'attachment' reference of 'Discussion Topic Item'.
	 * @return the meta object for the reference
	 */
	EReference getDiscussionTopicItem_Attachment();

	/**
	 * Returns the meta object for the 'postsCount' attribute of 'Discussion Topic Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionTopicItem_PostsCount();

	/**
	 * Returns the meta object for the 'Group Permission' class.
	 * @return the meta object for the class
	 */
	EClass getGroupPermission();

	/**
	 * Returns the meta object for the 'groupID' attribute of 'Group Permission'.
	 * @return the meta object for the attribute
	 */
	EAttribute getGroupPermission_GroupID();

	/**
	 * Returns the meta object for the 'user' reference of 'Group Permission'.
	 * @return the meta object for the reference
	 */
	EReference getGroupPermission_User();

	/**
	 * Returns the meta object for the 'createAssetAllowed' attribute of 'Group Permission'.
	 * @return the meta object for the attribute
	 */
	EAttribute getGroupPermission_CreateAssetAllowed();

	/**
	 * Returns the meta object for the 'groupAdmin' attribute of 'Group Permission'.
	 * @return the meta object for the attribute
	 */
	EAttribute getGroupPermission_GroupAdmin();

	/**
	 * Returns the meta object for the 'typesForCreate' reference of 'Group Permission'.
	 * @return the meta object for the reference
	 */
	EReference getGroupPermission_TypesForCreate();

	/**
	 * Returns the meta object for the 'Rating Item' class.
	 * @return the meta object for the class
	 */
	EClass getRatingItem();

	/**
	 * Returns the meta object for the 'rating' attribute of 'Rating Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRatingItem_Rating();

	/**
	 * Returns the meta object for the 'anonymous' attribute of 'Rating Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRatingItem_Anonymous();

	/**
	 * Returns the meta object for the 'userID' attribute of 'Rating Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRatingItem_UserID();

	/**
	 * Returns the meta object for the 'comments' attribute of 'Rating Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRatingItem_Comments();

	/**
	 * Returns the meta object for the 'lastModifyDate' attribute of 'Rating Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRatingItem_LastModifyDate();

	/**
	 * Returns the meta object for the 'user' reference of 'Rating Item'.
	 * @return the meta object for the reference
	 */
	EReference getRatingItem_User();

	/**
	 * Returns the meta object for the 'My Information' class.
	 * @return the meta object for the class
	 */
	EClass getMyInformation();

	/**
	 * Returns the meta object for the 'totalAssetsToReview' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalAssetsToReview();

	/**
	 * Returns the meta object for the 'totalRecentDownloads' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalRecentDownloads();

	/**
	 * Returns the meta object for the 'totalSubscriptions' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalSubscriptions();

	/**
	 * Returns the meta object for the 'totalTasks' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalTasks();

	/**
	 * Returns the meta object for the 'totalTags' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalTags();

	/**
	 * Returns the meta object for the 'totalRecentAssetsToReview' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalRecentAssetsToReview();

	/**
	 * Returns the meta object for the 'totalRecentUpdatedAssets' attribute of 'My Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getMyInformation_TotalRecentUpdatedAssets();

	/**
	 * Returns the meta object for the 'tagsFacet' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_TagsFacet();

	/**
	 * Returns the meta object for the 'subscriptions' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_Subscriptions();

	/**
	 * Returns the meta object for the 'recentDownload' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_RecentDownload();

	/**
	 * Returns the meta object for the 'recentAssetsToReview' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_RecentAssetsToReview();

	/**
	 * Returns the meta object for the 'recentUpdatedAssets' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_RecentUpdatedAssets();

	/**
	 * Returns the meta object for the 'recentTasks' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_RecentTasks();

	/**
	 * Returns the meta object for the 'repositoryConnection' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_RepositoryConnection();

	/**
	 * Returns the meta object for the 'queries' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_Queries();

	/**
	 * Returns the meta object for the 'mostPopular' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_MostPopular();

	/**
	 * Returns the meta object for the 'repositorySubmitted' reference of 'My Information'.
	 * @return the meta object for the reference
	 */
	EReference getMyInformation_RepositorySubmitted();

	/**
	 * Returns the meta object for the 'Repository Connection' class.
	 * @return the meta object for the class
	 */
	EClass getRepositoryConnection();

	/**
	 * Returns the meta object for the 'url' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_Url();

	/**
	 * Returns the meta object for the 'serverPath' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_ServerPath();

	/**
	 * Returns the meta object for the 'user' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_User();

	/**
	 * Returns the meta object for the 'name' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_Name();

	/**
	 * Returns the meta object for the 'anonymousLogin' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_AnonymousLogin();

	/**
	 * Returns the meta object for the 'selected' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_Selected();

	/**
	 * Returns the meta object for the 'cachePasswordNeeded' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_CachePasswordNeeded();

	/**
	 * Returns the meta object for the 'myInformation' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_MyInformation();

	/**
	 * Returns the meta object for the 'assetRelationTypes' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_AssetRelationTypes();

	/**
	 * Returns the meta object for the 'assetTypes' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_AssetTypes();

	/**
	 * Returns the meta object for the 'createTeamspaces' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_CreateTeamspaces();

	/**
	 * Returns the meta object for the 'allTeamspaces' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_AllTeamspaces();

	/**
	 * Returns the meta object for the 'categoryURIs' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_CategoryURIs();

	/**
	 * Returns the meta object for the 'assetCache' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_AssetCache();

	/**
	 * Returns the meta object for the 'currentStatus' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_CurrentStatus();

	/**
	 * Returns the meta object for the 'currentStatusMessage' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_CurrentStatusMessage();

	/**
	 * Returns the meta object for the 'id' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_Id();

	/**
	 * Returns the meta object for the 'constants' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_Constants();

	/**
	 * Returns the meta object for the 'assetAttributes' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_AssetAttributes();

	/**
	 * Returns the meta object for the 'assetIdentificationInformations' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_AssetIdentificationInformations();

	/**
	 * Returns the meta object for the 'cachedResources' reference of 'Repository Connection'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryConnection_CachedResources();

	/**
	 * Returns the meta object for the 'servicesVersion' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_ServicesVersion();

	/**
	 * Returns the meta object for the 'autoLogin' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_AutoLogin();

	/**
	 * Returns the meta object for the 'loggedOff' attribute of 'Repository Connection'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryConnection_LoggedOff();

	/**
	 * Returns the meta object for the 'Repository Store' class.
	 * @return the meta object for the class
	 */
	EClass getRepositoryStore();

	/**
	 * Returns the meta object for the 'allRepositoryConnections' reference of 'Repository Store'.
	 * @return the meta object for the reference
	 */
	EReference getRepositoryStore_AllRepositoryConnections();

	/**
	 * Returns the meta object for the 'modelVersion' attribute of 'Repository Store'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRepositoryStore_ModelVersion();

	/**
	 * Returns the meta object for the 'Tag Item' class.
	 * @return the meta object for the class
	 */
	EClass getTagItem();

	/**
	 * Returns the meta object for the 'count' attribute of 'Tag Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTagItem_Count();

	/**
	 * Returns the meta object for the 'facetName' attribute of 'Tag Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTagItem_FacetName();

	/**
	 * Returns the meta object for the 'itemName' attribute of 'Tag Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTagItem_ItemName();

	/**
	 * Returns the meta object for the 'author' reference of 'Tag Item'.
	 * @return the meta object for the reference
	 */
	EReference getTagItem_Author();

	/**
	 * Returns the meta object for the 'Teamspace' class.
	 * @return the meta object for the class
	 */
	EClass getTeamspace();

	/**
	 * Returns the meta object for the 'id' attribute of 'Teamspace'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTeamspace_Id();

	/**
	 * Returns the meta object for the 'name' attribute of 'Teamspace'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTeamspace_Name();

	/**
	 * Returns the meta object for the 'description' attribute of 'Teamspace'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTeamspace_Description();

	/**
	 * Returns the meta object for the 'permissions' reference of 'Teamspace'.
	 * @return the meta object for the reference
	 */
	EReference getTeamspace_Permissions();

	/**
	 * Returns the meta object for the 'homepageAssetID' attribute of 'Teamspace'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTeamspace_HomepageAssetID();

	/**
	 * Returns the meta object for the 'homepageAssetVersion' attribute of 'Teamspace'.
	 * @return the meta object for the attribute
	 */
	EAttribute getTeamspace_HomepageAssetVersion();

	/**
	 * Returns the meta object for the 'forums' reference of 'Teamspace'.
	 * @return the meta object for the reference
	 */
	EReference getTeamspace_Forums();

	/**
	 * Returns the meta object for the 'Type For Create' class.
	 * @return the meta object for the class
	 */
	EClass getTypeForCreate();

	/**
	 * Returns the meta object for the 'User Item' class.
	 * @return the meta object for the class
	 */
	EClass getUserItem();

	/**
	 * Returns the meta object for the 'phone' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_Phone();

	/**
	 * Returns the meta object for the 'email' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_Email();

	/**
	 * Returns the meta object for the 'name' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_Name();

	/**
	 * Returns the meta object for the 'uID' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_UID();

	/**
	 * Returns the meta object for the 'repositoryUser' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_RepositoryUser();

	/**
	 * Returns the meta object for the 'anoymous' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_Anoymous();

	/**
	 * Returns the meta object for the 'registered' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_Registered();

	/**
	 * Returns the meta object for the 'password' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_Password();

	/**
	 * Returns the meta object for the 'imageURL' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_ImageURL();

	/**
	 * Returns the meta object for the 'loginID' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_LoginID();

	/**
	 * Returns the meta object for the 'userGroupIDs' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_UserGroupIDs();

	/**
	 * Returns the meta object for the 'lotusConnectionURL' attribute of 'User Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getUserItem_LotusConnectionURL();

	/**
	 * Returns the meta object for the 'IAdaptable' class.
	 * @return the meta object for the class
	 */
	EClass getIAdaptable();

	/**
	 * Returns the meta object for the 'Facet' class.
	 * @return the meta object for the class
	 */
	EClass getFacet();

	/**
	 * Returns the meta object for the 'displayName' attribute of 'Facet'.
	 * @return the meta object for the attribute
	 */
	EAttribute getFacet_DisplayName();

	/**
	 * Returns the meta object for the 'facetName' attribute of 'Facet'.
	 * @return the meta object for the attribute
	 */
	EAttribute getFacet_FacetName();

	/**
	 * Returns the meta object for the 'items' reference of 'Facet'.
	 * @return the meta object for the reference
	 */
	EReference getFacet_Items();

	/**
	 * Returns the meta object for the 'Facet Item' class.
	 * @return the meta object for the class
	 */
	EClass getFacetItem();

	/**
	 * Returns the meta object for the 'displayName' attribute of 'Facet Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getFacetItem_DisplayName();

	/**
	 * Returns the meta object for the 'facetName' attribute of 'Facet Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getFacetItem_FacetName();

	/**
	 * Returns the meta object for the 'itemName' attribute of 'Facet Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getFacetItem_ItemName();

	/**
	 * Returns the meta object for the 'count' attribute of 'Facet Item'.
	 * @return the meta object for the attribute
	 */
	EAttribute getFacetItem_Count();

	/**
	 * Returns the meta object for the 'Subscription' class.
	 * @return the meta object for the class
	 */
	EClass getSubscription();

	/**
	 * Returns the meta object for the 'name' attribute of 'Subscription'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSubscription_Name();

	/**
	 * Returns the meta object for the 'parameters' attribute of 'Subscription'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSubscription_Parameters();

	/**
	 * Returns the meta object for the 'subscriptionTypeID' attribute of 'Subscription'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSubscription_SubscriptionTypeID();

	/**
	 * Returns the meta object for the 'user' reference of 'Subscription'.
	 * @return the meta object for the reference
	 */
	EReference getSubscription_User();

	/**
	 * Returns the meta object for the 'createdTime' attribute of 'Subscription'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSubscription_CreatedTime();

	/**
	 * Returns the meta object for the 'lastRunTime' attribute of 'Subscription'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSubscription_LastRunTime();

	/**
	 * Returns the meta object for the 'id' attribute of 'Subscription'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSubscription_Id();

	/**
	 * Returns the meta object for the 'Recent Download' class.
	 * @return the meta object for the class
	 */
	EClass getRecentDownload();

	/**
	 * Returns the meta object for the 'timeStamp' attribute of 'Recent Download'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRecentDownload_TimeStamp();

	/**
	 * Returns the meta object for the 'assetInformation' reference of 'Recent Download'.
	 * @return the meta object for the reference
	 */
	EReference getRecentDownload_AssetInformation();

	/**
	 * Returns the meta object for the 'Asset Information' class.
	 * @return the meta object for the class
	 */
	EClass getAssetInformation();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_Description();

	/**
	 * Returns the meta object for the 'groupName' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_GroupName();

	/**
	 * Returns the meta object for the 'id' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_Id();

	/**
	 * Returns the meta object for the 'lastModified' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_LastModified();

	/**
	 * Returns the meta object for the 'name' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_Name();

	/**
	 * Returns the meta object for the 'shortDescription' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_ShortDescription();

	/**
	 * Returns the meta object for the 'stateName' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_StateName();

	/**
	 * Returns the meta object for the 'version' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_Version();

	/**
	 * Returns the meta object for the 'averageRating' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_AverageRating();

	/**
	 * Returns the meta object for the 'stateID' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_StateID();

	/**
	 * Returns the meta object for the 'typeName' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_TypeName();

	/**
	 * Returns the meta object for the 'repositoryConnection' reference of 'Asset Information'.
	 * @return the meta object for the reference
	 */
	EReference getAssetInformation_RepositoryConnection();

	/**
	 * Returns the meta object for the 'pending' attribute of 'Asset Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetInformation_Pending();

	/**
	 * Returns the meta object for the 'To Do' class.
	 * @return the meta object for the class
	 */
	EClass getToDo();

	/**
	 * Returns the meta object for the 'completedComment' attribute of 'To Do'.
	 * @return the meta object for the attribute
	 */
	EAttribute getToDo_CompletedComment();

	/**
	 * Returns the meta object for the 'completedTime' attribute of 'To Do'.
	 * @return the meta object for the attribute
	 */
	EAttribute getToDo_CompletedTime();

	/**
	 * Returns the meta object for the 'createdTime' attribute of 'To Do'.
	 * @return the meta object for the attribute
	 */
	EAttribute getToDo_CreatedTime();

	/**
	 * Returns the meta object for the 'targetUsers' reference of 'To Do'.
	 * @return the meta object for the reference
	 */
	EReference getToDo_TargetUsers();

	/**
	 * Returns the meta object for the 'todoLink' attribute of 'To Do'.
	 * @return the meta object for the attribute
	 */
	EAttribute getToDo_TodoLink();

	/**
	 * Returns the meta object for the 'todoDescription' attribute of 'To Do'.
	 * @return the meta object for the attribute
	 */
	EAttribute getToDo_TodoDescription();

	/**
	 * Returns the meta object for the 'todoOrigin' reference of 'To Do'.
	 * @return the meta object for the reference
	 */
	EReference getToDo_TodoOrigin();

	/**
	 * Returns the meta object for the 'todoType' attribute of 'To Do'.
	 * @return the meta object for the attribute
	 */
	EAttribute getToDo_TodoType();

	/**
	 * Returns the meta object for the 'EAsset To Asset Cache Map Entry' class.
	 * @return the meta object for the class
	 */
	EClass getEAssetToAssetCacheMapEntry();

	/**
	 * Returns the meta object for the 'key' attribute of 'EAsset To Asset Cache Map Entry'.
	 * @return the meta object for the attribute
	 */
	EAttribute getEAssetToAssetCacheMapEntry_Key();

	/**
	 * Returns the meta object for the 'value' reference of 'EAsset To Asset Cache Map Entry'.
	 * @return the meta object for the reference
	 */
	EReference getEAssetToAssetCacheMapEntry_Value();

	/**
	 * Returns the meta object for the 'Asset Cache' class.
	 * @return the meta object for the class
	 */
	EClass getAssetCache();

	/**
	 * Returns the meta object for the 'cachedPermissions' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_CachedPermissions();

	/**
	 * Returns the meta object for the 'cachedTags' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_CachedTags();

	/**
	 * Returns the meta object for the 'cachedRatingItems' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_CachedRatingItems();

	/**
	 * Returns the meta object for the 'cachedForums' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_CachedForums();

	/**
	 * Returns the meta object for the 'syncStatus' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_SyncStatus();

	/**
	 * Returns the meta object for the 'artifactDetails' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_ArtifactDetails();

	/**
	 * Returns the meta object for the 'connectionUserName' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_ConnectionUserName();

	/**
	 * Returns the meta object for the 'cachedAssetMetrics' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_CachedAssetMetrics();

	/**
	 * Returns the meta object for the 'owners' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_Owners();

	/**
	 * Returns the meta object for the 'assetEvents' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_AssetEvents();

	/**
	 * Returns the meta object for the 'submitStatus' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_SubmitStatus();

	/**
	 * Returns the meta object for the 'stateOnServer' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_StateOnServer();

	/**
	 * Returns the meta object for the 'assetVersions' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_AssetVersions();

	/**
	 * Returns the meta object for the 'assetExpiration' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_AssetExpiration();

	/**
	 * Returns the meta object for the 'policyResults' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_PolicyResults();

	/**
	 * Returns the meta object for the 'mainAsset' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_MainAsset();

	/**
	 * Returns the meta object for the 'pendingAsset' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_PendingAsset();

	/**
	 * Returns the meta object for the 'lastKnownServerRevisionCount' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_LastKnownServerRevisionCount();

	/**
	 * Returns the meta object for the 'importedManifest' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_ImportedManifest();

	/**
	 * Returns the meta object for the 'lastKnownServerManifest' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_LastKnownServerManifest();

	/**
	 * Returns the meta object for the 'localTimestamp' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_LocalTimestamp();

	/**
	 * Returns the meta object for the 'remoteTimestamp' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_RemoteTimestamp();

	/**
	 * Returns the meta object for the 'importedLocalTimestamp' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_ImportedLocalTimestamp();

	/**
	 * Returns the meta object for the 'importedServerTimestamp' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_ImportedServerTimestamp();

	/**
	 * Returns the meta object for the 'currentState' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_CurrentState();

	/**
	 * Returns the meta object for the 'serverState' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_ServerState();

	/**
	 * Returns the meta object for the 'restResources' reference of 'Asset Cache'.
	 * @return the meta object for the reference
	 */
	EReference getAssetCache_RestResources();

	/**
	 * Returns the meta object for the 'pendingAssetConfirmed' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_PendingAssetConfirmed();

	/**
	 * Returns the meta object for the 'versionChangeConfirmed' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_VersionChangeConfirmed();

	/**
	 * Returns the meta object for the 'thisMainAsset' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_ThisMainAsset();

	/**
	 * Returns the meta object for the 'askedVersionChanges' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_AskedVersionChanges();

	/**
	 * Returns the meta object for the 'localOwnersChanged' attribute of 'Asset Cache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetCache_LocalOwnersChanged();

	/**
	 * Returns the meta object for the 'Artifact Detail' class.
	 * @return the meta object for the class
	 */
	EClass getArtifactDetail();

	/**
	 * Returns the meta object for the 'dynamicArtifact' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_DynamicArtifact();

	/**
	 * Returns the meta object for the 'label' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_Label();

	/**
	 * Returns the meta object for the 'format' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_Format();

	/**
	 * Returns the meta object for the 'serverTimestamp' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_ServerTimestamp();

	/**
	 * Returns the meta object for the 'importedLocalTimestamp' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_ImportedLocalTimestamp();

	/**
	 * Returns the meta object for the 'importedServerTimestamp' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_ImportedServerTimestamp();

	/**
	 * Returns the meta object for the 'localTimestamp' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_LocalTimestamp();

	/**
	 * Returns the meta object for the 'serverChecksum' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_ServerChecksum();

	/**
	 * Returns the meta object for the 'importedServerChecksum' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_ImportedServerChecksum();

	/**
	 * Returns the meta object for the 'localChecksum' attribute of 'Artifact Detail'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactDetail_LocalChecksum();

	/**
	 * Returns the meta object for the 'EAsset To Artifact Detail Map Entry' class.
	 * @return the meta object for the class
	 */
	EClass getEAssetToArtifactDetailMapEntry();

	/**
	 * Returns the meta object for the 'key' attribute of 'EAsset To Artifact Detail Map Entry'.
	 * @return the meta object for the attribute
	 */
	EAttribute getEAssetToArtifactDetailMapEntry_Key();

	/**
	 * Returns the meta object for the 'value' reference of 'EAsset To Artifact Detail Map Entry'.
	 * @return the meta object for the reference
	 */
	EReference getEAssetToArtifactDetailMapEntry_Value();

	/**
	 * Returns the meta object for the 'Asset Metric' class.
	 * @return the meta object for the class
	 */
	EClass getAssetMetric();

	/**
	 * Returns the meta object for the 'rank' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_Rank();

	/**
	 * Returns the meta object for the 'averageDownloadForType' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_AverageDownloadForType();

	/**
	 * Returns the meta object for the 'numberOfAsset' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_NumberOfAsset();

	/**
	 * Returns the meta object for the 'searchNumber' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_SearchNumber();

	/**
	 * Returns the meta object for the 'artifactBrowseCount' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_ArtifactBrowseCount();

	/**
	 * Returns the meta object for the 'creationTime' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_CreationTime();

	/**
	 * Returns the meta object for the 'downloadCnt' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_DownloadCnt();

	/**
	 * Returns the meta object for the 'uniqueDownloadCnt' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_UniqueDownloadCnt();

	/**
	 * Returns the meta object for the 'usageTime' attribute of 'Asset Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetMetric_UsageTime();

	/**
	 * Returns the meta object for the 'searchMetrics' reference of 'Asset Metric'.
	 * @return the meta object for the reference
	 */
	EReference getAssetMetric_SearchMetrics();

	/**
	 * Returns the meta object for the 'Asset Search Metric' class.
	 * @return the meta object for the class
	 */
	EClass getAssetSearchMetric();

	/**
	 * Returns the meta object for the 'rank' attribute of 'Asset Search Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetSearchMetric_Rank();

	/**
	 * Returns the meta object for the 'searchCount' attribute of 'Asset Search Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetSearchMetric_SearchCount();

	/**
	 * Returns the meta object for the 'downloadCount' attribute of 'Asset Search Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetSearchMetric_DownloadCount();

	/**
	 * Returns the meta object for the 'averageAssetType' attribute of 'Asset Search Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetSearchMetric_AverageAssetType();

	/**
	 * Returns the meta object for the 'terms' attribute of 'Asset Search Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetSearchMetric_Terms();

	/**
	 * Returns the meta object for the 'facets' attribute of 'Asset Search Metric'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetSearchMetric_Facets();

	/**
	 * Returns the meta object for the 'Forum' class.
	 * @return the meta object for the class
	 */
	EClass getForum();

	/**
	 * Returns the meta object for the 'id' attribute of 'Forum'.
	 * @return the meta object for the attribute
	 */
	EAttribute getForum_Id();

	/**
	 * Returns the meta object for the 'discussionTopics' reference of 'Forum'.
	 * @return the meta object for the reference
	 */
	EReference getForum_DiscussionTopics();

	/**
	 * Returns the meta object for the 'title' attribute of 'Forum'.
	 * @return the meta object for the attribute
	 */
	EAttribute getForum_Title();

	/**
	 * Returns the meta object for the 'createdTime' attribute of 'Forum'.
	 * @return the meta object for the attribute
	 */
	EAttribute getForum_CreatedTime();

	/**
	 * Returns the meta object for the 'creator' reference of 'Forum'.
	 * @return the meta object for the reference
	 */
	EReference getForum_Creator();

	/**
	 * Returns the meta object for the 'description' attribute of 'Forum'.
	 * @return the meta object for the attribute
	 */
	EAttribute getForum_Description();

	/**
	 * Returns the meta object for the 'assets' reference of 'Forum'.
	 * @return the meta object for the reference
	 */
	EReference getForum_Assets();

	/**
	 * Returns the meta object for the 'Asset Event' class.
	 * @return the meta object for the class
	 */
	EClass getAssetEvent();

	/**
	 * Returns the meta object for the 'shortDescription' attribute of 'Asset Event'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetEvent_ShortDescription();

	/**
	 * Returns the meta object for the 'user' reference of 'Asset Event'.
	 * @return the meta object for the reference
	 */
	EReference getAssetEvent_User();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset Event'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetEvent_Description();

	/**
	 * Returns the meta object for the 'createdTime' attribute of 'Asset Event'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetEvent_CreatedTime();

	/**
	 * Returns the meta object for the 'category' attribute of 'Asset Event'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetEvent_Category();

	/**
	 * Returns the meta object for the 'title' attribute of 'Asset Event'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetEvent_Title();

	/**
	 * Returns the meta object for the 'Asset Model' class.
	 * @return the meta object for the class
	 */
	EClass getAssetModel();

	/**
	 * Returns the meta object for the 'workspaceAssets' reference of 'Asset Model'.
	 * @return the meta object for the reference
	 */
	EReference getAssetModel_WorkspaceAssets();

	/**
	 * Returns the meta object for the 'Workspace Asset' class.
	 * @return the meta object for the class
	 */
	EClass getWorkspaceAsset();

	/**
	 * Returns the meta object for the 'name' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_Name();

	/**
	 * Returns the meta object for the 'id' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_Id();

	/**
	 * Returns the meta object for the 'version' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_Version();

	/**
	 * Returns the meta object for the 'corrupt' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_Corrupt();

	/**
	 * Returns the meta object for the 'assetFilePath' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_AssetFilePath();

	/**
	 * Returns the meta object for the 'hasProblems' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_HasProblems();

	/**
	 * Returns the meta object for the 'pending' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_Pending();

	/**
	 * Returns the meta object for the 'originalVersion' attribute of 'Workspace Asset'.
	 * @return the meta object for the attribute
	 */
	EAttribute getWorkspaceAsset_OriginalVersion();

	/**
	 * Returns the meta object for the 'Artifact Information' class.
	 * @return the meta object for the class
	 */
	EClass getArtifactInformation();

	/**
	 * Returns the meta object for the 'name' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Name();

	/**
	 * Returns the meta object for the 'path' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Path();

	/**
	 * Returns the meta object for the 'mode' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Mode();

	/**
	 * Returns the meta object for the 'dynamic' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Dynamic();

	/**
	 * Returns the meta object for the 'label' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Label();

	/**
	 * Returns the meta object for the 'type' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Type();

	/**
	 * Returns the meta object for the 'children' reference of 'Artifact Information'.
	 * @return the meta object for the reference
	 */
	EReference getArtifactInformation_Children();

	/**
	 * Returns the meta object for the 'description' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_Description();

	/**
	 * Returns the meta object for the 'referenceValue' attribute of 'Artifact Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getArtifactInformation_ReferenceValue();

	/**
	 * Returns the meta object for the 'Asset Type Community Relationship' class.
	 * @return the meta object for the class
	 */
	EClass getAssetTypeCommunityRelationship();

	/**
	 * Returns the meta object for the 'communityID' attribute of 'Asset Type Community Relationship'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetTypeCommunityRelationship_CommunityID();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset Type Community Relationship'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetTypeCommunityRelationship_Description();

	/**
	 * Returns the meta object for the 'configuration' attribute of 'Asset Type Community Relationship'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetTypeCommunityRelationship_Configuration();

	/**
	 * Returns the meta object for the 'local' attribute of 'Asset Type Community Relationship'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetTypeCommunityRelationship_Local();

	/**
	 * Returns the meta object for the 'Discussion Attachment' class.
	 * @return the meta object for the class
	 */
	EClass getDiscussionAttachment();

	/**
	 * Returns the meta object for the 'name' attribute of 'Discussion Attachment'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionAttachment_Name();

	/**
	 * Returns the meta object for the 'description' attribute of 'Discussion Attachment'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionAttachment_Description();

	/**
	 * Returns the meta object for the 'id' attribute of 'Discussion Attachment'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionAttachment_Id();

	/**
	 * Returns the meta object for the 'size' attribute of 'Discussion Attachment'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionAttachment_Size();

	/**
	 * Returns the meta object for the 'topicID' attribute of 'Discussion Attachment'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionAttachment_TopicID();

	/**
	 * Returns the meta object for the 'postID' attribute of 'Discussion Attachment'.
	 * @return the meta object for the attribute
	 */
	EAttribute getDiscussionAttachment_PostID();

	/**
	 * Returns the meta object for the 'Search Query' class.
	 * @return the meta object for the class
	 */
	EClass getSearchQuery();

	/**
	 * Returns the meta object for the 'name' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_Name();

	/**
	 * Returns the meta object for the 'query' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_Query();

	/**
	 * Returns the meta object for the 'searchModes' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_SearchModes();

	/**
	 * Returns the meta object for the 'sortField' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_SortField();

	/**
	 * Returns the meta object for the 'sortAscending' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_SortAscending();

	/**
	 * Returns the meta object for the 'lastRun' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_LastRun();

	/**
	 * Returns the meta object for the 'path' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_Path();

	/**
	 * Returns the meta object for the 'columns' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_Columns();

	/**
	 * Returns the meta object for the 'index' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_Index();

	/**
	 * Returns the meta object for the 'length' attribute of 'Search Query'.
	 * @return the meta object for the attribute
	 */
	EAttribute getSearchQuery_Length();

	/**
	 * Returns the meta object for the 'Policy Result' class.
	 * @return the meta object for the class
	 */
	EClass getPolicyResult();

	/**
	 * Returns the meta object for the 'status' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_Status();

	/**
	 * Returns the meta object for the 'message' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_Message();

	/**
	 * Returns the meta object for the 'policyName' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_PolicyName();

	/**
	 * Returns the meta object for the 'policyDescription' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_PolicyDescription();

	/**
	 * Returns the meta object for the 'policyID' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_PolicyID();

	/**
	 * Returns the meta object for the 'detailStatuses' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_DetailStatuses();

	/**
	 * Returns the meta object for the 'detailMessages' attribute of 'Policy Result'.
	 * @return the meta object for the attribute
	 */
	EAttribute getPolicyResult_DetailMessages();

	/**
	 * Returns the meta object for the 'Asset Attribute' class.
	 * @return the meta object for the class
	 */
	EClass getAssetAttribute();

	/**
	 * Returns the meta object for the 'name' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_Name();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_Description();

	/**
	 * Returns the meta object for the 'type' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_Type();

	/**
	 * Returns the meta object for the 'singleSetting' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_SingleSetting();

	/**
	 * Returns the meta object for the 'restrictedSettings' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_RestrictedSettings();

	/**
	 * Returns the meta object for the 'uri' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_Uri();

	/**
	 * Returns the meta object for the 'validSettings' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_ValidSettings();

	/**
	 * Returns the meta object for the 'values' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_Values();

	/**
	 * Returns the meta object for the 'configuration' attribute of 'Asset Attribute'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetAttribute_Configuration();

	/**
	 * Returns the meta object for the 'Asset Identification' class.
	 * @return the meta object for the class
	 */
	EClass getAssetIdentification();

	/**
	 * Returns the meta object for the 'id' attribute of 'Asset Identification'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetIdentification_Id();

	/**
	 * Returns the meta object for the 'version' attribute of 'Asset Identification'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetIdentification_Version();

	/**
	 * Returns the meta object for the 'pending' attribute of 'Asset Identification'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetIdentification_Pending();

	/**
	 * Returns the meta object for the 'Asset Identification Information' class.
	 * @return the meta object for the class
	 */
	EClass getAssetIdentificationInformation();

	/**
	 * Returns the meta object for the 'lastViewed' attribute of 'Asset Identification Information'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetIdentificationInformation_LastViewed();

	/**
	 * Returns the meta object for the 'Asset Identification To Information Map Entry' class.
	 * @return the meta object for the class
	 */
	EClass getAssetIdentificationToInformationMapEntry();

	/**
	 * Returns the meta object for the 'key' reference of 'Asset Identification To Information Map Entry'.
	 * @return the meta object for the reference
	 */
	EReference getAssetIdentificationToInformationMapEntry_Key();

	/**
	 * Returns the meta object for the 'value' reference of 'Asset Identification To Information Map Entry'.
	 * @return the meta object for the reference
	 */
	EReference getAssetIdentificationToInformationMapEntry_Value();

	/**
	 * Returns the meta object for the 'Asset State Action' class.
	 * @return the meta object for the class
	 */
	EClass getAssetStateAction();

	/**
	 * Returns the meta object for the 'name' attribute of 'Asset State Action'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetStateAction_Name();

	/**
	 * Returns the meta object for the 'id' attribute of 'Asset State Action'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetStateAction_Id();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset State Action'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetStateAction_Description();

	/**
	 * Returns the meta object for the 'iconPath' attribute of 'Asset State Action'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetStateAction_IconPath();

	/**
	 * Returns the meta object for the 'targetStateID' attribute of 'Asset State Action'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetStateAction_TargetStateID();

	/**
	 * Returns the meta object for the 'Asset State' class.
	 * @return the meta object for the class
	 */
	EClass getAssetState();

	/**
	 * Returns the meta object for the 'name' attribute of 'Asset State'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetState_Name();

	/**
	 * Returns the meta object for the 'id' attribute of 'Asset State'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetState_Id();

	/**
	 * Returns the meta object for the 'description' attribute of 'Asset State'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetState_Description();

	/**
	 * Returns the meta object for the 'iconPath' attribute of 'Asset State'.
	 * @return the meta object for the attribute
	 */
	EAttribute getAssetState_IconPath();

	/**
	 * Returns the meta object for the 'actions' reference of 'Asset State'.
	 * @return the meta object for the reference
	 */
	EReference getAssetState_Actions();

	/**
	 * Returns the meta object for the 'RESTCache' class.
	 * @return the meta object for the class
	 */
	EClass getRESTCache();

	/**
	 * Returns the meta object for the 'localPath' attribute of 'RESTCache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRESTCache_LocalPath();

	/**
	 * Returns the meta object for the 'retreived' attribute of 'RESTCache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRESTCache_Retreived();

	/**
	 * Returns the meta object for the 'headers' attribute of 'RESTCache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRESTCache_Headers();

	/**
	 * Returns the meta object for the 'accessed' attribute of 'RESTCache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRESTCache_Accessed();

	/**
	 * Returns the meta object for the 'remotePath' attribute of 'RESTCache'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRESTCache_RemotePath();

	/**
	 * Returns the meta object for the 'RESTResource To Cache Map Entry' class.
	 * @return the meta object for the class
	 */
	EClass getRESTResourceToCacheMapEntry();

	/**
	 * Returns the meta object for the 'key' attribute of 'RESTResource To Cache Map Entry'.
	 * @return the meta object for the attribute
	 */
	EAttribute getRESTResourceToCacheMapEntry_Key();

	/**
	 * Returns the meta object for the 'value' reference of 'RESTResource To Cache Map Entry'.
	 * @return the meta object for the reference
	 */
	EReference getRESTResourceToCacheMapEntry_Value();

	/**
	 * Returns the meta object for the 'Sync Status' enum.
	 * @return the meta object for the enum
	 */
	EEnum getSyncStatus();

	/**
	 * Returns the meta object for the 'Submit Status' enum.
	 * @return the meta object for the enum
	 */
	EEnum getSubmitStatus();

	/**
	 * Returns the meta object for the 'Version Change Intent' enum.
	 * @return the meta object for the enum
	 */
	EEnum getVersionChangeIntent();

	/**
	 * Returns the meta object for the 'Cipher' data type.
	 * @return the meta object for the data type
	 */
	EDataType getCipher();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory of the model
	 */
	WsmodelFactory getWsmodelFactory();

	/** The meta objects of the package as constants, for use where a compile-time name is handy. */
	interface Literals {

		/** The meta object for the 'Asset File Object' class. */
		EClass ASSET_FILE_OBJECT = eINSTANCE.getAssetFileObject();

		/** The meta object for the 'assetManifest' reference of 'Asset File Object'. */
		EReference ASSET_FILE_OBJECT__ASSET_MANIFEST = eINSTANCE.getAssetFileObject_AssetManifest();

		/** The meta object for the 'teamspaceId' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__TEAMSPACE_ID = eINSTANCE.getAssetFileObject_TeamspaceId();

		/** The meta object for the 'repositoryConnectionURI' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_URI = eINSTANCE.getAssetFileObject_RepositoryConnectionURI();

		/** The meta object for the 'partial' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__PARTIAL = eINSTANCE.getAssetFileObject_Partial();

		/** The meta object for the 'lastKnownServerVersion' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__LAST_KNOWN_SERVER_VERSION = eINSTANCE.getAssetFileObject_LastKnownServerVersion();

		/** The meta object for the 'managementStyle' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__MANAGEMENT_STYLE = eINSTANCE.getAssetFileObject_ManagementStyle();

		/** The meta object for the 'artifactDetails' reference of 'Asset File Object'. */
		EReference ASSET_FILE_OBJECT__ARTIFACT_DETAILS = eINSTANCE.getAssetFileObject_ArtifactDetails();

		/** The meta object for the 'modelVersion' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__MODEL_VERSION = eINSTANCE.getAssetFileObject_ModelVersion();

		/** The meta object for the 'repositoryConnectionID' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__REPOSITORY_CONNECTION_ID = eINSTANCE.getAssetFileObject_RepositoryConnectionID();

		/** The meta object for the 'mainAsset' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__MAIN_ASSET = eINSTANCE.getAssetFileObject_MainAsset();

		/** The meta object for the 'versionChangeIntent' attribute of 'Asset File Object'. */
		EAttribute ASSET_FILE_OBJECT__VERSION_CHANGE_INTENT = eINSTANCE.getAssetFileObject_VersionChangeIntent();

		/** The meta object for the 'Asset Permission Item' class. */
		EClass ASSET_PERMISSION_ITEM = eINSTANCE.getAssetPermissionItem();

		/** The meta object for the 'iD' attribute of 'Asset Permission Item'. */
		EAttribute ASSET_PERMISSION_ITEM__ID = eINSTANCE.getAssetPermissionItem_ID();

		/** The meta object for the 'version' attribute of 'Asset Permission Item'. */
		EAttribute ASSET_PERMISSION_ITEM__VERSION = eINSTANCE.getAssetPermissionItem_Version();

		/** The meta object for the 'permissionvalue' reference of 'Asset Permission Item'. */
		EReference ASSET_PERMISSION_ITEM__PERMISSIONVALUE = eINSTANCE.getAssetPermissionItem_Permissionvalue();

		/** The meta object for the 'Asset Permission Value' class. */
		EClass ASSET_PERMISSION_VALUE = eINSTANCE.getAssetPermissionValue();

		/** The meta object for the 'addArtifactAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__ADD_ARTIFACT_ALLOWED = eINSTANCE.getAssetPermissionValue_AddArtifactAllowed();

		/** The meta object for the 'browseArtifactsAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__BROWSE_ARTIFACTS_ALLOWED = eINSTANCE.getAssetPermissionValue_BrowseArtifactsAllowed();

		/** The meta object for the 'deleteAssetAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__DELETE_ASSET_ALLOWED = eINSTANCE.getAssetPermissionValue_DeleteAssetAllowed();

		/** The meta object for the 'downloadAssetAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__DOWNLOAD_ASSET_ALLOWED = eINSTANCE.getAssetPermissionValue_DownloadAssetAllowed();

		/** The meta object for the 'readAssetDetailAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__READ_ASSET_DETAIL_ALLOWED = eINSTANCE.getAssetPermissionValue_ReadAssetDetailAllowed();

		/** The meta object for the 'reviewAssetAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__REVIEW_ASSET_ALLOWED = eINSTANCE.getAssetPermissionValue_ReviewAssetAllowed();

		/** The meta object for the 'subscribeAssetAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__SUBSCRIBE_ASSET_ALLOWED = eINSTANCE.getAssetPermissionValue_SubscribeAssetAllowed();

		/** The meta object for the 'updateAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__UPDATE_ALLOWED = eINSTANCE.getAssetPermissionValue_UpdateAllowed();

		/** The meta object for the 'createNewVersionAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__CREATE_NEW_VERSION_ALLOWED = eINSTANCE.getAssetPermissionValue_CreateNewVersionAllowed();

		/** The meta object for the 'forumsAdministrationAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__FORUMS_ADMINISTRATION_ALLOWED = eINSTANCE.getAssetPermissionValue_ForumsAdministrationAllowed();

		/** The meta object for the 'forumsReadAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__FORUMS_READ_ALLOWED = eINSTANCE.getAssetPermissionValue_ForumsReadAllowed();

		/** The meta object for the 'changePermissionAllowed' attribute of 'Asset Permission Value'. */
		EAttribute ASSET_PERMISSION_VALUE__CHANGE_PERMISSION_ALLOWED = eINSTANCE.getAssetPermissionValue_ChangePermissionAllowed();

		/** The meta object for the 'Asset Relationship Type' class. */
		EClass ASSET_RELATIONSHIP_TYPE = eINSTANCE.getAssetRelationshipType();

		/** The meta object for the 'displayName' attribute of 'Asset Relationship Type'. */
		EAttribute ASSET_RELATIONSHIP_TYPE__DISPLAY_NAME = eINSTANCE.getAssetRelationshipType_DisplayName();

		/** The meta object for the 'name' attribute of 'Asset Relationship Type'. */
		EAttribute ASSET_RELATIONSHIP_TYPE__NAME = eINSTANCE.getAssetRelationshipType_Name();

		/** The meta object for the 'preferredEnd' attribute of 'Asset Relationship Type'. */
		EAttribute ASSET_RELATIONSHIP_TYPE__PREFERRED_END = eINSTANCE.getAssetRelationshipType_PreferredEnd();

		/** The meta object for the 'reverseName' attribute of 'Asset Relationship Type'. */
		EAttribute ASSET_RELATIONSHIP_TYPE__REVERSE_NAME = eINSTANCE.getAssetRelationshipType_ReverseName();

		/** The meta object for the 'Asset Type' class. */
		EClass ASSET_TYPE = eINSTANCE.getAssetType();

		/** The meta object for the 'description' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__DESCRIPTION = eINSTANCE.getAssetType_Description();

		/** The meta object for the 'id' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__ID = eINSTANCE.getAssetType_Id();

		/** The meta object for the 'name' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__NAME = eINSTANCE.getAssetType_Name();

		/** The meta object for the 'uri' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__URI = eINSTANCE.getAssetType_Uri();

		/** The meta object for the 'configuration' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__CONFIGURATION = eINSTANCE.getAssetType_Configuration();

		/** The meta object for the 'communityRelationships' reference of 'Asset Type'. */
		EReference ASSET_TYPE__COMMUNITY_RELATIONSHIPS = eINSTANCE.getAssetType_CommunityRelationships();

		/** The meta object for the 'private' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__PRIVATE = eINSTANCE.getAssetType_Private();

		/** The meta object for the 'restricted' attribute of 'Asset Type'. */
		EAttribute ASSET_TYPE__RESTRICTED = eINSTANCE.getAssetType_Restricted();

		/** The meta object for the 'Category URI' class. */
		EClass CATEGORY_URI = eINSTANCE.getCategoryURI();

		/** The meta object for the 'uRI' attribute of 'Category URI'. */
		EAttribute CATEGORY_URI__URI = eINSTANCE.getCategoryURI_URI();

		/** The meta object for the 'sharingType' attribute of 'Category URI'. */
		EAttribute CATEGORY_URI__SHARING_TYPE = eINSTANCE.getCategoryURI_SharingType();

		/** The meta object for the 'communityIDs' attribute of 'Category URI'. */
		EAttribute CATEGORY_URI__COMMUNITY_IDS = eINSTANCE.getCategoryURI_CommunityIDs();

		/** The meta object for the 'Discussion Post Item' class. */
		EClass DISCUSSION_POST_ITEM = eINSTANCE.getDiscussionPostItem();

		/** The meta object for the 'comment' attribute of 'Discussion Post Item'. */
		EAttribute DISCUSSION_POST_ITEM__COMMENT = eINSTANCE.getDiscussionPostItem_Comment();

		/** The meta object for the 'discussionTopicID' attribute of 'Discussion Post Item'. */
		EAttribute DISCUSSION_POST_ITEM__DISCUSSION_TOPIC_ID = eINSTANCE.getDiscussionPostItem_DiscussionTopicID();

		/** The meta object for the 'iD' attribute of 'Discussion Post Item'. */
		EAttribute DISCUSSION_POST_ITEM__ID = eINSTANCE.getDiscussionPostItem_ID();

		/** The meta object for the 'timestamp' attribute of 'Discussion Post Item'. */
		EAttribute DISCUSSION_POST_ITEM__TIMESTAMP = eINSTANCE.getDiscussionPostItem_Timestamp();

		/** The meta object for the 'userItem' reference of 'Discussion Post Item'. */
		EReference DISCUSSION_POST_ITEM__USER_ITEM = eINSTANCE.getDiscussionPostItem_UserItem();

		/** The meta object for the 'replyToPostID' attribute of 'Discussion Post Item'. */
		EAttribute DISCUSSION_POST_ITEM__REPLY_TO_POST_ID = eINSTANCE.getDiscussionPostItem_ReplyToPostID();

		/** The meta object for the 'attachment' reference of 'Discussion Post Item'. */
		EReference DISCUSSION_POST_ITEM__ATTACHMENT = eINSTANCE.getDiscussionPostItem_Attachment();

		/** The meta object for the 'Discussion Topic Item' class. */
		EClass DISCUSSION_TOPIC_ITEM = eINSTANCE.getDiscussionTopicItem();

		/** The meta object for the 'comment' attribute of 'Discussion Topic Item'. */
		EAttribute DISCUSSION_TOPIC_ITEM__COMMENT = eINSTANCE.getDiscussionTopicItem_Comment();

		/** The meta object for the 'lastUpdated' attribute of 'Discussion Topic Item'. */
		EAttribute DISCUSSION_TOPIC_ITEM__LAST_UPDATED = eINSTANCE.getDiscussionTopicItem_LastUpdated();

		/** The meta object for the 'iD' attribute of 'Discussion Topic Item'. */
		EAttribute DISCUSSION_TOPIC_ITEM__ID = eINSTANCE.getDiscussionTopicItem_ID();

		/** The meta object for the 'timestamp' attribute of 'Discussion Topic Item'. */
		EAttribute DISCUSSION_TOPIC_ITEM__TIMESTAMP = eINSTANCE.getDiscussionTopicItem_Timestamp();

		/** The meta object for the 'userItem' reference of 'Discussion Topic Item'. */
		EReference DISCUSSION_TOPIC_ITEM__USER_ITEM = eINSTANCE.getDiscussionTopicItem_UserItem();

		/** The meta object for the 'discussionPosts' reference of 'Discussion Topic Item'. */
		EReference DISCUSSION_TOPIC_ITEM__DISCUSSION_POSTS = eINSTANCE.getDiscussionTopicItem_DiscussionPosts();

		/** The meta object for the 'topicTitle' attribute of 'Discussion Topic Item'. */
		EAttribute DISCUSSION_TOPIC_ITEM__TOPIC_TITLE = eINSTANCE.getDiscussionTopicItem_TopicTitle();

		/** The meta object for the 'attachment' reference of 'Discussion Topic Item'. */
		EReference DISCUSSION_TOPIC_ITEM__ATTACHMENT = eINSTANCE.getDiscussionTopicItem_Attachment();

		/** The meta object for the 'postsCount' attribute of 'Discussion Topic Item'. */
		EAttribute DISCUSSION_TOPIC_ITEM__POSTS_COUNT = eINSTANCE.getDiscussionTopicItem_PostsCount();

		/** The meta object for the 'Group Permission' class. */
		EClass GROUP_PERMISSION = eINSTANCE.getGroupPermission();

		/** The meta object for the 'groupID' attribute of 'Group Permission'. */
		EAttribute GROUP_PERMISSION__GROUP_ID = eINSTANCE.getGroupPermission_GroupID();

		/** The meta object for the 'user' reference of 'Group Permission'. */
		EReference GROUP_PERMISSION__USER = eINSTANCE.getGroupPermission_User();

		/** The meta object for the 'createAssetAllowed' attribute of 'Group Permission'. */
		EAttribute GROUP_PERMISSION__CREATE_ASSET_ALLOWED = eINSTANCE.getGroupPermission_CreateAssetAllowed();

		/** The meta object for the 'groupAdmin' attribute of 'Group Permission'. */
		EAttribute GROUP_PERMISSION__GROUP_ADMIN = eINSTANCE.getGroupPermission_GroupAdmin();

		/** The meta object for the 'typesForCreate' reference of 'Group Permission'. */
		EReference GROUP_PERMISSION__TYPES_FOR_CREATE = eINSTANCE.getGroupPermission_TypesForCreate();

		/** The meta object for the 'Rating Item' class. */
		EClass RATING_ITEM = eINSTANCE.getRatingItem();

		/** The meta object for the 'rating' attribute of 'Rating Item'. */
		EAttribute RATING_ITEM__RATING = eINSTANCE.getRatingItem_Rating();

		/** The meta object for the 'anonymous' attribute of 'Rating Item'. */
		EAttribute RATING_ITEM__ANONYMOUS = eINSTANCE.getRatingItem_Anonymous();

		/** The meta object for the 'userID' attribute of 'Rating Item'. */
		EAttribute RATING_ITEM__USER_ID = eINSTANCE.getRatingItem_UserID();

		/** The meta object for the 'comments' attribute of 'Rating Item'. */
		EAttribute RATING_ITEM__COMMENTS = eINSTANCE.getRatingItem_Comments();

		/** The meta object for the 'lastModifyDate' attribute of 'Rating Item'. */
		EAttribute RATING_ITEM__LAST_MODIFY_DATE = eINSTANCE.getRatingItem_LastModifyDate();

		/** The meta object for the 'user' reference of 'Rating Item'. */
		EReference RATING_ITEM__USER = eINSTANCE.getRatingItem_User();

		/** The meta object for the 'My Information' class. */
		EClass MY_INFORMATION = eINSTANCE.getMyInformation();

		/** The meta object for the 'totalAssetsToReview' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_ASSETS_TO_REVIEW = eINSTANCE.getMyInformation_TotalAssetsToReview();

		/** The meta object for the 'totalRecentDownloads' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_RECENT_DOWNLOADS = eINSTANCE.getMyInformation_TotalRecentDownloads();

		/** The meta object for the 'totalSubscriptions' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_SUBSCRIPTIONS = eINSTANCE.getMyInformation_TotalSubscriptions();

		/** The meta object for the 'totalTasks' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_TASKS = eINSTANCE.getMyInformation_TotalTasks();

		/** The meta object for the 'totalTags' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_TAGS = eINSTANCE.getMyInformation_TotalTags();

		/** The meta object for the 'totalRecentAssetsToReview' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_RECENT_ASSETS_TO_REVIEW = eINSTANCE.getMyInformation_TotalRecentAssetsToReview();

		/** The meta object for the 'totalRecentUpdatedAssets' attribute of 'My Information'. */
		EAttribute MY_INFORMATION__TOTAL_RECENT_UPDATED_ASSETS = eINSTANCE.getMyInformation_TotalRecentUpdatedAssets();

		/** The meta object for the 'tagsFacet' reference of 'My Information'. */
		EReference MY_INFORMATION__TAGS_FACET = eINSTANCE.getMyInformation_TagsFacet();

		/** The meta object for the 'subscriptions' reference of 'My Information'. */
		EReference MY_INFORMATION__SUBSCRIPTIONS = eINSTANCE.getMyInformation_Subscriptions();

		/** The meta object for the 'recentDownload' reference of 'My Information'. */
		EReference MY_INFORMATION__RECENT_DOWNLOAD = eINSTANCE.getMyInformation_RecentDownload();

		/** The meta object for the 'recentAssetsToReview' reference of 'My Information'. */
		EReference MY_INFORMATION__RECENT_ASSETS_TO_REVIEW = eINSTANCE.getMyInformation_RecentAssetsToReview();

		/** The meta object for the 'recentUpdatedAssets' reference of 'My Information'. */
		EReference MY_INFORMATION__RECENT_UPDATED_ASSETS = eINSTANCE.getMyInformation_RecentUpdatedAssets();

		/** The meta object for the 'recentTasks' reference of 'My Information'. */
		EReference MY_INFORMATION__RECENT_TASKS = eINSTANCE.getMyInformation_RecentTasks();

		/** The meta object for the 'repositoryConnection' reference of 'My Information'. */
		EReference MY_INFORMATION__REPOSITORY_CONNECTION = eINSTANCE.getMyInformation_RepositoryConnection();

		/** The meta object for the 'queries' reference of 'My Information'. */
		EReference MY_INFORMATION__QUERIES = eINSTANCE.getMyInformation_Queries();

		/** The meta object for the 'mostPopular' reference of 'My Information'. */
		EReference MY_INFORMATION__MOST_POPULAR = eINSTANCE.getMyInformation_MostPopular();

		/** The meta object for the 'repositorySubmitted' reference of 'My Information'. */
		EReference MY_INFORMATION__REPOSITORY_SUBMITTED = eINSTANCE.getMyInformation_RepositorySubmitted();

		/** The meta object for the 'Repository Connection' class. */
		EClass REPOSITORY_CONNECTION = eINSTANCE.getRepositoryConnection();

		/** The meta object for the 'url' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__URL = eINSTANCE.getRepositoryConnection_Url();

		/** The meta object for the 'serverPath' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__SERVER_PATH = eINSTANCE.getRepositoryConnection_ServerPath();

		/** The meta object for the 'user' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__USER = eINSTANCE.getRepositoryConnection_User();

		/** The meta object for the 'name' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__NAME = eINSTANCE.getRepositoryConnection_Name();

		/** The meta object for the 'anonymousLogin' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__ANONYMOUS_LOGIN = eINSTANCE.getRepositoryConnection_AnonymousLogin();

		/** The meta object for the 'selected' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__SELECTED = eINSTANCE.getRepositoryConnection_Selected();

		/** The meta object for the 'cachePasswordNeeded' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__CACHE_PASSWORD_NEEDED = eINSTANCE.getRepositoryConnection_CachePasswordNeeded();

		/** The meta object for the 'myInformation' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__MY_INFORMATION = eINSTANCE.getRepositoryConnection_MyInformation();

		/** The meta object for the 'assetRelationTypes' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__ASSET_RELATION_TYPES = eINSTANCE.getRepositoryConnection_AssetRelationTypes();

		/** The meta object for the 'assetTypes' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__ASSET_TYPES = eINSTANCE.getRepositoryConnection_AssetTypes();

		/** The meta object for the 'createTeamspaces' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__CREATE_TEAMSPACES = eINSTANCE.getRepositoryConnection_CreateTeamspaces();

		/** The meta object for the 'allTeamspaces' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__ALL_TEAMSPACES = eINSTANCE.getRepositoryConnection_AllTeamspaces();

		/** The meta object for the 'categoryURIs' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__CATEGORY_UR_IS = eINSTANCE.getRepositoryConnection_CategoryURIs();

		/** The meta object for the 'assetCache' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__ASSET_CACHE = eINSTANCE.getRepositoryConnection_AssetCache();

		/** The meta object for the 'currentStatus' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__CURRENT_STATUS = eINSTANCE.getRepositoryConnection_CurrentStatus();

		/** The meta object for the 'currentStatusMessage' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__CURRENT_STATUS_MESSAGE = eINSTANCE.getRepositoryConnection_CurrentStatusMessage();

		/** The meta object for the 'id' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__ID = eINSTANCE.getRepositoryConnection_Id();

		/** The meta object for the 'constants' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__CONSTANTS = eINSTANCE.getRepositoryConnection_Constants();

		/** The meta object for the 'assetAttributes' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__ASSET_ATTRIBUTES = eINSTANCE.getRepositoryConnection_AssetAttributes();

		/** The meta object for the 'assetIdentificationInformations' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__ASSET_IDENTIFICATION_INFORMATIONS = eINSTANCE.getRepositoryConnection_AssetIdentificationInformations();

		/** The meta object for the 'cachedResources' reference of 'Repository Connection'. */
		EReference REPOSITORY_CONNECTION__CACHED_RESOURCES = eINSTANCE.getRepositoryConnection_CachedResources();

		/** The meta object for the 'servicesVersion' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__SERVICES_VERSION = eINSTANCE.getRepositoryConnection_ServicesVersion();

		/** The meta object for the 'autoLogin' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__AUTO_LOGIN = eINSTANCE.getRepositoryConnection_AutoLogin();

		/** The meta object for the 'loggedOff' attribute of 'Repository Connection'. */
		EAttribute REPOSITORY_CONNECTION__LOGGED_OFF = eINSTANCE.getRepositoryConnection_LoggedOff();

		/** The meta object for the 'Repository Store' class. */
		EClass REPOSITORY_STORE = eINSTANCE.getRepositoryStore();

		/** The meta object for the 'allRepositoryConnections' reference of 'Repository Store'. */
		EReference REPOSITORY_STORE__ALL_REPOSITORY_CONNECTIONS = eINSTANCE.getRepositoryStore_AllRepositoryConnections();

		/** The meta object for the 'modelVersion' attribute of 'Repository Store'. */
		EAttribute REPOSITORY_STORE__MODEL_VERSION = eINSTANCE.getRepositoryStore_ModelVersion();

		/** The meta object for the 'Tag Item' class. */
		EClass TAG_ITEM = eINSTANCE.getTagItem();

		/** The meta object for the 'count' attribute of 'Tag Item'. */
		EAttribute TAG_ITEM__COUNT = eINSTANCE.getTagItem_Count();

		/** The meta object for the 'facetName' attribute of 'Tag Item'. */
		EAttribute TAG_ITEM__FACET_NAME = eINSTANCE.getTagItem_FacetName();

		/** The meta object for the 'itemName' attribute of 'Tag Item'. */
		EAttribute TAG_ITEM__ITEM_NAME = eINSTANCE.getTagItem_ItemName();

		/** The meta object for the 'author' reference of 'Tag Item'. */
		EReference TAG_ITEM__AUTHOR = eINSTANCE.getTagItem_Author();

		/** The meta object for the 'Teamspace' class. */
		EClass TEAMSPACE = eINSTANCE.getTeamspace();

		/** The meta object for the 'id' attribute of 'Teamspace'. */
		EAttribute TEAMSPACE__ID = eINSTANCE.getTeamspace_Id();

		/** The meta object for the 'name' attribute of 'Teamspace'. */
		EAttribute TEAMSPACE__NAME = eINSTANCE.getTeamspace_Name();

		/** The meta object for the 'description' attribute of 'Teamspace'. */
		EAttribute TEAMSPACE__DESCRIPTION = eINSTANCE.getTeamspace_Description();

		/** The meta object for the 'permissions' reference of 'Teamspace'. */
		EReference TEAMSPACE__PERMISSIONS = eINSTANCE.getTeamspace_Permissions();

		/** The meta object for the 'homepageAssetID' attribute of 'Teamspace'. */
		EAttribute TEAMSPACE__HOMEPAGE_ASSET_ID = eINSTANCE.getTeamspace_HomepageAssetID();

		/** The meta object for the 'homepageAssetVersion' attribute of 'Teamspace'. */
		EAttribute TEAMSPACE__HOMEPAGE_ASSET_VERSION = eINSTANCE.getTeamspace_HomepageAssetVersion();

		/** The meta object for the 'forums' reference of 'Teamspace'. */
		EReference TEAMSPACE__FORUMS = eINSTANCE.getTeamspace_Forums();

		/** The meta object for the 'Type For Create' class. */
		EClass TYPE_FOR_CREATE = eINSTANCE.getTypeForCreate();

		/** The meta object for the 'User Item' class. */
		EClass USER_ITEM = eINSTANCE.getUserItem();

		/** The meta object for the 'phone' attribute of 'User Item'. */
		EAttribute USER_ITEM__PHONE = eINSTANCE.getUserItem_Phone();

		/** The meta object for the 'email' attribute of 'User Item'. */
		EAttribute USER_ITEM__EMAIL = eINSTANCE.getUserItem_Email();

		/** The meta object for the 'name' attribute of 'User Item'. */
		EAttribute USER_ITEM__NAME = eINSTANCE.getUserItem_Name();

		/** The meta object for the 'uID' attribute of 'User Item'. */
		EAttribute USER_ITEM__UID = eINSTANCE.getUserItem_UID();

		/** The meta object for the 'repositoryUser' attribute of 'User Item'. */
		EAttribute USER_ITEM__REPOSITORY_USER = eINSTANCE.getUserItem_RepositoryUser();

		/** The meta object for the 'anoymous' attribute of 'User Item'. */
		EAttribute USER_ITEM__ANOYMOUS = eINSTANCE.getUserItem_Anoymous();

		/** The meta object for the 'registered' attribute of 'User Item'. */
		EAttribute USER_ITEM__REGISTERED = eINSTANCE.getUserItem_Registered();

		/** The meta object for the 'password' attribute of 'User Item'. */
		EAttribute USER_ITEM__PASSWORD = eINSTANCE.getUserItem_Password();

		/** The meta object for the 'imageURL' attribute of 'User Item'. */
		EAttribute USER_ITEM__IMAGE_URL = eINSTANCE.getUserItem_ImageURL();

		/** The meta object for the 'loginID' attribute of 'User Item'. */
		EAttribute USER_ITEM__LOGIN_ID = eINSTANCE.getUserItem_LoginID();

		/** The meta object for the 'userGroupIDs' attribute of 'User Item'. */
		EAttribute USER_ITEM__USER_GROUP_IDS = eINSTANCE.getUserItem_UserGroupIDs();

		/** The meta object for the 'lotusConnectionURL' attribute of 'User Item'. */
		EAttribute USER_ITEM__LOTUS_CONNECTION_URL = eINSTANCE.getUserItem_LotusConnectionURL();

		/** The meta object for the 'IAdaptable' class. */
		EClass IADAPTABLE = eINSTANCE.getIAdaptable();

		/** The meta object for the 'Facet' class. */
		EClass FACET = eINSTANCE.getFacet();

		/** The meta object for the 'displayName' attribute of 'Facet'. */
		EAttribute FACET__DISPLAY_NAME = eINSTANCE.getFacet_DisplayName();

		/** The meta object for the 'facetName' attribute of 'Facet'. */
		EAttribute FACET__FACET_NAME = eINSTANCE.getFacet_FacetName();

		/** The meta object for the 'items' reference of 'Facet'. */
		EReference FACET__ITEMS = eINSTANCE.getFacet_Items();

		/** The meta object for the 'Facet Item' class. */
		EClass FACET_ITEM = eINSTANCE.getFacetItem();

		/** The meta object for the 'displayName' attribute of 'Facet Item'. */
		EAttribute FACET_ITEM__DISPLAY_NAME = eINSTANCE.getFacetItem_DisplayName();

		/** The meta object for the 'facetName' attribute of 'Facet Item'. */
		EAttribute FACET_ITEM__FACET_NAME = eINSTANCE.getFacetItem_FacetName();

		/** The meta object for the 'itemName' attribute of 'Facet Item'. */
		EAttribute FACET_ITEM__ITEM_NAME = eINSTANCE.getFacetItem_ItemName();

		/** The meta object for the 'count' attribute of 'Facet Item'. */
		EAttribute FACET_ITEM__COUNT = eINSTANCE.getFacetItem_Count();

		/** The meta object for the 'Subscription' class. */
		EClass SUBSCRIPTION = eINSTANCE.getSubscription();

		/** The meta object for the 'name' attribute of 'Subscription'. */
		EAttribute SUBSCRIPTION__NAME = eINSTANCE.getSubscription_Name();

		/** The meta object for the 'parameters' attribute of 'Subscription'. */
		EAttribute SUBSCRIPTION__PARAMETERS = eINSTANCE.getSubscription_Parameters();

		/** The meta object for the 'subscriptionTypeID' attribute of 'Subscription'. */
		EAttribute SUBSCRIPTION__SUBSCRIPTION_TYPE_ID = eINSTANCE.getSubscription_SubscriptionTypeID();

		/** The meta object for the 'user' reference of 'Subscription'. */
		EReference SUBSCRIPTION__USER = eINSTANCE.getSubscription_User();

		/** The meta object for the 'createdTime' attribute of 'Subscription'. */
		EAttribute SUBSCRIPTION__CREATED_TIME = eINSTANCE.getSubscription_CreatedTime();

		/** The meta object for the 'lastRunTime' attribute of 'Subscription'. */
		EAttribute SUBSCRIPTION__LAST_RUN_TIME = eINSTANCE.getSubscription_LastRunTime();

		/** The meta object for the 'id' attribute of 'Subscription'. */
		EAttribute SUBSCRIPTION__ID = eINSTANCE.getSubscription_Id();

		/** The meta object for the 'Recent Download' class. */
		EClass RECENT_DOWNLOAD = eINSTANCE.getRecentDownload();

		/** The meta object for the 'timeStamp' attribute of 'Recent Download'. */
		EAttribute RECENT_DOWNLOAD__TIME_STAMP = eINSTANCE.getRecentDownload_TimeStamp();

		/** The meta object for the 'assetInformation' reference of 'Recent Download'. */
		EReference RECENT_DOWNLOAD__ASSET_INFORMATION = eINSTANCE.getRecentDownload_AssetInformation();

		/** The meta object for the 'Asset Information' class. */
		EClass ASSET_INFORMATION = eINSTANCE.getAssetInformation();

		/** The meta object for the 'description' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__DESCRIPTION = eINSTANCE.getAssetInformation_Description();

		/** The meta object for the 'groupName' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__GROUP_NAME = eINSTANCE.getAssetInformation_GroupName();

		/** The meta object for the 'id' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__ID = eINSTANCE.getAssetInformation_Id();

		/** The meta object for the 'lastModified' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__LAST_MODIFIED = eINSTANCE.getAssetInformation_LastModified();

		/** The meta object for the 'name' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__NAME = eINSTANCE.getAssetInformation_Name();

		/** The meta object for the 'shortDescription' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__SHORT_DESCRIPTION = eINSTANCE.getAssetInformation_ShortDescription();

		/** The meta object for the 'stateName' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__STATE_NAME = eINSTANCE.getAssetInformation_StateName();

		/** The meta object for the 'version' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__VERSION = eINSTANCE.getAssetInformation_Version();

		/** The meta object for the 'averageRating' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__AVERAGE_RATING = eINSTANCE.getAssetInformation_AverageRating();

		/** The meta object for the 'stateID' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__STATE_ID = eINSTANCE.getAssetInformation_StateID();

		/** The meta object for the 'typeName' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__TYPE_NAME = eINSTANCE.getAssetInformation_TypeName();

		/** The meta object for the 'repositoryConnection' reference of 'Asset Information'. */
		EReference ASSET_INFORMATION__REPOSITORY_CONNECTION = eINSTANCE.getAssetInformation_RepositoryConnection();

		/** The meta object for the 'pending' attribute of 'Asset Information'. */
		EAttribute ASSET_INFORMATION__PENDING = eINSTANCE.getAssetInformation_Pending();

		/** The meta object for the 'To Do' class. */
		EClass TO_DO = eINSTANCE.getToDo();

		/** The meta object for the 'completedComment' attribute of 'To Do'. */
		EAttribute TO_DO__COMPLETED_COMMENT = eINSTANCE.getToDo_CompletedComment();

		/** The meta object for the 'completedTime' attribute of 'To Do'. */
		EAttribute TO_DO__COMPLETED_TIME = eINSTANCE.getToDo_CompletedTime();

		/** The meta object for the 'createdTime' attribute of 'To Do'. */
		EAttribute TO_DO__CREATED_TIME = eINSTANCE.getToDo_CreatedTime();

		/** The meta object for the 'targetUsers' reference of 'To Do'. */
		EReference TO_DO__TARGET_USERS = eINSTANCE.getToDo_TargetUsers();

		/** The meta object for the 'todoLink' attribute of 'To Do'. */
		EAttribute TO_DO__TODO_LINK = eINSTANCE.getToDo_TodoLink();

		/** The meta object for the 'todoDescription' attribute of 'To Do'. */
		EAttribute TO_DO__TODO_DESCRIPTION = eINSTANCE.getToDo_TodoDescription();

		/** The meta object for the 'todoOrigin' reference of 'To Do'. */
		EReference TO_DO__TODO_ORIGIN = eINSTANCE.getToDo_TodoOrigin();

		/** The meta object for the 'todoType' attribute of 'To Do'. */
		EAttribute TO_DO__TODO_TYPE = eINSTANCE.getToDo_TodoType();

		/** The meta object for the 'EAsset To Asset Cache Map Entry' class. */
		EClass EASSET_TO_ASSET_CACHE_MAP_ENTRY = eINSTANCE.getEAssetToAssetCacheMapEntry();

		/** The meta object for the 'key' attribute of 'EAsset To Asset Cache Map Entry'. */
		EAttribute EASSET_TO_ASSET_CACHE_MAP_ENTRY__KEY = eINSTANCE.getEAssetToAssetCacheMapEntry_Key();

		/** The meta object for the 'value' reference of 'EAsset To Asset Cache Map Entry'. */
		EReference EASSET_TO_ASSET_CACHE_MAP_ENTRY__VALUE = eINSTANCE.getEAssetToAssetCacheMapEntry_Value();

		/** The meta object for the 'Asset Cache' class. */
		EClass ASSET_CACHE = eINSTANCE.getAssetCache();

		/** The meta object for the 'cachedPermissions' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__CACHED_PERMISSIONS = eINSTANCE.getAssetCache_CachedPermissions();

		/** The meta object for the 'cachedTags' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__CACHED_TAGS = eINSTANCE.getAssetCache_CachedTags();

		/** The meta object for the 'cachedRatingItems' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__CACHED_RATING_ITEMS = eINSTANCE.getAssetCache_CachedRatingItems();

		/** The meta object for the 'cachedForums' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__CACHED_FORUMS = eINSTANCE.getAssetCache_CachedForums();

		/** The meta object for the 'syncStatus' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__SYNC_STATUS = eINSTANCE.getAssetCache_SyncStatus();

		/** The meta object for the 'artifactDetails' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__ARTIFACT_DETAILS = eINSTANCE.getAssetCache_ArtifactDetails();

		/** The meta object for the 'connectionUserName' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__CONNECTION_USER_NAME = eINSTANCE.getAssetCache_ConnectionUserName();

		/** The meta object for the 'cachedAssetMetrics' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__CACHED_ASSET_METRICS = eINSTANCE.getAssetCache_CachedAssetMetrics();

		/** The meta object for the 'owners' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__OWNERS = eINSTANCE.getAssetCache_Owners();

		/** The meta object for the 'assetEvents' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__ASSET_EVENTS = eINSTANCE.getAssetCache_AssetEvents();

		/** The meta object for the 'submitStatus' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__SUBMIT_STATUS = eINSTANCE.getAssetCache_SubmitStatus();

		/** The meta object for the 'stateOnServer' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__STATE_ON_SERVER = eINSTANCE.getAssetCache_StateOnServer();

		/** The meta object for the 'assetVersions' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__ASSET_VERSIONS = eINSTANCE.getAssetCache_AssetVersions();

		/** The meta object for the 'assetExpiration' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__ASSET_EXPIRATION = eINSTANCE.getAssetCache_AssetExpiration();

		/** The meta object for the 'policyResults' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__POLICY_RESULTS = eINSTANCE.getAssetCache_PolicyResults();

		/** The meta object for the 'mainAsset' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__MAIN_ASSET = eINSTANCE.getAssetCache_MainAsset();

		/** The meta object for the 'pendingAsset' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__PENDING_ASSET = eINSTANCE.getAssetCache_PendingAsset();

		/** The meta object for the 'lastKnownServerRevisionCount' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__LAST_KNOWN_SERVER_REVISION_COUNT = eINSTANCE.getAssetCache_LastKnownServerRevisionCount();

		/** The meta object for the 'importedManifest' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__IMPORTED_MANIFEST = eINSTANCE.getAssetCache_ImportedManifest();

		/** The meta object for the 'lastKnownServerManifest' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__LAST_KNOWN_SERVER_MANIFEST = eINSTANCE.getAssetCache_LastKnownServerManifest();

		/** The meta object for the 'localTimestamp' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__LOCAL_TIMESTAMP = eINSTANCE.getAssetCache_LocalTimestamp();

		/** The meta object for the 'remoteTimestamp' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__REMOTE_TIMESTAMP = eINSTANCE.getAssetCache_RemoteTimestamp();

		/** The meta object for the 'importedLocalTimestamp' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__IMPORTED_LOCAL_TIMESTAMP = eINSTANCE.getAssetCache_ImportedLocalTimestamp();

		/** The meta object for the 'importedServerTimestamp' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__IMPORTED_SERVER_TIMESTAMP = eINSTANCE.getAssetCache_ImportedServerTimestamp();

		/** The meta object for the 'currentState' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__CURRENT_STATE = eINSTANCE.getAssetCache_CurrentState();

		/** The meta object for the 'serverState' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__SERVER_STATE = eINSTANCE.getAssetCache_ServerState();

		/** The meta object for the 'restResources' reference of 'Asset Cache'. */
		EReference ASSET_CACHE__REST_RESOURCES = eINSTANCE.getAssetCache_RestResources();

		/** The meta object for the 'pendingAssetConfirmed' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__PENDING_ASSET_CONFIRMED = eINSTANCE.getAssetCache_PendingAssetConfirmed();

		/** The meta object for the 'versionChangeConfirmed' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__VERSION_CHANGE_CONFIRMED = eINSTANCE.getAssetCache_VersionChangeConfirmed();

		/** The meta object for the 'thisMainAsset' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__THIS_MAIN_ASSET = eINSTANCE.getAssetCache_ThisMainAsset();

		/** The meta object for the 'askedVersionChanges' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__ASKED_VERSION_CHANGES = eINSTANCE.getAssetCache_AskedVersionChanges();

		/** The meta object for the 'localOwnersChanged' attribute of 'Asset Cache'. */
		EAttribute ASSET_CACHE__LOCAL_OWNERS_CHANGED = eINSTANCE.getAssetCache_LocalOwnersChanged();

		/** The meta object for the 'Artifact Detail' class. */
		EClass ARTIFACT_DETAIL = eINSTANCE.getArtifactDetail();

		/** The meta object for the 'dynamicArtifact' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__DYNAMIC_ARTIFACT = eINSTANCE.getArtifactDetail_DynamicArtifact();

		/** The meta object for the 'label' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__LABEL = eINSTANCE.getArtifactDetail_Label();

		/** The meta object for the 'format' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__FORMAT = eINSTANCE.getArtifactDetail_Format();

		/** The meta object for the 'serverTimestamp' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__SERVER_TIMESTAMP = eINSTANCE.getArtifactDetail_ServerTimestamp();

		/** The meta object for the 'importedLocalTimestamp' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__IMPORTED_LOCAL_TIMESTAMP = eINSTANCE.getArtifactDetail_ImportedLocalTimestamp();

		/** The meta object for the 'importedServerTimestamp' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__IMPORTED_SERVER_TIMESTAMP = eINSTANCE.getArtifactDetail_ImportedServerTimestamp();

		/** The meta object for the 'localTimestamp' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__LOCAL_TIMESTAMP = eINSTANCE.getArtifactDetail_LocalTimestamp();

		/** The meta object for the 'serverChecksum' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__SERVER_CHECKSUM = eINSTANCE.getArtifactDetail_ServerChecksum();

		/** The meta object for the 'importedServerChecksum' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__IMPORTED_SERVER_CHECKSUM = eINSTANCE.getArtifactDetail_ImportedServerChecksum();

		/** The meta object for the 'localChecksum' attribute of 'Artifact Detail'. */
		EAttribute ARTIFACT_DETAIL__LOCAL_CHECKSUM = eINSTANCE.getArtifactDetail_LocalChecksum();

		/** The meta object for the 'EAsset To Artifact Detail Map Entry' class. */
		EClass EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY = eINSTANCE.getEAssetToArtifactDetailMapEntry();

		/** The meta object for the 'key' attribute of 'EAsset To Artifact Detail Map Entry'. */
		EAttribute EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY__KEY = eINSTANCE.getEAssetToArtifactDetailMapEntry_Key();

		/** The meta object for the 'value' reference of 'EAsset To Artifact Detail Map Entry'. */
		EReference EASSET_TO_ARTIFACT_DETAIL_MAP_ENTRY__VALUE = eINSTANCE.getEAssetToArtifactDetailMapEntry_Value();

		/** The meta object for the 'Asset Metric' class. */
		EClass ASSET_METRIC = eINSTANCE.getAssetMetric();

		/** The meta object for the 'rank' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__RANK = eINSTANCE.getAssetMetric_Rank();

		/** The meta object for the 'averageDownloadForType' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__AVERAGE_DOWNLOAD_FOR_TYPE = eINSTANCE.getAssetMetric_AverageDownloadForType();

		/** The meta object for the 'numberOfAsset' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__NUMBER_OF_ASSET = eINSTANCE.getAssetMetric_NumberOfAsset();

		/** The meta object for the 'searchNumber' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__SEARCH_NUMBER = eINSTANCE.getAssetMetric_SearchNumber();

		/** The meta object for the 'artifactBrowseCount' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__ARTIFACT_BROWSE_COUNT = eINSTANCE.getAssetMetric_ArtifactBrowseCount();

		/** The meta object for the 'creationTime' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__CREATION_TIME = eINSTANCE.getAssetMetric_CreationTime();

		/** The meta object for the 'downloadCnt' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__DOWNLOAD_CNT = eINSTANCE.getAssetMetric_DownloadCnt();

		/** The meta object for the 'uniqueDownloadCnt' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__UNIQUE_DOWNLOAD_CNT = eINSTANCE.getAssetMetric_UniqueDownloadCnt();

		/** The meta object for the 'usageTime' attribute of 'Asset Metric'. */
		EAttribute ASSET_METRIC__USAGE_TIME = eINSTANCE.getAssetMetric_UsageTime();

		/** The meta object for the 'searchMetrics' reference of 'Asset Metric'. */
		EReference ASSET_METRIC__SEARCH_METRICS = eINSTANCE.getAssetMetric_SearchMetrics();

		/** The meta object for the 'Asset Search Metric' class. */
		EClass ASSET_SEARCH_METRIC = eINSTANCE.getAssetSearchMetric();

		/** The meta object for the 'rank' attribute of 'Asset Search Metric'. */
		EAttribute ASSET_SEARCH_METRIC__RANK = eINSTANCE.getAssetSearchMetric_Rank();

		/** The meta object for the 'searchCount' attribute of 'Asset Search Metric'. */
		EAttribute ASSET_SEARCH_METRIC__SEARCH_COUNT = eINSTANCE.getAssetSearchMetric_SearchCount();

		/** The meta object for the 'downloadCount' attribute of 'Asset Search Metric'. */
		EAttribute ASSET_SEARCH_METRIC__DOWNLOAD_COUNT = eINSTANCE.getAssetSearchMetric_DownloadCount();

		/** The meta object for the 'averageAssetType' attribute of 'Asset Search Metric'. */
		EAttribute ASSET_SEARCH_METRIC__AVERAGE_ASSET_TYPE = eINSTANCE.getAssetSearchMetric_AverageAssetType();

		/** The meta object for the 'terms' attribute of 'Asset Search Metric'. */
		EAttribute ASSET_SEARCH_METRIC__TERMS = eINSTANCE.getAssetSearchMetric_Terms();

		/** The meta object for the 'facets' attribute of 'Asset Search Metric'. */
		EAttribute ASSET_SEARCH_METRIC__FACETS = eINSTANCE.getAssetSearchMetric_Facets();

		/** The meta object for the 'Forum' class. */
		EClass FORUM = eINSTANCE.getForum();

		/** The meta object for the 'id' attribute of 'Forum'. */
		EAttribute FORUM__ID = eINSTANCE.getForum_Id();

		/** The meta object for the 'discussionTopics' reference of 'Forum'. */
		EReference FORUM__DISCUSSION_TOPICS = eINSTANCE.getForum_DiscussionTopics();

		/** The meta object for the 'title' attribute of 'Forum'. */
		EAttribute FORUM__TITLE = eINSTANCE.getForum_Title();

		/** The meta object for the 'createdTime' attribute of 'Forum'. */
		EAttribute FORUM__CREATED_TIME = eINSTANCE.getForum_CreatedTime();

		/** The meta object for the 'creator' reference of 'Forum'. */
		EReference FORUM__CREATOR = eINSTANCE.getForum_Creator();

		/** The meta object for the 'description' attribute of 'Forum'. */
		EAttribute FORUM__DESCRIPTION = eINSTANCE.getForum_Description();

		/** The meta object for the 'assets' reference of 'Forum'. */
		EReference FORUM__ASSETS = eINSTANCE.getForum_Assets();

		/** The meta object for the 'Asset Event' class. */
		EClass ASSET_EVENT = eINSTANCE.getAssetEvent();

		/** The meta object for the 'shortDescription' attribute of 'Asset Event'. */
		EAttribute ASSET_EVENT__SHORT_DESCRIPTION = eINSTANCE.getAssetEvent_ShortDescription();

		/** The meta object for the 'user' reference of 'Asset Event'. */
		EReference ASSET_EVENT__USER = eINSTANCE.getAssetEvent_User();

		/** The meta object for the 'description' attribute of 'Asset Event'. */
		EAttribute ASSET_EVENT__DESCRIPTION = eINSTANCE.getAssetEvent_Description();

		/** The meta object for the 'createdTime' attribute of 'Asset Event'. */
		EAttribute ASSET_EVENT__CREATED_TIME = eINSTANCE.getAssetEvent_CreatedTime();

		/** The meta object for the 'category' attribute of 'Asset Event'. */
		EAttribute ASSET_EVENT__CATEGORY = eINSTANCE.getAssetEvent_Category();

		/** The meta object for the 'title' attribute of 'Asset Event'. */
		EAttribute ASSET_EVENT__TITLE = eINSTANCE.getAssetEvent_Title();

		/** The meta object for the 'Asset Model' class. */
		EClass ASSET_MODEL = eINSTANCE.getAssetModel();

		/** The meta object for the 'workspaceAssets' reference of 'Asset Model'. */
		EReference ASSET_MODEL__WORKSPACE_ASSETS = eINSTANCE.getAssetModel_WorkspaceAssets();

		/** The meta object for the 'Workspace Asset' class. */
		EClass WORKSPACE_ASSET = eINSTANCE.getWorkspaceAsset();

		/** The meta object for the 'name' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__NAME = eINSTANCE.getWorkspaceAsset_Name();

		/** The meta object for the 'id' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__ID = eINSTANCE.getWorkspaceAsset_Id();

		/** The meta object for the 'version' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__VERSION = eINSTANCE.getWorkspaceAsset_Version();

		/** The meta object for the 'corrupt' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__CORRUPT = eINSTANCE.getWorkspaceAsset_Corrupt();

		/** The meta object for the 'assetFilePath' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__ASSET_FILE_PATH = eINSTANCE.getWorkspaceAsset_AssetFilePath();

		/** The meta object for the 'hasProblems' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__HAS_PROBLEMS = eINSTANCE.getWorkspaceAsset_HasProblems();

		/** The meta object for the 'pending' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__PENDING = eINSTANCE.getWorkspaceAsset_Pending();

		/** The meta object for the 'originalVersion' attribute of 'Workspace Asset'. */
		EAttribute WORKSPACE_ASSET__ORIGINAL_VERSION = eINSTANCE.getWorkspaceAsset_OriginalVersion();

		/** The meta object for the 'Artifact Information' class. */
		EClass ARTIFACT_INFORMATION = eINSTANCE.getArtifactInformation();

		/** The meta object for the 'name' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__NAME = eINSTANCE.getArtifactInformation_Name();

		/** The meta object for the 'path' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__PATH = eINSTANCE.getArtifactInformation_Path();

		/** The meta object for the 'mode' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__MODE = eINSTANCE.getArtifactInformation_Mode();

		/** The meta object for the 'dynamic' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__DYNAMIC = eINSTANCE.getArtifactInformation_Dynamic();

		/** The meta object for the 'label' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__LABEL = eINSTANCE.getArtifactInformation_Label();

		/** The meta object for the 'type' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__TYPE = eINSTANCE.getArtifactInformation_Type();

		/** The meta object for the 'children' reference of 'Artifact Information'. */
		EReference ARTIFACT_INFORMATION__CHILDREN = eINSTANCE.getArtifactInformation_Children();

		/** The meta object for the 'description' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__DESCRIPTION = eINSTANCE.getArtifactInformation_Description();

		/** The meta object for the 'referenceValue' attribute of 'Artifact Information'. */
		EAttribute ARTIFACT_INFORMATION__REFERENCE_VALUE = eINSTANCE.getArtifactInformation_ReferenceValue();

		/** The meta object for the 'Asset Type Community Relationship' class. */
		EClass ASSET_TYPE_COMMUNITY_RELATIONSHIP = eINSTANCE.getAssetTypeCommunityRelationship();

		/** The meta object for the 'communityID' attribute of 'Asset Type Community Relationship'. */
		EAttribute ASSET_TYPE_COMMUNITY_RELATIONSHIP__COMMUNITY_ID = eINSTANCE.getAssetTypeCommunityRelationship_CommunityID();

		/** The meta object for the 'description' attribute of 'Asset Type Community Relationship'. */
		EAttribute ASSET_TYPE_COMMUNITY_RELATIONSHIP__DESCRIPTION = eINSTANCE.getAssetTypeCommunityRelationship_Description();

		/** The meta object for the 'configuration' attribute of 'Asset Type Community Relationship'. */
		EAttribute ASSET_TYPE_COMMUNITY_RELATIONSHIP__CONFIGURATION = eINSTANCE.getAssetTypeCommunityRelationship_Configuration();

		/** The meta object for the 'local' attribute of 'Asset Type Community Relationship'. */
		EAttribute ASSET_TYPE_COMMUNITY_RELATIONSHIP__LOCAL = eINSTANCE.getAssetTypeCommunityRelationship_Local();

		/** The meta object for the 'Discussion Attachment' class. */
		EClass DISCUSSION_ATTACHMENT = eINSTANCE.getDiscussionAttachment();

		/** The meta object for the 'name' attribute of 'Discussion Attachment'. */
		EAttribute DISCUSSION_ATTACHMENT__NAME = eINSTANCE.getDiscussionAttachment_Name();

		/** The meta object for the 'description' attribute of 'Discussion Attachment'. */
		EAttribute DISCUSSION_ATTACHMENT__DESCRIPTION = eINSTANCE.getDiscussionAttachment_Description();

		/** The meta object for the 'id' attribute of 'Discussion Attachment'. */
		EAttribute DISCUSSION_ATTACHMENT__ID = eINSTANCE.getDiscussionAttachment_Id();

		/** The meta object for the 'size' attribute of 'Discussion Attachment'. */
		EAttribute DISCUSSION_ATTACHMENT__SIZE = eINSTANCE.getDiscussionAttachment_Size();

		/** The meta object for the 'topicID' attribute of 'Discussion Attachment'. */
		EAttribute DISCUSSION_ATTACHMENT__TOPIC_ID = eINSTANCE.getDiscussionAttachment_TopicID();

		/** The meta object for the 'postID' attribute of 'Discussion Attachment'. */
		EAttribute DISCUSSION_ATTACHMENT__POST_ID = eINSTANCE.getDiscussionAttachment_PostID();

		/** The meta object for the 'Search Query' class. */
		EClass SEARCH_QUERY = eINSTANCE.getSearchQuery();

		/** The meta object for the 'name' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__NAME = eINSTANCE.getSearchQuery_Name();

		/** The meta object for the 'query' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__QUERY = eINSTANCE.getSearchQuery_Query();

		/** The meta object for the 'searchModes' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__SEARCH_MODES = eINSTANCE.getSearchQuery_SearchModes();

		/** The meta object for the 'sortField' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__SORT_FIELD = eINSTANCE.getSearchQuery_SortField();

		/** The meta object for the 'sortAscending' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__SORT_ASCENDING = eINSTANCE.getSearchQuery_SortAscending();

		/** The meta object for the 'lastRun' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__LAST_RUN = eINSTANCE.getSearchQuery_LastRun();

		/** The meta object for the 'path' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__PATH = eINSTANCE.getSearchQuery_Path();

		/** The meta object for the 'columns' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__COLUMNS = eINSTANCE.getSearchQuery_Columns();

		/** The meta object for the 'index' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__INDEX = eINSTANCE.getSearchQuery_Index();

		/** The meta object for the 'length' attribute of 'Search Query'. */
		EAttribute SEARCH_QUERY__LENGTH = eINSTANCE.getSearchQuery_Length();

		/** The meta object for the 'Policy Result' class. */
		EClass POLICY_RESULT = eINSTANCE.getPolicyResult();

		/** The meta object for the 'status' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__STATUS = eINSTANCE.getPolicyResult_Status();

		/** The meta object for the 'message' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__MESSAGE = eINSTANCE.getPolicyResult_Message();

		/** The meta object for the 'policyName' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__POLICY_NAME = eINSTANCE.getPolicyResult_PolicyName();

		/** The meta object for the 'policyDescription' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__POLICY_DESCRIPTION = eINSTANCE.getPolicyResult_PolicyDescription();

		/** The meta object for the 'policyID' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__POLICY_ID = eINSTANCE.getPolicyResult_PolicyID();

		/** The meta object for the 'detailStatuses' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__DETAIL_STATUSES = eINSTANCE.getPolicyResult_DetailStatuses();

		/** The meta object for the 'detailMessages' attribute of 'Policy Result'. */
		EAttribute POLICY_RESULT__DETAIL_MESSAGES = eINSTANCE.getPolicyResult_DetailMessages();

		/** The meta object for the 'Asset Attribute' class. */
		EClass ASSET_ATTRIBUTE = eINSTANCE.getAssetAttribute();

		/** The meta object for the 'name' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__NAME = eINSTANCE.getAssetAttribute_Name();

		/** The meta object for the 'description' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__DESCRIPTION = eINSTANCE.getAssetAttribute_Description();

		/** The meta object for the 'type' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__TYPE = eINSTANCE.getAssetAttribute_Type();

		/** The meta object for the 'singleSetting' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__SINGLE_SETTING = eINSTANCE.getAssetAttribute_SingleSetting();

		/** The meta object for the 'restrictedSettings' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__RESTRICTED_SETTINGS = eINSTANCE.getAssetAttribute_RestrictedSettings();

		/** The meta object for the 'uri' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__URI = eINSTANCE.getAssetAttribute_Uri();

		/** The meta object for the 'validSettings' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__VALID_SETTINGS = eINSTANCE.getAssetAttribute_ValidSettings();

		/** The meta object for the 'values' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__VALUES = eINSTANCE.getAssetAttribute_Values();

		/** The meta object for the 'configuration' attribute of 'Asset Attribute'. */
		EAttribute ASSET_ATTRIBUTE__CONFIGURATION = eINSTANCE.getAssetAttribute_Configuration();

		/** The meta object for the 'Asset Identification' class. */
		EClass ASSET_IDENTIFICATION = eINSTANCE.getAssetIdentification();

		/** The meta object for the 'id' attribute of 'Asset Identification'. */
		EAttribute ASSET_IDENTIFICATION__ID = eINSTANCE.getAssetIdentification_Id();

		/** The meta object for the 'version' attribute of 'Asset Identification'. */
		EAttribute ASSET_IDENTIFICATION__VERSION = eINSTANCE.getAssetIdentification_Version();

		/** The meta object for the 'pending' attribute of 'Asset Identification'. */
		EAttribute ASSET_IDENTIFICATION__PENDING = eINSTANCE.getAssetIdentification_Pending();

		/** The meta object for the 'Asset Identification Information' class. */
		EClass ASSET_IDENTIFICATION_INFORMATION = eINSTANCE.getAssetIdentificationInformation();

		/** The meta object for the 'lastViewed' attribute of 'Asset Identification Information'. */
		EAttribute ASSET_IDENTIFICATION_INFORMATION__LAST_VIEWED = eINSTANCE.getAssetIdentificationInformation_LastViewed();

		/** The meta object for the 'Asset Identification To Information Map Entry' class. */
		EClass ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY = eINSTANCE.getAssetIdentificationToInformationMapEntry();

		/** The meta object for the 'key' reference of 'Asset Identification To Information Map Entry'. */
		EReference ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__KEY = eINSTANCE.getAssetIdentificationToInformationMapEntry_Key();

		/** The meta object for the 'value' reference of 'Asset Identification To Information Map Entry'. */
		EReference ASSET_IDENTIFICATION_TO_INFORMATION_MAP_ENTRY__VALUE = eINSTANCE.getAssetIdentificationToInformationMapEntry_Value();

		/** The meta object for the 'Asset State Action' class. */
		EClass ASSET_STATE_ACTION = eINSTANCE.getAssetStateAction();

		/** The meta object for the 'name' attribute of 'Asset State Action'. */
		EAttribute ASSET_STATE_ACTION__NAME = eINSTANCE.getAssetStateAction_Name();

		/** The meta object for the 'id' attribute of 'Asset State Action'. */
		EAttribute ASSET_STATE_ACTION__ID = eINSTANCE.getAssetStateAction_Id();

		/** The meta object for the 'description' attribute of 'Asset State Action'. */
		EAttribute ASSET_STATE_ACTION__DESCRIPTION = eINSTANCE.getAssetStateAction_Description();

		/** The meta object for the 'iconPath' attribute of 'Asset State Action'. */
		EAttribute ASSET_STATE_ACTION__ICON_PATH = eINSTANCE.getAssetStateAction_IconPath();

		/** The meta object for the 'targetStateID' attribute of 'Asset State Action'. */
		EAttribute ASSET_STATE_ACTION__TARGET_STATE_ID = eINSTANCE.getAssetStateAction_TargetStateID();

		/** The meta object for the 'Asset State' class. */
		EClass ASSET_STATE = eINSTANCE.getAssetState();

		/** The meta object for the 'name' attribute of 'Asset State'. */
		EAttribute ASSET_STATE__NAME = eINSTANCE.getAssetState_Name();

		/** The meta object for the 'id' attribute of 'Asset State'. */
		EAttribute ASSET_STATE__ID = eINSTANCE.getAssetState_Id();

		/** The meta object for the 'description' attribute of 'Asset State'. */
		EAttribute ASSET_STATE__DESCRIPTION = eINSTANCE.getAssetState_Description();

		/** The meta object for the 'iconPath' attribute of 'Asset State'. */
		EAttribute ASSET_STATE__ICON_PATH = eINSTANCE.getAssetState_IconPath();

		/** The meta object for the 'actions' reference of 'Asset State'. */
		EReference ASSET_STATE__ACTIONS = eINSTANCE.getAssetState_Actions();

		/** The meta object for the 'RESTCache' class. */
		EClass REST_CACHE = eINSTANCE.getRESTCache();

		/** The meta object for the 'localPath' attribute of 'RESTCache'. */
		EAttribute REST_CACHE__LOCAL_PATH = eINSTANCE.getRESTCache_LocalPath();

		/** The meta object for the 'retreived' attribute of 'RESTCache'. */
		EAttribute REST_CACHE__RETREIVED = eINSTANCE.getRESTCache_Retreived();

		/** The meta object for the 'headers' attribute of 'RESTCache'. */
		EAttribute REST_CACHE__HEADERS = eINSTANCE.getRESTCache_Headers();

		/** The meta object for the 'accessed' attribute of 'RESTCache'. */
		EAttribute REST_CACHE__ACCESSED = eINSTANCE.getRESTCache_Accessed();

		/** The meta object for the 'remotePath' attribute of 'RESTCache'. */
		EAttribute REST_CACHE__REMOTE_PATH = eINSTANCE.getRESTCache_RemotePath();

		/** The meta object for the 'RESTResource To Cache Map Entry' class. */
		EClass REST_RESOURCE_TO_CACHE_MAP_ENTRY = eINSTANCE.getRESTResourceToCacheMapEntry();

		/** The meta object for the 'key' attribute of 'RESTResource To Cache Map Entry'. */
		EAttribute REST_RESOURCE_TO_CACHE_MAP_ENTRY__KEY = eINSTANCE.getRESTResourceToCacheMapEntry_Key();

		/** The meta object for the 'value' reference of 'RESTResource To Cache Map Entry'. */
		EReference REST_RESOURCE_TO_CACHE_MAP_ENTRY__VALUE = eINSTANCE.getRESTResourceToCacheMapEntry_Value();

		/** The meta object for the 'Sync Status' enum. */
		EEnum SYNC_STATUS = eINSTANCE.getSyncStatus();

		/** The meta object for the 'Submit Status' enum. */
		EEnum SUBMIT_STATUS = eINSTANCE.getSubmitStatus();

		/** The meta object for the 'Version Change Intent' enum. */
		EEnum VERSION_CHANGE_INTENT = eINSTANCE.getVersionChangeIntent();

		/** The meta object for the 'Cipher' data type. */
		EDataType CIPHER = eINSTANCE.getCipher();
	}
}
