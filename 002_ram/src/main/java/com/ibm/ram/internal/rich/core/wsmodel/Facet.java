/*
 * Groups facet items under one facet name and display name, with the items reached through a
 * getter-only list.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Facet extends EObject {

	String getDisplayName();

	void setDisplayName(String value);

	String getFacetName();

	void setFacetName(String value);

	EList getItems();
}
