/*
 * Stores one long value as an EMF object: when the asset was last viewed.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

public interface AssetIdentificationInformation extends EObject {

	long getLastViewed();

	void setLastViewed(long value);
}
