/*
 * Identifies an asset as an EMF object by id and version strings, with a flag marking it pending.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetIdentification extends EObject {

	String getId();

	void setId(String value);

	String getVersion();

	void setVersion(String value);

	boolean isPending();

	void setPending(boolean value);
}
