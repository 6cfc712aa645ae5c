package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Provides accessors that return the EMF metaclasses and their structural
 * features (attributes and references) for the workspace model classes.
 */
public class WsmodelPackageImpl extends EPackageImpl implements WsmodelPackage
{
	/**
	 * The meta object for the '<em><b>Teamspace</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EClass teamspaceEClass = null;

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
	 * The meta object id for the '<em><b>Type For Create</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getTypeForCreate()
	 * @generated
	 */
	private EClass typeForCreateEClass = null;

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
	 * The meta object id for the '<em><b>User Item</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.UserItemImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getUserItem()
	 * @generated
	 */
	private EClass userItemEClass = null;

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
	 * The meta object id for the '<em><b>IAdaptable</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.IAdaptableImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getIAdaptable()
	 * @generated
	 */
	private EClass iAdaptableEClass = null;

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
	 * The meta object id for the '<em><b>My Information</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.MyInformationImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getMyInformation()
	 * @generated
	 */
	private EClass myInformationEClass = null;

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
	 * The meta object id for the '<em><b>Facet</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.FacetImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getFacet()
	 * @generated
	 */
	private EClass facetEClass = null;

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
	 * The meta object id for the '<em><b>Facet Item</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.FacetItemImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getFacetItem()
	 * @generated
	 */
	private EClass facetItemEClass = null;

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
	 * The meta object id for the '<em><b>Subscription</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.SubscriptionImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getSubscription()
	 * @generated
	 */
	private EClass subscriptionEClass = null;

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
	 * The meta object id for the '<em><b>Recent Download</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.RecentDownloadImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getRecentDownload()
	 * @generated
	 */
	private EClass recentDownloadEClass = null;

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
	 * The meta object id for the '<em><b>Asset Information</b></em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.AssetInformationImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getAssetInformation()
	 * @generated
	 */
	private EClass assetInformationEClass = null;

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
	 * The meta object id for the '<em><b>To Do</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.ToDoImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getToDo()
	 * @generated
	 */
	private EClass toDoEClass = null;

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
	 * The meta object id for the
	 * '<em><b>EAsset To Asset Cache Map Entry</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.EAssetToAssetCacheMapEntryImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getEAssetToAssetCacheMapEntry()
	 * @generated
	 */
	private EClass eAssetToAssetCacheMapEntryEClass = null;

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
	 * The meta object id for the '<em><b>Asset Cache</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.AssetCacheImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getAssetCache()
	 * @generated
	 */
	private EClass assetCacheEClass = null;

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
	 * The meta object id for the '<em><b>Artifact Detail</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.ArtifactDetailImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getArtifactDetail()
	 * @generated
	 */
	private EClass artifactDetailEClass = null;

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
	 * The meta object id for the '<em><b>EAsset To Artifact Detail Map Entry</b></em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.EAssetToArtifactDetailMapEntryImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getEAssetToArtifactDetailMapEntry()
	 * @generated
	 */
	private EClass eAssetToArtifactDetailMapEntryEClass = null;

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
	 * The meta object id for the '<em><b>Asset Metric</b></em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.AssetMetricImpl
	 * @see com.ibm.ram.internal.rich.core.wsmodel.impl.WsmodelPackageImpl#getAssetMetric()
	 * @generated
	 */
	private EClass assetMetricEClass = null;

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
}
