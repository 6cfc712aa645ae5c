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

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code>
 * method for each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch. <!-- end-user-doc -->
 * @generated
 */
public class WsmodelSwitch
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static WsmodelPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public WsmodelSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = WsmodelPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject)
	{
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject)
	{
		if (theEClass.eContainer() == modelPackage)
		{
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else
		{
			List eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch((EClass)eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject)
	{
		// case labels are the classifier IDs of the model package
		switch (classifierID)
		{
			case 0:
			{
				AssetFileObject assetFileObject = (AssetFileObject)theEObject;
				Object result = caseAssetFileObject(assetFileObject);
				if (result == null) result = caseIAdaptable(assetFileObject);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1:
			{
				AssetPermissionItem assetPermissionItem = (AssetPermissionItem)theEObject;
				Object result = caseAssetPermissionItem(assetPermissionItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2:
			{
				AssetPermissionValue assetPermissionValue = (AssetPermissionValue)theEObject;
				Object result = caseAssetPermissionValue(assetPermissionValue);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3:
			{
				AssetRelationshipType assetRelationshipType = (AssetRelationshipType)theEObject;
				Object result = caseAssetRelationshipType(assetRelationshipType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4:
			{
				AssetType assetType = (AssetType)theEObject;
				Object result = caseAssetType(assetType);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5:
			{
				CategoryURI categoryURI = (CategoryURI)theEObject;
				Object result = caseCategoryURI(categoryURI);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 6:
			{
				DiscussionPostItem discussionPostItem = (DiscussionPostItem)theEObject;
				Object result = caseDiscussionPostItem(discussionPostItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 7:
			{
				DiscussionTopicItem discussionTopicItem = (DiscussionTopicItem)theEObject;
				Object result = caseDiscussionTopicItem(discussionTopicItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 8:
			{
				GroupPermission groupPermission = (GroupPermission)theEObject;
				Object result = caseGroupPermission(groupPermission);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 9:
			{
				RatingItem ratingItem = (RatingItem)theEObject;
				Object result = caseRatingItem(ratingItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 10:
			{
				MyInformation myInformation = (MyInformation)theEObject;
				Object result = caseMyInformation(myInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 11:
			{
				RepositoryConnection repositoryConnection = (RepositoryConnection)theEObject;
				Object result = caseRepositoryConnection(repositoryConnection);
				if (result == null) result = caseIAdaptable(repositoryConnection);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 12:
			{
				RepositoryStore repositoryStore = (RepositoryStore)theEObject;
				Object result = caseRepositoryStore(repositoryStore);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 13:
			{
				TagItem tagItem = (TagItem)theEObject;
				Object result = caseTagItem(tagItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 14:
			{
				Teamspace teamspace = (Teamspace)theEObject;
				Object result = caseTeamspace(teamspace);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 15:
			{
				TypeForCreate typeForCreate = (TypeForCreate)theEObject;
				Object result = caseTypeForCreate(typeForCreate);
				if (result == null) result = caseAssetType(typeForCreate);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 16:
			{
				UserItem userItem = (UserItem)theEObject;
				Object result = caseUserItem(userItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 18:
			{
				Facet facet = (Facet)theEObject;
				Object result = caseFacet(facet);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 19:
			{
				FacetItem facetItem = (FacetItem)theEObject;
				Object result = caseFacetItem(facetItem);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 20:
			{
				Subscription subscription = (Subscription)theEObject;
				Object result = caseSubscription(subscription);
				if (result == null) result = caseIAdaptable(subscription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 21:
			{
				RecentDownload recentDownload = (RecentDownload)theEObject;
				Object result = caseRecentDownload(recentDownload);
				if (result == null) result = caseIAdaptable(recentDownload);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 22:
			{
				AssetInformation assetInformation = (AssetInformation)theEObject;
				Object result = caseAssetInformation(assetInformation);
				if (result == null) result = caseIAdaptable(assetInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 23:
			{
				ToDo toDo = (ToDo)theEObject;
				Object result = caseToDo(toDo);
				if (result == null) result = caseIAdaptable(toDo);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 24:
			{
				Map.Entry eAssetToAssetCacheMapEntry = (Map.Entry)theEObject;
				Object result = caseEAssetToAssetCacheMapEntry(eAssetToAssetCacheMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 25:
			{
				AssetCache assetCache = (AssetCache)theEObject;
				Object result = caseAssetCache(assetCache);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 26:
			{
				ArtifactDetail artifactDetail = (ArtifactDetail)theEObject;
				Object result = caseArtifactDetail(artifactDetail);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 27:
			{
				Map.Entry eAssetToArtifactDetailMapEntry = (Map.Entry)theEObject;
				Object result = caseEAssetToArtifactDetailMapEntry(eAssetToArtifactDetailMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 28:
			{
				AssetMetric assetMetric = (AssetMetric)theEObject;
				Object result = caseAssetMetric(assetMetric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 29:
			{
				AssetSearchMetric assetSearchMetric = (AssetSearchMetric)theEObject;
				Object result = caseAssetSearchMetric(assetSearchMetric);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 30:
			{
				Forum forum = (Forum)theEObject;
				Object result = caseForum(forum);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 31:
			{
				AssetEvent assetEvent = (AssetEvent)theEObject;
				Object result = caseAssetEvent(assetEvent);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 32:
			{
				AssetModel assetModel = (AssetModel)theEObject;
				Object result = caseAssetModel(assetModel);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 33:
			{
				WorkspaceAsset workspaceAsset = (WorkspaceAsset)theEObject;
				Object result = caseWorkspaceAsset(workspaceAsset);
				if (result == null) result = caseIAdaptable(workspaceAsset);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 34:
			{
				ArtifactInformation artifactInformation = (ArtifactInformation)theEObject;
				Object result = caseArtifactInformation(artifactInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 35:
			{
				AssetTypeCommunityRelationship assetTypeCommunityRelationship = (AssetTypeCommunityRelationship)theEObject;
				Object result = caseAssetTypeCommunityRelationship(assetTypeCommunityRelationship);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 36:
			{
				DiscussionAttachment discussionAttachment = (DiscussionAttachment)theEObject;
				Object result = caseDiscussionAttachment(discussionAttachment);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 37:
			{
				SearchQuery searchQuery = (SearchQuery)theEObject;
				Object result = caseSearchQuery(searchQuery);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 38:
			{
				PolicyResult policyResult = (PolicyResult)theEObject;
				Object result = casePolicyResult(policyResult);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 39:
			{
				AssetAttribute assetAttribute = (AssetAttribute)theEObject;
				Object result = caseAssetAttribute(assetAttribute);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 40:
			{
				AssetIdentification assetIdentification = (AssetIdentification)theEObject;
				Object result = caseAssetIdentification(assetIdentification);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 41:
			{
				AssetIdentificationInformation assetIdentificationInformation = (AssetIdentificationInformation)theEObject;
				Object result = caseAssetIdentificationInformation(assetIdentificationInformation);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 42:
			{
				Map.Entry assetIdentificationToInformationMapEntry = (Map.Entry)theEObject;
				Object result = caseAssetIdentificationToInformationMapEntry(assetIdentificationToInformationMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 43:
			{
				AssetStateAction assetStateAction = (AssetStateAction)theEObject;
				Object result = caseAssetStateAction(assetStateAction);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 44:
			{
				AssetState assetState = (AssetState)theEObject;
				Object result = caseAssetState(assetState);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 45:
			{
				RESTCache restCache = (RESTCache)theEObject;
				Object result = caseRESTCache(restCache);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 46:
			{
				Map.Entry restResourceToCacheMapEntry = (Map.Entry)theEObject;
				Object result = caseRESTResourceToCacheMapEntry(restResourceToCacheMapEntry);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset File Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset File Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetFileObject(AssetFileObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Permission Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Permission Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetPermissionItem(AssetPermissionItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Permission Value</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Permission Value</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetPermissionValue(AssetPermissionValue object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Relationship Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Relationship Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetRelationshipType(AssetRelationshipType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Type</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetType(AssetType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Category URI</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Category URI</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseCategoryURI(CategoryURI object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Discussion Post Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Discussion Post Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDiscussionPostItem(DiscussionPostItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Discussion Topic Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Discussion Topic Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDiscussionTopicItem(DiscussionTopicItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Group Permission</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Group Permission</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseGroupPermission(GroupPermission object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Rating Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Rating Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRatingItem(RatingItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Repository Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Repository Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRepositoryConnection(RepositoryConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Repository Store</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Repository Store</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRepositoryStore(RepositoryStore object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Tag Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Tag Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseTagItem(TagItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Team Space</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Team Space</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseTeamspace(Teamspace object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Type For Create</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Type For Create</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseTypeForCreate(TypeForCreate object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>User Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>User Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseUserItem(UserItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseIAdaptable(IAdaptable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>My Information</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>My Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseMyInformation(MyInformation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Facet</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Facet</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFacet(Facet object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Facet Item</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Facet Item</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseFacetItem(FacetItem object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Subscription</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Subscription</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSubscription(Subscription object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Recent Download</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Recent Download</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRecentDownload(RecentDownload object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Information</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetInformation(AssetInformation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>To Do</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>To Do</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseToDo(ToDo object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>EAsset To Asset Cache Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>EAsset To Asset Cache Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEAssetToAssetCacheMapEntry(Map.Entry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Cache</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Cache</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetCache(AssetCache object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Artifact Detail</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Artifact Detail</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseArtifactDetail(ArtifactDetail object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>EAsset To Artifact Detail Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>EAsset To Artifact Detail Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseEAssetToArtifactDetailMapEntry(Map.Entry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Metric</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Metric</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetMetric(AssetMetric object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Search Metric</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Search Metric</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetSearchMetric(AssetSearchMetric object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Forum</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Forum</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseForum(Forum object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Event</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Event</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetEvent(AssetEvent object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetModel(AssetModel object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Workspace Asset</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Workspace Asset</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseWorkspaceAsset(WorkspaceAsset object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Artifact Information</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Artifact Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseArtifactInformation(ArtifactInformation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Type Community Relationship</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Type Community Relationship</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetTypeCommunityRelationship(AssetTypeCommunityRelationship object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Discussion Attachment</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Discussion Attachment</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseDiscussionAttachment(DiscussionAttachment object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Search Query</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Search Query</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSearchQuery(SearchQuery object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Policy Result</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Policy Result</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePolicyResult(PolicyResult object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Attribute</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Attribute</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetAttribute(AssetAttribute object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Identification</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Identification</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetIdentification(AssetIdentification object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Identification Information</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Identification Information</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetIdentificationInformation(AssetIdentificationInformation object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset Identification To Information Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset Identification To Information Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetIdentificationToInformationMapEntry(Map.Entry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset State Action</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset State Action</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetStateAction(AssetStateAction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>Asset State</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>Asset State</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseAssetState(AssetState object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>REST Cache</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>REST Cache</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRESTCache(RESTCache object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>REST Resource To Cache Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>REST Resource To Cache Map Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseRESTResourceToCacheMapEntry(Map.Entry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpeting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpeting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object)
	{
		return null;
	}

}
