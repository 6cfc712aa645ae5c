/*
 * Describes one artifact of an asset as an EMF object: name, path, integer mode, label, type,
 * description, reference value and a dynamic flag, with children reached only through a returned
 * list that has no setter.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ArtifactInformation extends EObject {

	String getName();

	void setName(String name);

	String getPath();

	void setPath(String path);

	int getMode();

	void setMode(int mode);

	boolean isDynamic();

	void setDynamic(boolean isDynamic);

	String getLabel();

	void setLabel(String label);

	String getType();

	void setType(String type);

	EList getChildren();

	String getDescription();

	void setDescription(String description);

	String getReferenceValue();

	void setReferenceValue(String referenceValue);
}
