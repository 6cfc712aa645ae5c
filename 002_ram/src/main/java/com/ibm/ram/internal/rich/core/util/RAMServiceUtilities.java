package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.data.exception.AssetNotFoundException;
import com.ibm.ram.common.data.exception.EntitlementException;
import com.ibm.ram.common.data.exception.RAMException;
import com.ibm.ram.common.data.exception.ResourceGroupNotFoundException;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.internal.access.ws.RAM1;
import com.ibm.ram.internal.client.RAMServiceException;
import com.ibm.ram.internal.common.data.AssetSO;
import com.ibm.ram.internal.common.data.GroupPermissionSO;
import com.ibm.ram.internal.rich.core.access.RAM1AccessHTTPClient;
import com.ibm.ram.internal.rich.core.access.RAM1AccessUtils;
import com.ibm.ram.internal.rich.core.model.mappers.PermissionMapper;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.Teamspace;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;

/**
 * Static wrappers around RAM1 web service calls. They translate service failures into
 * RAMServiceException with numeric codes: 10002 remote failure, 10003 server error with a license,
 * 10004 no license, 10006 permission, not-found or manifest problems.
 */
public class RAMServiceUtilities {	
	
	private static final Logger logger = Logger.getLogger(RAMServiceUtilities.class.getName());

	/**
	 * Get RAM webservice configured for the given repository connection
	 * 
	 * @param repositoryConnection
	 *            connection to the server
	 * @return Instance of the service port
	 * 
	 * @throws RAMServiceException
	 */
	public static RAM1 getRAM1(RepositoryConnection repositoryConnection) throws RAMServiceException {
		RAM1AccessHTTPClient ram1Client = getRAMClient(repositoryConnection);
		return ram1Client.getRAM1Webservice();
	}

	public static RAM1AccessHTTPClient getRAMClient(RepositoryConnection repositoryConnection) {
		RAM1AccessHTTPClient ram1Client = null;
		ram1Client = RAM1AccessUtils.createRAM1AccessClient(repositoryConnection);
		return ram1Client;
	}	

	/**
	 * Return the asset, retrieving all sub-elements.
	 * 
	 * @param repositoryConnection
	 * @param assetID
	 * @return
	 * @throws RAMServiceException
	 */
	public static AssetSO getFullRAMAsset(RepositoryConnection repositoryConnection, AssetIdentification assetID) throws RAMServiceException {
		// All ten include flags are true.
		AssetSO asset = getAsset(repositoryConnection, assetID, true, true, true, true, true, true, true, true, true, true);
		return asset;
	}

	/**
	 * Retrieves an asset from the server
	 * 
	 * @param repositoryConnection - connection to the server
	 * @param assetId - uniquely identifies the asset
	 * @param includeManifest - include the manifest file in the returned asset
	 * @param includeTags - include tags in the returned asset
	 * @param includeDiscussions - include discussions in the returned asset
	 * @param includeRatings - include ratings in the returned asset
	 * @param includePermissions - include permissions in the returned asset
	 * @param includeMetrics - include metrics in the returned asset
	 * @param includeEvents - include events in the returned asset
	 * @param includeArtifactDetails - include artifact details in the returned asset
	 * @param includeVersions - include version descriptors in the returned asset
	 * @param includePolicyResults -  - include policy results in the returned asset
	 * @return The asset that was found on the server
	 * @throws RAMServiceException
	 */
	public static AssetSO getAsset(RepositoryConnection repositoryConnection, AssetIdentification assetId,
			boolean includeManifest, boolean includeTags,
			boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics,
			boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean includePolicyResults) throws RAMServiceException {

		AssetSO asset = null;
		try {
			asset = getAssetByID(repositoryConnection, assetId, includeManifest,
					includeTags, includeDiscussions, includeRatings,
					includePermissions, includeMetrics, includeEvents,
					includeArtifactDetails, includeVersions, includePolicyResults);
		} catch (EntitlementException e) {
			// Both messages take the GUID and version as arguments, and logging happens only at
			// debug level. Entitlement and not-found both map to 10006; other RAMServiceExceptions
			// from getAssetByID pass through unchanged.
			String message = MessageFormat.format(UIMessages.RAMServiceUtilities_InsufficientPermissionsToRetrieveAsset, assetId.getGUID(), assetId.getVersion());
			if (logger.isDebugEnabled()) {
				logger.debug(message, e);
			}
			throw new RAMServiceException(10006, message, e);
		} catch (AssetNotFoundException e){ 
			String message = MessageFormat.format(UIMessages.RAMServiceUtilities_AssetNotFoundOnServer, assetId.getGUID(), assetId.getVersion());
			if (logger.isDebugEnabled()) {
				logger.debug(message, e);
			}
			throw new RAMServiceException(10006, message, e);            	
		}
		return asset;
	}

	public static AssetSO getAssetByID(RepositoryConnection repositoryConnection, AssetIdentification assetId,
			boolean includeManifest, boolean includeTags,
			boolean includeDiscussions, boolean includeRatings,
			boolean includePermissions, boolean includeMetrics,
			boolean includeEvents, boolean includeArtifactDetails,
			boolean includeVersions, boolean includePolicyResults)
			throws RAMServiceException, AssetNotFoundException,
			EntitlementException {
		AssetSO asset = null;
		try
		{
			RAM1 service = getRAM1(repositoryConnection);
			asset = service.getAssetByID(assetId, includeManifest,
					includeTags, includeDiscussions, includeRatings,
					includePermissions, includeMetrics, includeEvents,
					includeArtifactDetails, includeVersions, includePolicyResults, Locale.getDefault().toString());
		}
		catch (RAMException e)
		{
			// If a license is available, the server's own message is kept (10003). Otherwise a
			// fixed no-license message replaces it (10004).
			if (e.isLicenseAvailable()){
				throw new RAMServiceException(10003, e.getMessage(), e);
			}
			else{
				throw new RAMServiceException(10004, Messages.RAM1AccessHTTPClient_Validate_NoLicense, e);					
			}
		}
		catch (RemoteException e) {
			String message = MessageFormat.format(UIMessages.RAMServiceUtilities_ProblemsRetrievingAssetFromServer, assetId.getGUID(), assetId.getVersion());
			if (logger.isDebugEnabled()) {
				logger.debug(message, e);
			}
			throw new RAMServiceException(10002, message, e);
		}
		return asset;
	}	

