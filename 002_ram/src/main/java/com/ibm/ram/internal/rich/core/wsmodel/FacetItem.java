/*
 * One value within a facet as an EMF object: item name, display name, the facet name it belongs
 * to, and an integer count.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface FacetItem extends EObject {

	String getDisplayName();

	void setDisplayName(String displayName);

	String getFacetName();

	void setFacetName(String facetName);

	String getItemName();

	void setItemName(String itemName);

	int getCount();

	void setCount(int count);
}
