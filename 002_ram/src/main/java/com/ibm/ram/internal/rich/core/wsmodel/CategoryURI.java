/*
 * Holds a category URI with an integer sharing type and a getter-only list of community ids.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CategoryURI extends EObject {

	String getURI();

	void setURI(String categoryURI);

	int getSharingType();

	void setSharingType(int sharingType);

	EList getCommunityIDs();
}
