/*
 * Turns an asset manifest into a saved asset file object in the workspace, copies server
 * permission flags into an asset cache, and deletes the temporary project behind an asset.
 * Creation first builds an identification from the manifest and the repository connection. It then
 * asks AssetFileUtilities for the object, fills in teamspace, server version, manifest and flags,
 * optionally recomputes each artifact's dynamic flag, and saves once at the end. Failures that
 * arrive as AssetFileException are logged and rethrown as HandlerException. The progress monitor
 * is always closed in a finally block.
 */
package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.emf.ManagementStyle;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.rich.core.exceptions.AssetFileException;
import com.ibm.ram.internal.rich.core.exceptions.RepositoryException;
import com.ibm.ram.internal.rich.core.wsmodel.AssetCache;
import com.ibm.ram.internal.rich.core.wsmodel.AssetFileObject;
import com.ibm.ram.internal.rich.core.wsmodel.AssetPermissionValue;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelPackage;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

public class AssetFileHandler {

	/**
	 * Static and shared by every method here; errors are logged under this class's name.
	 */
	static protected Logger logger = Logger.getLogger(AssetFileHandler.class.getName());

	/**
	 * Creates the asset in the workspace from the given manifest.
	 * Will generate IDs locally from its own repository connection rather than
	 * from the server.
	 * @param manifest  The manifest model containing the asset
	 * @param repositoryConnection  The repository connection whose ID scheme to use
	 * @param teamspace  The teamspace from which this asset will be updated
	 * @param targetProj  If already created in Eclipse this will be the project
	 * that internally stores the asset.  This is the project already
	 * in the workspace that the client will use to store the archive and metadata
	 * on disk.  This is used when the asset is created Manually via Eclipse,
	 * and should be null otherwise. 
	 * @param pendingAsset  Whether the asset on the server has been approved
	 * @param isPartialAsset  Whether the asset on the server has all artifacts
	 * accessible 
	 * @param recalcualteDynamicity  Whether to go through all artifacts now
	 * and make sure that they have the correct flag for whether or not they 
	 * now have an underlying resource for checkin, or if they are specifically
	 * trying to be dragged in via eclipse later
	 * @param managementStyle  Set the management style of this AFO
	 * @param monitor  The progress monitor
	 * @return the saved asset file object
	 */
	public static AssetFileObject createAssetInWorkspaceFromManifest(Asset manifest, RepositoryConnection repositoryConnection, int teamspace, IProject targetProj, boolean pendingAsset, boolean isPartialAsset, boolean recalcualteDynamicity, ManagementStyle managementStyle, IProgressMonitor monitor) throws HandlerException, RepositoryException { 
		// All progress below goes to thisProgressMonitor, and the finally block calls done() on it
		// whether creation succeeds or fails.
		IProgressMonitor thisProgressMonitor = ProgressMonitorHelperUtil.ensureValidMonitor(monitor);
		try {
			// The total work is UNKNOWN because the steps are not counted; only the asset name is
			// shown in the task label.
			thisProgressMonitor.beginTask(NLS.bind(UIMessages.SAVING_ASSET, manifest.getName()), IProgressMonitor.UNKNOWN);
			String assetId = manifest.getId();
			String assetVersion = manifest.getVersion();

			// The identification joins the manifest's GUID, version, name and state with the
			// pending flag and this connection's id, URL and the logged-in user's login ID.
			AssetIdentification id = AssetFileUtilities.createAssetIdentification(assetId, assetVersion, manifest.getName(), manifest.getState(), pendingAsset, 
					repositoryConnection.getId(), repositoryConnection.getUrl(), repositoryConnection.getUser().getLoginID()).getIdentification();
			AssetFileObject result = null;
			try {
				// A NullProgressMonitor keeps createAFO's own progress reports out of the caller's
				// monitor.
				result = AssetFileUtilities.createAFO(id, repositoryConnection, targetProj, new NullProgressMonitor());
			} catch (CoreException e) {
				// CoreException is not in this method's throws clause, so it leaves through the
				// wrapper built by AssetFileException.wrapAsAssetFilerException.
				throw AssetFileException.wrapAsAssetFilerException(e);
			}
			result.setTeamspaceId(teamspace);

			// The version information of the manifest is kept on the AFO as the last known server version.
			result.setLastKnownServerVersion(assetVersion);

			result.setAssetManifest(manifest);
			result.setPartial(isPartialAsset);
			result.setManagementStyle(managementStyle);
			// After this step the main-asset flag is always the negation of pendingAsset, and it
			// is written only when it would change. For example, with pendingAsset true and
			// isMainAsset() true, the flag becomes false. With pendingAsset false and
			// isMainAsset() true, nothing is written.
			if (result.isMainAsset() == pendingAsset) {
				result.setMainAsset(!pendingAsset);
			}

			// This must run after setAssetManifest, because the pass reads its artifacts from the
			// object's manifest.
			if (recalcualteDynamicity) {
				// Make sure that all the artifacts have their dynamic flags set appropriately
				updateArtifactsDynamicity(result);
			}

			// Saved only after every setter above has run, so the persisted copy holds the
			// teamspace, version, flags and any artifact flag changes.
			result.save();
			return result;
		} catch (AssetFileException e) {
			// The same bound message is used for the log entry and as the HandlerException text,
			// and the caught exception is kept as the cause in both.
			logger.error(NLS.bind(UIMessages.ERROR_SAVING_ASSET, new String[] { manifest.getName(), repositoryConnection.getName() }), e);
			throw new HandlerException(NLS.bind(UIMessages.ERROR_SAVING_ASSET, new String[] { manifest.getName(), repositoryConnection.getName() }), e);
		} finally {
			thisProgressMonitor.done();
		}

	}

