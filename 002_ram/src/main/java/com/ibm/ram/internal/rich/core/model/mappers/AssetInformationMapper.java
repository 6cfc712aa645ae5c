/*
 * Copies asset summaries received from the server into client model objects. The three-argument
 * map fills a caller-supplied object field by field and returns that same instance. The list form
 * creates a fresh model object per server entry through the model factory, fills it with that map
 * and appends it to the given list. Both forms tie each result to the given repository connection.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.rich.core.wsmodel.AssetInformation;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Asset Information Mapper. This class populates asset information for each server asset
 */
public class AssetInformationMapper {
	/**
	 * Asset Information mapper
	 * @param rc repository connection
	 * @param assetInformation
	 * @param serverAssetInformation
	 * @return asset information
	 */
	public static AssetInformation map(RepositoryConnection rc, AssetInformation assetInformation, com.ibm.ram.common.data.AssetInformation serverAssetInformation) {
		assetInformation.setAverageRating(serverAssetInformation.getAverageRating());
		// The description is always reset to an empty string; the server object's description is
		// not read here.
		assetInformation.setDescription("");//$NON-NLS-1$
		assetInformation.setGroupName(serverAssetInformation.getCommunityName());
		// The id and version both come from the server identification, so that object must be
		// non-null.
		assetInformation.setId(serverAssetInformation.getIdentification().getGUID());
		assetInformation.setLastModified(serverAssetInformation.getLastModified());
		assetInformation.setName(serverAssetInformation.getName());
		assetInformation.setShortDescription(serverAssetInformation.getShortDescription());
		assetInformation.setStateID(serverAssetInformation.getStateID());
		assetInformation.setStateName(serverAssetInformation.getStateName());
		assetInformation.setTypeName(serverAssetInformation.getTypeName());
		assetInformation.setVersion(serverAssetInformation.getIdentification().getVersion());
		assetInformation.setPending(serverAssetInformation.getIdentification().isPendingAsset());
		assetInformation.setRepositoryConnection(rc);
		return assetInformation;
	}

	/**
	 * Asset information mapper
	 * @param rc 
	 * @param assetInformations
	 * @param serverAssetInformations
	 */
	public static void map(RepositoryConnection rc, EList assetInformations, com.ibm.ram.common.data.AssetInformation[] serverAssetInformations){
		// The server array is read without a null check, so callers must pass an array; an empty
		// one leaves the list unchanged, otherwise entries are appended in array order.
		for(int i = 0; i< serverAssetInformations.length;i++){
			AssetInformation assetInformation = WsmodelFactory.eINSTANCE.createAssetInformation();
			assetInformation = map(rc, assetInformation, serverAssetInformations[i]);
			assetInformation.setRepositoryConnection(rc);
			assetInformations.add(assetInformation);
		}		
	}
}