	/**
	 * Get and construct the asset manifest for the given asset id.
	 * 
	 * @param repositoryConnection
	 *            connection to the server
	 * @param assetId
	 *            asset id of the asset
	 * @return manifest associated with the asset from the server
	 * @throws RAMServiceException
	 */
	public static Asset getAssetManifest(RepositoryConnection repositoryConnection, AssetIdentification assetId) throws RAMServiceException {
		Asset asset = null;
		// Only the manifest is requested.
		AssetSO assetFromServer = getAsset(repositoryConnection, assetId, true, false, false, false, false, false, false, false, false, false);				
		String manifestString = assetFromServer.getManifest();
		// Returns null when the server sends no manifest.
		if (manifestString != null) {
			try {
				asset = AssetFileUtilities.loadManifestFromStream(
						repositoryConnection,
						new StringBuilder("ram://create").append(assetId.getGUID()).append(assetId.getVersion()).toString(),
						new ByteArrayInputStream(manifestString.getBytes("UTF-8"))); //$NON-NLS-1$
			} catch (UnsupportedEncodingException e) {
				throw new RAMServiceException(10006, "Error loading manifest", e);
			} catch (IOException e) {
				throw new RAMServiceException(10006, "Error loading manifest", e);
			}
		}

		return asset;
	}

	/**
	 * Update the local model with the latest group permissions for the given
	 * team space and return.
	 * 
	 * @param repositoryConnection
	 * @param teamspace
	 * @return updated array of Group permissions.
	 * @throws RAMServiceException
	 */
	public static GroupPermission[] getTeamSpacePermissions (RepositoryConnection repositoryConnection, Teamspace teamspace) throws RAMServiceException{
		GroupPermissionSO[] permissions = null;
		// The server is queried only when the local teamspace holds no permissions; otherwise the
		// cached ones are returned. If the server returns none, the next call queries it again.
		if (teamspace.getPermissions().size() == 0) {
			try {
				RAM1 ram1 = getRAM1(repositoryConnection);
				permissions = ram1.getGroupPermission(new int[] {teamspace.getId() });
				PermissionMapper.map(repositoryConnection, teamspace, permissions);
				logger.debug("Calling RAM Service End...."); //$NON-NLS-1$

			} catch(ResourceGroupNotFoundException e){
				// A missing community is only logged, and the method still returns the local
				// permissions, which may be empty.
				logger.warn("Community not found", e);
			}
			catch (RAMException e) {
				logger.warn(NLS.bind(UIMessages.USER_UNAUTHORIZATION_FOR_GETTING_TEAMSPACE, repositoryConnection.getUser().getName()), e);

				if (e.isLicenseAvailable()){
					throw new RAMServiceException(10003, NLS.bind(UIMessages.USER_UNAUTHORIZATION_FOR_GETTING_TEAMSPACE, repositoryConnection.getUser().getName()), e);
				}
				else{
					throw new RAMServiceException(10004, UIMessages.RichClientHandler_NoLicenseForRAM, e);
				}
			} catch (RemoteException e) {
				logger.warn(e.toString());
				// Only the exception's text is logged; the exception is not chained into the
				// RAMServiceException.
				throw new RAMServiceException(10002, NLS.bind(UIMessages.USER_UNAUTHORIZATION_FOR_GETTING_TEAMSPACE, repositoryConnection.getUser().getName()));
			}
		}
		return PermissionMapper.convert(teamspace.getPermissions());
	}

	/**
	 * Ask the server whether the original review options should be asked
	 * when submitting the asset.
	 * 
	 * @param asset
	 * @param repository
	 * @return
	 */
	public static boolean askOriginalReviewOptions(
			AssetFileObject asset, RepositoryConnection repository) {
		boolean askOriginalReviewOptions = false;
		try {
			ResourceSet rset = AssetFileUtilities.getCacheableResourceSet(repository);
			// A copy is serialized because adding a contained EMF object to another resource's
			// contents would detach it from its current resource.
			Asset assetCopy = (Asset) EcoreUtil.copy(asset.getAssetManifest());
			Resource resource = rset.createResource(URI.createURI(assetCopy.getId()));
			resource.getContents().add(assetCopy);  // parent the manifest in order to get it marshalled
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			resource.save(bos, Collections.EMPTY_MAP);
			String manifest = bos.toString("UTF-8");
			
			// The type URI is read from the original manifest and stays null when unset.
			ManifestAccessor mAccessor = new ManifestAccessor(asset.getAssetManifest(), null, null);
			String assetTypeURI = null;
			if (mAccessor.getAssetTypeURI() != null)
				assetTypeURI = mAccessor.getAssetTypeURI().toString();
			
			int communityID = asset.getTeamspaceId();
			
			RAM1 ram1 = getRAM1(repository);
			
			askOriginalReviewOptions = ram1.shouldSubmitAskReviewOptions(manifest, assetTypeURI, communityID, asset.getAssetManifest().getId(), asset.getLastKnownServerVersion());			
		} catch (Exception e) {
			logger.debug("Unable to determine original review process actions", e);
		}
		return askOriginalReviewOptions;
	}
}
