package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.common.data.AssetTypeCommunityRelationshipSO;
import com.ibm.ram.internal.common.data.AssetTypeSO;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Static converters between the server objects (SO classes) and the wsmodel objects, in both
 * directions; the overload used depends on the parameter type.
 */
public class AssetTypeMapper {

	/**
	 * Maps an array of AssetTypeSO object to an array of AssetType object
	 * 
	 * @param serverAssetTypes -
	 *            array of AssetTypeSO
	 * @return - an array of AssetType object
	 */
	public static AssetType[] map(AssetTypeSO[] serverAssetTypes) {
		// A null array yields an empty array, never null, so callers can loop over the result
		// without a check.
		if (serverAssetTypes != null) {
			AssetType[] assetTypes = new AssetType[serverAssetTypes.length];
			for (int i = 0; i < serverAssetTypes.length; i++) {
				assetTypes[i] = map(serverAssetTypes[i]);
			}
			return assetTypes;
		}
		return new AssetType[0];
	}

	/**
	 * Maps AssetTypeSO object to AssetType
	 * 
	 * @param serverAssetType -
	 *            AssetTypeSO object
	 * @return - AssetType
	 */
	public static AssetType map(AssetTypeSO serverAssetType) {
		// Every call builds a new model object from the EMF factory, so repeated mapping never
		// shares instances.
		AssetType assetType = WsmodelFactory.eINSTANCE.createAssetType();
		assetType.setId(serverAssetType.getId());
		assetType.setName(serverAssetType.getName());
		assetType.setDescription(serverAssetType.getDescription());
		assetType.setConfiguration(serverAssetType.getConfiguration());
		assetType.setUri(serverAssetType.getURI());
		assetType.setPrivate(serverAssetType.isPrivate());
		assetType.setRestricted(serverAssetType.isRestricted());

		AssetTypeCommunityRelationshipSO[] serverRels = serverAssetType.getCommunityRelationships();
		// Without server relationships the model list stays empty.
		if (serverRels != null) {
			// Adding to the list returned by the getter attaches the relationships to this asset
			// type.
			List relList = assetType.getCommunityRelationships();

			for (int i = 0; i < serverRels.length; i++) {
				relList.add(map(serverRels[i]));
			}
		}
		return assetType;
	}

	/**
	 * Maps an array of AssetTypeSO object to AssetType objects and adds them to the RepositoryConnection
	 * 
	 * @param repositoryConnection -
	 *            the connection receiving the asset types
	 * @param serverAssetTypes -
	 *            array of AssetTypeSO
	 */
	public static void map(RepositoryConnection repositoryConnection, AssetTypeSO[] serverAssetTypes) {
		AssetType[] assetTypes = map(serverAssetTypes);
		// map returns an empty array for null input, so this loop simply runs zero times.
		for (int i = 0; i < assetTypes.length; i++) {
			if (assetTypes[i] != null) {
				repositoryConnection.addAssetType(assetTypes[i]);
			}
		}
	}

	/**
	 * Copies only community ID, configuration, description and the local flag.
	 */
	public static AssetTypeCommunityRelationship map(AssetTypeCommunityRelationshipSO serverRel) {
		AssetTypeCommunityRelationship commTypeRel = WsmodelFactory.eINSTANCE.createAssetTypeCommunityRelationship();
		commTypeRel.setCommunityID(serverRel.getCommunityID());
		commTypeRel.setConfiguration(serverRel.getConfiguration());
		commTypeRel.setDescription(serverRel.getDescription());
		commTypeRel.setLocal(serverRel.isLocal());
		return commTypeRel;
	}

	/**
	 * Maps AssetType object to AssetTypeSO
	 * 
	 * @param serverAssetType -
	 *            AssetType object
	 * @return - AssetTypeSO
	 */
	public static AssetTypeSO map(AssetType serverAssetType) {
		AssetTypeSO assetType = new AssetTypeSO();

		assetType.setId(serverAssetType.getId());
		assetType.setName(serverAssetType.getName());
		assetType.setDescription(serverAssetType.getDescription());
		assetType.setConfiguration(serverAssetType.getConfiguration());
		assetType.setURI(serverAssetType.getUri());
		assetType.setPrivate(serverAssetType.isPrivate());
		assetType.setRestricted(serverAssetType.isRestricted());

		List communityTypes = serverAssetType.getCommunityRelationships();
		if (communityTypes != null) {
			AssetTypeCommunityRelationshipSO[] rels = new AssetTypeCommunityRelationshipSO[communityTypes.size()];
			for (int i = 0; i < communityTypes.size(); i++) {
				AssetTypeCommunityRelationship rel = (AssetTypeCommunityRelationship) communityTypes.get(i);
				AssetTypeCommunityRelationshipSO so = map(rel);
				// Reads the ID from the SO set above, so the ID must be copied before this loop;
				// each relationship also points back to its parent SO.
				so.setAssetTypeID(assetType.getId());
				so.setMasterAssetType(assetType);
				rels[i] = so;
			}
			assetType.setCommunityRelationships(rels);
		}
		return assetType;
	}

	/**
	 * Maps rel in wsmodel to AssetTypeCommunityRelationshipSO
	 * 
	 * @param rel -
	 *            rel in wsmodel
	 * @return - AssetTypeCommunityRelationshipSO
	 */
	public static AssetTypeCommunityRelationshipSO map(AssetTypeCommunityRelationship rel) {
		// Asset type ID and master asset type stay unset here; map(AssetType) fills them in for
		// each relationship.
		AssetTypeCommunityRelationshipSO ret = new AssetTypeCommunityRelationshipSO();
		ret.setCommunityID(rel.getCommunityID());
		ret.setConfiguration(rel.getConfiguration());
		ret.setLocal(rel.isLocal());
		ret.setDescription(rel.getDescription());
		return ret;
	}

	/**
	 * Maps an array of AssetType objects to an array of AssetTypeSO
	 * 
	 * @param serverAssetTypes -
	 *            array of AssetType object
	 * @return - an array of AssetTypeSO
	 */
	public static AssetTypeSO[] map(AssetType[] serverAssetTypes) {
		if (serverAssetTypes != null) {
			AssetTypeSO[] serverAssetType = new AssetTypeSO[serverAssetTypes.length];
			for (int i = 0; i < serverAssetTypes.length; i++) {
				serverAssetType[i] = map(serverAssetTypes[i]);
			}
			return serverAssetType;
		}
		return new AssetTypeSO[0];
	}

	/**
	 * Converts the EList into an AssetType array
	 * @param list
	 * @return an AssetType array
	 */
	public static AssetType[] convert(EList list) {
		// Every element must be an AssetType or the cast throws ClassCastException; the array
		// holds the same objects as the list.
		AssetType[] assetTypes = new AssetType[list.size()];
		for (int i = 0; i < list.size(); i++) {
			assetTypes[i] = (AssetType) list.get(i);
		}
		return assetTypes;
	}
}
