package com.ibm.ram.internal.rich.core.wsmodel;

/**
 * 	Represents the topmost node, or "root" node, of the model, under which all other elements are nested
 */
public interface RepositoryStore extends org.eclipse.emf.ecore.EObject{
	
	
	/**
	 * @return A List of RepositoryConnection Objects
	 */
	org.eclipse.emf.common.util.EList getAllRepositoryConnections();
	
	
	/**
	 * @return The version of this model
	 */
	String getModelVersion();
	/**
	 * Sets the model version
	 * @param modelVersion
	 */
	void setModelVersion(String modelVersion);
	
	/**
	 * Add a new repository connection
	 * @param connection
	 */
	void addRepositoryConnection(RepositoryConnection connection);
	
}
