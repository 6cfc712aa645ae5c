/*
 * Describes an asset type as an EMF object: integer id, name, description, URI, configuration
 * text, private and restricted flags, and a getter-only list of community relationships.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssetType extends EObject {

	String getDescription();

	void setDescription(String value);

	int getId();

	void setId(int value);

	String getName();

	void setName(String value);

	String getUri();

	void setUri(String value);

	String getConfiguration();

	void setConfiguration(String value);

	EList getCommunityRelationships();

	boolean isPrivate();

	void setPrivate(boolean privateType);

	boolean isRestricted();

	void setRestricted(boolean value);
}
