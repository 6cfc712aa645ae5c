package com.ibm.ram.internal.rich.core.wsmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * A cached copy of a server resource, with its local and remote paths and the times it was
 * retrieved and last accessed.
 */
public interface RESTCache extends EObject{
	
	/**
	 * @return The local path of this cached resource
	 */
	String getLocalPath();
	
	/**
	 * Set the local path 
	 * @param localPath
	 */
	void setLocalPath(String localPath);
	
	/**
	 * The time this was retrieved, as stored by setRetreived.
	 */
	long getRetreived();
	
	/**
	 * Set the time this was retreived
	 * @param retreived
	 */
	void setRetreived(long retreived);
	
	/**
	 * The headers stored with this cached resource.
	 */
	org.eclipse.emf.common.util.EList getHeaders();
	
	/**
	 * @return The time this was last accessed
	 */
	long getAccessed();
	
	/**
	 * Set the time this was last accessed
	 *
	 * @param accessed
	 */
	void setAccessed(long accessed);
	
	/**
	 * @return The server path of this cached resource
	 */
	String getRemotePath();
	
	/**
	 * Set the server path of this cached resource
	 * @param remotePath
	 */
	void setRemotePath(String remotePath);
}
