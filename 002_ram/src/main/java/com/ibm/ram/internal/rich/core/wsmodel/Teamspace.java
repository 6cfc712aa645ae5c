/*
 * EMF model object for a teamspace: an int id, a name, a description, a list of group permissions,
 * the id and version of a homepage asset, and a list of forums.
 */
package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * A model object that represents a teamspace
 */
public interface Teamspace extends org.eclipse.emf.ecore.EObject{
	
	int getId();
	void setId(int id);
	
	String getName();
	void setName(String name);
	
	String getDescription();
	void setDescription(String desc);
	
	/**
	 * Untyped EList; addPermission only accepts GroupPermission entries.
	 */
	org.eclipse.emf.common.util.EList getPermissions();
	void addPermission(GroupPermission permission);
	
	String getHomepageAssetID();
	void setHomepageAssetID(String id);
	
	String getHomepageAssetVersion();
	void setHomepageAssetVersion(String version);
	
	
	org.eclipse.emf.common.util.EList getForums();

}
