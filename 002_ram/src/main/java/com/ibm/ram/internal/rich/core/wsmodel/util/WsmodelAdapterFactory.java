package com.ibm.ram.internal.rich.core.wsmodel.util;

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
import com.ibm.ram.internal.rich.core.wsmodel.Subscription;
import com.ibm.ram.internal.rich.core.wsmodel.TagItem;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;
import com.ibm.ram.internal.rich.core.wsmodel.ToDo;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.UserItem;
import com.ibm.ram.internal.rich.core.wsmodel.WorkspaceAsset;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage
 * @generated NOT
 */
public class WsmodelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static WsmodelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WsmodelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = WsmodelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected WsmodelSwitch modelSwitch =
		new WsmodelSwitch() {
			public Object caseAssetFileObject(AssetFileObject object) {
				return createAssetFileObjectAdapter();
			}
			public Object caseAssetPermissionItem(AssetPermissionItem object) {
				return createAssetPermissionItemAdapter();
			}
			public Object caseAssetPermissionValue(AssetPermissionValue object) {
				return createAssetPermissionValueAdapter();
			}
			public Object caseAssetRelationshipType(AssetRelationshipType object) {
				return createAssetRelationshipTypeAdapter();
			}
			public Object caseAssetType(AssetType object) {
				return createAssetTypeAdapter();
			}
			public Object caseCategoryURI(CategoryURI object) {
				return createCategoryURIAdapter();
			}
			public Object caseDiscussionPostItem(DiscussionPostItem object) {
				return createDiscussionPostItemAdapter();
			}
			public Object caseDiscussionTopicItem(DiscussionTopicItem object) {
				return createDiscussionTopicItemAdapter();
			}
			public Object caseGroupPermission(GroupPermission object) {
				return createGroupPermissionAdapter();
			}
			public Object caseRatingItem(RatingItem object) {
				return createRatingItemAdapter();
			}
			public Object caseMyInformation(MyInformation object) {
				return createMyInformationAdapter();
			}
			public Object caseRepositoryConnection(RepositoryConnection object) {
				return createRepositoryConnectionAdapter();
			}
			public Object caseRepositoryStore(RepositoryStore object) {
				return createRepositoryStoreAdapter();
			}
			public Object caseTagItem(TagItem object) {
				return createTagItemAdapter();
			}
			public Object caseTeamspace(Teamspace object) {
				return createTeamspaceAdapter();
			}
			public Object caseTypeForCreate(TypeForCreate object) {
				return createTypeForCreateAdapter();
			}
			public Object caseUserItem(UserItem object) {
				return createUserItemAdapter();
			}
			public Object caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			public Object caseFacet(Facet object) {
				return createFacetAdapter();
			}
			public Object caseFacetItem(FacetItem object) {
				return createFacetItemAdapter();
			}
			public Object caseSubscription(Subscription object) {
				return createSubscriptionAdapter();
			}
			public Object caseRecentDownload(RecentDownload object) {
				return createRecentDownloadAdapter();
			}
			public Object caseAssetInformation(AssetInformation object) {
				return createAssetInformationAdapter();
			}
			public Object caseToDo(ToDo object) {
				return createToDoAdapter();
			}
			public Object caseEAssetToAssetCacheMapEntry(Map.Entry object) {
				return createEAssetToAssetCacheMapEntryAdapter();
			}
			public Object caseAssetCache(AssetCache object) {
				return createAssetCacheAdapter();
			}
			public Object caseArtifactDetail(ArtifactDetail object) {
				return createArtifactDetailAdapter();
			}
			public Object caseEAssetToArtifactDetailMapEntry(Map.Entry object) {
				return createEAssetToArtifactDetailMapEntryAdapter();
			}
			public Object caseAssetMetric(AssetMetric object) {
				return createAssetMetricAdapter();
			}
			public Object caseAssetSearchMetric(AssetSearchMetric object) {
				return createAssetSearchMetricAdapter();
			}
			public Object caseForum(Forum object) {
				return createForumAdapter();
			}
			public Object caseAssetEvent(AssetEvent object) {
				return createAssetEventAdapter();
			}
			public Object caseAssetModel(AssetModel object) {
				return createAssetModelAdapter();
			}
			public Object caseWorkspaceAsset(WorkspaceAsset object) {
				return createWorkspaceAssetAdapter();
			}
			public Object caseArtifactInformation(ArtifactInformation object) {
				return createArtifactInformationAdapter();
			}
			public Object caseAssetTypeCommunityRelationship(AssetTypeCommunityRelationship object) {
				return createAssetTypeCommunityRelationshipAdapter();
			}
			public Object caseDiscussionAttachment(DiscussionAttachment object) {
				return createDiscussionAttachmentAdapter();
			}
			public Object caseSearchQuery(SearchQuery object) {
				return createSearchQueryAdapter();
			}
			public Object casePolicyResult(PolicyResult object) {
				return createPolicyResultAdapter();
			}
			public Object caseAssetAttribute(AssetAttribute object) {
				return createAssetAttributeAdapter();
			}
			public Object caseAssetIdentification(AssetIdentification object) {
				return createAssetIdentificationAdapter();
			}
			public Object caseAssetIdentificationInformation(AssetIdentificationInformation object) {
				return createAssetIdentificationInformationAdapter();
			}
			public Object caseAssetIdentificationToInformationMapEntry(Map.Entry object) {
				return createAssetIdentificationToInformationMapEntryAdapter();
			}
			public Object caseAssetStateAction(AssetStateAction object) {
				return createAssetStateActionAdapter();
			}
			public Object caseAssetState(AssetState object) {
				return createAssetStateAdapter();
			}
			public Object caseRESTCache(RESTCache object) {
				return createRESTCacheAdapter();
			}
			public Object caseRESTResourceToCacheMapEntry(Map.Entry object) {
				return createRESTResourceToCacheMapEntryAdapter();
			}
			public Object defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject <em>File Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject
	 * @generated
	 */
	public Adapter createAssetFileObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem <em>Permission Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionItem
	 * @generated
	 */
	public Adapter createAssetPermissionItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue <em>Permission Value</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue
	 * @generated
	 */
	public Adapter createAssetPermissionValueAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType <em>Relationship Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType
	 * @generated
	 */
	public Adapter createAssetRelationshipTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetType <em>Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetType
	 * @generated
	 */
	public Adapter createAssetTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.CategoryURI <em>URI</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.CategoryURI
	 * @generated
	 */
	public Adapter createCategoryURIAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.DiscussionPostItem <em>Post Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.DiscussionPostItem
	 * @generated
	 */
	public Adapter createDiscussionPostItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem <em>Topic Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.DiscussionTopicItem
	 * @generated
	 */
	public Adapter createDiscussionTopicItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.GroupPermission <em>Permission</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.GroupPermission
	 * @generated
	 */
	public Adapter createGroupPermissionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.RatingItem <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.RatingItem
	 * @generated
	 */
	public Adapter createRatingItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection <em>Repository Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection
	 * @generated
	 */
	public Adapter createRepositoryConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore <em>Repository Store</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.RepositoryStore
	 * @generated
	 */
	public Adapter createRepositoryStoreAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.TagItem <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.TagItem
	 * @generated
	 */
	public Adapter createTagItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.Teamspace <em>Teamspace</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Teamspace
	 * @generated
	 */
	public Adapter createTeamspaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate <em>Type For Create</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate
	 * @generated
	 */
	public Adapter createTypeForCreateAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.UserItem <em>Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.UserItem
	 * @generated
	 */
	public Adapter createUserItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.MyInformation <em>My Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.MyInformation
	 * @generated
	 */
	public Adapter createMyInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.Facet <em>Facet</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Facet
	 * @generated
	 */
	public Adapter createFacetAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.FacetItem <em>Facet Item</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.FacetItem
	 * @generated
	 */
	public Adapter createFacetItemAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.Subscription <em>Subscription</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Subscription
	 * @generated
	 */
	public Adapter createSubscriptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.RecentDownload <em>Recent Download</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.RecentDownload
	 * @generated
	 */
	public Adapter createRecentDownloadAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetInformation <em>Asset Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetInformation
	 * @generated
	 */
	public Adapter createAssetInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.ToDo <em>To Do</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ToDo
	 * @generated
	 */
	public Adapter createToDoAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an asset to asset cache map entry.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEAssetToAssetCacheMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetCache <em>Asset Cache</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetCache
	 * @generated
	 */
	public Adapter createAssetCacheAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail <em>Artifact Detail</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ArtifactDetail
	 * @generated
	 */
	public Adapter createArtifactDetailAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an asset to artifact detail map entry.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEAssetToArtifactDetailMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetMetric <em>Asset Metric</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetMetric
	 * @generated
	 */
	public Adapter createAssetMetricAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric <em>Asset Search Metric</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetSearchMetric
	 * @generated
	 */
	public Adapter createAssetSearchMetricAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.Forum <em>Forum</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.Forum
	 * @generated
	 */
	public Adapter createForumAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetEvent <em>Asset Event</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetEvent
	 * @generated
	 */
	public Adapter createAssetEventAdapter() {
		return null;
	}

	public Adapter createAssetModelAdapter() {
		return null;
	}

	public Adapter createWorkspaceAssetAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation <em>Artifact Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.ArtifactInformation
	 * @generated
	 */
	public Adapter createArtifactInformationAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship <em>Asset Type Community Relationship</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship
	 * @generated
	 */
	public Adapter createAssetTypeCommunityRelationshipAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment <em>Discussion Attachment</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.DiscussionAttachment
	 * @generated
	 */
	public Adapter createDiscussionAttachmentAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.SearchQuery <em>Search Query</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.SearchQuery
	 * @generated
	 */
	public Adapter createSearchQueryAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.PolicyResult <em>Policy Result</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.PolicyResult
	 * @generated
	 */
	public Adapter createPolicyResultAdapter() {
		return null;
	}
	
	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute <em>Asset Attribute</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetAttribute
	 * @generated
	 */
	public Adapter createAssetAttributeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetIdentification <em>Asset Identification</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetIdentification
	 * @generated
	 */
	public Adapter createAssetIdentificationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.ibm.ram.internal.rich.core.wsmodel.AssetIdentificationInformation <em>Asset Identification Information</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.ibm.ram.internal.rich.core.wsmodel.AssetIdentificationInformation
	 * @generated
	 */
	public Adapter createAssetIdentificationInformationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an asset identification to information map entry.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createAssetIdentificationToInformationMapEntryAdapter() {
		return null;
	}

	public Adapter createAssetStateActionAdapter() {
		return null;
	}

	public Adapter createAssetStateAdapter() {
		return null;
	}

	public Adapter createRESTCacheAdapter() {
		return null;
	}

	public Adapter createRESTResourceToCacheMapEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
