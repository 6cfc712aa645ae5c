/*
 * Describes an asset relationship type as an EMF object: name, display name, reverse name and a
 * preferred-end flag.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetRelationshipType extends EObject {

	String getDisplayName();

	void setDisplayName(String value);

	String getName();

	void setName(String value);

	boolean isPreferredEnd();

	void setPreferredEnd(boolean value);

	String getReverseName();

	void setReverseName(String value);
}
