/*
 * Describes one action on an asset state as an EMF object: id, name, description, icon path and
 * the id of its target state as a string.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetStateAction extends EObject {

	String getName();

	void setName(String value);

	String getId();

	void setId(String value);

	String getDescription();

	void setDescription(String value);

	String getIconPath();

	void setIconPath(String value);

	String getTargetStateID();

	void setTargetStateID(String value);
}
