package com.ibm.ram.internal.rich.core.search;

import com.ibm.ram.common.data.SearchFilter;
import com.ibm.ram.common.data.SearchFilterItem;
import com.ibm.ram.internal.rich.core.wsmodel.RepositoryConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Represents a specific Filter and can aggregate the results of the same filter
 * from different repositories.
 * 
 *
 */
public class RepositoryFilter {
	
	private String facetName;
	
	private String displayName;
	
	private List repositoryConnections;
	
	/**
	 * Keyed by item name. Items with the same name from different repositories merge into one
	 * entry.
	 */
	private HashMap itemNameToItemsMap;
	
	public RepositoryFilter(){
		repositoryConnections = new ArrayList();
		itemNameToItemsMap = new HashMap();
	}
	
	/**
	 * Iterates throught the items in the SearchFilter and adds them to the results,
	 * adding to the count of items with the same name if appropriate.
	 * 
	 * @param searchFilter
	 * @param repository
	 * 
	 */
	public void addResult(SearchFilter searchFilter, RepositoryConnection repository) {
		if (searchFilter == null || repository == null){
			return;
		}
		// The connection is appended on every call, even when the filter has no items, and there
		// is no duplicate check.
		repositoryConnections.add(repository);
		
		// Overwritten on each call, so the last repository's name and display name win.
		facetName = searchFilter.getName();
		displayName = searchFilter.getDisplayName();
		if (searchFilter.getItems() == null){
			return;
		}
		for(int i = 0; i < searchFilter.getItems().length; i++){
			SearchFilterItem inItem = searchFilter.getItems()[i];
			
			RepositoryFilterItem currentItem = null;
			
			if (itemNameToItemsMap.containsKey(inItem.getItemName())){
				currentItem = (RepositoryFilterItem)itemNameToItemsMap.get(inItem.getItemName());
			}
			if(currentItem == null){
				currentItem = new RepositoryFilterItem();
				itemNameToItemsMap.put(inItem.getItemName(), currentItem);
			} 
			
			// The incoming count is added to the stored count. An item reported as 3 by one
			// repository and 5 by another accumulates 8 over the two calls.
			currentItem.setCount(inItem.getCount() + currentItem.getCount());
			// The descriptive fields are overwritten, so the last repository's values win for a
			// merged item.
			currentItem.setDisplayName(inItem.getDisplayName());
			currentItem.setFacetName(inItem.getFilterName());
			currentItem.setItemName(inItem.getItemName());
		}
		
	}

	/**
	 * returns the facetName for the filter
	 * 
	 * @return the facet name
	 */
	public String getFacetName() {
		return facetName;
	}

	/**
	 * sets the facet name for the filter
	 * 
	 * @param filterName
	 *            the name of the filter
	 */
	public void setFacetName(String filterName) {
		this.facetName = filterName;
	}

	/**
	 * returns the display name of the filter
	 * 
	 * @return the display name
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the display name of the filter
	 * 
	 * @param displayName
	 *            the display name
	 */
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	/**
	 * Returns a list of repository connections that this filter applies to
	 * 
	 * @return a list of repository connections that this filter applies to
	 */
	public List getRepositoryConnections() {
		return repositoryConnections;
	}
	
	public RepositoryFilterItem[] getItems() {
		
		// The order follows HashMap iteration, not insertion or count.
		return (RepositoryFilterItem[])itemNameToItemsMap.values().toArray(new RepositoryFilterItem[itemNameToItemsMap.values().size()]);
	}
}
