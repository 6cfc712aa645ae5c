package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.common.data.CommonConstants;
import com.ibm.ram.internal.common.data.CategorySchemaSO;
import com.ibm.ram.internal.rich.core.wsmodel.CategoryURI;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Builds CategoryURI model objects from plain URI strings or category schemas and turns lists of
 * them back into URI strings.
 */
public class CategoryURIMapper {

	/**
	 * Maps a String to a CategoryURI object
	 * 
	 * @param uri -
	 *            the category URI
	 * @return - a CategoryURI object
	 */
	public static CategoryURI map(String uri) {
		CategoryURI categoryURI = WsmodelFactory.eINSTANCE.createCategoryURI();
		categoryURI.setURI(uri);
		return categoryURI;
	}

	/**
	 * Null input adds nothing; entries made from strings carry only the URI, with no sharing type
	 * or communities.
	 */
	public static void map(RepositoryConnection repositoryConnection, String[] categoryURIs) {
		if (categoryURIs != null) {
			for (int i = 0; i < categoryURIs.length; i++) {
				repositoryConnection.addCategoryURI(map(categoryURIs[i]));
			}
		}
	}

	/**
	 * Maps CategorySchema server object to the wsmodel 
	 * @param schemas - array of categories
	 * @param repositoryConnection 
	 */
	public static void map(RepositoryConnection repositoryConnection, CategorySchemaSO[] schemas) {
		if(schemas != null) {
			for (int i = 0; i < schemas.length; i++) {
				if(schemas[i] != null) {
					repositoryConnection.addCategoryURI(map(schemas[i]));
				}
			}
		}
		
	}
	
	/**
	 * Maps CategorySchemaSO object to the WSModel object
	 * @param schema
	 * @return - CategoryURI object in the WSModel
	 */
	public static CategoryURI map(CategorySchemaSO schema) {
		CategoryURI categoryURI = WsmodelFactory.eINSTANCE.createCategoryURI();
		categoryURI.setURI(schema.getURI());
		categoryURI.setSharingType(schema.getSharingType());
		List communityIds = categoryURI.getCommunityIDs();
		int[] schemaCommunityIds = schema.getCommunityIDs();
		if (schemaCommunityIds != null) {
			for (int i = 0; i < schemaCommunityIds.length; i++) {
				// The ints are boxed because the model list holds objects; contains() in convert
				// then matches by Integer equality.
				communityIds.add(new Integer(schemaCommunityIds[i]));
			}
		}
		return categoryURI;
	}

	/**
	 * Converts the EList into an array of Strings
	 * @param list
	 * @return an array of Strings
	 */
	public static String[] convert(EList list) {
		String[] categoryURI = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			// Every element must be a CategoryURI or the cast throws.
			categoryURI[i] = ((CategoryURI) list.get(i)).getURI();
		}
		return categoryURI;
	}

	/**
	 * Converts the EList into an array of Strings
	 * @param list
	 * @param communityId
	 * @return an array of Strings
	 */
	public static String[] convert(EList list, int communityId) {
		// The result keeps the list's length and positions; entries not visible for the community
		// stay null. Example: [global A, B with IDs {3}] and communityId 5 give [A, null].
		String[] categoryURI = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			CategoryURI currentCategoryURI = ((CategoryURI) list.get(i));
			if(new CommonConstants().getSHARING_TYPE_GLOBAL() == currentCategoryURI.getSharingType()){
				categoryURI[i] = currentCategoryURI.getURI();
			} else if((communityId == -1) || (currentCategoryURI.getCommunityIDs().size() == 0)){
				categoryURI[i] = currentCategoryURI.getURI();
			} else if(currentCategoryURI.getCommunityIDs().size() > 0 && currentCategoryURI.getCommunityIDs().contains(new Integer(communityId))){
				categoryURI[i] = currentCategoryURI.getURI();
			}
			
		}
		return categoryURI;
	}

}
