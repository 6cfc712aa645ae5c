package com.ibm.ram.rich.core;

/**
 * The IAssetIdentifer provides the definition of an asset, BUT it does NOT
 * provide the InputStream needed to access the assets content.
 * 
 * 
 * 
 */
public interface IAssetIdentifier {
	public abstract String getName();

	public abstract String getGUID();

	public abstract String getVersion();

	/**
	 * Gives the repository URL and login ID, not the asset content.
	 */
	public IRepositoryIdentifier getRepository();

	public String getStateName();

}
