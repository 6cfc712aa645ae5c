package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.common.data.RelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetRelationshipType;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

/**
 * Asset Relationship type mapper. This class populates
 * server asset relationships to client
 */
public class AssetRelationshipTypeMapper {
	
	/**
	 * Map to client side relationships type
	 * 
	 * @param serverAssetRelationshipType
	 * @return asset relationship type
	 */
	public static AssetRelationshipType map(RelationshipType serverAssetRelationshipType){
		// Copies the same four fields as the reverse mapping below, so a round trip keeps display
		// name, name, preferred end and reverse name.
		AssetRelationshipType assetRelationshipType = WsmodelFactory.eINSTANCE.createAssetRelationshipType();
		assetRelationshipType.setDisplayName(serverAssetRelationshipType.getDisplayName());
		assetRelationshipType.setName(serverAssetRelationshipType.getName());
		assetRelationshipType.setPreferredEnd(serverAssetRelationshipType.isPreferredEnd());
		assetRelationshipType.setReverseName(serverAssetRelationshipType.getReverseName());
		
		return assetRelationshipType;
	}


	/**
	 * Map from client side fields
	 * @param serverAssetRelationshipType
	 * @return relationship type
	 */
	public static RelationshipType map(AssetRelationshipType serverAssetRelationshipType){
		RelationshipType assetRelationType = new RelationshipType();
		assetRelationType.setDisplayName(serverAssetRelationshipType.getDisplayName());
		assetRelationType.setName(serverAssetRelationshipType.getName());
		assetRelationType.setPreferredEnd(serverAssetRelationshipType.isPreferredEnd());
		assetRelationType.setReverseName(serverAssetRelationshipType.getReverseName());
		
		return assetRelationType;
	}

	/**
	 * Map from client side fields
	 * @param serverAssetRelationshipTypes
	 * @return relationship types
	 */
	public static RelationshipType[] map(AssetRelationshipType[] serverAssetRelationshipTypes){
		
		// A null input yields an empty array rather than null, so callers can loop without
		// checking. A null element would fail in the single-item map.
		if(serverAssetRelationshipTypes != null){
			RelationshipType[] assetRelationshipTypes = new RelationshipType[serverAssetRelationshipTypes.length];
			for(int i=0;i<serverAssetRelationshipTypes.length;i++){
				assetRelationshipTypes[i] = map(serverAssetRelationshipTypes[i]);
			}
			return assetRelationshipTypes;
		}
		return new RelationshipType[0];
	}

	/**
	 * Map server fields to client side fields
	 * @param serverAssetRelationshipTypes
	 * @return asset relationship types
	 */
	public static AssetRelationshipType[] map(RelationshipType[] serverAssetRelationshipTypes){
		
		// Same contract as the other direction: null gives an empty array, never null.
		if(serverAssetRelationshipTypes != null){
			AssetRelationshipType[] assetRelationshipTypes = new AssetRelationshipType[serverAssetRelationshipTypes.length];
			for(int i=0;i<serverAssetRelationshipTypes.length;i++){
				assetRelationshipTypes[i] = map(serverAssetRelationshipTypes[i]);
			}
			return assetRelationshipTypes;
		}
		return new AssetRelationshipType[0];
	}


	/**
	 * Map asset relationship types and add them to the repository connection
	 * @param repositoryConnection
	 * @param serverAssetRelationshipTypes
	 */
	public static void map(RepositoryConnection repositoryConnection, RelationshipType[] serverAssetRelationshipTypes) {
		// A null input adds nothing, because the array mapper returns an empty array.
		AssetRelationshipType[] assetRelationshipTypes = map(serverAssetRelationshipTypes);
		for(int i=0; i<assetRelationshipTypes.length;i++){
			repositoryConnection.addAssetRelationshipType(assetRelationshipTypes[i]);
		}
	}

	/**
	 * Convert a list of asset relationship types to an array
	 * @param list
	 * @return asset relationship types
	 */
	public static AssetRelationshipType[] convert(EList list) {
		// Every element of the list must be an AssetRelationshipType, or the cast fails.
		AssetRelationshipType[] assetRelationshipTypes = new AssetRelationshipType[list.size()];
		for(int i=0; i< list.size();i++){
			assetRelationshipTypes[i] = (AssetRelationshipType) list.get(i);
		}
		return assetRelationshipTypes;
	}	
}
