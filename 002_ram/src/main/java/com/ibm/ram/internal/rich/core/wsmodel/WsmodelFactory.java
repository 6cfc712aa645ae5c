package com.ibm.ram.internal.rich.core.wsmodel;

import com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelFactoryImpl;

/**
 * The <b>Factory </b> for the model. It provides a create method for each
 * non-abstract class of the model.
 */
public interface WsmodelFactory extends org.eclipse.emf.ecore.EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	WsmodelFactory eINSTANCE = WsmodelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Asset File Object</em>'.
	 * 
	 */
	AssetFileObject createAssetFileObject();

	/**
	 * Returns a new object of class '<em>Asset Permission Item</em>'.
	 * 
	 */
	AssetPermissionItem createAssetPermissionItem();

	/**
	 * Returns a new object of class '<em>Asset Permission Value</em>'.
	 * 
	 */
	AssetPermissionValue createAssetPermissionValue();

	/**
	 * Returns a new object of class '<em>Asset Relationship Type</em>'.
	 * 
	 */
	AssetRelationshipType createAssetRelationshipType();

	/**
	 * Returns a new object of class '<em>Asset Type</em>'.
	 * 
	 */
	AssetType createAssetType();

	/**
	 * Returns a new object of class '<em>Category URI</em>'.
	 * 
	 */
	CategoryURI createCategoryURI();

	/**
	 * Returns a new object of class '<em>Discussion Post Item</em>'.
	 * 
	 */
	DiscussionPostItem createDiscussionPostItem();

	/**
	 * Returns a new object of class '<em>Discussion Topic Item</em>'.
	 * 
	 */
	DiscussionTopicItem createDiscussionTopicItem();

	/**
	 * Returns a new object of class '<em>Group Permission</em>'.
	 * 
	 */
	GroupPermission createGroupPermission();

	/**
	 * Returns a new object of class '<em>Rating Item</em>'.
	 * 
	 */
	RatingItem createRatingItem();

	/**
	 * Returns a new object of class '<em>Repository Connection</em>'.
	 * 
	 */
	RepositoryConnection createRepositoryConnection();

	/**
	 * Returns a new object of class '<em>Repository Store</em>'.
	 * 
	 */
	RepositoryStore createRepositoryStore();

	/**
	 * Returns a new object of class '<em>Tag Item</em>'.
	 * 
	 */
	TagItem createTagItem();

	/**
	 * Returns a new object of class '<em>Teamspace</em>'.
	 * 
	 */
	Teamspace createTeamspace();

	/**
	 * Returns a new object of class '<em>Type For Create</em>'.
	 * 
	 */
	TypeForCreate createTypeForCreate();

	/**
	 * Returns a new object of class '<em>User Item</em>'.
	 * 
	 */
	UserItem createUserItem();


	/**
	 * Returns a new MyInformation object, the type RepositoryConnection.setMyInformation takes.
	 */
	MyInformation createMyInformation();

	/**
	 * Returns a new object of class '<em>Facet</em>'.
	 * 
	 */
	Facet createFacet();

	/**
	 * Returns a new object of class '<em>Facet Item</em>'.
	 * 
	 */
	FacetItem createFacetItem();
	
	/**
	 * Returns a new object of class '<em>Subscription</em>'.
	 * 
	 */
	Subscription createSubscription();

	/**
	 * Returns a new object of class '<em>Recent Download</em>'.
	 * 
	 */
	RecentDownload createRecentDownload();
	
	/**
	 * Returns a new object of class '<em>Asset Information</em>'.
	 * 
	 */
	AssetInformation createAssetInformation();
	
	/**
	 * Returns a new object of class '<em>To Do</em>'.
	 * 
	 */
	ToDo createToDo();
	
	
	/**
	 * Each method below returns a new object of the named class, as with those above. This one
	 * returns a new AssetCache, the value type addAssetCache stores under a key.
	 */
	AssetCache createAssetCache();
	
	AssetMetric createAssetMetric();
	
	
	/**
	 * Returns a new search metric, kept separate from the plain AssetMetric.
	 */
	AssetSearchMetric createAssetSearchMetric();
	
	Forum createForum();
	
	AssetEvent createAssetEvent();
	
	AssetModel createAssetModel();
	
	/**
	 * Returns a new WorkspaceAsset for an asset held in the workspace.
	 */
	WorkspaceAsset createWorkspaceAsset();
	
	ArtifactInformation createArtifactInformation();
	
	AssetTypeCommunityRelationship createAssetTypeCommunityRelationship();
	
	DiscussionAttachment createDiscussionAttachment();
 
	/**
	 * Returns a new SearchQuery, a saved query with a name, a query string and sort settings.
	 */
	SearchQuery createSearchQuery();
	
	PolicyResult createPolicyResult();
	
	AssetAttribute createAssetAttribute();
	
	AssetIdentification createAssetIdentification();
	
	AssetIdentificationInformation createAssetIdentificationInformation();
	
	AssetStateAction createAssetStateAction();
	
	AssetState createAssetState();
	
	/**
	 * Returns a new RESTCache entry for one cached resource with local and remote paths.
	 */
	RESTCache createRESTCache();
	
	ArtifactDetail createArtifactDetail();
	
	/**
	 * Returns the package supported by this factory.
	 * 
	 */
	WsmodelPackage getWsmodelPackage();

}
