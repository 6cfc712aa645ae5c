package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * Represents a tag returned from the rest service
 */
public interface TagItem extends org.eclipse.emf.ecore.EObject {
	int getCount();
	
	void setCount(int value);
	
	/**
	 * Facet name and item name are kept as two separate strings.
	 */
	String getFacetName();
	void setFacetName(String value);
	
	String getItemName();
	void setItemName(String value);
	
	UserItem getAuthor();
	
	void setAuthor(UserItem user);
}
