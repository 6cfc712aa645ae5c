/*
 * Describes one asset state as an EMF object: string id, name, description, icon path and a
 * getter-only list of actions.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AssetState extends EObject {

	String getName();

	void setName(String value);

	String getId();

	void setId(String value);

	String getDescription();

	void setDescription(String value);

	String getIconPath();

	void setIconPath(String value);

	EList getActions();
}
