package com.ibm.ram.internal.rich.core.util;

import com.ibm.ram.common.data.AssetIdentification;
import com.ibm.ram.common.util.ManifestAccessor;
import com.ibm.ram.defaultprofile.RelatedAsset;
import com.ibm.ram.internal.common.data.AssetPermissionSO;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Static helpers that load asset permissions from the server through RichClientHandler.
 */
public class RichClientDataHandler {

	/**
	 * Loads the permissions for each of the assets referenced in the mAccessor's list 
	 * of related assets.
	 * @param repositoryConnection the repository connection for obtaining asset permissions
	 * @param mAccessor the manifest accessor containing a list of related asset references
	 * @param monitor the progress monitor
	 * @return the array of asset permission structures
	 * @throws HandlerException
	 */
	public static AssetPermissionSO[] loadRelatedAssetPermissionsFromServer(RepositoryConnection repositoryConnection, ManifestAccessor mAccessor, IProgressMonitor monitor) throws HandlerException {
		// Each related asset in the list must be a RelatedAsset; the overload below casts every
		// element.
		List relatedAssetList = mAccessor.getRelatedAssets();
		
		return loadRelatedAssetPermissionsFromServer(repositoryConnection, relatedAssetList, monitor);
	}
	
	/**
	 * Loads the permissions for each of the assets for each of the items in the related asset list
	 * @param repositoryConnection the repository connection for obtaining asset permissions
	 * @param relatedAssetList a list of <code>RelatedAsset</code> objects to take
	 * asset identifications from
	 * @param monitor the progress monitor
	 * @return the array of asset permission structures, in the order of the list
	 * @throws HandlerException
	 */
	public static AssetPermissionSO[] loadRelatedAssetPermissionsFromServer(RepositoryConnection repositoryConnection, List relatedAssetList, IProgressMonitor monitor) throws HandlerException {
		// The identification array keeps the list's size and order, so result i belongs to list
		// element i. An empty list produces an empty request.
		AssetIdentification[] assetIds = new AssetIdentification[relatedAssetList.size()];
		
		for(int i=0; i<relatedAssetList.size(); i++){
			RelatedAsset element = (RelatedAsset)relatedAssetList.get(i);
			
			assetIds[i] = AssetFileUtilities.createAssetIdentification(element, repositoryConnection).getIdentification();
		}
		
		AssetPermissionSO[] assetPermissions = RichClientHandler.getAssetPermissions(repositoryConnection, assetIds, monitor);
		
		return assetPermissions;
	}

	/**
	 * Loads the permissions for a single asset.
	 * @param repositoryConnection
	 * @param asset
	 * @param monitor
	 * @return the asset permission structure of the asset
	 * @throws HandlerException
	 */
	public static AssetPermissionSO loadAssetPermissionsFromServer(RepositoryConnection repositoryConnection, AssetIdentification asset, IProgressMonitor monitor) throws HandlerException {
		// Wraps the single asset in a one-element request and returns its only result.
		AssetPermissionSO[] assetPermissions = RichClientHandler.getAssetPermissions(repositoryConnection, new AssetIdentification[]{asset}, monitor);

		return assetPermissions[0];
	}
}
