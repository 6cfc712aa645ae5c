package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * A model object that represents a saved repository connection
 */
public interface RepositoryConnection extends org.eclipse.emf.ecore.EObject, org.eclipse.core.runtime.IAdaptable{
	
	
	/**
	 * Current status as an int code; getCurrentStatusMessage holds the matching text.
	 */
	int getCurrentStatus();
	
	/**
	 * @param status
	 */
	void setCurrentStatus(int status);
	
	String getCurrentStatusMessage();
	void setCurrentStatusMessage(String msg);
	
	/**
	 * @return Returns the Repository URL
	 */
	String getUrl();
	/**
	 * Set the Repository URL
	 * @param url
	 */
	void setUrl(String url);
	
	/**
	 * @return Returns the server path of the repository instance.
	 */
	String getServerPath();
	/**
	 * Set the server path 
	 * @param svrPath
	 */
	void setServerPath(String svrPath);
	
	/**
	 * @return Returns the last user that this connection was connected with
	 */
	UserItem getUser();
	
	/**
	 * @param user
	 */
	void setUser(UserItem user);
	
	/**
	 * @return Returns the name of this repository
	 */
	String getName();
	/**
	 * Set the name of this repository
	 * @param name
	 */
	void setName(String name);
	
	/**
	 * @return Returns if was logged in as a anonymous user
	 */
	boolean isAnonymousLogin();
	/**
	 * Set the anonymousLogin flag 
	 * @param isAnonymous
	 */
	void setAnonymousLogin(boolean isAnonymous);
	
	boolean isSelected();
	void setSelected(boolean selected);
	
	boolean isCachePasswordNeeded();
	void setCachePasswordNeeded(boolean passwordNeeded);
	
		
	/**
	 * @return A list of asset relation types for this connection
	 */
	org.eclipse.emf.common.util.EList getAssetRelationTypes();
	/**
	 * Adds one relationship type; the list is read through getAssetRelationTypes.
	 */
	void addAssetRelationshipType(AssetRelationshipType assetRelationshipType);
	
	/**
	 * get a list of asset types
	 */
	org.eclipse.emf.common.util.EList getAssetTypes();	
	void addAssetType(AssetType assetType);

	org.eclipse.emf.common.util.EList getCreateTeamspaces();
	void addCreateTeamspace(Teamspace teamspace);
	
	org.eclipse.emf.common.util.EList getAllTeamspaces();
	void addTeamspace(Teamspace teamspace);
	
	org.eclipse.emf.common.util.EList getCategoryURIs();
	void addCategoryURI(CategoryURI categoryURI);
	
	
	/**
	 * Asset caches keyed by a string; addAssetCache takes the key, and findAssetCache looks one up
	 * by URI.
	 */
	org.eclipse.emf.common.util.EMap getAssetCache();
	void addAssetCache(String key, AssetCache item);
	AssetCache findAssetCache(String uri);
	
	
	
	/**
	 * A string id for this connection, separate from its name and URL.
	 */
	String getId();
	void setId(String id);
	
	org.eclipse.emf.common.util.EMap getConstants();
	
	org.eclipse.emf.common.util.EList getAssetAttributes();
	
	org.eclipse.emf.common.util.EMap getAssetIdentificationInformations();
	
	/**
	 * Cached resources held for this connection, as a map.
	 */
	public org.eclipse.emf.common.util.EMap getCachedResources();

	public String getServicesVersion();
	
	public void setServicesVersion(String v);
	
	public boolean isAutoLogin();
	public void setAutoLogin(boolean v);
	
	/**
	 * Whether the user logged off, tracked apart from isAutoLogin.
	 */
	public boolean isLoggedOff();
	public void setLoggedOff(boolean v);

	public MyInformation getMyInformation();
	public void setMyInformation(MyInformation item);
}
