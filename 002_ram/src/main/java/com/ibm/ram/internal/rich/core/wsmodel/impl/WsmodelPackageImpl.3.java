package com.ibm.ram.internal.rich.core.wsmodel.impl;

import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

// Accessors that return the EMF classes, features, enums and data types of the workspace model package.
public class WsmodelPackageImpl extends EPackageImpl implements WsmodelPackage {

	/**
	 * This field starts null and the getters read it as it is. Before it is assigned, a class
	 * getter returns null and a feature getter throws NullPointerException when it dereferences
	 * the field.
	 */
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
	 * The three enum fields and the data-type field are read only through their own getters, never
	 * through a class's feature list.
	 */
	private EEnum syncStatusEEnum = null;

	private EEnum submitStatusEEnum = null;

	private EEnum versionChangeIntentEEnum = null;

	private EDataType cipherEDataType = null;

	/**
	 * Whether the package contents have already been created.
	 */
	private boolean isCreated = false;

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
}