	/**
	 * Returns with no change when the object has no manifest, the manifest has no solution, or the
	 * solution's artifact list is null. Otherwise it recomputes the dynamic flag of each artifact
	 * against this asset file object, always passing true as the third argument.
	 */
	private static void updateArtifactsDynamicity(AssetFileObject assetFileObject) throws RepositoryException {
		Asset asset = assetFileObject.getAssetManifest();
		if (asset == null || asset.getSolution() == null) {
			return;
		}
		List artifactList = asset.getSolution().getArtifact();
		if (artifactList == null) {
			return;
		}
		Iterator artItr = artifactList.iterator();
		while (artItr.hasNext()) {
			Artifact artifact = (Artifact) artItr.next();
			ArtifactUtilities.updateDynamicFlagOnArtifact(artifact, assetFileObject, true);
		}
	}

	/**
	 * Pairs relatedAssets with permissions by position, so the n-th related asset gets
	 * permissions[n]. The array must therefore be non-null and hold at least relatedAssets.size()
	 * entries whenever the list is non-empty, or an exception is thrown. A null or empty list does
	 * nothing, and a null array entry skips that asset.
	 */
	public static void saveRelatedAssetPermissionsToCache(List relatedAssets, AssetPermissionSO[] permissions, AssetCache assetCache) throws RepositoryException {
		if (relatedAssets != null && !relatedAssets.isEmpty()) {
			Iterator relatedIt = relatedAssets.iterator();
			int rac = 0;
			// The index rac and the iterator move forward together, one step per pass, which keeps
			// the list and the array aligned.
			for (rac = 0; rac < relatedAssets.size(); rac++) {
				RelatedAsset element = (RelatedAsset) relatedIt.next();
				String targetAssetID = element.getAssetId();
				String targetAssetVersion = element.getAssetVersion();
				saveAssetPermissionToCache(targetAssetID, targetAssetVersion, permissions[rac], assetCache);
			}
		}
	}

	/**
	 * Copies the permission flags into a new cache value and adds it under the given id and
	 * version. A null permissionDTO adds nothing, so any value already cached for that key is left
	 * as it was.
	 */
	public static void saveAssetPermissionToCache(String id, String version, AssetPermissionSO permissionDTO, AssetCache assetCache) throws RepositoryException {
		if (permissionDTO != null) {
			// A new value comes from the EMF factory on each call, so two cache entries never
			// share one value object.
			AssetPermissionValue permissionValue = WsmodelPackage.eINSTANCE.getWsmodelFactory().createAssetPermissionValue();
			permissionValue.setAddArtifactAllowed(permissionDTO.isAddArtifactAllowed());
			permissionValue.setBrowseArtifactsAllowed(permissionDTO.isBrowseArtifactsAllowed());
			permissionValue.setDeleteAssetAllowed(permissionDTO.isDeleteAssetAllowed());
			permissionValue.setDownloadAssetAllowed(permissionDTO.isDownloadAssetAllowed());
			permissionValue.setReadAssetDetailAllowed(permissionDTO.isReadAssetDetailAllowed());
			permissionValue.setReviewAssetAllowed(permissionDTO.isReviewAssetAllowed());
			permissionValue.setSubscribeAssetAllowed(permissionDTO.isSubscribeAssetAllowed());
			permissionValue.setCreateNewVersionAllowed(permissionDTO.isCreateNewVersionAllowed());
			permissionValue.setForumsAdministrationAllowed(permissionDTO.isForumAdministrationAllowed());
			permissionValue.setUpdateAllowed(permissionDTO.isAddArtifactAllowed());
			// The forum read flag is taken from the discussions flag, and the flag set just above
			// comes from isForumAdministrationAllowed; the names differ on the two sides.
			permissionValue.setForumsReadAllowed(permissionDTO.isDiscussionsAllowed());
			assetCache.addPermissionValue(id, version, permissionValue);
		}
	}

	/**
	 * Remove the temporary project associated with the given {@link AssetFileObject}.
	 * @param obj the asset to remove temp persistent data container from.
	 * @param monitor the progress monitor
	 */
	public static void removeTempPrj(AssetFileObject obj, IProgressMonitor monitor) throws HandlerException {
		try {
			PersistenceHelper.deleteTempProject(obj, monitor);
		} catch (CoreException e) {
			// The log entry keeps the CoreException, but the thrown HandlerException carries only
			// the message text.
			logger.error(UIMessages.RichClientDataHandler_FailedToRemoveTempProject, e);
			throw new HandlerException(UIMessages.RichClientDataHandler_FailedToRemoveTempProject);
		}

	}

}
