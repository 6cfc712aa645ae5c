package com.ibm.ram.rich.core;

/**
 * The IRepositoryIdentifier class provides access to the physical URL and
 * LoginID of a repository connection
 * 
 * 
 * 
 */
public interface IRepositoryIdentifier {

	/**
	 * Get the Login ID of the repository identification
	 * 
	 * @return the loginID
	 */
	public String getLoginID();

	/**
	 * Get the URL of the repository identification
	 * 
	 * @return the URL
	 */
	public String getURL();

}
