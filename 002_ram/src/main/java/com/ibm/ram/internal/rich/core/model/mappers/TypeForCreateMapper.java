/*
 * Builds TypeForCreate entries, which record the asset types a group permission may create. A full
 * copy of an AssetType carries its fields and fresh copies of its community relationships. The
 * connection's asset-type list serves two purposes: it is searched by URI, and it supplies the
 * complete set of types when no URIs are given. The last method ties these together by filling a
 * GroupPermission from a list of category URIs.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.internal.client.util.StringUtils;
import com.ibm.ram.internal.rich.core.wsmodel.AssetType;
import com.ibm.ram.internal.rich.core.wsmodel.AssetTypeCommunityRelationship;
import com.ibm.ram.internal.rich.core.wsmodel.GroupPermission;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.TypeForCreate;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class TypeForCreateMapper {

	/**
	 * Maps the properties of an AssetType object into a new TypeForCreate
	 * object.
	 * @param assetType	The AssetType to copy.
	 * @return	A copy of the given AssetType (as a TypeForCreate).
	 */
	public static TypeForCreate map(AssetType assetType) {
		// Only these seven fields and the community relationships are carried over from the
		// AssetType.
		TypeForCreate typeForCreate = WsmodelFactory.eINSTANCE.createTypeForCreate();
		typeForCreate.setUri(assetType.getUri());
		typeForCreate.setName(assetType.getName());
		typeForCreate.setDescription(assetType.getDescription());
		typeForCreate.setId(assetType.getId());
		typeForCreate.setConfiguration(assetType.getConfiguration());
		typeForCreate.setPrivate(assetType.isPrivate());
		typeForCreate.setRestricted(assetType.isRestricted());

		List typeRels = assetType.getCommunityRelationships();
		Iterator iter = typeRels.iterator();
		while (iter.hasNext()) {
			AssetTypeCommunityRelationship currentRel = (AssetTypeCommunityRelationship) iter.next();
			typeForCreate.getCommunityRelationships().add(copy(currentRel));
		}

		return typeForCreate;
	}

	/**
	 * Creates a new community relationship object with same properties as passed in object, so as to not cause parent-child error.
	 * @param commRel	The AssetTypeCommunityRelationship to copy.
	 * @return	A new copy of the AssetTypeCommunityRelationship.
	 */
	private static AssetTypeCommunityRelationship copy(AssetTypeCommunityRelationship commRel) {
		// Only the community ID, configuration, description and local flag go into the new object.
		AssetTypeCommunityRelationship copy = WsmodelFactory.eINSTANCE.createAssetTypeCommunityRelationship();
		copy.setCommunityID(commRel.getCommunityID());
		copy.setConfiguration(commRel.getConfiguration());
		copy.setDescription(commRel.getDescription());
		copy.setLocal(commRel.isLocal());
		return copy;
	}
	
	
	/**
	 * Scans the connection's asset types in order and returns a full copy of the first one whose
	 * URI equals assetTypeURI, or null if none match. Example: with types of URIs x and y, asking
	 * for y copies the second type; asking for z returns null.
	 */
	public static TypeForCreate map(RepositoryConnection repositoryConnection, String assetTypeURI) {
		//iterate all AssetTypes to find match
		EList allAssetTypes = repositoryConnection.getAssetTypes();
		for (int i=0; i < allAssetTypes.size();i++) {
			AssetType assetType = (AssetType) allAssetTypes.get(i);
			if (StringUtils.equals(assetType.getUri(), assetTypeURI)){
				return TypeForCreateMapper.map(assetType);
			}
		}
		return null;
	}

	/**
	 * Adds the types this permission may create. A null groupPermission makes it a no-op. Both a
	 * null and an empty categoryURIs mean every asset type, and in those cases each entry is a
	 * stub carrying only the type's id. Listed URIs instead get full copies.
	 */
	public static void map(RepositoryConnection repositoryConnection, GroupPermission groupPermission, String[] categoryURIs) {
		if (groupPermission == null){
			return;
		}
		if (categoryURIs != null){
			if (categoryURIs.length == 0){
				//iterate all AssetTypes
				EList allAssetTypes = repositoryConnection.getAssetTypes();
				for (int i=0; i < allAssetTypes.size();i++) {
					AssetType assetType = (AssetType) allAssetTypes.get(i);
					TypeForCreate createTypeForCreate = WsmodelFactory.eINSTANCE.createTypeForCreate();
					createTypeForCreate.setId(assetType.getId());
					groupPermission.addTypeForCreate(createTypeForCreate);
				}
			} else {
				// A URI with no matching type is skipped, and a URI listed twice is added twice.
				// Example: for {x, z} where only x exists, one full copy, for x, is added.
				for (int i=0; i < categoryURIs.length;i++) {
					TypeForCreate type = map(repositoryConnection, categoryURIs[i]);
					if (type != null){
						groupPermission.addTypeForCreate(type);
					}
				}
			}
		} else {
			//get all types
			EList allAssetTypes = repositoryConnection.getAssetTypes();
			for (int i=0; i < allAssetTypes.size();i++) {
				AssetType assetType = (AssetType) allAssetTypes.get(i);
				// Null entries in the connection's asset-type list are skipped here.
				if (assetType != null){
					TypeForCreate createTypeForCreate = WsmodelFactory.eINSTANCE.createTypeForCreate();
					createTypeForCreate.setId(assetType.getId());
					groupPermission.addTypeForCreate(createTypeForCreate);
				}
			}
		}		
	}	
}
