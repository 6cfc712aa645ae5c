/*
 * Converts a server search filter into a client wsmodel Facet by copying its names and building
 * one FacetItem per filter item, which carries the item's display name, item name and count.
 */
package com.ibm.ram.internal.rich.core.model.mappers;

import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.internal.rich.core.wsmodel.Facet;
import com.ibm.ram.internal.rich.core.wsmodel.FacetItem;
import com.ibm.ram.internal.rich.core.wsmodel.WsmodelFactory;

import org.eclipse.emf.common.util.EList;

public class FacetMapper {

	public static Facet map (SearchFilter serverFacet){
		Facet clientFacet = WsmodelFactory.eINSTANCE.createFacet();
		clientFacet.setDisplayName(serverFacet.getDisplayName());
		clientFacet.setFacetName(serverFacet.getName());
		
		SearchFilterItem[] serverFacetItems = serverFacet.getItems(); 
		EList clientFacetItems = clientFacet.getItems();
		// The server item array must be non-null, and an empty one gives a facet with no items.
		// Each server item's filter name becomes the client item's facet name, and items keep
		// their server order.
		for(int i=0; i< serverFacetItems.length; i++){
			FacetItem clientFacetItem = WsmodelFactory.eINSTANCE.createFacetItem();
			clientFacetItem.setFacetName(serverFacetItems[i].getFilterName());
			clientFacetItem.setDisplayName(serverFacetItems[i].getDisplayName());
			clientFacetItem.setItemName(serverFacetItems[i].getItemName());
			clientFacetItem.setCount(serverFacetItems[i].getCount());
			
			clientFacetItems.add(clientFacetItem);
		}
		
		return clientFacet;
	}
}
