// Stand-in for the client library's com.ibm.ram.internal.access.ws.RAM1: the repository's web-service port, as the
// rich client calls it (implemented over the local repository folder by RAMClient).
package com.ibm.ram.internal.access.ws;

import java.rmi.Remote;
import java.rmi.RemoteException;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.common.data.UserInformation;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.internal.common.data.AssetAttributeSO;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.common.data.FacetSelectionSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.common.data.MyInformationSO;
import com.ibm.ram.internal.common.data.SearchResultSO;
import com.ibm.ram.internal.common.data.TaskSO;

/**
 * The repository web service.
 */
public interface RAM1 extends Remote {

	/** @return the repository's unique id */
	String getUniqueID() throws RemoteException, RAMException;

	/** @return the server version text */
	String getVersion() throws RemoteException, RAMException;

	/** @return the web address of the repository */
	String getServerPath() throws RemoteException, RAMException;

	/** @return the signed-in user */
	UserInformation getUser() throws RemoteException, RAMException;

	/** @return the service constants */
	Constants getConstants() throws RemoteException, RAMException;

	/** Reads an asset with the parts asked for. */
	AssetSO getAsset(String guid, String version, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions,
			boolean includePolicyResults, String locale) throws RemoteException, RAMException, AssetNotFoundException, EntitlementException;

	/** Reads an asset (main or pending) with the parts asked for. */
	AssetSO getAssetByID(AssetIdentification id, boolean includeManifest, boolean includeTags, boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics, boolean includeEvents, boolean includeArtifactDetails, boolean includeVersions,
			boolean includePolicyResults, String locale) throws RemoteException, RAMException, AssetNotFoundException, EntitlementException;

	/** @return the permissions of the signed-in user on each asset */
	AssetPermissionSO[] getAssetPermissionsByID(AssetIdentification[] ids) throws RemoteException, RAMException;

	/** @return every asset attribute */
	AssetAttributeSO[] getAllAttributes() throws RemoteException, RAMException;

	/** @return every asset type */
	AssetTypeSO[] getAllAssetTypes() throws RemoteException, RAMException;

	/** @return every relationship type */
	RelationshipType[] getAllAssetRelationTypes() throws RemoteException, RAMException;

	/** @return the URIs of every classification schema */
	String[] getAllClassificationSchemaURI() throws RemoteException, RAMException;

	/** @return the classification schemas with the given URIs */
	CategorySchemaSO[] getCategorySchemas(String[] uris, boolean includeContent) throws RemoteException, RAMException;

	/** @return the communities the user belongs to */
	CommunityInformation[] getMemberGroups() throws RemoteException, RAMException;

	/** @return the communities the user may create assets in */
	CommunityInformation[] getCreateGroups() throws RemoteException, RAMException;

	/** @return the user's permissions in each community */
	GroupPermissionSO[] getGroupPermission(int[] communityIds) throws RemoteException, RAMException;

	/** @return the user's recent information */
	MyInformationSO getMyInformation(int maxReview, int maxDownloads, long sinceTime, int maxUpdated, int maxSubscriptions, int maxTasks,
			boolean includeTags, String locale) throws RemoteException, RAMException;

	/** Searches the assets. */
	SearchResultSO search(String[] queries, FacetSelectionSO[] facets, boolean sortAscending, String sortBy, int start, int max, int searchFlags,
			boolean record, String locale) throws RemoteException, RAMException;

	/** Asks the asset owners for access to an asset. */
	TaskSO requestAssetAccess(String guid, String version, String description, String locale) throws RemoteException, RAMException;

	/** @return true if submitting the manifest must ask the original review options */
	boolean shouldSubmitAskReviewOptions(String manifest, String assetTypeURI, int communityId, String guid, String version)
			throws RemoteException, RAMException;
}
