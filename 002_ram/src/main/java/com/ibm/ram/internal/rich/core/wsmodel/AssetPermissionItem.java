package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Ties an asset id and version to its permission value.
 */
public interface AssetPermissionItem extends EObject {

	String getID();

	void setID(String value);

	String getVersion();

	void setVersion(String value);

	/**
	 * This is the field to hold the permission value
	 * 
	 */
	AssetPermissionValue getPermissionvalue();

	void setPermissionvalue(AssetPermissionValue value);
}
