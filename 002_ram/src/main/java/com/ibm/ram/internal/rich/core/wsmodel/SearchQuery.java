package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * A model object that represents a saved search query
 */
public interface SearchQuery extends org.eclipse.emf.ecore.EObject{
			
	/**
	 * Get the name of the saved query
	 */
	String getName();
	
	/**
	 * Set the name of the saved query
	 * @param name
	 */
	void setName(String name);
	
	/**
	 * Get the query string of the saved query
	 */
	String getQuery();
	
	/**
	 * @param name
	 */
	void setQuery(String name);
	
	/**
	 * Search modes held in a single string.
	 */
	String getSearchModes();
	
	/**
	 * @param searchModes
	 */
	void setSearchModes(String searchModes);
	
	String getSortField();
	
	/**
	 * @param sortField
	 */
	void setSortField(String sortField);
	
	/**
	 * True sorts by getSortField ascending, false descending.
	 */
	boolean isSortAscending();
	
	/**
	 * @param sortAscending
	 */
	void setSortAscending(boolean sortAscending);
	
	
	/**
	 * Time of the last run; setLastRun takes it in milliseconds.
	 */
	long getLastRun();
	
	/**
	 * @param millis
	 */
	void setLastRun(long millis);
	
	String getPath();
	
	/**
	 * @param path
	 */
	void setPath(String path);

	/**
	 * All columns held in a single string.
	 */
	String getColumns();
	
	/**
	 * @param colDelim
	 */
	void setColumns(String colDelim);
	
	int getIndex();
	
	/**
	 * @param index
	 */
	void setIndex(int index);
	
	int getLength();
	
	/**
	 * @param length
	 */
	void setLength(int length);
}
