/*
 * Links an asset type to one community by integer id, with a description, configuration text and a
 * local flag.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetTypeCommunityRelationship extends EObject {

	int getCommunityID();

	void setCommunityID(int value);

	String getDescription();

	void setDescription(String value);

	String getConfiguration();

	void setConfiguration(String value);

	boolean isLocal();

	void setLocal(boolean value);
}
