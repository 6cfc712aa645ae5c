/*
 * Builds the workspace model's objects and converts its data-type values to and from strings,
 * acting as the EMF factory for this model package. Generic callers go through create,
 * createFromString and convertToString. Each of these switches on a classifier ID and hands off to
 * one typed method per model class or data type. Each typed create method returns a new
 * implementation object. Three enumeration data types round-trip through their literal text, while
 * the cipher data type is decrypted on read and encrypted on write through PersistenceHelper. init
 * supplies the factory instance, preferring one already registered in the global package registry.
 */
package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.util.PersistenceHelper;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class WsmodelFactoryImpl extends EFactoryImpl implements WsmodelFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static WsmodelFactory init() {
		// Any exception from the registry lookup or from the cast is logged and swallowed, so init
		// still returns a usable factory instead of failing.
		try {
			// Looks up the factory registered for this package's namespace URI, so every init call
			// can share that one instance; a registered factory of another type fails the cast,
			// and the catch below handles it.
			WsmodelFactory theWsmodelFactory = (WsmodelFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/ram/internal/rich/core/wsmodel.ecore"); 
			// A null result means nothing is registered under the URI, and control falls through
			// to building a new factory.
			if (theWsmodelFactory != null) {
				return theWsmodelFactory;
			}
		}
		catch (Exception exception) {
			// The exception goes to the EMF plug-in log and is not rethrown.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the lookup returned null or threw; the new factory is returned but not put
		// into the registry here, so a later init call repeats the lookup and may build another
		// instance.
		return new WsmodelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public WsmodelFactoryImpl() {
		super();
	}

	/**
	 * Maps a model class to a fresh instance by its classifier ID, which must match the ID the
	 * package assigns to that class; for example, an EClass whose getClassifierID returns 4 yields
	 * a new AssetTypeImpl through createAssetType. The case labels are plain numbers, so if the
	 * package's IDs were reordered without updating these cases, objects of the wrong type would
	 * be created.
	 */
	public EObject create(EClass eClass) {
		// cases are the classifier IDs of the model classes
		switch (eClass.getClassifierID()) {
			case 0: return createAssetFileObject();
			case 1: return createAssetPermissionItem();
			case 2: return createAssetPermissionValue();
			case 3: return createAssetRelationshipType();
			case 4: return createAssetType();
			case 5: return createCategoryURI();
			case 6: return createDiscussionPostItem();
			case 7: return createDiscussionTopicItem();
			case 8: return createGroupPermission();
			case 9: return createRatingItem();
			case 10: return createMyInformation();
			case 11: return createRepositoryConnection();
			case 12: return createRepositoryStore();
			case 13: return createTagItem();
			case 14: return createTeamspace();
			case 15: return createTypeForCreate();
			case 16: return createUserItem();
			// There is no case for ID 17, so a class with that ID reaches the default branch and
			// is rejected like an unknown class.
			case 18: return createFacet();
			case 19: return createFacetItem();
			case 20: return createSubscription();
			case 21: return createRecentDownload();
			case 22: return createAssetInformation();
			case 23: return createToDo();
			// The map-entry creators return Map.Entry, so the result is cast to satisfy this
			// method's EObject return type; the cast succeeds only when the entry implementation
			// is also an EObject, and otherwise it throws ClassCastException here.
			case 24: return (EObject)createEAssetToAssetCacheMapEntry();
			case 25: return createAssetCache();
			case 26: return createArtifactDetail();
			case 27: return (EObject)createEAssetToArtifactDetailMapEntry();
			case 28: return createAssetMetric();
			case 29: return createAssetSearchMetric();
			case 30: return createForum();
			case 31: return createAssetEvent();
			case 32: return createAssetModel();
			case 33: return createWorkspaceAsset();
			case 34: return createArtifactInformation();
			case 35: return createAssetTypeCommunityRelationship();
			case 36: return createDiscussionAttachment();
			case 37: return createSearchQuery();
			case 38: return createPolicyResult();
			case 39: return createAssetAttribute();
			case 40: return createAssetIdentification();
			case 41: return createAssetIdentificationInformation();
			case 42: return (EObject)createAssetIdentificationToInformationMapEntry();
			case 43: return createAssetStateAction();
			case 44: return createAssetState();
			case 45: return createRESTCache();
			case 46: return (EObject)createRESTResourceToCacheMapEntry();
			default:
				// Unknown IDs fail fast with the class name in the message, so every path out of
				// this method either throws or returns a newly built object, never null.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Parses a serialized value of one of the model's data types, chosen by classifier ID: IDs 47
	 * to 49 give enumeration values and ID 50 gives decrypted text. Any other data type throws
	 * IllegalArgumentException naming it.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		// cases are the classifier IDs of the model data types
		switch (eDataType.getClassifierID()) {
			case 47:
				return createSyncStatusFromString(eDataType, initialValue);
			case 48:
				return createSubmitStatusFromString(eDataType, initialValue);
			case 49:
				return createVersionChangeIntentFromString(eDataType, initialValue);
			case 50:
				// Cipher values are written encrypted, so reading one returns the decrypted string
				// rather than the stored text.
				return createCipherFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Inverse of createFromString using the same ID mapping, so a value written here and read back
	 * there goes through the matching pair; for ID 50 that is encrypt on write and decrypt on
	 * read.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 47:
				return convertSyncStatusToString(eDataType, instanceValue);
			case 48:
				return convertSubmitStatusToString(eDataType, instanceValue);
			case 49:
				return convertVersionChangeIntentToString(eDataType, instanceValue);
			case 50:
				// The instance must be a String, because convertCipherToString casts it; any other
				// type raises ClassCastException.
				return convertCipherToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method below builds a new implementation object with the new operator and
	 * returns it typed as its model interface; nothing is cached, so two calls never return the
	 * same instance.
	 */
	public AssetFileObject createAssetFileObject() {
		AssetFileObjectImpl assetFileObject = new AssetFileObjectImpl();
		return assetFileObject;
	}

	public AssetPermissionItem createAssetPermissionItem() {
		AssetPermissionItemImpl assetPermissionItem = new AssetPermissionItemImpl();
		return assetPermissionItem;
	}

	public AssetPermissionValue createAssetPermissionValue() {
		AssetPermissionValueImpl assetPermissionValue = new AssetPermissionValueImpl();
		return assetPermissionValue;
	}

	public AssetRelationshipType createAssetRelationshipType() {
		AssetRelationshipTypeImpl assetRelationshipType = new AssetRelationshipTypeImpl();
		return assetRelationshipType;
	}

	public AssetType createAssetType() {
		AssetTypeImpl assetType = new AssetTypeImpl();
		return assetType;
	}

	public CategoryURI createCategoryURI() {
		CategoryURIImpl categoryURI = new CategoryURIImpl();
		return categoryURI;
	}

	public DiscussionPostItem createDiscussionPostItem() {
		DiscussionPostItemImpl discussionPostItem = new DiscussionPostItemImpl();
		return discussionPostItem;
	}

	public DiscussionTopicItem createDiscussionTopicItem() {
		DiscussionTopicItemImpl discussionTopicItem = new DiscussionTopicItemImpl();
		return discussionTopicItem;
	}

	public GroupPermission createGroupPermission() {
		GroupPermissionImpl groupPermission = new GroupPermissionImpl();
		return groupPermission;
	}

	public RatingItem createRatingItem() {
		RatingItemImpl ratingItem = new RatingItemImpl();
		return ratingItem;
	}

	public RepositoryConnection createRepositoryConnection() {
		RepositoryConnectionImpl repositoryConnection = new RepositoryConnectionImpl();
		return repositoryConnection;
	}

	public RepositoryStore createRepositoryStore() {
		RepositoryStoreImpl repositoryStore = new RepositoryStoreImpl();
		return repositoryStore;
	}

	public TagItem createTagItem() {
		TagItemImpl tagItem = new TagItemImpl();
		return tagItem;
	}

	public Teamspace createTeamspace() {
		TeamspaceImpl teamspace = new TeamspaceImpl();
		return teamspace;
	}

	public TypeForCreate createTypeForCreate() {
		TypeForCreateImpl typeForCreate = new TypeForCreateImpl();
		return typeForCreate;
	}

	public UserItem createUserItem() {
		UserItemImpl userItem = new UserItemImpl();
		return userItem;
	}

	public MyInformation createMyInformation() {
		MyInformationImpl myInformation = new MyInformationImpl();
		return myInformation;
	}

	public Facet createFacet() {
		FacetImpl facet = new FacetImpl();
		return facet;
	}

	public FacetItem createFacetItem() {
		FacetItemImpl facetItem = new FacetItemImpl();
		return facetItem;
	}

	public Subscription createSubscription() {
		SubscriptionImpl subscription = new SubscriptionImpl();
		return subscription;
	}

	public RecentDownload createRecentDownload() {
		RecentDownloadImpl recentDownload = new RecentDownloadImpl();
		return recentDownload;
	}

	public AssetInformation createAssetInformation() {
		AssetInformationImpl assetInformation = new AssetInformationImpl();
		return assetInformation;
	}

	public ToDo createToDo() {
		ToDoImpl toDo = new ToDoImpl();
		return toDo;
	}

	/**
	 * The suppression covers the raw Map.Entry return type; create casts this result to EObject
	 * before handing it to generic callers.
	 */
	@SuppressWarnings("unchecked")
	public Map.Entry createEAssetToAssetCacheMapEntry() {
		EAssetToAssetCacheMapEntryImpl eAssetToAssetCacheMapEntry = new EAssetToAssetCacheMapEntryImpl();
		return eAssetToAssetCacheMapEntry;
	}

	public AssetCache createAssetCache() {
		AssetCacheImpl assetCache = new AssetCacheImpl();
		return assetCache;
	}

	public ArtifactDetail createArtifactDetail() {
		ArtifactDetailImpl artifactDetail = new ArtifactDetailImpl();
		return artifactDetail;
	}

	@SuppressWarnings("unchecked")
	public Map.Entry createEAssetToArtifactDetailMapEntry() {
		EAssetToArtifactDetailMapEntryImpl eAssetToArtifactDetailMapEntry = new EAssetToArtifactDetailMapEntryImpl();
		return eAssetToArtifactDetailMapEntry;
	}

	public AssetMetric createAssetMetric() {
		AssetMetricImpl assetMetric = new AssetMetricImpl();
		return assetMetric;
	}

	public AssetSearchMetric createAssetSearchMetric() {
		AssetSearchMetricImpl assetSearchMetric = new AssetSearchMetricImpl();
		return assetSearchMetric;
	}

	public Forum createForum() {
		ForumImpl forum = new ForumImpl();
		return forum;
	}

	public AssetEvent createAssetEvent() {
		AssetEventImpl assetEvent = new AssetEventImpl();
		return assetEvent;
	}

	public AssetModel createAssetModel() {
		AssetModelImpl assetModel = new AssetModelImpl();
		return assetModel;
	}

	public WorkspaceAsset createWorkspaceAsset() {
		WorkspaceAssetImpl workspaceAsset = new WorkspaceAssetImpl();
		return workspaceAsset;
	}

	public ArtifactInformation createArtifactInformation() {
		ArtifactInformationImpl artifactInformation = new ArtifactInformationImpl();
		return artifactInformation;
	}

	public AssetTypeCommunityRelationship createAssetTypeCommunityRelationship() {
		AssetTypeCommunityRelationshipImpl assetTypeCommunityRelationship = new AssetTypeCommunityRelationshipImpl();
		return assetTypeCommunityRelationship;
	}

	public DiscussionAttachment createDiscussionAttachment() {
		DiscussionAttachmentImpl discussionAttachment = new DiscussionAttachmentImpl();
		return discussionAttachment;
	}

	public SearchQuery createSearchQuery() {
		SearchQueryImpl searchQuery = new SearchQueryImpl();
		return searchQuery;
	}

	public PolicyResult createPolicyResult() {
		PolicyResultImpl policyResult = new PolicyResultImpl();
		return policyResult;
	}

	public AssetAttribute createAssetAttribute() {
		AssetAttributeImpl assetAttribute = new AssetAttributeImpl();
		return assetAttribute;
	}

	public AssetIdentification createAssetIdentification() {
		AssetIdentificationImpl assetIdentification = new AssetIdentificationImpl();
		return assetIdentification;
	}

	public AssetIdentificationInformation createAssetIdentificationInformation() {
		AssetIdentificationInformationImpl assetIdentificationInformation = new AssetIdentificationInformationImpl();
		return assetIdentificationInformation;
	}

	@SuppressWarnings("unchecked")
	public Map.Entry createAssetIdentificationToInformationMapEntry() {
		AssetIdentificationToInformationMapEntryImpl assetIdentificationToInformationMapEntry = new AssetIdentificationToInformationMapEntryImpl();
		return assetIdentificationToInformationMapEntry;
	}

	public AssetStateAction createAssetStateAction() {
		AssetStateActionImpl assetStateAction = new AssetStateActionImpl();
		return assetStateAction;
	}

	public AssetState createAssetState() {
		AssetStateImpl assetState = new AssetStateImpl();
		return assetState;
	}

	public RESTCache createRESTCache() {
		RESTCacheImpl restCache = new RESTCacheImpl();
		return restCache;
	}

	@SuppressWarnings("unchecked")
	public Map.Entry createRESTResourceToCacheMapEntry() {
		RESTResourceToCacheMapEntryImpl restResourceToCacheMapEntry = new RESTResourceToCacheMapEntryImpl();
		return restResourceToCacheMapEntry;
	}

	/**
	 * Looks up the enumerator for the given literal; a null lookup result, as for text that names
	 * no enumerator, becomes an IllegalArgumentException naming both the value and the data type,
	 * so this method never returns null.
	 */
	public SyncStatus createSyncStatusFromString(EDataType eDataType, String initialValue) {
		SyncStatus result = SyncStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value converts to null rather than throwing; any other value is written as its
	 * toString text, which createSyncStatusFromString must be able to map back through get for the
	 * value to survive a save and reload.
	 */
	public String convertSyncStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SubmitStatus createSubmitStatusFromString(EDataType eDataType, String initialValue) {
		SubmitStatus result = SubmitStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSubmitStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public VersionChangeIntent createVersionChangeIntentFromString(EDataType eDataType, String initialValue) {
		VersionChangeIntent result = VersionChangeIntent.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertVersionChangeIntentToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * How null, empty or malformed stored text is handled is left entirely to
	 * PersistenceHelper.decrypt, since the value is passed through unchanged.
	 */
	public String createCipherFromString(EDataType eDataType, String initialValue) {
		return PersistenceHelper.decrypt(initialValue);
	}

	/**
	 * Pairs with createCipherFromString: the plain string is encrypted before serialization, so
	 * the written form is the encrypted text rather than the plain string.
	 */
	public String convertCipherToString(EDataType eDataType, Object instanceValue) {
		return PersistenceHelper.encrypt((String)instanceValue);
	}

	/**
	 * Reads the package link held by the EFactoryImpl base for this instance and casts it to the
	 * model's package type; if the factory is attached to a different kind of package, the cast
	 * throws ClassCastException.
	 */
	public WsmodelPackage getWsmodelPackage() {
		return (WsmodelPackage)getEPackage();
	}

	/**
	 * Goes straight to the package singleton and, unlike getWsmodelPackage, needs no factory
	 * instance or package link.
	 */
	public static WsmodelPackage getPackage() {
		return WsmodelPackage.eINSTANCE;
	}

} //WsmodelFactoryImpl
